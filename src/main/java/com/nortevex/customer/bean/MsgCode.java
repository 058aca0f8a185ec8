/*
 * Holds an int code, which defaults to 0, and a nullable Boolean info.
 */
package com.nortevex.customer.bean;

/**
 * 手机验证码短信(Message Code)
 */
public class MsgCode extends BaseBean {

	public int code;
	public Boolean info;
	
}
