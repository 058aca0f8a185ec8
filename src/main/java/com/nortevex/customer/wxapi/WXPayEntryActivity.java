/*
 * Shows the WeChat payment result screen and decides where each of its two buttons leads. onCreate
 * reads the stored recharge amount and app id, creates the IWXAPI and passes it the launching
 * intent, and the SDK then reports back through onResp. onNewIntent does the same for an intent
 * delivered to an instance that already exists. onResp sets isSuccess and fills in the views, and
 * the click handlers later branch on that flag.
 */
package com.nortevex.customer.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.base.utils.StatisticsUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.main.ui.MainActivity;
import com.nortevex.customer.mine.ui.module.finance.HistoricalAccountsActivity;

/**
 * 微信支付回调类
 */
public class WXPayEntryActivity extends BaseTitleActivity implements IWXAPIEventHandler {

    @Bind(R.id.tv_pay_result)
    TextView mTvPayResult;

    @Bind(R.id.tv_balance_detail)
    TextView mTvBalanceDetail;

    @Bind(R.id.tv_button_1)
    TextView mTvButton1;

    @Bind(R.id.tv_button_2)
    TextView mTvButton2;

    // 微信SDK 消息接受
    private IWXAPI api;

    // 充值的钱
    private String payMoney;

    private String appId;

    // 是否支付成功
    private boolean isSuccess = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay_result);

        // Falls back to an empty string when no amount was stored, and onResp checks for that
        // case.
        payMoney = PreferenceUtil.getString("pay_money", "");

        appId = PreferenceUtil.getString("wx_appid", "");

        // api must exist before handleIntent, and onNewIntent relies on it being set here.
        api = WXAPIFactory.createWXAPI(this, appId);

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        // Replacing the stored intent makes later getIntent calls return this newest intent rather
        // than the first one.
        setIntent(intent);

        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {

        // 微信支付回调 (类型 5)
        if (resp.getType() == 5) {
            // An error code of 0 means success; any other code, cancelled or failed, takes the
            // failure branch.
            if (resp.errCode == 0) {
                isSuccess = true;

                // 设置成功图标
                mTvPayResult.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_success, 0, 0);

                // 恭喜你，支付成功
                mTvPayResult.setText(R.string.congratulations_pay_succ);

                mTvBalanceDetail.setVisibility(View.VISIBLE);

                // 充值金额
                String str = StringUtil.stringFormat(R.string.pay_amout_is, payMoney);

                // With no stored amount the formatted text is shown as it is, because there is no
                // amount to highlight.
                if (StringUtil.isEmpty(payMoney)) {
                    mTvBalanceDetail.setText(str);
                } else { // 字体颜色
                    // Colours every occurrence of the amount inside the sentence orange.
                    SpannableStringBuilder builder = UIUtil.drawAllStr(str,
                            payMoney,
                            UIUtil.getColor(R.color.text_status_orange));
                    mTvBalanceDetail.setText(builder);
                }

                // On success only one button remains, and it leads back to the main screen.
                mTvButton2.setVisibility(View.GONE);

                mTvButton1.setText(R.string.back_to_main);

            } else { // 支付失败
                isSuccess = false;

                // 设置失败图标
                mTvPayResult.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_fail, 0, 0);

                // 抱歉，支付失败了！
                mTvPayResult.setText(R.string.sorry_pay_fail);

                mTvBalanceDetail.setVisibility(View.GONE);

                // On failure both buttons are shown, one for the transaction history and one to
                // continue paying.
                mTvButton2.setVisibility(View.VISIBLE);

                // 查看交易记录
                mTvButton1.setText(R.string.look_pay_history);

                mTvButton2.setText(R.string.continue_to_pay);
            }

            // The title changes only for payment responses; other response types leave the screen
            // as it was.
            setTitle(isSuccess ? R.string.pay_succeed_title : R.string.pay_failed_title);
        }

        // Runs for every response type, not only payment responses.
        api.unregisterApp();
    }

    @OnClick(R.id.tv_button_1)
    public void btnLeftClick(View view) {
        // isSuccess starts false, so a tap before any payment response takes the history path.
        if (isSuccess) {
            // 微信支付成功
            StatisticsUtil.onEvent(this, "statistics_finance_wxpay_succeed");

            startActivity(new Intent(this, MainActivity.class));
        } else { // 跳转到交易记录
            Intent intent = new Intent(this, HistoricalAccountsActivity.class);
            intent.putExtra("EXT_DATA_ID", 2);
            startActivity(intent);
        }
        // Both paths close this screen, so Back from the next screen does not return to the
        // result.
        finish();
    }

    /**
     * This button is only visible after a failure; it closes the screen so the user can pay again.
     */
    @OnClick(R.id.tv_button_2)
    public void btnRightClick(View view) {
        // 继续充值
        finish();
    }
}
