/*
 * Date-range selector for operating data with week, month and custom modes chosen through a
 * RadioGroup. Picking week or month hides the date views, fills them with a preset range ending
 * yesterday and notifies the DateChangeListener; picking custom only reveals the two date views.
 * Tapping either date view opens a DatePickerDialog bounded by a fixed earliest day and yesterday
 * by server time. The chosen day passes through setStartDate or setEndDate, which reject an
 * inverted or over-one-year range with a toast. The range lives as text in the two TextViews and
 * is read back for each check.
 */
package com.nortevex.customer.mine.ui.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortevex.customer.R;
import com.nortevex.customer.base.utils.TimeDateUtil;
import com.nortevex.customer.base.utils.UIUtil;

import java.util.Calendar;
import java.util.Locale;

/**
 * 运营数据日期控件
 *
 */
public class OpDataDateView extends RelativeLayout {

    // 周=7天
    private static final int DAYS_WEEK = 7;

    // 月=30天
    private static final int DAYS_MONTH = 30;

    @Bind(R.id.rg_date)
    protected RadioGroup mDateRg;

    @Bind(R.id.rb_week)
    protected RadioButton mWeekRb;

    @Bind(R.id.rb_month)
    protected RadioButton mMonthRb;

    @Bind(R.id.rb_custom)
    protected RadioButton mCustomRb;

    @Bind(R.id.tv_start_date)
    protected TextView mStartTv;

    @Bind(R.id.tv_end_date)
    protected TextView mEndTv;

    private DateChangeListener mDateChangeListener;

    /**
     * RadioGroup calls this only when the checked button changes, so selecting the mode that is
     * already checked does not recompute the range.
     */
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            switch (checkedId) {
                case R.id.rb_week:
                    OpDataDateView.this.checkedWeek();
                    break;
                case R.id.rb_month:
                    OpDataDateView.this.checkedMonth();
                    break;
                case R.id.rb_custom:
                    OpDataDateView.this.checkedCustom();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Inflation must come before ButterKnife.bind, and binding before initView, which uses
     * mDateRg.
     */
    public OpDataDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_opdata_date, this);
        ButterKnife.bind(this);
        initView();
    }

    public OpDataDateView(Context context) {
        this(context, null);
    }

    public OpDataDateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        mDateRg.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }

    @OnClick({R.id.tv_start_date, R.id.tv_end_date})
    protected void onClickDateView(View view) {
        // The clicked view's id decides whether the picked day becomes the start or the end.
        showDatePickDialog(view.getId());
    }

    /**
     * 弹出日历对话框
     *
     * @param id 开始时间或结束时间标识
     */
    private void showDatePickDialog(@IdRes final int id) {
        //获取服务器当前时间
        final Calendar calendar = Calendar.getInstance(Locale.CHINA);

        // 2015-01-01 至 当前日期前一天
        calendar.setTimeInMillis(TimeDateUtil.getServerTimeByDiff());
        // Stepping back one day makes yesterday, by server time, both the dialog's initial
        // selection and its latest allowed day.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        // Captured now because the same calendar is overwritten below for the minimum date.
        final long endDateMillis = calendar.getTimeInMillis();

        // 创建日期对话框
        final DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, so the month is shifted by one before
                // formatting; isOverOneYear parses these strings as yyyy-MM-dd, so the format must
                // match that pattern.
                String date = TimeDateUtil.getFormatDate(year, monthOfYear + 1, dayOfMonth);
                switch (id) {
                    case R.id.tv_start_date:
                        setStartDate(date);
                        break;
                    case R.id.tv_end_date:
                        setEndDate(date);
                        break;
                    default:
                        break;
                }
            }
            // 设置初始日期
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // 设置最小日期
        DatePicker datePicker = dialog.getDatePicker();
        // The initial date was already handed to the dialog, so reusing the calendar here affects
        // only the minimum.
        calendar.set(2015, 0, 1);
        datePicker.setMinDate(calendar.getTimeInMillis());
        // 设置最大日期 => 当前日期前一天
        datePicker.setMaxDate(endDateMillis);
        dialog.show();
    }

    private void setStartDate(final String startDate) {
        // The current end is read back from its TextView, which holds the only copy of the range.
        String endDate = mEndTv.getText().toString();
        // 结束日期未选 允许操作
        if (TextUtils.isEmpty(endDate)) {
            // With no end yet, the start is stored without notifying the listener, because only
            // half the range exists.
            mStartTv.setText(startDate);
        } else { // 结束日期不为空
            // An end before the new start is rejected with a toast and the old start kept.
            if (TimeDateUtil.isBeforeDate(endDate, startDate)) {//如果endDate小于startDate
                // 弹出Toast提示:开始时间晚于结束时间
                UIUtil.showToast(R.string.msg_start_after_end);
            } else {
                // 判断时间段是否大于1年
                boolean overOneYear = isOverOneYear(startDate, endDate);
                // 不大于1年 允许操作
                if (!overOneYear) {
                    mStartTv.setText(startDate);
                    if (mDateChangeListener != null) {
                        // The listener receives the new start together with the existing end.
                        mDateChangeListener.onDateChanged(startDate, endDate);
                    }
                } else {
                    // Toast提示:时间跨度大于1年 修改操作无效
                    UIUtil.showToast(R.string.msg_date_over_one_year);
                }
            }
        }
    }

    private void setEndDate(final String endDate) {
        String startDate = mStartTv.getText().toString();
        // 开始日期未选 允许操作
        if (TextUtils.isEmpty(startDate)) {
            // Mirrors setStartDate: with no start yet, the end is stored without a callback.
            mEndTv.setText(endDate);
        } else { // 开始日期不为空
            // A start after the new end is rejected with a toast and the old end kept.
            if (TimeDateUtil.isAfterDate(startDate, endDate)) {//如果startDate大于endDate
                // 弹出Toast提示:结束时间早于起始时间 ，请重新设置
                UIUtil.showToast(R.string.msg_end_before_start);
            } else {
                // 判断时间段是否大于1年
                boolean overOneYear = isOverOneYear(startDate, endDate);
                // 不大于1年 允许操作
                if (!overOneYear) {
                    mEndTv.setText(endDate);
                    if (mDateChangeListener != null) {
                        // The listener receives the existing start together with the new end.
                        mDateChangeListener.onDateChanged(startDate, endDate);
                    }
                } else {
                    // Toast提示:时间跨度大于1年 修改操作无效
                    UIUtil.showToast(R.string.msg_date_over_one_year);
                }
            }
        }
    }

    /**
     * Moves the start one calendar year forward and returns true when the end falls after that
     * day; for a start on the 5th of a month, the limit is the 5th of the same month a year later.
     */
    private boolean isOverOneYear(String startDate, String endDate) {
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        cal.setTime(TimeDateUtil.string2Date(startDate, "yyyy-MM-dd"));
        cal.add(Calendar.YEAR, 1);// 起始日期+1年
        long endDateMills = cal.getTimeInMillis();
        return TimeDateUtil.isAfterDate(endDate, TimeDateUtil.getTimeToDate(endDateMills));
    }

    private void showCustomDate() {
        if (mStartTv.getVisibility() != VISIBLE) {
            mStartTv.setVisibility(VISIBLE);
        }
        if (mEndTv.getVisibility() != VISIBLE) {
            mEndTv.setVisibility(VISIBLE);
        }
    }

    private void hideCustomDate() {
        if (mStartTv.getVisibility() != GONE) {
            mStartTv.setVisibility(GONE);
        }
        if (mEndTv.getVisibility() != GONE) {
            mEndTv.setVisibility(GONE);
        }
    }

    public void setDateChangeListener(DateChangeListener dateChangeListener) {
        this.mDateChangeListener = dateChangeListener;
    }

    /**
     * Start is today minus DAYS_WEEK and end is yesterday, covering seven whole days: today the
     * 10th gives the 3rd to the 9th. Today comes from TimeDateUtil.todayFormat, not the server
     * time the picker uses.
     */
    private void checkedWeek() {
        hideCustomDate();
        String todayFormat = TimeDateUtil.todayFormat();
        String startDate = TimeDateUtil.addDay(todayFormat, -DAYS_WEEK);
        String endDate = TimeDateUtil.addDay(todayFormat, -1);
        mStartTv.setText(startDate);
        mEndTv.setText(endDate);
        if (mDateChangeListener != null) {
            mDateChangeListener.onDateChanged(startDate, endDate);
        }
    }

    /**
     * Same shape with DAYS_MONTH: today minus 30 days through yesterday, thirty whole days.
     */
    private void checkedMonth() {
        hideCustomDate();
        String todayFormat = TimeDateUtil.todayFormat();
        String startDate = TimeDateUtil.addDay(todayFormat, -DAYS_MONTH);
        String endDate = TimeDateUtil.addDay(todayFormat, -1);
        mStartTv.setText(startDate);
        mEndTv.setText(endDate);
        if (mDateChangeListener != null) {
            mDateChangeListener.onDateChanged(startDate, endDate);
        }
    }

    /**
     * Custom mode keeps whatever dates the views already show and notifies nobody; a range is
     * reported only once a valid date is picked.
     */
    private void checkedCustom() {
        showCustomDate();
    }

    /**
     * setChecked fires the group listener only if the button was not already checked, so calling
     * checkWeek twice computes the range once.
     */
    public void checkWeek() {
        mWeekRb.setChecked(true);
    }

    public void checkMonth() {
        mMonthRb.setChecked(true);
    }

    public void checkCustom() {
        mCustomRb.setChecked(true);
    }

    /**
     * Receives the start and end strings when a preset mode is chosen or a valid date is picked
     * with the other end already set.
     */
    public interface DateChangeListener {
        void onDateChanged(String startDate, String endDate);
    }

}
