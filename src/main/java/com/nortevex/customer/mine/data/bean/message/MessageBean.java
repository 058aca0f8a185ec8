/*
 * Holds one message as public fields with no accessors, whose names serve as the data keys; detail
 * nests a MessageContent, which the field comment ties to policy-change messages.
 */
package com.nortevex.customer.mine.data.bean.message;

import com.nortevex.customer.base.data.bean.BaseBean;

public class MessageBean extends BaseBean {
    // id
    public Integer     rid;
    public String      title;
    public String      content;
    /**
     * These fields use boxed types, so each can be null when its key is absent; unboxing utype,
     * st, rst or type without a check throws.
     */
    public Integer     utype;
    public Integer     st;
    public String      cts_display;
    public Integer     rst;
    public Long        cts;
    public Integer     ruid;
    public Integer     type;
    // 如果是政策变更的类型，对应的数据
    public MessageContent detail;

    // 是否未读
    public Boolean     is_unread;
    public Integer     rlid;
    // 运单信息
    public String      detail_display;
    public String      detail_display_n;
}
