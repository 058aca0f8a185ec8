/*
 * Binds TaskListFragment's eleven view fields for ButterKnife. bind finds each view by resource id
 * in source and casts it to the field's type, and unbind sets the same eleven fields back to null.
 * No listeners are attached here; the fragment wires its own. Any id missing from the layout makes
 * findRequiredView fail with the field description, so the layout must contain every one of these
 * views.
 */
package com.nortevex.customer.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.ui.view.HorizontalScrollLayout;

public class TaskListFragment$$ViewBinder<T extends TaskListFragment> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // Shared by every lookup, so each assignment must follow the find that set it.
        View view;
        view = finder.findRequiredView(source, 2131558924, "field 'mCreateTask'");
        target.mCreateTask = finder.castView(view, 2131558924, "field 'mCreateTask'");
        view = finder.findRequiredView(source, 2131558789, "field 'mHorizontalScrollLayout'");
        target.mHorizontalScrollLayout = finder.castView(view, 2131558789, "field 'mHorizontalScrollLayout'");
        view = finder.findRequiredView(source, 2131558748, "field 'mPullToRefreshListView'");
        // castView takes its target type from the field, so a layout view of another class fails
        // here with an error naming the field.
        target.mPullToRefreshListView = finder.castView(view, 2131558748, "field 'mPullToRefreshListView'");
        view = finder.findRequiredView(source, 2131558874, "field 'mTvTopTitle'");
        target.mTvTopTitle = finder.castView(view, 2131558874, "field 'mTvTopTitle'");
        view = finder.findRequiredView(source, 2131558875, "field 'mCbTaskListSelect'");
        target.mCbTaskListSelect = finder.castView(view, 2131558875, "field 'mCbTaskListSelect'");
        view = finder.findRequiredView(source, 2131558877, "field 'mTvTaskTotalCount'");
        target.mTvTaskTotalCount = finder.castView(view, 2131558877, "field 'mTvTaskTotalCount'");
        view = finder.findRequiredView(source, 2131558876, "field 'mLlTaskList'");
        target.mLlTaskList = finder.castView(view, 2131558876, "field 'mLlTaskList'");
        view = finder.findRequiredView(source, 2131558878, "field 'mLlTaskListFilter'");
        target.mLlTaskListFilter = finder.castView(view, 2131558878, "field 'mLlTaskListFilter'");
        view = finder.findRequiredView(source, 2131558879, "field 'mGvTaskListDropDown'");
        target.mGvTaskListDropDown = finder.castView(view, 2131558879, "field 'mGvTaskListDropDown'");
        view = finder.findRequiredView(source, 2131558880, "field 'mVTaskListDropDown'");
        // This field is a plain View, so the found view is stored as it is, with no cast.
        target.mVTaskListDropDown = view;
        view = finder.findRequiredView(source, 2131558923, "field 'mSearch'");
        target.mSearch = finder.castView(view, 2131558923, "field 'mSearch'");
    }

    @Override
    public void unbind(T target) {
        // The order matches bind but does not matter here, because each field is simply cleared.
        target.mCreateTask = null;
        target.mHorizontalScrollLayout = null;
        target.mPullToRefreshListView = null;
        target.mTvTopTitle = null;
        target.mCbTaskListSelect = null;
        target.mTvTaskTotalCount = null;
        target.mLlTaskList = null;
        target.mLlTaskListFilter = null;
        target.mGvTaskListDropDown = null;
        target.mVTaskListDropDown = null;
        target.mSearch = null;
    }
}
