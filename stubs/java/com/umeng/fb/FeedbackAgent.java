// Stand-in for the Umeng feedback SDK (com.umeng.fb): gives the app's feedback conversation, stored on the device,
// and keeps the user's contact and remarks beside it.
package com.umeng.fb;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

import org.json.JSONObject;

public class FeedbackAgent {

    private static final String PREFS = "umeng_fb_stand_in";

    private final SharedPreferences mPrefs;
    private Conversation mDefaultConversation;

    public FeedbackAgent(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public Conversation getDefaultConversation() {
        if (mDefaultConversation == null) {
            mDefaultConversation = new Conversation(mPrefs);
        }
        return mDefaultConversation;
    }

    public void setUserInfo(UserInfo info) {
        mPrefs.edit()
                .putString("contact", new JSONObject(info.getContact()).toString())
                .putString("remark", new JSONObject(info.getRemark()).toString())
                .apply();
    }
}
