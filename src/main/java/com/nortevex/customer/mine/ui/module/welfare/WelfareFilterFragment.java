/*
 * Holds the welfare list filter: a begin date and end date picked through dialogs, and a driver
 * chosen from suggestions fetched while typing. The driver box's watcher delays lookups and keeps
 * mDid at 0 until a suggestion is tapped. A tap stores the driver's id and display text, and the
 * watcher recognises that text when it is written back, so no new lookup starts. Confirm packs
 * mDid and both date strings into a WelfareListFilterBean and posts it on the default EventBus.
 * Reset empties every field and the list.
 */
package com.nortevex.customer.mine.ui.module.welfare;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.DriverOnduty;
import com.nortevex.customer.base.data.bean.Drivers;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.ui.fragment.BaseFragment;
import com.nortevex.customer.base.utils.TimeDateUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.control.WelfareControl;
import com.nortevex.customer.mine.data.bean.welfare.WelfareListFilterBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc: 福利发放筛选界面
 */
public class WelfareFilterFragment extends BaseFragment {

    private View mFragmentView;
    private TextView mResetTv;
    private TextView mConfigTv;
    private EditText mBeginEt;
    private EditText mEndEt;
    private EditText mDriverEt;
    private TextView mDriverEmptyTv;
    private WelfareControl mControl;
    private Handler mHandler = new Handler();
    private DriverSelectAdapter mAdapter;
    private ListView mDriverLv;
    private List <DriverOnduty> mDriverList;
    private Runnable mGetDriversThread = new Runnable() {
        @Override
        public void run() {
            requestDrivers();
        }
    };
    /**
     * Picked driver id. It is 0 when no driver is picked or the text was edited after a pick, and
     * confirm sends it in either case.
     */
    private int mDid;
    private static final int TIME_BEGIN = 1;
    private static final int TIME_END = 2;
    private static final long TIME_DELAY = 300;
    /**
     * Display text of the last picked driver. The watcher compares the box against it to tell a
     * pick from typing.
     */
    private String mDriverInfo;
    private String mDriverName;

    private View.OnClickListener mOnTimeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // An empty end date counts as today in both dialogs.
            String today = TimeDateUtil.todayFormat();
            String begin = mBeginEt.getText().toString();
            String end = mEndEt.getText().toString();
            if (end.isEmpty()) {
                end = today;
            }
            switch (v.getId()) {
                case R.id.et_welfare_filter_time_begin:
                    // The begin dialog opens on the begin date, or on the end date when none is
                    // set, and cannot go past the end date. For example, with both empty it opens
                    // on today and today is the limit.
                    if (begin.isEmpty()) {
                        begin = end;
                    }
                    showTimePickDialog(begin, null, end, TIME_BEGIN);
                    break;
                case R.id.et_welfare_filter_time_end:
                    // The end dialog is bounded below by the begin date and above by today.
                    showTimePickDialog(end, begin, today, TIME_END);
                    break;
                default:
                    break;
            }
        }
    };

    private TextWatcher mDriverWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Keeps the cursor at the end of the text, also after the watcher rewrites the text
            // with setText.
            mDriverEt.setSelection(s.length());
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Leading or trailing spaces are removed by rewriting the text. setText runs this
            // watcher again with the trimmed value, which then takes one of the branches below, so
            // untrimmed text never starts a lookup. Example: ' Li ' becomes 'Li'.
            if (!s.toString().equals(s.toString().trim())) {
                mDriverEt.setText(s.toString().trim());
                return;
            }
            mHandler.removeCallbacks(mGetDriversThread);
            // When the text matches the picked driver's display text, as it does right after a
            // pick, the suggestions are cleared and mDid is kept.
            boolean equal = mDriverInfo == null ? false : mDriverInfo.equals(s.toString());
            if (equal) {
                mDriverList = new ArrayList<DriverOnduty>();
                mAdapter.refreshData(mDriverList);
            } else if(!s.toString().isEmpty()) {
                // Typing is debounced by 300 ms, and any earlier pending request was cancelled
                // above. The text no longer names the picked driver.
                mHandler.postDelayed(mGetDriversThread, TIME_DELAY);
                mDid = 0;
            } else {
                // Empty text clears the suggestions and drops any picked driver, with no request.
                mDriverList = new ArrayList<DriverOnduty>();
                mAdapter.refreshData(mDriverList);
                mDid = 0;
            }
        }
    };

    private AdapterView.OnItemClickListener mOnDriverPickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Indexes mDriverList directly by position, so it must be the list the adapter was
            // last given.
            mDid = mDriverList.get(position).did;
            mDriverName = mDriverList.get(position).name;
            // This uses the same format as the list rows, trimmed as the watcher trims. setText
            // then runs the watcher, which sees the equal text and clears the list.
            mDriverInfo = getString(R.string.item_driver_info, mDriverName,
                    mDriverList.get(position).mobile, "").trim();
            mDriverEt.setText(mDriverInfo);
        }
    };

    private View.OnClickListener mOnResetClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            refreshView();
        }
    };

    private View.OnClickListener mOnConfigClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Dates are sent as the raw text, empty when none was chosen, and the driver as mDid,
            // 0 when none was picked.
            WelfareListFilterBean filterBean = new WelfareListFilterBean();
            filterBean.setDid(mDid);
            filterBean.setStartTime(mBeginEt.getText().toString());
            filterBean.setEndTime(mEndEt.getText().toString());
            // 发消息
            EventBus.getDefault().post(filterBean);
            // The log receives the begin and end strings joined with no separator.
            CollectBILogUtil.collectFilterDriverWelfareLog(mDriverName, filterBean.getStartTime() + filterBean.getEndTime());
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mFragmentView = inflater.inflate(R.layout.fragment_welfare_filter, container);
        mControl = new WelfareControl();
        initView();
        initEvent();
        return mFragmentView;
    }

    private void initView() {
        mBeginEt = (EditText) mFragmentView.findViewById(R.id.et_welfare_filter_time_begin);
        mEndEt = (EditText) mFragmentView.findViewById(R.id.et_welfare_filter_time_end);
        mDriverEt = (EditText) mFragmentView.findViewById(R.id.et_welfare_filter_driver);
        mDriverLv = (ListView) mFragmentView.findViewById(R.id.lv_welfare_filter_driver);
        mDriverEmptyTv = (TextView) mFragmentView.findViewById(R.id.tv_welfare_filter_driver_empty);
        mResetTv = (TextView) mFragmentView.findViewById(R.id.tv_welfare_filter_reset);
        mConfigTv = (TextView) mFragmentView.findViewById(R.id.tv_welfare_filter_confirm);

        mAdapter = new DriverSelectAdapter(getActivity(), R.layout.item_driver_filter_list);
        mDriverLv.setAdapter(mAdapter);
    }

    private void initEvent() {
        mBeginEt.setOnClickListener(mOnTimeClickListener);
        mEndEt.setOnClickListener(mOnTimeClickListener);
        mDriverEt.addTextChangedListener(mDriverWatcher);
        mDriverLv.setOnItemClickListener(mOnDriverPickListener);
        mResetTv.setOnClickListener(mOnResetClick);
        mConfigTv.setOnClickListener(mOnConfigClick);
    }

    private void refreshView() {
        // Clearing the driver box runs the watcher's empty branch, which also cancels any pending
        // lookup.
        mDriverEt.setText(new String());
        mBeginEt.setText(new String());
        mEndEt.setText((new String()));
        mDid = 0;
        mDriverList = new ArrayList<DriverOnduty>();
        mAdapter.refreshData(mDriverList);
    }

    private void showTimePickDialog(String pickDate, String minDate, String maxDate,
                                    final int timeType) {
        UIUtil.showDatePickerDialog(getActivity(), pickDate, minDate, maxDate,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // DatePicker months are zero-based, so January arrives as 0 and is stored
                        // as 1.
                        String chooseDate = TimeDateUtil.getFormatDate(year, monthOfYear + 1,
                                dayOfMonth);
                        // timeType selects which box gets the date; TIME_BEGIN and TIME_END are
                        // the only values ever passed.
                        if (timeType == TIME_BEGIN) {
                            mBeginEt.setText(chooseDate);
                        } else if (timeType == TIME_END) {
                            mEndEt.setText(chooseDate);
                        }
                    }
                });
    }

    /**
     * 请求司机信息列表
     */
    private void requestDrivers() {
        // Reads the box when the delayed runnable fires, not when it was posted, and always asks
        // for the first 20 matches with no further paging.
        mControl.getDriverSuggest(mDriverEt.getText().toString(), 1,
                20, new NetListener<Drivers>() {

                    @Override
                    protected void onControlResponseOk(ResponseData<Drivers> data) {
                        if (data != null && data.getData() != null) {
                            Drivers result = data.getData();
                            if (result.drivers != null) {
                                // The response list replaces mDriverList as it is, so taps index
                                // into the latest results.
                                mDriverList = result.drivers;
                                mAdapter.refreshData(mDriverList);
                                // The no-match message shows only when the result is empty and the
                                // box still has text; otherwise the list is shown, even when it is
                                // empty.
                                if (mDriverList.size() == 0 &&
                                        !mDriverEt.getText().toString().isEmpty()) {
                                    mDriverEmptyTv.setVisibility(View.VISIBLE);
                                    mDriverLv.setVisibility(View.GONE);
                                } else {
                                    mDriverEmptyTv.setVisibility(View.GONE);
                                    mDriverLv.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
    }
}
