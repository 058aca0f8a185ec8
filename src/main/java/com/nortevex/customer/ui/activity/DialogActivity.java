/*
 * Shows a dialog from an intent that carries a push bundle and a message string. The bundle's
 * extra JSON is parsed into JPushAction. A ch_driver action shows a titled dialog whose go button
 * opens BidListActivity. A reminder_detail action shows a custom title and content view whose go
 * button opens MessageDetailActivity. With no action, a confirm-only dialog closes the activity on
 * confirm. Each of these dialogs ignores outside taps and routes Back through keyListener, which
 * finishes the activity.
 */
package com.nortevex.customer.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.calterel.android.baseutils.DialogBuilder;
import com.nortevex.customer.R;
import com.nortevex.customer.bean.JPushAction;
import com.nortevex.customer.ui.activity.titled.BidListActivity;

import util.Logger;
import util.StringUtils;

public class DialogActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initData();
	}

	protected void initView() {
		setContentView(R.layout.dialog_common);
	}

	protected void initData() {
		// EXT_BUNDLE_DATA holds the push extras; data is the message shown as dialog text.
		Bundle bundle = getIntent().getBundleExtra("EXT_BUNDLE_DATA");
		String data = getIntent().getStringExtra("data");
		showDialog(bundle, data);
	}

	private void showDialog(Bundle bundle, String data) {
		String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
		String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);

		try {
			// Parse or build exceptions land in the catch below, which does nothing.
			final JPushAction action = (JPushAction) JSON.parseObject(extra, JPushAction.class);
			if (action != null && !StringUtils.isEmpty(action.action)) {
				if ("ch_driver".equals(action.action)) {
					Dialog dialog = new DialogBuilder(
						DialogActivity.this)
						.setTitle(R.string.dialog_title)
						.setMessage(data)
						.setButtons(R.string.go_now, R.string.cancel)
						.setOnGoBtnClickedListener(new OnGoBtnClickedListener() {
							@Override
							public void onGoBtnClicked() {
								goToActivity(DialogActivity.this, action);
							}
						})
						.show();
					dialog.setCanceledOnTouchOutside(false);
					dialog.setOnKeyListener(keyListener);
				} else if ("reminder_detail".equals(action.action)) {
					View view = View.inflate(DialogActivity.this, R.layout.reminder_dialog, null);
					TextView title_view = (TextView) view.findViewById(R.id.tv_info_title);
					TextView content_view = (TextView) view.findViewById(R.id.tv_info_content);
					title_view.setText(title);
					content_view.setText(data);
					// The inflated view supplies the title and content, so no title or message is
					// set on the builder.
					Dialog dialog = new DialogBuilder(
						DialogActivity.this, view)
						.setButtons(2131099859, R.string.reminder_cancel)
						.setOnGoBtnClickedListener(new OnGoBtnClickedListener() {
							@Override
							public void onGoBtnClicked() {
								goToActivity(DialogActivity.this, action);
							}
						})
						.show();
					dialog.setCanceledOnTouchOutside(false);
					dialog.setOnKeyListener(keyListener);
				}
			} else {
				Dialog dialog = new DialogBuilder(
					DialogActivity.this).setTitle(R.string.dialog_title).setMessage(data)
					.setConfirmButton(R.string.confirm).setOnConfirmBtnClickedListener(new OnConfirmBtnClickedListener() {
						@Override
						public void onBtnClicked() {
							finish();
						}
					}).show();
				dialog.setCanceledOnTouchOutside(false);
				dialog.setOnKeyListener(keyListener);
			}
		} catch (Exception e) {

		}
	}

	DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode,
				KeyEvent event) {
			// Back finishes the whole activity, not just the dialog, and consumes the key; other
			// keys keep their default handling.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			} else {
				return false; // 默认返回 false
			}
		}
	};

	/**
	 * Picks the target screen from the action and passes the matching id from action_param under
	 * EXT_DATA_ID: tid for ch_driver, rid for reminder_detail. It then finishes this activity so
	 * it does not stay behind the new screen.
	 */
	final void goToActivity(Context context, JPushAction action) {
		Logger.debug(JSON.toJSONString(action));
		Intent intent = new Intent();

		if ("ch_driver".equals(action.action)) {
			intent.setClass(context, BidListActivity.class);
			intent.putExtra("EXT_DATA_ID", action.action_param.tid);
		} else if ("reminder_detail".equals(action.action)) {
			intent.setClass(context, MessageDetailActivity.class);
			intent.putExtra("EXT_DATA_ID", action.action_param.rid);
		}

		startActivity(intent);
		finish();
	}
}
