/*
 * Shows a driver's detail for a bid: a bid item header, slogan, residence, resume, car photo
 * entry, phone numbers, feedback and evaluation lists, and action buttons. createView registers on
 * the event bus and reads bid data to decide whether contact details are masked. It then starts a
 * fetch through DriverDetailApi with a DriverDetailCallback, and bindDetail fills the views from
 * an IDriverDetail. The click handlers open other activities or dialogs, and an event of type 2457
 * fetches the detail again. unregister undoes the bus registration made in createView.
 */
package com.nortevex.customer.ui.base.datapacker;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.calterel.android.baseutils.CollectionUtils;
import com.nortevex.customer.R;
import com.nortevex.customer.bean.DriverInfo;
import com.nortevex.customer.bean.Evaluation;
import com.nortevex.customer.bean.Feedback;
import com.nortevex.customer.bean.bid.BidInfo;
import com.nortevex.customer.bean.bid.DriverDetail;
import com.nortevex.customer.bean.interfaces.IDriverDetail;
import com.nortevex.customer.bean.interfaces.IDriverDetailId;
import com.nortevex.customer.ui.activity.CarImageActivity;
import com.nortevex.customer.ui.activity.DriverTerminationActivity;
import com.nortevex.customer.ui.activity.FireDriverActivity;
import com.nortevex.customer.ui.activity.titled.BaseTitledActivity;
import com.nortevex.customer.ui.activity.titled.DriverEvaluationActivity;
import com.nortevex.customer.ui.view.FlowLayout;

import java.util.ArrayList;

import event.BusEvent;
import event.EventBus;
import event.EventSubscriber;
import dialog.ConfirmDialog;
import itemview.BidItemView;
import state.BidState;
import api.DriverDetailApi;
import util.DialogUtils;
import util.StringUtils;
import util.ViewUtils;

/**
 * 合作司机详情
 *
 */
public class DriverDetailDataPacker extends BaseDataPacker<IDriverDetailId, BaseTitledActivity>
		implements CompoundButton.OnCheckedChangeListener, EventSubscriber {

	/**
	 * Host for the BidItemView built in createView.
	 */
	@Bind(R.id.ll_item)
	LinearLayout mLlItem;

	@Bind(R.id.tv_slogan)
	TextView mTvSlogan;

	@Bind(R.id.tv_residence)
	TextView mTvResidence;

	@Bind(R.id.tv_praise_count)
	TextView mTvPraiseCount;

	@Bind(R.id.ll_praise_container)
	LinearLayout mLlPraiseContainer;

	@Bind(R.id.tv_evaluation_count)
	TextView mTvEvaluationCount;

	@Bind(R.id.ll_evaluation_container)
	LinearLayout mLlEvaluationContainer;

	@Bind(R.id.ll_phone)
	LinearLayout mLlPhone;

	/**
	 * Shows the bid reason; onCheckedChanged switches it between a truncated single line and full
	 * text.
	 */
	@Bind(R.id.cb_bid_reasone)
	CheckBox mCbBidReasone;

	@Bind(R.id.tv_phone)
	TextView mTvPhone;

	@Bind(R.id.fl_phone_separator)
	FrameLayout mFlPhoneSeparator;

	@Bind(R.id.btn_select)
	Button mBtnSelect;

	@Bind(R.id.btn_escape_claus)
	Button mBtnEscapeClaus;

	@Bind(R.id.btn_fire)
	Button mBtnFire;

	@Bind(R.id.v_praise_line)
	View mVPraiseLine;

	@Bind(R.id.v_line)
	View mVLine;

	@Bind(R.id.rl_pick_him)
	RelativeLayout mRlPickHim;

	/**
	 * Filled with one inflated row per entry in DriverInfo.tels by bindPhones.
	 */
	@Bind(R.id.layout_phone)
	LinearLayout mLayoutPhone;

	/**
	 * Shown only when bindPhones adds at least one extra number.
	 */
	@Bind(R.id.v_separator)
	View mSeparator;

	@Bind(R.id.ll_show_car_image)
	LinearLayout mLlShowCarImage;

	@Bind(R.id.text_car_image)
	TextView mTextCarImage;

	/**
	 * 是否有竞价信息的模式
	 */
	private int dataStatus;

	/**
	 * Holds the confirmation dialog shown by btnSelectClick.
	 */
	ConfirmDialog dialog;

	/**
	 * Read by praiseClick, evaluationClick, phoneClick and carImage, so it must be non-null before
	 * any of them runs.
	 */
	DriverDetail driverDetail;

	BidInfo bidInfo;

	/**
	 * MODE_EDIT and MODE_READ_ONLY are the values createView stores in dataStatus.
	 */
	private static final int MODE_EDIT = 1;

	private static final int MODE_READ_ONLY = 2;

	/**
	 * Passed as the second argument of fetchDriverDetail.
	 */
	public static final int MODE_SHOW = 1;

	BidItemView bidItemView;

	/**
	 * Copied from data in createView; used by each fetch and passed as EXT_BID_ID to the fire and
	 * termination screens.
	 */
	private int bidId;

	private DriverDetailApi detailFetcher;

	/**
	 * 是否加密显示
	 */
	boolean encrypted;

	/**
	 * Set by bindFeedbacks; when false, praiseClick does nothing.
	 */
	private boolean hasPraise;

	private boolean hasEvaluation;

	/**
	 * Taken from data in createView, then replaced in bindDetail with the state of the fetched
	 * bid.
	 */
	private BidState bidState;

	/**
	 * Passes the layout resource to the base class, whose rootView createView returns.
	 */
	public DriverDetailDataPacker(BaseTitledActivity activity) {
		super(activity, R.layout.layout_driver_detail);
	}

	/**
	 * Masking starts as true so an unknown state stays masked. With bid data and a known state,
	 * the state's isEncrypted decides. With bid data but a null state, the flag stays true.
	 * Without bid data, the mode becomes read-only and masking is off.
	 */
	@Override
	public View createView() {

		EventBus.getInstance().register(this);

		bidItemView = new BidItemView(activity, mLlItem, 0);
		bidItemView.getView().setBackgroundColor(activity.getResources().getColor(R.color.empty_page_bg));

		bidInfo = data.getBidData();
		bidState = BidState.getState(data.getBidStatus());

		encrypted = true;
		if (bidInfo != null) {

			dataStatus = MODE_EDIT;

			if (bidState != null) {
				encrypted = bidState.isEncrypted();
			}

			ViewUtils.bindBidItem(bidItemView, bidInfo, false, encrypted, false);
		} else {
			dataStatus = MODE_READ_ONLY;

			encrypted = false;

		}
		detailFetcher = new DriverDetailApi();

		bidId = data.getBidId();
		// Runs after bidId is assigned, because loadDetail reads it.
		loadDetail();
		return rootView;
	}

	/**
	 * The result goes to a DriverDetailCallback holding this packer and the activity. onEvent
	 * calls this again to refresh.
	 */
	private void loadDetail() {
		detailFetcher.fetchDriverDetail(bidId, MODE_SHOW, new DriverDetailCallback(this, activity));
	}

	/**
	 * Must be called when the screen goes away; otherwise the bus keeps a reference to this
	 * packer.
	 */
	@Override
	public void unregister() {
		EventBus.getInstance().unregister(this);
	}

	@OnClick(R.id.btn_select)
	public void btnSelectClick() {

		MobclickAgent.onEvent(activity, "statistics_choose_driver");

		View vConfirmCheck = View.inflate(activity, R.layout.dialog_select_driver_checkbox, null);
		final CheckBox cb = (CheckBox) vConfirmCheck.findViewById(R.id.cb_checkbox);
		String text = activity.getString(R.string.select_driver_dialog_text);
		SpannableString sp = new SpannableString(text);
		sp.setSpan(new AgreementClickSpan(this, cb), text.indexOf("《"), text.indexOf("》") + 1,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		cb.setText(sp);
		// Without LinkMovementMethod, taps on the clickable span would not reach it.
		cb.setMovementMethod(LinkMovementMethod.getInstance());

		dialog = DialogUtils.showCustomDialog(vConfirmCheck, activity, false, new SelectConfirmListener(this, cb));
	}

	/**
	 * Sends a bid state update with value -1 for the task and bid in data; the outcome goes to
	 * TerminationCallback.
	 */
	final void requestTermination() {
		detailFetcher.updateBidState(data.getTaskId(), data.getBidId(), -1, new TerminationCallback(this, activity));
	}

	/**
	 * bidState is refreshed first so that both the button choice and the phone visibility below
	 * follow the fetched bid.
	 */
	private void bindDetail(IDriverDetail detail) {

		bidState = BidState.getState(detail.getBidInfo().getBidState());

		// 竞价理由
		String bidReason = detail.getDriverInfo().bid_reason;
		// The checked-change listener is attached only when there is a reason to show.
		if (StringUtils.isEmpty(bidReason)) {
			mCbBidReasone.setVisibility(View.GONE);
		} else {
			mCbBidReasone.setVisibility(View.VISIBLE);
			mCbBidReasone.setText(bidReason);
			mCbBidReasone.setOnCheckedChangeListener(this);
		}

		// Hidden first and shown again only by a branch below. When fromWhere() is 1, or neither
		// branch matches, it stays hidden. Example: fromWhere 2, isShowSelect false, state Chosen
		// shows the escape and fire buttons and hides select.
		ViewUtils.hideViews(mRlPickHim);

		// 按来源控制按钮显示
		if (data.fromWhere() != 1) {

			if (detail.isShowSelect()) {
				ViewUtils.showViews(mBtnSelect, mRlPickHim);
				ViewUtils.hideViews(mBtnEscapeClaus, mBtnFire);
			} else if (bidState == BidState.ConfirmWork || bidState == BidState.Chosen
					|| bidState == BidState.ApplyForResign) {

				ViewUtils.hideViews(mBtnSelect);

				ViewUtils.showViews(mBtnEscapeClaus, mBtnFire, mRlPickHim);
			}
		}

		mTvSlogan.setText(detail.getSlogan());
		// 所在地
		DriverInfo driverInfo = detail.getDriverInfo();
		mTvResidence.setText(driverInfo.addr);
		// 简历
		bindResume(driverInfo);
		// 车辆图片
		bindCarImage(driverInfo);
		// 隐藏电话相关
		ViewUtils.hideViews(mLlPhone, mFlPhoneSeparator);
		// Reset here so that bindPhones decides afresh whether the separator is needed.
		mSeparator.setVisibility(View.GONE);

		// Phones appear only for a known, unmasked state; a null state keeps them hidden.
		if (bidState != null && !bidState.isEncrypted()) {

			ViewUtils.showViews(mLlPhone, mFlPhoneSeparator);
			mTvPhone.setText(driverInfo.mobile);

			bindPhones(driverInfo);
		}

		bindFeedbacks(detail);
		bindEvaluations(detail);
	}

	/**
	 * Clearing first keeps a reload from duplicating rows. Only the first row gets the call label;
	 * the rest keep the layout's own label. Each row's listener gets that row's number view, so
	 * two numbers give two rows that dial different numbers.
	 */
	private void bindPhones(DriverInfo driverInfo) {
		mLayoutPhone.removeAllViews();
		if (driverInfo.tels.length > 0) {

			mLayoutPhone.setVisibility(View.VISIBLE);
			mSeparator.setVisibility(View.VISIBLE);

			for (int i = 0; i < driverInfo.tels.length; i++) {
				View itemView = View.inflate(activity, R.layout.layout_phone_item, null);
				TextView phoneLabel = (TextView) itemView.findViewById(R.id.tv_phone_label);
				TextView phoneNumber = (TextView) itemView.findViewById(R.id.tv_phone);
				if (i == 0) {
					phoneLabel.setText(R.string.call);
				}
				phoneNumber.setText(driverInfo.tels[i]);
				mLayoutPhone.addView(itemView);

				itemView.setOnClickListener(new PhoneClickListener(this, phoneNumber));
			}
		}
	}

	/**
	 * A list with exactly one entry whose comment is empty counts as no feedback, and that entry
	 * is removed from the detail's own list. With two entries, an empty first entry is kept. The
	 * count text comes from cfp_count, not from the list size.
	 */
	private void bindFeedbacks(IDriverDetail detail) {
		ArrayList<Feedback> feedBacks = detail.getFeedBacks();

		Feedback firstFeedback = CollectionUtils.isEmpty(feedBacks) ? null
				: feedBacks.get(0);

		int size = 0;

		if (firstFeedback != null) {
			size = feedBacks.size();
			if (size == 1 && isEmptyFeedback(firstFeedback)) {
				feedBacks.remove(firstFeedback);
				firstFeedback = null;
			}
		}

		int count = StringUtils.toInt(detail.getDriverInfo().cfp_count);

		// Cleared before rebuilding so that repeated binds do not stack entries.
		mLlPraiseContainer.removeAllViews();

		if (firstFeedback == null || size <= 0) {
			mTvPraiseCount.setText(R.string.no_praise);

			hasPraise = false;

			mTvPraiseCount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

			mVPraiseLine.setVisibility(View.GONE);
			mLlPraiseContainer.setVisibility(View.GONE);

		} else {
			String mPraise = StringUtils.getString(R.string.praise_count, String.valueOf(count));
			mTvPraiseCount.setText(ViewUtils.highlight(mPraise, String.valueOf(count),
					ViewUtils.getColor(R.color.department_title)));
			mTvPraiseCount.setVisibility(View.VISIBLE);

			hasPraise = true;

			// Each entry is followed by a divider one pixel high, the last included, so three
			// feedbacks add six children.
			for (Feedback item : feedBacks) {

				RelativeLayout rl = createFeedbackView(item);
				rl.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				mLlPraiseContainer.addView(rl);

				// 分线
				View view = new View(activity);
				view.setBackgroundColor(activity.getResources().getColor(R.color.select_driver_color));
				view.setLayoutParams(new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, 1));
				mLlPraiseContainer.addView(view);
			}
		}
	}

	/**
	 * Same flow as bindFeedbacks. Here a lone entry counts as empty only when both comment and
	 * customer_name are empty, and the count comes from evc.
	 */
	private void bindEvaluations(IDriverDetail detail) {
		ArrayList<Evaluation> evaluation = detail.getEvaluation();
		int count = StringUtils.toInt(detail.getDriverInfo().evc);

		Evaluation first = CollectionUtils.isEmpty(evaluation) ? null
				: evaluation.get(0);

		int size = 0;

		if (first != null) {
			size = evaluation.size();
			if (size == 1 && isEmptyEvaluation(first)) {
				evaluation.remove(first);
				first = null;
			}
		}

		mLlEvaluationContainer.removeAllViews();

		if (first == null || size <= 0) {
			mTvEvaluationCount.setText(R.string.no_evaluation);

			hasEvaluation = false;

			mTvEvaluationCount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

			mVLine.setVisibility(View.GONE);
			mLlEvaluationContainer.setVisibility(View.GONE);

		} else {
			hasEvaluation = true;

			String mEva = StringUtils.getString(R.string.evaluation_count, String.valueOf(count));

			mTvEvaluationCount.setText(ViewUtils.highlight(mEva, String.valueOf(count),
					ViewUtils.getColor(R.color.department_title)));

			for (Evaluation item : evaluation) {

				RelativeLayout rl = createEvaluationView(item);
				rl.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				mLlEvaluationContainer.addView(rl);
				View view = new View(activity);
				view.setBackgroundColor(activity.getResources().getColor(R.color.select_driver_color));
				view.setLayoutParams(new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, 1));
				mLlEvaluationContainer.addView(view);
			}
		}
	}

	/**
	 * pts must be a numeric string, since Long.parseLong throws otherwise. The score string drives
	 * both the score text and the rating bar.
	 */
	private RelativeLayout createEvaluationView(Evaluation item) {
		RelativeLayout rl = (RelativeLayout) View.inflate(activity, R.layout.layout_praise_item, null);
		TextView tv_user = (TextView) rl.findViewById(R.id.tv_user);
		TextView tv_praise = (TextView) rl.findViewById(R.id.tv_praise);
		TextView tv_rating = (TextView) rl.findViewById(R.id.tv_rating);
		TextView tv_praise_date = (TextView) rl.findViewById(R.id.tv_praise_date);
		RatingBar ratingBar = (RatingBar) rl.findViewById(R.id.rating);
		Resources resources = activity.getResources();

		tv_user.setText(resources.getString(R.string.driver_customer_name) + item.customer_name);
		if (StringUtils.isEmpty(item.comment)) {
			tv_praise.setVisibility(View.GONE);
		} else {
			tv_praise.setText(item.comment);
		}

		// 评分
		tv_rating.setText(StringUtils.getString(R.string.biding_score, String.valueOf(item.
				score)));
		ratingBar.setRating(StringUtils.toFloat(item.score));
		if (StringUtils.isEmpty(item.pts)) {
			tv_praise_date.setVisibility(View.GONE);
		} else {
			tv_praise_date.setText(StringUtils.formatTime(
					Long.parseLong(item.pts), "yyyy-MM-dd HH:mm"));
		}
		return rl;
	}

	/**
	 * Reuses the evaluation row layout, but hides the rating views and blanks the user name
	 * because a feedback carries no score.
	 */
	private RelativeLayout createFeedbackView(Feedback item) {
		RelativeLayout rl = (RelativeLayout) View.inflate(activity, R.layout.layout_praise_item, null);
		TextView tv_user = (TextView) rl.findViewById(R.id.tv_user);
		TextView tv_praise = (TextView) rl.findViewById(R.id.tv_praise);
		TextView tv_praise_date = (TextView) rl.findViewById(R.id.tv_praise_date);
		TextView tv_rating = (TextView) rl.findViewById(R.id.tv_rating);
		RatingBar ratingBar = (RatingBar) rl.findViewById(R.id.rating);

		ratingBar.setVisibility(View.GONE);
		tv_rating.setVisibility(View.GONE);

		tv_user.setText("");
		if (StringUtils.isEmpty(item.comment)) {
			tv_praise.setVisibility(View.GONE);
		} else {
			tv_praise.setText(item.comment);
		}
		if (StringUtils.isEmpty(item.pts)) {
			tv_praise_date.setVisibility(View.GONE);
		} else {
			tv_praise_date.setText(StringUtils.formatTime(
					Long.parseLong(item.pts), "yyyy-MM-dd HH:mm"));
		}
		return rl;
	}

	private boolean isEmptyEvaluation(Evaluation item) {
		return StringUtils.isEmpty(item.comment) && StringUtils.isEmpty(item.customer_name);
	}

	private boolean isEmptyFeedback(Feedback item) {
		return StringUtils.isEmpty(item.comment);
	}

	/**
	 * Mode 1 in EXT_PRAISE_OR_EVA selects praise; evaluationClick sends 2. With no praise bound,
	 * the tap is ignored.
	 */
	@OnClick(2131558707)
	public void praiseClick() {
		if (hasPraise) {

			Bundle bundle = new Bundle();
			bundle.putSerializable("EXT_DRIVER_DETAIL_OBJ", driverDetail);
			bundle.putInt("EXT_PRAISE_OR_EVA", 1);
			((BaseTitledActivity) activity).startActWithArgs(DriverEvaluationActivity.class,
					bundle);
		}
	}

	@OnClick(2131558711)
	public void evaluationClick() {
		if (hasEvaluation) {

			Bundle bundle = new Bundle();
			bundle.putSerializable("EXT_DRIVER_DETAIL_OBJ", driverDetail);
			bundle.putInt("EXT_PRAISE_OR_EVA", 2);
			((BaseTitledActivity) activity).startActWithArgs(DriverEvaluationActivity.class,
					bundle);
		}
	}

	/**
	 * Logs an analytics event before opening the fire screen for this bid.
	 */
	@OnClick(R.id.btn_fire)
	public void fireClick() {

		MobclickAgent.onEvent(activity, "statistics_fire_driver");

		Intent intent = new Intent(activity, FireDriverActivity.class);
		intent.putExtra("EXT_BID_ID", bidId);
		activity.startActivity(intent);
	}

	@OnClick(R.id.btn_escape_claus)
	public void dismissClick() {
		Intent intent = new Intent(activity, DriverTerminationActivity.class);
		intent.putExtra("EXT_BID_ID", bidId);
		activity.startActivity(intent);
	}

	@OnClick(R.id.ll_phone)
	public void phoneClick() {
		DriverInfo driverInfo = driverDetail.getDriverInfo();
		DialogUtils.showCallDialog(driverInfo.mobile, activity);
	}

	/**
	 * Shows a toast only when all three vehicle image fields are empty. Otherwise the whole
	 * DriverInfo goes to CarImageActivity under the key "bean".
	 */
	@OnClick(R.id.ll_show_car_image)
	public void carImage() {
		DriverInfo driverInfo = driverDetail.driver_info;

		if (StringUtils.isEmpty(driverInfo.vehicle_positive_image)
				&& StringUtils.isEmpty(driverInfo.vehicle_inside_image)
				&& StringUtils.isEmpty(driverInfo.vehicle_side_image)) {
			ViewUtils.showToast("没有车辆照片");
			return;
		}

		DriverInfo info = driverDetail.driver_info;
		Intent intent = new Intent(activity, CarImageActivity.class);
		intent.putExtra("bean", info);
		activity.startActivity(intent);
	}

	/**
	 * Maps the int through BidState.getState and returns true for the eleven states listed, which
	 * run from being chosen through to completion, resignation, breach or dismissal.
	 */
	private boolean isSelectedState(int state) {
		BidState bidState = BidState.getState(state);

		return bidState == BidState.Chosen ||
				bidState == BidState.ConfirmWork ||
				bidState == BidState.ApplyForResign ||
				bidState == BidState.AlreadyResign ||
				bidState == BidState.NoDutyDismiss ||
				bidState == BidState.DriverBreakPromise ||
				bidState == BidState.CustomerBreakPromise ||
				bidState == BidState.FiredByCustomer ||
				bidState == BidState.FiredByCalterel ||
				bidState == BidState.FinanceStop ||
				bidState == BidState.TaskCompleted;
	}

	@Override
	public String getSubsriberTag() {
		return null;
	}

	@Override
	public void onEventMainThread(BusEvent event) {

	}

	/**
	 * Only type 2457 triggers a new fetch. Every event, handled or not, returns false.
	 */
	@Override
	public boolean onEvent(BusEvent event) {
		switch (event.type) {
			case 2457:
				loadDetail();
				break;
		}

		return false;
	}

	@Override
	public Object onDataFetched(BusEvent event) {
		return null;
	}

	/**
	 * isChecked is ignored; the current layout decides. If the last line has ellipsized
	 * characters, the text is expanded to full multi-line. Otherwise it is set to a single line
	 * with an end ellipsis, which changes nothing visible for text that already fits. Before the
	 * first layout pass, getLayout is null and nothing happens.
	 */
	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// 获取布局
		Layout layout = mCbBidReasone.getLayout();
		// 获取文本行数
		if (layout != null) {

			int line = layout.getLineCount();
			// 没有行时直接返回
			if (line <= 0) {
				return;
			}

			// 获取最后一行被省略的字符数
			int ellipsisCount = layout.getEllipsisCount(line - 1);

			if (ellipsisCount > 0) {

				mCbBidReasone.setEllipsize(null);
				mCbBidReasone.setSingleLine(false);

			} else {

				mCbBidReasone.setSingleLine(true);
				mCbBidReasone.setEllipsize(TextUtils.TruncateAt.END);
			}
		}

	}

	/**
	 * These views are found through the activity rather than bound fields, so they must exist in
	 * the activity's current hierarchy. The count covers all resumes, for example 3 with the "3"
	 * highlighted. Dates, tags and summary come from the first resume only.
	 */
	public void bindResume(DriverInfo driverInfo) {
		RelativeLayout mRlResume = (RelativeLayout) activity.findViewById(R.id.rl_resume);
		TextView mTvResume = (TextView) activity.findViewById(R.id.tv_resume);
		TextView tvResumeDay = (TextView) activity.findViewById(R.id.tv_resume_day);
		FlowLayout mFlResumeTags = (FlowLayout) activity.findViewById(R.id.fl_resume_tags);
		TextView mTvHint = (TextView) activity.findViewById(R.id.tv_hint);
		View mSeparator = ((BaseTitledActivity) activity).findViewById(2131558949);
		TextView mTvResumeDescription = (TextView) activity.findViewById(R.id.tv_resume_description);
		LinearLayout mLlResumeLayout = (LinearLayout) activity.findViewById(R.id.ll_resume_layout);
		if (driverInfo.resumes != null && driverInfo.resumes.length > 0) {
			mTvResume.setText(ViewUtils.highlight(
					StringUtils.getString(R.string.resume_num, String.valueOf(driverInfo.resumes.length)),
					String.valueOf(driverInfo.resumes.length),
					ViewUtils.getColor(R.color.department_title)));

			mRlResume.setOnClickListener(new ResumeClickListener(this, driverInfo));

			// Both start_date and end_date must be non-empty, but the text shows end_date_display.
			if (!StringUtils.isEmpty(driverInfo.resumes[0].start_date)
					&& !StringUtils.isEmpty(driverInfo.resumes[0].end_date)) {
				tvResumeDay.setText(driverInfo.resumes[0].start_date + " 到 "
						+ driverInfo.resumes[0].end_date_display);
			}

			// Each experience entry becomes a red label with 5dp side margins, a 10dp top margin
			// and 5dp by 2dp padding.
			for (int i = 0; i < driverInfo.resumes[0].experience_list.length; i++) {
				TextView tvLabel = new TextView(activity);
				LinearLayout.LayoutParams params =
						new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(ViewUtils.dp2px(5.0F), ViewUtils.dp2px(10.0F),
						ViewUtils.dp2px(5.0F), 0);
				tvLabel.setLayoutParams(params);
				tvLabel.setPadding(ViewUtils.dp2px(5.0F), ViewUtils.dp2px(2.0F), ViewUtils.dp2px(5.0F),
						ViewUtils.dp2px(2.0F));
				tvLabel.setText(driverInfo.resumes[0].experience_list[i]);
				tvLabel.setBackgroundColor(activity.getResources().getColor(R.color.hint_red));
				mFlResumeTags.addView(tvLabel);
			}

			if (!StringUtils.isEmpty(driverInfo.resumes[0].summary)) {
				mTvResumeDescription.setText(driverInfo.resumes[0].summary);
			}
		} else {
			// The hint becomes INVISIBLE rather than GONE, so it still takes up space.
			mTvResume.setText(ViewUtils.getString(R.string.no_resume));
			mLlResumeLayout.setVisibility(View.GONE);
			mSeparator.setVisibility(View.GONE);
			mTvHint.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Changes the label only when all three image fields are empty; it then removes its drawables.
	 * Otherwise the layout's own text and icons stay.
	 */
	private void bindCarImage(DriverInfo driverInfo) {
		if (StringUtils.isEmpty(driverInfo.vehicle_inside_image)
				&& StringUtils.isEmpty(driverInfo.vehicle_positive_image)
				&& StringUtils.isEmpty(driverInfo.vehicle_side_image)) {
			mTextCarImage.setText("暂无车辆照片");
			mTextCarImage.setCompoundDrawables(null, null, null, null);
		}
	}
}
