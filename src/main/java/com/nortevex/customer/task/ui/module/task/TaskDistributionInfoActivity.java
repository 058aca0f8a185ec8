/*
 * Edits the distribution points of a line task in one of two modes picked with a radio group. In
 * the fixed mode the user fills a list of points, each with an address, contact name and contact
 * number. In the not-fixed mode the user gives a minimum and maximum count, a description and a
 * destination. The current values come in as a Parameter under the "data" extra. On confirm, the
 * checked mode is validated and a new Parameter is returned with RESULT_OK. The point list mPoints
 * is the model, and the row views in mListLayout are redrawn from it after every change. Province,
 * city and district data for the destination picker loads in the background, and the picker cannot
 * open until it arrives.
 */
package com.nortevex.customer.task.ui.module.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.baseutils.views.InfoDialog;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.data.bean.warehouse.Area;
import com.nortevex.customer.mine.data.bean.warehouse.City;
import com.nortevex.customer.mine.data.bean.warehouse.Province;
import com.nortevex.customer.task.control.LineTaskControl;
import com.nortevex.customer.task.data.bean.create.ConfigInfo;
import com.nortevex.customer.task.data.bean.create.ConfigNumberCommmonBean;
import com.nortevex.customer.task.data.bean.create.DistributionPoint;
import com.nortevex.customer.task.util.TaskUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskDistributionInfoActivity extends BaseTitleActivity {

    /**
     * Upper bound on the rows in fixed mode; confirmNotFixed holds max to the same value, 200, as
     * a literal.
     */
    private static final int POINT_MAX = 200;

    /**
     * Request code for the restricted-region screen; its result is an int array of the chosen
     * rules.
     */
    private static final int RC_RESTRICTED_REGION = 1;

    /**
     * Request code for choosing one point's address; the reply carries the row index back under
     * EXT_DATA_ID.
     */
    private static final int RC_RESTRICTED_SELECT = 2;

    @Bind(R.id.scroll_view)
    ScrollView mScrollView;

    @Bind(R.id.rg_fixed)
    RadioGroup mFixedRg;

    @Bind(R.id.layout_fixed)
    ViewGroup mFixedLayout;

    @Bind(R.id.layout_not_fixed)
    ViewGroup mNotFixedLayout;

    @Bind(R.id.layout_list)
    ViewGroup mListLayout;

    @Bind(R.id.layout_fixed_restricted)
    ViewGroup mFixedRestrictedLayout;

    @Bind(R.id.tv_fixed_restricted_region)
    TextView mFixedRestrictedRegionTv;

    @Bind(R.id.edit_remark)
    EditText mRemarkEdit;

    @Bind(R.id.layout_add)
    ViewGroup mAddLayout;

    @Bind(R.id.edit_min)
    EditText mMinEdit;

    @Bind(R.id.edit_max)
    EditText mMaxEdit;

    @Bind(R.id.layout_not_fixed_restricted)
    ViewGroup mNotFixedRestrictedLayout;

    @Bind(R.id.tv_not_fixed_restricted_region)
    TextView mNotFixedRestrictedRegionTv;

    @Bind(R.id.tv_distribution_destination)
    TextView mDestinationTv;

    @Bind(R.id.edit_description)
    EditText mDescriptionEdit;

    /**
     * The Parameter received at start; it is only read after initData, except that its traffic
     * rule is replaced when a new region is picked.
     */
    private Parameter mParameter;

    /**
     * Model of the fixed-mode rows; row i of mListLayout always shows element i once
     * notifyPointsChanged has run.
     */
    private List<DistributionPoint> mPoints;

    /**
     * Every rule offered by the stored config; when it is null or empty, both restricted rows stay
     * hidden.
     */
    private ConfigNumberCommmonBean[] mTrafficControlRule;

    private LineTaskControl mControl;

    /**
     * Picker state: the three lists form parallel levels, so mCityList.get(i) holds the cities of
     * province i and mDistrictList.get(i).get(j) holds the districts of city j. The Default
     * indices record where the picker opens.
     */
    private Area mArea;
    private int mProvinceDefault;
    private int mCityDefault;
    private int mDistrictDefault;
    private String mCity;
    private List<String> mProvinceList;
    private List<List<String>> mCityList;
    private List<List<List<String>>> mDistrictList;

    /**
     * Taken from the task being created; the value 100 switches the destination picker to three
     * levels (province, city, district) instead of two.
     */
    private Integer mDriverType;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled child screen changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RC_RESTRICTED_REGION:
                    // The chosen rules are saved into mParameter, so a later confirm copies them
                    // into the result, and both region labels are redrawn.
                    int[] trafficControlRule = data.getIntArrayExtra("data");
                    mParameter.setTrafficControlRule(trafficControlRule);
                    updateRestrictedRegion(trafficControlRule);
                    break;
                case RC_RESTRICTED_SELECT:
                    int id = data.getIntExtra("EXT_DATA_ID", 0);
                    // The index is the one the row passed when it opened the select screen; if the
                    // extra is absent it falls back to row 0. Missing coordinates become 0.
                    mPoints.get(id).setAddress(data.getStringExtra("location"));
                    mPoints.get(id).setLatitude(data.getDoubleExtra("latitude", 0));
                    mPoints.get(id).setLongitude(data.getDoubleExtra("longitude", 0));
                    notifyPointsChanged();
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_distribution_info);
        // initView must come before initData, because the check() calls in initData fire the radio
        // listener set in initView, and that listener is what shows the matching form.
        initView();
        initData();
        initArea();
    }

    private void initView() {
        setTitle(R.string.distribution_point_info);
        setRightText(R.string.confirm);
        mFixedRg.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }

    private void initData() {
        // The type is read from a static field on the creation screen, so that screen's task bean
        // must already exist.
        mDriverType = CreateTaskStepActivity.mCreateLineTaskBean.type;
        ConfigInfo configInfo = (ConfigInfo) PreferenceUtil.getObject("config");
        if (configInfo != null && configInfo.other_config != null) {
            // The full rule list must be loaded before updateRestrictedLayout below, since that
            // method decides visibility from it.
            mTrafficControlRule = configInfo.other_config.traffic_control_rule;
        }
        // A Parameter is required; without the "data" extra the next line fails.
        mParameter = (Parameter) getIntent().getSerializableExtra("data");
        updateRestrictedLayout(mParameter.getTrafficControlRule());
        mPoints = mParameter.getPoints();
        if (mPoints == null) {
            mPoints = new ArrayList<>(1);
        }
        // There is always at least one row, so an empty or missing list still shows one blank
        // point.
        if (mPoints.size() < 1) {
            mPoints.add(new DistributionPoint());
        }
        notifyPointsChanged();
        // Earlier input is restored only when both counts are positive; otherwise no radio button
        // is checked and confirm asks the user to choose a mode.
        if (mParameter.min > 0 && mParameter.max > 0) {
            if (mParameter.isFixed()) {
                mFixedRg.check(R.id.rb_yes);
                mRemarkEdit.setText(mParameter.getDescription());
            } else {
                mFixedRg.check(R.id.rb_no);
                mMinEdit.setText(mParameter.getMin() == 0 ? "" : String.valueOf(mParameter.getMin()));
                mMaxEdit.setText(mParameter.getMax() == 0 ? "" : String.valueOf(mParameter.getMax()));
                mDescriptionEdit.setText(mParameter.getDescription());
                // For types other than 100 a stored three-part name is cut to its first two parts,
                // so "A B C" is shown as "A B", matching the two-level picker.
                if (mDriverType != 100
                            && mParameter.getEndCityName() != null
                            && !mParameter.getEndCityName().isEmpty()
                            && mParameter.getEndCityName().split(" ").length == 3) {
                    mDestinationTv.setText(mParameter.getEndCityName().substring(0,
                                mParameter.getEndCityName().lastIndexOf(" ")));
                } else {
                    mDestinationTv.setText(mParameter.getEndCityName());
                }
                mMinEdit.setSelection(mMinEdit.getText().length());
            }
        }
    }

    /**
     * Fetches the area tree and flattens it into the picker lists. It also finds the indices the
     * picker should open on.
     */
    private void initArea() {
        mControl = new LineTaskControl();
        mControl.getAllProvinceCityArea(new NetListener<Area>(this) {
            @Override
            protected void onControlResponseOk(ResponseData<Area> result) {
                if (result.getData() != null) {
                    mArea = result.getData();
                    mProvinceList = new ArrayList<String>();
                    mCityList = new ArrayList<List<String>>();
                    mDistrictList = new ArrayList<List<List<String>>>();
                    String district = null;
                    // A stored destination wins: its second word is the city, and its third word
                    // is used as the district only for type 100. Otherwise the "city" and
                    // "location" extras are used.
                    if (mParameter.getEndCityName()  != null && !mParameter.getEndCityName().isEmpty()) {
                        String[] arr = mParameter.getEndCityName().split(" ");
                        mCity = arr[1];
                        district = mDriverType == 100
                                    && arr.length == 3 ? arr[2] : null;
                    } else {
                        mCity = getIntent().getStringExtra("city");
                        district = getIntent().getStringExtra("location");
                    }
                    for (int i = 0; i < mArea.getProvinces().size(); i++) {
                        List<String> cityList = new ArrayList<String>();
                        List<List<String>> areaList = new ArrayList<List<String>>();
                        for (int j = 0; j < mArea.getProvinces().get(i).getCities().size(); j++) {
                            City city = mArea.getProvinces().get(i).getCities().get(j);
                            areaList.add(city.getDistricts());
                            cityList.add(city.getCity());
                            // Matching goes by city name only, and the loop keeps running, so if
                            // two provinces hold a city with the same name, the last one found
                            // sets the defaults.
                            if (city.getCity().equals(mCity)) {
                                mProvinceDefault = i;
                                mCityDefault = j;
                                if (mDriverType == 100
                                        && district != null && !district.isEmpty()) {
                                    // The district index is searched only for type 100, and the
                                    // first match stops the search; with no match,
                                    // mDistrictDefault keeps its earlier value.
                                    for (int m = 0; m < city.getDistricts().size(); m++) {
                                        if (city.getDistricts().get(m).equals(district)) {
                                            mDistrictDefault = m;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // The lists are added in the same pass, so index i stays aligned across
                        // all three levels.
                        mDistrictList.add(areaList);
                        mCityList.add(cityList);
                        mProvinceList.add(mArea.getProvinces().get(i).getName());
                    }
                }
            }
        });
    }

    @Override
    protected void onClickRight(View view) {
        confirm();
    }

    /**
     * The passed array is the current selection. Whether the rows appear at all depends only on
     * the config's rule list.
     */
    private void updateRestrictedLayout(int[] trafficControlRule) {
        if (mTrafficControlRule == null || mTrafficControlRule.length == 0) {
            mFixedRestrictedLayout.setVisibility(View.GONE);
            mNotFixedRestrictedLayout.setVisibility(View.GONE);
        } else {
            updateRestrictedRegion(trafficControlRule);
            mFixedRestrictedLayout.setVisibility(View.VISIBLE);
            mNotFixedRestrictedLayout.setVisibility(View.VISIBLE);
        }
    }

    private void updateRestrictedRegion(int[] trafficControlRule) {
        // The label is built from the full rule list and the selected rules, and the same text
        // goes to both forms so switching mode shows the same value.
        String regionName = TaskUtil.getRestrictedRegionDisplay(mTrafficControlRule, trafficControlRule);
        mFixedRestrictedRegionTv.setText(regionName);
        mNotFixedRestrictedRegionTv.setText(regionName);
    }

    @OnClick({ R.id.layout_fixed_restricted, R.id.layout_not_fixed_restricted })
    protected void onClickRestrictedRegion(View view) {
        Intent intent = new Intent(this, TaskRestrictedRegionActivity.class);
        intent.putExtra("data", mParameter.getTrafficControlRule());
        startActivityForResult(intent, RC_RESTRICTED_REGION);
    }

    @OnClick(R.id.layout_add)
    protected void addPoint(View view) {
        // At 200 rows a toast is shown and no row is added.
        if (mPoints.size() >= POINT_MAX) {
            UIUtil.showToast(R.string.toast_distribution_point_reach_limit);
        } else {
            mPoints.add(new DistributionPoint());
            notifyPointsChanged();
        }
    }

    @OnClick(R.id.layout_distribution_destination)
    protected void onDestinationClick(View view) {
        // The keyboard is hidden first so it does not cover the picker.
        UIUtil.hideSoftInput(this, getCurrentFocus());
        showDestinationDialog();
    }

    private void deletePoint(int index) {
        // An index past the end is ignored.
        if (mPoints != null && mPoints.size() > index) {
            final DistributionPoint point = mPoints.get(index);
            // A row with no address, name or number is removed at once; if any of the three is
            // filled, the user must confirm in a dialog first.
            if (TextUtils.isEmpty(point.getAddress())
                    && TextUtils.isEmpty(point.getContactName())
                    && TextUtils.isEmpty(point.getContactMobile())) {
                mPoints.remove(point);
                notifyPointsChanged();
            } else {
                new DialogStyleBuilder(TaskDistributionInfoActivity.this)
                        .title(R.string.inform)
                        .content(R.string.msg_delete_distribution_point)
                        .callback(new InfoDialog.DialogCallback() {
                            @Override
                            public void confirmCallback(InfoDialog infoDialog) {
                                // The point object is removed rather than its index, so the right
                                // row goes even if the list changed while the dialog was open.
                                mPoints.remove(point);
                                notifyPointsChanged();
                            }

                            @Override
                            public void cancelCallback(InfoDialog infoDialog) {
                                infoDialog.dismiss();
                            }
                        })
                        .switchButton()
                        .buildAndShow();
            }
        }
    }

    /**
     * Reuses existing row views by position, inflates any that are missing, then trims extras. For
     * example, 3 points and 5 rows leaves rows 0 to 2 refreshed and removes 2 views starting at
     * index 3.
     */
    private void notifyPointsChanged() {
        int pointsSize = mPoints.size();
        for (int i = 0; i < pointsSize; i++) {
            refreshItemView(mPoints.get(i), i, pointsSize);
        }
        int childCount = mListLayout.getChildCount();
        if (childCount - pointsSize > 0) {
            mListLayout.removeViews(pointsSize, childCount - pointsSize);
        }
    }

    /**
     * A row's holder is kept in its tag, so a reused view keeps its listeners and only gets new
     * data.
     */
    private void refreshItemView(DistributionPoint point, int index, int pointsSize) {
        View view = mListLayout.getChildAt(index);
        ViewHolder holder;
        if (view == null) {
            view = getLayoutInflater().inflate(R.layout.item_distribution_point, mListLayout, false);
            holder = new ViewHolder(this, view);
            view.setTag(holder);
            mListLayout.addView(view);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.refresh(point, index, pointsSize);
    }

    /**
     * Holds one row's views and binds them to one DistributionPoint. The point and index change on
     * each refresh, so every listener reads them at the time of the event.
     */
    protected final class ViewHolder {
        @Bind(R.id.tv_title)
        TextView titleTv;

        @Bind(R.id.tv_delete)
        TextView deleteTv;

        @Bind(R.id.layout_address)
        LinearLayout addressLayout;

        @Bind(R.id.tv_address)
        TextView addressTv;

        @Bind(R.id.edit_contact)
        EditText contactEdit;

        @Bind(R.id.edit_contact_info)
        EditText contactInfoEdit;

        private DistributionPoint mPoint;

        private int mIndex;

        private TaskDistributionInfoActivity mActivity;

        /**
         * Focus is cleared before deleting so a focused field in a row that is about to be removed
         * or reused does not keep the keyboard open.
         */
        private View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View focus = mActivity.getCurrentFocus();
                if (focus != null) {
                    UIUtil.hideSoftInput(mActivity, focus);
                    focus.clearFocus();
                }
                mActivity.deletePoint(mIndex);
            }
        };

        private View.OnClickListener mOnAddressClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, DistributionSelectActivity.class);
                // The "city" extra this screen was started with is passed on, together with the
                // point and its row index.
                intent.putExtra("city", getIntent().getStringExtra("city"));
                intent.putExtra("data", mPoint);
                intent.putExtra("EXT_DATA_ID", mIndex);
                mActivity.startActivityForResult(intent, RC_RESTRICTED_SELECT);
            }
        };

        /**
         * The watchers write the trimmed text straight into the current point, so the model is up
         * to date without reading the fields on confirm.
         */
        private Watcher mNameWatcher = new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mPoint != null) {
                    mPoint.setContactName(s.toString().trim());
                }
            }
           };

        private Watcher mInfoWatcher = new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mPoint != null) {
                    mPoint.setContactMobile(s.toString().trim());
                }
            }
           };

        /**
         * The binder must run before the listeners are attached, since it fills deleteTv and the
         * other fields.
         */
        ViewHolder(TaskDistributionInfoActivity activity, View view) {
            ButterKnife.bind(this, view);
            mActivity = activity;
            deleteTv.setOnClickListener(mOnClickListener);
            addressLayout.setOnClickListener(mOnAddressClick);
            contactEdit.addTextChangedListener(mNameWatcher);
            contactInfoEdit.addTextChangedListener(mInfoWatcher);
        }

        /**
         * mPoint is set before the fields are filled, because setEditText fires the watchers and
         * they write into mPoint; a null name or number comes back as an empty string.
         */
        void refresh(DistributionPoint point, int index, int count) {
            mPoint = point;
            mIndex = index;
            titleTv.setText(mActivity.getString(R.string.format_distribution_point, index + 1));
            // With a single row the delete button is hidden but still takes its space, so there is
            // always at least one point.
            deleteTv.setVisibility(count <= 1 ? View.INVISIBLE : View.VISIBLE);
            addressTv.setText(point.getAddress());
            setEditText(contactEdit, point.getContactName());
            setEditText(contactInfoEdit, point.getContactMobile());
        }

        private void setEditText(EditText et, String text) {
            et.setText(text);
            et.setSelection(et.getText().length());
        }
    }

    /**
     * Fixed mode shows the point list with its add button and hides the min/max form.
     */
    private void showFixedLayout() {
        mNotFixedLayout.setVisibility(View.GONE);
        mAddLayout.setVisibility(View.VISIBLE);
        mFixedLayout.setVisibility(View.VISIBLE);
    }

    private void showNotFixedLayout() {
        mAddLayout.setVisibility(View.GONE);
        mFixedLayout.setVisibility(View.GONE);
        mNotFixedLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only two ids are handled; any other id leaves the layouts as they are.
     */
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_yes:
                    showFixedLayout();
                    break;
                case R.id.rb_no:
                    showNotFixedLayout();
                    break;
            }
        }
    };

    /**
     * If no mode is checked, nothing is validated and a toast asks the user to choose one.
     */
    private void confirm() {
        switch (mFixedRg.getCheckedRadioButtonId()) {
            case R.id.rb_yes:
                confirmFixed();
                break;
            case R.id.rb_no:
                confirmNotFixed();
                break;
            default:
                UIUtil.showToast(R.string.toast_select_distribution_point);
                break;
        }
    }

    /**
     * Points are checked in order, and the first invalid one stops confirmation with a message
     * naming its 1-based number.
     */
    private void confirmFixed() {
        DistributionPoint point;
        for (int i = 0; i < mPoints.size(); i++) {
            point = mPoints.get(i);
            if (!checkPoint(i + 1, point)) {
                return;
            }
        }
        String remark = mRemarkEdit.getText().toString().trim();
        Parameter param = new Parameter();
        // In fixed mode the minimum and maximum both equal the number of points, for example 3
        // points give min 3 and max 3. The live list itself is stored, and no end city is set.
        param.setMin(mPoints.size());
        param.setMax(mPoints.size());
        param.setPoints(mPoints);
        param.setIsFixed(1);
        param.setDescription(remark);
        param.setTrafficControlRule(mParameter.getTrafficControlRule());
        setResult(param);
    }

    /**
     * The checks go in a fixed order, address, name, number, then a number length of at least 5,
     * and only the first failure is reported.
     */
    private boolean checkPoint(int index, DistributionPoint point) {
        boolean result = false;
        if (TextUtils.isEmpty(point.getAddress())) {
            UIUtil.showToast(getString(R.string.toast_distribution_point_address_empty, index));
        } else if (TextUtils.isEmpty(point.getContactName())) {
            UIUtil.showToast(getString(R.string.toast_distribution_point_name_empty, index));
        } else if (TextUtils.isEmpty(point.getContactMobile())) {
            UIUtil.showToast(getString(R.string.toast_distribution_point_contact_empty, index));
        } else if (point.getContactMobile().length() < 5) {
            UIUtil.showToast(getString(R.string.toast_distribution_point_contact_info_short, index));
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Checks the fields in order and stops at the first problem: a blank or non-positive min, a
     * blank max, max below min, max above 200, a blank description, then the destination.
     */
    private void confirmNotFixed() {
        String minStr = mMinEdit.getText().toString().trim();
        if (TextUtils.isEmpty(minStr)) {
            UIUtil.showToast(R.string.toast_distribution_point_min_empty);
            return;
        } else {
            int min = Integer.parseInt(minStr);
            if (min <= 0) {
                UIUtil.showToast(R.string.toast_distribution_point_min_le0);
                return;
            }
            String maxStr = mMaxEdit.getText().toString().trim();
            if (TextUtils.isEmpty(maxStr)) {
                UIUtil.showToast(R.string.toast_distribution_point_max_empty);
                return;
            } else {
                int max = Integer.parseInt(maxStr);
                if (max < min) {
                    UIUtil.showToast(R.string.toast_distribution_point_max_lt_min);
                    return;
                } else if (max > 200) {
                    UIUtil.showToast(R.string.toast_distribution_point_reach_limit_not_fixed);
                    return;
                }
                String description = mDescriptionEdit.getText().toString().trim();
                if (TextUtils.isEmpty(description)) {
                    UIUtil.showToast(R.string.toast_distribution_area_description_empty);
                    return;
                }
                String endCityName = mDestinationTv.getText().toString();
                if (endCityName.isEmpty()) {
                   UIUtil.showToast(R.string.choose_distribution_point_aim);
                   return;
                } else if (mDriverType == 100
                          && endCityName.split(" ").length != 3) {
                      UIUtil.showToast(R.string.choose_distribution_point_whole_aim);
                      return;
                }
                Parameter param = new Parameter();
                param.setMin(min);
                param.setMax(max);
                // The not-fixed result carries no point list; only the counts, description,
                // destination and rules are returned.
                param.setIsFixed(0);
                param.setDescription(description);
                param.setEndCityName(endCityName);
                param.setTrafficControlRule(mParameter.getTrafficControlRule());
                setResult(param);
            }
        }
    }

    /**
     * Returns the new Parameter under the same "data" extra the screen was started with, then
     * closes the screen.
     */
    private void setResult(Parameter param) {
        Intent data = new Intent();
        data.putExtra("data", param);
        setResult(RESULT_OK, data);
        finish();
    }

    private void showDestinationDialog() {
        // The picker stays closed until the area data has arrived, so taps before the fetch
        // finishes do nothing.
        if (mProvinceList == null) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The indices are saved so the picker reopens on the last choice.
                        mProvinceDefault = options1;
                        mCityDefault = options2;
                        mDistrictDefault = options3;
                        // Parts are joined with single spaces, for example province, city and
                        // district as "P C D" for type 100 and "P C" otherwise. The split(" ")
                        // checks elsewhere count these parts.
                        String str = mDriverType == 100
                                    ? mProvinceList.get(options1) + " "
                                    + mCityList.get(options1).get(options2)
                                    + " " + mDistrictList.get(options1).get(options2).get(options3)
                                    : mProvinceList.get(options1) + " "
                                    + mCityList.get(options1).get(options2);
                        mDestinationTv.setText(str);
                    }
                })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)//设置滚轮文字大小
                .build();
        // The picker depth must match the string built above, so both follow the same type check.
        if (mDriverType == 100) {
            pvOptions.setPicker(mProvinceList, mCityList, mDistrictList); //三级选择器
            pvOptions.setSelectOptions(mProvinceDefault, mCityDefault, mDistrictDefault);
        } else {
            pvOptions.setPicker(mProvinceList, mCityList); //二级选择器
            pvOptions.setSelectOptions(mProvinceDefault, mCityDefault);
        }
        pvOptions.show();
    }

    /**
     * Lets the row watchers override only afterTextChanged; the other two callbacks do nothing.
     */
    public static abstract class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public abstract void afterTextChanged(Editable s);

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * The values moved between this screen and its caller through the "data" extra; it is
     * Serializable so it can ride in an Intent.
     */
    public static final class Parameter implements Serializable {

        private static final long serialVersionUID = 1889378397104003599L;

        private int min;

        private int max;

        /**
         * 1 marks fixed mode and 0 not-fixed, as set by the two confirm methods.
         */
        private int isFixed;

        private String description;

        private List<DistributionPoint> points;

        /**
         * Space-separated province and city names, with a district added for type 100.
         */
        private String endCityName;

        private int[] trafficControlRule;

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public int getIsFixed() {
            return isFixed;
        }

        public void setIsFixed(int isFixed) {
            this.isFixed = isFixed;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<DistributionPoint> getPoints() {
            return points;
        }

        /**
         * @return the endCityName
         */
        public String getEndCityName() {
            return endCityName;
        }

        /**
         * @param endCityName
         *      the endCityName to set
         */
        public void setEndCityName(String endCityName) {
            this.endCityName = endCityName;
        }

        public void setPoints(List<DistributionPoint> points) {
            this.points = points;
        }

        /**
         * Only the value 1 counts as fixed.
         */
        public boolean isFixed() {
            return isFixed == 1;
        }

        public int[] getTrafficControlRule() {
            return trafficControlRule;
        }

        public void setTrafficControlRule(int[] trafficControlRule) {
            this.trafficControlRule = trafficControlRule;
        }
    }
}
