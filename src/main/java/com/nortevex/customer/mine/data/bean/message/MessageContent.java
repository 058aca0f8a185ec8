/*
 * Holds two RuleBean lists for a policy-change message: the older rules and the recent changes.
 */
package com.nortevex.customer.mine.data.bean.message;

import com.nortevex.customer.base.data.bean.BaseBean;

import java.util.List;

public class MessageContent extends BaseBean {
	// 旧版本的规则
	public List<RuleBean> old_rule; 
    // 最近时间内所有的政策变更
    public List<RuleBean> new_rule;
}
