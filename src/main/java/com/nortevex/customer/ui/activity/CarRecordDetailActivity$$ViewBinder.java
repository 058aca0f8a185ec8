/*
 * ButterKnife binder for CarRecordDetailActivity. bind finds nineteen views by resource id in
 * source and assigns each to its field, and unbind nulls the same nineteen fields. Every view is
 * required, so if the layout set in initView lacks an id, binding fails and names the field in its
 * quoted description. Each assignment is independent, so the order of lookups does not change the
 * result.
 */
package com.nortevex.customer.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CarRecordDetailActivity$$ViewBinder<T extends com.nortevex.customer.ui.activity.CarRecordDetailActivity> implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		// The first six fields receive the record's plain values: warehouse name, line name,
		// departure time, driver name, plate and tender type.
		target.mCangName = finder.castView((View) finder.findRequiredView(source, 2131558551, "field 'mCangName'"), 2131558551, "field 'mCangName'");
		target.mLineName = finder.castView((View) finder.findRequiredView(source, 2131558552, "field 'mLineName'"), 2131558552, "field 'mLineName'");
		target.mChuCheTime = finder.castView((View) finder.findRequiredView(source, 2131558553, "field 'mChuCheTime'"), 2131558553, "field 'mChuCheTime'");
		target.mDriverName = finder.castView((View) finder.findRequiredView(source, 2131558554, "field 'mDriverName'"), 2131558554, "field 'mDriverName'");
		target.mCarNumber = finder.castView((View) finder.findRequiredView(source, 2131558555, "field 'mCarNumber'"), 2131558555, "field 'mCarNumber'");
		target.mTenderType = finder.castView((View) finder.findRequiredView(source, 2131558556, "field 'mTenderType'"), 2131558556, "field 'mTenderType'");
		// Each price is bound as a pair: a RelativeLayout row whose visibility the activity
		// switches, and a TextView holding the amount. This covers the base, SOP and insurance
		// prices.
		target.mRlBasePrice = finder.castView((View) finder.findRequiredView(source, 2131558560, "field 'mRlBasePrice'"), 2131558560, "field 'mRlBasePrice'");
		target.mBasePrice = finder.castView((View) finder.findRequiredView(source, 2131558561, "field 'mBasePrice'"), 2131558561, "field 'mBasePrice'");
		target.mRlSopPrice = finder.castView((View) finder.findRequiredView(source, 2131558562, "field 'mRlSopPrice'"), 2131558562, "field 'mRlSopPrice'");
		target.mSopPrice = finder.castView((View) finder.findRequiredView(source, 2131558563, "field 'mSopPrice'"), 2131558563, "field 'mSopPrice'");
		target.mRlInsurancePrice = finder.castView((View) finder.findRequiredView(source, 2131558564, "field 'mRlInsurancePrice'"), 2131558564, "field 'mRlInsurancePrice'");
		target.mInsurancePrice = finder.castView((View) finder.findRequiredView(source, 2131558565, "field 'mInsurancePrice'"), 2131558565, "field 'mInsurancePrice'");
		// mPeoplePrice shows the total. mRlPriceExplain and mTvPriceExplain form the explanation
		// row, which the activity hides when the explanation is empty.
		target.mPeoplePrice = finder.castView((View) finder.findRequiredView(source, 2131558557, "field 'mPeoplePrice'"), 2131558557, "field 'mPeoplePrice'");
		target.mRlPriceExplain = finder.castView((View) finder.findRequiredView(source, 2131558558, "field 'mRlPriceExplain'"), 2131558558, "field 'mRlPriceExplain'");
		target.mTvPriceExplain = finder.castView((View) finder.findRequiredView(source, 2131558559, "field 'mTvPriceExplain'"), 2131558559, "field 'mTvPriceExplain'");
		// The last four fields show the addition flag, the required and actual arrival times, and
		// the status text.
		target.mAddMore = finder.castView((View) finder.findRequiredView(source, 2131558566, "field 'mAddMore'"), 2131558566, "field 'mAddMore'");
		target.mRQArriveTime = finder.castView((View) finder.findRequiredView(source, 2131558567, "field 'mRQArriveTime'"), 2131558567, "field 'mRQArriveTime'");
		target.mRLArriveTime = finder.castView((View) finder.findRequiredView(source, 2131558568, "field 'mRLArriveTime'"), 2131558568, "field 'mRLArriveTime'");
		target.mChuCheType = finder.castView((View) finder.findRequiredView(source, 2131558569, "field 'mChuCheType'"), 2131558569, "field 'mChuCheType'");
	}

	@Override
	public void unbind(T target) {
		// Matches bind one for one. Nulling each field drops the activity's references to these
		// views after unbind.
		target.mCangName = null;
		target.mLineName = null;
		target.mChuCheTime = null;
		target.mDriverName = null;
		target.mCarNumber = null;
		target.mTenderType = null;
		target.mRlBasePrice = null;
		target.mBasePrice = null;
		target.mRlSopPrice = null;
		target.mSopPrice = null;
		target.mRlInsurancePrice = null;
		target.mInsurancePrice = null;
		target.mPeoplePrice = null;
		target.mRlPriceExplain = null;
		target.mTvPriceExplain = null;
		target.mAddMore = null;
		target.mRQArriveTime = null;
		target.mRLArriveTime = null;
		target.mChuCheType = null;
	}
}
