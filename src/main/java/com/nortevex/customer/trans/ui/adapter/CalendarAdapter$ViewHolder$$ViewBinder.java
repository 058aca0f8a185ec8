/*
 * Connects the five views of a calendar date cell to the fields of CalendarAdapter.ViewHolder, and
 * disconnects them again. bind looks up each view by id under source and casts it to the field's
 * type. unbind sets every field back to null so the holder stops referencing the views. These ids
 * must stay in line with the @Bind annotations on ViewHolder, whose constructor calls
 * ButterKnife.bind and so reaches this binder.
 */
package com.nortevex.customer.trans.ui.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.nortevex.customer.R;

public class CalendarAdapter$ViewHolder$$ViewBinder<T extends CalendarAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T holder, Object source){
        // The quoted field description is passed to both the lookup and the cast, so a missing id
        // or a wrong view type can be reported by field name.
        holder.ctvDayOfWeek = (CheckedTextView) finder.castView((View) finder.findRequiredView(source, R.id.ctv_trans_calendar_date_day_of_week, "field 'ctvDayOfWeek'"), R.id.ctv_trans_calendar_date_day_of_week, "field 'ctvDayOfWeek'");
        holder.layoutDate = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_trans_calendar_date, "field 'layoutDate'"), R.id.layout_trans_calendar_date, "field 'layoutDate'");
        holder.ctvDayOfMonth = (CheckedTextView) finder.castView((View) finder.findRequiredView(source, R.id.ctv_trans_calendar_date_day_of_month, "field 'ctvDayOfMonth'"), R.id.ctv_trans_calendar_date_day_of_month, "field 'ctvDayOfMonth'");
        holder.ivCar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_trans_calendar_car, "field 'ivCar'"), R.id.iv_trans_calendar_car, "field 'ivCar'");
        holder.ctvCount = (CheckedTextView) finder.castView((View) finder.findRequiredView(source, R.id.ctv_trans_calendar_date_count, "field 'ctvCount'"), R.id.ctv_trans_calendar_date_count, "field 'ctvCount'");
    }

    @Override
    public void unbind(T target) {
        target.ctvDayOfWeek = null;
        target.layoutDate = null;
        target.ctvDayOfMonth = null;
        target.ivCar = null;
        target.ctvCount = null;
    }
}
