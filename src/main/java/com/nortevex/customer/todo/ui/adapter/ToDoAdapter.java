package com.nortevex.customer.todo.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calterel.android.baseutils.ArrayUtils;
import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.baseutils.push.PushUtil;
import com.calterel.android.baseutils.views.InfoDialog;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.manager.PermissionManager;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.base.ui.view.imageview.RoundedImageView;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.base.utils.ImageLoadUtil;
import com.nortevex.customer.base.utils.StatisticsUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.task.ui.module.bid.BidListActivity;
import com.nortevex.customer.todo.control.ToDoControl;
import com.nortevex.customer.todo.data.bean.Operation;
import com.nortevex.customer.todo.data.bean.ToDo;
import com.nortevex.customer.todo.ui.base.BaseToDoFragment;
import com.nortevex.customer.todo.ui.module.DoneListFragment;
import com.nortevex.customer.todo.ui.module.TodoDetailActivity;
import com.nortevex.customer.todo.ui.module.TodoListFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 代办adapter.
 *
 */
public class ToDoAdapter extends CommonAdapter<ToDo> {

    /**
     * Shared with the owning screen and used only for the ignore request.
     */
    private final ToDoControl control;
    /**
     * Host fragment, which picks the to-do or done mode in convert and supplies the refresh code
     * after an ignore.
     */
    private BaseToDoFragment type;
    /**
     * Labels logged for the two create actions: index 0 goes with new_main and index 1 with
     * new_temp, so the array needs at least two entries.
     */
    private String[] mCreateTypes;

    public ToDoAdapter(Context context, int layoutId, ToDoControl control) {
        super(context, layoutId);
        this.control = control;
        mCreateTypes = context.getResources().getStringArray(R.array.tabs_for_create_task);
    }

    protected void setData(ToDo todo) {
    }

    @Override
    public void convert(MyViewHolder holder, final ToDo item) {
        TextView warehouse = holder.getView(R.id.tv_warehouse);
        TextView line = holder.getView(R.id.tv_line);
        TextView driverName = holder.getView(R.id.tv_driver_name);
        TextView date = holder.getView(R.id.tv_date);
        TextView carTtnum = holder.getView(R.id.tv_car_type_num);
        TextView phone = holder.getView(R.id.tv_phone);
        TextView reason = holder.getView(R.id.tv_reason);
        // Expects warehouse and driver on every item; the avatar, phone and car helpers read
        // driver again.
        warehouse.setText(item.warehouse.name);
        line.setText(item.line_name);
        driverName.setText(item.driver.name);

        setTaskType(holder, item);
        /* 区分是代办还是已办 */
        if (type instanceof TodoListFragment) {
            showTodoItem(holder, item);
        } else if (type instanceof DoneListFragment) {
            showDoneItem(holder, item);
        }
        setAvatar(holder, item);
        setDates(holder, item);
        reason.setText(item.type_display);
        date.setText(item.lack_driver_date_display);
        phone.setText(item.driver.mobile);
        setCarTypeNum(carTtnum, item);

        /* 只有有权限的时候点击才有反应 */
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission is checked at click time, not at bind time, so a change in
                // permission applies without rebinding the row.
                boolean check = PermissionManager.checkPermission("线路任务司机管理");
                if (check) {
                    TodoDetailActivity.launch((Activity) getContext(), item);
                }
            }
        });

        //设置分割线显示隐藏
        LinearLayout ll = holder.getView(R.id.ll_content);
        // Hides the last child of ll_content, the divider, only on the final row. The else branch
        // restores it on a recycled view that was last before. For example, with 5 items, position
        // 4 hides it and positions 0 to 3 show it.
        if (holder.getPosition() == getCount() - 1) {
            ll.getChildAt(ll.getChildCount() - 1).setVisibility(View.GONE);
        } else {
            ll.getChildAt(ll.getChildCount() - 1).setVisibility(View.VISIBLE);
        }
    }

    private void setAvatar(MyViewHolder holder, ToDo td) {
        RoundedImageView imageView = holder.getView(R.id.riv_avater);
        int dimen = mContext.getResources().getDimensionPixelOffset(R.dimen.avatar_size);
        // Square target sized from the avatar_size dimension, center-cropped, with the default
        // list image as placeholder.
        ImageLoadUtil.Option option = ImageLoadUtil.Option.create().placeholder(R.drawable
                .img_list_default).resize(dimen, dimen).centerCrop();

        // ios_avatar is loaded first and avatar is loaded after it, so avatar wins when both are
        // present. If both are empty, no load is issued and the placeholder is shown.
        if (StringUtil.isEmpty(td.driver.ios_avatar) && StringUtil.isEmpty(td.driver.avatar)) {
            ImageLoadUtil.load(null, imageView, option);
        }
        if (!StringUtil.isEmpty(td.driver.ios_avatar)) {
            holder.setImageByUrlForAvater(imageView, td.driver.ios_avatar, option);
        }

        /* 有avatar时优先显示 */
        if (!StringUtil.isEmpty(td.driver.avatar)) {
            holder.setImageByUrlForAvater(imageView, td.driver.avatar, option);
        }
    }

    /**
     * Fills the leave dates text and its expand toggle. The open state lives in item.opened, so
     * each item keeps its own state across recycled rows.
     */
    private void setDates(MyViewHolder holder, final ToDo item) {
        final CheckBox icon = holder.getView(R.id.cb_reason_icon);
        final LinearLayout llDates = holder.getView(R.id.ll_dates);
        TextView dates = holder.getView(R.id.tv_dates_show);
        // split drops trailing empty strings, so "," gives an empty list and "" gives one empty
        // element. Both cases hide the toggle, while "a,b" gives two dates and shows it.
        List<String> list = Arrays.asList(item.leave_dates.split(","));
        if (ArrayUtils.isCollectionEmpty(list)) {
            dates.setText("");
            // 需要先解除监听
            icon.setOnCheckedChangeListener(null);
            icon.setVisibility(View.GONE);
        } else if (StringUtil.isEmpty(list.get(0)) && list.size() == 1) {
            dates.setText("");
            // 需要先解除监听
            icon.setOnCheckedChangeListener(null);
            icon.setVisibility(View.GONE);
        } else {
            dates.setText(StringUtil.everyFourOneLine(list));
            icon.setVisibility(View.VISIBLE);
            // 需要先解除监听
            icon.setOnCheckedChangeListener(null);
            icon.setChecked(item.opened);
            icon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.opened = isChecked;
                    if (isChecked) {
                        llDates.setVisibility(View.VISIBLE);
                    } else {
                        llDates.setVisibility(View.GONE);
                    }
                }
            });
        }
        // Runs after every branch, so even with the toggle hidden the dates panel still matches
        // item.opened.
        if (item.opened) {
            llDates.setVisibility(View.VISIBLE);
        } else {
            llDates.setVisibility(View.GONE);
        }
    }

    /**
     * Builds car_display, then a separator tinted in the divider color, then car_num. The
     * separator is always appended, even when car_display is empty.
     */
    private void setCarTypeNum(TextView carCmy, ToDo td) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (!StringUtil.isEmpty(td.driver.car_display)) {
            text.append(td.driver.car_display);
        }

        SpannableString split = new SpannableString("  |  ");
        split.setSpan(new ForegroundColorSpan(
                        UIUtil.getColor(R.color.common_divider)), 0, "  |  ".length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(split);

        // If building the span from car_num throws, nothing more is appended and the text ends
        // with the separator.
        try {
            SpannableString num = new SpannableString(td.driver.car_num);
            text.append(num);
        } catch (Exception e) {
            text.append("");
        }
        carCmy.setText(text);
    }

    private void showTodoItem(MyViewHolder holder, final ToDo item) {
        View lineH = holder.getView(R.id.v_line_h);
        LinearLayout llOperations = holder.getView(R.id.ll_operations);
        TextView ignore = holder.getView(R.id.tv_operate_ignore);
        TextView newMain = holder.getView(R.id.tv_operate_new_main);
        TextView newTemp = holder.getView(R.id.tv_operate_new_temp);
        TextView reselect = holder.getView(R.id.tv_operate_reselect);

        /* 隐藏横向分割线 */
        UIUtil.setGone(lineH);

        /* 有操作项且有操作权限 */
        if (!ArrayUtils.isCollectionEmpty(item.operate)
                && PermissionManager.checkPermission("线路任务发布与管理")) {
            llOperations.setVisibility(View.VISIBLE);
            // All four buttons are hidden first, so a recycled row shows only the actions in this
            // item's list. Unknown types stay hidden, and if a type repeats, its last name wins.
            setGone(ignore, newMain, newTemp, reselect);
            for (Operation op : item.operate) {
                if ("ignore".equals(op.type)) {
                    ignore.setVisibility(View.VISIBLE);
                    ignore.setText(op.name);
                } else if ("new_main".equals(op.type)) {
                    newMain.setVisibility(View.VISIBLE);
                    newMain.setText(op.name);
                } else if ("new_temp".equals(op.type)) {
                    newTemp.setVisibility(View.VISIBLE);
                    newTemp.setText(op.name);
                } else if ("reselect".equals(op.type)) {
                    reselect.setVisibility(View.VISIBLE);
                    reselect.setText(op.name);
                }
            }
        } else {
            // 没有数据就隐藏.
            UIUtil.setGone(llOperations);
        }

        // Listeners are attached whichever buttons are shown, and each one captures this bind's
        // item.
        ignore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ignoreTodo(item);
            }
        });
        newMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onEvent(mContext, "statistics_task_copy_from_todo");
                // Both ids are parsed to ints. The value 200 is the task_type that setTaskType
                // draws with the main icon, and the label logged is mCreateTypes[0].
                int taskid = StringUtil.string2Int(item.task_id);
                int bdId = StringUtil.string2Int(item.id);
                AppUtil.gotoCreateTask((Activity) getContext(),
                        200, taskid, bdId);
                /* BI 日志收集 */
                CollectBILogUtil.collectTodoLog("Todo_CreateDriver",
                        bdId, mCreateTypes[0]);
                UserBehaviorCollecter.collect("todolist_copy");
            }
        });

        newTemp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onEvent(mContext, "statistics_task_copy_from_todo");
                int taskid = StringUtil.string2Int(item.task_id);
                int bdId = StringUtil.string2Int(item.id);
                // The value 100 is the temp task_type in setTaskType, and the label logged here is
                // mCreateTypes[1].
                AppUtil.gotoCreateTask((Activity) getContext(),
                        100, taskid, bdId);
                /* BI 日志收集 */
                CollectBILogUtil.collectTodoLog("Todo_CreateDriver",
                        bdId, mCreateTypes[1]);
                UserBehaviorCollecter.collect("todolist_copy");
            }
        });

        reselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the bid list for the parsed task id, then logs the reselect action with
                // the to-do id.
                BidListActivity.launch((Activity) mContext, StringUtil.string2Int(item.task_id));
                CollectBILogUtil.collectTodoLog("Todo_ReselectDriver",
                        StringUtil.string2Int(item.id));
                UserBehaviorCollecter.collect("todolist_copy");
            }
        });
    }

    private void showDoneItem(MyViewHolder holder, ToDo td) {
        View lineH = holder.getView(R.id.v_line_h);
        LinearLayout llOperations = holder.getView(R.id.ll_operations);
        ImageView stamp = holder.getView(R.id.iv_stamp);

        UIUtil.setGone(lineH);
        UIUtil.setGone(llOperations);

        // A result of 0 means no solution text matched, so the stamp is hidden rather than keeping
        // a recycled image.
        int resourceBySolution = getResourceBySolution(td.solution);
        if (resourceBySolution != 0) {
            // 不等于0的显示印章的图片
            UIUtil.setVisible(stamp);
            stamp.setImageResource(resourceBySolution);
        } else {
            // 否则隐藏
            UIUtil.setGone(stamp);
        }
    }

    /**
     * 资源图片.
     */
    private int getResourceBySolution(String solution) {
        // Checks the server's solution text against localized string resources in order and
        // returns the first matching drawable. A null or unmatched solution falls through to 0,
        // which showDoneItem treats as no stamp.
        if (getString(R.string.already_recuite_main).equals(solution)) {
            return R.drawable.icon_zzsj;
        } else if (getString(R.string.already_recuite_temp).equals(solution)) {
            return R.drawable.icon_zlsj;
        } else if (getString(R.string.already_repick_tender).equals(solution)) {
            return R.drawable.icon_ycxxb;
        } else if (getString(R.string.already_ignored).equals(solution)) {
            return R.drawable.icon_yhl;
        } else if (getString(R.string.already_create_main).equals(solution)) {
            return R.drawable.icon_created_main_driver;
        } else if (getString(R.string.already_create_tmp).equals(solution)) {
            return R.drawable.icon_created_tmp_driver;
        } else if (getString(R.string.already_reselect).equals(solution)) {
            return R.drawable.icon_reselected_driver;
        } else if (getString(R.string.recruit_driver_main).equals(solution)) {
            return R.drawable.icon_zsj;
        } else if (getString(R.string.recruit_driver_temp).equals(solution)) {
            return R.drawable.icon_zlssj;
        } else if (getString(R.string.already_expired).equals(solution)) {
            return R.drawable.icon_ygq;
        }
        return 0;
    }

    /**
     * 临时、长久的icon.
     *
     * @param holder
     *            holder
     * @param item
     *            data
     */
    private void setTaskType(MyViewHolder holder, ToDo item) {
        // The value -1 stays for any task type other than 100, 200 or 300, and the resId > 0 check
        // below then leaves the icon view untouched.
        int resId = -1;
        switch (StringUtil.string2Int(item.task_type)) {
            case 100:
                resId = R.drawable.ic_task_temp;
                break;
            case 200:
                resId = R.drawable.ic_task_main;
                break;
            case 300:
                resId = R.drawable.ic_task_contract;
                break;
            default:
                break;
        }
        if (resId > 0) {
            holder.setImageResource(R.id.iv_driver_type_icon, resId);
        }
    }

    /**
     * 忽略待办.
     */
    private void ignoreTodo(final ToDo item) {
        // Nothing is sent until the dialog is confirmed; cancel only closes it.
        new DialogStyleBuilder(getContext())
                .title(R.string.inform)
                .content(R.string.sure_to_ignore_rodo)
                .callback(new InfoDialog.DialogCallback() {
                    @Override
                    public void confirmCallback(InfoDialog dialog) {
                        // The BI log after this call is written as soon as the request is issued,
                        // whether or not it later succeeds.
                        control.ignoreToDo(StringUtil.string2Int(item.id),
                                new NetListener<BaseBean>((Activity) getContext()) {
                                    // On success, the host fragment's refresh code is posted to
                                    // all PushUtil receivers so the lists refresh.
                                    @Override
                                    public void onControlResponseOk(ResponseData<BaseBean> data) {
                                        // 通知刷新.
                                        PushUtil.getInstance().postAll(type.getRefreshCode());
                                    }
                                });
                        /* BI 日志收集 */
                        CollectBILogUtil.collectTodoLog("Todo_Ignore",
                                StringUtil.string2Int(item.id));
                    }

                    @Override
                    public void cancelCallback(InfoDialog dialog) {
                    }
                }).buildAndShow();


    }

    /**
     * Must be called before rows are bound, because convert reads it to choose the to-do or done
     * mode.
     */
    public void setType(BaseToDoFragment type) {
        this.type = type;
    }
}
