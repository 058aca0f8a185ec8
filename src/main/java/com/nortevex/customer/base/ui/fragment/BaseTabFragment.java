/*
 * Base for the tab pages inside MainActivity. It binds a shared title bar, shows the current
 * warehouse on the left button, and keeps a warehouse-choice dialog whose list is fetched each
 * time the dialog opens. onViewCreated must run before the title setters are used, because the
 * bound views and the dialog are created there. A Handler calls requestData every sixty seconds
 * until onDestroy drops it. Subclasses supply requestData, the title hooks and the click handlers.
 */
package com.nortevex.customer.base.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calterel.android.baseutils.push.PushUtil;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.ui.view.WarehouseChooseDialog;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.base.utils.CurrentShowWarehouse;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.main.ui.MainActivity;
import com.nortevex.customer.mine.data.bean.warehouse.Warehouse;
import com.nortevex.customer.mine.data.bean.warehouse.WarehouseList;
import com.nortevex.customer.task.control.LineTaskControl;
import com.nortevex.customer.task.data.bean.create.ConfigInfo;
import com.nortevex.customer.workbench.control.WorkbenchController;

public abstract class BaseTabFragment extends BaseFragment implements DialogInterface.OnShowListener {
    @Bind(R.id.layout_title)
    protected View mTitleLayout;

    @Bind(R.id.tv_title)
    protected TextView mTitleTv;

    @Bind(R.id.iv_left)
    protected ImageView mLeftIv;

    @Bind(R.id.iv_right)
    protected ImageView mRightIv;

    @Bind(R.id.tv_left)
    protected CheckBox mLeftTv;

    @Bind(R.id.tv_right)
    protected CheckBox mRightTv;

    @Bind(R.id.tv_right_append)
    protected CheckBox mRightSecondTv;
    /**
     * Created in onViewCreated; onShow fills it with the list fetched from the server.
     */
    protected WarehouseChooseDialog mDialog;

    /**
     * Drives the one-minute refresh. It is set to null in onDestroy, and the posted runnable
     * checks for that to stop rescheduling.
     */
    private Handler mHandler = new Handler();

    private LineTaskControl mTaskLineControl = new LineTaskControl();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The left slot starts as the text button, with the icon hidden.
        mLeftIv.setVisibility(View.GONE);
        mLeftTv.setVisibility(View.VISIBLE);
        UIUtil.adjustHeadLayout(mTitleLayout);
        // Clears any refresh still pending from an earlier view of this fragment, so recreating
        // the view doesn't start a second refresh chain.
        mHandler.removeCallbacksAndMessages(null);
        refreshHandler();
        initDialog();
    }

    private void initDialog() {
        mDialog = new WarehouseChooseDialog(getContext(), R.style.info_dialog);
        mDialog.setOnShowListener(this);
    }

    protected void refreshLeftTv() {
        Warehouse warehouse = CurrentShowWarehouse.getInstance();
        // -1 stands for "all warehouses"
        if (warehouse.getWarehouseId() == -1) {
            setLeftText(R.string.all_warehouses);
        } else {
            setLeftText(warehouse.getName());
        }
    }

    protected abstract boolean enableCommonTitle();

    protected abstract String getTitle();

    @Override
    public void onResume() {
        super.onResume();
        // The title text is hidden on every resume, whatever getTitle returns.
        mTitleTv.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Nulling the handler ends the refresh chain. No callbacks are removed, so a pending
            // run can still fire, but it sees null and neither requests data nor posts again.
            mHandler = null;
        }
        PushUtil.getInstance().unRegister(this);
    }

    public MainActivity getMainActivity() {
        // This cast requires the fragment to be hosted by MainActivity; getActivity returns null
        // once the fragment is detached.
        return (MainActivity) getActivity();
    }

    protected void setLeftImage(@DrawableRes int resId) {
        if (mLeftIv != null) {
            mLeftIv.setImageResource(resId);
            mLeftIv.setVisibility(View.VISIBLE);
        }
    }

    protected void setRightImage(@DrawableRes int resId) {
        if (mRightIv != null) {
            mRightIv.setImageResource(resId);
            mRightIv.setVisibility(View.VISIBLE);
        }
        // Showing the icon hides the text button on the same side, the reverse of what
        // setTitleText does.
        if (mRightTv != null && mRightTv.getVisibility() == View.VISIBLE) {
            mRightTv.setVisibility(View.GONE);
        }
    }

    protected void setLeftText(@StringRes int resId) {
        setTitleText(mLeftTv, mLeftIv, getString(resId));
    }

    protected void setLeftText(CharSequence cs) {
        setTitleText(mLeftTv, mLeftIv, cs);

    }

    protected void drawLeftTextLeft(int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        // setCompoundDrawables draws with the bounds it is given, so they are set first to the
        // drawable's natural size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mLeftTv.setCompoundDrawables(drawable, null, null, null);
    }

    protected void drawLeftTextRight(int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mLeftTv.setCompoundDrawables(null, null, drawable, null);
    }

    protected void setRightText(@StringRes int resId) {
        setTitleText(mRightTv, mRightIv, getString(resId));
    }


    protected void setRightSecondMenu(int resId) {
        // Uses the bound view directly, so onViewCreated must already have run.
        mRightSecondTv.setVisibility(View.VISIBLE);
        mRightSecondTv.setText(resId);
    }

    /**
     * Shows the text button and hides the paired icon, so each side shows text or an icon, not
     * both.
     */
    protected void setTitleText(CheckBox v, ImageView imageView, CharSequence charSequence) {
        if (v != null) {
            v.setText(charSequence);
            v.setVisibility(View.VISIBLE);
        }
        if (imageView != null && imageView.getVisibility() == View.VISIBLE) {
            imageView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_left, R.id.tv_left})
    protected void onClickLeft(View view) {

    }

    @OnClick({R.id.iv_right, R.id.tv_right})
    protected void onClickRight(View view) {

    }

    @OnClick(R.id.tv_right_append)
    protected void onClickSecond(View view) {

    }

    @Override
    public void onShow(final DialogInterface dialogInterface) {
        // Each showing of the dialog sends a new request. On success the dialog receives the list;
        // on error the base listener handles the error and then the dialog is closed.
        WorkbenchController controller = new WorkbenchController();
        controller.getWarehouseList(new NetListener<WarehouseList>(getMainActivity()) {
            @Override
            protected void onControlResponseOk(ResponseData<WarehouseList> resp) {
                // A null response or null data leaves the dialog's list as it was.
                if (null != resp && null != resp.getData()) {
                    WarehouseList warehouseList = resp.getData();
                    mDialog.setWarehouseList(warehouseList.getList());
                }
            }

            @Override
            protected void onControlResponseError(ResponseData<WarehouseList> resp) {
                super.onControlResponseError(resp);
                dialogInterface.dismiss();
            }
        });
    }

    public boolean onBackPressed() {
        return false;

    }

    public void onTabOpened(String tabName) {

    }

    protected void requestData(Activity activity) {

    }

    protected void requestConfig() {
        mTaskLineControl.getTaskConfigList(new NetListener<ConfigInfo>(getMainActivity()) {
            @Override
            protected void onControlResponseOk(ResponseData<ConfigInfo> resp) {

                // The config result itself is not read; success only opens task creation with -1
                // passed for all three ids.
                AppUtil.gotoCreateTask(getMainActivity(), -1, -1, -1);
            }
        });
    }

    // Re-requests the data every minute until the fragment is destroyed
    private void refreshHandler() {
        // Each run posts itself again 60 000 ms later, giving one request per minute.
        if (mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mHandler != null) {
                        // requestData is empty in this class, so only subclasses that override it
                        // fetch anything; it always receives null here.
                        requestData(null);
                        refreshHandler();
                    }
                }
            },
                    60* (1000));
        }
    }

 }
