/*
 * Shows a multi-select list of experience options for the bid list screen, with a leading "all"
 * entry that excludes the specific ones. fillData seeds the working selection from the static
 * confirmedSelected or from the activity's BidParams. onItemClick edits that selection and redraws
 * the list, and PickAdapter draws a check image for every item whose value is selected. Confirm
 * copies the selection into confirmedSelected and BidParams.eSet, while cancel clears
 * confirmedSelected; both then return through onBackPressed. Because confirmedSelected is static,
 * the last confirmed choice outlives this presenter and is restored by the next one.
 */
package com.nortevex.customer.task.ui.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calterel.android.baseutils.ArrayUtils;
import com.nortevex.customer.R;
import com.nortevex.customer.base.data.interfaces.IIntKeyValue;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.base.ui.presenter.BaseDataPresenter;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.task.data.bean.bid.BidParams;
import com.nortevex.customer.task.data.bean.create.ConfigNumberCommmonBean;
import com.nortevex.customer.task.ui.module.bid.BidListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExpListPickPresenter extends BaseDataPresenter<Object, BidListActivity>
        implements AdapterView.OnItemClickListener {

    @Bind(R.id.lv_pick)
    ListView mLvPick;
    /**
     * Option list taken from the base presenter's data, with the "all" entry inserted at index 0
     * by fillData; PickAdapter rows follow this order.
     */
    private List<IIntKeyValue> mDataList;

    private static final String ALL = UIUtil.getString(R.string.all);
    /**
     * Working selection of option values; onItemClick keeps it non-empty, falling back to the
     * "all" text when no specific value remains.
     */
    private List<String> selectedDisplay = new ArrayList<String>();
    /**
     * Static, so the last confirmed selection is shared by all instances and survives closing the
     * picker; it may still contain the "all" text.
     */
    static final ArrayList<String> confirmedSelected = new ArrayList<String>();

    private PickAdapter mAdapter;
    private BidParams mBidParam;

    public ExpListPickPresenter(BidListActivity context) {
        super(context, R.layout.v_list_pick);
        getContentView().findViewById(R.id.tv_title).setVisibility(View.INVISIBLE);
        UIUtil.adjustHeadLayout(getContentView().findViewById(R.id.fl_tltle));
    }

    @OnClick(R.id.tv_cancel)
    public void cancelClick(View view) {
        // Clearing the shared copy makes the next fillData rebuild the selection from
        // BidParams.experience_list instead.
        confirmedSelected.clear();
        onBackPressed();
    }

    @OnClick(R.id.tv_confirm)
    public void confirmClick(View view) {
        mBidParam.eSet.clear();
        confirmedSelected.clear();
        // The copy is taken before "all" is removed, so confirmedSelected keeps it and a reopened
        // picker shows "all" checked again, while eSet only gets specific values.
        confirmedSelected.addAll(selectedDisplay);
        selectedDisplay.remove(ALL);
        // If only "all" was selected, eSet stays empty after the clear above.
        if (!ArrayUtils.isCollectionEmpty(selectedDisplay)) {
            mBidParam.eSet.addAll(selectedDisplay);
        }
        onBackPressed();
    }

    @Override
    protected View fillData() {
        mDataList = (List<IIntKeyValue>) data;
        mDataList.add(0, new ConfigNumberCommmonBean(0, ALL));
        String experienceList = null;
        // A context that is not a BidListActivity, or missing params, is swallowed here and leaves
        // experienceList null, which selects "all" below.
        try {
            mBidParam = ((BidListActivity) context).mBidParam;
            experienceList = mBidParam.experience_list;
        } catch (Exception e) {
            // ignore
        }
        // Priority: a previously confirmed selection wins; otherwise the comma-separated
        // experience_list is used, e.g. "a,b" gives [a, b]; otherwise just "all".
        if (confirmedSelected.size() == 0) {
            if (experienceList != null) {
                selectedDisplay = new ArrayList<String>(Arrays.asList(experienceList
                        .split(",")));
            } else {
                selectedDisplay = new ArrayList<String>();
                selectedDisplay.add(ALL);
            }
        } else {
            selectedDisplay = new ArrayList<String>(confirmedSelected);
        }
        mAdapter = new PickAdapter(context, R.layout.item_pick);
        mLvPick.setAdapter(mAdapter);
        mLvPick.setOnItemClickListener(this);
        refreshSelected();
        refreshList();
        return mContentView;
    }

    private void refreshList() {
        mAdapter.refreshData(mDataList);
    }

    private void refreshSelected() {
    }

    @Override
    public boolean onBackPressed() {
        // Notifies the activity through updateFromScreen, and returning true reports the back
        // press as handled here.
        context.updateFromScreen(18);
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The row id, not the position, indexes mDataList, so the adapter's ids must match list
        // positions.
        String value = mDataList.get((int) id).getValue();
        boolean refresh = false;
        // Tapping a selected specific value deselects it and falls back to "all" if nothing is
        // left. Tapping an unselected "all" replaces everything with it, and tapping an unselected
        // specific value adds it and drops "all". Tapping an already selected "all" changes
        // nothing and skips the redraw.
        if (selectedDisplay.contains(value)) {
            if (value.equals(ALL)) { //点击已选全部不刷新
            } else {
                selectedDisplay.remove(value);
                int len = selectedDisplay.size();
                if (len == 0) {
                    selectedDisplay.add(ALL);
                }
                refresh = true;
            }
        } else {
            if (value.equals(ALL)) {
                selectedDisplay.clear();
                selectedDisplay.add(ALL);
            } else {
                selectedDisplay.add(value);
                selectedDisplay.remove(ALL);
            }
            refresh = true;
        }

        if (refresh) {
            refreshList();
        }
    }

    class PickAdapter extends CommonAdapter<IIntKeyValue> {

        public PickAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(MyViewHolder holder, IIntKeyValue item) {
            TextView tv = (TextView) holder.getView(R.id.tv_name);
            ImageView iv = (ImageView) holder.getView(R.id.iv_pick);
            String name = item.getValue();
            tv.setText(name);

            // Matching is by display text, so options with the same text are checked together.
            if (selectedDisplay.contains(item.getValue())) {
                iv.setVisibility(View.VISIBLE);
            } else {
                iv.setVisibility(View.GONE);
            }

        }

    }
}
