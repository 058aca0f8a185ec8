/*
 * Shows the customer's own page: the name from the customer record cached under "customer", plus a
 * set of entries that each open another activity. Receipt data is reloaded on every resume, on
 * refresh and on bus event code 2451. Views are bound and the fragment registers on the event bus
 * in onCreateView, and both are undone in onDestroyView, so events are handled only while the view
 * exists. Each load goes through a new CustomerControl with a callback that holds this fragment.
 */
package com.nortevex.customer.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.nortevex.customer.R;
import com.nortevex.customer.bean.CustomerInfo;
import com.nortevex.customer.ui.activity.CarRecordListActivity;
import com.nortevex.customer.ui.activity.CreditCompensateActivity;
import com.nortevex.customer.ui.activity.FinanceCenterActivity;
import com.nortevex.customer.ui.activity.MessageListActivity;
import com.nortevex.customer.ui.activity.PersonCenterActivity;
import com.nortevex.customer.ui.activity.WarehouseListActivity;
import com.nortevex.customer.ui.activity.titled.SettingActivity;

import event.BusEvent;
import event.EventBus;
import event.EventSubscriber;
import control.CustomerControl;
import base.BaseFragment;
import util.DataCache;

public class MineFragment extends BaseFragment implements EventSubscriber {
    @Bind(R.id.tv_customer_name)
    TextView mTvCustomerName;
    @Bind(R.id.iv_setting)
    ImageView mIvSetting;
    @Bind(R.id.car_record)
    TextView mCarRecord;
    @Bind(R.id.message_count)
    TextView mMessageCount;
    @Bind(R.id.warehose)
    TextView mWarehose;
    @Bind(R.id.person_center)
    TextView mPersonCenter;

    @Bind(R.id.tv_finance_center)
    TextView mTvFinanceCenter;

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Read from DataCache once per view creation, and may be null when nothing is cached.
     */
    private CustomerInfo customerInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        customerInfo = (CustomerInfo) DataCache.get("customer");
        // A null record, or a null customer inside it, throws here, and the catch shows an empty
        // name instead.
        try {
            mTvCustomerName.setText(customerInfo.customer.name);
        } catch (NullPointerException e) {
            mTvCustomerName.setText("");
        }

        return view;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.mine);
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    /**
     * Only refresh calls this; onResume loads the receipts alone.
     */
    private void fetchQSend() {
        new CustomerControl().loadQSendSetting(new QSendToggleListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes, so the receipt data is fetched again every time the
        // page comes back to the front.
        fetchReceipt();
    }

    private void fetchReceipt() {
        new CustomerControl().loadReceiptView(new ReceiptViewCallback(this));
    }

    @Override
    public boolean onEvent(BusEvent event) {
        // Code 2451 reloads the receipts and returns false; any other code returns true without
        // doing any work.
        switch (event.code) {
            case 2451:
                fetchReceipt();
                return false;
            default:
                return true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which stay null until onCreateView binds them again.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.iv_setting)
    public void settingClick() {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.car_record)
    public void carRecordClick() {
        Intent intent = new Intent(getActivity(), CarRecordListActivity.class);
        getActivity().startActivity(intent);
        // Records an analytics event with MobclickAgent after starting the activity; this is the
        // only entry in the class that is counted.
        MobclickAgent.onEvent(getAppContext(), "statistics_carrecord_query");
    }

    @OnClick(R.id.person_center)
    public void personCenterClick() {
        Intent intent = new Intent(getActivity(), PersonCenterActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.tv_finance_center)
    public void financeCenterClick() {
        Intent intent = new Intent(getActivity(), FinanceCenterActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.tv_credit_compensate)
    public void creditCompensateClick() {
        Intent intent = new Intent(getActivity(), CreditCompensateActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.message_remind)
    public void messageRemindClick() {
        Intent intent = new Intent(getActivity(), MessageListActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.warehose)
    public void warehouseClick() {
        Intent intent = new Intent(getActivity(), WarehouseListActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void refresh() {
        // Issues the setting load before the receipt load, and each goes through its own
        // CustomerControl instance.
        fetchQSend();
        fetchReceipt();
    }
}
