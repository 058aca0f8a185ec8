/*
 * Binds BaseTitleActivity's title bar. bind looks up five views by id in the source, casts them
 * into the target's fields and wires clicks; unbind clears those fields again. The left icon calls
 * onClickLeft, while both the right icon and the right text call onClickRight.
 */
package com.nortevex.customer.base.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;

public class BaseTitleActivity$$ViewBinder<T extends BaseTitleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when an id is absent. Every layout bound
    // this way must therefore contain all five ids.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'mTitleLayout'");
    target.mTitleLayout = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mLeftIv' and method 'onClickLeft'");
    target.mLeftIv = finder.castView(view, R.id.iv_left, "field 'mLeftIv'");
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLeft(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mRightIv' and method 'onClickRight'");
    target.mRightIv = finder.castView(view, R.id.iv_right, "field 'mRightIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRight(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mRightTv' and method 'onClickRight'");
    target.mRightTv = finder.castView(view, R.id.tv_right, "field 'mRightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRight(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitleLayout = null;
    target.mTitleTv = null;
    target.mLeftIv = null;
    target.mRightIv = null;
    target.mRightTv = null;
  }
}
