/*
 * Lays out a horizontal row of picked photo thumbnails plus a camera tile for adding another.
 * Every change to mPhotoPathList rebuilds all children through refreshLayout, whether it comes
 * from addPhoto or from a tap on a thumbnail's close icon. Taps reach the single listener as an
 * index. A thumbnail reports its own position, and a close icon reports the removed position with
 * the delete flag set. The camera tile reports the current list size, which getPathByPosition maps
 * to "add_photo".
 */
package com.nortevex.customer.mine.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nortevex.customer.R;
import com.nortevex.customer.base.utils.BitmapUtil;
import com.nortevex.customer.base.utils.UIUtil;

import java.util.ArrayList;

/**
 * 可进行选择照片的视图
 */

public class PhotoPickLayout extends LinearLayout {

    private ArrayList<String> mPhotoPathList;
    private final Context mContext;
    private OnPhotoItemClickListener mListener;

    public PhotoPickLayout(Context context) {
        this(context, null);
    }

    public PhotoPickLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoPickLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mPhotoPathList = new ArrayList<>();
        refreshLayout();
    }

    private void refreshLayout() {
        this.removeAllViews();
        // Five tiles share the row with four 10dp gaps. For example, if the row is 400px and a gap
        // is 30px, each tile is (400 - 120) / 5 = 56px square.
        int parentSpace = UIUtil.getScreenWidth() - UIUtil.dpToPx(24 + 8);
        int space = UIUtil.dpToPx(10);

        int imageSize = (parentSpace - space * 4) / 5;
        for (int i = 0; i < mPhotoPathList.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_photo_pick_layout, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_photo_pick_item);
            ImageView closeView = (ImageView) view.findViewById(R.id.iv_photo_pick_item_close);
            LayoutParams params = new LayoutParams(imageSize, imageSize);
            boolean first = (i == 0);
            // The first tile gets no left margin, so the gaps fall only between tiles.
            params.setMargins(first ? 0 : space, 0, 0, 0);
            view.setLayoutParams(params);
            imageView.setImageBitmap(BitmapUtil.getBitmapByFile(mPhotoPathList.get(i), imageSize, imageSize));
            // The tags hold each tile's position at build time. They stay correct because every
            // removal rebuilds all tiles.
            imageView.setTag(i);
            closeView.setTag(i);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    mListener.onClickItem(index, false);
                }
            });
            closeView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    // The path is removed before the listener is notified, so the listener already
                    // sees the shortened list. The row is then rebuilt.
                    mPhotoPathList.remove(index);
                    mListener.onClickItem(index, true);
                    refreshLayout();
                }
            });
            addView(view);
        }
        // The camera tile is shown only while fewer than five photos are held.
        if (mPhotoPathList.size() < 5) {
            ImageView add = new ImageView(mContext);
            boolean first = (mPhotoPathList.size() == 0);
            LayoutParams params = new LayoutParams(imageSize, imageSize);
            params.setMargins(first ? 0 : space, 0, 0, 0);
            add.setLayoutParams(params);
            add.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            add.setImageResource(R.drawable.icon_camera);
            add.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The size is one past the last photo index, the position getPathByPosition
                    // treats as the add tile.
                    mListener.onClickItem(mPhotoPathList.size(), false);
                }
            });
            addView(add);
        }
        invalidate();
    }

    public void addPhoto(String photoPath) {
        mPhotoPathList.add(photoPath);
        refreshLayout();
    }

    public ArrayList<String> getAllPath() {
        // Returns the list itself, so changes the caller makes show up at the next rebuild.
        return mPhotoPathList;
    }

    public String getPathByPosition(int position) {
        // Positions 0 to size-1 give a path, size gives "add_photo" and anything else gives an
        // empty string. With 2 photos, position 2 gives "add_photo" and position 3 gives "".
        if (position < 0 || position > mPhotoPathList.size()) {
            return "";
        } else if (position == mPhotoPathList.size()) {
            return "add_photo";
        } else {
            return mPhotoPathList.get(position);
        }
    }

    public interface OnPhotoItemClickListener {
        void onClickItem(int index, boolean deleteItemState);
    }

    public void setOnItemClickListener(OnPhotoItemClickListener listener) {
        mListener = listener;
    }
}
