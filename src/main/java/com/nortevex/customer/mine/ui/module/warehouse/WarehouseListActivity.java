/*
 * Shows the warehouses from the task configuration in a searchable list, either to browse them (a
 * tap opens a detail screen) or to pick one (a tap returns it as the result). Callers start it
 * through launchForResult, whose extras initData reads in onCreate before initView builds the
 * title and search box and requestConfig loads the list. Each load passes through setData, which
 * prepends an optional "All" entry, marks the preselected warehouse and reapplies the current
 * keyword as the adapter filter. An OK result from the create or detail screen triggers another
 * load.
 */
package com.nortevex.customer.mine.ui.module.warehouse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.Warehouse;
import com.nortevex.customer.base.loghelper.CollectBILogUtil;
import com.nortevex.customer.base.manager.PermissionManager;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.ui.view.SearchView;
import com.nortevex.customer.base.utils.PreferenceUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.ui.adapter.WareHouseListAdapter;
import com.nortevex.customer.task.control.LineTaskControl;
import com.nortevex.customer.task.data.bean.create.ConfigInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WarehouseListActivity extends BaseTitleActivity {

    @Bind(R.id.list_view)
    protected ListView mListView;

    @Bind(R.id.search_view)
    protected SearchView mSearchView;

    private LineTaskControl mLineTaskControl;
    private WareHouseListAdapter mWareHouseAdapter;

    /**
     * Mode values: TYPE_LIST browses and TYPE_CHOOSE returns the tapped warehouse. The mode picks
     * the title and the tap behaviour, and it is also passed to the adapter.
     */
    public static final int TYPE_LIST = 1;
    public static final int TYPE_CHOOSE = 2;
    private static final String KEY_TYPE = "type";
    private static final String KEY_SHOW_ALL = "show_all";
    private static final String KEY_SELECTED_ID = "selected_id";
    private static final String KEY_CAN_CREATE = "can_create";
    private int mType;
    private boolean mShowCreate;
    private int mSelectedId;

    private static final int RC_CREATE = 1;
    private static final int RC_DETAIL = 2;

    /**
     * Typing and an explicit search both apply the keyword to the adapter's filter, so the list
     * narrows while the user types.
     */
    private SearchView.SearchListener mSearchListener = new SearchView.SearchListener() {

        @Override
        public void onTextChanged(String key) {
            mWareHouseAdapter.getFilter().filter(key);
        }

        @Override
        public void onSearch(String key) {
            mWareHouseAdapter.getFilter().filter(key);
        }

    };

    /**
     * 入口
     *
     * @param activity
     */
    public static void launch(Activity activity) {
        // Android delivers no result for a negative request code, so this browse launch gets
        // nothing back. The selected id -1 is the same id setData gives the "All" entry.
        launchForResult(activity, -1, TYPE_LIST, -1);
    }

    /***
     * 选择仓库
     *
     * @param activity
     * @param requestCode
     * @param type
     */
    public static void launchForResult(Activity activity, int requestCode, int type, int selectedId) {
        // This overload adds no "All" entry and lets the create action show.
        launchForResult(activity, requestCode, type, false, true, selectedId);
    }

    /***
     * 选择仓库
     *
     * @param activity
     * @param requestCode
     * @param type
     * @param showAll
     *            是否显示全部
     * @param canCreate
     *            是否显示创建
     */
    public static void launchForResult(Activity activity, int requestCode, int type, boolean showAll,
            boolean canCreate, int selectedId) {
        Intent intent = new Intent(activity, WarehouseListActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_SELECTED_ID, selectedId);
        intent.putExtra(KEY_CAN_CREATE, canCreate);
        // 显示全部
        if (type == TYPE_CHOOSE) {
            intent.putExtra(KEY_SHOW_ALL, showAll);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than OK, such as a cancelled create, leave the list untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RC_CREATE:
                case RC_DETAIL:
                    requestConfig();
                    break;

                default:
                    break;
            }
        }
    }

    private boolean showAll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_list);
        initData();
        initView();
        requestConfig();
    }

    @Override
    public void onBackPressed() {
        mSearchView.getKeywordEdit().clearFocus();
        super.onBackPressed();
    }

    private void initTitle() {

        switch (mType) {
            case TYPE_LIST:
                setTitle(R.string.warehouse);
                break;
            case TYPE_CHOOSE:
                setTitle(R.string.choose_warehouse);
                break;

            default:
                break;
        }
        // The create action needs both the caller's permission flag and a passing
        // PermissionManager check for the given name.
        if (mShowCreate && PermissionManager.checkPermission("\u4ed3\u7ba1\u7406")) {
            setRightText(R.string.create);
        }
    }

    protected void initView() {
        initTitle();

        mSearchView.setHint(R.string.hint_search_by_warehouse_name);
        mSearchView.setSearchListener(mSearchListener);
        mListView.setTextFilterEnabled(true);

    }

    /**
     * Runs before initView and requestConfig, which use the mode, the control and the adapter set
     * up here. Missing extras give list mode, no "All" entry, a visible create action and no
     * selection (-1).
     */
    protected void initData() {
        Intent intent = getIntent();
        mType = intent.getIntExtra(KEY_TYPE, TYPE_LIST);
        showAll = intent.getBooleanExtra(KEY_SHOW_ALL, false);
        mShowCreate = intent.getBooleanExtra(KEY_CAN_CREATE, true);
        mSelectedId = intent.getIntExtra(KEY_SELECTED_ID, -1);

        mLineTaskControl = new LineTaskControl();
        mWareHouseAdapter = new WareHouseListAdapter(this, mType);
        mListView.setAdapter(mWareHouseAdapter);
    }

    @Override
    protected void onClickRight(View view) {
        startActivityForResult(new Intent(this, CreateWareHouseActivity.class), RC_CREATE);
        // The create screen opens in either mode, but the action is logged only in list mode.
        if (mType == TYPE_LIST) {

            CollectBILogUtil.collectActionLog("Me_Warehouse_Create");
        }

    }

    @OnItemClick(R.id.list_view)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The position is resolved through the adapter, so it refers to the rows left after the
        // current filter.
        Warehouse item = mWareHouseAdapter.getItem(position);
        switch (mType) {
            case TYPE_LIST:
                toDetail(item);
                break;
            case TYPE_CHOOSE:
                setResult(item);
                break;
            default:
                break;
        }
    }

    private void toDetail(Warehouse warehouse) {
        // RC_DETAIL makes an OK result from the detail screen reload the list through
        // onActivityResult.
        startActivityForResult(
                new Intent(this, WareHouseActivity.class).putExtra("bean", warehouse),
                RC_DETAIL);
        CollectBILogUtil.collectWarehouseDetailLog(warehouse.wid);

    }

    /**
     * 选择结果
     *
     * @param warehouse
     */
    private void setResult(Warehouse warehouse) {
        // The picked warehouse goes back to the caller under "data" with RESULT_OK. The keyboard
        // is hidden before the screen finishes.
        final Intent intent = new Intent();
        intent.putExtra("data", warehouse);
        setResult(RESULT_OK, intent);
        UIUtil.hideSoftInput(this, mSearchView.getKeywordEdit());
        finish();
    }

    /**
     * set data
     */
    private void setData(ConfigInfo config) {
        // Example: with showAll true and selected id -1, the list becomes [All (wid -1), then the
        // config's warehouses], and the loop sets type 1 on "All". With selected id 7, only the
        // warehouse whose wid is 7 gets type 1.
        List<Warehouse> databeans = new ArrayList<Warehouse>();
        if (showAll) {
            Warehouse warehouse = new Warehouse();
            warehouse.wid = -1;
            warehouse.name = getString(R.string.all);
            databeans.add(warehouse);
        }

        databeans.addAll(Arrays.asList(config.warehouses));
        for (Warehouse item : databeans) {
            if (mSelectedId == item.wid.intValue()) {
                item.type = 1;
            }
        }
        mWareHouseAdapter.refreshData(databeans);
        // Reapplying the current keyword keeps a search typed before the reload in effect on the
        // new rows.
        mWareHouseAdapter.getFilter().filter(mSearchView.getKeyword());
    }

    /**
     * 请求基础配置
     */
    private void requestConfig() {

        mLineTaskControl.getTaskConfigList(new NetListener<ConfigInfo>(this) {
            @Override
            protected void onControlResponseOk(ResponseData<ConfigInfo> response) {
                // A response without data falls back to the object PreferenceUtil returns for
                // "config".
                setData(response.getData() == null ? (ConfigInfo) PreferenceUtil.getObject("config") : response.getData());

            }
        });

    }

}
