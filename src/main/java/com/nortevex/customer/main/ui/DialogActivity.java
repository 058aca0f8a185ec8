/*
 * Reads a push message's text, JSON payload and notification title from the launching intent's
 * extras and passes them, with this activity as host, to PushMsgHandler.showDialog after the
 * activity_dialog layout is set.
 */
package com.nortevex.customer.main.ui;

import android.content.Intent;
import android.os.Bundle;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseActivity;
import com.nortevex.customer.push.PushMsgHandler;

public class DialogActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dialog);

        initData();
    }

    protected void initData() {

        Intent intent = getIntent();
        // getStringExtra returns null for any extra that is missing, and that null is passed on to
        // showDialog unchanged.
        String content = intent.getStringExtra("EXT_MESSAGE");
        String json = intent.getStringExtra("EXT_JSON");
        String title = intent.getStringExtra("EXT_NOTIFICATION_TITLE");

        PushMsgHandler.showDialog(this, title, content, json);

    }

}
