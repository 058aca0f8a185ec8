/*
 * Connects TaskSendEpActivity to its layout: bind finds the required views for the toggle, the
 * horizontal divider and the experience list by id and stores them in mTbIsNeedSendExp,
 * vLineHorizontal and mListView; unbind sets all three fields back to null.
 */
package com.nortevex.customer.ui.activity.task;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.nortevex.customer.R;

/**
 * Butterknife的注解
 */
public class TaskSendEpActivity$$ViewBinder<T extends TaskSendEpActivity> implements ViewBinder<T> {

    /** {@inheritDoc} */
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.mTbIsNeedSendExp = finder.castView((View) finder.findRequiredView(source, R.id.tb_is_need_send_exp, "field 'mTbIsNeedSendExp'"), R.id.tb_is_need_send_exp, "field 'mTbIsNeedSendExp'");
        // The divider is kept as a plain View, so it needs no cast.
        target.vLineHorizontal = (View) finder.findRequiredView(source, R.id.v_line_horizontal, "field 'vLineHorizontal'");
        target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.lv_send_experience, "field 'mListView'"), R.id.lv_send_experience, "field 'mListView'");
    }

    /** {@inheritDoc} */
    @Override
    public void unbind(T target) {
        target.mTbIsNeedSendExp = null;
        target.vLineHorizontal = null;
        target.mListView = null;
    }

}
