/*
 * Request body that carries one push alias and a list of tags, used to target this device.
 */
package com.nortevex.customer.base.data.bean.push;

import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.ArrayList;

/**
 * 
 * @Description: 上传设备TOKEN，用于推送时目标用户定位 设别名和标签
 * 
 */
public class AliasTags extends BaseBean {
	public String alias;

	public ArrayList<String> tags;
}
