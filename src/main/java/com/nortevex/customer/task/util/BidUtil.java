/*
 * Builds two bid-related dialogs. showDriverSelectDialog inflates a confirmation layout with an
 * agreement checkbox, an optional state notice and a terms line whose bracketed part opens a web
 * page for the bid. It forwards a confirm to the caller's callback only when the box is checked.
 * showRechargeDialog asks the user to recharge and, on confirm, opens the finance center with the
 * required amount.
 */
package com.nortevex.customer.task.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.baseutils.views.InfoDialog;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.WebViewActivity;
import com.nortevex.customer.base.ui.view.NoUnderlineClickableSpan;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.driver.data.bean.BidInfo;
import com.nortevex.customer.driver.data.bean.RechargeInfo;
import com.nortevex.customer.mine.ui.module.finance.FinanceCenterActivity;

public class BidUtil {

    public static void showDriverSelectDialog(final Context context, final BidInfo bidInfo,
            final int state, final InfoDialog.DialogCallback callback) {

        View contentView = View.inflate(context, R.layout.v_confirm_pick, null);

        // Final so the dialog callback below can read its checked state when confirm is pressed.
        final CheckBox cbApprove = (CheckBox) contentView.findViewById(R.id.cb_approve);

        TextView tvApprove = (TextView) contentView.findViewById(R.id.tv_confirm_approve); //司机抢单状态提示
        tvApprove.setText(context.getString(R.string.driver_select_state_biding));

        // Only state 2000 shows the bidding-state notice; every other state hides it.
        if (state == 2000) {
            tvApprove.setVisibility(View.VISIBLE);
        } else {
            tvApprove.setVisibility(View.GONE);
        }

        TextView tvTerms = (TextView) contentView.findViewById(R.id.tv_confirm_terms);

        String approveString = context.getString(R.string.pick_driver_approve);
        SpannableString spanString = new SpannableString(approveString);
        NoUnderlineClickableSpan termSpan = new NoUnderlineClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The web page opens only from an Activity context; otherwise the tap does
                // nothing.
                if (context instanceof Activity) {
                    WebViewActivity.launch((Activity) context, bidInfo);
                }
            }
        };
        // The span runs from the first 《 through the first 》, and rigth + 1 is needed because
        // setSpan's end index is exclusive. The string resource must therefore contain both
        // brackets in that order.
        int left = approveString.indexOf("《");
        int rigth = approveString.indexOf("》");

        spanString.setSpan(termSpan, left, rigth + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //《》用于提示点击有效
        tvTerms.setText(spanString);
        // A transparent highlight keeps the tapped span from showing a colored background.
        tvTerms.setHighlightColor(context.getResources().getColor(R.color.transparent));
        // 此处相当重要，不加会导致无法点击
        tvTerms.setMovementMethod(LinkMovementMethod.getInstance());

        new DialogStyleBuilder(context, contentView).autoDismiss(false)
        .callback(new InfoDialog.DialogCallback() {
            @Override
            public void confirmCallback(InfoDialog dialog) {
                // A checked box with a callback forwards the confirm, and an unchecked box only
                // shows a toast. A checked box with a null callback does nothing.
                if (cbApprove.isChecked() && callback != null) {
                    callback.confirmCallback(dialog);
                } else if (!cbApprove.isChecked()) {
                    UIUtil.showToast(R.string.please_check_approve);
                }
            }

            @Override
            public void cancelCallback(InfoDialog dialog) {
                // Cancel is forwarded whether or not the box is checked.
                if (callback != null) {
                    callback.cancelCallback(dialog);
                }
            }
        }).buildAndShow();
    }

    /**
     * 弹出充值提醒
     */
    public static void showRechargeDialog(Context context, final RechargeInfo data) {

        new DialogStyleBuilder(context).title(R.string.inform)
        .content(StringUtil.stringFormat(R.string.after_charge_can_driver_transport, data.recharge_money_display))
        .buttons(R.string.later_pick, R.string.go_there)
        .buttonTextColor(R.color.common_middle_black, R.color.common_blue)
        .callback(new InfoDialog.DialogCallback() {
            @Override
            public void confirmCallback(InfoDialog dialog) {
                // The dialog's own context starts the activity; the raw recharge_money goes as an
                // extra, while the dialog text uses recharge_money_display.
                Intent intent = new Intent(dialog.getContext(), FinanceCenterActivity.class);
                intent.putExtra("EXT_RECHARGE_MONEY", data.recharge_money);
                dialog.getContext().startActivity(intent);
            }

            @Override
            public void cancelCallback(InfoDialog dialog) {
                // do nothing
            }
        }).buildAndShow();
    }
}
