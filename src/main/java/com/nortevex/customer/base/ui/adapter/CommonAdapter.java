/*
 * Base list adapter that builds every row holder as a MyViewHolder and lets subclasses inspect or
 * reshape each incoming list through the dealData hook.
 */
package com.nortevex.customer.base.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.calterel.android.baseutils.adapter.BaseCommonAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseCommonAdapter<T, MyViewHolder> {

    public CommonAdapter(Context context, int layoutId) {

        super(context, layoutId);
    }

    @Override
    public void refreshData(List<T> dataList) {
        // dealData runs before the inherited refresh, so a subclass sees the list first.
        dealData(dataList);
        super.refreshData(dataList);
    }

    public void dealData(List<T> dataList) {

    }

    @Override
    protected MyViewHolder createHolderIfNotExist(Context context, ViewGroup parent, int layoutId, int position) {
        return new MyViewHolder(context, parent, layoutId, position);
    }
}
