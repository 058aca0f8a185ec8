/*
 * Driver detail screen. It reads an IDriverDetailId from the "data" extra, lets
 * DriverDetailDataPresenter supply the content view and fill it, and refills through the presenter
 * when an all-refresh push message arrives. It registers for push events in onCreate and
 * unregisters in onDestroy, where it also releases the presenter.
 */
package com.nortevex.customer.driver.ui.module;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calterel.android.baseutils.push.PushMsg;
import com.calterel.android.baseutils.push.PushUtil;
import com.nortevex.customer.R;
import com.nortevex.customer.base.constants.PushConstant;
import com.nortevex.customer.base.data.interfaces.IDriverDetailId;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.driver.ui.presenter.DriverDetailDataPresenter;

/**
 * 司机详情
 */
public class DriverDetailActivity extends BaseTitleActivity {

    private IDriverDetailId mDetail;
    private DriverDetailDataPresenter mPacker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDetail = (IDriverDetailId) getIntent().getSerializableExtra(
                "data");

        // Without the extra the activity closes before registering for push or creating the
        // presenter; the null check on mPacker in onDestroy covers this path.
        if (null == mDetail) {
            finish();
            return;
        }

        PushUtil.getInstance().register(this);

        mPacker = new DriverDetailDataPresenter(this);
        // The content view comes from the presenter rather than a layout id, so the presenter must
        // exist before setContentView.
        setContentView(mPacker.getContentView());

        mPacker.fillData(mDetail);

        setTitle(R.string.driver_detail);

        // This expects getDriverInfo() to be non-null for any detail passed in, since its did is
        // read directly.
        CollectBILogUtil.collectDriverLog("Driver_Detail", mDetail.getDriverInfo().did);
    }

    @Override
    public boolean onEvent(PushMsg event) {
        // Returns false after handling NOTIFY_ALL_REFRESH and true for every other message;
        // PushUtil decides what that flag means.
        switch (event.what) {
        case PushConstant.NOTIFY_ALL_REFRESH:
            // reload the detail data
            mPacker.fillData(mDetail);
            return false;

        }
        return true;
    }

    @Override
    protected void onDestroy() {
        PushUtil.getInstance().unRegister(this);
        if (mPacker != null) {
            mPacker.releaseData();
            mPacker = null;
        }
        super.onDestroy();
    }

    /**
     * Stores info under the same "data" key that onCreate reads back with getSerializableExtra.
     */
    public static void launch(Activity activity, IDriverDetailId info) {
        Intent intent = new Intent(activity, DriverDetailActivity.class);
        intent.putExtra("data", info);
        activity.startActivity(intent);
    }
}
