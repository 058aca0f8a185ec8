/*
 * A serializable holder of a local error's name, subtype, error text and memo; all four are set
 * through setters and read back through serialization.
 */
package com.nortevex.customer.base.loghelper.bean;

import java.io.Serializable;

/**
 * 本地错误日志信息, kept inside LocalLogBean as a serialized blob.
 */
public class LocalMsgBean implements Serializable {

    /**
     * Kept fixed so stored blobs still deserialize.
     */
    private static final long serialVersionUID = -1183020987514496205L;

    // 名称
    private String name;

    // 子类型
    private String subtype;

    // 错误信息
    private String errorInfo;

    // 备注
    private String memo;

    public void setName(String name) {
        this.name = name;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
