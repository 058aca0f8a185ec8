// Stand-in for the WeChat SDK's BaseResp (com.tencent.mm.sdk.modelbase): WeChat's answer.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    /** 0 done, -1 failed, -2 cancelled by the user. */
    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();
}
