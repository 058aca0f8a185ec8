/*
 * Shows a fixed list of three contacts taken from the CustomerInfo cached in preferences under the
 * key "customer". onCreate sets the layout and title, builds the list with initData, hands it to
 * CalterelInfoAdapter and then attaches the adapter to mListView.
 */
package com.nortevex.customer.mine.ui.module.personal;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.nortevex.customer.R;
import com.nortevex.customer.base.data.bean.Contact;
import com.nortevex.customer.base.data.bean.CustomerInfo;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.mine.ui.adapter.CalterelInfoAdapter;

import java.util.ArrayList;
import java.util.List;

public class CalterelInfoActivity extends BaseTitleActivity {

    private CalterelInfoAdapter mAdapter;
    @Bind(R.id.list_view)
    protected ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calterel_info);
        setTitle(R.string.my_calterel_info);
        mAdapter = new CalterelInfoAdapter(this);
        mAdapter.refreshData(initData());
        mListView.setAdapter(mAdapter);
    }

    /**
     * Returns exactly three entries in a fixed order: project operation manager, sales, quality
     * manager. A null contact is replaced by an empty Contact so the size and positions never
     * shift, e.g. with no sales contact the list is [manager, empty, quality].
     */
    private List<Contact> initData() {
        CustomerInfo customer = (CustomerInfo) PreferenceUtil.getObject("customer");
        List<Contact> list = new ArrayList<Contact>(3);
        Contact projectOperationMgr = customer.customer.getProjectOperationMgrInfo();
        list.add(projectOperationMgr == null ? new Contact() : projectOperationMgr);

        Contact sales = customer.customer.getSalesInfo();
        list.add(sales == null ? new Contact() : sales);

        Contact qualityMgr = customer.customer.getQualityMgrInfo();
        list.add(qualityMgr == null ? new Contact() : qualityMgr);

        return list;
    }

}
