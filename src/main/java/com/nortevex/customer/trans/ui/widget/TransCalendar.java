/*
 * A horizontally scrolling date strip: a RecyclerView driven by a CalendarAdapter, a header that
 * shows the chosen date, and a container that can be collapsed and expanded with a height
 * animation. Item clicks and the today view both update the header and are passed on to the
 * OnCalendarClickListener as Date values. The isAnim and isShow flags are shared by hideCalendar
 * and showCalendar, so only one animation runs at a time and each call only acts from the opposite
 * state.
 */
package com.nortevex.customer.trans.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortevex.customer.R;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.TimeDateUtil;
import com.nortevex.customer.trans.data.bean.TransCalendarDateBean;
import com.nortevex.customer.trans.ui.adapter.CalendarAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 运单日历
 */

public class TransCalendar extends LinearLayout implements CalendarAdapter.OnDateItemClickListener {

    public interface OnCalendarClickListener {
        void onCalendarClick(Date date);
    }

    @Bind(R.id.tv_trans_calendar_date)
    protected TextView tvDate;

    @Bind(R.id.layout_trans_calendar_parent)
    protected RelativeLayout layoutCalendar;

    @Bind(R.id.rv_trans_calendar)
    protected RecyclerView rvCalendar;

    private Context mContext;

    private View mView;

    private CalendarAdapter mAdapter;

    private LinearLayoutManager mRvManager;

    private OnCalendarClickListener mListener;

    /**
     * True while a show or hide animation runs; both animations check it and ignore calls until
     * the running one ends.
     */
    private boolean isAnim = false;

    /**
     * Whether the calendar is expanded or headed there; set at the start of an animation, not at
     * its end.
     */
    private boolean isShow = true;

    public TransCalendar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mView = LayoutInflater.from(context).inflate(R.layout.layout_trans_calendar, this);
        mContext = context;
        // Inflating with this as root returns this view, so binding mView fills the fields of this
        // widget; it must come before initView, which uses tvDate and rvCalendar.
        ButterKnife.bind(mView);
        initView();
    }

    public TransCalendar(Context context) {
        this(context, null);
    }

    public TransCalendar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化日历控件
     */
    private void initView() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added to show the usual month number.
        tvDate.setText(mContext.getString(R.string.format_year_month_day, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));

        mAdapter = new CalendarAdapter();
        mAdapter.setDateItemClickListener(this);

        rvCalendar.setAdapter(mAdapter);

        mRvManager = new LinearLayoutManager(mContext);
        mRvManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCalendar.setLayoutManager(mRvManager);
    }

    /**
     * 传入选中日期
     */
    public void setCurrentDate(String date) {
        int position = mAdapter.getPositionByDate(date);
        // Compares against the previously clicked position, read before the adapter is told the
        // new date; moving right scrolls five items past the target, clamped to the last item, so
        // the target shows with later dates after it, while moving left scrolls one item before
        // it. With the old click at 10 and the target at 20 in 30 items it scrolls to 25, and with
        // a target of 0 it scrolls to 0.
        if (mAdapter.getmClickedPosition() < position) {
            rvCalendar.smoothScrollToPosition(position + 5 < mAdapter.getItemCount()
                    ? position + 5 : mAdapter.getItemCount() - 1);
        } else {
            rvCalendar.smoothScrollToPosition(position > 0 ? position - 1 : position);
        }
        mAdapter.setCurrentDate(date);
        // Shows the date string as passed in, not the year-month-day format used elsewhere in this
        // class.
        tvDate.setText(date);
    }

    /**
     * 传入日期列表
     */
    public void setDateList(List<TransCalendarDateBean> fullDateList) {
        mAdapter.setDataList(fullDateList);
    }

    /**
     * 设置日历点击事件的监听
     */
    public void setCalendarClickListener(OnCalendarClickListener listener) {
        mListener = listener;
    }

    /**
     * 隐藏日历
     */
    public void hideCalendar() {
        // Acts only when expanded and not animating; isShow flips at once, so a show request
        // during the collapse is ignored and only accepted once isAnim clears.
        if (!isAnim && isShow) {
            isAnim = true;
            isShow = false;

            final ViewGroup.LayoutParams params = layoutCalendar.getLayoutParams();
            // Shrinks the container's height from the trans_calendar_height dimension to 0 over
            // 500 ms by rewriting its layout params on each frame.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(
                    mContext.getResources().getDimensionPixelSize(R.dimen.trans_calendar_height), 0);
            valueAnimator.setDuration(500);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    params.height = (Integer) animation.getAnimatedValue();
                    layoutCalendar.setLayoutParams(params);
                    // At the last value, 0, the animation lock clears and the container is set to
                    // GONE so it takes no space.
                    if ((Integer) animation.getAnimatedValue() == 0) {
                        isAnim = false;
                        layoutCalendar.setVisibility(View.GONE);
                    }
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * 显示日历
     */
    public void showCalendar() {
        if (!isAnim && !isShow) {
            isAnim = true;
            isShow = true;

            // Made visible before growing from height 0, since hideCalendar leaves it GONE.
            layoutCalendar.setVisibility(View.VISIBLE);
            final ViewGroup.LayoutParams params = layoutCalendar.getLayoutParams();
            final int height = mContext.getResources().getDimensionPixelSize(R.dimen.trans_calendar_height);
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, height);
            valueAnimator.setDuration(500);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    params.height = (Integer) animation.getAnimatedValue();
                    layoutCalendar.setLayoutParams(params);
                    // The lock clears only when the animated value reaches the full height
                    // exactly.
                    if ((Integer) animation.getAnimatedValue() == height) {
                        isAnim = false;
                    }
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * 一键返回今天
     */
    @OnClick(R.id.tv_trans_calendar_today)
    protected void onTodayClick(View view) {
        UserBehaviorCollecter.collect("transevent_switchToday");
        mAdapter.getPositionByDate(StringUtil.getCurrentDate());
        // The listener is called without a null check, so setCalendarClickListener must be called
        // before this view can be tapped.
        mListener.onCalendarClick(TimeDateUtil.today());
        // Redraws every item after the listener has been told about today.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 普通item的点击监听
     */
    @Override
    public void onItemClick(int position, Date date) {
        // Records the date switch, then sets the header from the clicked Date and passes that Date
        // on unchanged; as with the today view, a listener must already be set.
        UserBehaviorCollecter.collect("transevent_switchDate");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        tvDate.setText(mContext.getString(R.string.format_year_month_day, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
        mListener.onCalendarClick(date);
    }
}
