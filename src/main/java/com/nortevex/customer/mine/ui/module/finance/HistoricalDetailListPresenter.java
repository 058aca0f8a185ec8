/*
 * Loads the transaction history page by page into a pull-to-refresh list. requestFromId stores the
 * type and the query map and sends the first request. requestData writes the type filter and
 * paging values into that shared map and calls FinanceControl. Each response is added to dataList,
 * which is cleared first after a pull-down. Once every row has arrived, pulling up is switched
 * off. Pull-down restarts at page 1, pull-up asks for the next page, and a failed later page steps
 * back. Each row opens HistoricalAccountsDetailActivity with its record. requestFromId must be
 * called before any pull, because the pull handlers reuse its map.
 */
package com.nortevex.customer.mine.ui.module.finance;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.calterel.android.baseutils.adapter.ViewHolder;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.ui.presenter.BasePullListPresenter;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.control.FinanceControl;
import com.nortevex.customer.mine.data.bean.finance.FinanceRecord;
import com.nortevex.customer.mine.data.bean.finance.FinanceRecordList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HistoricalDetailListPresenter extends BasePullListPresenter<FinanceRecord> {

	private int type;
	/**
	 * Page number, counted from 1. Pull-up raises it before the request; a failed request lowers
	 * it again.
	 */
	private int page = 1;
	private final static int perpage = 20;

	/**
	 * Becomes false after any user pull; it keeps the "all loaded" toast from showing on the first
	 * load.
	 */
	private boolean isFirst = true;
	/**
	 * Set by pull-down so the old rows are dropped only when the new first page arrives, which
	 * keeps them visible while loading. After a failed refresh the flag stays set, so the next
	 * success still clears.
	 */
	private boolean clear = false;
	private FinanceControl mControl = new FinanceControl();
	/**
	 * The caller's map, changed in place on every request: "type", "page" and "perpage" are
	 * overwritten each time.
	 */
	private HashMap map;
	private List<FinanceRecord> dataList = new ArrayList<FinanceRecord>();

	public HistoricalDetailListPresenter(Activity activity) {
		super(activity);
	}


	public void requestFromId(int type, HashMap map) {
		this.type = type;
		this.map = map;
		requestData(map);
	}

	private void requestData(HashMap map) {

		switch (type) {
			case 0:
				map.put("type", null);
				break;
			case 1:
				map.put("type", "about_driver");
				break;
			case 2:
				map.put("type", "about_charge");
				break;

			default:
				break;
		}

		map.put("page", page);
		map.put("perpage", perpage);

		// The page is captured at send time because a later pull may change it before this
		// callback runs.
		final int requestPage = page;
		mControl.getTransactionHistory(map, new NetListener<FinanceRecordList>() {

			private boolean ok = false;

			@Override
			protected void onControlResponseOk(ResponseData<FinanceRecordList> data) {
				ok = true;

				if (clear) {
					dataList.clear();
					clear = false;
				}

				dataList.addAll(data.getData().list);
				refreshList(dataList);
				// Completion is found by matching the total rows held against the server's count.
				// For example, with a count of 45 and 20 rows per page, the third page brings the
				// size to 45 and only pull-down remains. If the sizes never match exactly, pull-up
				// stays on.
				if (dataList.size() == data.getData().count) {
					if (!isFirst) {
						UIUtil.showToast(R.string.load_data_success);
					}
					mRefreshList.onRefreshComplete();

					mRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				}

			}

			@Override
			protected void onFinally(ResponseData<FinanceRecordList> data) {

				mRefreshList.onRefreshComplete();

				// A failed later page steps the page number back so the same page is asked for
				// again.
				if (!ok && requestPage > 1 && page == requestPage) {
					// The page == requestPage check keeps a pull-down that has already reset page
					// to 1 from being undone.
					page = requestPage - 1;
				}

			}

		});


	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Mode goes back to BOTH so that pull-up works again after an earlier load reached the
		// end.
		isFirst = false;
		clear = true;
		page = 1;
		mRefreshList.setMode(PullToRefreshBase.Mode.BOTH);

		requestData(map);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		isFirst = false;
		// The next page is asked for here; if it fails, onFinally lowers the number again.
		page++;

		requestData(map);
	}

	@Override
	public View fillData() {
		super.fillData();
		initListview();
		return mContentView;
	}

	private void initListview() {

		mRefreshList.setEmptyView(UIUtil.createListEmptyView(R.string.no_historical_account, R.drawable.icon_wmx));
		// Both pull directions start enabled; a response switches off pull-up once every row has
		// arrived.
		mRefreshList.setMode(PullToRefreshBase.Mode.BOTH);

	}


	@Override
	protected int getItemId() {
		return R.layout.item_pay_record;
	}

	@Override
	protected void convert(ViewHolder viewHolder, final FinanceRecord item, int position) {
		// 时间
		viewHolder.setText(R.id.tv_date, item.cts_display);
		// Only the first ten characters of the time text are shown in the list; the detail screen
		// shows it in full.
		if (item.cts_display.length() > 10) {
			viewHolder.setText(R.id.tv_date, item.cts_display.substring(0, 10));
		}

		// 内容
		viewHolder.setText(R.id.tv_type, item.source_type_name);
		TextView tvBalacne = (TextView) viewHolder.getView(R.id.tv_balance);

		// 增加的账户
		if (!StringUtil.isEmpty(item.increase_money_display)) {
			if (!StringUtil.isEmpty(item.increase_money_display) && !item.increase_money_display.contains("+")) {
				tvBalacne.setText("+" + item.increase_money_display);
			} else {
				tvBalacne.setText(item.increase_money_display);
			}
			tvBalacne.setTextColor(context.getResources().getColor(R.color.common_text_green));
		}

		// 减少的账户
		if (!StringUtil.isEmpty(item.decrease_money_display)) {

			tvBalacne.setText(item.decrease_money_display);
			tvBalacne.setTextColor(context.getResources().getColor(R.color.common_red));
		}

		// The list's type goes along with the record so the detail screen picks the matching rows
		// and title.
		viewHolder.getView(R.id.record_detail).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, HistoricalAccountsDetailActivity.class);
				intent.putExtra("type_from", type);
				intent.putExtra("EXT_INTENT_DATA", item);
				context.startActivity(intent);
			}
		});
	}

}
