package com.nortevex.customer.todo.ui.module;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.ui.view.AnimatedTabView;
import com.nortevex.customer.base.utils.CurrentShowWarehouse;
import com.nortevex.customer.todo.ui.base.BaseToDoFragment;

/**
 *
 * 待办列表
 */
public class TodoActivity extends BaseTitleActivity
        implements ViewPager.OnPageChangeListener, AnimatedTabView.AnimatedTabListener {

    @Bind(R.id.atv)
    AnimatedTabView mAtv;
    @Bind(R.id.vp_list_page)
    ViewPager mVpListPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_todo);

        // Both bound fields are used right after setContentView, so they must be bound by the time
        // it returns.
        mAtv.setTabListener(this);

        mVpListPage.setOnPageChangeListener(this);

        mVpListPage.setAdapter(new ToDoFragment.PageListAdapter(getSupportFragmentManager()));

        initViews();
    }

    private void initViews() {
        // An id of -1 gives the plain title; any other id gives the title, a "-", and the
        // warehouse name.
        if (CurrentShowWarehouse.getInstance().getWarehouseId() != -1) {
            setTitle(getString(R.string.todo_details) + "-" + CurrentShowWarehouse.getInstance().getName());
        } else {
            setTitle(R.string.todo_details);
        }
    }

    @Override
    public void onTabChanged(int index) {
        // A tab tap moves the pager; swipes flow back to the tabs through onPageSelected.
        mVpListPage.setCurrentItem(index);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mAtv.setCurrentIndexNoListen(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    static class PageListAdapter extends FragmentPagerAdapter {

        public PageListAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            BaseToDoFragment fragment = null;

            // Any position other than 0 or 1 returns null; getCount of 2 keeps requests within
            // range.
            switch (pos) {
                case 0:
                    fragment = new TodoListFragment();
                    break;
                case 1:
                    fragment = new DoneListFragment();
                    break;
                default:
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

    }
}
