/*
 * Lists the distribution points passed in through the intent extra "data", one row per point.
 * onCreate casts that extra to a list, hands it to a PointAdapter and attaches the adapter to the
 * list view. The adapter fills each row with a numbered title, the address and the contact's name
 * and mobile.
 */
package com.nortevex.customer.task.ui.module.task;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.task.data.bean.create.DistributionPoint;

import java.util.List;

public class DistributionPointListActivity extends BaseTitleActivity {

    private PointAdapter mAdapter;
    /**
     * 配送点列表
     */
    @Bind(R.id.list_view)
    protected ListView mListView;
    private List<DistributionPoint> mPoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_distribution_point_list);

        setTitle(R.string.distribution_point_info);

        mPoints = (List<DistributionPoint>) getIntent().getSerializableExtra("data");
        mAdapter = new PointAdapter(DistributionPointListActivity.this);
        mAdapter.refreshData(mPoints);
        mListView.setAdapter(mAdapter);
    }

    /**
     * 配送点列表adapter
     */
    public static final class PointAdapter extends CommonAdapter<DistributionPoint> {

        /**
         * Read once per adapter; the format takes a one-based row number, so the first row is
         * given 1 for position 0.
         */
        private String mTitleFormat = UIUtil.getString(R.string.format_distribution_point);

        /**
         * 配送点列表adapter
         *
         * @param context
         */
        public PointAdapter(Context context) {
            super(context, R.layout.item_distribution_point_list);
        }

        @Override
        public void convert(MyViewHolder source, DistributionPoint item) {
            // getPosition is zero-based, hence the + 1: the third point, at position 2, is titled
            // with 3.
            source.setText(R.id.tv_title, String.format(mTitleFormat, (source.getPosition() + 1)));
            source.setText(R.id.tv_address, item.getAddress());
            source.setText(R.id.tv_name, item.getContactName());
            source.setText(R.id.tv_mobile, item.getContactMobile());
        }
    }

}
