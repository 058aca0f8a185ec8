/*
 * One SOP entry with a rate, a name and a start time. It is package-private and reached through
 * Customer.
 */
package com.nortevex.customer.base.data.bean;

class Vass extends BaseBean {

    public String spp; // sop费率
    public String name; // sop服务
    public String action_time; // 开始sop时间
}
