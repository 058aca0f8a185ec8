/*
 * Shows one invoice's details from an InvoiceItemBean passed serialized under the "data" intent
 * extra. onCreate inflates the layout, reads the bean in initDatas, then lets initViews format
 * each field into its text view. This order matters because initViews and initBillCode both read
 * mInvoiceBean. The bill code row becomes a row of tappable links, each opening BillDetailActivity
 * for the matching bill id. The copy view puts the express number on the clipboard and is shown
 * only when a number exists.
 */
package com.nortevex.customer.mine.ui.module.invoice;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortevex.customer.R;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.data.bean.invoice.InvoiceItemBean;
import com.nortevex.customer.mine.ui.module.bill.BillDetailActivity;

public class InvoiceDetailActivity extends BaseTitleActivity {

    @Bind(R.id.tv_invoice_detail_receipt_time)
    protected TextView mTvReceiptTime;

    @Bind(R.id.tv_invoice_detail_receipt_money)
    protected TextView mTvReceiptMoney;


    @Bind(R.id.tv_invoice_detail_bill_code)
    protected TextView mTvBillCode;

    @Bind(R.id.tv_invoice_detail_bill_date)
    protected TextView mTvBillDate;

    @Bind(R.id.tv_invoice_detail_bill_money)
    protected TextView mTvBillMoney;

    @Bind(R.id.tv_invoice_detail_type)
    protected TextView mTvType;

    @Bind(R.id.tv_invoice_detail_header)
    protected TextView mTvHeader;

    @Bind(R.id.tv_invoice_detail_receipt_content)
    protected TextView mTvReceiptContent;

    @Bind(R.id.tv_invoice_detail_receipt_company)
    protected TextView mTvReceiptCompany;

    @Bind(R.id.tv_invoice_detail_tax_rate)
    protected TextView mTvTaxRate;

    @Bind(R.id.tv_invoice_detail_receipt_no)
    protected TextView mTvReceiptNo;


    @Bind(R.id.tv_invoice_detail_addition_specific)
    protected TextView mTvAdditionSpecific;

    @Bind(R.id.tv_invoice_detail_addition_unit)
    protected TextView mTvAdditionUnit;

    @Bind(R.id.tv_invoice_detail_addition_amount)
    protected TextView mTvAdditionAmount;

    @Bind(R.id.tv_invoice_detail_addition_unit_price)
    protected TextView mTvAdditionUnitPrice;

    @Bind(R.id.tv_invoice_detail_addition_memo)
    protected TextView mTvAdditionMemo;


    /**
     * 快递信息
     */
    @Bind(R.id.tv_invoice_detail_express_info)
    protected TextView mTvAdditionExpressInfo;

    @Bind(R.id.tv_invoice_detail_express_copy_id)
    protected TextView mTvAdditionExpressCopyId;

    /**
     * Set only in initDatas; every view method reads it, so it must be non-null before initViews
     * runs.
     */
    private InvoiceItemBean mInvoiceBean;

    /**
     * Turns the comma-separated bill codes into one line of links: the display string swaps commas
     * for 、, and each code's span leads to the bill id at the same position.
     */
    private void initBillCode() {

        String[] clickId = mInvoiceBean.getBillCode().split(",");

        // billId must hold at least as many comma-separated integer entries as billCode, in the
        // same order, because entry i of billId is opened for code i.
        final String[] billIdArr = mInvoiceBean.getBillId().split(",");
        final String str = mInvoiceBean.getBillCode().replaceAll(",", "、");
        // styleTaskList receives the brand colour, the display text and the codes; the clickable
        // spans are then added to the builder it returns.
        SpannableStringBuilder sp = UIUtil.styleTaskList(
                R.color.brand_color, str, clickId);
        // Example: billCode "B1,B2" and billId "11,12" give str "B1、B2"; B1 spans 0 to 2, B2 spans
        // 3 to 5, and tapping B2 opens bill 12.
        for (int i = 0; i < clickId.length; i++) {
            // Copied into a final local so each span's click handler keeps its own index.
            final int finalI = i;
            sp.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                    UserBehaviorCollecter.collect("Receipt_BillId");
                    Intent intent = new Intent(InvoiceDetailActivity.this, BillDetailActivity
                            .class);
                    // Integer.valueOf throws NumberFormatException if the id entry is not a plain
                    // integer, for example one with a space after the comma.
                    intent.putExtra("EXT_DATA_ID", Integer.valueOf(billIdArr[finalI]));
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    //去掉下划线效果
                    ds.setUnderlineText(false);
                }
            }, str.indexOf(clickId[i]), str.indexOf(clickId[i]) + clickId[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        mTvBillCode.setText(sp);
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, so the
        // links would never fire.
        mTvBillCode.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initDatas() {

        // The cast expects the caller to have put an InvoiceItemBean; a missing extra leaves
        // mInvoiceBean null.
        mInvoiceBean = (InvoiceItemBean) getIntent().getSerializableExtra("data");

    }

    private void initViews() {
        setTitle(R.string.invoice_detail);

        mTvReceiptTime.setText(getString(R.string.format_billing_date, mInvoiceBean
                .getReceiptDate()));
        // Float.valueOf parses the display string, so a non-numeric value throws before the screen
        // is filled; the same holds for bill money.
        mTvReceiptMoney.setText(getString(R.string.format_invoice_amount, Float.valueOf
                (mInvoiceBean.getReceiptMoneyDisplay())));



        initBillCode();


        // Bill dates get 、 plus a line break, so each date sits on its own line.
        mTvBillDate.setText(mInvoiceBean.getBillDate().replaceAll(",", "、\n"));
        mTvBillMoney.setText(getString(R.string.format_billing_money, Float.valueOf
                (mInvoiceBean.getBillMoneyDisplay())));


        mTvType.setText(getString(R.string.format_invoice_type, mInvoiceBean
                .getTypeDisplay()));


        mTvHeader.setText(mInvoiceBean
                .getHeader());
        mTvReceiptContent.setText(getString(R.string.format_invoice_content, mInvoiceBean
                .getReceiptContent()));

        mTvReceiptCompany.setText(getString(R.string.format_receipt_company, mInvoiceBean
                .getReceiptCompanyDisplay()));


        mTvTaxRate.setText(getString(R.string.format_tax_rate, mInvoiceBean
                .getTaxRateDisplay()));
        mTvReceiptNo.setText(getString(R.string.format_receipt_no, mInvoiceBean
                .getReceiptNo()));

        mTvAdditionSpecific.setText(getString(R.string.format_specific, mInvoiceBean
                .getAdditionSpecific()));
        mTvAdditionUnit.setText(getString(R.string.format_addition_unit, mInvoiceBean
                .getAdditionUnit()));

        mTvAdditionAmount.setText(getString(R.string.format_addition_count,
                mInvoiceBean.getAdditionAmount()));
        mTvAdditionUnitPrice.setText(getString(R.string.format_addition_unit_price,
                mInvoiceBean.getAdditionUnitPrice()));
        mTvAdditionMemo.setText(mInvoiceBean.getAdditionMemo());

        // 快递信息
        mTvAdditionExpressInfo.setText(getString(R.string.format_addition_express_info, mInvoiceBean
                .getExpressCompany() + mInvoiceBean
                .getExpressNumber()));
        // The copy view appears only when there is an express number to copy; both null and empty
        // hide it.
        if (mInvoiceBean.getExpressNumber() == null || mInvoiceBean.getExpressNumber().isEmpty()) {
            mTvAdditionExpressCopyId.setVisibility(View.GONE);
        } else {
            mTvAdditionExpressCopyId.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.tv_invoice_detail_express_copy_id)
    protected void onClickCopyId(View view) {
        UserBehaviorCollecter.collect("Receipt_Copy");
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("快递编号", String.valueOf(mInvoiceBean.getExpressNumber())));
        Toast toast = Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT);
        // Gravity.CENTER with zero offsets places the toast in the middle of the screen rather
        // than in its default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_detail);
        initDatas();
        initViews();
    }
}
