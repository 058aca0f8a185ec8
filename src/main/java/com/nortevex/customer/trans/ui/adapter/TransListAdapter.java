/*
 * Renders each transport event as a card built from inflated sub-views, in one of two shapes: a
 * rescue card when the event has rescue_events and a plain card otherwise. convert fills the row's
 * fixed containers. inflateEventDetail builds the driver and status block, inflateRescueEvent the
 * faulted-driver header, and inflateAddEvent one row per addition event. Each sub-view opens
 * TransDetailActivity on tap, with the event and the specific sub-item as extras.
 */
package com.nortevex.customer.trans.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortevex.customer.R;
import com.nortevex.customer.base.loghelper.UserBehaviorCollecter;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.trans.data.bean.TransEvent;
import com.nortevex.customer.trans.ui.module.TransDetailActivity;

import java.util.List;

public class TransListAdapter extends CommonAdapter<TransEvent> {

	public TransListAdapter(Context context) {
		super(context, R.layout.item_trans_list);
	}

	public List<TransEvent> getData() {
		return mDatas;
	}

	/**
	 * Both branches set every container's visibility and empty it with removeAllViews before
	 * refilling, so a recycled row does not keep the previous item's layout or children.
	 */
	@Override
	public void convert(MyViewHolder holder, final TransEvent item) {
		// 只有第一条条目显示分割线
		if (mPosition == 0) {
			holder.getView(R.id.view_trans_event_divider).setVisibility(View.VISIBLE);
		} else {
			holder.getView(R.id.view_trans_event_divider).setVisibility(View.GONE);
		}

		// Rescue shape: the add-event container is hidden, the rescue container gets the faulted
		// driver's header followed by the addition rows, and the detail container lists each
		// rescue event instead of the item itself.
		if (item.rescue_events != null && item.rescue_events.size() != 0) {
			holder.getView(R.id.layout_trans_event_add_event).setVisibility(View.GONE);
			holder.getView(R.id.layout_trans_event_rescue_event).setVisibility(View.VISIBLE);
			LinearLayout rescueLayout = (LinearLayout) holder.getView(R.id.layout_trans_event_rescue_event);

			rescueLayout.removeAllViews();

			// 主运输信息和addition_events的司机信息 故障主驾
			rescueLayout.addView(inflateRescueEvent(item, item.getDriverInfo().car_num,
					item.getDriverInfo().name,
					Integer.valueOf(item.trans_event_id)));

			// 补时
			if (item.addition_events != null && item.addition_events.size() != 0) {
				// Additions are numbered from 1, and inflateAddEvent relies on this when it picks
				// addition_events.get(addTime - 1) on tap.
				for (int i = 0; i < item.addition_events.size(); i++) {
					rescueLayout.addView(inflateAddEvent(item, i + 1, item.addition_events.get(i).event_status_display,
							item.addition_events.get(i).getTransEventId()));
				}
			}

			LinearLayout infLayout = (LinearLayout) holder.getView(R.id.layout_trans_event_detail);
			infLayout.removeAllViews();

			// 此时item为故障司机的event，内容为rescue_events[i]
			for (int i = 0, count = item.rescue_events.size(); i < count; i++) {
				// 有多个rescue
				if (i != 0) {
					// A full-width separator 1 pixel high goes before every rescue event after the
					// first, so two rescue events give detail, separator, detail.
					View divider = new View(mContext);
					divider.setPadding(25, 0, 25, 0);
					ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
					divider.setLayoutParams(params);
					infLayout.addView(divider);
				}

				// 故障司机（主驾或临时）
				infLayout.addView(inflateEventDetail(item.rescue_events.get(i), true));
			}
		} else {
			// Plain shape: the detail container holds only this item, and the add-event container
			// is shown only when addition_events is non-empty.
			holder.getView(R.id.layout_trans_event_rescue_event).setVisibility(View.GONE);

			LinearLayout infLayout = (LinearLayout) holder.getView(R.id.layout_trans_event_detail);
			infLayout.removeAllViews();
			infLayout.addView(inflateEventDetail(item, false));

			if (item.addition_events != null && item.addition_events.size() != 0) {
				holder.getView(R.id.layout_trans_event_add_event).setVisibility(View.VISIBLE);
				LinearLayout addLayout = (LinearLayout) holder.getView(R.id.layout_trans_event_add_event);
				addLayout.removeAllViews();
				for (int i = 0; i < item.addition_events.size(); i++) {
					addLayout.addView(
							inflateAddEvent(item, i + 1, item.addition_events.get(i).event_status_display,
									item.addition_events.get(i).getTransEventId()));
				}
			} else {
				holder.getView(R.id.layout_trans_event_add_event).setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 司机信息View
	 *
	 * @param item
	 * @param isRescue 是否是故障司机item
	 * @return
	 */
	private View inflateEventDetail(final TransEvent item, final boolean isRescue) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.layout_trans_event_detail, null);
		TextView tvLineName = (TextView) view.findViewById(R.id.tv_trans_event_line_name);
		TextView tvStatus = (TextView) view.findViewById(R.id.tv_trans_event_status);
		ImageView ivDriverType = (ImageView) view.findViewById(R.id.iv_trans_event_driver_type);
		TextView tvCarNum = (TextView) view.findViewById(R.id.tv_trans_event_car_num);
		TextView tvDriverName = (TextView) view.findViewById(R.id.tv_trans_event_driver_name);
		TextView tvCarType = (TextView) view.findViewById(R.id.tv_trans_event_car_type);
		TextView tvArriveTime = (TextView) view.findViewById(R.id.tv_trans_event_arrive_time);
		TextView tvLocation = (TextView) view.findViewById(R.id.tv_trans_event_location);
		ImageView ivIsRescue = (ImageView) view.findViewById(R.id.iv_trans_event_is_rescue);
		ImageView ivHaveInsurance = (ImageView) view.findViewById(R.id.iv_trans_event_have_insurance);

		// A tap logs a general event plus one that separates rescue from master details, then
		// opens the detail screen with this same event as both trans_event and sub_item.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				UserBehaviorCollecter.collect("transevent_taskinfo");

				if (isRescue) {
					UserBehaviorCollecter.collect("transevent_rescueTransEventInfo");
				} else {
					UserBehaviorCollecter.collect("transevent_masterTransEventInfo");
				}

				Intent intent = new Intent(mContext, TransDetailActivity.class);
				intent.putExtra("EXT_DATA_ID", Integer.valueOf(item.trans_event_id));
				intent.putExtra("trans_event", item);
				intent.putExtra("sub_item", item);
				mContext.startActivity(intent);
			}
		});
		tvLineName.setText(mContext.getString(R.string.format_trans_event_line_name, item.line_name));
		tvStatus.setText(item.event_status_display);

		// 状态变色
		switch (item.getEventStatus()) {
			// Only codes 100, 400, 800 and 900 get a status color; any other code keeps the text
			// color of the layout, which is freshly inflated on each call.
			case 100:
				tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.trans_status_unsigned));
				break;
			case 400:
				tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.trans_status_signed));
				break;
			case 800:
				tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.trans_status_delivery));
				break;
			case 900:
				tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.trans_status_complete));
				break;
		}

		// Rescue details always show the car-number icon. Otherwise task_type 100, 200 and 300
		// pick the temporary, main or contract driver icon, and any other value leaves the
		// layout's default image.
		if (isRescue) {
			ivDriverType.setImageResource(R.drawable.icon_car_num);
		} else {
			switch (Integer.valueOf(item.task_type)) {
				case 100:
					ivDriverType.setImageResource(R.drawable.icon_driver_temp);
					break;
				case 200:
					ivDriverType.setImageResource(R.drawable.icon_driver_main);
					break;
				case 300:
					ivDriverType.setImageResource(R.drawable.icon_driver_contract);
				default:
					break;
			}
		}

		tvCarNum.setText(item.driver.car_num);
		tvDriverName.setText(item.driver.name);
		tvCarType.setText(item.driver.car_display);

		// 未签到状态才显示到库时间
		if (getString(R.string.not_sign).equals(item.event_status_display)) {
			// The arrival time appears only when event_status_display exactly equals the
			// not-signed string resource.
			tvArriveTime.setVisibility(View.VISIBLE);
			tvArriveTime.setText(mContext.getString(R.string.format_trans_event_arrive_time, item.work_begin_time));
		} else {
			tvArriveTime.setVisibility(View.GONE);
		}

		// 定位信息
		if (null != item.getGpsLocation() && item.getGpsLocation().isShowGpsLocation()
				&& !item.getGpsLocation().getLocationDisplay().isEmpty()) {
			// Location needs a non-null GPS object, its show flag and a non-empty display string;
			// getLocationDisplay must not return null, because isEmpty is called on it.
			tvLocation.setVisibility(View.VISIBLE);
			tvLocation.setText(mContext.getString(R.string.format_trans_event_location,
					item.getGpsLocation().getLocationDisplay()));
		} else {
			tvLocation.setVisibility(View.GONE);
		}

		//故障报备（只有rescue event显示，其余隐藏）
		if (isRescue) {
			ivIsRescue.setVisibility(View.VISIBLE);
		} else {
			ivIsRescue.setVisibility(View.GONE);
		}

		//保险（有就显示，没有就隐藏）
		if (item.insurance_icon) {
			ivHaveInsurance.setVisibility(View.VISIBLE);
		} else {
			ivHaveInsurance.setVisibility(View.GONE);
		}

		return view;
	}

	/**
	 * 故障司机信息view
	 *
	 * @param item
	 * @return
	 */
	private View inflateRescueEvent(final TransEvent item, final String carNum, final String name, final int tid) {
		// The header text combines the car number and name passed in, and a tap sends tid as
		// EXT_DATA_ID with the whole item as both trans_event and sub_item.
		View view = LayoutInflater.from(mContext).inflate(R.layout.layout_trans_event_rescue_event, null);

		TextView tvRescueInfo = (TextView) view.findViewById(R.id.tv_trans_event_rescue_info);

		String format = mContext.getString(R.string.format_trans_event_rescue_info, carNum, name);
		tvRescueInfo.setText(format);

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				UserBehaviorCollecter.collect("transevent_faultTransEventInfo");

				Intent intent = new Intent(mContext, TransDetailActivity.class);
				intent.putExtra("EXT_DATA_ID", tid);
				intent.putExtra("trans_event", item);
				intent.putExtra("sub_item", item);
				mContext.startActivity(intent);
			}
		});
		return view;
	}

	/**
	 * 补时司机信息view
	 *
	 * @param item    运输实体
	 * @param addTime 补时次数
	 * @param status
	 * @param eventId
	 * @return
	 */
	private View inflateAddEvent(final TransEvent item, final int addTime, final String status, final int eventId) {

		// addTime is the 1-based position within item.addition_events; a tap sends it as the
		// addition extra, uses addTime - 1 to pass that addition event as sub_item, and sends
		// eventId as EXT_DATA_ID.
		View view = LayoutInflater.from(mContext).inflate(R.layout.layout_trans_event_add_event, null);
		TextView tvAddEventTime = (TextView) view.findViewById(R.id.tv_trans_event_add_event_time);
		TextView tvAddEventStatus = (TextView) view.findViewById(R.id.tv_trans_event_add_event_status);

		tvAddEventTime.setText(mContext.getString(R.string.addition_event_times, String.valueOf(addTime)));
		tvAddEventStatus.setText(status);

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				UserBehaviorCollecter.collect("transevent_cloneTransEventInfo");

				Intent intent = new Intent(mContext, TransDetailActivity.class);
				intent.putExtra("EXT_DATA_ID", eventId);
				intent.putExtra("addition", addTime);
				intent.putExtra("trans_event", item);
				intent.putExtra("sub_item", item.addition_events.get(addTime - 1));
				mContext.startActivity(intent);
			}
		});
		return view;
	}

}
