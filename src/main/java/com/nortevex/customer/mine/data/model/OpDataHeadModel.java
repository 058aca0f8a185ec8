/*
 * Supplies today's operation statistics to the head section's presenter. It asks
 * OperationDataControl for them over the network and hands the parsed OperationData to the
 * caller's DataCallback.
 */
package com.nortevex.customer.mine.data.model;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.ui.presenter.DataCallback;
import com.nortevex.customer.mine.contract.IOpDataHeadContract;
import com.nortevex.customer.mine.control.OperationDataControl;
import com.nortevex.customer.mine.data.bean.opdata.OperationData;

public class OpDataHeadModel implements IOpDataHeadContract.IHeadModel {

    private final Activity mActivity;
    /**
     * One control per model, created along with it and reused for every request.
     */
    private final OperationDataControl mOpDataControl = new OperationDataControl();

    public OpDataHeadModel(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void getOpDataFromNet(@NonNull final DataCallback<OperationData> callBack) {
        // Only the success hook is overridden here, so callBack is invoked only on an ok response;
        // handling of failures is left to NetListener.
        mOpDataControl.getTodayStatistics(new NetListener<OperationData>(mActivity) {
            @Override
            protected void onControlResponseOk(ResponseData<OperationData> response) {
                callBack.onDataGot(response.getData());
            }
        });
    }
}
