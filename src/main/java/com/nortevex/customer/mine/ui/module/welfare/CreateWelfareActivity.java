/*
 * Lets the user pay a welfare amount to a chosen driver: pick a driver, enter an amount and a
 * reason, confirm in a dialog, then send the request. Choosing a driver, either from
 * DriverSelectActivity or from an extra passed at launch, fetches that driver's config, which sets
 * the limit mMaxMoney and the hint under the driver field. The price watcher keeps mWelfareMoney
 * in step with the amount box and refreshes the tax hint, using the rate passed in at launch.
 * onSubmitClick checks the driver, amount, reason and limit before the confirm dialog, and a
 * successful request resets the form.
 */
package com.nortevex.customer.mine.ui.module.welfare;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.baseutils.views.InfoDialog;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.data.bean.DriverOnduty;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.driver.data.bean.DriverInfo;
import com.nortevex.customer.mine.control.WelfareControl;
import com.nortevex.customer.mine.data.bean.welfare.WelfareDriverConfigBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class CreateWelfareActivity extends BaseTitleActivity {

    @Bind(R.id.et_create_welfare_driver)
    protected EditText mDriverEt;

    @Bind(R.id.tv_create_welfare_driver_hint)
    protected TextView mDriverHintTv;

    @Bind(R.id.iv_create_welfare_price_info)
    protected ImageView mPriceInfoIv;

    @Bind(R.id.et_create_welfare_price)
    protected EditText mPriceEt;

    @Bind(R.id.tv_create_welfare_price_hint)
    protected TextView mPriceHintTv;

    @Bind(R.id.et_create_welfare_reason)
    protected EditText mReasonEt;

    private static final int RC_CHOOSE_DRIVER = 1;

    private WelfareControl mControl;
    private WelfareDriverConfigBean mWelfareConfig;

    /**
     * mMaxMoney stays 0 until a driver config arrives, and mTaxRate comes from the launch extra
     * "data". mWelfareMoney holds the parsed amount, or 0 when the box is empty or cannot be
     * parsed.
     */
    private double mMaxMoney;
    private double mTaxRate;
    private double mWelfareMoney;

    protected TextWatcher mPriceWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Keeps the cursor at the end of the text, including after the truncation below.
            mPriceEt.setSelection(s.length());
            if (s.toString().contains(".")) {
                int index = s.toString().indexOf(".");
                // Allows at most two digits after the point. For "12.345", index is 2 and the
                // length is 6; 6 - 2 = 4 > 3, so the text becomes "12.34". The setText call fires
                // the watcher again with the shorter text, which passes this check.
                if (s.length() - index > 3) {
                    mPriceEt.setText(s.subSequence(0, index + 3));
                    UIUtil.showToast(R.string.input_number_decimal_max_two);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void afterTextChanged(Editable s) {
            double money = 0;
            if (s != null && !s.toString().isEmpty()) {
                try {
                    // A lone "." or any other text Double cannot parse counts as 0, which submit
                    // then rejects as an invalid amount.
                    money = Double.valueOf(s.toString());
                } catch (NumberFormatException e) {
                    money = 0;
                }
            }
            mWelfareMoney = money;
            initPriceHint();
        }
    };

    @OnClick(R.id.btn_create_welfare_submit)
    protected void onSubmitClick(View view) {
        // The checks run in this order and stop at the first failure, each with its own toast. The
        // config is null while a driver's config request is pending or after it returned no data.
        if (mWelfareConfig == null || mWelfareConfig.getDriverInfo().did == null
                || mWelfareConfig.getDriverInfo().did.isEmpty()) {
            UIUtil.showToast(R.string.choose_driver);
            return;
        }
        if (mPriceEt.getText() == null || mPriceEt.getText().toString().isEmpty()) {
            UIUtil.showToast(R.string.input_hand_out_price);
            return;
        }
        if (mReasonEt.getText() == null || mReasonEt.getText().toString().isEmpty()) {
            UIUtil.showToast(R.string.input_hand_out_reason);
            return;
        }
        // Uses the amount the watcher parsed, not a fresh read of the box. Example: with a limit
        // of 200, 200 passes and 200.01 shows the limit message.
        if (mWelfareMoney <= 0) {
            UIUtil.showToast(R.string.input_valid_hand_out_price);
        } else if (mWelfareMoney > mMaxMoney) {
            UIUtil.showToast(getString(R.string.choose_driver_hint,
                    new DecimalFormat("#.##").format(mMaxMoney)));
        } else {
            CollectBILogUtil.collectActionLog("Me_DriverWelfare_Submit");
            showCreateWelfareDialog();
        }

    }

    @OnClick(R.id.et_create_welfare_driver)
    protected void onDriverClick(View view) {
        startActivityForResult(new Intent(this, DriverSelectActivity.class), RC_CHOOSE_DRIVER);
    }

    @OnClick(R.id.iv_create_welfare_price_info)
    protected void onPriceInfoClick(View view) {
        showPriceInfoDialog();
        CollectBILogUtil.collectActionLog("Me_DriverWelfare_Annotation");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RC_CHOOSE_DRIVER:
                    initDriverInfo(data);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_welfare);
        mControl = new WelfareControl();
        initViews();
        initDatas();
    }

    private void initViews() {
        initTitle();
        mPriceEt.addTextChangedListener(mPriceWatcher);
        mPriceEt.setGravity(Gravity.RIGHT);
    }

    private void initTitle() {
        setTitle(R.string.create_driver_welfare);
        setRightText(R.string.history_record);
    }

    private void initDatas() {
        // A rate of 0, which is also what a missing extra gives, hides the tax hint, and
        // initPriceHint then never updates it.
        mTaxRate = getIntent().getDoubleExtra("data", 0);
        if (mTaxRate == 0) {
            mPriceHintTv.setVisibility(View.GONE);
        }
        mWelfareMoney = 0;
        initPriceHint();
        // A driver passed at launch under "data_other" is handled as if just chosen, so its config
        // is requested at once.
        if (getIntent().getSerializableExtra("data_other") != null) {
            initDriverInfo(getIntent());
        }
    }

    @Override
    protected void onClickRight(View view) {
        super.onClickRight(view);
        startActivity(new Intent(this, WelfareListActivity.class));
        CollectBILogUtil.collectActionLog("Me_DriverWelfare_HistoryRecord");
    }

    @Override
    protected void onClickLeft(View view) {
        super.onClickLeft(view);
        UIUtil.hideSoftInput(this, getCurrentFocus());
    }

    private void initPriceHint() {
        if (mTaxRate != 0) {
            double price = mWelfareMoney;
            // Tax is the rate times the amount, rounded half up to cents. Rate 0.06 and amount 100
            // give 6, so the hint shows total 106, amount 100 and tax 6, since "#.##" drops
            // trailing zeros. The total string is also passed to UIUtil.styleTaskList with the
            // full text.
            double taxMoney = new BigDecimal(mTaxRate * price).setScale(2,
                    BigDecimal.ROUND_HALF_UP).doubleValue();
            String text = getString(R.string.hand_out_price_hint,
                    new DecimalFormat("#.##").format(price + taxMoney),
                    new DecimalFormat("#.##").format(price),
                    new DecimalFormat("#.##").format(taxMoney));
            mPriceHintTv.setText(UIUtil.styleTaskList(text,
                    new String[] { new DecimalFormat("#.##").format(price + taxMoney) }));
        }
    }

    private void initDriverInfo(Intent intent) {
        // The extra must hold a DriverOnduty. Its name and mobile fill the field, and its did is
        // used for the config request.
        DriverOnduty info = (DriverOnduty) (intent.getSerializableExtra("data_other"));
        String text = getString(R.string.item_driver_info, info.name, info.mobile, "");
        mDriverEt.setText(text);
        // The payout limits come from the driver's config, fetched here. Until it arrives,
        // mWelfareConfig stays cleared, so submit asks for a driver.
        mWelfareConfig = null;
        requestDriverConfig(info.did);
    }

    private void initDriverConfigInfo() {
        // The limit is the smaller of the two remaining balances: customer 500 and driver 200 give
        // 200. The driver hint and the info icon only become visible here, once a config exists.
        mMaxMoney = Math.min(mWelfareConfig.getSurplusCustomerMoney(), mWelfareConfig.getSurplusDriverMoney());
        mDriverHintTv.setVisibility(View.VISIBLE);
        mPriceInfoIv.setVisibility(View.VISIBLE);
        String text = getString(R.string.choose_driver_hint,
                new DecimalFormat("#.##").format(mMaxMoney));
        mDriverHintTv.setText(UIUtil.styleTaskList(text,
                new String[] { new DecimalFormat("#.##").format(mMaxMoney) }));
    }

    private void resetActivity() {
        // Clearing the price box also runs the watcher, which sets mWelfareMoney to 0 and
        // refreshes the tax hint on its own.
        mDriverHintTv.setVisibility(View.GONE);
        mPriceInfoIv.setVisibility(View.GONE);
        mDriverEt.setText(new String());
        mPriceEt.setText(new String());
        mReasonEt.setText(new String());
        mWelfareMoney = 0;
        mWelfareConfig = new WelfareDriverConfigBean();
        initPriceHint();
    }

    private void showPriceInfoDialog() {
        // Without a config there are no figures to show, so tapping the icon does nothing. The
        // dialog lists the driver's monthly quota, used and remaining amounts, then the same three
        // for the customer.
        if (mWelfareConfig != null) {
            String info = getString(R.string.welfare_price_info, new DecimalFormat("#.##")
                    .format(mWelfareConfig.getMonthlyQuotaMoneyPerDriver()), new DecimalFormat("#.##")
                    .format(mWelfareConfig.getDriverMoney()), new DecimalFormat("#.##")
                    .format(mWelfareConfig.getSurplusDriverMoney()), new DecimalFormat("#.##")
                    .format(mWelfareConfig.getMonthlyQuotaMoney()), new DecimalFormat("#.##")
                    .format(mWelfareConfig.getCustomerMoney()), new DecimalFormat("#.##")
                    .format(mWelfareConfig.getSurplusCustomerMoney()));
            new DialogStyleBuilder(this).content(info).singleButton(R.string.know).buildAndShow();
        }
    }

    private void showCreateWelfareDialog() {
        // This is only reached from onSubmitClick after the driver check has passed, so the config
        // and its driver info are present.
        DriverInfo config = mWelfareConfig.getDriverInfo();
        String info = getString(R.string.create_welfare_dialog_info, config.name, config.mobile, config.car_num,
                new DecimalFormat("#.##").format(mWelfareMoney));
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_welfare_create, null);
        ((TextView) view.findViewById(R.id.tv_create_welfare_info)).setText(info);
        new DialogStyleBuilder(this, view).callback(new InfoDialog.DialogCallback() {

            @Override
            public void confirmCallback(InfoDialog dialog) {
                // The request is sent only on confirm, and each button logs which one was pressed.
                createWelfare();
                CollectBILogUtil.collectSubmitCreateDriverWelfare(getString(R.string.confirm));
            }

            @Override
            public void cancelCallback(InfoDialog dialog) {
                CollectBILogUtil.collectSubmitCreateDriverWelfare(getString(R.string.cancel));
            }
        }).buildAndShow();
    }

    private void requestDriverConfig(int driverId) {
        mControl.getConfig(driverId, new NetListener<WelfareDriverConfigBean>(this) {
            @Override
            protected void onControlResponseOk(ResponseData<WelfareDriverConfigBean> response) {
                // A response without data leaves the config null, so submit keeps asking for a
                // driver.
                if (response != null && response.getData() != null) {
                    mWelfareConfig = response.getData();
                    initDriverConfigInfo();
                }
            }
        });
    }

    private void createWelfare() {
        // The driver id is held as a string and converted to an Integer for the request. The
        // amount sent is mWelfareMoney as parsed by the watcher.
        mControl.createWelfare(Integer.valueOf(mWelfareConfig.getDriverInfo().did), mWelfareMoney, mReasonEt
                .getText().toString(), new NetListener<BaseBean>(this) {
            @Override
            protected void onControlResponseOk(ResponseData<BaseBean> response) {
                UIUtil.showToast(R.string.create_driver_welfare_success);
                // After a successful payout the form is cleared so another one can be entered.
                resetActivity();
            }
        });
    }
}
