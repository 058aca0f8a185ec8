/*
 * Shows a list of photo URLs in a swipeable pager with a "current/total" counter, and saves the
 * photo on screen to the app's external file directory. launchActivity packs the URLs into a
 * String array extra named "data", which initDatas reads back in onCreate. The page-change
 * listener keeps mPosition in step with the visible page. onPhotoDownloadClick uses mPosition to
 * pick the URL, builds a target file name from it and passes both to DownloadControl.
 */
package com.nortevex.customer.order.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.main.control.DownloadControl;
import com.nortevex.customer.order.ui.adapter.PhotoPagerAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoPagerActivity extends BaseTitleActivity {

    @Bind(R.id.vp_photo_pager)
    protected ViewPager mViewPager;

    @Bind(R.id.tv_photo_pager_index)
    protected TextView mTvIndex;

    private PhotoPagerAdapter mAdapter;

    /**
     * The index of the page on screen, starting at 0 to match the pager's first page until
     * onPageSelected runs.
     */
    private int mPosition = 0;

    List<String> mUrlList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_pager);

        initDatas();
        initViews();
    }

    private void initDatas() {
        String[] stringArrayExtra = getIntent().getStringArrayExtra("data");
        mUrlList = new ArrayList<>();
        for (String url : stringArrayExtra) {
            mUrlList.add(url);
        }
    }

    private void initViews() {
        setTitle("查看照片");
        // The pager opens on its first page, so the counter starts at 1 before any page-change
        // event.
        mTvIndex.setText("1/" + mUrlList.size());
        mAdapter = new PhotoPagerAdapter(this);
        mViewPager.setAdapter(mAdapter);
        mAdapter.setUrlList(mUrlList);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so the third of five photos shows "3/5".
                mTvIndex.setText((position + 1) + "/" + mUrlList.size());
                mPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.iv_photo_pager_download)
    protected void onPhotoDownloadClick(View view) {
        DownloadControl control = new DownloadControl();
        String url = mUrlList.get(mPosition);
        // the file name is the part of the URL from its last '-'
        File dir = AppUtil.getExternalFileDir();
        // The name keeps the dash. For example, ".../abc-12.jpg" is saved as dir + "/-12.jpg". A
        // URL without '-' uses the part after its last '/' instead.
        int dashIndex = url.lastIndexOf("-");
        String fileName = dashIndex >= 0 ? url.substring(dashIndex) : url.substring(url.lastIndexOf("/") + 1);
        String filePath = dir.getAbsolutePath() + "/" + fileName;
        // The download goes ahead only when the target path resolves inside dir, and otherwise the
        // method returns without any message.
        if (!isInsideDir(dir, filePath)) {
            return;
        }
        // Success shows a toast, and no failure handling is given here.
        control.getFile(url, filePath,
                        new NetListener<File>() {
                            @Override
                            protected void onControlResponseOk(ResponseData<File> data) {
                                Toast.makeText(PhotoPagerActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    /**
     * getCanonicalPath resolves "." and ".." parts in both paths. The prefix check includes a
     * trailing separator, so a sibling such as dir + "x" does not count as inside. Any IOException
     * gives false.
     */
    private static boolean isInsideDir(File dir, String path) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return new File(path).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    public static void launchActivity(Context context, List<String> urlList) {
        // The URLs are copied into an array because the intent extra is read back with
        // getStringArrayExtra.
        String[] urlArr = new String[urlList.size()];
        for (int i = 0; i < urlList.size(); i++) {
            urlArr[i] = urlList.get(i);
        }

        Intent intent = new Intent(context, PhotoPagerActivity.class);
        intent.putExtra("data", urlArr);
        context.startActivity(intent);
    }
}
