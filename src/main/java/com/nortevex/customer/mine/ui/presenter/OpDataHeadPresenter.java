/*
 * Polls operation data for a head view every 30 seconds through a handler. startRefresh posts an
 * immediate message, and each handled message fetches data from the model and queues the next one
 * 30 000 ms later while couldRefresh holds. stopRefresh clears the flag and any pending message,
 * and a null result from the model also stops polling. detach stops polling and drops the view and
 * handler; attach installs a new handler, which has to happen before startRefresh is called again.
 */
package com.nortevex.customer.mine.ui.presenter;

import android.os.Message;

import com.nortevex.customer.base.WeakRefHandler;
import com.nortevex.customer.base.ui.presenter.BasePresenter;
import com.nortevex.customer.base.ui.presenter.DataCallback;
import com.nortevex.customer.mine.contract.IOpDataHeadContract.IHeadModel;
import com.nortevex.customer.mine.contract.IOpDataHeadContract.IHeadView;
import com.nortevex.customer.mine.contract.IOpDataHeadContract.IPresenter;
import com.nortevex.customer.mine.data.bean.opdata.OperationData;
import com.nortevex.customer.mine.data.model.OpDataHeadModel;

public class OpDataHeadPresenter extends BasePresenter<IHeadView> implements IPresenter {

    private static final int MSG_WHAT_REFRESH = 1;

    private static final int REFRESH_INTERVAL = 30 * 1000;

    private RefreshHeadViewHandler mHandler;

    private IHeadModel mHeadModel;

    /**
     * Checked by sendRefreshMsg; once false, no further message is queued, even if one is handled
     * afterwards.
     */
    private boolean couldRefresh = true;

    public OpDataHeadPresenter(IHeadView pView) {
        super(pView);
        mHeadModel = new OpDataHeadModel(mView.getActivity());
        mHandler = new RefreshHeadViewHandler(this);
    }

    @Override
    public void startRefresh() {
        couldRefresh = true;
        sendRefreshMsg(0);
    }

    @Override
    public void stopRefresh() {
        couldRefresh = false;
        if (mHandler != null) {
            mHandler.removeMessages(MSG_WHAT_REFRESH);
        }
    }

    @Override
    public void detach() {
        stopRefresh();
        mView = null;
        mHandler = null;
    }

    @Override
    public void attach(IHeadView pView) {
        mView = pView;
        mHandler = new RefreshHeadViewHandler(this);
    }

    private void sendRefreshMsg(int pDelay) {
        if (couldRefresh) {
            mHandler.sendEmptyMessageDelayed(MSG_WHAT_REFRESH, pDelay);
        }
    }

    private void refreshDataByModel() {
        mHeadModel.getOpDataFromNet(new DataCallback<OperationData>() {

            @Override
            public void onDataGot(OperationData pData) {
                // A null result ends polling, while a non-null one is shown only if a view is
                // still attached.
                if (pData == null) {
                    stopRefresh();
                } else if (mView != null) {
                    mView.setContent(pData);
                }

            }
        });
    }

    private class RefreshHeadViewHandler extends WeakRefHandler<OpDataHeadPresenter> {

        public RefreshHeadViewHandler(OpDataHeadPresenter pWeakRef) {
            super(pWeakRef);
        }

        @Override
        protected void handleMessage(OpDataHeadPresenter pWeakRef, Message pMsg) {
            if (pMsg.what == MSG_WHAT_REFRESH) {
                pWeakRef.refreshDataByModel();
                // The next poll is queued right after the request starts, not when its result
                // arrives.
                pWeakRef.sendRefreshMsg(REFRESH_INTERVAL);
            }
        }

    }
}
