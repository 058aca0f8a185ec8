/*
 * Binds each transport event into a list row: task header, driver and vehicle text, task-type
 * icon, one status block for the main event, one per addition event and one view per rescue event.
 * Every status block tags its track and more views with the row event and its sub-item, so the
 * shared click listener knows which record was tapped. Tapping more opens a PopupWindow, built on
 * first use and reused, that lists the sub-item's operation keys. It sits below the anchor, or
 * above it when the screen lacks room. Choosing an entry dismisses the popup, and clickOperation
 * opens the matching screen. setFilterDate supplies the date used by the track check and passed to
 * the complaint and cancel screens.
 */
package com.nortevex.customer.trans.ui.adapter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calterel.android.baseutils.ArrayUtils;
import com.nortevex.customer.R;
import com.nortevex.customer.base.Globals;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.manager.PermissionManager;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.base.utils.LogUtil;
import com.nortevex.customer.base.utils.StatisticsUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.TimeDateUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.driver.data.bean.DriverInfo;
import com.nortevex.customer.driver.ui.module.DriverDetailActivity;
import com.nortevex.customer.task.ui.module.task.TaskDetailActivity;
import com.nortevex.customer.trans.data.bean.AdditionEvent;
import com.nortevex.customer.trans.data.bean.TransEvent;
import com.nortevex.customer.trans.data.interfaces.ITransEventSubItem;
import com.nortevex.customer.trans.ui.module.AdditionActivity;
import com.nortevex.customer.trans.ui.module.ArrangementNotSetting;
import com.nortevex.customer.trans.ui.module.DriverComplaintActivity;
import com.nortevex.customer.trans.ui.module.DriverTrackActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 发运事件列表适配器
 */
public class TransEventListAdapter extends CommonAdapter<TransEvent> {
    /**
     * Parses the filter date joined by a space to work_begin_time, so it expects a date such as
     * yyyy-MM-dd followed by HH:mm.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    // 筛选日期
    private String mFilterDate;

    /**
     * These three are null until showOperationMenu first calls initPopupWindow; after that one
     * popup serves every row.
     */
    private PopupWindow mPopupWindow;
    private MenuAdapter mMenuAdapter;
    private ListView mMenuListView;

    /**
     * Read once in the constructor; the formats are filled by setDriverInfo and
     * setArriveTimeAndSop, the sizes are pixel values used by showOperationMenu.
     */
    private String mDriverFormat; // 司机信息的格式化字符串
    private String mAdditionFormat; // 补录的格式化字符串
    private String mArriveFormat; // 到达、离开的格式化字符串
    private int mMenuWidth; // 菜单宽度
    private int mShadowSize; // 阴影大小
    private int mMenuItemHeight; // 菜单高度
    private int mMenuSpaceHeight; // 菜单与箭头间空格的高度

    /**
     * Shared by the track and more views of every status block; setSubItemInfo stores the row
     * event and the sub-item in view tags, which are read back here.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TransEvent record = (TransEvent) v.getTag(R.id.trans_event_item);
            ITransEventSubItem item = (ITransEventSubItem) v.getTag(R.id.trans_event_sub_item);
            switch (v.getId()) {
                case R.id.iv_track: // 司机轨迹
                    toDriverTrack(record, item);
                    // Logged even when toDriverTrack only shows a toast and returns.
                    CollectBILogUtil.collectDriverTrackClick(item.getEventStatus());
                    break;
                case R.id.tv_more: // 打开菜单
                    showOperationMenu(v, record, item);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The record and sub-item come from the menu list's tags, set by showOperationMenu just before
     * the popup was shown; the clicked key comes from mMenuAdapter at that position.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TransEvent event = (TransEvent) parent.getTag(R.id.trans_event_item);
            ITransEventSubItem item = (ITransEventSubItem) parent.getTag(R.id.trans_event_sub_item);

            // Dismissed before dispatching, so the popup is closed before any new screen starts.
            mPopupWindow.dismiss();
            clickOperation(event, item, (String) mMenuAdapter.getItem(position));
        }
    };

    // 救援监听
    private View.OnClickListener mOnClickRescueListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without this permission the tap does nothing.
            if (PermissionManager.checkPermission("\u7ebf\u8def\u4efb\u52a1\u53f8\u673a\u7ba1\u7406")) {
                // The tag is the rescue event set in generateRescueItemView; the cast of mContext
                // needs the adapter to be built with an Activity.
                TransEvent record = (TransEvent) v.getTag();
                DriverDetailActivity.launch((Activity) mContext, record);
            }
        }
    };

    /**
     * Strings and pixel sizes are fetched once here instead of on every bind.
     */
    public TransEventListAdapter(Context context) {
        super(context, R.layout.item_trans_event);

        mDriverFormat = UIUtil.getString(R.string.item_driver_info);
        mAdditionFormat = UIUtil.getString(R.string.addition_event_times);
        mArriveFormat = UIUtil.getString(R.string.arrive_at_time);
        mMenuWidth = UIUtil.getDimens(R.dimen.dimens_111dp);
        mShadowSize = UIUtil.getDimens(R.dimen.dimens_5dp);
        mMenuItemHeight = UIUtil.getDimens(R.dimen.dimens_45dp);
        mMenuSpaceHeight = UIUtil.getDimens(R.dimen.dimens_6dp);
    }

    /**
     * 列表选中的date
     * 
     */
    public void setFilterDate(String filterDate) {
        // toDriverTrack parses this value with SDF, and the complaint and cancel screens receive
        // it as ext_date; until it is set it is null.
        mFilterDate = filterDate;
    }

    @Override
    public void convert(MyViewHolder holder, final TransEvent item) {
        holder.setText(R.id.tv_line_name, UIUtil
                        .getString(R.string.format_task_line, item.warehouse_name, item.line_name));

        holder.setText(R.id.tv_task_id, UIUtil.getString(R.string.format_task_id, item.trans_task_id));

        // A new listener per bind captures this row's event, so a recycled row opens the task it
        // now shows; trans_task_id must parse as an int.
        holder.getView(R.id.layout_task_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskDetailActivity
                                .launchActivity(mContext, Integer.parseInt(item.trans_task_id), true);

                CollectBILogUtil.collectTaskLog("TransEvent_List_Detail", item.getTaskId());
            }
        });

        // 司机信息
        TextView driverNameTv = (TextView) holder.getView(R.id.tv_driver_name);
        TextView carTypeTv = (TextView) holder.getView(R.id.tv_show_car_type);
        setDriverInfo(item, driverNameTv, carTypeTv);

        // 设置类型
        setTaskType(holder, item);

        // 发运状态及操作按钮
        setSubItemInfo(holder.getView(R.id.layout_status), item, item, 0);

        // 设置补录信息
        LinearLayout additionLayout = (LinearLayout) holder.getView(R.id.layout_addition);
        setAdditionInfo(holder, item, additionLayout);

        // 救援信息
        setRescueInfo(holder, item);
    }

    /**
     * Rows are recycled, so a missing event or driver must blank both views rather than leave the
     * previous row's text.
     */
    private void setDriverInfo(TransEvent item, TextView driverNameTv, TextView carTypeTv) {
        // 司机
        if ((item == null) || (item.driver == null)) {
            driverNameTv.setText("");
            carTypeTv.setText("");
            return;
        }

        DriverInfo driverInfo = item.driver;

        SpannableStringBuilder sb;
        // The bid status display, after a divider, becomes the third argument of the driver
        // format.
        String mobile = "  |  " + item.selected_bid_status_display;
        String driverText = String.format(mDriverFormat, driverInfo.name, driverInfo.mobile, mobile);
        sb = UIUtil.colorAllDividers(driverText);
        driverNameTv.setText(sb);

        String carType = driverInfo.car_display + "  |  " + driverInfo.car_num;
        sb = UIUtil.colorAllDividers(carType);
        carTypeTv.setText(sb);
    }

    private void setTaskType(MyViewHolder holder, TransEvent item) {
        // For any code other than the three listed, ic stays -1 and the image view is not changed.
        int ic = -1;

        switch (StringUtil.string2Int(item.task_type)) {
            case 100: // 临时
                ic = R.drawable.ic_task_temp;
                break;
            case 200: // 主线
                ic = R.drawable.ic_task_main;
                break;
            case 300: // 合同
                ic = R.drawable.ic_task_contract;
                break;
            default:
                break;
        }

        if (ic > 0) {
            holder.setImageResource(R.id.iv_task_type, ic);
        }
    }

    private void setAdditionInfo(MyViewHolder holder, TransEvent item, LinearLayout additionLayout) {
        // Cleared first because recycled rows still hold the previous row's addition views; with
        // no additions the layout stays empty.
        additionLayout.removeAllViews();

        if (ArrayUtils.isCollectionEmpty(item.addition_events)) {
            return;
        }

        int size = item.addition_events.size();
        for (int i = 0; i < size; i++) {
            AdditionEvent subItem = item.addition_events.get(i);

            View view = View.inflate(getContext(), R.layout.layout_trans_event_status, null);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // Numbered from 1, so the first addition shows 1 in the addition format.
            setSubItemInfo(view, item, subItem, i + 1);

            additionLayout.addView(view, lp);
        }
    }

    private void setRescueInfo(MyViewHolder holder, TransEvent item) {
        ViewGroup rescueLayout = (ViewGroup) holder.getView(R.id.layout_rescue);
        List<TransEvent> rescue_events = item.rescue_events;

        // Hidden when there are no rescue events; old child views are removed only on the
        // non-empty path, before rebuilding.
        if ((rescue_events == null) || (rescue_events.size() == 0)) {
            rescueLayout.setVisibility(View.GONE);
            return;
        }

        rescueLayout.removeAllViews();
        for (TransEvent rescue : rescue_events) {
            rescueLayout.addView(generateRescueItemView(rescue));
        }
        rescueLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Each rescue view reuses the driver and status binders, with the rescue event as its own
     * sub-item at index 0; its tag lets mOnClickRescueListener find the event.
     */
    private View generateRescueItemView(TransEvent record) {
        View rescueView = LayoutInflater.from(getContext()).inflate(
                R.layout.view_rescue_trans, null);
        View rescueOperationView = rescueView.findViewById(R.id.layout_rescue_status);
        TextView rescueDriverTv = (TextView) rescueView.findViewById(R.id.tv_rescue_driver);
        TextView rescueCarTv = (TextView) rescueView.findViewById(R.id.tv_rescue_car);

        setDriverInfo(record, rescueDriverTv, rescueCarTv);
        setSubItemInfo(rescueOperationView, record, record, 0);

        rescueView.setTag(record);
        rescueView.setOnClickListener(mOnClickRescueListener);

        return rescueView;
    }

    /**
     * Shared by main, addition and rescue blocks; index is the addition's 1-based number and 0
     * otherwise.
     */
    private void setSubItemInfo(View root, TransEvent item, ITransEventSubItem subItem, int index) {
        // 发运状态、到达时间、SOP
        TextView stateTv = findViewById(root, R.id.tv_trans_state);
        stateTv.setText(subItem.getEventStatusDisplay());

        TextView arriveTimeTv = findViewById(root, R.id.tv_arrive_time_sop);
        setArriveTimeAndSop(arriveTimeTv, subItem, index);

        // 保险
        View insureView = findViewById(root, R.id.iv_icon_bj);
        // INVISIBLE keeps the icon's space, so text does not shift between rows.
        insureView.setVisibility(subItem.getInsuranceIcon() ? View.VISIBLE : View.INVISIBLE);

        // 运力管理菜单
        View trackView = findViewById(root, R.id.iv_track);
        View moreView = findViewById(root, R.id.tv_more);

        View[] views = new View[] {
                        trackView, moreView
        };
        for (View v : views) {
            v.setTag(R.id.trans_event_item, item);
            v.setTag(R.id.trans_event_sub_item, subItem);
            v.setOnClickListener(mOnClickListener);
        }

        // The more view appears only when the sub-item has at least one operation key and the
        // permission check passes; the track view stays visible in every case.
        boolean hasOperation = false;

        List<String> op = subItem.getOperationButtons();
        int size = op == null ? 0 : op.size();
        if (size > 0 && PermissionManager.checkPermission("\u8fd0\u529b\u7ba1\u7406")) {
            hasOperation = true;
        }

        views[1].setVisibility(hasOperation ? View.VISIBLE : View.INVISIBLE);
    }

    private void setArriveTimeAndSop(TextView arriveTimeTv, ITransEventSubItem subItem, int index) {
        // Additions show only their number; the arrival time and SOP are shown for other
        // sub-items.
        if (subItem.isAddition()) {
            String time = String.valueOf(index);
            String arrive = String.format(mAdditionFormat, time);
            arriveTimeTv.setText(arrive);
        } else {
            String sop = subItem.sopDisplay();
            if (!StringUtil.isEmpty(sop)) {
                // A non-empty SOP gets a divider prefix; an empty one is appended unchanged.
                sop = " | " + sop;
            }

            String time = subItem.getBeginTime();
            // Keeps the hour and minute, e.g. "08:30:00" becomes "08:30"; times of five characters
            // or fewer are used as they are.
            if (!StringUtil.isEmpty(time) && time.length() > 5) { // xx:xx
                time = time.substring(0, 5);
            }

            String arrive = String.format(mArriveFormat, time) + sop;
            arriveTimeTv.setText(UIUtil.colorAllDividers(arrive));
        }
    }

    /**
     * 显示操作菜单
     * 
     * @param anchor 锚点View
     * @param record 列表数据项
     * @param subItem 标准/补录记录
     */
    private void showOperationMenu(View anchor, TransEvent record, ITransEventSubItem subItem) {
        // 初始化
        if (mPopupWindow == null) {
            initPopupWindow();
        }

        // 刷新数据
        mMenuListView.setTag(R.id.trans_event_item, record);
        mMenuListView.setTag(R.id.trans_event_sub_item, subItem);
        // The sub-item's keys become the menu rows, and the tags tell mOnItemClickListener which
        // record they belong to.
        mMenuAdapter.refreshData(subItem.getOperationButtons());

        // 定位
        int[] anchorPos = new int[2];
        anchor.getLocationInWindow(anchorPos);

        // The menu's right edge lines up with the anchor's right edge plus the shadow: anchor
        // width 60, menu 333, shadow 15 gives 60 - 333 + 15 = -258.
        int offsetX = (anchor.getWidth() - mMenuWidth) + mShadowSize; // 菜单右侧与anchor右侧的差距+阴影大小
        int offsetY = -mShadowSize / 2; // 减阴影高度

        // With three keys at 135 px each, 405 + 2 × 15 shadow + 18 space = 453.
        int menuHeight = mMenuItemHeight * subItem.getOperationButtons().size();
        menuHeight = menuHeight + mShadowSize * 2 + mMenuSpaceHeight; // 菜单高度+阴影+箭头高度

        // The limit keeps one item height free at the bottom: on a 1920 px screen with 135 px
        // items it is 1785, and an anchor at 1500 with height 60 plus a 453 menu reaches 2013, so
        // the menu goes above.
        if ((anchorPos[1] + anchor.getHeight() + menuHeight) > (UIUtil.getScreenHeight() - mMenuItemHeight)) {
            // 菜单显示在anchor上面
            offsetY = -(menuHeight + anchor.getHeight()) + mShadowSize / 2;

            // The up and down backgrounds are chosen to match the side the menu opens on.
            mMenuListView.setBackgroundResource(R.drawable.bg_menu_up);
        } else {
            // 菜单显示在anchor下面
            mMenuListView.setBackgroundResource(R.drawable.bg_menu_down);
        }
        mPopupWindow.showAsDropDown(anchor, offsetX, offsetY);
    }

    private void initPopupWindow() {
        // 初始化显示列表
        mMenuAdapter = new MenuAdapter(getContext());
        mMenuListView = (ListView) LayoutInflater.from(getContext())
                .inflate(R.layout.layout_trans_event_operate_menu, null);
        mMenuListView.setOnItemClickListener(mOnItemClickListener);
        mMenuListView.setAdapter(mMenuAdapter);

        // 初始化显示框
        mPopupWindow = new PopupWindow(mMenuListView, mMenuWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true); // 可点击
        mPopupWindow.setOutsideTouchable(true); // 外部可点击
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0)); // 背景透明才能点击外部
    }

    private void toDriverTrack(TransEvent record, ITransEventSubItem item) {
        // 待发运时，当前时间距离计划开始时间一个小时内才能查看
        switch (item.getEventStatus()) {
            // Status 100 only checks the time gap, and the statuses listed after it show a toast
            // and never open the track; any other status opens it directly.
            case 100:
                // 计划开始时间
                if (!TextUtils.isEmpty(record.work_begin_time)) {
                    try {
                        // 时间筛选选中的目标时间
                        Date targetTime = SDF.parse(mFilterDate + " " + record.work_begin_time);

                        // 服务器时间加本地偏差值
                        long currentTime = TimeDateUtil.getServerTimeByDiff();
                        // Blocks only when the start is more than 3,600,000 ms away: start 10:00
                        // with server time 08:30 is 90 minutes, so a toast is shown; a start
                        // already passed gives a negative gap and is allowed.
                        if (targetTime.getTime() - currentTime > 60 * 60 * 1000) {
                            // 计划开始时间距离当前时间小于 1 小时的时候才允许查看
                            UIUtil.showToast(R.string.toast_track_in_plan);
                            return;
                        }
                    } catch (ParseException e) {
                        if (Globals.Debuggable) {
                            LogUtil.d(e);
                        }
                    }
                }
                break;
            case 500:
                UIUtil.showToast(R.string.toast_track_absent);
                return;
            case 600:
                UIUtil.showToast(R.string.toast_track_leave);
                return;
            case 700:
                UIUtil.showToast(R.string.toast_track_day_off);
                return;
            case 950:
                UIUtil.showToast(R.string.toast_track_undo_complete);
                return;
            default:
        }

        // 司机轨迹
        Intent intent = new Intent(getContext(), DriverTrackActivity.class);
        intent.putExtra("trans_event", record);
        intent.putExtra("sub_item", item);
        getContext().startActivity(intent);
    }

    private void clickOperation(TransEvent record, ITransEventSubItem item, String type) {
        // Found with indexOf, so it is -1 if the record is no longer in mDatas.
        int position = mDatas.indexOf(record); // 列表中的position
        // The main event is not in addition_events, so indexOf gives -1 and dialogIndex 0; the
        // first addition gives 1, and a null list gives 0.
        int dialogIndex = record.addition_events == null
                ? 0 : record.addition_events.indexOf(item) + 1; // 弹出对话框的标题用(补录列表中的序号)

        // The keys are the ones MenuAdapter labels; "have_complain" and unknown keys do nothing.
        switch (type) {
            case "addition":
                openAddition(record, position); // 补录
                break;
            case "hire_driver":
                openCreateTask(record); // 指定司机
                break;
            case "complain":
                openComplaint(record, position, dialogIndex); // 投诉
                break;
            case "have_complain":
                break;// 已投诉
            case "cancel":
                // The flag is 1 to set "not dispatched" and 0 to undo it; the parsed task type is
                // passed as the driver type.
                openCancelDeliver(item, position, 1, StringUtil.string2Int(record.task_type)); // 设为不派发
                break;
            case "undo_cancel":
                openCancelDeliver(item, position, 0, StringUtil.string2Int(record.task_type));// 撤消不派发
                break;
            default:
                break;
        }

    }

    private void openCreateTask(TransEvent record) {
        AppUtil.gotoCreateTask((Activity) getContext(), 200, StringUtil
                        .string2Int(record.trans_task_id), -1);

    }

    /**
     * 打开投诉界面
     */
    private void openComplaint(TransEvent transEvent, int position, int dataId) {
        StatisticsUtil.onEvent(mContext, "statistics_complain_driver");
        Intent intent = new Intent(getContext(), DriverComplaintActivity.class);
        intent.putExtra("EXT_TRANS_EVENT", transEvent);
        intent.putExtra("EXT_FLAG_POSITION", position);
        intent.putExtra("EXT_DATA_ID", dataId);
        intent.putExtra("ext_date", mFilterDate);
        getContext().startActivity(intent);
    }

    private void openCancelDeliver(ITransEventSubItem record, int position, int intFlag, int driverType) {
        StatisticsUtil.onEvent(mContext, "statistics_set_not_send");
        Intent intent = new Intent(getContext(), ArrangementNotSetting.class);
        intent.putExtra("EXT_DATA_ID", record.getTransEventId());
        intent.putExtra("EXT_FLAG_INDEX", intFlag);
        intent.putExtra("EXT_FLAG_POSITION", position);
        intent.putExtra("EXT_DRIVER_TYPE", driverType);
        intent.putExtra("ext_date", mFilterDate);
        getContext().startActivity(intent);
    }

    private void openAddition(TransEvent transEvent, int position) {
        StatisticsUtil.onEvent(mContext, "statistics_set_addition");
        Intent intent = new Intent(getContext(), AdditionActivity.class);
        intent.putExtra("EXT_TRANS_EVENT", transEvent);
        intent.putExtra("EXT_FLAG_POSITION", position);
        getContext().startActivity(intent);
    }

    /**
     * The caller picks T by assignment; a view of another type throws ClassCastException there.
     */
    private <T extends View> T findViewById(View root, int id) {
        return (T) root.findViewById(id);
    }

    /**
     * Turns operation keys into display labels; a key with no entry gives null from getAsString,
     * so that row shows no text.
     */
    static class MenuAdapter extends CommonAdapter<String> {
        private ContentValues mContentValues; // 存储键值对应的value
        private int mGrayColor;
        private int mBlackColor;

        public MenuAdapter(Context context) {
            super(context, R.layout.item_trans_event_operate_menu);

            // Sized for the six keys put below.
            mContentValues = new ContentValues(6);
            mContentValues.put("addition", UIUtil.getString(R.string.trans_event_jp));
            mContentValues.put("cancel", UIUtil.getString(R.string.trans_event_bps));
            mContentValues.put("complain", UIUtil.getString(R.string.trans_event_ts));
            mContentValues.put("have_complain", UIUtil.getString(R.string.trans_event_yts));
            mContentValues.put("hire_driver", UIUtil.getString(R.string.trans_event_zsj));
            mContentValues.put("undo_cancel", UIUtil.getString(R.string.trans_event_szps));

            // 颜色值
            mGrayColor = context.getResources().getColor(R.color.text_gray);
            mBlackColor = context.getResources().getColor(R.color.common_dark_black);
        }

        @Override
        public void convert(MyViewHolder holder, String item) {
            TextView tv = (TextView) holder.getView(R.id.tv_title);
            tv.setText(mContentValues.getAsString(item));

            // "have_complain" is grayed because clickOperation ignores it.
            if ("have_complain".equals(item)) {
                tv.setTextColor(mGrayColor);
            } else {
                tv.setTextColor(mBlackColor);
            }
        }
    }
}
