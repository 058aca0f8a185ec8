/*
 * Shows SOP terms in two swipeable pages under an animated tab strip, each page a SOPTermsFragment
 * for one type. The pager and tab view are kept in step both ways: a swipe updates the tab strip,
 * and a tab change moves the pager.
 */
package com.nortevex.customer.mine.ui.module.terms;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.ui.view.AnimatedTabView;

public class SOPTermsActivity extends BaseTitleActivity {

    /**
     * Sets the page order: index 0 gets type 2 (the TYPE_MANAGER value) and index 1 gets type 1
     * (TYPE_DRIVER), and the adapter's page count comes from this array's length.
     */
    private static final int[] TYPES = { 2, 1 };

    private static final int TYPE_MANAGER = 2;

    private static final int TYPE_DRIVER = 1;

    @Bind(R.id.view_tab)
    AnimatedTabView mTabView;

    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sop_terms);
        initView();
    }

    private void initView() {
        setTitle(R.string.title_terms_of_sop);
        // With two pages, a limit of 2 keeps both page fragments attached while the other one is
        // shown.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        mViewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
        mTabView.setTabListener(mTabListener);
    }

    /**
     * Field initializers run at construction, so this listener and mTabListener already exist when
     * onCreate calls initView.
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            mTabView.setCurrentIndexNoListen(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private AnimatedTabView.AnimatedTabListener mTabListener = new AnimatedTabView.AnimatedTabListener() {
        @Override
        public void onTabChanged(int index) {
            mViewPager.setCurrentItem(index);
        }
    };

    public static class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls getItem only for a position that has no fragment yet, so each
         * page's type is set once, through newInstance.
         */
        @Override
        public Fragment getItem(int position) {
            return SOPTermsFragment.newInstance(TYPES[position]);
        }

        @Override
        public int getCount() {
            return TYPES.length;
        }
    }
}
