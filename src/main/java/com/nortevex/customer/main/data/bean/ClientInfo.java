/*
 * Public-field holder for a url, version, release note and a nullable Integer type.
 */
package com.nortevex.customer.main.data.bean;

public class ClientInfo {

    public String url;
    public String version;
    public String release_note;

    /**
     * 更新类型
     */
    public Integer type;
}
