/*
 * Backs the grid of the mine page: each MineItemBean becomes a cell with a label, an icon above it
 * and a count badge, and the bean's icon resource is the key for both the badge style and the
 * click target. getView stores the bean on the cell, and one shared click listener reads it back
 * to open the matching screen and log the click. The welfare and screen entries make a network
 * call first. The context is cast to Activity in several places, so the adapter must be built with
 * one.
 */
package com.nortevex.customer.mine.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.mine.control.TvScreenControl;
import com.nortevex.customer.mine.control.WelfareControl;
import com.nortevex.customer.mine.data.bean.MineItemBean;
import com.nortevex.customer.mine.data.bean.screen.WarehouseScreenListBean;
import com.nortevex.customer.mine.data.bean.welfare.WelfareConfigBean;
import com.nortevex.customer.mine.ui.module.car_record.CarRecordListActivity;
import com.nortevex.customer.mine.ui.module.feedback.FeedbackActivity;
import com.nortevex.customer.mine.ui.module.finance.FinanceCenterActivity;
import com.nortevex.customer.mine.ui.module.message.MessageListActivity;
import com.nortevex.customer.mine.ui.module.opdata.OpDataActivity;
import com.nortevex.customer.mine.ui.module.personal.PersonCenterActivity;
import com.nortevex.customer.mine.ui.module.screen.QRCodeScannerActivity;
import com.nortevex.customer.mine.ui.module.screen.TvScreenActivity;
import com.nortevex.customer.mine.ui.module.terms.TermsActivity;
import com.nortevex.customer.mine.ui.module.warehouse.WarehouseListActivity;
import com.nortevex.customer.mine.ui.module.welfare.CreateWelfareActivity;
import com.nortevex.customer.mine.ui.module.welfare.WelfareListActivity;

import java.util.List;

/**
 * 我的页面，各个子项的adapter
 */
public class MineItemAdapter extends BaseAdapter {

	/**
	 * Held by reference; getCount treats null as an empty grid, but getItem and getView read it
	 * directly.
	 */
	private List<MineItemBean> listBean;

	private Context context;

	public MineItemAdapter(Context context, List<MineItemBean> list) {
		this.context = context;
		this.listBean = list;
	}

	@Override
	public int getCount() {
		return listBean != null ? listBean.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return listBean.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(R.layout.item_mine_gridview, null);
			// The holder keeps the three views found once, so recycled cells skip findViewById.
			holder = new ViewHolder();
			holder.rlItem = (RelativeLayout) convertView.findViewById(R.id.rl_item);
			holder.tvContent = (TextView) convertView.findViewById(R.id.tv_item_content);
			holder.tvCount = (TextView) convertView.findViewById(R.id.tv_item_count);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 设置数据
		MineItemBean bean = listBean.get(position);
		holder.tvContent.setText(bean.content);
		// The icon id goes in the top slot, which draws it above the label.
		holder.tvContent.setCompoundDrawablesWithIntrinsicBounds(0, bean.icon, 0, 0);

		// 设置未读消息数目
		holder.tvCount.setText(String.valueOf(bean.unread_count));
		switch (bean.icon) {
			case R.drawable.icon_welfare:
				// The badge reads 新 until a welfare permission response with data has set this
				// preference to true.
				boolean hasShowNewFunction = PreferenceUtil.getBoolean("show_welfare_new_function", false);
				if (!hasShowNewFunction) {
					holder.tvCount.setVisibility(View.VISIBLE);
					holder.tvCount.setText("新");
					holder.tvCount.setTextSize(12);
				} else {
					holder.tvCount.setVisibility(View.GONE);
				}
				break;
			case R.drawable.icon_xx:
				// Size is reset here and in default because a recycled view may come from the
				// welfare cell, which shrinks it to 12.
				holder.tvCount.setTextSize(14);
				int count = listBean.get(position).unread_count;
				if (count > 0) {
					holder.tvCount.setVisibility(View.VISIBLE);
					// Picks a background by digit count: 5 uses sz01, 42 uses sz02, and 150 shows
					// 99+ on sz03; zero or less hides the badge but keeps its space.
					if (count > 99) {
						holder.tvCount.setBackgroundResource(R.drawable.icon_xx_sz03);
						holder.tvCount.setText("99+");
					} else if (count >= 10 && count <= 99) {
						holder.tvCount.setBackgroundResource(R.drawable.icon_xx_sz02);
						holder.tvCount.setText(String.valueOf(count));
					} else if (count > 0 && count < 10) {
						holder.tvCount.setBackgroundResource(R.drawable.icon_xx_sz01);
						holder.tvCount.setText(String.valueOf(count));
					}
				} else {
					holder.tvCount.setVisibility(View.INVISIBLE);
				}
				break;

			default:
				holder.tvCount.setVisibility(View.INVISIBLE);
				holder.tvCount.setTextSize(14);
				break;
		}

		// The bean rides on the cell so the shared listener knows which entry was tapped without
		// needing its position.
		holder.rlItem.setTag(R.id.tv_item_content, bean);

		// 设置事件跳转
		holder.rlItem.setOnClickListener(mOnClickListener);

		return convertView;
	}

	static class ViewHolder {
		public RelativeLayout rlItem;

		public TextView tvContent;

		public TextView tvCount;
	}

	/**
	 * 设置事件跳转
	 */
	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			MineItemBean bean = (MineItemBean) v.getTag(R.id.tv_item_content);

			// Switching on the drawable id ties each cell's target to its icon, so two beans with
			// the same icon open the same screen.
			switch (bean.icon) {
				case R.drawable.icon_gr: // 个人信息
					context.startActivity(new Intent(context, PersonCenterActivity.class));
					break;
				case R.drawable.icon_ck: // 仓库信息
					// launch takes an Activity, so this cast fails if the adapter was built with
					// another kind of Context.
					WarehouseListActivity.launch((Activity) context);
					break;
				case R.drawable.icon_tk: // 时间和金额
					context.startActivity(new Intent(context, TermsActivity.class));
					break;
				case R.drawable.icon_xx: // 消息通知
					context.startActivity(new Intent(context, MessageListActivity.class));
					break;
				case R.drawable.icon_operation: // 操作手册
					context.startActivity(new Intent(context, OpDataActivity.class));
					break;
				case R.drawable.icon_yjfk: // 意见反馈
					context.startActivity(new Intent(context, FeedbackActivity.class));
					break;
				case R.drawable.icon_zh: // 账户
					context.startActivity(new Intent(context, FinanceCenterActivity.class));
					break;
				case R.drawable.icon_jl: // 业务记录
					context.startActivity(new Intent(context, CarRecordListActivity.class));
					break;
				case R.drawable.icon_barcode:// 大屏
					startScreenActivity();
					break;
				case R.drawable.icon_welfare:
					// The cell stays unclickable until onFinally, so repeated taps cannot start
					// several permission checks at once.
					v.setClickable(false);
					new WelfareControl().checkPermission(new NetListener<WelfareConfigBean>() {

						@Override
						protected void onControlResponseOk(ResponseData<WelfareConfigBean> response) {
							if (response != null) {
								WelfareConfigBean data = response.getData();
								if (data != null) {
									// Any response with data marks the welfare feature as seen,
									// which removes the 新 badge the next time the cell is bound.
									PreferenceUtil.putBoolean("show_welfare_new_function", true);
									// An enabled flag of 1 opens the create screen, passing the
									// current invoice tax rate value as the data extra; any other
									// value opens the list.
									if (data.getIsEnable() == 1) {
										//进入创建页面
										Intent intent = new Intent(context, CreateWelfareActivity.class);
										intent.putExtra("data", data.getNowInvoiceTaxRateValue());
										context.startActivity(intent);
									} else {
										//进入管理页面
										context.startActivity(new Intent(context, WelfareListActivity.class));
									}

								}
							}
						}

						@Override
						protected void onFinally(ResponseData<WelfareConfigBean> response) {
							super.onFinally(response);
							// Re-enables the cell that was disabled before the request.
							v.setClickable(true);
						}

					});

					break;
				default:
					break;
			}
			//记录log
			CollectBILogUtil.collectMenuLog("Me_MenuClick", bean.content);
		}
	};

	/**
	 * Requests the login warehouses through TvScreenControl. An empty or missing array starts a QR
	 * scan with the screen-login prompt, the beep off and camera 0; otherwise TvScreenActivity
	 * opens with the returned bean as data_other. Nothing happens when the response or its data is
	 * null.
	 */
	private void startScreenActivity() {
		new TvScreenControl().getLoginWarehouse(new NetListener<WarehouseScreenListBean>() {

			@Override
			protected void onControlResponseOk(ResponseData<WarehouseScreenListBean> info) {
				if (info != null) {
					WarehouseScreenListBean listBean = info.getData();
					if (listBean != null) {
						Integer[] warehouseArray = listBean.getWarehouseArray();
						if (warehouseArray == null || warehouseArray.length == 0) {
							new IntentIntegrator((Activity) context).setCaptureActivity(QRCodeScannerActivity.class).setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES).setCameraId(0).setPrompt(context.getString(R.string.support_scan_code_for_login_tv_screen)).setBeepEnabled(false).initiateScan();
						} else {
							Intent intent = new Intent(context, TvScreenActivity.class);
							intent.putExtra("data_other", info.getData());
							context.startActivity(intent);
						}
					}
				}
			}
		});
	}
}
