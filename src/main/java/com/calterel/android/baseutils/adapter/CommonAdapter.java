/*
 * Adapter base that supplies the holder factory with a plain ViewHolder, so subclasses only
 * implement convert.
 */
package com.calterel.android.baseutils.adapter;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 使用 {@link ViewHolder} 的通用适配器
 *
 * @param <T> 数据类型
 */
public abstract class CommonAdapter<T> extends BaseCommonAdapter<T, ViewHolder> {

    public CommonAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected ViewHolder createHolderIfNotExist(Context context, ViewGroup parent, int layoutId, int position) {
        // Inflates layoutId into a new item view without attaching it to parent.
        return new ViewHolder(context, parent, layoutId, position);
    }
}
