/*
 * Shows the overflow options of a transaction detail bottom bar in a full-width dialog anchored to
 * the bottom of the screen. The constructor inflates the content and binds the option container,
 * and setOptions stores the full option list. onCreate, which runs when the dialog is first shown,
 * installs the content, sizes the window and appends one tile per option from index 3 onward.
 * Tapping a tile reports its key to the shared OnBottomClickListener and closes the dialog, while
 * the close icon only cancels.
 */
package com.nortevex.customer.trans.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortevex.customer.R;
import com.nortevex.customer.base.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class TransDetailBottomMoreDialog extends Dialog {

	private View mView;
	private Context mContext;

	@Bind(R.id.layout_trans_detail_bottom_dialog)
	protected LinearLayout layout;

	private List<String> mOptions;

	private TransDetailBottomView.OnBottomClickListener mListener;

	public TransDetailBottomMoreDialog(@NonNull Context context, int themeResId) {
		super(context, themeResId);
		mContext = context;
		// Inflating and binding in the constructor makes layout non-null before onCreate adds
		// tiles to it.
		mView = LayoutInflater.from(context).inflate(R.layout.dialog_trans_detail_bottom_more, null);
		ButterKnife.bind(this, mView);
		mOptions = new ArrayList<>();
	}

	@OnClick(R.id.iv_trans_detail_bottom_dialog_close)
	protected void closeClick(View view) {
		cancel();
	}

	public void setOnItemClickListener(TransDetailBottomView.OnBottomClickListener listener) {
		mListener = listener;
	}

	public void setOptions(List<String> options) {
		// Lists of fewer than four keys are ignored and the previous list is kept, since only
		// entries after the first three reach this dialog; the list is kept by reference, not
		// copied.
		if (options == null || options.size() < 4) {
			return;
		}
		this.mOptions = options;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(mView);
		initDialog();
		initView();
	}

	private void initDialog() {
		// Back press and a touch outside both cancel, which also fires any dismiss listener the
		// owner has set.
		setCancelable(true);
		setCanceledOnTouchOutside(true);

		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);

		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(params);
	}

	/**
	 * Add option views dynamically.
	 */
	private void initView() {
		// Indexes 0 to 2 are skipped because the bottom bar already shows them; for example, six
		// keys give tiles for indexes 3, 4 and 5. Because onCreate runs only once, a setOptions
		// call after the first show adds no tiles.
		if (mOptions != null && mOptions.size() > 3) {
			for (int i = 3; i < mOptions.size(); i++) {
				layout.addView(inflateItemView(mOptions.get(i)));
			}
		}
	}

	private View inflateItemView(final String option) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_trans_detail_bottom_dialog, null);
		ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_item_trans_detail_bottom_dialog);
		TextView tvLabel = (TextView) view.findViewById(R.id.tv_item_trans_detail_bottom_dialog);
		// Each tile is a quarter of the screen wide, whatever the number of tiles.
		view.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.getScreenWidth() / 4, LinearLayout.LayoutParams.MATCH_PARENT));
		switch (option) {
			case "cancel":
				ivIcon.setImageResource(R.drawable.icon_trans_detail_bottom_cancel);
				tvLabel.setText(R.string.trans_detail_bottom_cancel);
				break;
			case "addition":
				ivIcon.setImageResource(R.drawable.icon_trans_detail_bottom_addition);
				tvLabel.setText(R.string.trans_detail_bottom_addition);
				break;
			case "complain":
				ivIcon.setImageResource(R.drawable.icon_trans_detail_bottom_complain);
				tvLabel.setText(R.string.trans_detail_bottom_complain);
				break;
			case "undo_cancel":
				ivIcon.setImageResource(R.drawable.icon_trans_detail_bottom_undo_cancel);
				tvLabel.setText(R.string.trans_detail_bottom_undo_cancel);
				break;
			case "have_complain":
				ivIcon.setImageResource(R.drawable.icon_trans_detail_bottom_have_complain);
				tvLabel.setText(R.string.trans_detail_bottom_have_complain);
				break;
			case "fire_for_driver_fault":
				ivIcon.setImageResource(R.drawable.icon_trans_detail_bottom_fire_driver);
				tvLabel.setText(R.string.trans_detail_bottom_fire_driver);
				break;
			case "fire_for_driver_not_fault":
				ivIcon.setImageResource(R.drawable.icon_trans_detail_bottom_cancel_contract);
				tvLabel.setText(R.string.trans_detail_bottom_cancel_contract);
				break;
			case "copy":
				ivIcon.setImageResource(R.drawable.icon_trans_detail_bottom_copy);
				tvLabel.setText(R.string.trans_detail_bottom_copy);
				break;
			case "welfare":
				ivIcon.setImageResource(R.drawable.icon_trans_detail_bottom_welfare);
				tvLabel.setText(R.string.trans_detail_bottom_welfare);
				break;
			// An unknown key leaves the icon and label as the item layout defines them, but the
			// tile still reports the key when tapped.
			default:
				break;
		}
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener set, a tap does nothing, and the dialog stays open.
				if (mListener != null) {
					mListener.onBottomClick(option);
					cancel();
				}
			}
		});
		return view;
	}

}
