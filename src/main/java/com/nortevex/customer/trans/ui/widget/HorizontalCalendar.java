/*
 * A week-strip date picker: a header shows the year and month, and a ViewFlipper holds one
 * seven-column GridView backed by a WeekAdapter that lists Sunday to Saturday as yyyy-MM-dd
 * strings. Tapping a cell selects it, a horizontal fling swaps in a new grid and adapter for the
 * next or previous week, and the today button jumps back to the current week. Each swap replaces
 * mGridView and mWeekAdapter together, and the selected date is passed into the new adapter. Every
 * selection is reported as a date string through the optional OnDateSelectedListener.
 */
package com.nortevex.customer.trans.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.nortevex.customer.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 水平日历
 */

public class HorizontalCalendar extends LinearLayout {

    /**
     * Header text showing the year and month of the displayed week's first day, set by updateDate.
     */
    private TextView mDateTv;
    /**
     * Holds the week grid; during a swap it briefly has two children, then is cut back to one.
     */
    private ViewFlipper mViewFlipper;
    /**
     * Turns touches on each grid into fling callbacks, which drive the week changes.
     */
    private GestureDetector mGestureDetector;

    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }

    /**
     * Optional; onDateSelected skips the call when this is null.
     */
    private OnDateSelectedListener mOnDateSelectedListener;

    /**
     * Adapter of the grid now on screen, replaced on every week change; all date lookups and
     * selection go through it.
     */
    private WeekAdapter mWeekAdapter;

    public HorizontalCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public HorizontalCalendar(Context context) {
        this(context, null);
    }

    public HorizontalCalendar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 日历点击事件
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter's item is the full date string of the tapped cell, so no
            // position-to-date conversion is needed.
            String date = mWeekAdapter.getItem(position);
            mWeekAdapter.setSelectedDate(date);
            onDateSelected(date);
        }
    };

    /**
     * 日历触摸事件
     */
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every touch on a grid goes to the gesture detector; when it returns false the grid
            // still handles the event itself, so item clicks keep working.
            return mGestureDetector.onTouchEvent(event);
        }
    };

    /**
     * 新建日历滑动动作
     */
    private GestureDetector.SimpleOnGestureListener mOnGestureListener =
            new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // A fling counts as a week change only when the finger moved more than 80
                    // pixels sideways; moving left goes to the next week, moving right to the
                    // previous one.
                    if (e1.getX() - e2.getX() > 80) {
                        // The new adapter starts seven days after the current first date and
                        // carries the current selection over, so the highlight stays on the same
                        // date if it falls in the new week.
                        nextWeek(new WeekAdapter(getContext(), mWeekAdapter.getFirstDateOfNextWeek(),
                               mWeekAdapter.getSelectedDate()));
                        return true;
                    } else if (e1.getX() - e2.getX() < -80) {
                        lastWeek(new WeekAdapter(getContext(), mWeekAdapter.getFirstDateOfLastWeek(),
                                mWeekAdapter.getSelectedDate()));
                        return true;
                    }
                    return false;
                }
            };

    /**
     * 今日按钮
     */
    private OnClickListener mOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Date strings are zero-padded yyyy-MM-dd, so plain string comparison orders them the
            // same way as the dates they stand for.
            String today = mWeekAdapter.getToday();
            boolean needLast = false;
            boolean needNext = false;

            if (today.compareTo(mWeekAdapter.getFirstDateOfWeek()) < 0) {
                needLast = true;
            }
            if (today.compareTo(mWeekAdapter.getLastDateOfWeek()) > 0) {
                needNext = true;
            }

            if (needLast) {
                // A fresh WeekAdapter covers the current week with today selected, so moving there
                // both changes the week and the selection.
                lastWeek(new WeekAdapter(getContext()));
            } else if (needNext) {
                nextWeek(new WeekAdapter(getContext()));
            } else {
                // Today is already in the shown week, so only the selection changes and the grid
                // is redrawn.
                mWeekAdapter.setSelectedDate(mWeekAdapter.getToday());
            }
            // Reports the adapter's selection after the branch above, which is today in all three
            // cases.
            onDateSelected(mWeekAdapter.getSelectedDate());
        }
    };

    /**
     * Grid now shown in the flipper; replaced together with mWeekAdapter.
     */
    private GridView mGridView = null;

    /**
     * 初始化日历控件
     */
    private void initView() {
        // Vertical so the inflated header sits above the flipper.
        setOrientation(VERTICAL);

        inflate(getContext(), R.layout.view_horizontal_calendar, this);

        mDateTv = (TextView) findViewById(R.id.tv_date);
        mViewFlipper = (ViewFlipper) findViewById(R.id.flipper);
        findViewById(R.id.btn_today).setOnClickListener(mOnClickListener);

        mGestureDetector = new GestureDetector(getContext(), mOnGestureListener);

        mGridView = generateGridView();
        mWeekAdapter = new WeekAdapter(getContext());
        mGridView.setAdapter(mWeekAdapter);
        // The first grid is added without animation; later grids are added by nextWeek or
        // lastWeek.
        mViewFlipper.addView(mGridView, 0);

        updateDate();
    }

    /**
     * Swaps in the grid for a later week with a push-left animation: the new grid goes in at index
     * 1, showNext animates it in, and the old grid at index 0 is removed so the flipper holds one
     * child again.
     */
    private void nextWeek(WeekAdapter adapter) {
        mGridView = generateGridView();
        mWeekAdapter = adapter;
        mGridView.setAdapter(mWeekAdapter);
        mViewFlipper.addView(mGridView, 1);

        mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_left_in));
        mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_left_out));
        mViewFlipper.showNext();
        mViewFlipper.removeViewAt(0);

        updateDate();
    }

    /**
     * Swaps in the grid for an earlier week with a push-right animation; the new grid is also
     * added at index 1, and with two children showPrevious from child 0 wraps around to it before
     * the old grid is removed.
     */
    private void lastWeek(WeekAdapter adapter) {
        mGridView = generateGridView();
        mWeekAdapter = adapter;
        mGridView.setAdapter(mWeekAdapter);
        mViewFlipper.addView(mGridView, 1);

        mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_right_in));
        mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.push_right_out));
        mViewFlipper.showPrevious();
        mViewFlipper.removeViewAt(0);

        updateDate();
    }

    /**
     * Splits the week's first date on hyphens to get year and month, so a week that spans two
     * months shows the month of its Sunday.
     */
    private void updateDate() {
        String date = mWeekAdapter.getFirstDateOfWeek();
        String dates[] = date.split("-");
        mDateTv.setText(getResources().getString(R.string.format_year_month,
               dates[0], dates[1]));
    }

    private void onDateSelected(String date) {
        if (null != mOnDateSelectedListener) {
            mOnDateSelectedListener.onDateSelected(date);
        }
    }

    /**
     * Builds a bare grid for one week: seven columns so the seven adapter items fill one row, a
     * transparent selector so only the adapter's own backgrounds mark a selection, and the shared
     * touch and click listeners.
     */
    private GridView generateGridView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
               ViewGroup.LayoutParams.WRAP_CONTENT);
        GridView gridView = new GridView(getContext());
        gridView.setNumColumns(7);
        gridView.setGravity(Gravity.CENTER_VERTICAL);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setVerticalSpacing(1);
        gridView.setHorizontalSpacing(1);
        gridView.setLayoutParams(params);
        gridView.setOnTouchListener(mOnTouchListener);
        gridView.setOnItemClickListener(mOnItemClickListener);
        return gridView;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mOnDateSelectedListener = listener;
    }

    public OnDateSelectedListener getOnDateSelectedListener() {
        return mOnDateSelectedListener;
    }

    public String getSelectedDate() {
        return mWeekAdapter.getSelectedDate();
    }

    /**
     * Only changes the highlight in the current adapter; the shown week is not moved to contain
     * the date.
     */
    public void setSelectedDate(String date) {
        mWeekAdapter.setSelectedDate(date);
    }

    /**
     * Supplies the seven date cells of one week and marks the selected date and today with
     * colours.
     */
    public static class WeekAdapter extends BaseAdapter {

        /**
         * One shared yyyy-MM-dd formatter; every date string in this widget is produced or parsed
         * with it.
         */
        private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd",
              java.util.Locale.CHINA);

        private Context mContext;

        /**
         * The seven dates of the week, Sunday first; index 0 is set directly, the rest are derived
         * from it in initData.
         */
        private String[] mWeekDate = new String[7];

        private String mSelectedDate;

        private String mToday;

        /**
         * Builds the week that contains the current day, with Sunday as its first day and today
         * selected.
         */
        public WeekAdapter(Context context) {
            Calendar calendar = Calendar.getInstance(java.util.Locale.CHINA);
            calendar.setFirstDayOfWeek(Calendar.SUNDAY);

            String today = SDF.format(calendar.getTime());

            // With the first day set to Sunday, the first branch below moves back currentDay minus
            // Sunday days; for a Wednesday, DAY_OF_WEEK 4, that is 1 - 4 = -3 days, which lands on
            // that week's Sunday.
            int currentDay = calendar.get(Calendar.DAY_OF_WEEK);
            int sundayDay = calendar.getFirstDayOfWeek();

            /**
             * 获取周日日期
             */
            if (currentDay >= sundayDay) {
                calendar.add(Calendar.DATE, sundayDay - currentDay);
            } else {
                calendar.add(Calendar.DATE, sundayDay - (currentDay + 7));
            }

            String firstDateOfWeek = SDF.format(calendar.getTime());
            initData(context, firstDateOfWeek, today);
        }

        /**
         * Builds the week that starts at firstDateOfWeek, keeping selectedDate as given even when
         * it lies outside that week.
         */
        public WeekAdapter(Context context, String firstDateOfWeek, String selectedDate) {
            initData(context, firstDateOfWeek, selectedDate);
        }

        /**
         * Stores the first date, records today from the current clock, then parses the first date
         * and adds one day at a time to fill slots 1 to 6; if parsing fails the stack trace is
         * printed and those slots stay null.
         */
        private void initData(Context context, String firstDateOfWeek, String selectedDate) {
            mContext = context;
            mWeekDate[0] = firstDateOfWeek;
            mSelectedDate = selectedDate;
            Calendar calendar = Calendar.getInstance(java.util.Locale.CHINA);

            try {
                mToday = SDF.format(calendar.getTime());
                calendar.setTime(SDF.parse(firstDateOfWeek));
                for (int i = 1; i < 7; i++) {
                    calendar.add(Calendar.DATE, 1);
                    mWeekDate[i] = SDF.format(calendar.getTime());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        public String getFirstDateOfWeek() {
            return mWeekDate[0];
        }

        public String getLastDateOfWeek() {
            return mWeekDate[6];
        }

        /**
         * Parses the first date and steps back seven days; returns null if the stored date cannot
         * be parsed.
         */
        public String getFirstDateOfLastWeek() {
            Calendar calendar = Calendar.getInstance(java.util.Locale.CHINA);
            String lastWeekFirstDay = null;
            try {
                calendar.setTime(SDF.parse(mWeekDate[0]));
                calendar.add(Calendar.DATE, -7);
                lastWeekFirstDay = SDF.format(calendar.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return lastWeekFirstDay;
        }

        /**
         * Parses the first date and steps forward seven days; returns null if the stored date
         * cannot be parsed.
         */
        public String getFirstDateOfNextWeek() {
            Calendar calendar = Calendar.getInstance(java.util.Locale.CHINA);
            String nextWeekFirstDay = null;
            try {
                calendar.setTime(SDF.parse(mWeekDate[0]));
                calendar.add(Calendar.DATE, 7);
                nextWeekFirstDay = SDF.format(calendar.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return nextWeekFirstDay;
        }

        public String getSelectedDate() {
            return mSelectedDate;
        }

        /**
         * Redraws the grid so the highlight moves to the new date.
         */
        public void setSelectedDate(String date) {
            mSelectedDate = date;
            notifyDataSetChanged();
        }

        public String getToday() {
            return mToday;
        }

        @Override
        public int getCount() {
            // Always seven cells, one per day of the week.
            return 7;
        }

        @Override
        public String getItem(int position) {
            return mWeekDate[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (null == convertView) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_calendar, null);
            }

            TextView textView = (TextView) convertView.findViewById(R.id.tv_calendar);
            String date = mWeekDate[position];
            // Shows only the part after the last hyphen, the two-digit day of the month.
            textView.setText(date.substring(date.lastIndexOf("-") + 1));

            // Selected cells get white text on a red shape if the date is today, otherwise on a
            // black shape; unselected cells get a transparent background with red text for today
            // and black text for other days.
            if (mSelectedDate.equals(date)) {
                textView.setTextColor(Color.WHITE);
                if (mToday.equals(date)) {
                    textView.setBackgroundResource(R.drawable.shape_bg_calendar_red);
                } else {
                    textView.setBackgroundResource(R.drawable.shape_bg_calendar_black);
                }
            } else {
                textView.setBackgroundColor(Color.TRANSPARENT);
                if (mToday.equals(date)) {
                    textView.setTextColor(Color.RED);
                } else {
                    textView.setTextColor(Color.BLACK);
                }
            }

            return convertView;
        }

    }

}
