/*
 * Lets the user enter a minimum and a maximum for one task criterion, checks them on back and
 * stores them into the line-task bean shared through CreateTaskStepActivity. onCreate lays out and
 * binds the views. initData then reads a MilleageBean, a mileage cap and a notification flag from
 * the launching Intent and fills the two boxes. mData.type, from 1 to 6, picks the labels, the
 * input type, the error toasts and the bean fields that setData writes. onBackPressed finishes
 * with RESULT_OK only when back() accepts the input, and the values travel through the shared bean
 * rather than a result Intent.
 */
package com.nortevex.customer.ui.activity.task;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.createtask.CreateLineTaskBean;
import com.nortevex.customer.bean.createtask.MilleageBean;
import com.nortevex.customer.ui.activity.BaseTitleActivity;
import com.nortevex.customer.ui.activity.TitleBar;
import util.StringUtils;
import util.ViewUtils;

public class TaskAllMileageAndCount extends BaseTitleActivity {

    @Bind(R.id.tv_show_min)
    TextView mShowMin;

    @Bind(R.id.tv_show_max)
    TextView mShowMax;

    @Bind(R.id.et_min)
    EditText mEtMin;

    @Bind(R.id.et_max)
    EditText mEtMax;

    @Bind(R.id.tv_notification)
    TextView mTvNotification;

    /**
     * Comes from the "data" extra; initData dereferences it and its min and max strings without
     * null checks, so the caller must supply all three.
     */
    private MilleageBean mData;

    /**
     * Label pairs from a string array: type t uses indices 2(t-1) and 2t-1, so type 3 shows
     * entries 4 and 5, and type 6 needs the array to hold at least 12 entries.
     */
    String[] mShows;
    /**
     * Reference to the static bean, taken when this instance is built; setData writes into that
     * object, so a later reassignment of the static field is not seen here.
     */
    private CreateLineTaskBean mCreateLineTaskBean = CreateTaskStepActivity.mCreateLineTaskBean;
    /**
     * Single-trip mileage limit, 350 when the extra is absent; back() doubles it when is_back is
     * 1.
     */
    private int millageMax;

    protected void initView() {
        setContentView(R.layout.task_allmileageandcount);
        // Binding must come after setContentView and before initData, which touches every bound
        // field.
        ButterKnife.bind(this);
        mShows = getResources().getStringArray(R.array.mileageandcount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // initView goes first because initData writes into the views it binds and reads mShows.
        initData();
    }

    protected void initData() {
        mData = (MilleageBean) getIntent().getSerializableExtra("data");
        millageMax = getIntent().getIntExtra("data_mileage_max", 350);
        boolean millage = getIntent().getBooleanExtra("data_mileage", false);
        mTvNotification.setVisibility(millage ? View.VISIBLE : View.GONE);
        mEtMin.setText(mData.min);
        mEtMax.setText(mData.max);
        showInput(mEtMin);
        mEtMin.setSelection(mData.min.length());
        mEtMax.setSelection(mData.max.length());
        // type：1 配送点个数，2 里程，3 体积，4 重量，5 件数，6 预期单趟价格
        switch (mData.type) {
            case 1:
                mShowMin.setText(mShows[0]);
                mShowMax.setText(mShows[1]);
                break;
            case 2:
                mShowMin.setText(mShows[2]);
                mShowMax.setText(mShows[3]);
                break;
            case 3:
                mShowMin.setText(mShows[4]);
                mShowMax.setText(mShows[5]);
                // Only types 3 and 4 accept decimals; the other types keep the layout's input type
                // and are parsed as integers in setData.
                mEtMin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                mEtMax.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case 4:
                mShowMin.setText(mShows[6]);
                mShowMax.setText(mShows[7]);
                mEtMin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                mEtMax.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case 5:
                mShowMin.setText(mShows[8]);
                mShowMax.setText(mShows[9]);
                break;
            case 6:
                mShowMin.setText(mShows[10]);
                mShowMax.setText(mShows[11]);
                break;
            default:
                break;
        }

    }

    @Override
    protected void customizeTitle(TitleBar mTitleBar) {
        mTvTitle.setText(mData.title);
        mBack.setOnClickListener(new CityCallback(this));
    }

    @Override
    public void onBackPressed() {
        // When back() returns false, it has usually shown a toast and the activity stays open; no
        // data Intent is set, since the values already sit in the shared bean.
        if (back()) {
            setResult(RESULT_OK);
            super.onBackPressed();
        }
    }

    /**
     * Returns true only after setData has stored a range. The checks run in order: both boxes
     * blank, min blank, max blank, parse, min above max, a zero bound, then the mileage cap. The
     * first check that fails rejects the input.
     */
    final boolean back() {
        boolean result = true;
        if (StringUtils.isEmpty(mEtMin.getText().toString().trim())
                && StringUtils.isEmpty(mEtMax.getText().toString().trim())) {
            // Two blank boxes are accepted and store "0" for both bounds, which both
            // Integer.valueOf and Float.valueOf in setData can parse.
            setData(mData.type, "0", "0");
        } else if (StringUtils.isEmpty(mEtMin.getText().toString().trim())) {
            switch (mData.type) {
                case 1:
                    ViewUtils.showToast("请填写最小配送个数");
                    break;
                case 2:
                    ViewUtils.showToast("请填写最小里程");
                    break;
                case 3:
                    ViewUtils.showToast("请填写货物最小体积");
                    break;
                case 4:
                    ViewUtils.showToast("请填写货物最小重量");
                    break;
                case 5:
                    ViewUtils.showToast("请填写货物最小件数");
                    break;
                case 6:
                    ViewUtils.showToast("请填写预期单趟价格最小值");
                    break;
                default:
                    break;
            }
            result = false;
        } else if (StringUtils.isEmpty(mEtMax.getText().toString().trim())) {
            switch (mData.type) {
                case 1:
                    ViewUtils.showToast("请填写最大配送个数");
                    break;
                case 2:
                    ViewUtils.showToast("请填写最大里程");
                    break;
                case 3:
                    ViewUtils.showToast("请填写货物最大体积");
                    break;
                case 4:
                    ViewUtils.showToast("请填写货物最大重量");
                    break;
                case 5:
                    ViewUtils.showToast("请填写货物最大件数");
                    break;
                case 6:
                    ViewUtils.showToast("请填写预期单趟价格最大值");
                    break;
                default:
                    break;
            }
            result = false;
        } else {
            float min;
            float max;
            try {
                min = Float.valueOf(mEtMin.getText().toString().trim());
                max = Float.valueOf(mEtMax.getText().toString().trim());
            } catch (Exception e) {
                ViewUtils.showToast("填写的格式不正确");
                return false;
            }

            // For example, min 5 and max 3 is refused; equal bounds such as 3 and 3 pass this
            // check.
            if (min > max) {
                switch (mData.type) {
                    case 1:
                        ViewUtils.showToast("配送点个数最小值不能大于最大值");
                        break;
                    case 2:
                        ViewUtils.showToast("配送总里程最小值不能大于最大值");
                        break;
                    case 3:
                        ViewUtils.showToast("货物体积最小值不能大于最大值");
                        break;
                    case 4:
                        ViewUtils.showToast("货物重量最小值不能大于最大值");
                        break;
                    case 5:
                        ViewUtils.showToast("最大货物件数应大于最小货物件数");
                        break;
                    case 6:
                        ViewUtils.showToast("预期单趟价格最大值应大于预期单趟价格最小值");
                        break;
                }
                result = false;
            } else if (min == 0 || max == 0) {
                ViewUtils.showToast("请填写大于0的数字");
                result = false;
            } else {
                // Only mileage is capped, and only on max. With the default 350, an is_back of 0
                // allows up to 350 and an is_back of 1 allows up to 700, while the toast always
                // quotes 350. Other is_back values are not capped.
                if (mData.type == 2) {
                    if (mCreateLineTaskBean.is_back == 0) {
                        if (max > millageMax) {
                            ViewUtils.showToast("配送总里程，单程不能超过" + millageMax + "公里");
                            return false;
                        }
                    } else if (mCreateLineTaskBean.is_back == 1) {
                        if (max > millageMax * 2) {
                            ViewUtils.showToast("配送总里程，单程不能超过" + millageMax + "公里");
                            return false;
                        }
                    }
                }
                // The trimmed texts, not the parsed floats, are passed on so that setData can
                // parse each type as an int or a float.
                setData(mData.type, mEtMin.getText().toString().trim(), mEtMax
                        .getText().toString().trim());
            }
        }


        return result;
    }

    /**
     * Requests the soft keyboard for the given view through the input method service, with no
     * flags.
     */
    private void showInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService
                (Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    /**
     * Writes a range into the shared bean for the given type. Types 1, 2, 5 and 6 are stored as
     * Integer and types 3 and 4 as Float, and an unknown type stores nothing.
     */
    private void setData(int type, String min, String max) {
        switch (type) {
            case 1:
                mCreateLineTaskBean.distribution_point_min = Integer.valueOf(min);
                mCreateLineTaskBean.distribution_point_max = Integer.valueOf(max);
                break;
            case 2:
                mCreateLineTaskBean.distance_max = Integer.valueOf(max);
                mCreateLineTaskBean.distance_min = Integer.valueOf(min);
                break;
            case 3:
                mCreateLineTaskBean.cargo_volume_max = Float.valueOf(max);
                mCreateLineTaskBean.cargo_volume_min = Float.valueOf(min);
                break;
            case 4:
                mCreateLineTaskBean.cargo_weight_max = Float.valueOf(max);
                mCreateLineTaskBean.cargo_weight_min = Float.valueOf(min);
                break;
            case 5:
                mCreateLineTaskBean.cargo_number_max = Integer.valueOf(max);
                mCreateLineTaskBean.cargo_number_min = Integer.valueOf(min);
                break;
            case 6:
                mCreateLineTaskBean.expected_price_max_display = Integer.valueOf(max);
                mCreateLineTaskBean.expected_price_min_display = Integer.valueOf(min);
                break;
            default:
                break;
        }
    }
}
