/*
 * Maps one line-task record from the server onto two views: IDriverDetailId, which reads the task
 * id, the selected bid id and the bid status, and ITextViewData, which supplies a titled block of
 * text. Ids that arrive as strings are converted with StringUtils.toInt on every call, so nothing
 * is cached. getText chooses its text from the task status alone.
 */
package com.nortevex.customer.bean;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.bid.BidInfo;
import com.nortevex.customer.bean.interfaces.IDriverDetailId;
import com.nortevex.customer.bean.interfaces.ITextViewData;

import java.util.ArrayList;

import l.BackToggleListener;

import u.StringUtils;
import u.ViewUtils;

public class LineTask extends BaseBean implements IDriverDetailId, ITextViewData {

	public String id;                    // 任务Id
	public Integer status;                  // 任务状态(0:未知，1:UNPUBLISHED, 2:PUBLISHED, 3:RECEIVING_BID, 4:EVALUATING_BID, 5:AFFIRMED, 6: CUSTOMER_REFUSE_CHOOSE, 7: CUSTOMER_CANCEL_CHOOSE, 8:WASTED ,9: EXECUTING, 10: UNPUBLISH, 11: EXECUTED)
    public String status_display;          // 任务状态名称
	public Integer warehouse_id;             // 仓库Id
	public String warehouse_name;           // 仓库名称
	public String line_name;                // 线路名称
	public DriverInfo driver;
	public String work_begin_time;         // "开始工作时间（yyyy-MM-dd）",
	public String onboard_date;            // 上班时间（yyyy-MM-dd）
	public Integer price_min;
	public Integer price_max;
	public Integer total_bid_count;     //”报价数量“
    /**
     * Starts at -1, so an instance created with new and never given a task id reports -1 from
     * getTaskId.
     */
    public Integer trans_task_id = -1; //":"任务id",
    public Integer type; //":"任务类型(1:ONCE, 2:ROUTE)",
    public String type_display; //":"任务类型的显示(一次性，固定线路)",
    public Integer bid_cprice_range_min_display; //":"报价范围-min-展示,
    public Integer bid_cprice_range_max_display; //":"报价范围-max-展示,
    public String receiving_bid_end_time; //":"接受报价截止时间(yyyy-MM-dd HH:mm:ss)",
    public String evaluating_bid_end_time; //":"接受选择司机截止时间(yyyy-MM-dd HH:mm:ss)",
    public ArrayList<String> experience_list; //":"经验要求列表(返回经验要求描述)",
    public String comment; //":"客户备注",
    public String reason; //":"原因:" 这里主要是客服取消的原因
	public String selected_bid_id;
	public Integer selected_bid_status;//":"选中bid的状态,若为成交和选择了司机则为非空",
	public String selected_bid_status_display; //":"选中bid的状态显示(使用getStatusDisplay获取)

	@Override
	public int getTaskId() {
		return trans_task_id;
	}

	@Override
	public int getBidId() {
		return StringUtils.toInt(selected_bid_id);
	}

	@Override
	public int getBidStatus() {
		return selected_bid_status;
	}

	@Override
	public BidInfo getBidData() {
		return null;
	}

	@Override
	public int fromWhere() {
		return 0;
	}

	@Override
	public String getText() {
        // The raw integer status is first mapped to a BackToggleListener state, and the switch
        // then runs on that state rather than on the number.
        BackToggleListener bck = BackToggleListener.getState(status);
        String text = "";
        // Only the Wasted and CustomerRefuseChoose states show the customer comment. Every other
        // state falls to default and returns the empty string set above, and a null comment comes
        // back as null.
        switch (bck) {
            case Wasted: // 废弃
                text = comment;
                break;
            case CustomerRefuseChoose:
                text = comment;
                break;
            default:

        }
        return text;
	}

	@Override
	public String getTextTitle() {
		// The title is the same resource string whatever the status.
		return ViewUtils.getString(R.string.task_intention);
	}
}
