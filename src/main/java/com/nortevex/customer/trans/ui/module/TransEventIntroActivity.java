/*
 * Shows a one-time introduction screen that cannot be left with the back key. The only way out is
 * the button, which stores false under "show_trans_event_intro" and closes the screen. The screen
 * binds its own views right after setting its layout, then adjusts the top of the content area.
 */
package com.nortevex.customer.trans.ui.module;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseActivity;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.base.utils.UIUtil;

public class TransEventIntroActivity extends BaseActivity {

	@Bind(R.id.layout_content)
	protected ViewGroup mContentLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trans_event_intro);
		// Binding must follow setContentView so the views exist, and it must precede
		// adjustHeadLayout, which needs mContentLayout set.
		ButterKnife.bind(this);
		UIUtil.adjustHeadLayout(mContentLayout);
	}

	/**
	 * The empty body swallows the back key, so only the button closes the screen.
	 */
	@Override
	public void onBackPressed() {
		//屏蔽返回键
	}

	@OnClick({ R.id.btn_know })
	protected void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_know:
			// The flag is written before finish, so it is saved even though the screen is closing.
			PreferenceUtil.putBoolean("show_trans_event_intro", false);
			finish();
			break;
		default:
			break;
		}
	}
}
