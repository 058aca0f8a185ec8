/*
 * Shows the customer's contact details and lets the user edit and resubmit them. onCreate binds
 * the views, asks CustomerControl for customer info through a callback object, and wires the back,
 * right-title and add-phone listeners. initNetData fills the fields from mCustomerInfo and builds
 * mList, one AddPhone row per stored phone, and creates mCustomerControl and mAdapter. The edit
 * and confirm methods need those two objects, so initNetData must run first. setEdtEnable and
 * setEdtUnable switch edit mode through isEdit. updateUserData sends the edited values, checkData
 * validates them, and pressing back while editing opens a confirm dialog.
 */
package com.nortevex.customer.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.nortevex.customer.R;
import com.nortevex.customer.bean.AddPhone;
import com.nortevex.customer.bean.CustomerInfo;
import com.nortevex.customer.ui.view.NoScrollListview;

import adapter.PhoneListAdapter;
import control.CustomerControl;
import util.DataCache;
import util.DialogUtils;
import util.StringUtils;
import util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommunicationInfoActivity extends BaseTitleActivity {
	
	@Bind(R.id.my_info_contact_username)
	EditText mContact;
	@Bind(R.id.my_info_contact_phonenumber)
	EditText mPhonenumber;
	@Bind(R.id.my_info_contact_servicenumber)
	EditText mServiceNumber;
	@Bind(R.id.my_info_contact_zipcode)
	EditText mZipcode;
	@Bind(R.id.my_info_address_et)
	EditText mAddress;
	@Bind(R.id.tv_warehouse_add_phone)
	TextView mAddPhone;
	@Bind(R.id.lv_my_info_add_phone_list)
	NoScrollListview mAddPhoneList;
	PhoneListAdapter mAdapter;
	@Bind(R.id.warehouse_et_address)
	EditText mAdd;
	@Bind(R.id.ll_my_info_contact)
	LinearLayout mShowAddInfo;
	private CustomerControl mCustomerControl;
	CustomerInfo mCustomerInfo;
	boolean isEdit = false;
	List<AddPhone> mList;
	/**
	 * PIC and Text are the two modes initRight accepts. PIC shows the edit drawable with no text,
	 * and Text shows the confirm label with no drawable.
	 */
	private int PIC = 1;
	private int Text = 2;
	
	protected void initView() {
		// The layout must be inflated before ButterKnife.bind, since binding looks views up in it.
		// Binding comes before requestData, so the fields already exist when the response is
		// handled.
		this.setContentView(R.layout.activity_my_info_communication);
		ButterKnife.bind(this);
		requestData();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initEvent();
	}

	@Override
	protected void customizeTitle(TitleBar titleBar) {
		setTitleText(getResources().getString(R.string.communication_title));
	}

	/**
	 * Requires mCustomerInfo with a non-null customer and tels array; a null tels would throw in
	 * the loop. Creating mCustomerControl and mAdapter here is what makes updateUserData and the
	 * edit toggles usable.
	 */
	protected void initNetData() {
		mTvRightText.setVisibility(View.VISIBLE);
		initRight(PIC);
		mContact.setText(mCustomerInfo.customer.contact);
		mPhonenumber.setText(mCustomerInfo.customer.mobile);
		mServiceNumber.setText(mCustomerInfo.customer.stel);
		mZipcode.setText(mCustomerInfo.customer.post_code);
		mAddress.setText(mCustomerInfo.customer.post_addr);
		mCustomerControl = new CustomerControl();
		mAdapter = new PhoneListAdapter(this);
		mAddPhoneList.setAdapter(mAdapter);
		mList = new ArrayList<AddPhone>();
		// Keeps the tels order. A two-element tels array gives two AddPhone rows, in the same
		// order, in the list.
		for(int i = 0; i < mCustomerInfo.customer.tels.length; i ++) {
			AddPhone phone = new AddPhone();
			phone.phone = mCustomerInfo.customer.tels[i];
			mList.add(phone);
		}
		mAdapter.setData(mList);
	}

	private void requestData() {
		new CustomerControl().requestCustomerInfo(new CreditRuleClickableSpan(this, this));
	}

	protected void initEvent() {
		mBack.setOnClickListener(new BackClickListener3(this));
		mTvRightText.setOnClickListener(new CargoProtocolClickableSpan(this));
		mAddPhone.setOnClickListener(new AddPhoneClickListener(this));
	}
	
	/**
	 * Sends trimmed field text. tels is sent as a JSON array string built by getPostPhone rather
	 * than a Java list. The result goes to ConfigDataCallback.
	 */
	final void updateUserData() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("contact", mContact.getText().toString().trim());
		params.put("mobile", mPhonenumber.getText().toString().trim());
		params.put("stel", mServiceNumber.getText().toString().trim());
		params.put("tels", getPostPhone());
		params.put("post_code", mZipcode.getText().toString().trim());
		params.put("post_addr", mAddress.getText().toString().trim());
		mCustomerControl.updateCustomer(params, new ConfigDataCallback(this, this));
	}
	
	/**
	 * Enables editing. It unlocks the text fields and places the caret at the end of the contact
	 * text; for "Ann", the selection is 3. It redraws the phone list in editable mode, shows the
	 * add-phone section, switches the right title item to the confirm label and asks for the soft
	 * keyboard.
	 */
	final void setEdtEnable() {
		isEdit = true;
		mContact.setEnabled(true);
		mContact.requestFocus();
		mContact.setSelection(mContact.getText().toString().length());
		mPhonenumber.setEnabled(true);
		mServiceNumber.setEnabled(true);
		mZipcode.setEnabled(true);
		mAdapter.setEditable(true);
		mAdapter.setData(mList);
		mAddress.setEnabled(true);
		mShowAddInfo.setVisibility(View.VISIBLE);
		initRight(Text);
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.showSoftInput(mContact, InputMethodManager.SHOW_IMPLICIT);
	}
	
	/**
	 * Leaves edit mode and writes the untrimmed field text back into mCustomerInfo. It then stores
	 * that object in DataCache under "customer", so the cached copy matches what the screen shows.
	 */
	final void setEdtUnable() {
		isEdit = false;
		mContact.setEnabled(false);
		mPhonenumber.setEnabled(false);
		mServiceNumber.setEnabled(false);
		mZipcode.setEnabled(false);
		mAddress.setEnabled(false);
		mAdapter.setEditable(false);
		mAdapter.setData(mList);
		mShowAddInfo.setVisibility(View.GONE);
		initRight(PIC);
		mCustomerInfo.customer.contact = mContact.getText().toString();
		mCustomerInfo.customer.mobile = mPhonenumber.getText().toString();
		mCustomerInfo.customer.stel = mServiceNumber.getText().toString();
		mCustomerInfo.customer.post_code = mZipcode.getText().toString();
		// With no extra phones, tels holds only the mobile number in slot 0.
		if(getSavePhone().length == 0) {
			mCustomerInfo.customer.tels = new String[] { mPhonenumber.getText().toString() };
		} else {
			mCustomerInfo.customer.tels = getSavePhone();
		}
		mCustomerInfo.customer.post_addr = mAddress.getText().toString();
		DataCache.put("customer", mCustomerInfo);
	}
	
	/**
	 * Both branches load the same drawable, but only PIC attaches it. Any value other than PIC or
	 * Text leaves the title item unchanged.
	 */
	private void initRight(int img) {
		if(PIC == img) {
			Drawable drawableRight = getResources().getDrawable(R.drawable.btn_edit_pic);
			// setCompoundDrawables draws using the drawable's own bounds. Without setBounds, the
			// icon would have zero size.
			drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(),
					drawableRight.getMinimumHeight());
			mTvRightText.setCompoundDrawables(null, null, drawableRight, null);
			mTvRightText.setText("");
		}
		if(Text == img) {
			Drawable drawableRight = getResources().getDrawable(R.drawable.btn_edit_pic);
			drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(),
					drawableRight.getMinimumHeight());
			mTvRightText.setCompoundDrawables(null, null, null, null);
			mTvRightText.setText(R.string.confirm);
		}
	}
	
	/**
	 * Collects each row's phone in list order and serializes the list with fastjson. An empty list
	 * yields "[]".
	 */
	private String  getPostPhone() {
		List<String> address=new ArrayList<String>();
		for (int i = 0; i < mList.size(); i++){
			address.add(mList.get(i).phone);
		}
		return JSON.toJSONString(address);
	}
	
	/**
	 * An empty mList yields a zero-length array, which is the case setEdtUnable checks before it
	 * falls back to the mobile number.
	 */
	private String[] getSavePhone() {
		String[] tels = new String[mList.size()];
		for(int i = 0; i < mList.size(); i ++) {
			tels[i] = mList.get(i).phone;
		}
		return tels;
	}
	
	/**
	 * Stops at the first failing check, shows its toast and returns false. Checks run in this
	 * order: contact empty, mobile empty, mobile format, zip format, then the format of each
	 * listed phone and duplicates among them. It returns true only when all checks pass.
	 */
	final boolean checkData() {
		boolean empty = false;
		if (StringUtils.isEmpty(mContact.getText().toString())) {
			ViewUtils.showToast(R.string.use_contacts_hint);
		} else if (StringUtils.isEmpty(mPhonenumber.getText().toString())) {
			ViewUtils.showToast(R.string.use_contacts_phone_hint);
		} else if (!StringUtils.isPhoneNumber(mPhonenumber.getText().toString().trim())) {
			ViewUtils.showToast(R.string.phone_number_error);
		} else if (!StringUtils.isZipCode(mZipcode.getText().toString().trim())) {
			ViewUtils.showToast(R.string.zip_code_error);
		} else {
			for(int i = 0; i < mList.size(); i ++) {
				if(!StringUtils.isPhoneNumber(mList.get(i).phone.trim())) {
					ViewUtils.showToast(R.string.phone_number_error2);
					return empty;
				}
				// j starts at i + 1, so each pair is compared once and no row is compared with
				// itself. With rows "a ", "b" and "a", the first and third rows match after
				// trimming, and the phone_number_exit toast is shown.
				for(int j = i + 1; j < mList.size(); j ++) {
					if(mList.get(i).phone.trim().equals(mList.get(j).phone.trim())) {
						ViewUtils.showToast(R.string.phone_number_exit);
						return empty;
					}
				}
			}
			empty = true;
		}
		return empty;
	}
	
	@Override
	public void onBackPressed() {
		// While isEdit is true, back opens the confirm dialog instead of closing the screen.
		if(isEdit) {
			showDailog();
		} else {
			super.onBackPressed();
		}
	}
	
	final void showDailog() {
	    DialogUtils.showDialog(getResources().getString(R.string.dialog_tip), this, new ExitDialogCallback(this));
	}
}
