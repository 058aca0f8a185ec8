/*
 * Creates a new warehouse, or edits one passed in as a WarehouseDetail under "EXT_WAREHOUSE_OBJ",
 * and submits it through WarehouseControl. initData copies any passed detail into fields and
 * views, seeds one empty backup-contact row if none exist, and starts the area download that
 * chooseArea depends on. The area picker and SelectAddressActivity report back through
 * onActivityResult, which keeps the province, city and district fields and mLocationInfo in step.
 * The right title button validates with checkData and then posts everything from saveData. Back
 * asks for confirmation before discarding.
 */
package com.nortevex.customer.mine.ui.module.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calterel.android.baseutils.ArrayUtils;
import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.baseutils.push.PushUtil;
import com.calterel.android.baseutils.views.InfoDialog;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.constants.PushConstant;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.ui.view.NoScrollListview;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.base.utils.StatisticsUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.control.ConfigControl;
import com.nortevex.customer.mine.control.WarehouseControl;
import com.nortevex.customer.mine.data.bean.warehouse.AddContact;
import com.nortevex.customer.mine.data.bean.warehouse.Area;
import com.nortevex.customer.mine.data.bean.warehouse.LocationInfo;
import com.nortevex.customer.mine.data.bean.warehouse.WarehouseDetail;
import com.nortevex.customer.mine.ui.adapter.AddContactAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新建仓库，编辑仓库界面.
 */
public class CreateWareHouseActivity extends BaseTitleActivity {

	@Bind(R.id.edt_warehouse_name) EditText mNameEdit;
	@Bind(R.id.edt_contact_name) EditText mContactEdit;
	@Bind(R.id.edt_phone_number) EditText mMobileEdit;
	@Bind(R.id.tv_add_contact) TextView mAddContactTv;
	@Bind(R.id.list_add) NoScrollListview mListView;
	@Bind(R.id.edt_area) TextView mAreaTv;
	@Bind(R.id.detail_st_area) TextView mLocationTv;
	@Bind(R.id.rl_area) ViewGroup mAreaLayout;
	@Bind(R.id.rl_area_detail) ViewGroup mAreaDetailLayout;
	@Bind(R.id.location) TextView mLocation;

	private AddContactAdapter mAdapter;
	private WarehouseControl mWarehouseControl;

	private List<AddContact> mList; // 备注联系信息，包含姓名和电话
	private int mWarehouseId;
	/**
	 * Set by setData when editing, replaced by an RC_ADDRESS result and cleared when the area
	 * changes. saveData reads its coordinates.
	 */
	private LocationInfo mLocationInfo;
	private String mProvince = "";
	private int mProvinceId;
	private String mCity = "";
	private int mCityId;
	private String mDistrict = "";

	/**
	 * Null until getAreaData's response arrives; chooseArea refuses to open the picker until then.
	 */
	private Area mArea;

	/**
	 * True only when a detail was passed in. It selects the title, the request kind, the success
	 * toast and the statistics event.
	 */
	private boolean isUpdate = false;

	private static final int RC_AREA = 1;
	private static final int RC_ADDRESS = 2;

	private static final int MAX_BACKUP_CONTACT = 5;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled pickers leave every field unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case RC_AREA:
				// These come from the single Intent that ChooseAreaActivity's levels fill in on
				// the way back. Missing ids become -1.
				mProvince = data.getStringExtra(ChooseAreaActivity.KEY_PROVINCE);
				mProvinceId = data.getIntExtra(ChooseAreaActivity.KEY_PROVINCE_ID, -1);
				mCity = data.getStringExtra(ChooseAreaActivity.KEY_CITY);
				mCityId = data.getIntExtra(ChooseAreaActivity.KEY_CITY_ID, -1);
				mDistrict = data.getStringExtra(ChooseAreaActivity.KEY_DISTRICT);
				mAreaTv.setText(mProvince + mCity + mDistrict);
				// A new area makes the old precise address meaningless. Clearing both the object
				// and the text forces a new pick, because checkData rejects empty location text.
				mLocationInfo = null;
				mLocationTv.setText(null);
				break;
			case RC_ADDRESS:
				mLocationInfo = (LocationInfo) data.getSerializableExtra("bean");
				mLocationTv.setText(mLocationInfo.getAddress() + mLocationInfo.getName());
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_warehouse);
		initData();
		initView();
	}

	private void initView() {
		// isUpdate is already set here because onCreate runs initData first.
		setTitle(isUpdate ? R.string.edit_warehouse : R.string.create_warehouse);
		setRightText(R.string.ok_save);
	}

	@Override
	public void onBackPressed() {
		// Back never finishes directly; only the dialog's confirm button does.
		showDailog();
	}

	@Override
	protected void onClickRight(View v) {
		if (checkData()) {
			saveData();
		}
	}

	@OnClick({ R.id.rl_area, R.id.rl_area_detail, R.id.tv_add_contact }) protected void onClick(
			View view) {
		switch (view.getId()) {
		case R.id.rl_area:
			chooseArea();
			break;
		case R.id.rl_area_detail:
			chooseAddress();
			break;
		case R.id.tv_add_contact:
			addBackupContact();
			break;
		default:
			break;
		}
	}

	protected void initData() {
		mWarehouseControl = new WarehouseControl();
		mList = new ArrayList<AddContact>();
		mAdapter = new AddContactAdapter(this);
		// The adapter is attached before setData, which refreshes it with any passed contacts.
		mListView.setAdapter(mAdapter);

		// 设置传过来的data（如有）的值显示在页面
		WarehouseDetail warehouseDetail = (WarehouseDetail) getIntent().getSerializableExtra(
				"EXT_WAREHOUSE_OBJ");
		// setData must run before fillView and before the empty-row check, since it fills mList
		// and isUpdate.
		setData(warehouseDetail);

		if (warehouseDetail != null) { // 之前存在，显示至页面
			fillView(warehouseDetail);
		}

		// Guarantees at least one editable backup-contact row; an edited warehouse with stored
		// contacts gets none added.
		if (mList.size() <= 0) {
			addBackupContact();
		}

		// The request is asynchronous, so tapping the area row before it returns only shows the
		// failure toast.
		getAreaData();
	}

	/**
	 * 设置传入仓库的数据，包括备注联系人信息.
	 */
	private void setData(WarehouseDetail warehouseDetail) {
		if (warehouseDetail == null) {
			isUpdate = false;
			return;
		}
		isUpdate = true;
		mWarehouseId = warehouseDetail.getWarehouseId();
		mProvince = warehouseDetail.getProvince();
		mProvinceId = warehouseDetail.getProvinceId();
		mCity = warehouseDetail.getCity();
		mCityId = warehouseDetail.getCityId();
		mDistrict = warehouseDetail.getRegion();

		mLocationInfo = new LocationInfo();
		// The name is blank because a stored warehouse keeps only the address text and
		// coordinates.
		mLocationInfo.setName("");
		mLocationInfo.setAddress(warehouseDetail.getLocation());
		mLocationInfo.setLongitude(warehouseDetail.getLongitude());
		mLocationInfo.setLatitude(warehouseDetail.getLatitude());

		List<String> names = warehouseDetail.getBackupNames();
		List<String> tels = warehouseDetail.getBackupTelphones();

		// If either list is missing or empty, no rows are added here, and initData then adds one
		// blank row.
		if (ArrayUtils.isCollectionEmpty(names) || ArrayUtils.isCollectionEmpty(tels)) {
			return;
		}
		// Pairs by index up to the shorter list. For example, three names and two phones give two
		// pairs. A pair with an empty name is dropped, and a missing phone becomes "".
		int length = names.size() < tels.size() ? names.size() : tels.size();
		for (int i = 0; i < length; i++) {
			if (!StringUtil.isEmpty(names.get(i))) {
				mList.add(new AddContact(names.get(i), StringUtil.isEmpty(tels.get(i)) ? "" : tels
						.get(i)));
			}
		}

		mAdapter.refreshData(mList);
	}

	/**
	 * 之前存在的话，填充页面.
	 */
	private void fillView(WarehouseDetail warehouseDetail) {
		// 填充warehouseDetail的名称
		mNameEdit.setText(warehouseDetail.getName());
		// 填入地址
		mLocationTv.setText(warehouseDetail.getLocation());
		// 填入联系人
		mContactEdit.setText(warehouseDetail.getContact());
		// 填入电话
		mMobileEdit.setText(warehouseDetail.getMobile());
		// 填入省市区
		mAreaTv.setText(warehouseDetail.getProvince() + warehouseDetail.getCity()
				+ warehouseDetail.getRegion());
	}

	private void getAreaData() {
		new ConfigControl().getAreaData(new NetListener<Area>() {
			@Override
			protected void onControlResponseOk(ResponseData<Area> response) {
				mArea = response.getData();
			}
		});
	}

	private void chooseArea() {
		// Opens the picker only with a non-empty province list. The current selection goes along
		// so the first level can highlight it.
		if (mArea != null && mArea.getProvinces() != null && mArea.getProvinces().size() > 0) {
			Intent intent = new Intent(this, ChooseAreaActivity.class);
			intent.putExtra("data", (Serializable) mArea.getProvinces());
			intent.putExtra(ChooseAreaActivity.KEY_PROVINCE, mProvince);
			intent.putExtra(ChooseAreaActivity.KEY_PROVINCE_ID, mProvinceId);
			intent.putExtra(ChooseAreaActivity.KEY_CITY, mCity);
			intent.putExtra(ChooseAreaActivity.KEY_CITY_ID, mCityId);
			intent.putExtra(ChooseAreaActivity.KEY_DISTRICT, mDistrict);
			startActivityForResult(intent, RC_AREA);
		} else {
			UIUtil.showToast("网络有问题，获取数据失败！");
		}
	}

	private void chooseAddress() {
		// The address picker needs an area first. The chosen city, district and current location
		// are passed so it can start from them.
		if (!StringUtil.isEmpty(mAreaTv.getText().toString())) {
			startActivityForResult(
					new Intent(this, SelectAddressActivity.class)
							.putExtra(ChooseAreaActivity.KEY_CITY, mCity)
							.putExtra(ChooseAreaActivity.KEY_DISTRICT, mDistrict)
							.putExtra("location", mLocationInfo), RC_ADDRESS);
		} else {
			UIUtil.showToast(R.string.toast_choose_area);
		}
	}

	private void addBackupContact() {
		// With five rows already present, a sixth tap only shows the limit toast.
		if (mList.size() < MAX_BACKUP_CONTACT) {
			mList.add(new AddContact());
			mAdapter.refreshData(mList);
		} else {
			UIUtil.showToast(R.string.toast_warehouse_limit);
		}
	}

	private void saveData() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("name", mNameEdit.getText().toString().trim());
		params.put("city", mCity);
		params.put("city_id", mCityId);
		params.put("province", mProvince);
		params.put("province_id", mProvinceId);
		params.put("region", mDistrict);
		params.put("contact", mContactEdit.getText().toString().trim());
		params.put("mobile", mMobileEdit.getText().toString().trim());

		// Index 0 holds the names and index 1 the phones, built in matching order.
		String[] nameAndTels = getNamesAndTels();
		params.put("backup_names", nameAndTels[0]);
		params.put("backup_telphones", nameAndTels[1]);

		params.put("location", mLocationTv.getText().toString().trim());
		// Coordinates are rounded to six decimal places. mLocationInfo is non-null here whenever
		// the location text is non-empty, since setData or an RC_ADDRESS result sets both together
		// and an area change clears both.
		params.put("longitude", AppUtil.round(mLocationInfo.getLongitude(), 6));
		params.put("latitude", AppUtil.round(mLocationInfo.getLatitude(), 6));
		if (isUpdate) {
			// Only an update sends warehouse_id; a create lets the server assign one.
			params.put("warehouse_id", mWarehouseId);
			mWarehouseControl.createOrUpdateWarehouse(params, isUpdate, new NetListener<BaseBean>(
					this) {
				@Override
				protected void onControlResponseOk(ResponseData<BaseBean> response) {
					UIUtil.showToast(R.string.update_house_success);
					// After an update, other screens are notified through PushUtil. After a
					// create, the caller gets RESULT_OK instead.
					PushUtil.getInstance().postAll(PushConstant.NOTIFY_WAREHOUSE_DETAIL_UPDATE);
					CreateWareHouseActivity.this.finish();
				}
			});
			// The event is logged when the request is sent, not when it succeeds.
			StatisticsUtil.onEvent(this, "statistics_warehouse_change");
		} else {
			mWarehouseControl.createOrUpdateWarehouse(params, isUpdate, new NetListener<BaseBean>(
					this) {
				@Override
				protected void onControlResponseOk(ResponseData<BaseBean> response) {
					UIUtil.showToast(R.string.create_house_success);
					CreateWareHouseActivity.this.setResult(RESULT_OK);
					CreateWareHouseActivity.this.finish();
				}
			});
			StatisticsUtil.onEvent(this, "statistics_warehouse_create");
		}
	}

	/**
	 * 特别的：如果联系人姓名不为空而手机号为空，不能添加.
	 */
	private boolean checkData() {
		// Checks run in order and stop at the first failure, showing only that toast. The phone
		// format is checked only after every required field is non-empty.
		boolean isOk = true;
		if (StringUtil.isEmpty(mNameEdit.getText().toString())) {
			UIUtil.showToast(R.string.create_house_null_housename);
			isOk = false;
		} else if (StringUtil.isEmpty(mContactEdit.getText().toString())) {
			UIUtil.showToast(R.string.create_house_null_contact);
			isOk = false;
		} else if (StringUtil.isEmpty(mMobileEdit.getText().toString())) {
			UIUtil.showToast(R.string.create_house_null_phone);
			isOk = false;
		} else if (StringUtil.isEmpty(mAreaTv.getText().toString())) {
			UIUtil.showToast(R.string.create_house_null_where);
			isOk = false;
		} else if (StringUtil.isEmpty(mLocationTv.getText().toString())) {
			UIUtil.showToast(R.string.create_house_null_detail);
			isOk = false;
		} else if (!StringUtil.isPhoneNumber(mMobileEdit.getText().toString().trim())) {
			UIUtil.showToast(R.string.check_phone_style);
			isOk = false;
		} else if (mList != null && mList.size() > 0) {
			for (AddContact temp : mList) {
				if (StringUtil.isEmpty(temp.getName()) && !StringUtil.isEmpty(temp.getPhone())) {
					UIUtil.showToast(R.string.create_house_null_backup_name);
					isOk = false;
					break;
				} else if (!StringUtil.isEmpty(temp.getName()) && (StringUtil.isEmpty(temp.getPhone()))) {
					UIUtil.showToast(R.string.create_house_null_backup_tel);
					isOk = false;
					break;
				}
			}
		}
		return isOk;
	}

	/**
	 * Builds two bracketed lists of quoted strings. For example, rows (A,1), (blank,blank) and
	 * (B,2) give ["A","B"] and ["1","2"]. No list at all gives "[]" for both.
	 */
	private String[] getNamesAndTels() {
		String[] nameAndTels = new String[2];
		if (mList == null || mList.size() == 0) {
			nameAndTels[0] = "[]";
			nameAndTels[1] = "[]";
		} else {
			StringBuilder nameBuilder = new StringBuilder();
			StringBuilder telBuilder = new StringBuilder();
			nameBuilder.append("[");
			telBuilder.append("[");
			for (AddContact temp : mList) {
				// 对姓名手机号都不为空才需要添加
				if (!StringUtil.isEmpty(temp.getName()) && !StringUtil.isEmpty(temp.getPhone())) {
					nameBuilder.append("\"").append(temp.getName()).append("\"").append(",");
					telBuilder.append("\"").append(temp.getPhone()).append("\"").append(",");
				}
			}
			// A length above 1 means at least one pair was appended after "[", so there is a
			// trailing comma to drop. The phone builder is trimmed in step, since both builders
			// always grow together.
			if (nameBuilder.length() > 1) {
				nameBuilder.deleteCharAt(nameBuilder.length() - 1);
				telBuilder.deleteCharAt(telBuilder.length() - 1);
			}
			nameBuilder.append("]");
			telBuilder.append("]");
			nameAndTels[0] = nameBuilder.toString();
			nameAndTels[1] = telBuilder.toString();
		}
		return nameAndTels;
	}

	/**
	 * Confirm dismisses the dialog and finishes without saving; cancel only dismisses it, leaving
	 * the edits in place.
	 */
	private void showDailog() {
		new DialogStyleBuilder(CreateWareHouseActivity.this).content(R.string.dialog_exit)
				.callback(new InfoDialog.DialogCallback() {
					@Override
					public void confirmCallback(InfoDialog dialog) {
						dialog.dismiss();
						CreateWareHouseActivity.this.finish();
					}

					@Override
					public void cancelCallback(InfoDialog dialog) {
						dialog.dismiss();
					}
				}).buildAndShow();
	}
}
