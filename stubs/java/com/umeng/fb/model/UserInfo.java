// Stand-in for the Umeng feedback SDK (com.umeng.fb): who gives the feedback, as contact and remark fields.
package com.umeng.fb.model;

import java.util.HashMap;
import java.util.Map;

public class UserInfo {

    private Map<String, String> mContact = new HashMap<>();
    private Map<String, String> mRemark = new HashMap<>();

    public Map<String, String> getContact() {
        return mContact;
    }

    public void setContact(Map<String, String> contact) {
        mContact = contact != null ? contact : new HashMap<String, String>();
    }

    public Map<String, String> getRemark() {
        return mRemark;
    }

    public void setRemark(Map<String, String> remark) {
        mRemark = remark != null ? remark : new HashMap<String, String>();
    }
}
