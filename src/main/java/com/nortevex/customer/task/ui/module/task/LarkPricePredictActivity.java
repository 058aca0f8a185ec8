/*
 * Lets the user review and change a base dispatch price and shows the actual price worked out from
 * it. The caller passes a price bean, an insurance type and a sum insured through
 * startActivityWithPrice, and onCreate reads them back. The base field starts read-only and the
 * change handler makes it editable. Each edit schedules a delayed call to the task control, and
 * its success response fills the actual-price view. Confirming checks the value against the bean's
 * lower limit and a fixed maximum, then writes it into the bean held statically by
 * CreateTaskStepActivity and finishes with RESULT_OK.
 */
package com.nortevex.customer.task.ui.module.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.task.control.LineTaskControl;
import com.nortevex.customer.task.data.bean.create.LarkPriceBean;
import com.nortevex.customer.task.data.bean.create.PriceBean;

public class LarkPricePredictActivity extends BaseTitleActivity {

    /**
     * Upper bound checked in checkPrice; for example, an entry of 9000 is rejected with a toast
     * naming this value.
     */
    private static final int BASIC_PRICE_MAX = 8000;

    @Bind(R.id.et_lark_price_predict_base)
    protected EditText mBasePriceEt;

    @Bind(R.id.layout_lark_price_predict_detail)
    protected RelativeLayout mDetailLayout;

    @Bind(R.id.tv_lark_price_predict_price)
    protected TextView mActualPriceTv;

    @Bind(R.id.tv_lark_price_predict_desc)
    protected TextView mDescTv;

    @Bind(R.id.tv_lark_price_predict_actual)
    protected TextView mActualTv;


    private LarkPriceBean mLarkPrice;

    private LineTaskControl mControler;

    private static final String INSURANCE_TYPE = "insuranceType";

    private static final String SUM_INSURED = "sum_insured";

    private int mInsuranceType;

    private int mInsured;

    /**
     * The same extra keys are read back in initData. The price bean must not be null, because
     * initData dereferences it without a check.
     */
    public static void startActivityWithPrice(Activity context, int requestCode, LarkPriceBean price, int
            insuranceType, int sumInsured) {

        Intent intent = new Intent(context, LarkPricePredictActivity.class);
        intent.putExtra("data", price);
        intent.putExtra(INSURANCE_TYPE, insuranceType);
        intent.putExtra(SUM_INSURED, sumInsured);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lark_price_predict);
        // initData fills the base field before initEvent adds the text watcher, so the initial
        // value does not set off a price request.
        initTitle();
        initData();
        initEvent();
    }

    private void initTitle() {

        setTitle(R.string.price_config);
        setRightText(R.string.create_line_task_ok);
    }

    private void initData() {
        mControler = new LineTaskControl();
        mInsuranceType = getIntent().getIntExtra(INSURANCE_TYPE, 0);
        mInsured = getIntent().getIntExtra(SUM_INSURED, 0);
        mLarkPrice = (LarkPriceBean) getIntent().getSerializableExtra("data");
        // 基础
        int basePrice = mLarkPrice.getBasicPrice();
        mBasePriceEt.setText(String.valueOf(basePrice));
        // Without a full price, the actual-price and description views keep their layout text.
        if (mLarkPrice.getFullPrice() != null) {
            // 实际
            mActualPriceTv.setText(String.valueOf(mLarkPrice.getFullPrice().getPrice()));
            if (!mLarkPrice.getFullPrice().getDesc().isEmpty() && !"".equals(mLarkPrice.getFullPrice().getDesc())) {
                mDescTv.setText(getString(R.string.format_desc, mLarkPrice.getFullPrice().getDesc()));
            }
        }

        // 是否进行过奖励代付设置
        if (CreateTaskStepActivity.mCreateLineTaskBean.is_have_bonus != 0) {
            mActualTv.setText(R.string.actual_price_once_min);
        }
    }


    private void initEvent() {

        // TYPE_NULL keeps the soft keyboard from editing the field until onChangeClick switches it
        // to numeric input.
        mBasePriceEt.setInputType(InputType.TYPE_NULL);
        mBasePriceEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // 基础价格不为空.获取实际价格
                if (!s.toString().isEmpty() && !"".equals(s.toString())) {
                    // Each text change posts its own one-second delayed run on a new Handler.
                    // Three quick keystrokes give three runs, and each one reads whatever text the
                    // field holds when it fires.
                    new Handler().postDelayed(mGetActualPriceThread, 1000);
                }
            }

        });
    }

    @Override
    protected void onClickRight(View v) {

        if (checkPrice()) {

            // No price is put in the result intent. The caller reads the new base price from the
            // shared task bean instead.
            int basePrice = Integer.valueOf(mBasePriceEt.getText().toString());
            CreateTaskStepActivity.mCreateLineTaskBean.setDispatchBasicPrice(basePrice);
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        CollectBILogUtil.collectActionLog("Back_ConfirmPrice");
    }

    @OnClick(R.id.tv_lark_price_predict_detail)
    protected void onDetailClick(View view) {
        // The detail screen opens only when both the detail and the full price are present;
        // otherwise the tap does nothing.
        if (mLarkPrice.getDetailPrice() != null && mLarkPrice.getFullPrice() != null) {
            LarkPriceDetailActivity.startDetailActivity(this, mLarkPrice);
            CollectBILogUtil.collectActionLog("Price_Detail");
        }

    }

    @OnClick(R.id.tv_lark_price_predict_change)
    protected void onChangeClick(View view) {

        // Hides the detail panel, then makes the base field editable, focuses it and opens the
        // keyboard on it.
        mDetailLayout.setVisibility(View.GONE);
        mBasePriceEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        mBasePriceEt.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(getCurrentFocus(), 0);
        mBasePriceEt.setGravity(Gravity.CENTER);

        CollectBILogUtil.collectActionLog("Change_Price");
    }

    /**
     * Returns true only for a non-empty value between the bean's lower limit and BASIC_PRICE_MAX,
     * both inclusive. For example, with a lower limit of 100, an entry of 50 shows the minimum
     * toast, 9000 shows the maximum toast and 5000 passes.
     */
    private boolean checkPrice() {

        String price = mBasePriceEt.getText().toString();
        boolean isOk = false;
        if (!price.isEmpty() && !"".equals(price)) {

            int basePrice = Integer.valueOf(mBasePriceEt.getText().toString());
            if (basePrice < mLarkPrice.getLowerLimitPrice()) {
                UIUtil.showToast(R.string.lark_price_min);
            } else if (basePrice > BASIC_PRICE_MAX) {
                UIUtil.showToast(getString(R.string.lark_price_max, BASIC_PRICE_MAX));
            } else {
                isOk = true;
            }
        } else {
            UIUtil.showToast(R.string.lark_price_cannot_null);

        }
        return isOk;
    }

    /**
     * 获取计算价格
     */
    private Runnable mGetActualPriceThread = new Runnable() {

        @Override
        public void run() {

            String price = mBasePriceEt.getText().toString();
            if (!price.isEmpty() && !"".equals(price)) {

                int basePrice = Integer.valueOf(price);
                getActurePrice(basePrice);
            }
        }
    };

    private void getActurePrice(int basePrice) {

        // The warehouse id and temperature-control flag come from the shared task bean, while the
        // insurance values come from the intent extras.
        int wareId = CreateTaskStepActivity.mCreateLineTaskBean.warehouse_id;
        int hasTempDispreq = CreateTaskStepActivity.mCreateLineTaskBean.have_temp_ctrl;

        mControler.calculateDispatchPrice(wareId, mInsuranceType, mInsured,
                hasTempDispreq, basePrice, new NetListener<PriceBean>() {

                    @Override
                    protected void onControlResponseOk(ResponseData<PriceBean> object) {
                        // Only a non-null success response with data updates the actual price. No
                        // failure callback is overridden here.
                        if (object != null && object.getData() != null) {
                            PriceBean price = object.getData();
                            mActualPriceTv.setText(String.valueOf(price.getPrice()));
                        }
                    }

                });
    }
}
