/*
 * Connects the screenshot dialog's three clickable views to its handlers for WeChat share,
 * feedback and close; each view must exist in the bound layout or findRequiredView throws.
 */
package com.nortevex.customer.base.ui.view.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;

public class ScreenshotCatchDialog$$ViewBinder<T extends ScreenshotCatchDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_screenshot_catch_dialog_wechat, "method 'onWechatClick'");
    // DebouncingOnClickListener ignores clicks that follow too closely after one it has just
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onWechatClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_screenshot_catch_dialog_feedback, "method 'onFeedBackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFeedBackClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_screenshot_catch_dialog_close, "method 'onCloseClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCloseClick(p0);
        }
      });
  }

  /**
   * Nothing to clear, since only listeners are set and no fields of the target.
   */
  @Override public void unbind(T target) {
  }
}
