/*
 * Binds MineFragment's views for ButterKnife. bind looks up each view by its resource id in source
 * and casts it into the matching field of the target; for the clickable views it also attaches a
 * listener object built from this binder and the target. unbind sets the same eight fields back to
 * null, so the fragment holds no views after its view is torn down. bind must run before any of
 * those fields is read, and findRequiredView fails with the given description when an id is
 * missing from the layout.
 */
package com.nortevex.customer.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each castView and setOnClickListener acts on
        // the view just found, so each find must come right before its cast and listener.
        View view;
        view = finder.findRequiredView(source, 2131558606, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, 2131558606, "field 'mTvTitle'");
        view = finder.findRequiredView(source, 2131558865, "field 'mTvCustomerName'");
        target.mTvCustomerName = finder.castView(view, 2131558865, "field 'mTvCustomerName'");
        view = finder.findRequiredView(source, 2131558866, "field 'mIvSetting' and method 'settingClick'");
        target.mIvSetting = finder.castView(view, 2131558866, "field 'mIvSetting'");
        view.setOnClickListener(new SettingClickListener(this, target));
        view = finder.findRequiredView(source, 2131558870, "field 'mCarRecord' and method 'carRecordClick'");
        target.mCarRecord = finder.castView(view, 2131558870, "field 'mCarRecord'");
        view.setOnClickListener(new BackClickListener2(this, target));
        view = finder.findRequiredView(source, 2131558869, "field 'mWarehose' and method 'warehouseClick'");
        target.mWarehose = finder.castView(view, 2131558869, "field 'mWarehose'");
        view.setOnClickListener(new TitleBar(this, target));
        view = finder.findRequiredView(source, 2131558871, "field 'mPersonCenter' and method 'personCenterClick'");
        target.mPersonCenter = finder.castView(view, 2131558871, "field 'mPersonCenter'");
        view.setOnClickListener(new PersonCenterClickListener(this, target));
        view = finder.findRequiredView(source, 2131558872, "field 'mTvFinanceCenter' and method 'financeCenterClick'");
        target.mTvFinanceCenter = finder.castView(view, 2131558872, "field 'mTvFinanceCenter'");
        view.setOnClickListener(new BackToggleListener(this, target));
        view = finder.findRequiredView(source, 2131558868, "field 'mMessageCount'");
        target.mMessageCount = finder.castView(view, 2131558868, "field 'mMessageCount'");
        // The last two views get a listener but no field, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, 2131558873, "method 'creditCompensateClick'");
        view.setOnClickListener(new SopDateCallback(this, target));
        view = finder.findRequiredView(source, 2131558867, "method 'messageRemindClick'");
        view.setOnClickListener(new ReceiptToggleListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mTvCustomerName = null;
        target.mIvSetting = null;
        target.mCarRecord = null;
        target.mWarehose = null;
        target.mPersonCenter = null;
        target.mTvFinanceCenter = null;
        target.mMessageCount = null;
    }
}
