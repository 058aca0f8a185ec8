/*
 * Shows a pager of child pages under an animated tab strip and keeps the two in step: choosing a
 * tab moves the pager, and settling on a page moves the tab index. The listeners and the pager
 * adapter are attached in onViewCreated, after onCreateView has bound the views. The views are
 * released in onDestroyView.
 */
package com.nortevex.customer.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.ui.view.AnimatedTabListener;
import com.nortevex.customer.ui.view.AnimatedTabView;

import base.BaseFragment;

public class ToDoFragment extends BaseFragment implements OnPageChangeListener, AnimatedTabListener {
    @Bind(R.id.atv)
    AnimatedTabView mAtv;
    @Bind(R.id.vp_list_page)
    ViewPager mVpListPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_to_do, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAtv.setTabListener(this);
        mVpListPage.setOnPageChangeListener(this);
        // Pages come from this fragment's child manager, not from the activity's fragment manager.
        mVpListPage.setAdapter(new PostDataCallback(this, getChildFragmentManager()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.to_do_msg);
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * onPageSelected回调时不用再改page
     */
    @Override
    public void onPageSelected(int position) {
        // Updates only the tab strip, because the pager is already on this page.
        mAtv.setCurrentIndexNoListen(position);

    }

    /**
     * onTabChanged回调时改变page
     */
    @Override
    public void onTabChanged(int index) {
        // Tab indexes are used directly as page positions, so the number of tabs and the adapter's
        // page count must match.
        mVpListPage.setCurrentItem(index);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
