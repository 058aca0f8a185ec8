/*
 * Shows a list of key/value options for one filter criterion and writes the user's choice back
 * into the query parameters. fillData fetches the CalendarParams posted under the TransFragment
 * tag, seeds the current selection from them in refreshSelected, and binds PickAdapter to the
 * list. Taps update selectedItem in single mode, or selectedList and selectedDisplay together in
 * multi mode. confirmClick copies the selection into the CalendarParams field chosen by
 * mFunc.targetPackerID and posts REFRESH_PARAMS. Cancel, confirm and back all leave by posting
 * message 11 with an EventScreenID tag.
 */
package com.nortevex.customer.trans.ui.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calterel.android.baseutils.push.PushMsg;
import com.calterel.android.baseutils.push.PushUtil;
import com.nortevex.customer.R;
import com.nortevex.customer.base.constants.PushConstant;
import com.nortevex.customer.base.data.interfaces.IIntKeyValue;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.base.ui.presenter.BaseDataPresenter;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.main.ui.MainActivity;
import com.nortevex.customer.trans.data.bean.CalendarParams;
import com.nortevex.customer.trans.ui.module.TransFragment;
import com.nortevex.customer.trans.ui.presenter.TransFilterPresenter.ScreenFunction;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择状态到筛选界面
 *
 */
public class ListPickPresenter extends BaseDataPresenter<Object,MainActivity> implements AdapterView.OnItemClickListener{

    private static final String ALL = UIUtil.getString(com.nortevex.customer.R.string.all); // 全部

    @Bind(R.id.lv_pick)
    ListView mLvPick;

    /**
     * Chooses which selection state is used: single mode reads and writes selectedItem, multi mode
     * selectedList and selectedDisplay; setSelectMode can change it after construction, and
     * PickAdapter reads it each time a row is drawn.
     */
    private boolean     mSingleSelect   = true;  //true 单选  false 多选
    private PickAdapter mAdapter;
    /**
     * Key id of the chosen row in single mode; stays 0 when refreshSelected has no case for the
     * criterion.
     */
    private int         selectedItem;
    private List<IIntKeyValue> mDataList;
    private CalendarParams mCalendarParams; // 进入筛选界面之前的查询条件参数
    /**
     * Multi-mode key ids, kept in step with selectedDisplay, which holds the matching names; -1
     * stands for the all entry.
     */
    private ArrayList<Integer> selectedList = new ArrayList<>();
    private ArrayList<String> selectedDisplay = new ArrayList<>();
    /**
     * Its targetPackerID selects which CalendarParams field refreshSelected reads and confirmClick
     * writes.
     */
    private final ScreenFunction mFunc;

    public ListPickPresenter(MainActivity context, ScreenFunction func, boolean singleSelect){
        super(context, R.layout.v_list_pick);
        getContentView().findViewById(R.id.tv_title).setVisibility(View.INVISIBLE); // 标题隐藏
        UIUtil.adjustHeadLayout(getContentView().findViewById(R.id.fl_tltle));
        mFunc = func;
        mSingleSelect = singleSelect;
    }

    public ListPickPresenter(MainActivity context, ScreenFunction func){
       this(context, func, true);
    }

    public void setSelectMode(boolean isSingleSelect){
        mSingleSelect = isSingleSelect;
    }

    @Override
    protected View fillData() {
        mDataList = (List<IIntKeyValue>) data;
        // The params must be fetched before refreshSelected reads them, and the adapter must exist
        // before refreshList fills it.
        mCalendarParams = (CalendarParams) PushUtil.getInstance().fetchDataByTag(new PushMsg(0), TransFragment.class.getSimpleName());
        mAdapter = new PickAdapter(context, R.layout.item_pick);
        mLvPick.setAdapter(mAdapter);
        mLvPick.setOnItemClickListener(this);
        // The selection is seeded before the first fill, so convert already ticks the current
        // choices.
        refreshSelected();
        refreshList();
        return mContentView;
    }

    /**
     * 刷新数据
     */
    private void refreshList() {
        mAdapter.refreshData(mDataList);
    }

    /**
     * 刷新选中项
     */
    private void refreshSelected() {
        // Transport status is stored as a comma-separated key string and seeds selectedList; each
        // other listed criterion holds one int key, which is copied into selectedItem.
        switch (mFunc.targetPackerID){
            case ScreenFunction.TransStatusScreenID:
                if(!StringUtil.isEmpty(mCalendarParams.status)){
                    // For example, if getString2Array yields "2" and "5", selectedList gets 2 and
                    // 5 and selectedDisplay gets the values of the items keyed 2 and 5. A
                    // non-numeric element makes Integer.valueOf throw NumberFormatException.
                    for(String status : StringUtil.getString2Array(mCalendarParams.status)){
                        selectedList.add(Integer.valueOf(status));
                        // status_display格式为name1,name2,...
                        for(IIntKeyValue item : mDataList){
                            // Keys are compared as strings, so key 5 matches "5" but not "05".
                            if(String.valueOf(item.getKeyId()).equals(status)){
                                selectedDisplay.add(item.getValue());
                            }
                        }
                    }
                }
                break;
            case ScreenFunction.TaskStatusScreenID:
                selectedItem = mCalendarParams.task_type;
                break;
            case ScreenFunction.CarTypeScreenID:
                selectedItem = mCalendarParams.car_id;
                break;
            case ScreenFunction.SopScreenID:
                selectedItem = mCalendarParams.have_sop;
                break;
            case ScreenFunction.WarehouseScreenID:
                selectedItem = mCalendarParams.warehouse_id;
                break;
            case ScreenFunction.DriverScreenID:
                selectedItem = mCalendarParams.driver_id;
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_cancel)
    public void cancelClick(View view){
        // Cancel discards the in-memory selection: nothing is written to mCalendarParams and no
        // refresh is posted.
        onBackPressed();
    }

    @OnClick(R.id.tv_confirm)
    public void confirmClick(View view){
        switch (mFunc.targetPackerID){
            case ScreenFunction.TransStatusScreenID:
                // 全部时重置为-1
                if(selectedList.size() == 0 || selectedList.contains(-1)){
                    mCalendarParams.status = String.valueOf(-1);
                    mCalendarParams.status_display = ALL;
                }else{
                    mCalendarParams.status = StringUtil.array2String(selectedList, ",");
                    mCalendarParams.status_display = StringUtil.array2String(selectedDisplay, ",");
                }
                break;
            case ScreenFunction.TaskStatusScreenID:
                mCalendarParams.task_type = selectedItem;
                break;
            case ScreenFunction.CarTypeScreenID:
                mCalendarParams.car_id = selectedItem;
                break;
            case ScreenFunction.SopScreenID:
                mCalendarParams.have_sop = selectedItem;
                break;
            case ScreenFunction.WarehouseScreenID:
                mCalendarParams.warehouse_id = selectedItem;
                break;
            case ScreenFunction.DriverScreenID:
                mCalendarParams.driver_id = selectedItem;
                // The driver name is resolved here because TransFilterPresenter shows
                // driver_display as stored rather than looking it up.
                mCalendarParams.driver_display = getDisplay(mDataList, selectedItem);
                break;
            default:
                break;
        }
        // Posted after the fields are written, so TransFilterPresenter.onEvent rebuilds its rows
        // from the updated values.
        PushUtil.getInstance().postAll(PushConstant.REFRESH_PARAMS);
        // 执行后隐藏
        onBackPressed();
    }

    /**
     * Linear search that returns the first matching value; a key with no match, such as a driver
     * no longer in the list, yields the all text.
     */
    private String getDisplay(List<IIntKeyValue> list, int keyId) {
        int count = list.size();
        for(int i=0; i<count; i++){
            IIntKeyValue value = list.get(i);
            if(value.getKeyId() == keyId){
                return value.getValue();
            }
        }
        return ALL;
    }

    /**
     * Draws each option's name and shows the tick image only on selected rows, checked against
     * selectedItem or selectedList according to mSingleSelect at draw time.
     */
    class PickAdapter extends CommonAdapter<IIntKeyValue> {

        public PickAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void convert(MyViewHolder holder, IIntKeyValue value) {
            TextView tvName = (TextView) holder.getView(R.id.tv_name);
            ImageView imageView = (ImageView) holder.getView(R.id.iv_pick);
            tvName.setText(value.getValue());
            if(mSingleSelect){
                if(value.getKeyId() == selectedItem){
                    imageView.setVisibility(View.VISIBLE);
                }else{
                    imageView.setVisibility(View.GONE);
                }
            }else{
                if(selectedList.contains(value.getKeyId())){
                    imageView.setVisibility(View.VISIBLE);
                }else{
                    imageView.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    public boolean onBackPressed() {
        // Message 11 with a ScreenFunction tag is the message TransFilterPresenter posts to open a
        // pick list; here the tag targets EventScreenID, and its title stays null because the
        // string id is 0.
        PushMsg msg = new PushMsg(11);
        msg.tag = new ScreenFunction(0, 0, "", ScreenFunction.EventScreenID);
        PushUtil.getInstance().postAll(msg);
        // Returning true reports the back press as handled.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IIntKeyValue value = mDataList.get((int) id);
        if(mSingleSelect){
            // Single mode only replaces the key; nothing is saved until confirmClick.
            selectedItem = value.getKeyId();
        }else{
            // Trace starting from [-1]: tapping key 3 drops -1 and gives [3]; tapping 3 again
            // empties the list, which falls back to [-1]; tapping -1 while it is selected changes
            // nothing, so all cannot be unticked.
            if(selectedList.contains(value.getKeyId())){
                if(value.getKeyId() != -1){ //选择 全部 不删除
                    // Integer.valueOf forces remove(Object); remove(int) would treat the key as an
                    // index.
                    selectedList.remove(Integer.valueOf(value.getKeyId()));
                    selectedDisplay.remove(value.getValue());
                }
                if(selectedList.size() == 0){
                    selectedList.add(-1);  // 空时显示 全部
                    selectedDisplay.clear();
                    selectedDisplay.add(ALL);
                }

            }else{
                // Tapping all from [3, 5] clears both lists and leaves only -1 and the all text.
                if(value.getKeyId() == -1){   // 选择 全部 清空集合
                    selectedList.clear();
                    selectedDisplay.clear();
                    selectedList.add(-1);
                    selectedDisplay.add(ALL);
                }else{
                    if(selectedList.contains(-1)){ // 选择其它条件 时去掉 全部
                        selectedList.remove(Integer.valueOf(-1));
                        selectedDisplay.remove(ALL);
                    }
                    selectedList.add(value.getKeyId());
                    selectedDisplay.add(value.getValue());
                }

            }
        }
        // Redraws every row so the ticks follow the new selection.
        refreshList();
    }
}
