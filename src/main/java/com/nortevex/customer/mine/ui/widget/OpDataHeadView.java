/*
 * Shows four counters side by side and leaves the fetching to a presenter. attach creates the
 * presenter on the first call, or re-attaches the existing one, and then starts its refresh. The
 * presenter pushes OperationData into setContent, and detach stops the refresh and detaches it.
 * Refresh runs from attach until detach, so every attach needs a matching detach.
 */
package com.nortevex.customer.mine.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.nortevex.customer.mine.contract.IOpDataHeadContract;
import com.nortevex.customer.mine.data.bean.opdata.OperationData;
import com.nortevex.customer.mine.ui.presenter.OpDataHeadPresenter;

/**
 * 今日运营数据总览：运单总数、工单总数、已签收、未签收。attach 后每 30 秒刷新一次，detach 停止。
 */
public class OpDataHeadView extends LinearLayout implements IOpDataHeadContract.IHeadView {

    private OpDataInfoView mEventTotalInfo;
    private OpDataInfoView mOrderTotalInfo;
    private OpDataInfoView mSignInfo;
    private OpDataInfoView mUnsignInfo;

    private OpDataHeadPresenter mPresenter;

    public OpDataHeadView(Context context) {
        this(context, null);
    }

    public OpDataHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Children are laid out in the order they are added, so the labels read left to right in
        // this order.
        mEventTotalInfo = addInfo(context, "今日运单");
        mOrderTotalInfo = addInfo(context, "工单总数");
        mSignInfo = addInfo(context, "已签收");
        mUnsignInfo = addInfo(context, "未签收");
    }

    private OpDataInfoView addInfo(Context context, String label) {
        OpDataInfoView info = new OpDataInfoView(context, label);
        // A width of 0 with weight 1 gives each of the four counters an equal quarter of the row,
        // whatever its text.
        addView(info, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return info;
    }

    @Override
    public void attach() {
        // The presenter is built once and kept after detach, so when the view is attached again it
        // is reused through attach(this) rather than created anew.
        if (mPresenter == null) {
            mPresenter = new OpDataHeadPresenter(this);
        } else {
            mPresenter.attach(this);
        }
        mPresenter.startRefresh();
    }

    @Override
    public void setContent(OperationData operationData) {
        if (operationData.getEventStatus() != null) {
            mEventTotalInfo.setValue(operationData.getEventStatus().getTotal());
        }
        OperationData.OrderStatus orderStatus = operationData.getOrderStatus();
        if (orderStatus != null) {
            mOrderTotalInfo.setValue(orderStatus.getTotal());
            mSignInfo.setValue(orderStatus.getSign());
            mUnsignInfo.setValue(orderStatus.getUnsign());
        }
    }

    @Override
    public void detach() {
        if (mPresenter != null) {
            mPresenter.stopRefresh();
            mPresenter.detach();
        }
    }

    @Override
    public Activity getActivity() {
        // Requires the view's context to be the Activity itself; any other context makes this cast
        // throw ClassCastException.
        return (Activity) getContext();
    }
}
