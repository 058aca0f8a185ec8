/*
 * Gives a ViewPager one full-size ImageView for each URL. instantiateItem creates the view, adds
 * it to the container and starts loading the image. The view itself serves as the page key, which
 * isViewFromObject compares by identity and destroyItem removes.
 */
package com.nortevex.customer.order.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nortevex.customer.base.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片浏览: 每页一张网络图片
 */
public class PhotoPagerAdapter extends PagerAdapter {

    private final Context mContext;

    /**
     * Starts empty, so getCount returns 0 before setUrlList is called.
     */
    private List<String> mUrlList = new ArrayList<>();

    public PhotoPagerAdapter(Context context) {
        mContext = context;
    }

    /**
     * urlList must not be null, because getCount calls size() on it. The list is kept as given,
     * not copied, so any later change to it needs another notifyDataSetChanged.
     */
    public void setUrlList(List<String> urlList) {
        mUrlList = urlList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mUrlList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageLoadUtil.load(mUrlList.get(position), imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem returned; pages beyond the pager's
        // offscreen limit are dropped and rebuilt when they come back.
        container.removeView((View) object);
    }
}
