/*
 * Wraps one list item view. It tags the view with itself so adapters can get the holder back when
 * the view is recycled, and it caches child lookups by id in a SparseArray. setText and
 * setImageResource return this so calls can be chained.
 */
package com.calterel.android.baseutils.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表项的 ViewHolder: 缓存 findViewById 的结果, 作为 tag 保存在列表项视图上以便复用.
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private int mPosition;

    /**
     * 加载布局创建列表项
     */
    public ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        // attachToRoot is false because the ListView adds the view itself; parent only supplies
        // the layout params.
        this(context, LayoutInflater.from(context).inflate(layoutId, parent, false), position);
    }

    /**
     * 使用已有的列表项视图
     */
    public ViewHolder(Context context, View itemView, int position) {
        mConvertView = itemView;
        mPosition = position;
        // The tag must be set before any reuse, because BaseCommonAdapter reads it back from
        // recycled views.
        mConvertView.setTag(this);
        // initHolder runs inside this constructor, so a subclass's own field initializers have not
        // run yet when it is called.
        initHolder(context);
    }

    /**
     * 创建时调用一次, 子类可在此做初始化
     */
    protected void initHolder(Context context) {
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 当前绑定的数据位置
     */
    public int getPosition() {
        return mPosition;
    }

    void setPosition(int position) {
        mPosition = position;
    }

    /**
     * 按id取列表项中的视图
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // The first lookup for an id walks the view tree; later lookups come from the cache.
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }
}
