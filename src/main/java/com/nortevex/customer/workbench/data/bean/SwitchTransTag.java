/*
 * Plain bean carrying two public strings, a date and a type.
 */
package com.nortevex.customer.workbench.data.bean;

import com.nortevex.customer.base.data.bean.BaseBean;

public class SwitchTransTag extends BaseBean {

	public String date;
	public String type;

}
