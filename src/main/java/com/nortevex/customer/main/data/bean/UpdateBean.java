/*
 * Wraps a single ClientInfo in the client field, as a BaseBean.
 */
package com.nortevex.customer.main.data.bean;

import com.nortevex.customer.base.data.bean.BaseBean;

public class UpdateBean extends BaseBean {

	public ClientInfo client;
	
}
