// Stand-in for the Xiaomi push SDK's MiPushMessage (com.xiaomi.mipush.sdk): a pushed message.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * Holds only these fields, while the Xiaomi SDK's message also carries extras, an alias and a
 * topic.
 */
public class MiPushMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private String messageId;
    private String title;
    private String description;
    private String content;
    /** 1: passed through to the app; 0: shown as a notification. */
    private int passThrough;
    private int notifyId;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPassThrough() {
        return passThrough;
    }

    public void setPassThrough(int passThrough) {
        this.passThrough = passThrough;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }
}
