/*
 * Agreement record with id, title, content, usage flag, type, creator and time text, plus __v and
 * _id; extends the BaseBean from base.data.bean.
 */
package com.nortevex.customer.bean;

import com.nortevex.customer.base.data.bean.BaseBean;

public class CreditTermsBean extends BaseBean {
    /**
     * 协议的唯一id
     */
    public int buid;
    /**
     * 标题
     */
    public String title;
    /**
     * 内容
     */
    public String content;
    public boolean is_used;
    public int type;
    /**
     * 创建协议的用户
     */
    public String creator;
    public String cts;
    public int __v;
    public String _id;
}
