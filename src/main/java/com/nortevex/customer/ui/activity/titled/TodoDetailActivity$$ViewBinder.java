package com.nortevex.customer.ui.activity.titled;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class TodoDetailActivity$$ViewBinder<T extends com.nortevex.customer.ui.activity.titled.TodoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // error. A layout missing any one of these views therefore cannot be bound.
    view = finder.findRequiredView(source, 2131558829, "field 'mAtv'");
    target.mAtv = finder.castView(view, 2131558829, "field 'mAtv'");
    view = finder.findRequiredView(source, 2131558830, "field 'mVpListPage'");
    target.mVpListPage = finder.castView(view, 2131558830, "field 'mVpListPage'");
    view = finder.findRequiredView(source, 2131558927, "field 'mLlOperate'");
    target.mLlOperate = finder.castView(view, 2131558927, "field 'mLlOperate'");
    view = finder.findRequiredView(source, 2131558928, "field 'mIvOperateIgnore'");
    target.mIvOperateIgnore = finder.castView(view, 2131558928, "field 'mIvOperateIgnore'");
    view = finder.findRequiredView(source, 2131558929, "field 'mIvOperateNewMain'");
    target.mIvOperateNewMain = finder.castView(view, 2131558929, "field 'mIvOperateNewMain'");
    view = finder.findRequiredView(source, 2131558930, "field 'mIvOperateNewTemp'");
    target.mIvOperateNewTemp = finder.castView(view, 2131558930, "field 'mIvOperateNewTemp'");
    view = finder.findRequiredView(source, 2131558931, "field 'mIvOperateReselect'");
    target.mIvOperateReselect = finder.castView(view, 2131558931, "field 'mIvOperateReselect'");
  }

  /**
   * Must clear exactly the fields that bind sets; a field added to bind but left out here keeps
   * its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.mAtv = null;
    target.mVpListPage = null;
    target.mLlOperate = null;
    target.mIvOperateIgnore = null;
    target.mIvOperateNewMain = null;
    target.mIvOperateNewTemp = null;
    target.mIvOperateReselect = null;
  }
}
