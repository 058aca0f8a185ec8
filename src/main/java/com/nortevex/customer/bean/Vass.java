package com.nortevex.customer.bean;

/**
 * 增值服务 （Value Added Service）
 */
class Vass extends BaseBean {

	public String name;
	public String spp;	   		//服务价格展示
	public String action_time;		//签收时间
}
