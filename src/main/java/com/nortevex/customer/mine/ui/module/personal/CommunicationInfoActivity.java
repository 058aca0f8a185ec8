/*
 * Shows and edits the customer's contact details: contact, mobile, mServiceNumber, zip code,
 * address and up to five extra phone numbers listed through CommunicationAddPhoneAdapter.
 * requestData fetches the customer record, and updateView then fills the fields and creates mList,
 * mAdapter and mCustomerControl, which addPhone, editing and saving rely on. A tap on the right
 * title control enters edit mode; a later tap validates with checkData and uploads with
 * updateUserData. A successful upload copies the fields into mCustomerInfo, stores it in
 * preferences and closes the screen, and leaving while editing asks for confirmation first.
 */
package com.nortevex.customer.mine.ui.module.personal;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.baseutils.push.PushUtil;
import com.calterel.android.baseutils.views.InfoDialog;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.data.bean.CustomerInfo;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.ui.view.NoScrollListview;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.control.CustomerControl;
import com.nortevex.customer.mine.data.bean.personal.AddPhone;
import com.nortevex.customer.mine.ui.adapter.CommunicationAddPhoneAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 通信信息
 *
 */
public class CommunicationInfoActivity extends BaseTitleActivity {

    @Bind(R.id.et_contact)
    EditText mContact;

    @Bind(R.id.et_phonenumber)
    EditText mPhonenumber;

    @Bind(R.id.service_number)
    EditText mServiceNumber;

    @Bind(R.id.et_zipcode)
    EditText mZipcode;

    /**
     * The record returned by requestData; updateView reads it, and setEdtUnable writes the edited
     * values back into its customer object.
     */
    CustomerInfo mCustomerInfo;

    @Bind(R.id.et_address)
    EditText mAddress;


    @Bind(R.id.add_phone)
    TextView mAddPhone;

    @Bind(R.id.add_phone_list)
    NoScrollListview mAddPhoneList;

    @Bind(R.id.et_add_phone)
    EditText mAdd;

    @Bind(R.id.show_add_info)
    LinearLayout mShowAddInfo;

    private CustomerControl mCustomerControl;
    private CommunicationAddPhoneAdapter mAdapter;
    /**
     * True from entering edit mode until a successful save; onBackPressed uses it to ask before
     * discarding changes.
     */
    private boolean isEdit = false;
    /**
     * Extra phone numbers shown by mAdapter, built in updateView from the record's tels and read
     * by checkData, getSavePhone and getPostPhone.
     */
    private List<AddPhone> mList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communicationinfo);
        setTitle(R.string.communicationinfo);

        requestData();
    }

    @Override
    public void onBackPressed() {

        if(isEdit){
            showDailog();
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Taps on the edit image enter edit mode; taps on any other right view, such as the save text
     * set by setEdtEnable, validate the input and upload only if checkData passes.
     */
    @Override
    protected void onClickRight(View v) {
        if(v == mRightIv){
            setEdtEnable();
        }else{
            if(checkData()){
                updateUserData();
            }
        }
    }

    @OnClick(R.id.add_phone)
    protected void addPhone() {
        // At most five extra numbers are allowed: with five already listed, a toast is shown and
        // nothing is added; otherwise a blank AddPhone is appended and the adapter is refreshed.
        if (mList.size() >= 5) {
            UIUtil.showToast(R.string.check_phone_count);
        }else {
            AddPhone addPhone = new AddPhone();
            mList.add(addPhone);
            mAdapter.refreshData(mList);
        }
    }

    private void updateView(){
        CustomerInfo customerInfo = (CustomerInfo) PreferenceUtil.getObject("customer");
        // Only a cached account type of 1 shows the edit image that leads into edit mode.
        if(customerInfo.customer.getAccountType() == 1){
            setRightImage(R.drawable.icon_edit);
        }

        mContact.setText(mCustomerInfo.customer.contact);
        mPhonenumber.setText(mCustomerInfo.customer.mobile);
        mServiceNumber.setText(mCustomerInfo.customer.stel);
        mZipcode.setText(mCustomerInfo.customer.post_code);
        mAddress.setText(mCustomerInfo.customer.post_addr);

        mCustomerControl = new CustomerControl();
        mAdapter = new CommunicationAddPhoneAdapter(this);
        mAddPhoneList.setAdapter(mAdapter);
        mList = new ArrayList<>();
        // Each stored number in tels becomes one AddPhone row; an empty array yields an empty
        // list.
        for (int i = 0; i < mCustomerInfo.customer.tels.length; i++) {
            AddPhone addPhone = new AddPhone();
            addPhone.phone = mCustomerInfo.customer.tels[i];
            mList.add(addPhone);
        }
        mAdapter.refreshData(mList);
    }

    private void setEdtEnable(){
        setRightText(R.string.ok_save);
        isEdit = true;
        mContact.setEnabled(true);
        mContact.requestFocus();
        // Puts the caret after the existing text, so typing extends the contact name.
        mContact.setSelection(mContact.getText().toString().length());
        mPhonenumber.setEnabled(true);
        mServiceNumber.setEnabled(true);
        mZipcode.setEnabled(true);
        // Sets the adapter's edit flag and refreshes the list so its rows redraw in the new mode.
        mAdapter.setEdit(true);
        mAdapter.refreshData(mList);
        mAddress.setEnabled(true);
        mShowAddInfo.setVisibility(View.VISIBLE);
        InputMethodManager imm =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(mContact, InputMethodManager.SHOW_IMPLICIT);
    }

    private void setEdtUnable() {
        setRightImage(R.drawable.icon_edit);
        isEdit = false;
        mContact.setEnabled(false);
        mPhonenumber.setEnabled(false);
        mServiceNumber.setEnabled(false);
        mZipcode.setEnabled(false);
        mAddress.setEnabled(false);
        mAdapter.setEdit(false);
        mAdapter.refreshData(mList);
        mShowAddInfo.setVisibility(View.GONE);

        // The field texts are copied untrimmed into the cached record, whereas updateUserData sent
        // trimmed values.
        mCustomerInfo.customer.contact = mContact.getText().toString();

        mCustomerInfo.customer.mobile = mPhonenumber.getText().toString();

        mCustomerInfo.customer.stel = mServiceNumber.getText().toString();

        mCustomerInfo.customer.post_code = mZipcode.getText().toString();


        // With no extra numbers listed, the mobile number goes into tels[0], and a one-slot array
        // is created first when tels is empty; for example, an empty list and a zero-length tels
        // produce a one-element array holding the mobile. Otherwise tels is replaced by the listed
        // numbers.
        String phoneStr[] = getSavePhone();
        if (phoneStr.length == 0) {
            if (mCustomerInfo.customer.tels.length == 0) {
                mCustomerInfo.customer.tels = new String[1];
            }
            mCustomerInfo.customer.tels[0] = mPhonenumber.getText().toString();
        } else {
            mCustomerInfo.customer.tels = phoneStr;
        }

        mCustomerInfo.customer.post_addr = mAddress.getText().toString();

        // Saved under the same "customer" key from which updateView reads the account type.
        PreferenceUtil.putObject("customer",mCustomerInfo);
    }

    /**
     * Serializes the numbers in list order into a JSON array string for the tels request
     * parameter; two rows holding 123 and 456 give ["123","456"].
     */
    private String getPostPhone(){
        List<String> phoneList = new ArrayList();
        for (int i = 0; i < mList.size(); i++) {
            phoneList.add(mList.get(i).phone);
        }
        String json = JSON.toJSONString(phoneList);
        return json;
    }

    /**
     * Copies the numbers in list order into an array of the same length; an empty list gives an
     * empty array.
     */
    private String[] getSavePhone(){
        String[] mStrings = new String[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            mStrings[i] = mList.get(i).phone;
        }
        return mStrings;
    }

    /**
     * Checks run in order and stop at the first failure, which shows its toast and returns false:
     * contact not empty, mobile not empty and a valid phone number, zip code valid, then each
     * extra number valid and distinct. Mobile and zip code are trimmed first; mServiceNumber and
     * the address are not checked.
     */
    private boolean checkData(){
        if(StringUtil.isEmpty(mContact.getText().toString())){
            UIUtil.showToast(R.string.check_contact);
        }else if(StringUtil.isEmpty(mPhonenumber.getText().toString())){
            UIUtil.showToast(R.string.check_phone);
        }else if(!StringUtil.isPhoneNumber(mPhonenumber.getText().toString().trim())){
            UIUtil.showToast(R.string.check_phone_style);
        }else if(!StringUtil.isZipCode(mZipcode.getText().toString().trim())){
            UIUtil.showToast(R.string.check_zip_code);
        }else{
            for (int i = 0; i < mList.size(); i++) {
                if (!StringUtil.isPhoneNumber(mList.get(i).phone.trim())) {
                    UIUtil.showToast(R.string.check_phone_style_beiyong);
                    return false;
                } else {
                    // Each pair is compared once after trimming, so " 123" and "123" count as
                    // duplicates.
                    for (int j = i + 1; j < mList.size(); j++) {
                        if (mList.get(i).phone.trim().equals(mList.get(j).phone.trim())) {
                            UIUtil.showToast(R.string.check_phone_style_chongfu);
                            return false;
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Confirm dismisses the dialog and closes the screen without saving; cancel only dismisses it,
     * leaving edit mode on.
     */
    private void showDailog(){
        new DialogStyleBuilder(CommunicationInfoActivity.this).
                content(R.string.dialog_exit).
                callback(new InfoDialog.DialogCallback(){
                    @Override
                    public void confirmCallback(InfoDialog dialog) {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void cancelCallback(InfoDialog dialog) {
                        dialog.dismiss();;
                    }
                }).buildAndShow();;
    }

    /**
     * 拉取数据
     */
    private void requestData(){
        CustomerControl mControl = new CustomerControl();
        mControl.getCustomerInfo(new NetListener<CustomerInfo>(this) {
            @Override
            protected void onControlResponseOk(ResponseData<CustomerInfo> responseData) {
                // The record is stored before updateView runs, because updateView reads
                // mCustomerInfo for every field.
                mCustomerInfo = responseData.getData();
                updateView();
            }
        });

    }

    /**
     * Sends trimmed field values with tels as a JSON string, using the mCustomerControl created in
     * updateView.
     */
    private void updateUserData(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("contact", mContact.getText().toString().trim());
        params.put("mobile",mPhonenumber.getText().toString().trim());
        params.put("stel",mServiceNumber.getText().toString().trim());
        params.put("tels",getPostPhone());
        params.put("post_code",mZipcode.getText().toString().trim());
        params.put("post_addr",mAddress.getText().toString().trim());

        mCustomerControl.updateUserInfo(params, new NetListener<BaseBean>(CommunicationInfoActivity.this) {
            @Override
            protected void onControlResponseOk(ResponseData<BaseBean> responseData) {
                UIUtil.showToast(R.string.updateuserinfo);
                // After the server accepts, setEdtUnable copies the fields into mCustomerInfo and
                // saves it to preferences; then a push event is posted and the screen closes.
                setEdtUnable();
                PushUtil.getInstance().postAll(2200);
                finish();
            }
        });
    }
}
