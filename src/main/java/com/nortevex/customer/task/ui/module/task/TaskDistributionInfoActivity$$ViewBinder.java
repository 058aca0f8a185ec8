/*
 * Binds the views and click handlers of the distribution-point screen to the fields and methods of
 * its activity, after the base title screen's binder has done its own part. Each entry looks up a
 * required view by resource id and casts it into the matching field. Some entries also attach a
 * debouncing click listener that forwards to an activity method. The destination row only gets a
 * click handler and no field. unbind clears every field bound here so the activity no longer holds
 * the views.
 */
package com.nortevex.customer.task.ui.module.task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class TaskDistributionInfoActivity$$ViewBinder<T extends TaskDistributionInfoActivity> extends BaseTitleActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first so the title bar views it owns are in place before this
    // screen's own fields are filled.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is missing from the inflated
    // layout; castView then assigns it to the field's declared type, such as ScrollView here.
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.rg_fixed, "field 'mFixedRg'");
    target.mFixedRg = finder.castView(view, R.id.rg_fixed, "field 'mFixedRg'");
    view = finder.findRequiredView(source, R.id.layout_fixed, "field 'mFixedLayout'");
    target.mFixedLayout = finder.castView(view, R.id.layout_fixed, "field 'mFixedLayout'");
    view = finder.findRequiredView(source, R.id.layout_not_fixed, "field 'mNotFixedLayout'");
    target.mNotFixedLayout = finder.castView(view, R.id.layout_not_fixed, "field 'mNotFixedLayout'");
    view = finder.findRequiredView(source, R.id.layout_list, "field 'mListLayout'");
    target.mListLayout = finder.castView(view, R.id.layout_list, "field 'mListLayout'");
    view = finder.findRequiredView(source, R.id.layout_fixed_restricted, "field 'mFixedRestrictedLayout' and method 'onClickRestrictedRegion'");
    target.mFixedRestrictedLayout = finder.castView(view, R.id.layout_fixed_restricted, "field 'mFixedRestrictedLayout'");
    // The debouncing listener from ButterKnife drops rapid repeat taps, so a quick double tap
    // opens the region picker once rather than twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickRestrictedRegion(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_fixed_restricted_region, "field 'mFixedRestrictedRegionTv'");
    target.mFixedRestrictedRegionTv = finder.castView(view, R.id.tv_fixed_restricted_region, "field 'mFixedRestrictedRegionTv'");
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'mRemarkEdit'");
    target.mRemarkEdit = finder.castView(view, R.id.edit_remark, "field 'mRemarkEdit'");
    view = finder.findRequiredView(source, R.id.layout_add, "field 'mAddLayout' and method 'addPoint'");
    target.mAddLayout = finder.castView(view, R.id.layout_add, "field 'mAddLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addPoint(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edit_min, "field 'mMinEdit'");
    target.mMinEdit = finder.castView(view, R.id.edit_min, "field 'mMinEdit'");
    view = finder.findRequiredView(source, R.id.edit_max, "field 'mMaxEdit'");
    target.mMaxEdit = finder.castView(view, R.id.edit_max, "field 'mMaxEdit'");
    // This row, the restricted row of the not-fixed form, calls the same onClickRestrictedRegion
    // as the fixed form's row, so both open one shared region picker.
    view = finder.findRequiredView(source, R.id.layout_not_fixed_restricted, "field 'mNotFixedRestrictedLayout' and method 'onClickRestrictedRegion'");
    target.mNotFixedRestrictedLayout = finder.castView(view, R.id.layout_not_fixed_restricted, "field 'mNotFixedRestrictedLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickRestrictedRegion(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_not_fixed_restricted_region, "field 'mNotFixedRestrictedRegionTv'");
    target.mNotFixedRestrictedRegionTv = finder.castView(view, R.id.tv_not_fixed_restricted_region, "field 'mNotFixedRestrictedRegionTv'");
    view = finder.findRequiredView(source, R.id.tv_distribution_destination, "field 'mDestinationTv'");
    target.mDestinationTv = finder.castView(view, R.id.tv_distribution_destination, "field 'mDestinationTv'");
    view = finder.findRequiredView(source, R.id.edit_description, "field 'mDescriptionEdit'");
    target.mDescriptionEdit = finder.castView(view, R.id.edit_description, "field 'mDescriptionEdit'");
    // This row is bound only for its click, so no field is assigned and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.layout_distribution_destination, "method 'onDestinationClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onDestinationClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    // The parent clears its own title fields first, then the fields below are cleared.
    super.unbind(target);

    // Nulling the fields lets the views be released once the binding ends; the click listeners
    // stay attached to the views themselves.
    target.mScrollView = null;
    target.mFixedRg = null;
    target.mFixedLayout = null;
    target.mNotFixedLayout = null;
    target.mListLayout = null;
    target.mFixedRestrictedLayout = null;
    target.mFixedRestrictedRegionTv = null;
    target.mRemarkEdit = null;
    target.mAddLayout = null;
    target.mMinEdit = null;
    target.mMaxEdit = null;
    target.mNotFixedRestrictedLayout = null;
    target.mNotFixedRestrictedRegionTv = null;
    target.mDestinationTv = null;
    target.mDescriptionEdit = null;
  }
}
