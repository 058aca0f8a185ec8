/*
 * Runs the bid filter screen. It shows the BidParams passed in as data, lets the user edit three
 * toggles and a price range, and opens pickers through codes sent to the activity. On confirm it
 * checks the prices, writes them into the params and asks the activity to reload. fillData
 * registers with PushUtil so BidListPickPresenter can fetch mParams by this class's tag, and
 * releaseData unregisters. A static snapshot keeps unconfirmed edits while the experience picker
 * is open, and refreshThis uses it up on its next run.
 */
package com.nortevex.customer.task.ui.presenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calterel.android.baseutils.ArrayUtils;
import com.calterel.android.baseutils.push.ISubscriber;
import com.calterel.android.baseutils.push.PushMsg;
import com.calterel.android.baseutils.push.PushUtil;
import com.nortevex.customer.R;
import com.nortevex.customer.base.constants.PushConstant;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.ui.presenter.BaseDataPresenter;
import com.nortevex.customer.base.ui.presenter.DataCallback;
import com.nortevex.customer.base.ui.view.ClearEditText;
import com.nortevex.customer.base.ui.view.ToggleButton;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.task.data.bean.bid.BidParams;
import com.nortevex.customer.task.ui.module.bid.BidListActivity;

public class BidScreenPresenter extends BaseDataPresenter<Object, BidListActivity>
		implements ISubscriber {

	@Bind(R.id.tv_cancel)
	TextView mTvCancel;
	@Bind(R.id.tv_confirm)
	TextView mTvConfirm;

	@Bind(R.id.tb_yn_exp_driver)
	ToggleButton mTbYnExpDriver;

	@Bind(R.id.tb_inside_sys)
	ToggleButton mTbInsideSys;

	@Bind(R.id.tb_meet_req)
	ToggleButton mTbMeetReq;
	@Bind(R.id.et_price_min)
	ClearEditText mEtPriceMin;

	@Bind(R.id.et_price_max)
	ClearEditText mEtPriceMax;

	@Bind(R.id.rl_bid_exp)
	RelativeLayout mRlBidExp;

	@Bind(R.id.tv_bid_exp)
	TextView mTvBidExp;

	@Bind(R.id.rl_bid_car_type)
	RelativeLayout mRlBidCarType;

	@Bind(R.id.tv_bid_car_type)
	TextView mTvBidCarType;

	@Bind(R.id.rl_bid_car_num)
	RelativeLayout mRlBidCarNum;

	@Bind(R.id.tv_bid_car_num)
	TextView mTvBidCarNum;

	@Bind(R.id.tv_clear_params)
	TextView mTvClearParams;

	/**
	 * Holds the filter state that onDataFetched hands to the picker. The toggle listeners write
	 * into it as soon as a toggle changes, before confirm is pressed.
	 */
	private BidParams mParams;

	// 本页面保留一个临时的交易参数实例，方便用户点击页面中的经验模块时保留已有的信息
	private static BidParams tempParams = null;

	public BidScreenPresenter(BidListActivity context) {
		super(context, R.layout.v_screen_bid);
		UIUtil.adjustHeadLayout(mContentView.findViewById(R.id.fl_tltle));
	}

	@OnClick(R.id.tv_cancel)
	public void cancelClick(View v) {
		context.cancelScreen();
        // confirmedSelected is static on ExpListPickPresenter. Clearing it stops refreshThis from
        // showing a discarded experience choice.
        ExpListPickPresenter.confirmedSelected.clear();//清空已选内容
	}

	@OnClick(R.id.rl_bid_exp)
	public void experienceClick(View v) {
		// Saves the unconfirmed inputs into a new BidParams so that the next refreshThis restores
		// them. Prices get the same defaults as in confirmClick: a min of "-5" becomes 0, and a
		// max of "-300" becomes 300.
		tempParams = new BidParams(mParams.trans_task_id);
		String minPrice = mEtPriceMin.getText().toString();
		String maxPrice = mEtPriceMax.getText().toString().replace("-", "");
		if (StringUtil.isEmpty(minPrice) || minPrice.contains("-")) {
			minPrice = "0";
		}
		if (StringUtil.isEmpty(maxPrice)) {
			maxPrice = String.valueOf(Integer.MAX_VALUE);
		}
		// maxPrice is parsed first, so if it fails minPrice keeps the value the constructor set;
		// no message is shown here.
		try {
			tempParams.maxPrice = Integer.parseInt(maxPrice);
			tempParams.minPrice = Integer.parseInt(minPrice);
		} catch (Exception e) {
		}
		tempParams.tixi = mTbInsideSys.isToggleOn();
		tempParams.yn_exp_approve = mTbYnExpDriver.isToggleOn() ? 1 : -1;
		tempParams.meetTaskReq = mTbMeetReq.isToggleOn();
		context.updateFromScreen(19);
	}

	@OnClick(R.id.rl_bid_car_type)
	public void carTypeClick(View v) {
		// 20 and 21 are the codes BidListPickPresenter switches on to decide whether a pick writes
		// car_type or car_num_key.
		context.updateFromScreen(20);
	}

	@OnClick(R.id.rl_bid_car_num)
	public void carNumClick(View v) {
		context.updateFromScreen(21);
	}

	@OnClick(R.id.tv_clear_params)
	public void clearClick(View v) {
		mParams.clearParams();
		// Passing true makes refreshThis ignore ExpListPickPresenter.confirmedSelected when it
		// builds the experience label.
		refreshThis(true);
	}

	@Override
	protected View fillData() {
		// 注册Push监听，选择页通过本页的标签获取当前参数
		PushUtil.getInstance().register(this);
		// data must be a BidParams. refreshThis draws it before initEvent attaches the toggle
		// listeners.
		mParams = (BidParams) data;
		refreshThis();
		initEvent();
		return mContentView;
	}

	@Override
	public void requestFromId(int curAction, int paramInt,
			DataCallback<Object> dataCallback) {
		switch (curAction) {
		case PushConstant.REFRESH_LIST: {
			refreshThis();
			break;
		}

		default:
			break;
		}
	}

	private void initEvent() {
		mTbYnExpDriver.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
			@Override
			public void onToggle(boolean on) {
				mParams.yn_exp_approve = on ? 1 : -1;
			}
		});

		mTbInsideSys.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
			@Override
			public void onToggle(boolean on) {
				mParams.tixi = on;
			}
		});

		mTbMeetReq.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
			@Override
			public void onToggle(boolean on) {
				mParams.meetTaskReq = on;
			}
		});
	}

	private void refreshThis() {
		refreshThis(false);
	}

	private void refreshThis(boolean isClear) {

		BidParams paramsInUse = mParams;

		// The snapshot is used once and then cleared, so only the first refresh after
		// experienceClick restores the unconfirmed toggles and prices. The labels always come from
		// mParams.
		if (tempParams != null) {
			paramsInUse = tempParams;
			tempParams = null;
		}

		String expList = "全部";

		// 根据是否选中判断是否显示为全部
		if (!ArrayUtils.isCollectionEmpty(mParams.eSet)) {
			// A set that prints as ["a", "b"] becomes a, b once the brackets and quotes are
			// removed.
			expList = mParams.eSet.toString().replace("[", "").replace("]", "").replace("\"", "");
		}

		// 优先使用参数中的经验列表文字
		if (!StringUtil.isEmpty(mParams.experience_list)) {
			expList = mParams.experience_list;
		}
        // The experience label is chosen in this order: confirmedSelected when not clearing and
        // not empty, then experience_list, then eSet, then the fallback label.
        String showExpList = isClear ? expList : ArrayUtils.isCollectionEmpty(ExpListPickPresenter.confirmedSelected) ? expList :
                ExpListPickPresenter.confirmedSelected.toString().replace("[", "").replace("]", "").replace("\"", "");

        mTvBidExp.setText(showExpList);
		mTvBidCarType.setText(mParams.car_type_display);
		mTvBidCarNum.setText(mParams.car_num_key);
		mTbYnExpDriver.setToggle(paramsInUse.yn_exp_approve == 1);
		mTbInsideSys.setToggle(paramsInUse.tixi);
		mTbMeetReq.setToggle(paramsInUse.meetTaskReq);
		// Integer.MAX_VALUE and 0 are the no-limit defaults that confirm stores, so they are shown
		// as empty fields.
		if (paramsInUse.maxPrice < Integer.MAX_VALUE) {
			mEtPriceMax.setText(String.valueOf(paramsInUse.maxPrice));
		} else {
			mEtPriceMax.setText("");
		}
		if (paramsInUse.minPrice > 0) {
			mEtPriceMin.setText(String.valueOf(paramsInUse.minPrice));
		} else {
			mEtPriceMin.setText("");
		}
	}

	@OnClick(R.id.tv_confirm)
	public void confirmClick(View v) {
		try {
			String minPrice = mEtPriceMin.getText().toString();
			String maxPrice = mEtPriceMax.getText().toString().replace("-", "");
			if (StringUtil.isEmpty(minPrice) || minPrice.contains("-")) {
				minPrice = "0";
			}
			if (StringUtil.isEmpty(maxPrice)) {
				maxPrice = String.valueOf(Integer.MAX_VALUE);
			}
			mParams.yn_exp_approve = mTbYnExpDriver.isToggleOn() ? 1 : -1;
			mParams.tixi = mTbInsideSys.isToggleOn();
			mParams.meetTaskReq = mTbMeetReq.isToggleOn();
			// page is reset to 1 before the reload request.
			mParams.page = 1;
			// updateParams throws on bad prices before requestUpdate runs, so an invalid range
			// triggers neither the reload nor the log call.
			updateParams(minPrice, maxPrice);
			requestUpdate();

			CollectBILogUtil
					.collectFilterBidDriver(mTbYnExpDriver.isToggleOn(),
							mTbInsideSys.isToggleOn(),
							mTbMeetReq.isToggleOn(),
							CollectBILogUtil.formatArray(minPrice, maxPrice),
							mTvBidExp.getText().toString(),
							mTvBidCarType.getText().toString(),
							mTvBidCarNum.getText().toString());
		} catch (IllegalArgumentException e) {
			// NumberFormatException extends IllegalArgumentException, so text that cannot be
			// parsed or overflows an int ends here too. A range where max is not above min ends
			// here as well.
			mParams.clearPriceRange();
			mEtPriceMax.setText("");
			mEtPriceMin.setText("");
			UIUtil.showToast(R.string.illegal_number);
		}
	}

	private void updateParams(String minPrice, String maxPrice)
			throws IllegalArgumentException {
		// Example: min 100 and max 100 fail the max-above-min check, while min 0 and max 500 pass.
		// genParams receives max before min.
		int mP = Integer.parseInt(maxPrice);
		int mP1 = Integer.parseInt(minPrice);
		if (mP < 0 || mP1 < 0) {
			throw new IllegalArgumentException();
		} else if (mP <= mP1) {
			throw new IllegalArgumentException();
		}
		mParams.genParams(mP, mP1, ((BidListActivity) context).getExpList());
	}

	private void requestUpdate() {
		context.updateFromScreen(17);
	}

	@Override
	public void releaseData() {
		super.releaseData();
		// 注销Push监听
		PushUtil.getInstance().unRegister(this);
	}

	@Override
	public boolean onEvent(PushMsg event) {
		return false;
	}

	@Override
	public void onEventMainThread(PushMsg event) {
	}

	/**
	 * The tag is the simple class name, the same string BidListPickPresenter passes to
	 * fetchDataByTag.
	 */
	@Override
	public String getSubsriberTag() {
		return this.getClass().getSimpleName();
	}

	/**
	 * Hands out mParams itself, so a confirmed pick writes into the params this screen draws and
	 * later sends.
	 */
	@Override
	public Object onDataFetched(PushMsg event) {
		return mParams;
	}

}
