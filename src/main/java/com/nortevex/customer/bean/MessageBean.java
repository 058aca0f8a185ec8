package com.nortevex.customer.bean;

public class MessageBean extends BaseBean {

	public Integer rid;					//": "7",
	public Integer rst;					//": 0,
	public Integer ruid;					//": "2",
	public Integer rlid;					//": "3",
	public String content;				//": "",
	public Long cts;						//": null,
	public String cts_display;			//": "2015-05-14",
	public String detail_display;		//": "",
	public String detail_display_n;
	public String title;					//": "运单状态更新："
	public Integer type;					//": 1,      //type:消息类型(0:未知, 1:运单状态更新, 2:修改运单, 3:运单状态：修改司机(成交状态), 4:修改运单状态(报价、成交), 5:四证有误提醒, 6:更新提醒, 7:提现状态, 8:优惠券, 9:活动信息)
	public Integer st;					//": 2,      //状态:0:未知，1:new, 2:read, 3:del
	public Integer utype;				//": 1,   //消息发送方，1：admin  2：客户端  3：司机端
	/**
	 * Boxed, so it may be null; st also carries the read state.
	 */
	public Boolean is_unread;			//": true
	/**
	 * Holds the new_rule and old_rule lists; may be null.
	 */
	public MessageContent detail;
}
