/*
 * Base for presenters that own a content view inside an Activity, bind annotated fields to it with
 * ButterKnife and render a data object of type T into it. The view is either passed in or inflated
 * from a layout id. fillData(T) stores the data and then calls the subclass's fillData() to
 * populate the view. releaseData() nulls the context, view and data and unbinds the fields, so the
 * presenter should not be used after it.
 */
package com.nortevex.customer.base.ui.presenter;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;

import com.nortevex.customer.R;

/**
 *
 * 数据填充控制基类
 *
 */
public abstract class BaseDataPresenter<T, C extends Activity> {

    // 数据源
    protected T data;
    // presenter依附的Activity
    protected C context;
    // 视图
    protected View mContentView;

    public View getContentView() {
        return mContentView;
    }

    public BaseDataPresenter(C context, T t, View contentView) {
        data = t;
        this.context = context;
        mContentView = contentView;
        ButterKnife.bind(this, mContentView);
    }

    /**
     * data stays null with this constructor until fillData(T) stores it.
     */
    public BaseDataPresenter(C context, int layoutId) {
        this.context = context;
        mContentView = View.inflate(context, layoutId, null);
        ButterKnife.bind(this, mContentView);
    }

    public final void requestFromId(int userId, int resId) {
        requestFromId(userId, resId, null);
    }
    /**
     * Does nothing by default, so subclasses that load by id override it; the two-argument form
     * passes a null callback.
     */
    public void requestFromId(int userId, int resId, DataCallback<T> callback) {
    }

    public View fillData(T t) {
        data = t;
        return fillData();
    }

    /**
     * 设置不同第二级页面,非0时隐藏标题栏
     */
    public void adjustViewByFlag(int flag) {
        if (flag != 0) {
            try {
                // The catch covers layouts without this id, where findViewById returns null and
                // setVisibility throws.
                mContentView.findViewById(R.id.layout_title).setVisibility(View.GONE);
            } catch (Exception e) {
                // do nothing
            }
        }
    }

    /**
     * 响应back键
     * 在view层面是无法对back键进行响应的
     * 故具体activity如果有需求,需要将back键的响应操作委托给当前处于显示状态的presenter
     */
    public boolean onBackPressed() {
        return false;
    }

    protected abstract View fillData();

    /**
     * 释放内容,需要子类在释放时标记这里是否也需要释放
     */
    public void releaseData() {
        context = null;
        mContentView = null;
        data = null;
        ButterKnife.unbind(this);
    }

}
