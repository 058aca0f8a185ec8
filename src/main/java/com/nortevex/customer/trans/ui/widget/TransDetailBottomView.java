/*
 * Builds a 50dp-high bar of equally wide icon-and-label buttons, one per option key, for a
 * transaction detail screen. setOptions rebuilds the bar: four or fewer keys are shown directly,
 * while longer lists show the first three plus a "more" button that opens a
 * TransDetailBottomMoreDialog holding the remaining keys. Every button click, including "more", is
 * reported to OnBottomClickListener with its key, and opening and closing the more panel are
 * logged through UserBehaviorCollecter.
 */
package com.nortevex.customer.trans.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortevex.customer.R;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.utils.UIUtil;

import java.util.List;

public class TransDetailBottomView extends LinearLayout {

	/**
	 * Handed to the more dialog when it is created, so setListener must come before setOptions for
	 * dialog items to report clicks; a later setListener reaches only the bar buttons.
	 */
	private OnBottomClickListener mListener;

	private final LinearLayout mLayout;
	private final Context mContext;

	private TransDetailBottomMoreDialog mDialog;

	public TransDetailBottomView(Context context) {
		this(context, null);
	}

	public TransDetailBottomView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TransDetailBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		// Buttons go into this inner row, which gets the same attributes and style as the outer
		// view.
		mLayout = new LinearLayout(context, attrs, defStyleAttr);
		mLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, UIUtil.dpToPx(50)));
		addView(mLayout);
	}

	public void setListener(OnBottomClickListener listener) {
		this.mListener = listener;
	}

	public void setOptions(List<String> options) {
		// A null list leaves the current buttons in place; any other list clears them first.
		if (options == null) {
			return;
		}
		mLayout.removeAllViews();
		// Four keys still fit on the bar, so "more" appears only from five keys; for example,
		// seven keys show indexes 0 to 2 plus "more", and the dialog gets indexes 3 to 6.
		if (options.size() <= 4) {
			for (String option : options) {
				addTextView(option);
			}
		} else {
			// Show the first three options on the bar, the rest go into the "more" dialog
			for (int i = 0; i < 3; i++) {
				addTextView(options.get(i));
			}
			addTextView("more");
			// Each call with more than four keys builds a fresh dialog; a later call with four or
			// fewer keys keeps the old dialog but removes the "more" button that opens it.
			initDialog(options);
		}
	}

	private void addTextView(final String option) {
		TextView tv = new TextView(mContext);
		tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray_67));
		tv.setTextSize(12);
		tv.setGravity(Gravity.CENTER);
		tv.setCompoundDrawablePadding(UIUtil.dpToPx(6));
		Drawable drawable = null;
		switch (option) {
			case "cancel":
				drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_trans_detail_bottom_cancel);
				tv.setText(R.string.trans_detail_bottom_cancel);
				break;
			case "addition":
				drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_trans_detail_bottom_addition);
				tv.setText(R.string.trans_detail_bottom_addition);
				break;
			case "complain":
				drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_trans_detail_bottom_complain);
				tv.setText(R.string.trans_detail_bottom_complain);
				break;
			case "undo_cancel":
				drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_trans_detail_bottom_undo_cancel);
				tv.setText(R.string.trans_detail_bottom_undo_cancel);
				break;
			case "have_complain":
				drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_trans_detail_bottom_have_complain);
				tv.setText(R.string.trans_detail_bottom_have_complain);
				break;
			case "fire_for_driver_fault":
				drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_trans_detail_bottom_fire_driver);
				tv.setText(R.string.trans_detail_bottom_fire_driver);
				break;
			case "fire_for_driver_not_fault":
				drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_trans_detail_bottom_cancel_contract);
				tv.setText(R.string.trans_detail_bottom_cancel_contract);
				break;
			case "more":
				drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_trans_detail_bottom_more);
				tv.setText(R.string.more);
				break;
			case "copy":
				drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_trans_detail_bottom_copy);
				tv.setText(R.string.trans_detail_bottom_copy);
				break;
			case "welfare":
				drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_trans_detail_bottom_welfare);
				tv.setText(R.string.trans_detail_bottom_welfare);
				break;
			// An unknown key produces a button with no icon or text, and it still reports its key
			// when clicked.
			default:
				break;
		}

		if (drawable != null) {
			// setCompoundDrawables draws a drawable only within its own bounds, so the bounds are
			// set to its minimum size before it is attached.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		}
		tv.setCompoundDrawables(drawable, null, null, null);
		RelativeLayout relativeLayout = new RelativeLayout(mContext);
		relativeLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A click on "more" logs the event and opens the dialog, then falls through to the
				// listener, so the owner receives the "more" key too.
				if ("more".equals(option)) {
					UserBehaviorCollecter.collect("transeventInfo_more");
					showDialog();
				}
				if (mListener != null) {
					mListener.onBottomClick(option);
				}
			}
		});
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		tv.setLayoutParams(params);
		// Zero width with weight 1 gives every cell an equal share of the row, and the
		// RelativeLayout wrapper makes the whole cell clickable while the text stays centred.
		LayoutParams layParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		layParams.weight = 1f;
		relativeLayout.setLayoutParams(layParams);
		relativeLayout.addView(tv);
		mLayout.addView(relativeLayout);
	}

	private void initDialog(List<String> options) {
		mDialog = new TransDetailBottomMoreDialog(getContext(), R.style.info_dialog);
		mDialog.setOnItemClickListener(mListener);
		mDialog.setOptions(options);
		mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			@SuppressWarnings("NullableProblems")
			public void onDismiss(DialogInterface dialog) {
				// Runs on every close path, namely the close icon, a touch outside, back press and
				// an item tap, since each of them cancels the dialog.
				UserBehaviorCollecter.collect("transeventInfo_closeMorePanel");
			}
		});
	}

	private void showDialog() {
		if (mDialog != null) {
			mDialog.show();
		}
	}

	public interface OnBottomClickListener {
		void onBottomClick(String key);
	}
}
