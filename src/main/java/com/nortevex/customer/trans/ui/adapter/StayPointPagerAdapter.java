/*
 * Pages a ViewPager through stay-point records, building one inflated LinearLayout per position.
 * setStayPointList copies a new list in and calls notifyDataSetChanged. instantiateItem then
 * builds the page with initPageView and attaches it, and destroyItem detaches it. The page view is
 * both the attached child and the key object that isViewFromObject compares.
 */
package com.nortevex.customer.trans.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortevex.customer.R;
import com.nortevex.customer.trans.data.bean.StayPointInfo;

import java.util.ArrayList;
import java.util.List;

public class StayPointPagerAdapter extends PagerAdapter {
    /**
     * Owned by the adapter; addAll copies the caller's elements, so later changes to the caller's
     * list do not reach the pager until the next set call.
     */
    private List<StayPointInfo> mStayPointList;

    public StayPointPagerAdapter() {
        mStayPointList = new ArrayList<>();
    }

    public void setStayPointList(List<StayPointInfo> info) {
        // A null or empty list is ignored, so the pages already shown stay, and the pager cannot
        // be emptied through this method.
        if ((info == null) || (info.size() == 0)) {
            return;
        }

        mStayPointList.clear();
        mStayPointList.addAll(info);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mStayPointList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout view = initPageView(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    private LinearLayout initPageView(ViewGroup container, int position) {
        Context cxt = container.getContext();
        // Inflated without a parent; instantiateItem attaches it to the container.
        LinearLayout view = (LinearLayout) LayoutInflater.from(cxt).inflate(R.layout.page_stay_point_info, null);

        TextView order = (TextView) view.findViewById(R.id.tv_stay_point_info_order);
        TextView time = (TextView) view.findViewById(R.id.tv_stay_point_info_time);
        TextView begin = (TextView) view.findViewById(R.id.tv_stay_point_info_begin);
        TextView end = (TextView) view.findViewById(R.id.tv_stay_point_info_end);
        TextView location = (TextView) view.findViewById(R.id.tv_stay_point_info_location);

        // The ordinal is 1-based: the page at position 0 is labelled with 1.
        order.setText(cxt.getString(R.string.format_stay_point, (position + 1)));

        StayPointInfo info = mStayPointList.get(position);
        time.setText(info.getStayDuration());
        begin.setText(info.getStayStartTime());
        end.setText(info.getStayEndTime());
        location.setText(info.getLocation());

        return view;
    }
}
