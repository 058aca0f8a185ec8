/*
 * Connects LarkPriceDetailActivity's ten price TextView fields to the views in its layout. bind
 * calls the base binder first, then looks up and type-checks each id. No listeners are attached,
 * because the screen only displays values. unbind calls the base unbind and then clears the same
 * ten fields, so no view is held through them afterwards.
 */
package com.nortevex.customer.task.ui.module.task;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

public class LarkPriceDetailActivity$$ViewBinder<T extends LarkPriceDetailActivity>
		extends BaseTitleActivity$$ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);

		// Each lookup fails with the quoted field description when the id is missing from the
		// layout or the view is not a TextView. A layout mismatch therefore surfaces at bind time
		// rather than later as a null field.
		target.mLarkPriceTv = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.tv_lark_price_detail_price,
				"field 'mLarkPriceTv'"), R.id.tv_lark_price_detail_price, "field 'mLarkPriceTv'");
		target.mMileageFeeTv = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.tv_lark_price_detail_mileage,
				"field 'mMileageFeeTv'"), R.id.tv_lark_price_detail_mileage, "field 'mMileageFeeTv'");
		target.mTimeFeeTv = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.tv_lark_price_detail_time,
				"field 'mTimeFeeTv'"), R.id.tv_lark_price_detail_time, "field 'mTimeFeeTv'");
		target.mHandlingFeeTv = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.tv_lark_price_detail_handling,
				"field 'mHandlingFeeTv'"), R.id.tv_lark_price_detail_handling, "field 'mHandlingFeeTv'");
		target.mCoolieFeeTv = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.tv_lark_price_detail_coolie,
				"field 'mCoolieFeeTv'"), R.id.tv_lark_price_detail_coolie, "field 'mCoolieFeeTv'");
		target.mRefrigeratedFeeTv = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.tv_lark_price_detail_refrigerated,
				"field 'mRefrigeratedFeeTv'"), R.id.tv_lark_price_detail_refrigerated, "field 'mRefrigeratedFeeTv'");
		target.mHighwayFeeTv = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.tv_lark_price_detail_highway,
				"field 'mHighwayFeeTv'"), R.id.tv_lark_price_detail_highway, "field 'mHighwayFeeTv'");
		target.mUpstairsFeeTv = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.tv_lark_price_detail_upstairs,
				"field 'mUpstairsFeeTv'"), R.id.tv_lark_price_detail_upstairs, "field 'mUpstairsFeeTv'");
		target.mPointFeeTv = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.tv_lark_price_detail_point,
				"field 'mPointFeeTv'"), R.id.tv_lark_price_detail_point, "field 'mPointFeeTv'");
		// This is the last of the ten lookups; the total-price view is bound first even though the
		// activity declares it last.
		target.mBackFeeTv = (TextView) finder.castView((View) finder.findRequiredView(
				source, R.id.tv_lark_price_detail_back,
				"field 'mBackFeeTv'"), R.id.tv_lark_price_detail_back, "field 'mBackFeeTv'");
	}

	@Override
	public void unbind(T target) {
		// Base fields are released before this class's own fields.
		super.unbind(target);
		// Fields are cleared in the same order bind assigned them, and any field added there must
		// also be cleared here.
		target.mLarkPriceTv = null;
		target.mMileageFeeTv = null;
		target.mTimeFeeTv = null;
		target.mHandlingFeeTv = null;
		target.mCoolieFeeTv = null;
		target.mRefrigeratedFeeTv = null;
		target.mHighwayFeeTv = null;
		target.mUpstairsFeeTv = null;
		target.mPointFeeTv = null;
		target.mBackFeeTv = null;
	}
}
