/*
 * Binds ShowPhotoActivity's single image view by id after the base binder runs, and nulls it on
 * unbind so the activity stops holding the view.
 */
package com.nortevex.customer.mine.ui.module.feedback;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class ShowPhotoActivity$$ViewBinder<T extends ShowPhotoActivity> extends BaseTitleActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Binding fails with the quoted field text if the layout lacks this id.
    view = (View) finder.findRequiredView(source, R.id.iv_photo_show_photo, "field 'mIvPhoto'");
    target.mIvPhoto = (ImageView) finder.castView(view, R.id.iv_photo_show_photo, "field 'mIvPhoto'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mIvPhoto = null;
  }
}
