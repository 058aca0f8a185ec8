/*
 * Binds the four view fields of an AboutYNActivity by numeric id and attaches click listeners to
 * three views. One of those three has no field and is looked up only to get its listener. unbind
 * nulls the four fields but leaves the listeners on the views.
 */
package com.nortevex.customer.ui.activity.titled;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class AboutYNActivity$$ViewBinder<T extends AboutYNActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558483, "field 'mTvVersionCode'");
    target.mTvVersionCode = finder.castView(view, 2131558483, "field 'mTvVersionCode'");
    // The description names both the field and the handler method; the finder uses it in its error
    // if the id is missing.
    view = finder.findRequiredView(source, 2131558484, "field 'mLlServiceTel' and method 'serviceTelClick'");
    target.mLlServiceTel = finder.castView(view, 2131558484, "field 'mLlServiceTel'");
    view.setOnClickListener(new SubmitClickListener(this,target));
    view = finder.findRequiredView(source, 2131558485, "field 'mLlYnProtocol' and method 'protocolClick'");
    target.mLlYnProtocol = finder.castView(view, 2131558485, "field 'mLlYnProtocol'");
    view.setOnClickListener(new ProtocolClickListener(this,target));
    view = finder.findRequiredView(source, 2131558487, "field 'mTvCurrentVersionCode'");
    target.mTvCurrentVersionCode = finder.castView(view, 2131558487, "field 'mTvCurrentVersionCode'");
    // The description names only a method, so this view is looked up just to receive a listener
    // and is not stored on the target.
    view = finder.findRequiredView(source, 2131558486, "method 'developerClick'");
    view.setOnClickListener(new BackClickListener2(this,target));
  }

  @Override public void unbind(T target) {
    target.mTvVersionCode = null;
    target.mLlServiceTel = null;
    target.mLlYnProtocol = null;
    target.mTvCurrentVersionCode = null;
  }
}
