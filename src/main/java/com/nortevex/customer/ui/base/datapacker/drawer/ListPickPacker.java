/*
 * Runs one filter picker for the MainActivity screening panel. The PackerItem given to the
 * constructor chooses, through its targetPackerID, which CalendarParams field is edited, and the
 * key-value options arrive as data. createView requests the current CalendarParams from the bus.
 * initSelection copies that field into selectedValue or, for the status target, into selectedIds
 * and selectedNames, and taps change that state in single- or multi-select mode. Confirm writes
 * the state back and posts EventScreenPacker.EVENT_REFRESH_SCREEN; both buttons finish with
 * dismiss.
 */
package com.nortevex.customer.ui.base.datapacker.drawer;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.interfaces.IIntKeyValue;
import com.nortevex.customer.bean.parambean.CalendarParams;
import com.nortevex.customer.ui.activity.MainActivity;
import com.nortevex.customer.ui.base.datapacker.BaseDataPacker;
import com.nortevex.customer.ui.fragment.ScreenFragment;

import java.util.ArrayList;
import java.util.List;

import event.BusEvent;
import event.EventBus;

import util.StringUtils;
import util.ViewUtils;

/**
 * 条件筛选页面，单选或多选筛选条件
 */

public class ListPickPacker extends BaseDataPacker<Object, MainActivity> implements AdapterView.OnItemClickListener {

    @Bind(R.id.lv_pick)
    ListView mLvPick;
    @Bind(R.id.cancel)
    TextView mTvCancel;
    @Bind(R.id.confirm)
    TextView mTvConfirm;

    private ListPickAdapter adapter;
    private List<IIntKeyValue> items;
    /**
     * Only its targetPackerID is read. The same six IDs decide both the starting selection and
     * where confirm writes.
     */
    private final PackerItem packerItem;

    private static final String EMPTY_TEXT = ViewUtils.getString(R.string.select_tip);

    public ListPickPacker(MainActivity activity, PackerItem item) {
        super(activity, R.layout.packer_pick_list);
        this.packerItem = item;
    }

    public ListPickPacker(MainActivity activity, PackerItem item, boolean singleSelect) {
        super(activity, R.layout.packer_pick_list);
        this.packerItem = item;
        // Field initialisers run before the constructor body, so this assignment overrides the
        // default of true; the two-argument constructor keeps single selection.
        isSingleSelect = singleSelect;
    }

    /**
     * 是否单选
     */
    boolean isSingleSelect = true;

    public void setSingleSelect(boolean singleSelect) {
        this.isSingleSelect = singleSelect;
    }

    private CalendarParams calendarParams;

    @OnClick({R.id.cancel })
    public void cancelClick(View view) {
        dismiss();
    }

    @OnClick({R.id.confirm })
    public void confirmClick(View view) {
        // IDs not listed here fall through without writing anything, but the refresh is still
        // posted.
        switch (packerItem.targetPackerID) {
            case 19:
                calendarParams.car_id = selectedValue;
                break;
            // Status is the only multi-valued target. An empty selection and one containing the -1
            // entry both mean no status filter: status becomes null and the display text becomes
            // the placeholder.
            case 17:
                // 显示什么跟查询什么不是等价的过程
                if (selectedIds.size() == 0 || selectedIds.contains(-1)) {
                    calendarParams.status = null;
                    calendarParams.status_display = EMPTY_TEXT;
                } else {
                    // Ids and names are joined separately. For example, ids 2 and 5 give the query
                    // value "2,5", while the display joins the two option texts.
                    calendarParams.status = StringUtils.join(selectedIds, ",");
                    calendarParams.status_display = StringUtils.join(selectedNames, ",");
                }

                break;
            case 18:
                calendarParams.task_type = selectedValue;
                break;
            case 20:
                calendarParams.have_sop = selectedValue;
                break;
            case 21:
                calendarParams.warehouse_id = selectedValue;
                break;
            case 23:
                calendarParams.driver_id = selectedValue;
                // Only the driver target also stores a display string, found by key among the
                // current options; an id that is not present yields the placeholder.
                calendarParams.driver_display = this.findValue(items, selectedValue);
                break;
        }

        // EventScreenPacker handles this by re-requesting the params and refreshing its rows.
        EventBus.getDefault().post(EventScreenPacker.EVENT_REFRESH_SCREEN);
        dismiss();
    }

    /**
     * The first option whose key equals driver_id wins, scanning the list by index.
     */
    private String findValue(List<IIntKeyValue> drivers, int driver_id) {
        int len = drivers.size();
        for (int i = 0; i < len; i++) {
            IIntKeyValue item = drivers.get(i);
            if (item.getKeyId() == driver_id) {
                return item.getValue();
            }
        }

        return EMPTY_TEXT;
    }

    int selectedValue;
    ArrayList<Integer> selectedIds = new ArrayList<Integer>();
    private ArrayList<String> selectedNames = new ArrayList<String>();

    @Override
    protected View createView() {
        items = (List<IIntKeyValue>) data;
        // Same request as EventScreenPacker.loadItems: BusEvent(0) addressed with ScreenFragment's
        // simple class name.
        calendarParams = (CalendarParams) EventBus.getDefault().request(new BusEvent(0), ScreenFragment.class.getSimpleName());

        adapter = new ListPickAdapter(this, activity, R.layout.item_picklist_input);
        mLvPick.setAdapter(adapter);

        mLvPick.setOnItemClickListener(this);
        // initSelection reads calendarParams, so the request above must come first.
        initSelection();
        refreshAdapter();

        return view;
    }

    private void refreshAdapter() {
        adapter.setItems(items);
    }

    private void initSelection() {
        switch (packerItem.targetPackerID) {
            case 19:
                selectedValue = calendarParams.car_id;
                break;
            case 17:
                // An empty status leaves selectedIds and selectedNames empty, and confirm turns
                // that back into no status filter.
                if (StringUtils.isEmpty(calendarParams.status)) {
                    return;
                }
                // Each part becomes an id, and the text of any option with that key goes into
                // selectedNames. For example, status "2,5" gives ids 2 and 5 plus those options'
                // texts. A part that is not a number makes Integer.valueOf throw
                // NumberFormatException.
                String[] split = StringUtils.split(calendarParams.status);
                for (String s : split) {
                    selectedIds.add(Integer.valueOf(s));
                    for (IIntKeyValue k : items) {
                        if (String.valueOf(k.getKeyId()).equals(s)) {
                            this.selectedNames.add(k.getValue());
                        }

                    }
                }
                break;
            case 18:
                selectedValue = calendarParams.task_type;
                break;
            case 20:
                selectedValue = calendarParams.have_sop;
                break;
            case 21:
                selectedValue = calendarParams.warehouse_id;
                break;
            case 23:
                selectedValue = calendarParams.driver_id;
                break;
        }
    }

    @Override
    public boolean dismiss() {
        // Closing is announced as a type-11 BusEvent whose data is a new PackerItem built with 16
        // and an empty string; the method always returns true.
        BusEvent event = new BusEvent(11);
        event.data = new PackerItem(0, 0, "", 16, null);
        EventBus.getDefault().post(event);
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In single-select mode a tap only records the option's key; the row id, cast to int, is
        // the index into items.
        if (isSingleSelect) {
            selectedValue = items.get((int) id).getKeyId();
        } else {
            // 多选状态下，如果是“不定项”，即-1的那个，未选中时直接全选，已选中时清空
            // 如果是其余条有 & 没有，就要切换选择的状态
            if (selectedIds.contains(items.get((int) id).getKeyId())) {
                // In multi-select mode, -1 is the catch-all entry. Tapping it while selected
                // clears every id and leaves only the placeholder name; tapping it while
                // unselected selects everything.
                if (items.get((int) id).getKeyId() == -1) {
                    selectedIds.clear();
                    selectedNames.clear();
                    selectedNames.add(EMPTY_TEXT);
                } else {
                    // Removing a real entry first turns the select-all state, if -1 is set, into
                    // an explicit list of the other options, then drops the tapped one. For
                    // example, with keys -1,1,2,3 all selected, tapping 2 gives ids 1,2,3 and then
                    // 1,3.
                    unselectAll();
                    selectedIds.remove(Integer.valueOf(items.get((int) id).getKeyId()));
                    selectedNames.remove(items.get((int) id).getValue());

                }
            } else {
                if (items.get((int) id).getKeyId() == -1) {
                    selectAll();
                } else {
                    selectedIds.add(items.get((int) id).getKeyId());
                    selectedNames.add(items.get((int) id).getValue());
                    selectedNames.remove(EMPTY_TEXT);
                    // Once every option but one is chosen, the state collapses to select-all. For
                    // example, with keys -1,1,2,3 and ids 1,2, tapping 3 gives three ids, which
                    // equals four minus one, so selectAll runs.
                    if (selectedIds.size() == items.size() - 1) {
                        selectAll();
                    }
                }
            }

        }

        refreshAdapter();
    }

    /**
     * Puts every option key into selectedIds, -1 included when present, while selectedNames holds
     * only the placeholder. When -1 is among the keys, confirm turns this into no status filter.
     */
    private void selectAll() {
        selectedIds.clear();
        selectedNames.clear();

        for (IIntKeyValue id : items) {
            selectedIds.add(id.getKeyId());
        }

        selectedNames.add(EMPTY_TEXT);

    }

    /**
     * Does nothing unless -1 is selected. In that case it removes -1 and rebuilds selectedNames as
     * every option text except the placeholder, so the caller can then remove a single entry from
     * a full list.
     */
    private void unselectAll() {
        // 去掉“全选”，前面的对勾
        if (selectedIds.contains(-1)) {
            selectedIds.remove(Integer.valueOf(-1));
            selectedNames.clear();
            for (IIntKeyValue kv : items) {
                selectedNames.add(kv.getValue());
            }
            selectedNames.remove(EMPTY_TEXT);
        }
    }
}
