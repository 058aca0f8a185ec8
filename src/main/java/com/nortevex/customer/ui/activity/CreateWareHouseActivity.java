/*
 * Creates a warehouse, or edits one when the intent carries a Warehouse under "EXT_WAREHOUSE_OBJ".
 * onCreate runs initView, initData and initEvent in that order. initView binds views, sets up the
 * extra-contact list and, in edit mode, fills the fields. initData creates mWarehouseControl and
 * requests the city list. initEvent attaches the listeners. A picked location returns through
 * onActivityResult into mInfo. saveData builds the request parameters and chooses between create
 * and modify using isModifyingWarehouse, which customizeTitle also reads to pick the title.
 */
package com.nortevex.customer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.calterel.android.baseutils.CollectionUtils;
import com.nortevex.customer.R;
import com.nortevex.customer.bean.AddContact;
import com.nortevex.customer.bean.CityAndArea;
import com.nortevex.customer.bean.LocationInfo;
import com.nortevex.customer.bean.Warehouse;
import com.nortevex.customer.ui.view.NoScrollListview;

import adapter.WarehouseAddressAdapter;
import control.WarehouseControl;
import util.DialogUtils;
import util.Logger;
import util.StringUtils;
import util.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 创仓库页面
 */

public class CreateWareHouseActivity extends BaseTitleActivity {

	@Bind(R.id.et_warehouse_name)
	EditText mWarehouseName;
	@Bind(R.id.et_warehouse_contact_name)
	EditText mContactName;
	@Bind(R.id.et_warehouse_contact_phoneNumber)
	EditText mPhoneNumber;
	@Bind(R.id.tv_warehouse_add_more_contact)
	TextView mAddContact;
	@Bind(R.id.tv_warehouse_area)
	TextView mArea;
	@Bind(R.id.tv_warehouse_address_detail)
	TextView mDetailArea;
	@Bind(R.id.et_warehouse_position_description)
	EditText mPositionDescription;
	@Bind(R.id.et_warehouse_driving_guidance)
	EditText mDrivingGuidance;
	@Bind(R.id.et_warehouse_remark)
	EditText mWarehouseMemo;
	@Bind(R.id.rl_warehouse_area)
	RelativeLayout mRLArea;
	@Bind(R.id.rl_warehouse_address_detail)
	RelativeLayout mRLAreaDetail;
	@Bind(R.id.tv_warehouse_remind_location)
	TextView mLocation;
	private NoScrollListview mListView;
	WarehouseAddressAdapter mAdapter;
	List<AddContact> mList;
	private List<HashMap<EditText, EditText>> mListContact = new ArrayList<HashMap<EditText, EditText>>();

	private WarehouseControl mWarehouseControl;

	/**
	 * Sent as the "city" and "loc" parameters. They start empty and fillView sets them from the
	 * edited warehouse.
	 */
	String mCity = "";
	String mDistrict = "";
	private LocationInfo mInfo;
	private Warehouse mBean;

	CityAndArea mCitys;

	int mAddContactCount = 2;
	/**
	 * The request code onActivityResult must see before it accepts a picked location.
	 */
	int mCodeChooseAddress = 2;
	
	/**
	 * Set only in initView when the intent carries a warehouse. It selects the title, the
	 * analytics event, the save flag and whether "wid" is sent.
	 */
	private boolean isModifyingWarehouse = false;  

	protected void initView() {
		super.setContentView(R.layout.activity_create_warehouse);
		ButterKnife.bind(this);
		mListView = (NoScrollListview) findViewById(R.id.warehouse_lv_contact);
		mAdapter = new WarehouseAddressAdapter(this);
		mListView.setAdapter(mAdapter);
		mList = new ArrayList<AddContact>();
		
		Serializable bean = getIntent().getSerializableExtra("EXT_WAREHOUSE_OBJ");
		if(bean != null){
			isModifyingWarehouse = true;
			mBean = (Warehouse) bean;
			fillView();
		}
	}
	
	/**
	 * Copies the bean into the fields. The area text joins city and loc with no separator. mInfo
	 * is rebuilt with jw index 0 as longitude and index 1 as latitude, so saveData resends
	 * coordinates even when no new location is picked. Backup names and tels are paired by index,
	 * so tels needs at least as many entries as backup_name.
	 */
	private void fillView(){
		mWarehouseName.setText(mBean.name);
		mWarehouseMemo.setText(mBean.memo);
		mDetailArea.setText(mBean.addr.loc);
		mPositionDescription.setText(mBean.loc_des);
		mContactName.setText(mBean.addr.contact);
		mPhoneNumber.setText(mBean.addr.mobile);
		mArea.setText(mBean.city+mBean.loc);
		mDistrict = mBean.loc;
		mCity = mBean.city;
		mDrivingGuidance.setText(mBean.addr.memo);
		mInfo = new LocationInfo();
		mInfo.address = mBean.addr.loc;
		mInfo.name  = "";
		mInfo.longitude = mBean.addr.jw.get(0);
		mInfo.latitude = mBean.addr.jw.get(1);
		ArrayList<String> names =mBean.addr.backup_name;
		// The adapter is only handed the list when there are backup names.
		if (!CollectionUtils.isEmpty(names)){
			int straSize = names.size();
			for(int i=0;i<straSize;i++){
				mList.add(new AddContact(names.get(i), mBean.addr.tels.get(i)));
			}
		mAdapter.setData(mList);
		}
		
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		initView();
		initData();
		initEvent();
	}

	protected void initEvent() {
		mRLArea.setOnClickListener(new AreaClickListener(this));
		mRLAreaDetail.setOnClickListener(new AreaDetailClickListener(this));
		mAddContact.setOnClickListener(new AddContactClickListener(this));
		mTvRightText
				.setOnClickListener(new WarehouseRightTextClickListener(this));
		mBack.setOnClickListener(new WarehouseBackClickListener(this));
	}
	


	protected void initData() {
		// Must come before getCity, which uses mWarehouseControl; saveData relies on it too.
		mWarehouseControl = new WarehouseControl();
		getCity();
	}

	private void getCity() {
		mWarehouseControl.getCityList(new CityCallback(this));
	}

	@Override
	protected void customizeTitle(TitleBar titleBar) {

		if(isModifyingWarehouse){
			mTvTitle.setText(R.string.my_info_warehouse_modify);
		}else{
			mTvTitle.setText(R.string.warehouse_create);
		}
		mTvRightText.setText(getResources().getString(R.string.confirm));
		mTvRightText.setVisibility(View.VISIBLE);
		mTvRightText.setCompoundDrawables(null, null, null, null);
	}

	/**
	 * Only loc_des is trimmed; the other field texts are sent as typed. loc_des and addr_jw are
	 * added only once mInfo exists. With longitude 1.5 and latitude 2.5, addr_jw is "[1.5,2.5]".
	 * Each branch logs its MobclickAgent event before saving: modify passes false plus the
	 * warehouse's wid, and create passes true.
	 */
	final void saveData() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("name", mWarehouseName.getText().toString());
		params.put("addr_contact", mContactName.getText().toString());
		params.put("addr_mobile", mPhoneNumber.getText().toString());
		params.put("addr_backup_name", getNames());
		params.put("addr_backup_tels", getNumber());
		params.put("city", mCity);
		params.put("loc", mDistrict);
		params.put("addr_loc", mDetailArea.getText().toString());
		if (mInfo != null) {
			params.put("loc_des", mPositionDescription.getText().toString().trim());
			params.put(
					"addr_jw",
					"[" + mInfo.longitude + "," + mInfo.latitude
							+ "]");
		}
		params.put("addr_memo", mDrivingGuidance.getText().toString());
		params.put("memo", mWarehouseMemo.getText().toString());
		if(isModifyingWarehouse){ //修改仓库
			MobclickAgent.onEvent(this, "statistics_warehouse_change");
			params.put("wid", mBean.wid);
			mWarehouseControl.saveWarehouse(params, false,
					new ModifyWarehouseCallback(this,this));
		}else{  //创建仓库
			MobclickAgent.onEvent(this, "statistics_warehouse_create");
			mWarehouseControl.saveWarehouse(params, true,
					new CreateWarehouseCallback(this,this));
		}
	}

	/**
	 * Returns false at the first failed check, after showing its toast. The phone format is
	 * checked only after every emptiness check passes. At least one extra contact is required, and
	 * checkAddContact gives the final result.
	 */
	final boolean checkData() {
		boolean empty = false;
		if (StringUtils.isEmpty(mWarehouseName.getText().toString())) {
			ViewUtils.showToast(R.string.warehouse_name_hint);
		} else if (StringUtils.isEmpty(mContactName.getText().toString())) {
			ViewUtils.showToast(R.string.warehouse_contact_name_hint);
		} else if (StringUtils
				.isEmpty(mPhoneNumber.getText().toString())) {
			ViewUtils.showToast(R.string.warehouse_contact_phone_number_hint);
		} else if (StringUtils.isEmpty(mArea.getText().toString())) {
			ViewUtils.showToast(R.string.warehouse_area_hint);
		} else if (StringUtils.isEmpty(mDetailArea.getText().toString())) {
			ViewUtils.showToast(R.string.warehouse_detail_area_hint);
		} else if (StringUtils.isEmpty(mPositionDescription.getText().toString())){
			ViewUtils.showToast(R.string.warehouse_position_description_hint);
		} else if (!StringUtils
				.isPhoneNumber(mPhoneNumber.getText().toString().trim())) {
			ViewUtils.showToast(R.string.phone_number_error);
		} else if (mList.size() <= 0) {
			ViewUtils.showToast(R.string.warehouse_add_contact_hint);
		} else {
			empty = checkAddContact();
		}
		return empty;

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Ignores other request codes and cancelled results. On a match, "bean" replaces mInfo and
		// the detail text becomes the address followed directly by the name. super is called in
		// every case.
		if(requestCode == mCodeChooseAddress && resultCode == RESULT_OK){
			mInfo = (LocationInfo) data.getSerializableExtra("bean");
			Logger.d("===name==="+mInfo.name);
			Logger.d("===address==="+mInfo.address);
			
			mDetailArea.setText(mInfo.address+mInfo.name);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	

	/**
	 * Builds the array text by hand. Each name is quoted and followed by a comma, then the last
	 * character is dropped and "]" appended. For names A and B, the result is ["A","B"].
	 */
	private String getNames() {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("[");
		for (AddContact item : mList) {
			strBuff.append("\"" + item.name + "\"");
			strBuff.append(",");
		}
		String content = strBuff.substring(0, strBuff.toString().length() - 1)
				+ "]";
		return content;
	}

	/**
	 * Works like getNames but leaves the numbers unquoted. For the entries 10 and 20, the result
	 * is [10,20].
	 */
	private String getNumber() {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("[");
		for (AddContact item : mList) {
			strBuff.append(item.phonenumber);
			strBuff.append(",");
		}
		String content = strBuff.substring(0, strBuff.toString().length() - 1)
				+ "]";
		return content;
	}

	final void showDailog() {
	    // Shows the dialog_tip text, and WarehouseExitDialogCallback receives the user's choice.
	    DialogUtils.showDialog(getResources().getString(R.string.dialog_tip), this, new WarehouseExitDialogCallback(this));
	}
	
	/**
	 * Checks contacts in list order and stops at the first one whose name, checked first, or phone
	 * is empty. Returns true only when every contact has both.
	 */
	private boolean checkAddContact() {
		boolean empty = false;
		for (AddContact item : mList) {
			if (StringUtils.isEmpty(item.name)) {
				ViewUtils.showToast(R.string.warehouse_add_contact_name_hint);
				return empty;
			} else if (StringUtils.isEmpty(item.phonenumber)) {
				ViewUtils.showToast(R.string.warehouse_add_contact_phone_number_hint);
				return empty;
			}
		}
		empty = true;
		return empty;
	}
}
