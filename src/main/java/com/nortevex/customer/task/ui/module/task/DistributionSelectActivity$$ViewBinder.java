/*
 * Connects DistributionSelectActivity's annotated fields and handlers to the views of its layout.
 * bind lets the base binder handle the title views first. It then looks up each id, casts the view
 * to the field's type, and attaches debounced click listeners for the location, search-area and
 * confirm taps, plus an item listener for the result list. unbind calls the base unbind and then
 * clears the same seven fields, so the activity keeps no view references through them.
 */
package com.nortevex.customer.task.ui.module.task;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class DistributionSelectActivity$$ViewBinder<T extends DistributionSelectActivity>
		extends BaseTitleActivity$$ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);

		// findRequiredView fails with the quoted description when the id is absent from the
		// layout, and castView fails the same way when the view has a different type.
		target.mMapView = (MapView) finder.castView((View) finder.findRequiredView(
				source, R.id.map_distribution_select,
				"field 'mMapView'"), R.id.map_distribution_select, "field 'mMapView'");
		target.mPointIv = (ImageView) finder.castView((View) finder.findRequiredView(
				source, R.id.iv_dispatch_select_point,
				"field 'mPointIv'"), R.id.iv_dispatch_select_point, "field 'mPointIv'");
		// One lookup serves both the field and its click handler, which is why the description
		// names both.
		View view = (View) finder.findRequiredView(source,
				R.id.tv_distribution_select_location,
				"field 'mLocationTv' and method 'onSelectClick'");
		target.mLocationTv = (TextView) finder.castView(view,
				R.id.tv_distribution_select_location, "field 'mLocationTv'");
		// Debouncing collapses a burst of taps, so onSelectClick runs once per burst rather than
		// once per tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onSelectClick(clicked);
			}
		});
		target.mDetailEt = (EditText) finder.castView((View) finder.findRequiredView(source,
				R.id.et_distribution_select_detail,
				"field 'mDetailEt'"), R.id.et_distribution_select_detail, "field 'mDetailEt'");
		view = (View) finder.findRequiredView(source,
				R.id.rl_distribution_select_search,
				"field 'mSearchRl' and method 'onSelectEndClick'");
		target.mSearchRl = (RelativeLayout) finder.castView(view,
				R.id.rl_distribution_select_search, "field 'mSearchRl'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onSelectEndClick(clicked);
			}
		});
		target.mSelectEt = (EditText) finder.castView((View) finder.findRequiredView(source,
				R.id.et_distribution_select_location,
				"field 'mSelectEt'"), R.id.et_distribution_select_location, "field 'mSelectEt'");
		view = (View) finder.findRequiredView(source,
				R.id.lv_distribution_select_search,
				"field 'mSearchLv' and method 'onSearchItemClick'");
		// Item clicks use a plain listener rather than a debounced one and pass all four arguments
		// through unchanged.
		target.mSearchLv = (ListView) finder.castView(view,
				R.id.lv_distribution_select_search, "field 'mSearchLv'");
		((AdapterView<?>) view)
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View itemView,
							int position, long id) {
						target.onSearchItemClick(parent, itemView, position, id);
					}
				});
		// The confirm button has no field and is looked up only to attach onConfirmClick, so
		// unbind has nothing to clear for it.
		view = (View) finder.findRequiredView(source,
				R.id.tv_dispatch_select_confirm, "method 'onConfirmClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onConfirmClick(clicked);
			}
		});
	}

	@Override
	public void unbind(T target) {
		super.unbind(target);
		// Fields are cleared in the order bind assigned them, and any field added to bind must
		// also be cleared here.
		target.mMapView = null;
		target.mPointIv = null;
		target.mLocationTv = null;
		target.mDetailEt = null;
		target.mSearchRl = null;
		target.mSelectEt = null;
		target.mSearchLv = null;
	}
}
