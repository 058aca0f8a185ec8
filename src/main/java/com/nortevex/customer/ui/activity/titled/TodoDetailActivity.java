package com.nortevex.customer.ui.activity.titled;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.calterel.android.baseutils.CollectionUtils;
import com.nortevex.customer.R;
import com.nortevex.customer.bean.Operation;
import com.nortevex.customer.bean.ToDo;
import com.nortevex.customer.ui.view.AnimatedTabListener;
import com.nortevex.customer.ui.view.AnimatedTabView;

import control.TodoControl;
import util.DialogUtils;

public class TodoDetailActivity extends BaseTitledActivity implements
		ViewPager.OnPageChangeListener, AnimatedTabListener {

	@Bind(R.id.atv)
	AnimatedTabView mAtv;
	@Bind(R.id.vp_list_page)
	ViewPager mVpListPage;

	@Bind(R.id.ll_operate)
	LinearLayout mLlOperate;
	@Bind(R.id.iv_operate_ignore)
	ImageView mIvOperateIgnore;
	@Bind(R.id.iv_operate_new_main)
	ImageView mIvOperateNewMain;
	@Bind(R.id.iv_operate_new_temp)
	ImageView mIvOperateNewTemp;
	@Bind(R.id.iv_operate_reselect)
	ImageView mIvOperateReselect;

	final TodoControl control = new TodoControl();

	/**
	 * Passed to setOffscreenPageLimit, so up to this many pages on each side of the current one
	 * stay built.
	 */
	int mPageCount = 2;
	ToDo mToDo;

	@Override
	public WarehouseTitleSetting getTitleSetting() {

		return new WarehouseTitleSetting(
				getString(2131100135), false, true,
				null, null);
	}

	@Override
	public int getLayoutId() {
		return 2130968661;
	}

	@Override
	protected void onCreate(Bundle onSavedInstance) {
		super.onCreate(onSavedInstance);
		mToDo = (ToDo) getArguments().getSerializable(
				"EXT_TODO_OBJ");
		mVpListPage.setOffscreenPageLimit(mPageCount);
		mVpListPage.setOnPageChangeListener(this);
		mVpListPage.setAdapter(new TodoPagerAdapter(this));
		mAtv.setTabListener(this);

		// The panel shows only when the bid status is exactly 100 and the item lists at least one
		// operation. In every other case it is hidden, and the icons inside it are left as they
		// are.
		if (100 != mToDo.getBidStatus()) {
			mLlOperate.setVisibility(View.GONE);
		} else {
			if (CollectionUtils.isEmpty(mToDo.operate)) {
				mLlOperate.setVisibility(View.GONE);
			} else {
				mLlOperate.setVisibility(View.VISIBLE);
				// All four icons are hidden first, so only the types present in the list end up
				// visible. For example, operate [ignore, reselect] shows those two icons and
				// leaves new_main and new_temp gone. Unknown types are skipped, and a repeated
				// type just sets VISIBLE again.
				setGone(mIvOperateIgnore, mIvOperateNewMain,
						mIvOperateNewTemp, mIvOperateReselect);
				for (Operation op : mToDo.operate) {
					if ("ignore".equals(op.type)) {
						mIvOperateIgnore.setVisibility(View.VISIBLE);
					} else if ("new_main".equals(op.type)) {
						mIvOperateNewMain.setVisibility(View.VISIBLE);
					} else if ("new_temp".equals(op.type)) {
						mIvOperateNewTemp.setVisibility(View.VISIBLE);
					} else if ("reselect".equals(op.type)) {
						mIvOperateReselect.setVisibility(View.VISIBLE);
					}
				}
			}
		}
		// Listeners go on all four icons whether or not they are visible; a GONE view receives no
		// clicks.
		initClickEvent();
	}

	protected void initClickEvent() {
		mIvOperateIgnore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ignoreTodo(mToDo);
			}
		});
		mIvOperateNewMain.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		mIvOperateNewTemp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		mIvOperateReselect.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
	}

	@Override
	public void onTabChanged(int which) {
		// Tab index and page index are the same number.
		mVpListPage.setCurrentItem(which);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int page) {
		// Counterpart of onTabChanged: it moves the tab strip to the swiped page through
		// setCurrentIndexNoListen rather than moving the pager again.
		mAtv.setCurrentIndexNoListen(page);
	}

	/**
	 * The parameter shadows the field of the same name, so the callbacks below use the value
	 * passed in. Nothing is sent unless the user confirms; cancel does nothing.
	 */
	final void ignoreTodo(final ToDo mToDo) {
		DialogUtils.showConfirmDialog(getString(2131099921),
				getString(2131100083), this, new DialogUtils.OnPosNegSelectListener() {
					@Override
					public void ok() {
						// The ignore request is keyed by the item's serialno, and ControlCallback
						// receives both this activity and its context.
						control.ignore(mToDo.serialno, new ControlCallback(TodoDetailActivity.this, context) {
							@Override
							public void onError(RequestError error) {
								super.onError(error);
							}

							@Override
							protected void doSuccess(Object body) {
							}
						});
					}

					@Override
					public void cancel() {
					}
				});
	}

	/** Helpers */
	protected void setGone(View... v) {
		// A null or empty array does nothing, and null entries are skipped, so callers may pass
		// views that are not bound.
		if (v == null || v.length <= 0) {
			return;
		}
		for (View view : v) {
			if (view != null) {
				view.setVisibility(View.GONE);
			}
		}
	}
}
