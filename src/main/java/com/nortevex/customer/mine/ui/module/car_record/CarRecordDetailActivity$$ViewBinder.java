/*
 * Copies view references from the inflated layout into the fields of a CarRecordDetailActivity, so
 * the activity can fill them without looking each view up itself. bind first lets the parent
 * binder fill the fields that the base title screen declares. Then, for each field, it finds the
 * view with the matching resource id in source and casts it to the field's declared type. unbind
 * reverses this: the parent goes first, then every field bound here is set back to null. The ids
 * and field names here must match the @Bind annotations on the activity, since a field with no
 * pair of lines here is never assigned by this class.
 */
package com.nortevex.customer.mine.ui.module.car_record;

import android.view.View;

import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity$$ViewBinder;

/**
 * T is generic so the same binder also serves subclasses of the activity. Each write goes straight
 * to a package-private field, which is why this class must sit in the activity's package.
 */
public class CarRecordDetailActivity$$ViewBinder<T extends CarRecordDetailActivity> extends BaseTitleActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent call runs before any lookup here, so fields inherited from the title screen
        // are set first. finder and source are passed on unchanged, so both binders search the
        // same view tree.
        super.bind(finder, target, source);

        // One scratch reference is reused for every lookup; it holds the raw view only between the
        // find and the cast that follows it.
        View view;
        // findRequiredView throws an exception naming the quoted field when source has no view
        // with this id. A layout missing an id therefore stops binding here, instead of leaving a
        // null field for the activity to hit later.
        view = finder.findRequiredView(source, R.id.tv_cangname, "field 'mWarehouseName'");
        // castView converts the found view to the field's type, for example TextView. The same id
        // and description are passed so that a view of the wrong class is reported against this
        // field.
        target.mWarehouseName = finder.castView(view, R.id.tv_cangname, "field 'mWarehouseName'");
        view = finder.findRequiredView(source, R.id.tv_linename, "field 'mLineName'");
        target.mLineName = finder.castView(view, R.id.tv_linename, "field 'mLineName'");
        view = finder.findRequiredView(source, R.id.tv_time_chuche, "field 'mChuCheTime'");
        target.mChuCheTime = finder.castView(view, R.id.tv_time_chuche, "field 'mChuCheTime'");
        view = finder.findRequiredView(source, R.id.tv_drivername, "field 'mDriverName'");
        target.mDriverName = finder.castView(view, R.id.tv_drivername, "field 'mDriverName'");
        view = finder.findRequiredView(source, R.id.tv_driver_mobile, "field 'mTvDriverMobile'");
        target.mTvDriverMobile = finder.castView(view, R.id.tv_driver_mobile, "field 'mTvDriverMobile'");
        view = finder.findRequiredView(source, R.id.tv_car_type, "field 'mTvCarType'");
        target.mTvCarType = finder.castView(view, R.id.tv_car_type, "field 'mTvCarType'");
        view = finder.findRequiredView(source, R.id.tv_carnumber, "field 'mCarNumber'");
        target.mCarNumber = finder.castView(view, R.id.tv_carnumber, "field 'mCarNumber'");
        // The rl_ ids bind whole RelativeLayout rows, which the activity shows or hides as units.
        // The tv_ ids bind the TextViews inside those rows that receive the values, and both kinds
        // go through the same find-and-cast pair.
        view = finder.findRequiredView(source, R.id.rl_event_type, "field 'mRlEventType'");
        target.mRlEventType = finder.castView(view, R.id.rl_event_type, "field 'mRlEventType'");
        view = finder.findRequiredView(source, R.id.tv_tendertype, "field 'mTenderType'");
        target.mTenderType = finder.castView(view, R.id.tv_tendertype, "field 'mTenderType'");
        view = finder.findRequiredView(source, R.id.rl_base_price, "field 'mRlBasePrice'");
        target.mRlBasePrice = finder.castView(view, R.id.rl_base_price, "field 'mRlBasePrice'");
        view = finder.findRequiredView(source, R.id.tv_base_price, "field 'mBasePrice'");
        target.mBasePrice = finder.castView(view, R.id.tv_base_price, "field 'mBasePrice'");
        view = finder.findRequiredView(source, R.id.rl_customer_bonus_charge, "field 'mRlCustomerBonusCharge'");
        target.mRlCustomerBonusCharge = finder.castView(view, R.id.rl_customer_bonus_charge, "field 'mRlCustomerBonusCharge'");
        view = finder.findRequiredView(source, R.id.tv_customer_bonus_charge, "field 'mTvCustomerBonusCharge'");
        target.mTvCustomerBonusCharge = finder.castView(view, R.id.tv_customer_bonus_charge, "field 'mTvCustomerBonusCharge'");
        view = finder.findRequiredView(source, R.id.rl_bonus_sop_charge, "field 'mRlBonusSopCharge'");
        target.mRlBonusSopCharge = finder.castView(view, R.id.rl_bonus_sop_charge, "field 'mRlBonusSopCharge'");
        view = finder.findRequiredView(source, R.id.tv_bonus_sop_charge, "field 'mTvBonusSopCharge'");
        target.mTvBonusSopCharge = finder.castView(view, R.id.tv_bonus_sop_charge, "field 'mTvBonusSopCharge'");
        view = finder.findRequiredView(source, R.id.rl_sop_price, "field 'mRlSopPrice'");
        target.mRlSopPrice = finder.castView(view, R.id.rl_sop_price, "field 'mRlSopPrice'");
        view = finder.findRequiredView(source, R.id.tv_sop_price, "field 'mSopPrice'");
        target.mSopPrice = finder.castView(view, R.id.tv_sop_price, "field 'mSopPrice'");
        view = finder.findRequiredView(source, R.id.rl_insurance_price, "field 'mRlInsurancePrice'");
        target.mRlInsurancePrice = finder.castView(view, R.id.rl_insurance_price, "field 'mRlInsurancePrice'");
        view = finder.findRequiredView(source, R.id.tv_insurance_price, "field 'mInsurancePrice'");
        target.mInsurancePrice = finder.castView(view, R.id.tv_insurance_price, "field 'mInsurancePrice'");
        view = finder.findRequiredView(source, R.id.rl_temp_ctrl_price, "field 'mRlTempPrice'");
        target.mRlTempPrice = finder.castView(view, R.id.rl_temp_ctrl_price, "field 'mRlTempPrice'");
        view = finder.findRequiredView(source, R.id.tv_temp_ctrl_price, "field 'mTvTempPrice'");
        target.mTvTempPrice = finder.castView(view, R.id.tv_temp_ctrl_price, "field 'mTvTempPrice'");
        view = finder.findRequiredView(source, R.id.rl_people_price, "field 'mRlPeoplePrice'");
        target.mRlPeoplePrice = finder.castView(view, R.id.rl_people_price, "field 'mRlPeoplePrice'");
        view = finder.findRequiredView(source, R.id.tv_people_price, "field 'mPeoplePrice'");
        target.mPeoplePrice = finder.castView(view, R.id.tv_people_price, "field 'mPeoplePrice'");
        view = finder.findRequiredView(source, R.id.rl_price_explain, "field 'mRlPriceExplain'");
        target.mRlPriceExplain = finder.castView(view, R.id.rl_price_explain, "field 'mRlPriceExplain'");
        view = finder.findRequiredView(source, R.id.tv_price_explain, "field 'mTvPriceExplain'");
        target.mTvPriceExplain = finder.castView(view, R.id.tv_price_explain, "field 'mTvPriceExplain'");
        view = finder.findRequiredView(source, R.id.rl_bonus_distribution_count_total, "field 'mRlBonusDistributionCountTotal'");
        target.mRlBonusDistributionCountTotal = finder.castView(view, R.id.rl_bonus_distribution_count_total, "field 'mRlBonusDistributionCountTotal'");
        view = finder.findRequiredView(source, R.id.tv_bonus_distribution_count_total, "field 'mTvBonusDistributionCountTotal'");
        target.mTvBonusDistributionCountTotal = finder.castView(view, R.id.tv_bonus_distribution_count_total, "field 'mTvBonusDistributionCountTotal'");
        view = finder.findRequiredView(source, R.id.rl_bonus_distribution_count, "field 'mRlBonusDistributionCount'");
        target.mRlBonusDistributionCount = finder.castView(view, R.id.rl_bonus_distribution_count, "field 'mRlBonusDistributionCount'");
        view = finder.findRequiredView(source, R.id.tv_bonus_distribution_count, "field 'mTvBonusDistributionCount'");
        target.mTvBonusDistributionCount = finder.castView(view, R.id.tv_bonus_distribution_count, "field 'mTvBonusDistributionCount'");
        view = finder.findRequiredView(source, R.id.rl_bonus_per_one_point, "field 'mRlBonusPerOnePoint'");
        target.mRlBonusPerOnePoint = finder.castView(view, R.id.rl_bonus_per_one_point, "field 'mRlBonusPerOnePoint'");
        view = finder.findRequiredView(source, R.id.tv_bonus_per_one_point, "field 'mTvBonusPerOnePoint'");
        target.mTvBonusPerOnePoint = finder.castView(view, R.id.tv_bonus_per_one_point, "field 'mTvBonusPerOnePoint'");
        // From here to the end, the bindings have no row container, only the text views that the
        // activity writes into.
        view = finder.findRequiredView(source, R.id.tv_isaddmore, "field 'mAddMore'");
        target.mAddMore = finder.castView(view, R.id.tv_isaddmore, "field 'mAddMore'");
        view = finder.findRequiredView(source, R.id.tv_rescue, "field 'mRescueTv'");
        target.mRescueTv = finder.castView(view, R.id.tv_rescue, "field 'mRescueTv'");
        view = finder.findRequiredView(source, R.id.tv_arrivetime_rl, "field 'mRLArriveTime'");
        target.mRLArriveTime = finder.castView(view, R.id.tv_arrivetime_rl, "field 'mRLArriveTime'");
        view = finder.findRequiredView(source, R.id.tv_departure_time, "field 'mTvDepartureTime'");
        target.mTvDepartureTime = finder.castView(view, R.id.tv_departure_time, "field 'mTvDepartureTime'");
        view = finder.findRequiredView(source, R.id.tv_chuche_type, "field 'mChuCheType'");
        target.mChuCheType = finder.castView(view, R.id.tv_chuche_type, "field 'mChuCheType'");
        // Each pair is independent of the others, so their order does not change the result, but a
        // failed lookup on any id stops the pairs after it.
        view = finder.findRequiredView(source, R.id.tv_complete_time, "field 'mCompleteTime'");
        target.mCompleteTime = finder.castView(view, R.id.tv_complete_time, "field 'mCompleteTime'");
    }

    /**
     * Clears every reference that bind stored, one null per field set above, so the target stops
     * holding its views.
     */
    @Override
    public void unbind(T target) {
        // Parent references are cleared first, in the same order that bind set them.
        super.unbind(target);

        // Each assignment here matches one field assigned in bind; a field bound above but left
        // out of this list would keep its view after unbind.
        target.mWarehouseName = null;
        target.mLineName = null;
        target.mChuCheTime = null;
        target.mDriverName = null;
        target.mTvDriverMobile = null;
        target.mTvCarType = null;
        target.mCarNumber = null;
        target.mRlEventType = null;
        target.mTenderType = null;
        target.mRlBasePrice = null;
        target.mBasePrice = null;
        target.mRlCustomerBonusCharge = null;
        target.mTvCustomerBonusCharge = null;
        target.mRlBonusSopCharge = null;
        target.mTvBonusSopCharge = null;
        target.mRlSopPrice = null;
        target.mSopPrice = null;
        target.mRlInsurancePrice = null;
        target.mInsurancePrice = null;
        target.mRlTempPrice = null;
        target.mTvTempPrice = null;
        target.mRlPeoplePrice = null;
        target.mPeoplePrice = null;
        target.mRlPriceExplain = null;
        target.mTvPriceExplain = null;
        target.mRlBonusDistributionCountTotal = null;
        target.mTvBonusDistributionCountTotal = null;
        target.mRlBonusDistributionCount = null;
        target.mTvBonusDistributionCount = null;
        target.mRlBonusPerOnePoint = null;
        target.mTvBonusPerOnePoint = null;
        target.mAddMore = null;
        target.mRescueTv = null;
        target.mRLArriveTime = null;
        target.mTvDepartureTime = null;
        target.mChuCheType = null;
        // Only the fields are reset; the views themselves are not modified.
        target.mCompleteTime = null;
    }
}
