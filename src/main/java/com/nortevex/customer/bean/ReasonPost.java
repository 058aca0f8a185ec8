/*
 * A standalone holder, not a BaseBean, for a status, a code and a reason.
 */
package com.nortevex.customer.bean;

public class ReasonPost {

	/**
	 * 1~在职，0~未在职
	 */
	public int status;

	/**
	 * 0~未选择理由，1~其他
	 */
    public int code;

	/**
	 * 离职原因
	 */
	public String reason;
}
