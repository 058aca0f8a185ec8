/*
 * Shows calendar dates in a RecyclerView, one cell per TransCalendarDateBean with weekday, day of
 * month and event count. The cell at mCheckedPosition is drawn highlighted. setCurrentDate moves
 * that highlight by date string and refreshes only the old and new cells. A click stores the
 * position in mClickedPosition and passes the parsed Date to the listener. A click does not move
 * the highlight. Dates must be yyyy-MM-dd strings.
 */
package com.nortevex.customer.trans.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.trans.data.bean.TransCalendarDateBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> {

    /**
     * Starts at 0, so the first date is highlighted until setCurrentDate is called. setDataList
     * does not reset it.
     */
    private int mCheckedPosition = 0;
    /**
     * Stays -1 until a cell is clicked.
     */
    private int mClickedPosition = -1;
    private List<TransCalendarDateBean> mDateList = new ArrayList<TransCalendarDateBean>();
    private OnDateItemClickListener mListener;

    public interface OnDateItemClickListener {
        void onItemClick(int position, Date date);
    }

    /**
     * A null list is ignored and the current data is kept. Otherwise the entries are copied into
     * mDateList, so later adding or removing in the caller's list is not seen here.
     */
    public void setDataList(List<TransCalendarDateBean> dataList) {
        if (dataList != null) {
            mDateList.clear();
            mDateList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * A null listener is ignored, so passing null never clears one that was already set.
     */
    public void setDateItemClickListener(OnDateItemClickListener listener) {
        if (listener != null) {
            mListener = listener;
        }
    }

    /**
     * Both the previous and the new cell are rebound. For example, with three entries and a date
     * that matches the third, the highlight moves from 0 to 2. With a date that matches none, it
     * falls back to 0.
     */
    public void setCurrentDate(String date) {
        int lastPosition = mCheckedPosition;
        mCheckedPosition = getPositionByDate(date);
        notifyItemChanged(lastPosition);
        notifyItemChanged(mCheckedPosition);
    }
    
    public int getmClickedPosition() {
        return mClickedPosition;
    }
    
    protected class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ctv_trans_calendar_date_day_of_week) protected CheckedTextView ctvDayOfWeek;
        @Bind(R.id.layout_trans_calendar_date) protected LinearLayout layoutDate;
        @Bind(R.id.ctv_trans_calendar_date_day_of_month) protected CheckedTextView ctvDayOfMonth;
        @Bind(R.id.iv_trans_calendar_car) protected ImageView ivCar;
        @Bind(R.id.ctv_trans_calendar_date_count) protected CheckedTextView ctvCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public CalendarAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_trans_calendar_date, viewGroup, false);
        CalendarAdapter.ViewHolder holder = new CalendarAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CalendarAdapter.ViewHolder viewHolder, final int position) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // If the date string does not parse, the catch below skips every step that follows,
            // including the click listener. The recycled cell then keeps whatever an earlier bind
            // set.
            final Date date = sdf.parse(mDateList.get(position).getDate());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives an
            // index from 0. The day_of_week array must therefore hold seven entries starting with
            // Sunday. A Wednesday gives 4, which is index 3.
            String dayOfWeek = AppUtil.getContext().getResources().getStringArray(R.array.day_of_week)[calendar.get(Calendar.DAY_OF_WEEK) - 1];
            viewHolder.ctvDayOfWeek.setText(dayOfWeek);
            viewHolder.ctvDayOfMonth.setText(String.valueOf(calendar.get(Calendar.DATE)));
            viewHolder.ctvCount.setText(String.valueOf(mDateList.get(position).getCount()));
            viewHolder.layoutDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	// The position is recorded before the listener runs, so the listener can
                	// already read it through getmClickedPosition.
                	mClickedPosition = position;
                    if (mListener != null) {
                        mListener.onItemClick(position, date);
                    }
                }
            });

            // Both branches set every visual state because cells are recycled. If one were left
            // out, a reused cell could keep the other state.
            if (mCheckedPosition == position) {
                viewHolder.layoutDate.setBackgroundResource(R.drawable.bg_item_trans_calendar_selected);
                viewHolder.ctvDayOfWeek.setChecked(true);
                viewHolder.ctvDayOfMonth.setChecked(true);
                viewHolder.ctvCount.setChecked(true);
                viewHolder.ivCar.setVisibility(View.VISIBLE);
            } else {
                viewHolder.layoutDate.setBackgroundResource(R.color.white);
                viewHolder.ctvDayOfWeek.setChecked(false);
                viewHolder.ctvDayOfMonth.setChecked(false);
                viewHolder.ctvCount.setChecked(false);
                viewHolder.ivCar.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDateList.size();
    }
    
    public int getPositionByDate(String date) {
        // A linear search for an exact string match. date must not be null, since equals is called
        // on it.
        for (int i = 0; i < mDateList.size(); i++) {
            if (date.equals(mDateList.get(i).getDate())) {
               return i;
            }
        }
        // A date that is not found returns 0, the same as a match on the first entry, so callers
        // cannot tell the two apart.
        return 0;
    }
}
