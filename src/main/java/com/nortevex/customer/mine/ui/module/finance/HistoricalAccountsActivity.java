/*
 * Shows historical account details as three swipeable list pages under an animated tab bar,
 * filtered by a date range. Tabs and pager follow each other through two listeners. Each page is
 * built by a HistoricalDetailListPresenter that requests its list with the shared query map. The
 * title bar's right image opens HistoricalAccountsSelectActivity with the current range; a
 * returned range is written into the map and the adapter is told to rebuild every page, so each
 * page requests again. Presenters are collected as pages are created and are all released in
 * onDestroy.
 */
package com.nortevex.customer.mine.ui.module.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.Bind;

import com.nortevex.customer.R;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.ui.presenter.BaseDataPresenter;
import com.nortevex.customer.base.ui.view.AnimatedTabView;
import com.nortevex.customer.base.ui.view.CustomViewPager;
import com.nortevex.customer.base.utils.LogUtil;
import com.nortevex.customer.base.utils.StringUtil;

import java.util.HashMap;
import java.util.HashSet;

public class HistoricalAccountsActivity extends BaseTitleActivity {

    /**
     * Number of pages, also used as the off-screen limit so that every page stays alive once
     * created.
     */
    private static final int PAGE_COUNT = 3;
    private static final int RC_FILTER = 1;

    @Bind(R.id.atv)
    protected AnimatedTabView mAtv;
    @Bind(R.id.vp_list_page)
    protected CustomViewPager mVpListPage;

    private String[] mTabs;
    private DetailPageAdapter mPageAdapter;
    /**
     * Query parameters shared by all pages. Only stime and etime are ever put here, and only when
     * a filter result returns, so the first page requests get an empty map.
     */
    private HashMap hashMap;

    /**
     * Tab to open at start, read from the EXT_DATA_ID extra; 0 means the first tab.
     */
    private int index;
    private String mStartDate;
    private String mEndDate;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three conditions must hold; a cancelled filter keeps the current dates and pages.
        if (resultCode == RESULT_OK && requestCode == RC_FILTER && data != null) {
            mStartDate = data.getStringExtra("EXT_BUNDLE_STARTTIME");
            mEndDate = data.getStringExtra("EXT_BUNDLE_ENDTIME");

            // Each date goes into the map only when it is non-empty.
            if (!StringUtil.isEmpty(mStartDate)) {
                hashMap.put("stime", mStartDate);
            }
            if (!StringUtil.isEmpty(mEndDate)) {
                hashMap.put("etime", mEndDate);
            }
            // Calls the overridden notifyDataSetChanged, which makes every page report
            // POSITION_NONE once. All pages are then destroyed and rebuilt with the updated map.
            mPageAdapter.notifyDataSetChanged();
        }
    }

    private AnimatedTabView.AnimatedTabListener mAnimatedTabListener = new AnimatedTabView.AnimatedTabListener() {

        @Override
        public void onTabChanged(int moveTo) {
            // Tab taps move the pager; the pager then fires onPageSelected, which updates the tab
            // without calling back into this listener.
            mVpListPage.setCurrentItem(moveTo);
        }
    };

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // The NoListen variant keeps onTabChanged from firing again, which would call
            // setCurrentItem in a loop.
            mAtv.setCurrentIndexNoListen(position);
            // Logs the title of the page now shown, so mTabs needs an entry for each of the three
            // positions.
            CollectBILogUtil.collectFilterFinanceDetailLog(mTabs[position]);

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Grows with every page instantiated, including pages rebuilt after a filter change, and is
     * emptied only in onDestroy.
     */
    private HashSet<BaseDataPresenter> allPresenters = new HashSet<BaseDataPresenter>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historical_accounts);
        setTitle(R.string.historical_details);
        setRightImage(R.drawable.icon_ssx);
        initData();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        // Every presenter created during this screen's life gets releaseData here, then the set is
        // cleared.
        for (BaseDataPresenter p : allPresenters) {
            p.releaseData();
        }
        allPresenters.clear();

        super.onDestroy();
    }

    @Override
    protected void onClickRight(View view) {
        Intent intent = new Intent(this, HistoricalAccountsSelectActivity.class);
        // Sends the current range so the filter screen starts from it; the result comes back under
        // the same two keys.
        intent.putExtra("EXT_BUNDLE_STARTTIME", mStartDate);
        intent.putExtra("EXT_BUNDLE_ENDTIME", mEndDate);
        startActivityForResult(intent, RC_FILTER);
    }

    protected void initData() {

        // Read before the layout listener below, which uses it.
        index = getIntent().getIntExtra("EXT_DATA_ID", 0);
        mTabs = getResources().getStringArray(R.array.tabs_historical_detail);
        // The default range runs from the first day of the current month to today. It is sent to
        // the filter screen but is not put into hashMap.
        mStartDate = StringUtil.getFirstDayOfCurrentMonth();
        mEndDate = StringUtil.getCurrentDate();

        // Waits for the tab bar's first layout before selecting the start tab, and removes itself
        // so this happens once.
        mAtv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                mAtv.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // Tab 0 is already the default, so only another index needs a call.
                if (index != 0) {
                    mAtv.setCurrentIndexClickable(index, true);
                }
            }
        });

        // With a limit of 3 and 3 pages, swiping never destroys a page, so presenters are rebuilt
        // only through notifyDataSetChanged.
        mVpListPage.setOffscreenPageLimit(PAGE_COUNT);
        mPageAdapter = new DetailPageAdapter();
        mVpListPage.setAdapter(mPageAdapter);
        // instantiateItem reads hashMap, so it must be set before the pager builds its pages.
        hashMap = new HashMap();
    }

    protected void initEvent() {
        mVpListPage.addOnPageChangeListener(mOnPageChangeListener);
        mAtv.setTabListener(mAnimatedTabListener);
    }

    class DetailPageAdapter extends PagerAdapter {

        /**
         * Number of pages still to be reported as changed after the latest notifyDataSetChanged.
         */
        private int mChildCount = 0;

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public void notifyDataSetChanged() {
            // Set before super, so getItemPosition sees the count during the rebuild that super
            // starts.
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        // Report every page as changed once after notifyDataSetChanged so all pages are rebuilt
        @Override
        public int getItemPosition(Object object) {

            // Example: after a filter, mChildCount is 3, so the first three queries return
            // POSITION_NONE (3→2→1→0) and later ones fall back to the default answer.
            if (mChildCount > 0) {
                -- mChildCount;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are identified by their content view, the same object instantiateItem returns.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // Only the view is removed; its presenter stays in allPresenters until onDestroy.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Logs the page position only in debuggable builds.
            if (Globals.Debuggable) {
                LogUtil.d("====viewPage----" + position);
            }

            HistoricalDetailListPresenter hp = new HistoricalDetailListPresenter(
                    HistoricalAccountsActivity.this);
            // The position becomes the request id; any other position gets no request but is still
            // filled and added.
            switch (position) {
                case 0:
                    hp.requestFromId(0, hashMap);
                    break;
                case 1:
                    hp.requestFromId(1, hashMap);
                    break;
                case 2:
                    hp.requestFromId(2, hashMap);
                    break;

                default:
                    break;
            }
            hp.fillData();
            container.addView(hp.getContentView());
            // Tracked so that onDestroy can release it.
            allPresenters.add(hp);
            // Returns the same view that was added, which is what isViewFromObject compares
            // against.
            return hp.getContentView();
        }

    }

}
