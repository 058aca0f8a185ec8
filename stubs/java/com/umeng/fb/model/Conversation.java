// Stand-in for the Umeng feedback SDK (com.umeng.fb): a feedback conversation, kept on the device in
// SharedPreferences. There is no feedback server: a sync marks the user's unsent posts as sent and reports them,
// and as no developer side exists, no developer reply ever arrives.
package com.umeng.fb.model;

import android.content.SharedPreferences;

import com.umeng.fb.SyncListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Conversation {

    private static final String KEY_REPLIES = "replies";

    private final SharedPreferences mPrefs;
    private final List<Reply> mReplies = new ArrayList<>();

    public Conversation(SharedPreferences prefs) {
        mPrefs = prefs;
        try {
            JSONArray array = new JSONArray(prefs.getString(KEY_REPLIES, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                mReplies.add(new Reply(o.getString("reply_id"), o.getString("content"), o.getString("type"),
                        o.getLong("created_at"), o.getString("status")));
            }
        } catch (JSONException e) {
            mReplies.clear();
        }
    }

    public void addUserReply(String content) {
        mReplies.add(new Reply(UUID.randomUUID().toString(), content, Reply.TYPE_USER_REPLY,
                System.currentTimeMillis(), Reply.STATUS_NOT_SENT));
        save();
    }

    public void sync(SyncListener listener) {
        List<Reply> sent = new ArrayList<>();
        for (Reply reply : mReplies) {
            if (Reply.TYPE_USER_REPLY.equals(reply.type) && Reply.STATUS_NOT_SENT.equals(reply.status)) {
                reply.status = Reply.STATUS_SENT;
                sent.add(reply);
            }
        }
        save();
        // The listener is called before sync returns, while the Umeng SDK's sync calls it only
        // after its network exchange.
        if (listener != null) {
            listener.onSendUserReply(sent);
            listener.onReceiveDevReply(new ArrayList<Reply>());
        }
    }

    private void save() {
        JSONArray array = new JSONArray();
        try {
            for (Reply reply : mReplies) {
                array.put(new JSONObject().put("reply_id", reply.reply_id).put("content", reply.content)
                        .put("type", reply.type).put("created_at", reply.created_at).put("status", reply.status));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mPrefs.edit().putString(KEY_REPLIES, array.toString()).apply();
    }
}
