/*
 * Drives the experience picker opened from BidListActivity. The options arrive as data, a
 * placeholder option is prepended, and taps toggle entries in selected, a list of option value
 * strings. The starting selection is the static selectedItems left by an earlier confirm; failing
 * that, the comma-separated experience_list in the activity's mBidParam; failing that, just the
 * placeholder. Confirm copies the choice into mBidParam.eSet and selectedItems, cancel forgets
 * selectedItems, and both end in dismiss, which calls the activity's updateFromScreen with 18.
 */
package com.nortevex.customer.ui.base.datapacker.drawer;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.createtask.ConfigNumberCommmonBean;
import com.nortevex.customer.bean.interfaces.IIntKeyValue;
import com.nortevex.customer.bean.parambean.BidParams;
import com.nortevex.customer.bean.parambean.CalendarParams;
import com.nortevex.customer.ui.activity.titled.BidListActivity;
import com.nortevex.customer.ui.base.datapacker.BaseDataPacker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.ViewUtils;

/**
 * 条件筛选页面，选择经验，带不定选功能。
 */

public class ExpListPickPacker extends BaseDataPacker<Object, BidListActivity> implements AdapterView.OnItemClickListener {

    @Bind(R.id.lv_pick)
    ListView mLvPick;
    @Bind(R.id.cancel)
    TextView mTvCancel;
    @Bind(R.id.confirm)
    TextView mTvConfirm;

    private ExpListAdapter adapter;
    private List<IIntKeyValue> items;

    /**
     * Package-visible working selection. onItemClick never leaves it empty and uses EMPTY_TEXT
     * when nothing real is picked.
     */
    List<String> selected = new ArrayList<String>();

    /**
     * Static, so the last confirmed selection outlives this instance and is restored the next time
     * createView runs. It may contain EMPTY_TEXT.
     */
    protected static ArrayList<String> selectedItems = new ArrayList<String>();
    private static final String EMPTY_TEXT = ViewUtils.getString(R.string.select_tip);

    public ExpListPickPacker(BidListActivity activity) {
        super(activity, R.layout.packer_pick_list);
    }

    private CalendarParams calendarParams;

    @OnClick({R.id.cancel })
    public void cancelClick(View view) {
        // Forgetting the remembered selection makes the next opening start again from
        // experience_list.
        ExpListPickPacker.selectedItems.clear();
        dismiss();
    }

    private BidParams bidParams;

    @OnClick({R.id.confirm })
    public void confirmClick(View view) {
        // eSet is rebuilt rather than merged. selectedItems is copied before the placeholder is
        // removed, so a placeholder-only choice is remembered as such while eSet ends up empty.
        bidParams.eSet.clear();
        ExpListPickPacker.selectedItems.clear();
        ExpListPickPacker.selectedItems.addAll(selected);
        selected.remove(EMPTY_TEXT);

        if (!com.calterel.android.baseutils.CollectionUtils.isEmpty(selected)) {
            bidParams.eSet.addAll(selected);
        }

        dismiss();
    }

    @Override
    protected View createView() {
        // The placeholder option, with key 0, is inserted at index 0 of the list obtained from
        // data, so it heads the options.
        items = (List<IIntKeyValue>) data;
        items.add(0, new ConfigNumberCommmonBean(0, EMPTY_TEXT));
        String experience_list = null;
        // If reading the activity's mBidParam throws, the exception is swallowed, experience_list
        // stays null, and the start is placeholder-only.
        try {
            bidParams = ((BidListActivity) activity).mBidParam;
            experience_list = bidParams.experience_list;
        } catch (Exception e) {

        }

        /**
         * 选中条件
         */
        if (selectedItems.size() == 0) {
            /**
             * 0条时
             */
            if (experience_list != null) {
                // For example, "2,5" becomes the strings "2" and "5". The ArrayList copy is needed
                // because Arrays.asList is fixed-size, and taps add and remove entries.
                selected = new ArrayList<String>(Arrays.asList(experience_list.split(",")));
            } else {
                selected = new ArrayList<String>();
                selected.add(EMPTY_TEXT);

            }
        } else {
            /**
             * 存在上一次的选择时
             */
            selected = new ArrayList<String>(selectedItems);
        }

        adapter = new ExpListAdapter(this, activity, R.layout.item_picklist_input);
        mLvPick.setAdapter(adapter);

        mLvPick.setOnItemClickListener(this);

        initViews();
        refreshAdapter();

        return view;
    }

    private void refreshAdapter() {
        adapter.setItems(items);
    }

    private void initViews() {
    }

    /**
     * Dismissal is delegated to activity.updateFromScreen(18); the method always returns true.
     */
    @Override
    public boolean dismiss() {
        activity.updateFromScreen(18);
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The row id, cast to int, indexes items, which holds the prepended placeholder at 0.
        String value = items.get((int) id).getValue();
        boolean select;

        // Tapping a selected placeholder changes nothing and skips the refresh. Tapping a selected
        // real value removes it, and if that empties the list the placeholder comes back.
        if (selected.contains(value)) {

            if (value.equals(EMPTY_TEXT)) {
                // 再次点击已选中的不定项，不刷新
                select = false;
            } else {
                selected.remove(value);
                select = true;
                if (selected.size() == 0) {
                    selected.add(EMPTY_TEXT);
                }
            }

        } else {
            // Choosing the placeholder replaces the whole selection with it; choosing a new real
            // value adds it and drops the placeholder. For example, [placeholder] then a tap on A
            // gives [A], and tapping A again gives [placeholder].
            if (value.equals(EMPTY_TEXT)) {
                selected.clear();
                selected.add(EMPTY_TEXT);
                select = true;

            } else {
                selected.add(value);
                selected.remove(EMPTY_TEXT);
                select = true;
            }

        }
        if (select) {
            refreshAdapter();
        }
    }
}
