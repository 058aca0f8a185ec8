/*
 * Wires InvoiceDetailActivity's eighteen text view fields to layout views by id after the base
 * binder's own work. It also attaches a click handler to the express copy view that forwards to
 * onClickCopyId. unbind nulls the same eighteen fields, so the activity keeps no view references
 * once unbound. Every lookup is required, so the layout must contain each id listed.
 */
package com.nortevex.customer.mine.ui.module.invoice;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class InvoiceDetailActivity$$ViewBinder<T extends InvoiceDetailActivity> extends BaseTitleActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Calling super first binds whatever the base binder handles before these fields are set.
    super.bind(finder, target, source);

    // One reused local holds each looked-up view until it is cast into its field.
    View view;
    // Each findRequiredView and castView pair fails with the quoted field text, first if the id is
    // missing and then if the view found is not a TextView.
    view = (View) finder.findRequiredView(source, R.id.tv_invoice_detail_receipt_time, "field 'mTvReceiptTime'");
    target.mTvReceiptTime = (TextView) finder.castView(view, R.id.tv_invoice_detail_receipt_time, "field 'mTvReceiptTime'");
    // The money, bill code, date and amount rows follow; the bill code view later receives
    // clickable spans set by the activity.
    view = (View) finder.findRequiredView(source, R.id.tv_invoice_detail_receipt_money, "field 'mTvReceiptMoney'");
    target.mTvReceiptMoney = (TextView) finder.castView(view, R.id.tv_invoice_detail_receipt_money, "field 'mTvReceiptMoney'");
    view = (View) finder.findRequiredView(source, R.id.tv_invoice_detail_bill_code, "field 'mTvBillCode'");
    target.mTvBillCode = (TextView) finder.castView(view, R.id.tv_invoice_detail_bill_code, "field 'mTvBillCode'");
    view = (View) finder.findRequiredView(source, R.id.tv_invoice_detail_bill_date, "field 'mTvBillDate'");
    target.mTvBillDate = (TextView) finder.castView(view, R.id.tv_invoice_detail_bill_date, "field 'mTvBillDate'");
    view = (View) finder.findRequiredView(source, R.id.tv_invoice_detail_bill_money, "field 'mTvBillMoney'");
    target.mTvBillMoney = (TextView) finder.castView(view, R.id.tv_invoice_detail_bill_money, "field 'mTvBillMoney'");
    view = (View) finder.findRequiredView(source, R.id.tv_invoice_detail_type, "field 'mTvType'");
    target.mTvType = (TextView) finder.castView(view, R.id.tv_invoice_detail_type, "field 'mTvType'");
    view = (View) finder.findRequiredView(source, R.id.tv_invoice_detail_header, "field 'mTvHeader'");
    target.mTvHeader = (TextView) finder.castView(view, R.id.tv_invoice_detail_header, "field 'mTvHeader'");
    view = (View) finder.findRequiredView(source, R.id.tv_invoice_detail_receipt_content, "field 'mTvReceiptContent'");
    target.mTvReceiptContent = (TextView) finder.castView(view, R.id.tv_invoice_detail_receipt_content, "field 'mTvReceiptContent'");
    view = (View) finder.findRequiredView(source, R.id.tv_invoice_detail_receipt_company, "field 'mTvReceiptCompany'");
    target.mTvReceiptCompany = (TextView) finder.castView(view, R.id.tv_invoice_detail_receipt_company, "field 'mTvReceiptCompany'");
    view = (View) finder.findRequiredView(source, R.id.tv_invoice_detail_tax_rate, "field 'mTvTaxRate'");
    target.mTvTaxRate = (TextView) finder.castView(view, R.id.tv_invoice_detail_tax_rate, "field 'mTvTaxRate'");
    view = (View) finder.findRequiredView(source, R.id.tv_invoice_detail_receipt_no, "field 'mTvReceiptNo'");
    target.mTvReceiptNo = (TextView) finder.castView(view, R.id.tv_invoice_detail_receipt_no, "field 'mTvReceiptNo'");
    // The addition rows (specific, unit, amount, unit price, memo) are bound in the same order in
    // which the activity later fills them.
    view = (View) finder.findRequiredView(source, R.id.tv_invoice_detail_addition_specific, "field 'mTvAdditionSpecific'");
    target.mTvAdditionSpecific = (TextView) finder.castView(view, R.id.tv_invoice_detail_addition_specific, "field 'mTvAdditionSpecific'");
    view = (View) finder.findRequiredView(source, R.id.tv_invoice_detail_addition_unit, "field 'mTvAdditionUnit'");
    target.mTvAdditionUnit = (TextView) finder.castView(view, R.id.tv_invoice_detail_addition_unit, "field 'mTvAdditionUnit'");
    view = (View) finder.findRequiredView(source, R.id.tv_invoice_detail_addition_amount, "field 'mTvAdditionAmount'");
    target.mTvAdditionAmount = (TextView) finder.castView(view, R.id.tv_invoice_detail_addition_amount, "field 'mTvAdditionAmount'");
    view = (View) finder.findRequiredView(source, R.id.tv_invoice_detail_addition_unit_price, "field 'mTvAdditionUnitPrice'");
    target.mTvAdditionUnitPrice = (TextView) finder.castView(view, R.id.tv_invoice_detail_addition_unit_price, "field 'mTvAdditionUnitPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_invoice_detail_addition_memo, "field 'mTvAdditionMemo'");
    target.mTvAdditionMemo = (TextView) finder.castView(view, R.id.tv_invoice_detail_addition_memo, "field 'mTvAdditionMemo'");
    // Express info shows carrier plus number; the copy view below is the only bound view that also
    // gets a listener.
    view = (View) finder.findRequiredView(source, R.id.tv_invoice_detail_express_info, "field 'mTvAdditionExpressInfo'");
    target.mTvAdditionExpressInfo = (TextView) finder.castView(view, R.id.tv_invoice_detail_express_info, "field 'mTvAdditionExpressInfo'");
    // The description names both the field and the method, so a missing id also points to the
    // click handler.
    view = (View) finder.findRequiredView(source, R.id.tv_invoice_detail_express_copy_id, "field 'mTvAdditionExpressCopyId' and method 'onClickCopyId'");
    target.mTvAdditionExpressCopyId = (TextView) finder.castView(view, R.id.tv_invoice_detail_express_copy_id, "field 'mTvAdditionExpressCopyId'");
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the view has run,
    // so a quick double tap triggers one copy.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        // target is final so this anonymous listener can call the activity's handler with the
        // clicked view.
        target.onClickCopyId(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    // The base unbind runs first, mirroring bind, and then this class's own fields are cleared.
    super.unbind(target);

    // Clearing follows the same order as bind; any field added to bind needs a matching line here,
    // or its view stays referenced.
    target.mTvReceiptTime = null;
    target.mTvReceiptMoney = null;
    target.mTvBillCode = null;
    target.mTvBillDate = null;
    target.mTvBillMoney = null;
    target.mTvType = null;
    target.mTvHeader = null;
    target.mTvReceiptContent = null;
    target.mTvReceiptCompany = null;
    target.mTvTaxRate = null;
    target.mTvReceiptNo = null;
    target.mTvAdditionSpecific = null;
    target.mTvAdditionUnit = null;
    target.mTvAdditionAmount = null;
    target.mTvAdditionUnitPrice = null;
    target.mTvAdditionMemo = null;
    target.mTvAdditionExpressInfo = null;
    target.mTvAdditionExpressCopyId = null;
  }
}
