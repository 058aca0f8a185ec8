/*
 * Wires MineFragment's views from the inflated layout. bind first lets the base tab binder do its
 * part. It then looks up each view id in source, stores the typed view in the fragment's field and
 * attaches click listeners that forward to onHeadClick, onClick or onAvatarClick. unbind undoes
 * only the field assignments, after the base class has cleared its own. bind must run after the
 * layout is inflated and before any bound field is read.
 */
package com.nortevex.customer.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.fragment.BaseTabFragment$$ViewBinder;
import com.nortevex.customer.base.ui.view.RollNumberTextView;

public class MineFragment$$ViewBinder<T extends com.nortevex.customer.mine.ui.MineFragment> extends
    BaseTabFragment$$ViewBinder<T> {
  /**
   * Each required lookup fails when the id is missing from the layout, and the quoted description
   * names the field or method so the failure says which binding broke. castView then checks the
   * found view against the declared field type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.mTvCustomerName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mine_customer_name, "field 'mTvCustomerName'"), R.id.tv_mine_customer_name, "field 'mTvCustomerName'");
    target.mIvCustomerStatus = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_mine_customer_status, "field 'mIvCustomerStatus'"), R.id.iv_mine_customer_status, "field 'mIvCustomerStatus'");
    target.mIvHaveInsurance = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_mine_have_insurance, "field 'mIvHaveInsurance'"), R.id.iv_mine_have_insurance, "field 'mIvHaveInsurance'");
    View view;
    // When a view is both a field and a click target, it is kept in view so one lookup serves both
    // the cast and the listener.
    view = (View) finder.findRequiredView(source, R.id.rtv_mine_task_now, "field 'mRtvTaskNow' and method 'onHeadClick'");
    target.mRtvTaskNow = (RollNumberTextView) finder.castView(view, R.id.rtv_mine_task_now, "field 'mRtvTaskNow'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap on a header counter opens its screen once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rtv_mine_account_balance, "field 'mRtvAccountBalance' and method 'onHeadClick'");
    target.mRtvAccountBalance = (RollNumberTextView) finder.castView(view, R.id.rtv_mine_account_balance, "field 'mRtvAccountBalance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadClick(p0);
      }
    });
    target.mTvAccountBalanceName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mine_account_balance_name, "field 'mTvAccountBalanceName'"), R.id.tv_mine_account_balance_name, "field 'mTvAccountBalanceName'");
    view = (View) finder.findRequiredView(source, R.id.rtv_mine_car_record, "field 'mRtvCarRecord' and method 'onHeadClick'");
    target.mRtvCarRecord = (RollNumberTextView) finder.castView(view, R.id.rtv_mine_car_record, "field 'mRtvCarRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadClick(p0);
      }
    });
    target.mTvUnReadCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mine_message_remind_count, "field 'mTvUnReadCount'"), R.id.tv_mine_message_remind_count, "field 'mTvUnReadCount'");
    // The menu rows from here through tv_mine_operation_data route to onClick. onCreateView later
    // hides some of them by permission, but each one gets its listener regardless.
    view = (View) finder.findRequiredView(source, R.id.tv_mine_warehouse, "field 'mTvWarehouse' and method 'onClick'");
    target.mTvWarehouse = (TextView) finder.castView(view, R.id.tv_mine_warehouse, "field 'mTvWarehouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_mine_car_record, "field 'mTvCarRecord' and method 'onClick'");
    target.mTvCarRecord = (TextView) finder.castView(view, R.id.tv_mine_car_record, "field 'mTvCarRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_mine_finance_center, "field 'mTvFinanceCenter' and method 'onClick'");
    target.mTvFinanceCenter = (TextView) finder.castView(view, R.id.tv_mine_finance_center, "field 'mTvFinanceCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_mine_driver_welfare, "field 'mTvDriverWelfare' and method 'onClick'");
    target.mTvDriverWelfare = (TextView) finder.castView(view, R.id.tv_mine_driver_welfare, "field 'mTvDriverWelfare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_mine_operation_data, "field 'mTvOpData' and method 'onClick'");
    target.mTvOpData = (TextView) finder.castView(view, R.id.tv_mine_operation_data, "field 'mTvOpData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are click targets only. No field holds them, so they get a listener but
    // no cast, and unbind has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.iv_mine_avatar, "method 'onAvatarClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_mine_message_remind, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_mine_feedback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_mine_terms, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_mine_person_center, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_mine_tv_screen, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind assigned so the fragment stops referencing views of a discarded
   * layout. The listeners stay on the views and go away with them. The super call runs first, in
   * the same order as bind.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.mTvCustomerName = null;
    target.mIvCustomerStatus = null;
    target.mIvHaveInsurance = null;
    target.mRtvTaskNow = null;
    target.mRtvAccountBalance = null;
    target.mTvAccountBalanceName = null;
    target.mRtvCarRecord = null;
    target.mTvUnReadCount = null;
    target.mTvWarehouse = null;
    target.mTvCarRecord = null;
    target.mTvFinanceCenter = null;
    target.mTvDriverWelfare = null;
    target.mTvOpData = null;
  }
}
