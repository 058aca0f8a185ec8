package com.nortevex.customer.todo.ui.module;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.fragment.BaseTabFragment;
import com.nortevex.customer.base.ui.view.AnimatedTabView;
import com.nortevex.customer.todo.ui.base.BaseToDoFragment;

/**
 *
 * 待办列表
 */
public class ToDoFragment extends BaseTabFragment
        implements ViewPager.OnPageChangeListener, AnimatedTabView.AnimatedTabListener {

    @Bind(R.id.atv)
    AnimatedTabView mAtv;
    @Bind(R.id.vp_list_page)
    ViewPager mVpListPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_todo, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A tap on a tab reaches onTabChanged, which moves the pager.
        mAtv.setTabListener(this);

        // A swipe reaches onPageSelected, which moves the tab indicator with
        // setCurrentIndexNoListen.
        mVpListPage.setOnPageChangeListener(this);

        // The pages are managed by this fragment's child fragment manager.
        mVpListPage.setAdapter(new PageListAdapter(getChildFragmentManager()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView; the fields are null after this.
        ButterKnife.unbind(this);
    }

    @Override
    public void onTabChanged(int position) {
        mVpListPage.setCurrentItem(position);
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

    @Override
    protected String getTitle() {
        // An empty title string while the common title bar stays on.
        return "";
    }

    @Override
    protected boolean enableCommonTitle() {
        return true;
    }

    /**
     * Being static, it holds no reference to this fragment, so the activity can build one with its
     * own manager.
     */
    static class PageListAdapter extends FragmentPagerAdapter {

        public PageListAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            BaseToDoFragment fragment = null;

            // Any position other than 0 or 1 yields null; getCount of 2 keeps the pager inside
            // that range.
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
