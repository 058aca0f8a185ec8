package com.nortevex.customer.base.data.bean.push;

import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * 推送透传消息 具体内容 { action:{ resourceID } resourceID: { rid int 资源类型 （1：PUSH资源 2：服务通知）
 * tid int 具体的资源id st(source at)消息来源（HTML或in-APP） lid(link id)http://url或appdeepling
 * did( download id)资源下载中心的资源标识 }
 * 
 */
public class PushExtra extends BaseBean {

	/**
	 * 消息动作 1：打开程序 2：打开制定URL并处理 3：下载APK并安装 4：下载资源并启动 5：证书下载不通过 6：登出
	 */
	public String action;

	public ActionParam action_param;

}
