/*
 * ListView adapter base. getView either builds a holder through the subclass factory or reuses the
 * one stored as the recycled view's tag, then calls convert with the item. mPosition is set before
 * convert so subclasses can read the position being bound. The data is the list last passed to
 * refreshData, kept by reference.
 */
package com.calterel.android.baseutils.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用的 ListView 适配器: 一种列表项布局, 复用 ViewHolder, 子类只需在 convert 中绑定数据.
 *
 * @param <T> 数据类型
 * @param <H> ViewHolder 类型
 */
public abstract class BaseCommonAdapter<T, H extends ViewHolder> extends BaseAdapter {

    protected Context mContext;
    protected final int mLayoutId;
    /**
     * 数据, refreshData 直接使用传入的列表
     */
    protected List<T> mDatas = new ArrayList<>();
    /**
     * 正在绑定的位置, 在 convert 中有效
     */
    protected int mPosition;

    public BaseCommonAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    /**
     * 替换数据并刷新列表, null 表示没有数据
     */
    public void refreshData(List<T> dataList) {
        // The list is not copied, so later edits to it show after the next notifyDataSetChanged.
        mDatas = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null data counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across data changes.
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        mPosition = position;
        H holder;
        if (convertView == null) {
            // The new holder's constructor stores itself as the view's tag, and the else branch
            // relies on that for recycled views.
            holder = createHolderIfNotExist(mContext, parent, mLayoutId, position);
        } else {
            holder = (H) convertView.getTag();
            // A recycled holder still carries its previous position; updating it keeps getPosition
            // in step with this row.
            holder.setPosition(position);
        }
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    /**
     * 没有可复用的列表项时创建 ViewHolder
     */
    protected abstract H createHolderIfNotExist(Context context, ViewGroup parent, int layoutId, int position);

    /**
     * 把数据绑定到列表项
     */
    public abstract void convert(H holder, T item);

    public Context getContext() {
        return mContext;
    }

    /**
     * 正在绑定的位置
     */
    public int getPosition() {
        return mPosition;
    }

    public String getString(int resId) {
        return mContext.getString(resId);
    }

    /**
     * 隐藏给定的视图
     */
    protected void setGone(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
