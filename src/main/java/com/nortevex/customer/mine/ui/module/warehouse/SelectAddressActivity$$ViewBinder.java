/*
 * Wires SelectAddressActivity's view fields and listeners through a ButterKnife Finder. bind looks
 * up each required view by id, casts it into the matching field of the target, and attaches click
 * or item-click listeners that forward to the activity's handlers. unbind nulls those fields
 * again. The description string passed with each id names the field and method, so a failed lookup
 * or cast can say which binding broke.
 */
package com.nortevex.customer.mine.ui.module.warehouse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.nortevex.customer.R;

public class SelectAddressActivity$$ViewBinder<T extends SelectAddressActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.layout_top, "field 'mTopLayout'");
		target.mTopLayout = (ViewGroup) finder.castView(view, R.id.layout_top, "field 'mTopLayout'");
		view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mBackIv' and method 'onClick'");
		target.mBackIv = (ImageView) finder.castView(view, R.id.iv_back, "field 'mBackIv'");
		// DebouncingOnClickListener collapses rapid repeat taps, so a quick double tap on the back
		// icon does not run onClick twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.edit_keyword, "field 'mKeywordEdit'");
		target.mKeywordEdit = (EditText) finder.castView(view, R.id.edit_keyword, "field 'mKeywordEdit'");
		// This view is both stored as a ListView field and given an item-click listener. The
		// listener passes parent, row view, position and id unchanged to onAddressItemClick, so
		// the handler sees the same position the ListView reports.
		view = (View) finder.findRequiredView(source, R.id.lv_address, "field 'mAddressLv' and method 'onAddressItemClick'");
		target.mAddressLv = (ListView) finder.castView(view, R.id.lv_address, "field 'mAddressLv'");
		((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				target.onAddressItemClick(parent, itemView, position, id);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.mapview, "field 'mMapView'");
		target.mMapView = (MapView) finder.castView(view, R.id.mapview, "field 'mMapView'");
		view = (View) finder.findRequiredView(source, R.id.lv_search, "field 'mSearchLv' and method 'onSearchItemClick'");
		target.mSearchLv = (ListView) finder.castView(view, R.id.lv_search, "field 'mSearchLv'");
		((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				target.onSearchItemClick(parent, itemView, position, id);
			}
		});
	}

	@Override 
	public void unbind(T target) {
		// Only the six view fields are cleared here. The listeners attached in bind stay on the
		// views themselves.
		target.mTopLayout = null;
		target.mBackIv = null;
		target.mKeywordEdit = null;
		target.mAddressLv = null;
		target.mMapView = null;
		target.mSearchLv = null;
	}
}
