/*
 * Wraps the alias and tag set reported for push registration.
 */
package com.nortevex.customer.base.data.bean.push;

import com.nortevex.customer.base.data.bean.BaseBean;

/**
 * 上报极光推送需要的信息 包括别名和标签组
 * 
 */
public class JPushInfo extends BaseBean {
	public AliasTags alias_tags;

}
