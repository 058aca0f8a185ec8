/*
 * Shows the outcome of a payment. launch puts a MyPayResult into the intent, and onCreate reads it
 * to set isSuccess. That flag decides the title, icon, message, the amount line and which buttons
 * show. btnLeftClick acts on the same flag: success goes to MainActivity after a statistics event,
 * and failure opens the history screen. The second button appears only on failure and simply
 * closes this screen.
 */
package com.nortevex.customer.mine.ui.module.finance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.StatisticsUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.main.ui.MainActivity;
import com.nortevex.customer.mine.data.bean.finance.MyPayResult;

public class PayResultActivity extends BaseTitleActivity {
	@Bind(R.id.tv_pay_result)
	TextView mTvPayResult;

	@Bind(R.id.tv_balance_detail)
	TextView mTvBalanceDetail;

	@Bind(R.id.tv_button_1)
	TextView mTvButton1;

	@Bind(R.id.tv_button_2)
	TextView mTvButton2;
	/**
	 * Stays false when the result object is missing, so that case is shown as a failure.
	 */
	private boolean isSuccess = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_result);
		MyPayResult payResult = (MyPayResult) getIntent().getSerializableExtra("EXT_PAY_RESULT_OBJ");

		if (payResult != null) {
			isSuccess = payResult.isSuccess();
		}

		if (isSuccess) {//支付成功

			setTitle(R.string.pay_succeed_title);
			mTvPayResult.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_success, 0, 0);
			mTvPayResult.setText(R.string.congratulations_pay_succ);

			mTvBalanceDetail.setVisibility(View.VISIBLE);

			// payResult is non-null here, because isSuccess can only be true after the null check.
			// The fee is put into the formatted message and then highlighted in orange.
			String strBanlance = StringUtil.stringFormat(R.string.pay_amout_is, payResult.chargeFee);

			SpannableStringBuilder spannableStringBuilder = UIUtil.drawAllStr(strBanlance, payResult.chargeFee
					, getResources().getColor(R.color.text_status_orange));

			mTvBalanceDetail.setText(spannableStringBuilder);

			// On success only the one "back to main" button is offered.
			mTvButton2.setVisibility(View.GONE);
			mTvButton1.setText(R.string.back_to_main);

		} else {// 支付失败

			setTitle(R.string.pay_failed_title);
			mTvPayResult.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_fail, 0, 0);
			mTvPayResult.setText(R.string.sorry_pay_fail);

			mTvBalanceDetail.setVisibility(View.GONE);

			mTvButton2.setVisibility(View.VISIBLE);
			mTvButton1.setText(R.string.look_pay_history);

			mTvButton2.setText(R.string.continue_to_pay);
		}

	}

	@OnClick(R.id.tv_button_1)
	public void btnLeftClick(View v) {
		if (!isSuccess) {
			// The history screen is opened with id 2 under "EXT_DATA_ID".
			startActivity(new Intent(this, HistoricalAccountsActivity.class)
					.putExtra("EXT_DATA_ID", 2));
		} else {
			StatisticsUtil.onEvent(this, "statistics_finance_alipay_succeed");
			startActivity(new Intent(this, MainActivity.class));
		}
		// Both branches finish, so this result screen does not stay on the back stack.
		finish();
	}


	@OnClick(R.id.tv_button_2)
	public void btnRightClick(View v) {
		// On failure this button is labelled to continue paying; closing returns to the screen
		// that launched this one.
		finish();
	}

	/**
	 * The result must travel under "EXT_PAY_RESULT_OBJ", the key that onCreate reads.
	 */
	public static void launch(Activity activity, MyPayResult result) {
		Intent intent = new Intent(activity, PayResultActivity.class);
		intent.putExtra("EXT_PAY_RESULT_OBJ", result);
		activity.startActivity(intent);
	}
}
