/*
 * Integer message codes and string extra keys for handler messages and push notifications; a code
 * only needs to differ from the other codes that the same handler receives.
 */
package com.nortevex.customer.base.constants;

public interface PushConstant {

    String CHOOSE_DRIVER = "ch_driver";
    //Handler的标志
    int NOTIFY_CITY_SELECT = 2;
    int NOTIFY_PROVINCE_SELECT = 1;
    int NOTIFY_MAIN_WAREHOUSE_CHANGE = 2051;

    int PUSH_NOTIFICATION_ID_START = 0x00ff;
    int PUSH_NOTIFICATION_LIMIT = 10;

    String KEY_MSG_CONTENT = "msg_content";

    String KEY_EXTRA = "extra";

    String KEY_TITLE = "title";

    //Home--------------------------begin------------------
    //刷新仓库详情的消息
    int NOTIFY_WAREHOUSE_DETAIL_UPDATE = 0x0992;
    //推送未读消息
    int NOTIFY_MESSAGE_UNREAD_COUNT = 0x0993;
    //消息列表为空
    int NOTIFY_MESSAGE_ICON_INVISIBLE  = 0x0994;
    //消息列表不为空
    int NOTIFY_MESSAGE_ICON_VISIBLE  = 0x0995;
    //切换到运输事件
    int NOTIFY_SWITCH_TO_TRANS_EVENT = 0x0996;
    //切换到任务列表
    int NOTIFY_SWITCH_TO_TASK_LIST = 0x0997;
    /**
     * CANCEL_SCREEN, 0x0991, opens the block of consecutive codes up to 0x0999 that includes the
     * finance and refresh-all codes.
     */
    int CANCEL_SCREEN = 0x0991;

    //Home--------------------------end------------------
    int NOTIFY_SWITCH_TO_TASK_FROM_WORKBENCH = 0x0801;
    int NOTIFY_SWITCH_TO_TRANS_FROM_WORKBENCH = 0x0802;


    //刷新财务账户
    int NOTIFY_FINANCE_ACCOUNT = 0x0998;
    //全部刷新
    int NOTIFY_ALL_REFRESH = 0x0999;

    /**
     * 刷新列表
     */
    int REFRESH_LIST = 0x0fa5;

    int REFRESH_PARAMS = 0x0fa6;


    /**
     * 0x0fa3 and 0x0fa4 sit just below REFRESH_LIST and REFRESH_PARAMS, so the four codes form one
     * run from 0x0fa3 to 0x0fa6.
     */
    int RQ_STARTIME = 0x0fa3;
    int RQ_ENDTIME = 0x0fa4;
    String   REMINDER_DETAIL ="reminder_detail";
}
