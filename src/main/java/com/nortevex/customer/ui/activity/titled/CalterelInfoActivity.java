/*
 * Shows a customer's details. It takes a CustomerInfo from DataCache under the key "customer" and
 * sets its paramsType. It then hands the customer and the mLlMain container to a
 * CustomerInfoPacker, whose bindView fills that container.
 */
package com.nortevex.customer.ui.activity.titled;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.CustomerInfo;
import com.nortevex.customer.ui.base.datapacker.CustomerInfoPacker;

import util.DataCache;

public class CalterelInfoActivity extends BaseTitledActivity {

	@Bind(R.id.ll_main)
	LinearLayout mLlMain;

	private CustomerInfo mCustomer;
	private CustomerInfoPacker mPacker;

	@Override
	public WarehouseTitleSetting getTitleSetting() {
		return new WarehouseTitleSetting(
		        getString(2131100262), false, true,
	            null, null);
	}

	@Override
	public int getLayoutId() {
		return 2130968617;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cache must hold a CustomerInfo under "customer" before this screen opens: any other
		// type fails the cast, and a null value fails on the next line.
		mCustomer = (CustomerInfo) DataCache.get("customer");
		mCustomer.paramsType = 2;
		mPacker = new CustomerInfoPacker(context, mLlMain, mCustomer);
		mPacker.bindView();
	}

}
