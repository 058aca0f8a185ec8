/*
 * Loads the customer from the network on create and shows its contact name and mobile number, then
 * reloads them from the copy cached in preferences when a push message whose what equals
 * REFRESHCONTATCT arrives. Registration with PushUtil in onCreate is paired with unRegister in
 * onDestroy, before the base teardown. Menu taps route through startInfoActivity by a number from
 * 1 to 3, each tied to one target screen.
 */
package com.nortevex.customer.mine.ui.module.personal;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calterel.android.baseutils.push.PushMsg;
import com.calterel.android.baseutils.push.PushUtil;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.CustomerInfo;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.mine.control.CustomerControl;

/**
 * Shows the contact name and phone and opens the contact, enterprise, Calterel and value added
 * service screens. Each menu tap is also logged.
 */
public class PersonCenterActivity extends BaseTitleActivity {
    /**
     * Push message code that triggers a reload of the contact fields; senders must put this same
     * value in PushMsg.what.
     */
    public static final int REFRESHCONTATCT = 2200;

    @Bind(R.id.rl_contact)
    RelativeLayout mRLContact;
    @Bind(R.id.tv_contact_name)
    TextView mContactName;
    @Bind(R.id.tv_phone_number)
    TextView mPhoneNumber;
    @Bind(R.id.tv_enterprise_info)
    TextView mEnterpriseInfo;
    @Bind(R.id.tv_calterel_info)
    TextView mCalterelInfo;
    @Bind(R.id.tv_sop_info)
    TextView mSOPInfo;

    /**
     * Set by the network response or by the refresh message; null until one of them arrives.
     */
    private CustomerInfo mCustomer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personal_center);
        setTitle(R.string.person_center);
        PushUtil.getInstance().register(this);
        initData();
    }

    protected void initData() {
        // Fills the two text views from the customer inside the returned CustomerInfo; mCustomer
        // keeps the whole response data.
        new CustomerControl().getCustomerInfo(new NetListener<CustomerInfo>(this) {
            @Override
            protected void onControlResponseOk(ResponseData<CustomerInfo> response) {
                mCustomer = response.getData();
                mContactName.setText(mCustomer.customer.contact);
                mPhoneNumber.setText(mCustomer.customer.mobile);
            }
        });

    }

    /**
     * Opens CommunicationInfoActivity directly, not through startInfoActivity, and then logs the
     * tap under the contact label.
     */
    @OnClick(R.id.rl_contact)
    public void setmRLContact() {
        Intent intent = new Intent(this, CommunicationInfoActivity.class);
        startActivity(intent);
        CollectBILogUtil.collectMenuLog("Me_Personal_MenuClick",
                getString(R.string.contact));
    }

    @OnClick(R.id.tv_contact_name)
    public void setmContactName() {

    }

    @OnClick(R.id.tv_phone_number)
    public void setmPhoneNumber() {

    }

    @OnClick(R.id.tv_enterprise_info)
    public void setmEnterpriseInfo() {
        // Code 1 opens CompanyInfoActivity; the logged label is the same string that screen uses
        // as its title.
        startInfoActivity(1);
        CollectBILogUtil.collectMenuLog("Me_Personal_MenuClick",
                getString(R.string.my_enterprise_info));
    }

    @OnClick(R.id.tv_calterel_info)
    public void setmCalterelInfo() {
        // Code 2 opens CalterelInfoActivity; the logged label matches that screen's title string.
        startInfoActivity(2);
        CollectBILogUtil.collectMenuLog("Me_Personal_MenuClick",
                getString(R.string.my_calterel_info));
    }

    @OnClick(R.id.tv_sop_info)
    public void setmSOPInfo() {
        // Code 3 opens SopInfoActivity, whose title is also value_added_service.
        startInfoActivity(3);
        CollectBILogUtil.collectMenuLog("Me_Personal_MenuClick",
                getString(R.string.value_added_service));
    }

    /**
     * The values 1, 2 and 3 must match the click handlers below: enterprise info, Calterel info and
     * value added service.
     */
    private void startInfoActivity(int which) {
        Intent intent = new Intent();
        switch (which) {
            case 1:
                intent.setClass(this, CompanyInfoActivity.class);
                break;
            case 2:
                intent.setClass(this, CalterelInfoActivity.class);
                break;
            case 3:
                intent.setClass(this, SopInfoActivity.class);
                break;

            default:
                break;
        }
        startActivity(intent);
    }

    @Override
    public boolean onEvent(PushMsg message) {
        // Only REFRESHCONTATCT is handled here; every message, handled or not, is still passed to
        // the base onEvent, whose result is returned.
        switch (message.what) {
            case REFRESHCONTATCT:
                // Reads the cached copy rather than calling the network again, so the fields show
                // whatever was last stored under "customer".
                mCustomer = (CustomerInfo) PreferenceUtil.getObject("customer");
                mContactName.setText(mCustomer.customer.contact);
                mPhoneNumber.setText(mCustomer.customer.mobile);
                break;

            default:
                break;
        }
        return super.onEvent(message);
    }

    @Override
    protected void onDestroy() {
        // Undoes the register call made in onCreate.
        PushUtil.getInstance().unRegister(this);
        super.onDestroy();
    }

}
