/*
 * Lets the user choose which warehouses a scanned TV screen shows. At start-up it reads every
 * warehouse from the stored config, and takes the screen token and the current selection from the
 * intent. It then fills a filterable list through WarehouseScreenAdapter. Toggling a row calls
 * onLoginChange, which sends a login or change request through TvScreenControl. Each success
 * reaches mPlayNetListener, which replaces mPlayArray, refreshes the adapter and clears the search
 * box. The top-right action asks for confirmation, logs the screen out, and closes the page on
 * success.
 */
package com.nortevex.customer.mine.ui.module.screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.baseutils.views.InfoDialog;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.data.bean.Warehouse;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.ui.view.SearchView;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.control.TvScreenControl;
import com.nortevex.customer.mine.data.bean.screen.WarehouseScreenListBean;
import com.nortevex.customer.mine.ui.adapter.WarehouseScreenAdapter;
import com.nortevex.customer.task.data.bean.create.ConfigInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 电视大屏界面
 */
public class TvScreenActivity extends BaseTitleActivity implements WarehouseScreenAdapter.IOnLoginChangeListener {

    @Bind(R.id.search_view)
    protected SearchView mSearchView;

    @Bind(R.id.list_view)
    protected ListView mListView;

    private TvScreenControl mControl;

    private String mToken;

    private WarehouseScreenAdapter mAdapter;

    /**
     * The screen's current warehouse array. It is never null after onCreate and is replaced whole
     * by each successful response; its length decides between login and change in onLoginChange.
     */
    private Integer[] mPlayArray;

    /**
     * A copy of every warehouse in the stored config, given to the adapter with each update.
     */
    private List<Warehouse> mWarehouseList;

    /**
     * Typing and submitting run the same adapter filter, so the list narrows as the user types.
     */
    private SearchView.SearchListener mSearchListener = new SearchView.SearchListener() {

        @Override
        public void onTextChanged(String text) {
            mAdapter.getFilter().filter(text);
        }

        @Override
        public void onSearch(String text) {
            mAdapter.getFilter().filter(text);
        }

    };

    /**
     * Save warehouse list to show on the screen
     */
    private NetListener<WarehouseScreenListBean> mPlayNetListener = new NetListener<WarehouseScreenListBean>(this) {
        @Override
        protected void onControlResponseOk(ResponseData<WarehouseScreenListBean> responseData) {
            // A null response or null data leaves the previous selection and list unchanged.
            if (responseData != null && responseData.getData() != null) {
                // Save warehouse list to show on the screen
                mPlayArray = responseData.getData().getWarehouseArray();
                mAdapter.setDatas(mPlayArray, mWarehouseList);
                // The search keyword is reset after each update.
                mSearchView.getKeywordEdit().setText("");
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_screen);
        // The array starts empty rather than null, so the adapter always receives an array even
        // when the intent has no selection.
        mPlayArray = new Integer[]{};
        mControl = new TvScreenControl();
        initDatas();
        initViews();
    }

    private void initDatas() {
        // This needs a stored "config" object; if none is stored, the loop below throws on the
        // null configInfo.
        ConfigInfo configInfo = (ConfigInfo) PreferenceUtil.getObject("config");
        mWarehouseList = new ArrayList<>();
        for (Warehouse warehouse : configInfo.getWarehouses()) {
            mWarehouseList.add(warehouse);
        }

        // The screen token from the scan is kept for the first loginScreen call.
        mToken = getIntent().getStringExtra("data");
        // Warehouse list to show on the screen
        WarehouseScreenListBean warehouseScreenListBean
                = (WarehouseScreenListBean) getIntent().getSerializableExtra(
                "data_other");

        // Without a "data_other" extra the array stays empty, so the first toggle logs the screen
        // in instead of changing it.
        if (warehouseScreenListBean != null) {
            mPlayArray = warehouseScreenListBean.getWarehouseArray();
        }
    }

    private void initViews() {
        setTitle(R.string.tv_screen);
        setRightText(R.string.logout_screen);
        // set search view hint
        mSearchView.setHint(R.string.hint_search_by_warehouse_name);
        mSearchView.setSearchListener(mSearchListener);
        // Text filtering is turned on to match the adapter filter that the search listener drives.
        mListView.setTextFilterEnabled(true);
        mAdapter = new WarehouseScreenAdapter(this);
        mAdapter.setLoginChangeListener(this);
        // The adapter is filled with the incoming selection before it is attached, so the first
        // drawn list already shows it.
        mAdapter.setDatas(mPlayArray, mWarehouseList);
        mListView.setAdapter(mAdapter);
    }

    /**
     * Click log out button (in top menu)
     */
    @Override
    protected void onClickRight(View view) {
        new DialogStyleBuilder(this)
                .title(R.string.inform)
                .content(R.string.logout_tv_screen_confirm)
                .callback(new InfoDialog.DialogCallback() {

                    @Override
                    public void confirmCallback(InfoDialog dialog) {
                        // finish is called only on a successful logout response.
                        mControl.logoutScreen(new NetListener<BaseBean>(TvScreenActivity.this) {
                            @Override
                            protected void onControlResponseOk(ResponseData<BaseBean> responseData) {
                                finish();
                            }
                        });
                    }

                    @Override
                    public void cancelCallback(InfoDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .buildAndShow();

    }

    @Override
    public void onBackPressed() {
        // Focus leaves the search field before the default back handling runs.
        this.mSearchView.getKeywordEdit().clearFocus();
        super.onBackPressed();
    }

    /**
     * Call back after log in or log out
     */
    @Override
    public void onLoginChange(boolean isLogin, int warehouseId) {
        // When nothing is on the screen yet, the first chosen warehouse logs the screen in using
        // the scanned token.
        if (mPlayArray == null || mPlayArray.length == 0) {
            // Play to new screen
            mControl.loginScreen(warehouseId, mToken, mPlayNetListener);
        } else {
            // Removing the last shown warehouse is refused. For example, with mPlayArray [7] and
            // isLogin false, only the toast appears and no request is sent.
            if (!isLogin && mPlayArray.length == 1) {
                // Show warning message if log out the last warehouse
                UIUtil.showToast(R.string.keep_least_one_warehouse_on_screen);
            } else {
                // Add or remove warehouse to/from the screen
                mControl.changeLoginScreen(isLogin ? 1 : 2, warehouseId, mPlayNetListener);
            }
        }
    }
}
