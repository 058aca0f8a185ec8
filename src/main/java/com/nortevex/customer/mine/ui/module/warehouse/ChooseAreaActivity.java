/*
 * Walks the user through a three-level area pick: province, then city, then district. It does this
 * by relaunching this same screen for each level, passing the tapped item's children in the "data"
 * extra and setting KEY_TYPE to the next level. initData reads the level and list from the
 * launching intent and builds the matching adapter. onItemClick either descends with
 * startActivityForResult or, at the district level, returns the district name. As results travel
 * back up, each level's onActivityResult writes its own id and name into the same Intent before
 * finishing, so the first caller receives all three together.
 */
package com.nortevex.customer.mine.ui.module.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.mine.data.bean.warehouse.City;
import com.nortevex.customer.mine.data.bean.warehouse.Province;
import com.nortevex.customer.mine.ui.adapter.ChooseCityAdapter;
import com.nortevex.customer.mine.ui.adapter.ChooseDistrictAdapter;
import com.nortevex.customer.mine.ui.adapter.ChooseProvinceAdapter;

import java.io.Serializable;
import java.util.List;

public class ChooseAreaActivity extends BaseTitleActivity {

	@Bind(R.id.listview) ListView mListView;

	private final int RC_NEXT = 1;

	private final int TYPE_PROVINCE = 1;
	private final int TYPE_CITY = 2;
	private final int TYPE_DISTRICT = 3;

	public final static String KEY_TYPE = "type";

	public final static String KEY_PROVINCE = "province";
	public final static String KEY_PROVINCE_ID = "province_id";

	public final static String KEY_CITY = "city";
	public final static String KEY_CITY_ID = "city_id";

	public final static String KEY_DISTRICT = "district";

	/**
	 * Chooses the adapter type, the title and the cast used in onItemClick; it is province when
	 * KEY_TYPE is absent.
	 */
	private int mType;
	private CommonAdapter mAdapter;
	/**
	 * mId and mName start as the previous selection read from the intent, then hold the item
	 * tapped at this level so onActivityResult can add it to the result.
	 */
	private int mId;
	private String mName;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled deeper level leaves this level open so the user can tap another item.
		if (resultCode == RESULT_OK) {
			switch (mType) {
			case TYPE_PROVINCE:
				data.putExtra(KEY_PROVINCE_ID, mId);
				data.putExtra(KEY_PROVINCE, mName);
				break;
			case TYPE_CITY:
				data.putExtra(KEY_CITY_ID, mId);
				data.putExtra(KEY_CITY, mName);
				break;
			default:
				break;
			}
			// data already carries the district and any id and name added by deeper levels, so it
			// is passed up unchanged apart from this level's additions.
			setResult(RESULT_OK, data);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		initData();
		initTitle();
	}

	protected void initTitle() {
		switch (mType) {
		case TYPE_PROVINCE:
			setTitle(R.string.choose_province);
			break;
		case TYPE_CITY:
			setTitle(R.string.choose_city);
			break;
		case TYPE_DISTRICT:
			setTitle(R.string.choose_district);
			break;
		default:
			break;
		}
	}

	@OnItemClick(R.id.listview) public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Copying the launching intent keeps the caller's previous selection extras, so the next
		// level can preselect. Only "data" and KEY_TYPE are replaced.
		Intent intent = new Intent(getIntent());
		Object object = mAdapter.getItem(position);
		switch (mType) {
			case TYPE_PROVINCE:
				Province province = (Province) object;
				mId = province.getId();
				mName = province.getName();
				((ChooseProvinceAdapter) mAdapter).setSelectedId(mId);
				intent.putExtra("data", (Serializable) province.getCities());
				intent.putExtra(KEY_TYPE, TYPE_CITY);
				startActivityForResult(intent, RC_NEXT);
				break;
			case TYPE_CITY:
				City city = (City) object;
				mId = city.getId();
				mName = city.getCity();
				((ChooseCityAdapter) mAdapter).setSelectedId(mId);
				intent.putExtra("data", (Serializable) city.getDistricts());
				intent.putExtra(KEY_TYPE, TYPE_DISTRICT);
				startActivityForResult(intent, RC_NEXT);
				break;
			case TYPE_DISTRICT:
				// District items are plain strings. The returned intent still holds the caller's
				// old province and city extras, but each level's onActivityResult overwrites them
				// with the new picks on the way up.
				String district = (String) object;
				intent.putExtra(KEY_DISTRICT, district);
				setResult(RESULT_OK, intent);
				finish();
				break;
			default:
				break;
		}
	}

	/**
	 * 通过不同的TYPE初始化不同的界面
	 */
	private void initData() {
		Intent intent = getIntent();
		// Defaulting to province lets the first caller omit KEY_TYPE.
		mType = intent.getIntExtra(KEY_TYPE, TYPE_PROVINCE);
		Serializable serializable = intent.getSerializableExtra("data");
		switch (mType) {
			case TYPE_PROVINCE:
				// -1 is used when the caller passed no previous province id.
				mId = intent.getIntExtra(KEY_PROVINCE_ID, -1);
				mName = intent.getStringExtra(KEY_PROVINCE);
				ChooseProvinceAdapter provinceAdapter = new ChooseProvinceAdapter(this);
				provinceAdapter.setSelectedId(mId);
				provinceAdapter.refreshData((List<Province>) serializable);
				mAdapter = provinceAdapter;
				break;
			case TYPE_CITY:
				mId = intent.getIntExtra(KEY_CITY_ID, -1);
				mName = intent.getStringExtra(KEY_CITY);
				ChooseCityAdapter cityAdapter = new ChooseCityAdapter(this);
				cityAdapter.setSelectedId(mId);
				cityAdapter.refreshData((List<City>) serializable);
				mAdapter = cityAdapter;
				break;
			case TYPE_DISTRICT:
				// Districts carry no id, so the previous selection is matched by name.
				mName = intent.getStringExtra(KEY_DISTRICT);
				ChooseDistrictAdapter districtAdapter = new ChooseDistrictAdapter(this);
				districtAdapter.setSelected(mName);
				districtAdapter.refreshData((List<String>) serializable);
				mAdapter = districtAdapter;
				break;
			default:
				break;
		}
		// For an unknown type mAdapter is still null here.
		mListView.setAdapter(mAdapter);
	}
}
