/*
 * Shows the customer's personal center: contact, phone and links to company, Calterel and SOP
 * information screens. onCreate sets the layout, binds views, asks CustomerControl for the
 * customer record through CustomerInfoCallback, and registers on the EventBus. A bus event of type
 * REFRESHCONTATCT reloads the contact and phone text from the shared DataCache entry "customer".
 * The bus registration made in initView is removed in onDestroy, so the two must stay paired.
 */
package com.nortevex.customer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.CustomerInfo;
import com.nortevex.customer.ui.activity.titled.CompanyInfoActivity;
import com.nortevex.customer.ui.activity.titled.SopInfoActivity;
import com.nortevex.customer.ui.activity.titled.CalterelInfoActivity;

import control.CustomerControl;
import event.BusEvent;
import event.EventBus;
import util.DataCache;

/**
 * 个人中心
 *
 */
public class PersonCenterActivity extends BaseTitleActivity {

    @Bind(R.id.rl_contact_info)
    RelativeLayout mRLContact;
    @Bind(R.id.etv_contact)
    TextView mContactName;
    @Bind(R.id.etv_phone_num)
    TextView mPhoneNumber;
    @Bind(R.id.etv_enterprise_info)
    TextView mEnterpriseInfo;
    @Bind(R.id.etv_calterel_info)
    TextView mCalterelInfo;
    @Bind(R.id.etv_sop_info)
    TextView mSOPInfo;
    /**
     * Bus event type this screen reacts to; whoever stores an updated "customer" entry in
     * DataCache posts this type so the two text views are refilled.
     */
    public static int REFRESHCONTATCT = 2200;

    /**
     * Last customer record read from DataCache, set only when a refresh event arrives.
     */
    CustomerInfo mCustomer;

    /**
     * setContentView must come before ButterKnife.bind, because binding looks views up in the
     * content that is already set.
     */
    protected void initView() {
        setContentView(R.layout.activity_person_center);
        ButterKnife.bind(this);
        initData();
        EventBus.getInstance().register(this);
    }

    @Override
    protected void customizeTitle(TitleBar mTitleBar) {
        setTitleText(getResources().getString(R.string.person_center));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    /**
     * Sends the customer-info request; the reply is handled by CustomerInfoCallback, which gets
     * this activity both as context and as target.
     */
    protected void initData() {
        new CustomerControl().requestCustomerInfo(new CustomerInfoCallback(this, this));
    }

    /**
     * Opens the communication-info screen when the whole contact row is tapped.
     */
    @OnClick(R.id.rl_contact_info)
    public void setmRLContact() {
        Intent intent = new Intent(this, CommunicationInfoActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.etv_contact)
    public void setmContactName() {
    }

    @OnClick(R.id.etv_phone_num)
    public void setmPhoneNumber() {
    }

    /**
     * Each detail handler passes a fixed flag to startInfoActivity instead of building its own
     * Intent.
     */
    @OnClick(R.id.etv_enterprise_info)
    public void setmEnterpriseInfo() {
        startInfoActivity(1);

    }

    @OnClick(R.id.etv_calterel_info)
    public void setmCalterelInfo() {
        startInfoActivity(2);
    }

    @OnClick(R.id.etv_sop_info)
    public void setmSOPInfo() {
        startInfoActivity(3);
    }

    /**
     * Maps flag to a screen: 1 is company info, 2 is Calterel info and 3 is SOP info. The click
     * handlers pass only these three values.
     */
    private void startInfoActivity(int flag) {
        Intent intent = new Intent();
        switch (flag) {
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
    public boolean onEvent(BusEvent event) {
        if (event.type == REFRESHCONTATCT) {
            mCustomer = (CustomerInfo) DataCache.get("customer");
            mContactName.setText(mCustomer.customer.contact);
            mPhoneNumber.setText(mCustomer.customer.mobile);
        }

        return super.onEvent(event);
    }

    @Override
    protected void onDestroy() {
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }
}
