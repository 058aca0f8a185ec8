/*
 * One SOP clause from the server, with a sequence number, group, content text and indemnity text,
 * all kept as given.
 */
package com.nortevex.customer.mine.data.bean.terms;

import com.nortevex.customer.base.data.bean.BaseBean;

public class SOPTerms extends BaseBean {

    /**
     * The order value as sent. Nothing here sorts by it.
     */
    private int seq;
    private String group;
    private String content;
    private String indemnity;

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIndemnity() {
        return indemnity;
    }

    public void setIndemnity(String indemnity) {
        this.indemnity = indemnity;
    }
}
