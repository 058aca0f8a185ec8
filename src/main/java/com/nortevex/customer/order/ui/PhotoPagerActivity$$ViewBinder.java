/*
 * Binds PhotoPagerActivity's photo pager and page-index text into its fields, and routes clicks on
 * the download button to onPhotoDownloadClick. The base title activity binder runs first in both
 * bind and unbind.
 */
package com.nortevex.customer.order.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class PhotoPagerActivity$$ViewBinder<T extends PhotoPagerActivity> extends BaseTitleActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each required lookup fails with the quoted description when the id is absent, and castView
    // casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.vp_photo_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_photo_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_photo_pager_index, "field 'mTvIndex'");
    target.mTvIndex = finder.castView(view, R.id.tv_photo_pager_index, "field 'mTvIndex'");
    // The download button has no field, so only its click listener is set.
    // DebouncingOnClickListener filters rapid repeated clicks before the activity method is
    // called.
    view = finder.findRequiredView(source, R.id.iv_photo_pager_download, "method 'onPhotoDownloadClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onPhotoDownloadClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the two view fields are cleared here, and the button keeps its click listener.
    target.mViewPager = null;
    target.mTvIndex = null;
  }
}
