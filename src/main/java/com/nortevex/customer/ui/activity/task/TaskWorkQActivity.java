/*
 * Shows and edits the on-duty requirements of a line task being created: six toggles and a
 * free-text field are filled from the driver_posts_info of a bean reached through a static field
 * of CreateTaskStepActivity. onCreate runs initView, initData and initEvent in that order, so
 * views are bound before they are read or given listeners. Each toggle's changes go to its own
 * listener class. The back key runs goBack, which copies the text into the same shared bean and
 * lets the screen close only when the text is at most 300 characters.
 */
package com.nortevex.customer.ui.activity.task;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.createtask.CreateLineTaskBean;
import com.nortevex.customer.ui.activity.BaseTitleActivity;
import com.nortevex.customer.ui.activity.TitleBar;
import com.nortevex.customer.ui.view.ToggleButton;
import util.StringUtils;
import util.ViewUtils;

public class TaskWorkQActivity extends BaseTitleActivity {

    @Bind(R.id.tbx_north_pc)
    ToggleButton mOne;

    @Bind(R.id.tbx_night)
    ToggleButton mTwo;

    @Bind(R.id.tbx_after_board)
    ToggleButton mThree;

    @Bind(R.id.tbx_lengxia)
    ToggleButton mFour;

    @Bind(R.id.tbx_miehuoqi)
    ToggleButton mFive;

    @Bind(R.id.tbx_anquandinba)
    ToggleButton mSix;

    @Bind(R.id.et_other_reason)
    EditText mOtherReason;

    /**
     * Takes the reference held in the static field when this instance is constructed, so edits
     * here change that same object.
     */
    CreateLineTaskBean mCreateLineTaskBean = CreateTaskStepActivity.mCreateLineTaskBean;

    protected void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it.
        super.setContentView(2130968666);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    protected void initData() {
        // Each flag is an Integer: exactly 1 turns the toggle on, and any other value, such as 0
        // or 2, leaves it off.
        mOne.setToggle(mCreateLineTaskBean.driver_posts_info.is_need_clear_seats.intValue() == 1);
        mTwo.setToggle(mCreateLineTaskBean.driver_posts_info.is_need_tuiche.intValue() == 1);
        mThree.setToggle(mCreateLineTaskBean.driver_posts_info.is_with_board.intValue() == 1);
        mFour.setToggle(mCreateLineTaskBean.driver_posts_info.is_need_practice_before_onboard.intValue() == 1);
        mFive.setToggle(mCreateLineTaskBean.driver_posts_info.is_need_double_fire_extinguisher.intValue() == 1);// 需要双灭火器
        mSix.setToggle(mCreateLineTaskBean.driver_posts_info.is_need_lock.intValue() == 1);// 车厢是否上锁

        // The text field is filled only when the trimmed requirement is non-empty, so a blank
        // value leaves the field as the layout set it.
        if (!StringUtils.isEmpty(mCreateLineTaskBean.driver_posts_info.driver_req.toString().trim())) {
            mOtherReason.setText(mCreateLineTaskBean.driver_posts_info.driver_req.toString().trim());
        }
    }

    protected void initEvent() {
        mOne.setOnToggleChanged(new OneToggleListener(this));

        mTwo.setOnToggleChanged(new TwoToggleListener(this));

        mThree.setOnToggleChanged(new ThreeToggleListener(this));

        mFour.setOnToggleChanged(new FourToggleListener(this));

        mFive.setOnToggleChanged(new FiveToggleListener(this));

        mSix.setOnToggleChanged(new SixToggleListener(this));
    }

    @Override
    protected void customizeTitle(TitleBar titleBar) {
        mTvTitle.setText("上岗要求");
        mBack.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back goes ahead only when goBack accepts the text; otherwise the screen stays open and
        // the toast is shown.
        if (goBack()) {
            super.onBackPressed();
        }
    }

    /**
     * 处理返回上一页逻辑
     *
     * @return 是否允许返回
     */
    final boolean goBack() {
        // The trimmed text is stored before the length check, so it is saved even when closing is
        // refused. The check below measures the untrimmed text, so 298 characters plus 3 trailing
        // spaces is refused.
        mCreateLineTaskBean.driver_posts_info.driver_req = mOtherReason.getText().toString().trim();
        if (mOtherReason.getText().toString().length() > 300) {
            ViewUtils.showToast("其他上岗要求：最多300个字");
            return false;
        } else {

            // The result is set before super.onBackPressed closes the screen.
            this.setResult(RESULT_OK);
            return true;
        }
    }

}
