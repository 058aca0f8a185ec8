/*
 * Displays the image file whose path arrives as the "data" intent extra. The file is decoded only
 * after layout, so that the view's measured width and height can be passed to BitmapUtil.
 */
package com.nortevex.customer.mine.ui.module.feedback;

import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.Bind;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.BitmapUtil;

public class ShowPhotoActivity extends BaseTitleActivity {

    @Bind(R.id.iv_photo_show_photo)
    protected ImageView mIvPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_phot);

        setTitle("查看图片");

        mIvPhoto.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the decode run once rather than on every later
                // layout pass.
                mIvPhoto.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // getStringExtra returns null when the caller supplied no "data" extra.
                String path = getIntent().getStringExtra("data");
                mIvPhoto.setImageBitmap(BitmapUtil.getBitmapByFile(path, mIvPhoto
                        .getWidth(), mIvPhoto.getHeight()));
            }
        });
    }
}
