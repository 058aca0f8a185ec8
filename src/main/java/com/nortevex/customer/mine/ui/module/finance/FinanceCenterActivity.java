/*
 * Shows a finance account and lets the user top it up through Alipay or WeChat Pay. onCreate reads
 * an optional preset amount, and initData takes the user type from stored customer info and
 * requests the account, which showData renders; a NOTIFY_FINANCE_ACCOUNT push repeats that
 * request. The preset-amount RadioGroup and the amount EditText exclude each other through the
 * useRadio and fromUser flags, and getChargeFee reads whichever source useRadio names. payClick
 * sends the amount to FinanceControl. For Alipay the returned order string runs through PayTask on
 * a worker thread and comes back via FinanceCenterHandler, while WeChat Pay hands a PayReq to the
 * WeChat app.
 */
package com.nortevex.customer.mine.ui.module.finance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.baseutils.exceptions.CalterelAndroidException;
import com.calterel.android.baseutils.push.PushMsg;
import com.calterel.android.baseutils.push.PushUtil;
import com.calterel.android.baseutils.views.InfoDialog;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.WeakRefHandler;
import com.nortevex.customer.base.constants.PushConstant;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.data.bean.CustomerInfo;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.ui.view.RollNumberTextView;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.base.utils.LogUtil;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.base.utils.StatisticsUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.control.FinanceControl;
import com.nortevex.customer.mine.data.bean.finance.FinanceAccount;
import com.nortevex.customer.mine.data.bean.finance.MyPayResult;
import com.nortevex.customer.mine.data.bean.finance.PayInfo;
import com.nortevex.customer.mine.data.bean.finance.PayResult;
import com.nortevex.customer.mine.data.bean.finance.WXPayInfo;
import com.nortevex.customer.mine.data.bean.finance.WXPayPara;

/**
 * 类名: FinanceCenterActivity.java </br> 包路径：com.nortevex.customer
 * .mine.ui.module.finance </br> 描述: 财务中心
 */
public class FinanceCenterActivity extends BaseTitleActivity {

	/**
	 * SDK_PAY_FLAG is sent by the Alipay worker thread, with the PayTask result string as obj.
	 */
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;

	@Bind(R.id.rb_alipay)
	RadioButton mRbAlipay;
	@Bind(R.id.rb_wxpay)
	RadioButton mRbWxpay;
	@Bind(R.id.rb_money_1)
	RadioButton mRbMoney1;
	@Bind(R.id.rb_money_2)
	RadioButton mRbMoney2;
	@Bind(R.id.rb_money_3)
	RadioButton mRbMoney3;
	@Bind(R.id.et_enter_payment_amount)
	EditText mEtEnterPaymentAmount;
	@Bind(R.id.tv_pay)
	TextView mTvPay;
	@Bind(R.id.rg_way_of_pay)
	RadioGroup mRgWayOfPay;
	@Bind(R.id.rg_number_of_pay)
	RadioGroup mRgNumberOfPay;
	@Bind(R.id.tv_benefit)
	TextView mBenefitTv;
	@Bind(R.id.tv_finance_center_notice)
	TextView mTvNotice;
	@Bind(R.id.rl_predict)
	protected RelativeLayout mPredictLayout;
	@Bind(R.id.view_contact_line)
	protected View mContactLine;

	@Bind(R.id.tv_balance_label)
	TextView mTvBalanceLabel;
	@Bind(R.id.tv_predict_label)
	TextView mTvPredictLabel;
	@Bind(R.id.rntv_predict_value)
	RollNumberTextView mRntvPredictValue;
	@Bind(R.id.rntv_balance_value)
	RollNumberTextView mRntvBalanceValue;

	// 退款说明
	@Bind(R.id.tv_finance_center_refund_instruction)
	protected TextView tvRefundInstruction;

	// 充值金额是否取自预设金额按钮
	private boolean useRadio;
	// 为false时，金额RadioGroup的选中变化（代码清除选中）不做处理
	private boolean fromUser = true;

	/**
	 * finance_pay_type of the stored customer, or 0 when none is stored. The values 100 and 200
	 * select different balance labels, sign handling and notices in showData, and only 200 shows
	 * the refund instruction.
	 */
	private int userType;

	private FinanceControl mControl;
	/**
	 * Created with the activity and set to null in onDestroy.
	 */
	private FinanceCenterHandler mHandler = new FinanceCenterHandler(this);

	private static class FinanceCenterHandler extends WeakRefHandler<FinanceCenterActivity> {
		public FinanceCenterHandler(FinanceCenterActivity reference) {
			super(reference);
		}

		@Override
		public void handleMessage(FinanceCenterActivity activity, Message msg) {
			// For SDK_PAY_FLAG, PayResult parses the raw PayTask string and only its status
			// decides the outcome; codes that match no case are ignored.
			switch (msg.what) {
				case SDK_PAY_FLAG:
					PayResult payResult = new PayResult((String) msg.obj);
					String resultStatus = payResult.getResultStatus();// 判断resultStatus
					// 为9000则代表支付成功
					if (Globals.Debuggable) {
						LogUtil.d("支付返回结果" + payResult.getResult());
						LogUtil.d("支付返回结果Code" + resultStatus);
					}

					activity.myPayResult = new MyPayResult();

					// Status 9000 records the amount with resultCode 0 and opens the result
					// screen. It then posts NOTIFY_FINANCE_ACCOUNT, so onEvent requests the
					// account again and the balance updates.
					if (TextUtils.equals(resultStatus, "9000")) {
						Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
						activity.myPayResult.chargeFee = activity.getChargeFee();
						activity.myPayResult.resultCode = 0;
						PayResultActivity.launch(activity, activity.myPayResult);

						// 通知刷新账户信息
						PushUtil.getInstance().postAll(PushConstant.NOTIFY_FINANCE_ACCOUNT);
					} else {
						// "8000" 代表支付结果确认中
						if (TextUtils.equals(resultStatus, "8000")) {
							// Status 8000 only shows a toast: no result screen is opened and no
							// refresh is posted.
							Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
						} else {
							// 其他值就可以判断为支付失败
							Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
							// Any other status is treated as a failure, including a null one,
							// since TextUtils.equals returns false for it; resultCode -1 goes to
							// the result screen.
							activity.myPayResult.chargeFee = activity.getChargeFee();
							activity.myPayResult.resultCode = -1;
							PayResultActivity.launch(activity, activity.myPayResult);
						}
					}

					break;
				case SDK_CHECK_FLAG:
					Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
					break;
				default:
					break;
			}
		}
	}

	// 充值的额度
	private double rechargeMoneyDouble = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_finance_center);
		setTitle(R.string.finance_center);
		setRightText(R.string.historical_details);

		// This registration lets onEvent receive the account-refresh push, and it is undone in
		// onDestroy.
		PushUtil.getInstance().register(this);// 注册推送工具
		// 读取传入的充值额度（分），换算为元
		Intent intent = getIntent();
		if (intent != null) {
			String rechargeMoney = intent.getStringExtra("EXT_RECHARGE_MONEY");
			if (!StringUtil.isEmpty(rechargeMoney)) {
				// For an extra of "1500", string2Double gives 1500 and rechargeMoneyDouble becomes
				// 15.0.
				rechargeMoneyDouble = StringUtil.string2Double(rechargeMoney) / 100;
			} else {
				rechargeMoneyDouble = -1;
			}
		}

		initData();
		initEvent();

		// This runs after initEvent so that setText fires the TextWatcher, which clears the preset
		// radio, sets useRadio to false and enables pay; with the example above the field shows
		// "15.0". A value of -1 or 0 leaves the field empty.
		if (rechargeMoneyDouble > 0) {
			mEtEnterPaymentAmount.setText(rechargeMoneyDouble + "");
			mEtEnterPaymentAmount.requestFocus();
		}
	}

	@Override
	protected void onDestroy() {
		PushUtil.getInstance().unRegister(this);
		// Removing queued messages keeps an Alipay reply from reaching the activity after it is
		// destroyed.
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
		super.onDestroy();
	}

	private void initData() {
		CustomerInfo customerInfo = (CustomerInfo) PreferenceUtil.getObject("customer");
		if (customerInfo != null && customerInfo.customer != null) {
			userType = customerInfo.customer.finance_pay_type;
		}
		// The EditText's paint is kept so the TextWatcher can switch fake bold on while an amount
		// is typed and off when the field is empty.
		tp = mEtEnterPaymentAmount.getPaint();

		// 200: 预付客户
		if (200 == userType) {
			tvRefundInstruction.setVisibility(View.VISIBLE);
		} else {
			tvRefundInstruction.setVisibility(View.GONE);
		}

		mControl = new FinanceControl();
		// requestAccount calls through mControl, so the control must be created first.
		requestAccount();
	}

	private TextPaint tp;

	private void showData(FinanceAccount financeAccount) {

		int status = BaseBean.integer2Int(financeAccount.status);

		if (Globals.Debuggable) {
			LogUtil.d("账户类型" + financeAccount.status_display);
		}
		if (100 == userType) {// 授信客户

			mTvBalanceLabel.setText(R.string.finace_credit_balance_label);
			// For type 100, a positive balance shows 0 and any other balance shows negated; for
			// example, a balance of -350 displays 350.
			if (financeAccount.balance > 0) {
				mRntvBalanceValue.showNumberWithAnimation(0);
			} else {
				mRntvBalanceValue.showNumberWithAnimation(-BaseBean.double2D(financeAccount.balance));
			}
		} else if (200 == userType) {// 预付客户
			mTvBalanceLabel.setText(R.string.finace_predit_balance_label);
			// Type 200 shows the balance unchanged; any other userType leaves both the label and
			// the value as they were.
			mRntvBalanceValue.showNumberWithAnimation(BaseBean.double2D(financeAccount.balance));
		}

		// 特定客户版本隐藏部分信息
		if (AppUtil.isCustomerFengZhuang()) {
			mContactLine.setVisibility(View.GONE);
			mPredictLayout.setVisibility(View.GONE);
		}

		// 不同账户状态是否显示提示区域
		mTvNotice.setVisibility(View.VISIBLE);
		// Only statuses 20 and 30 add the warning icon. Status 10 picks its text by userType, and
		// any other status keeps the notice visible with its previous text.
		if (status == 10) {// 正常
			if (100 == userType) {
				mTvNotice.setText(R.string.finace_credit_normal_notice);
			} else if (200 == userType) {
				mTvNotice.setText(R.string.finace_predit_notice);
			}
		} else if (status == 20) {// 限额
			mTvNotice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_ts, 0, 0, 0);
			mTvNotice.setText(R.string.finace_credit_limit_notice);
		} else if (status == 30) {// 禁止
			mTvNotice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_ts, 0, 0, 0);
			mTvNotice.setText(R.string.finace_credit_forbid_notice);
		}

		// gmv_total feeds the second animated number for every user type.
		mRntvPredictValue.showNumberWithAnimation(BaseBean.double2D(financeAccount.gmv_total));

		// The benefit line is shown or hidden again on each refresh, following
		// FinanceAccount.showAdditionalDesc.
		if (financeAccount.showAdditionalDesc()) {
			mBenefitTv.setText(financeAccount.getAdditionalDesc());
			mBenefitTv.setVisibility(View.VISIBLE);
		} else {
			mBenefitTv.setVisibility(View.GONE);
		}
	}

	/**
	 * 事件绑定
	 */
	private void initEvent() {
		// 选择支付方式事件
		mRgWayOfPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Re-checks the selected button if it reports unchecked, then moves the check
				// drawable onto the chosen payment button. A checkedId matching neither button
				// leaves the drawables unchanged.
				RadioButton rb = getSelectedButton(mRgWayOfPay);
				if (rb != null && !rb.isChecked()) {
					rb.setChecked(true);
				}

				if (checkedId == R.id.rb_wxpay) {// 微信支付选择
					mRbWxpay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_wx, 0,
							R.drawable.icon_check, 0);
					mRbAlipay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zfb, 0,
							0, 0);
				} else if (checkedId == R.id.rb_alipay) {// 支付宝选择
					mRbWxpay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_wx, 0,
							0, 0);
					mRbAlipay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zfb, 0,
							R.drawable.icon_check, 0);
				}
			}
		});

		// 选择支付金额事件
		mRgNumberOfPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
				// -1 arrives when the selection is cleared, and fromUser is false while
				// clearCheckedButton runs. Skipping both cases keeps the text watcher's clearing
				// from flipping useRadio back or wiping the typed amount.
				if (checkId != -1 && fromUser) {
					useRadio = true;// 设置标记位
					RadioButton rb = getSelectedButton(mRgNumberOfPay);
					if (rb != null && !rb.isChecked()) {
						rb.setChecked(true);
					}
					mTvPay.setEnabled(true);
					// Clearing the text enters afterTextChanged's empty branch, which keeps
					// useRadio true and turns bold off.
					mEtEnterPaymentAmount.setText("");
				}
			}
		});

		// 输入充值金额
		mEtEnterPaymentAmount.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() > 0) {
					// Typing clears any preset choice and switches getChargeFee to the typed
					// value.
					clearCheckedButton();
					useRadio = false;// 设置后续不用radioButton的标记位
					mTvPay.setEnabled(true);
					tp.setFakeBoldText(true);
					String temp = s.toString();
					// 如果包含小数点，则控制只能输入小数点后的两位小数
					if (temp.contains(".")) {
						int posDot = temp.indexOf(".");
						// Trims the text to two decimals. For "12.345", posDot is 2 and 5 < 6, so
						// the text becomes "12.34". The setText call re-enters this watcher, where
						// 5 < 5 is false, so it stops after one round.
						if (posDot + 3 < temp.length()) {
							temp = temp.substring(0, posDot + 3);
							mEtEnterPaymentAmount.setText(temp);
							mEtEnterPaymentAmount.setSelection(temp.length());
						}
					}
				} else {
					useRadio = true;
					tp.setFakeBoldText(false);
					// Pay is disabled only when a preset button is found but not checked. With
					// none selected, getSelectedButton returns null and mTvPay keeps its state.
					RadioButton rb = getSelectedButton(mRgNumberOfPay);
					if (rb != null && !rb.isChecked()) {
						mTvPay.setEnabled(false);
					}
				}
			}
		});
	}

	/**
	 * 请求账户信息
	 */
	private void requestAccount() {
		// Each call issues a new request, and a successful reply is rendered by showData; failures
		// are left to NetListener.
		mControl.getFinanceAccount(new NetListener<FinanceAccount>(this) {
			@Override
			protected void onControlResponseOk(ResponseData<FinanceAccount> responseData) {
				FinanceAccount returnData = responseData.getData();
				showData(returnData);
			}
		});
	}

	@Override
	public boolean onEvent(PushMsg msg) {
		// Only NOTIFY_FINANCE_ACCOUNT is handled here, by requesting the account again. It returns
		// false, while every other message returns true to PushUtil.
		switch (msg.what) {
		case PushConstant.NOTIFY_FINANCE_ACCOUNT:// 刷新账户信息
			requestAccount();
			return false;
		default:
			break;
		}
		return true;
	}

	/**
	 * 历史记录
	 */
	@Override
	protected void onClickRight(View v) {
		startActivity(new Intent(this, HistoricalAccountsActivity.class));
		CollectBILogUtil.collectMenuLog("Me_Finance_MenuClick", getString(R.string.historical_details));

	}

	/**
	 * 支付点击事件
	 */
	@OnClick(R.id.tv_pay)
	public void payClick(View v) {

		StatisticsUtil.onEvent(this, "statistics_finance_pay");
		// A null or empty fee means there is neither a checked preset nor a parsable typed amount.
		// Throwing sends the message to the catch below, which shows it as a toast, the same path
		// used for a missing payment method.
		String chargeFee = getChargeFee();

		if (Globals.Debuggable) {
			LogUtil.d("====chargeFee----" + chargeFee);
		}
		try {
			if (StringUtil.isEmpty(chargeFee)) {
				throw new CalterelAndroidException(getString(R.string.balance_cannot_empty));
			}
			int radioButtonId = mRgWayOfPay.getCheckedRadioButtonId();

			String payType = null;
			// WeChat uses credential 30 through pay. Any other checked button counts as Alipay,
			// with credential 10 through preparePay. With nothing checked the id is -1.
			if (radioButtonId == R.id.rb_wxpay) {// 微信支付
				payType = getString(R.string.wxpay);
				pay(30, chargeFee);
			} else if (radioButtonId != -1) {// 支付宝
				payType = getString(R.string.alipay);
				preparePay(10, chargeFee);
			} else {
				throw new CalterelAndroidException(getString(R.string.please_choose_pay_way));
			}
			// The log entry is written right after the request starts, before any result is known.
			CollectBILogUtil.collectPayLog(payType);
		} catch (Exception e) {
			UIUtil.showToast(e.getMessage());
		}
	}

	private String getChargeFee() {
		String chargeFee = null;
		// useRadio picks the source: the checked preset's label text, or the typed value parsed as
		// a float and formatted with R.string.money_pay. Unparsable input such as "" or "."
		// returns null.
		if (useRadio) {
			RadioButton rb = getSelectedButton(mRgNumberOfPay);
			if (rb != null) {
				chargeFee = rb.getText().toString();
			}
		} else {
			String value = mEtEnterPaymentAmount.getText().toString();

			try {
				float yuan = Float.parseFloat(value);
				chargeFee = getString(R.string.money_pay, yuan);
			} catch (NumberFormatException e) {
				// 输入无效时返回 null
			}

		}
		return chargeFee;
	}

	/**
	 * 支付宝
	 */
	public void preparePay(int credential, final String chargeFee) {

		// The reply's para is the order string for PayTask. pay blocks, so it runs on a new thread
		// and its result returns through mHandler as SDK_PAY_FLAG.
		mControl.preparePay(chargeFee, credential, new NetListener<PayInfo>(this) {

			protected void onControlResponseOk(ResponseData<PayInfo> responseData) {
				PayInfo response = responseData.getData();

				final String payInfo = response.para;
				if (Globals.Debuggable) {
					LogUtil.d("====payInfo----" + payInfo);
				}

				Runnable payRunnable = new Runnable() {

					@Override
					public void run() {

						// mHandler is null after onDestroy, so a worker that starts after the
						// activity is gone skips the payment.
						if (mHandler != null) {
							// 构造PayTask 对象
							PayTask alipay = new PayTask(FinanceCenterActivity.this);
							// 调用支付接口，获取支付结果
							String result = alipay.pay(payInfo, true);

							Message msg = new Message();
							msg.what = SDK_PAY_FLAG;
							msg.obj = result;
							mHandler.sendMessage(msg);
						}
					}
				};

				// 在子线程中调用
				Thread payThread = new Thread(payRunnable);
				payThread.start();
			}
		});
	}

	/**
	 * Replaced by FinanceCenterHandler for each Alipay reply and passed to PayResultActivity.
	 */
	private MyPayResult myPayResult;

	/**
	 * 调微信支付
	 */
	public void pay(int credential, final String money) {
		mControl.pay(money, credential, new NetListener<WXPayInfo>(this) {

			@Override
			protected void onControlResponseOk(ResponseData<WXPayInfo> responseData) {
				final WXPayPara payPara = responseData.getData().para;

				if (Globals.Debuggable) {
					LogUtil.d("====payPara----" + JSON.toJSONString(payPara));
				}
				// The amount and app id are stored before the install and support checks, so they
				// are saved even when no request is sent.
				PreferenceUtil.putString("pay_money", money);
				PreferenceUtil.putString("wx_appid", payPara.appid);
				IWXAPI api = WXAPIFactory.createWXAPI(FinanceCenterActivity.this, payPara.appid);
				// Both checks only show a toast and send no request.
				if (!api.isWXAppInstalled()) {
					UIUtil.showToast("没有安装微信");
				} else if (!api.isWXAppSupportAPI()) {
					UIUtil.showToast("当前版本不支持微信支付功能");
				} else {
					PayReq request = new PayReq();
					request.appId = payPara.appid;
					request.partnerId = payPara.partnerid;
					request.prepayId = payPara.prepayid;
					request.packageValue = payPara.packageValue;
					request.nonceStr = payPara.noncestr;
					request.timeStamp = payPara.timestamp;
					request.sign = payPara.sign;
					// The PayReq fields are copied one to one from the server's WXPayPara.
					api.sendReq(request);
				}

			}
		});

	}

	/**
	 * 清除选中的金额按钮，期间标识位为false，金额RadioGroup的监听不做处理
	 */
	private void clearCheckedButton() {
		// fromUser stays false only for the length of this call. setChecked invokes the group's
		// listener synchronously, so that listener sees false and ignores the change.
		fromUser = false;
		RadioButton rb = getSelectedButton(mRgNumberOfPay);
		if (rb != null && rb.isChecked()) {
			rb.setChecked(false);
		}
		fromUser = true;
	}

	/**
	 * 获得选择的RadioButton，未选择时返回null
	 */
	private RadioButton getSelectedButton(RadioGroup radioGroup) {
		// -1 is RadioGroup's value for no selection. The lookup uses the activity's findViewById,
		// so the checked id must belong to this layout.
		int checkId = radioGroup.getCheckedRadioButtonId();
		RadioButton rb = null;
		if (checkId != -1) {
			rb = (RadioButton) findViewById(checkId);
		}
		return rb;
	}

	@OnClick(R.id.rl_balance)
	public void balanceClick(View v) {
		// Opens the same screen as the title bar's right button but logs a different label.
		startActivity(new Intent(this, HistoricalAccountsActivity.class));
		CollectBILogUtil.collectMenuLog("Me_Finance_MenuClick", getString(R.string.balance));
	}

	@OnClick(R.id.rl_predict)
	public void predictClick(View v) {
		startActivity(new Intent(this, FreightExpectedActivity.class));
		CollectBILogUtil.collectMenuLog("Me_Finance_MenuClick", getString(R.string.title_freight_expected));
	}

	@OnClick(R.id.tv_finance_center_refund_instruction)
	protected void onRefundInstructionClick(View v) {
		// Shows a single-button dialog; confirm cancels it and the cancel callback does nothing.
		new DialogStyleBuilder(this).title(R.string.account_balance_refund_instruction)
				.content(R.string.account_balance_refund_instruction_content)
				.singleButton(R.string.confirm)
				.callback(new InfoDialog.DialogCallback() {
					@Override
					public void confirmCallback(InfoDialog dialog) {
						dialog.cancel();
					}

					@Override
					public void cancelCallback(InfoDialog dialog) {

					}
				}).buildAndShow();
	}
}
