package com.nortevex.customer.base.data.interfaces;

/**
 * key为int的键值对接口
 *
 */
public interface IIntKeyValue {

	/**
	 * 获取值
	 * 
	 * @return
	 */
	String getValue();

	/**
	 * 获取键值
	 * 
	 * @return
	 */
	int getKeyId();

}
