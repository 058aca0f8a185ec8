/*
 * Drop-down adapter for a suggestion text field: it shows the getValue() text of each IIntKeyValue
 * item and filters the list by substring as the user types. The first filter run copies the
 * current list into mUnfilteredData, and every later run filters that copy, so the shown list
 * cList can shrink and grow back without losing items. getView casts the context to Activity to
 * inflate rows, so the adapter must be built with an Activity.
 */
package com.nortevex.customer.mine.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.nortevex.customer.R;
import com.nortevex.customer.base.data.interfaces.IIntKeyValue;

import java.util.ArrayList;
import java.util.List;

public class CarRecordFilterAdapter<T extends IIntKeyValue> extends BaseAdapter implements Filterable {

    private Context ctx;
    private List<T> cList = new ArrayList<>();
    /**
     * Snapshot of the full list taken on the first filtering pass; items added to the caller's
     * list after that are not seen by the filter.
     */
    private ArrayList<T> mUnfilteredData;
    private CarRecordFilterAdapter<T>.ArrayFilter mFilter;


    private class StateHolder {

        public  int pos;
        public  TextView nameView;
    }

    public CarRecordFilterAdapter(Context ctx, List<T> list) {
        this.ctx = ctx;
        // Replaces the default empty list with the caller's list without copying it; a null list
        // makes getCount return 0.
        cList = list;
    }

    @Override
    public int getCount() {
        return cList == null ? 0 : cList.size();
    }

    @Override
    public Object getItem(int position) {
        return cList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        StateHolder holder = null;
        View itemView;
        if (convertView == null) {
            holder = new StateHolder();
            itemView = ((Activity) ctx).getLayoutInflater().inflate(R.layout.item_auto_complete_textview_dropdown, null);
            holder.nameView = (TextView) itemView.findViewById(R.id.tv_item_dropdown_text);
            itemView.setTag(holder);
        } else {
            itemView = convertView;
            holder = (StateHolder) itemView.getTag();
        }
        holder.pos = position;
        T predict = cList.get(position);
        holder.nameView.setText(predict.getValue());

        return itemView;
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    private class ArrayFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            if (mUnfilteredData == null) {
                mUnfilteredData = new ArrayList<>(cList);
            }

            // A null or empty constraint restores the whole snapshot; the snapshot list itself
            // becomes cList, not a copy of it.
            if (prefix == null || prefix.length() == 0) {
                ArrayList<T> list = mUnfilteredData;
                results.values = list;
                results.count = list.size();
            } else {
                String prefixString = prefix.toString();

                ArrayList<T> unfilteredValues = mUnfilteredData;
                int count = unfilteredValues.size();

                ArrayList<T> newValues = new ArrayList<>(count);

                // For example, with values "AB12", "CD34" and an item whose value is null, the
                // constraint "B1" keeps only "AB12"; null items and null values are skipped, and
                // matching is case-sensitive.
                for (int i = 0; i < count; i++) {
                    T pc = unfilteredValues.get(i);
                    if (pc != null && pc.getValue() != null) {
                        // only match values that contain prefix string
                        if (pc.getValue().contains(prefixString)) {
                            newValues.add(pc);
                        }
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }


        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            cList = (List<T>) results.values;
            // With no matches the adapter is invalidated rather than just changed, telling the
            // attached view that the data set is no longer valid.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

}
