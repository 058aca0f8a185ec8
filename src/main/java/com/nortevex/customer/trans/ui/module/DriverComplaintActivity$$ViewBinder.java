/*
 * Binds DriverComplaintActivity's five views through ButterKnife. After the base title binder
 * runs, bind finds each required view by layout id and casts it into its field, and unbind clears
 * the same fields. No click listener is attached here; the activity sets the submit button's
 * listener itself.
 */
package com.nortevex.customer.trans.ui.module;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class DriverComplaintActivity$$ViewBinder<T extends com.nortevex.customer.trans.ui.module.DriverComplaintActivity>
        extends BaseTitleActivity$$ViewBinder<T> {
    /**
     * {@inheritDoc}
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        // If the layout lacks any of these ids, findRequiredView fails with the quoted field name
        // in its message.
        target.mEditReason = finder.castView(finder.findRequiredView(source, R.id.et_reason, "field 'mEditReason'"),
                R.id.et_reason, "field 'mEditReason'");
        target.mSubmit = finder.castView(finder.findRequiredView(source, R.id.bt_submit, "field 'mSubmit'"),
                R.id.bt_submit, "field 'mSubmit'");
        target.mCurrentTime = finder.castView(
                finder.findRequiredView(source, R.id.tv_complaint_time, "field 'mCurrentTime'"),
                R.id.tv_complaint_time, "field 'mCurrentTime'");
        target.mDriverName = finder.castView(finder.findRequiredView(source, R.id.tv_driver_name, "field 'mDriverName'"),
                R.id.tv_driver_name, "field 'mDriverName'");
        target.mOtherReason = finder.castView(finder.findRequiredView(source, R.id.other_reason, "field 'mOtherReason'"),
                R.id.other_reason, "field 'mOtherReason'");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Clearing every field bound above drops the activity's references to its views.
        target.mEditReason = null;
        target.mSubmit = null;
        target.mCurrentTime = null;
        target.mDriverName = null;
        target.mOtherReason = null;
    }
}
