package com.nortevex.customer.base.data.bean.push;

import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * 推送透传消息 action_param { rid int 资源类型 （1：PUSH资源 2：服务通知） tid int 具体的资源id
 * st(source at)消息来源（HTML或in-APP） lid(link id)http://url或appdeepling did(
 * download id)资源下载中心的资源标识
 * 
 */
public class ActionParam extends BaseBean {

	/**
	 * rid and tid are ints, unlike the String fields below; their values are listed in the class
	 * comment.
	 */
	public int rid;

	public int tid;

	/**
	 * 消息来源（HTML或in-APP）
	 */
	public String st;

	/**
	 * http://url或appdeepling
	 */
	public String lid;

	/**
	 * 资源下载中心的资源标识
	 */
	public String did;

}
