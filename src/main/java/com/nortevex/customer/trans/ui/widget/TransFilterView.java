/*
 * Shows a horizontal row of transaction status tags and a switch button that toggles between that
 * row and a title. Tag data and selection live in TransFilterAdapter, which this view wraps and
 * listens to. Tag taps and switch taps both go to one OnFilterClickListener, which is called
 * without a null check, so setFilterClick has to come before any tap.
 */
package com.nortevex.customer.trans.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortevex.customer.R;
import com.nortevex.customer.trans.data.bean.TransEventStatus;
import com.nortevex.customer.trans.ui.adapter.TransFilterAdapter;

import java.util.List;

public class TransFilterView extends RelativeLayout implements TransFilterAdapter.OnTagClickListener {

	@Bind(R.id.rcv_trans_filter_types)
	protected RecyclerView rcyTypes;

	@Bind(R.id.btn_trans_filter_switch)
	protected ImageButton btnSwitch;

	@Bind(R.id.tv_trans_filter_title)
	protected TextView tvTitle;

	private Context mContext;

	private OnFilterClickListener mListener;

	private TransFilterAdapter mAdapter;

	public TransFilterView(Context context) {
		this(context, null);
	}

	public TransFilterView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TransFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		View view = LayoutInflater.from(context).inflate(R.layout.layout_trans_filter_view, this);
		ButterKnife.bind(view);
		mContext = context;
		initView();
	}

	private void initView() {
		mAdapter = new TransFilterAdapter(mContext);
		rcyTypes.setAdapter(mAdapter);
		mAdapter.setListener(this);
		LinearLayoutManager manager = new LinearLayoutManager(mContext);
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);
		rcyTypes.setLayoutManager(manager);
	}

	public void setFilterClick(OnFilterClickListener listener) {
		mListener = listener;
	}

	public void setCount(List<TransEventStatus> list) {
		mAdapter.setCount(list);
	}

	public List<TransEventStatus> getTags() {
		return mAdapter.getmList();
	}

	public void changeSelectStatus(int position) {
		mAdapter.changeSelectState(position);
	}

	/**
	 * Selected means collapsed: the tag row is hidden and the title is shown, while unselected
	 * shows the row and hides the title.
	 */
	public void changeSwitchState(boolean selected) {
		btnSwitch.setSelected(selected);
		if (selected) {
			rcyTypes.setVisibility(View.GONE);
			tvTitle.setVisibility(View.VISIBLE);
		} else {
			rcyTypes.setVisibility(View.VISIBLE);
			tvTitle.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.btn_trans_filter_switch)
	protected void onSwitchClick(View v) {
		// The selected flag does not change here, so the listener gets the state from before the
		// tap; for example, a selected switch reports true while the row is shown again. The flag
		// changes only through changeSwitchState.
		if (btnSwitch.isSelected()) {
			rcyTypes.setVisibility(View.VISIBLE);
			tvTitle.setVisibility(View.GONE);
		} else {
			rcyTypes.setVisibility(View.GONE);
			tvTitle.setVisibility(View.VISIBLE);
		}
		mListener.onSwitchClick(btnSwitch.isSelected());
	}

	@Override
	public void onTagClick(int position) {
		// The adapter position is passed on unchanged; selection is updated only through
		// changeSelectStatus.
		mListener.onItemClick(position);
	}

	public interface OnFilterClickListener {
		void onSwitchClick(boolean isOpen);
		void onItemClick(int position);
	}
}
