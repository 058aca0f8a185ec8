/*
 * Wires a TaskVisibleRangeActivity's layout into its fields and handlers using ButterKnife. bind
 * runs the parent binder first, then looks up each required view by id, casts it and stores it on
 * the activity. It also attaches click or checked-change listeners that forward to the activity's
 * handler methods. The three checkboxes are gathered into mTypesCb in the order all, served,
 * assign, which the activity indexes by its visible-type value. unbind calls the parent's unbind
 * and then nulls the same fields.
 */
package com.nortevex.customer.task.ui.module.task;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class TaskVisibleRangeActivity$$ViewBinder<T extends TaskVisibleRangeActivity>
        extends BaseTitleActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Binds the base title screen's views before this screen's own views are looked up.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails if the id is absent from the layout; the description string names
        // the field and handler for that error message.
        view = finder.findRequiredView(source, R.id.layout_task_visible_range_assign, "field 'mAssignLayout' and method 'onTaskVisibleChange'");
        target.mAssignLayout = finder.castView(view, R.id.layout_task_visible_range_assign, "field 'mAssignLayout'");
        // The debouncing listener ignores a repeat click that arrives before the current click has
        // been handled, so a double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTaskVisibleChange(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_task_visible_range_mobile, "field 'mDriverMobileLayout'");
        target.mDriverMobileLayout = finder.castView(view, R.id.layout_task_visible_range_mobile, "field 'mDriverMobileLayout'");
        view = finder.findRequiredView(source, R.id.layout_task_visible_range_driver_detail, "field 'mDriverInfoLayout'");
        target.mDriverInfoLayout = finder.castView(view, R.id.layout_task_visible_range_driver_detail, "field 'mDriverInfoLayout'");
        view = finder.findRequiredView(source, R.id.et_task_visible_range_mobile, "field 'mDriverMobileEt'");
        target.mDriverMobileEt = finder.castView(view, R.id.et_task_visible_range_mobile, "field 'mDriverMobileEt'");
        view = finder.findRequiredView(source, R.id.tv_task_visible_range_mobile_config, "field 'mConfigTv' and method 'onDriverConfigClick'");
        target.mConfigTv = finder.castView(view, R.id.tv_task_visible_range_mobile_config, "field 'mConfigTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDriverConfigClick(v);
            }
        });
        // The divider lines are stored as plain View, so no cast is needed.
        view = finder.findRequiredView(source, R.id.line_above_assign, "field 'mLineAssign'");
        target.mLineAssign = view;
        view = finder.findRequiredView(source, R.id.line_above_mobile, "field 'mLineMobile'");
        target.mLineMobile = view;
        view = finder.findRequiredView(source, R.id.tv_task_visible_range_driver_detail, "field 'mDriverInfoTv'");
        target.mDriverInfoTv = finder.castView(view, R.id.tv_task_visible_range_driver_detail, "field 'mDriverInfoTv'");
        // The assign checkbox gets only a checked-change listener here. Every setChecked that
        // flips it, including from the activity's refreshByType, calls onAssignCheckedChange.
        view = finder.findRequiredView(source, R.id.check_task_visible_range_assign, "method 'onAssignCheckedChange'");
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        target.onAssignCheckedChange(button, isChecked);
                    }
                });
        // The "all" and "served" rows have no field, only a click handler. All three rows route to
        // the same onTaskVisibleChange, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.layout_task_visible_range_all, "method 'onTaskVisibleChange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTaskVisibleChange(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_task_visible_range_served, "method 'onTaskVisibleChange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTaskVisibleChange(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_task_visible_range_served, "method 'onServedToastClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onServedToastClick(v);
            }
        });
        // Array order is significant: index 0 is all, 1 served, 2 assign, matching visible-type
        // values 0, 1 and 2.
        target.mTypesCb = ButterKnife.Finder.arrayOf(
                (CheckBox) finder.findRequiredView(source, R.id.check_task_visible_range_all, "field 'mTypesCb'"),
                (CheckBox) finder.findRequiredView(source, R.id.check_task_visible_range_served, "field 'mTypesCb'"),
                (CheckBox) finder.findRequiredView(source, R.id.check_task_visible_range_assign, "field 'mTypesCb'")
        );
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Clearing the fields drops the activity's references to views after unbinding; the
        // listeners set on the views are not removed here.
        target.mAssignLayout = null;
        target.mDriverMobileLayout = null;
        target.mDriverInfoLayout = null;
        target.mDriverMobileEt = null;
        target.mConfigTv = null;
        target.mLineAssign = null;
        target.mLineMobile = null;
        target.mDriverInfoTv = null;
        target.mTypesCb = null;
    }
}
