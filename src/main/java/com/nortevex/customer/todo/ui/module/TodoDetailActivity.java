/*
 * Shows one to-do item, passed in the launching intent, as a two-page pager of driver details and
 * warehouse details kept in step with a tab view, plus a row of action buttons. onCreate reads the
 * item and finishes at once if it is missing. It then wires the pager and tabs and shows only the
 * buttons whose operation types the item lists. Each pager page builds a presenter that is
 * recorded so onDestroy can release it. Ignoring an item asks for confirmation, sends the request,
 * broadcasts a refresh push and closes the screen.
 */
package com.nortevex.customer.todo.ui.module;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.calterel.android.baseutils.ArrayUtils;
import com.calterel.android.baseutils.DialogStyleBuilder;
import com.calterel.android.baseutils.push.PushUtil;
import com.calterel.android.baseutils.views.InfoDialog;
import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.constants.PushConstant;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.data.bean.BaseBean;
import com.nortevex.customer.base.manager.PermissionManager;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.ui.presenter.BaseDataPresenter;
import com.nortevex.customer.base.ui.view.AnimatedTabView;
import com.nortevex.customer.base.utils.AppUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.driver.ui.presenter.DriverDetailDataPresenter;
import com.nortevex.customer.mine.ui.presenter.WarehouseDetailPresenter;
import com.nortevex.customer.task.ui.module.bid.BidListActivity;
import com.nortevex.customer.todo.control.ToDoControl;
import com.nortevex.customer.todo.data.bean.Operation;
import com.nortevex.customer.todo.data.bean.ToDo;

import java.util.HashSet;

public class TodoDetailActivity extends BaseTitleActivity implements ViewPager.OnPageChangeListener,
        AnimatedTabView.AnimatedTabListener {

    @Bind(R.id.atv)
    AnimatedTabView mAtv;
    @Bind(R.id.vp_list_page)
    ViewPager mVpListPage;

    /**
     * Holds every presenter the adapter creates. Entries stay after destroyItem releases them, so
     * onDestroy calls releaseData on every presenter ever created.
     */
    private HashSet<BaseDataPresenter> allPresenters = new HashSet<BaseDataPresenter>();
    /**
     * Serves as both the adapter's page count and the offscreen limit, so both pages are kept
     * alive while switching between them.
     */
    private int mPageCount = 2;
    private ToDo mToDo;

    @Bind(R.id.ll_operations)
    LinearLayout mLlOperate;
    @Bind(R.id.tv_operate_ignore)
    TextView mTvOperateIgnore;
    @Bind(R.id.tv_operate_new_main)
    TextView mTvOperateNewMain;
    @Bind(R.id.tv_operate_new_temp)
    TextView mTvOperateNewTemp;
    @Bind(R.id.tv_operate_reselect)
    TextView mTvOperateReselect;

    /**
     * Used only for the ignore request.
     */
    private final ToDoControl control = new ToDoControl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The key must match the one written by launch.
        mToDo = (ToDo) getIntent().getSerializableExtra("EXT_TODO_OBJ");

        // This check runs before the layout is set, so a missing item closes the screen without
        // touching any view field.
        if (mToDo == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_todo_detail);

        setTitle(R.string.todo_detail);
        // A limit of 2 with two pages means swiping never destroys a page, so neither presenter is
        // rebuilt on tab switches.
        mVpListPage.setOffscreenPageLimit(mPageCount);
        mVpListPage.setOnPageChangeListener(TodoDetailActivity.this);
        mVpListPage.setAdapter(new DetailPageAdapter());
        mAtv.setTabListener(TodoDetailActivity.this);

        // The action row appears only when the bid status is 100; any other status hides it.
        if (100 != mToDo.getBidStatus()) {
            mLlOperate.setVisibility(View.GONE);
        } else {
            // The row needs both a non-empty operate list and the named permission; if either is
            // lacking, the row is hidden.
            if (!ArrayUtils.isCollectionEmpty(mToDo.operate)
                    && PermissionManager.checkPermission("\u7ebf\u8def\u4efb\u52a1\u53d1\u5e03\u4e0e\u7ba1\u7406")) {
                mLlOperate.setVisibility(View.VISIBLE);

                // All four buttons are hidden first, so only the types listed below become
                // visible. Unknown types are skipped, and for a repeated type the later name wins.
                setGone(mTvOperateIgnore, mTvOperateNewMain, mTvOperateNewTemp, mTvOperateReselect);

                // For example, an operate list of "ignore" and "reselect" shows those two buttons
                // with their given names, while new-main and new-temp stay gone.
                for (Operation operation : mToDo.operate) {
                    if ("ignore".equals(operation.type)) {
                        mTvOperateIgnore.setVisibility(View.VISIBLE);
                        mTvOperateIgnore.setText(operation.name);
                    } else if ("new_main".equals(operation.type)) {
                        mTvOperateNewMain.setVisibility(View.VISIBLE);
                        mTvOperateNewMain.setText(operation.name);
                    } else if ("new_temp".equals(operation.type)) {
                        mTvOperateNewTemp.setVisibility(View.VISIBLE);
                        mTvOperateNewTemp.setText(operation.name);
                    } else if ("reselect".equals(operation.type)) {
                        mTvOperateReselect.setVisibility(View.VISIBLE);
                        mTvOperateReselect.setText(operation.name);
                    }
                }
            } else {
                mLlOperate.setVisibility(View.GONE);
            }
        }

        // Listeners are attached to all four buttons even when the row or a button is hidden.
        initClickEvent();
    }

    protected void initClickEvent() {

        mTvOperateIgnore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ignoreTodo(mToDo);
            }
        });

        mTvOperateNewMain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both new-task buttons parse the same task_id and id strings. They differ only in
                // the code passed, 200 here and 100 below.
                int taskId = StringUtil.string2Int(mToDo.task_id);
                int hiredId = StringUtil.string2Int(mToDo.id);
                AppUtil.gotoCreateTask(TodoDetailActivity.this, 200, taskId, hiredId);
            }
        });

        mTvOperateNewTemp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int taskId = StringUtil.string2Int(mToDo.task_id);
                int hiredId = StringUtil.string2Int(mToDo.id);
                AppUtil.gotoCreateTask(TodoDetailActivity.this, 100, taskId, hiredId);
            }
        });

        mTvOperateReselect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                BidListActivity.launch(TodoDetailActivity.this, StringUtil.string2Int(mToDo.task_id));
            }
        });
    }

    @Override
    public void onTabChanged(int index) {
        // A tab click moves the pager, and onPageSelected then syncs the tab back.
        mVpListPage.setCurrentItem(index);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        // The NoListen setter updates the tab without calling onTabChanged, which stops the tab
        // and pager from calling each other in a loop.
        mAtv.setCurrentIndexNoListen(index);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class DetailPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The presenter is read from the container tag set in instantiateItem, and its data is
            // released before the page view is removed.
            BaseDataPresenter presenter = (BaseDataPresenter) container.getTag();
            presenter.releaseData();
            container.removeView((View) object);
        }

        /**
         * Position 0 fills a driver presenter directly from the to-do. Position 1 has a warehouse
         * presenter request its data by the warehouse id, so mToDo.warehouse must be non-null
         * here.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BaseDataPresenter dataPresenter = null;
            switch (position) {
                case 0:
                    dataPresenter = new DriverDetailDataPresenter(TodoDetailActivity.this);
                    ((DriverDetailDataPresenter) dataPresenter).fillData(mToDo);
                    break;
                case 1:
                    dataPresenter = new WarehouseDetailPresenter(TodoDetailActivity.this);
                    dataPresenter.requestFromId(2,
                            BaseBean.integer2Int(mToDo.warehouse.wid));
                    break;
                default:
                    break;
            }

            if (dataPresenter != null) {
                // The content view is both added to the pager and returned as the page key, which
                // isViewFromObject matches by identity.
                allPresenters.add(dataPresenter);
                dataPresenter.adjustViewByFlag(1);
                container.addView(dataPresenter.getContentView());
                // Each new page overwrites this tag, so it holds the most recently instantiated
                // presenter.
                container.setTag(dataPresenter);
                return dataPresenter.getContentView();
            }
            return null;
        }

    }

    /**
     * Passes the item as a serializable extra under the key that onCreate reads back.
     */
    public static void launch(Activity context, ToDo todo) {
        Intent intent = new Intent(context, TodoDetailActivity.class);
        intent.putExtra("EXT_TODO_OBJ", todo);
        context.startActivity(intent);
    }

    /**
     * Only the confirm button sends the ignore request; cancel does nothing. A successful response
     * broadcasts NOTIFY_ALL_REFRESH so listening lists reload, then closes this screen.
     */
    private void ignoreTodo(final ToDo item) {
        new DialogStyleBuilder(this).title(R.string.inform).content(R.string.sure_to_ignore_rodo)
                .callback(new InfoDialog.DialogCallback() {

                    @Override
                    public void confirmCallback(InfoDialog dialog) {
                        control.ignoreToDo(StringUtil.string2Int(item.id), new NetListener<BaseBean>(
                                TodoDetailActivity.this) {
                            @Override
                            public void onControlResponseOk(ResponseData<BaseBean> data) {
                                PushUtil.getInstance().postAll(PushConstant.NOTIFY_ALL_REFRESH);
                                TodoDetailActivity.this.finish();
                            }
                        });
                    }

                    @Override
                    public void cancelCallback(InfoDialog dialog) {
                    }
                }).buildAndShow();
    }

    /**
     * A null array, an empty array and null entries are all tolerated.
     */
    protected void setGone(View... views) {
        if (views != null && views.length > 0) {
            for (View view : views) {
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every recorded presenter, then empties the set.
        for (BaseDataPresenter presenter : allPresenters) {
            presenter.releaseData();
        }
        allPresenters.clear();
    }
}
