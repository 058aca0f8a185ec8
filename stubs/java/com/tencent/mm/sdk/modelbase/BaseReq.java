// Stand-in for the WeChat SDK's BaseReq (com.tencent.mm.sdk.modelbase): a request to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    /** The command, as the ConstantsAPI numbers it (2 send a message, 5 pay). */
    public abstract int getType();
}
