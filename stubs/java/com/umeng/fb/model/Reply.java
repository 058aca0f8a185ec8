// Stand-in for the Umeng feedback SDK (com.umeng.fb): one post of a feedback conversation.
package com.umeng.fb.model;

public class Reply {

    public static final String TYPE_USER_REPLY = "user_reply";
    public static final String STATUS_NOT_SENT = "not_sent";
    public static final String STATUS_SENT = "sent";

    public final String reply_id;
    public final String content;
    public final String type;
    public final long created_at;
    public String status;

    public Reply(String replyId, String content, String type, long createdAt, String status) {
        this.reply_id = replyId;
        this.content = content;
        this.type = type;
        this.created_at = createdAt;
        this.status = status;
    }

    @Override
    public String toString() {
        return type + "[" + reply_id + ", " + status + "]: " + content;
    }
}
