/*
 * Binds the task list fragment's view fields to views in the inflated layout, and clears them
 * again, on top of the base tab fragment binder. bind lets the superclass bind its own fields
 * first, then finds each id in source and casts the view to the field's type. unbind clears the
 * superclass fields and then nulls every field that bind set. bind must run before the fragment
 * touches any of these fields.
 */
package com.nortevex.customer.task.ui.module;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.fragment.BaseTabFragment$$ViewBinder;
import com.nortevex.customer.base.ui.view.HorizontalScrollLayout;

public class TaskListFragment$$ViewBinder<T extends TaskListFragment> extends BaseTabFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        // findRequiredView fails when the id is not in the layout, and the quoted field text names
        // the field in that error; castView then converts the view to the declared field type.
        target.mHorizontalScrollLayout = finder.castView((View) finder.findRequiredView(source, R.id.top_title, "field 'mHorizontalScrollLayout'"), R.id.top_title, "field 'mHorizontalScrollLayout'");
        target.mPullToRefreshListView = finder.castView((View) finder.findRequiredView(source, R.id.pulltolistview, "field 'mPullToRefreshListView'"), R.id.pulltolistview, "field 'mPullToRefreshListView'");
        target.mTvTopTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_top_title, "field 'mTvTopTitle'"), R.id.tv_top_title, "field 'mTvTopTitle'");
        target.mCbTaskListSelect = finder.castView((View) finder.findRequiredView(source, R.id.cb_tasklist_select_icon, "field 'mCbTaskListSelect'"), R.id.cb_tasklist_select_icon, "field 'mCbTaskListSelect'");
        target.mTvTaskTotalCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_task_total_count, "field 'mTvTaskTotalCount'"), R.id.tv_task_total_count, "field 'mTvTaskTotalCount'");
        // mVLine and mVTaskListDropDown are declared as plain View, so the found view is assigned
        // without castView.
        target.mVLine = (View) finder.findRequiredView(source, R.id.v_line_h, "field 'mVLine'");
        target.mLlTaskList = finder.castView((View) finder.findRequiredView(source, R.id.ll_tasklist, "field 'mLlTaskList'"), R.id.ll_tasklist, "field 'mLlTaskList'");
        target.mLlTaskListFilter = finder.castView((View) finder.findRequiredView(source, R.id.ll_tasklist_filter, "field 'mLlTaskListFilter'"), R.id.ll_tasklist_filter, "field 'mLlTaskListFilter'");
        target.mGvTaskListDropDown = finder.castView((View) finder.findRequiredView(source, R.id.gv_tasklist_dropdown, "field 'mGvTaskListDropDown'"), R.id.gv_tasklist_dropdown, "field 'mGvTaskListDropDown'");
        target.mVTaskListDropDown = (View) finder.findRequiredView(source, R.id.v_tasklist_dropdown, "field 'mVTaskListDropDown'");
    }

    @Override
    public void unbind(T target) {
        // The superclass fields are released first; each field bound above is then set to null so
        // the fragment keeps no view references after its view is gone.
        super.unbind(target);

        target.mHorizontalScrollLayout = null;
        target.mPullToRefreshListView = null;
        target.mTvTopTitle = null;
        target.mCbTaskListSelect = null;
        target.mTvTaskTotalCount = null;
        target.mVLine = null;
        target.mLlTaskList = null;
        target.mLlTaskListFilter = null;
        target.mGvTaskListDropDown = null;
        target.mVTaskListDropDown = null;
    }
}
