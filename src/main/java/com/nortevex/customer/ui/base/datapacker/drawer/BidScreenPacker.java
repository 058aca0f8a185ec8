/*
 * Drives a bid filter panel for BidListActivity with a price range, two toggles and an experience
 * summary. createView takes data as the BidParams to edit and fills the views from it. Confirm
 * validates the range, writes everything into params, resets page to 1 and sends code 17 to the
 * activity. The experience click instead stores a snapshot in the static pendingParams and sends
 * code 19, so the next refreshViews on any instance shows the snapshot once and then clears it.
 */
package com.nortevex.customer.ui.base.datapacker.drawer;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calterel.android.baseutils.CollectionUtils;
import com.nortevex.customer.R;
import com.nortevex.customer.bean.parambean.BidParams;
import com.nortevex.customer.ui.activity.titled.BidListActivity;
import com.nortevex.customer.ui.base.datapacker.BaseDataPacker;
import com.nortevex.customer.ui.base.datapacker.DataCallback;
import com.nortevex.customer.ui.view.ClearEditText;
import com.nortevex.customer.ui.view.ToggleButton;

import util.StringUtils;
import util.ViewUtils;

/**
 * @description : 标出价筛选栏
 */
public class BidScreenPacker extends BaseDataPacker<Object, BidListActivity> {

    /**
     * Shown when no experience source has content.
     */
    private static final String DEFAULT_TEXT = ViewUtils.getString(R.string.tender_experience_unlimit);

    /**
     * loadData with this code only redraws the views from params or pendingParams.
     */
    public static final int REFRESH_CODE = 291;

    @Bind(R.id.tv_cancel)
    TextView mTvCancel;

    @Bind(R.id.tv_confirm)
    TextView mTvConfirm;

    @Bind(R.id.tb_inside_system)
    ToggleButton mTbInsideSys;

    @Bind(R.id.tb_meet_req)
    ToggleButton mTbMeetReq;

    @Bind(R.id.et_bid_price_min)
    ClearEditText mEtPriceMin;

    @Bind(R.id.et_bid_price_max)
    ClearEditText mEtPriceMax;

    @Bind(R.id.rl_select_exp)
    RelativeLayout mRlButtonExperience;

    @Bind(R.id.tv_exp_select)
    TextView mTvExperienceSelected;

    @Bind(R.id.tv_clear)
    TextView mTvClearParams;

    /**
     * Static, so the snapshot outlives this packer instance; the next refreshViews consumes it.
     */
    private static BidParams pendingParams = null;

    private BidParams params;

    public BidScreenPacker(BidListActivity context) {
        super(context, R.layout.layout_bid_screen);
    }

    @OnClick(R.id.tv_cancel)
    public void cancelClick(final View view) {
        context.cancelScreen();

        ExpListPickPacker.selectedItems.clear();
    }

    @OnClick(R.id.rl_select_exp)
    public void experienceClick(final View view) {
        pendingParams = new BidParams(params.trans_task_id);

        String minStr = mEtPriceMin.getText().toString();
        // Minus signs are stripped from max, but a minus anywhere in min resets it to 0; an empty
        // max means no upper limit, Integer.MAX_VALUE.
        String maxStr = mEtPriceMax.getText().toString().replace("-", "");

        if (StringUtils.isEmpty(minStr) || minStr.contains("-")) {
            minStr = "0";
        }

        if (StringUtils.isEmpty(maxStr)) {
            maxStr = String.valueOf(Integer.MAX_VALUE);
        }

        // If a value does not parse, for example 1e5, that field keeps its default; max is parsed
        // first, so a bad max also skips min.
        try {
            pendingParams.maxPrice = parsePrice(maxStr);
            pendingParams.minPrice = parsePrice(minStr);
        } catch (Exception e) {
            // ignore
        }

        pendingParams.tixi = mTbInsideSys.isToggled();
        pendingParams.meetTaskReq = mTbMeetReq.isToggled();

        context.updateFromScreen(19);

    }

    @OnClick(R.id.tv_clear)
    public void clearClick(final View view) {
        // Only params is cleared; a pending snapshot or the picker's static selection still wins
        // in refreshViews.
        params.clearParams();
        refreshViews();
    }

    @Override
    protected View createView() {
        params = (BidParams) data;

        refreshViews();

        return view;
    }

    @Override
    public void loadData(final int what, final int id, final DataCallback<Object> callback) {
        switch (what) {
            case REFRESH_CODE:
                refreshViews();
                break;
            default:
                break;

        }
    }

    private void refreshViews() {

        BidParams bidParams = params;
        // The snapshot drives the toggles and prices for this refresh only, and is cleared so
        // later refreshes fall back to params.
        if (pendingParams != null) {
            bidParams = pendingParams;
            pendingParams = null;
        }

        String defStr = DEFAULT_TEXT;
        String paramStr = !CollectionUtils.isEmpty(params.eSet) ? params.eSet.toString().replace("[", "").replace("]", "").replace("\"",
            "") : defStr;

        // Precedence is ExpListPickPacker.selectedItems, then experience_list, then eSet; brackets
        // and quotes are stripped, so [a, b] shows as a, b.
        paramStr = !StringUtils.isEmpty(params.experience_list) ? params.experience_list : paramStr;

        paramStr = !CollectionUtils.isEmpty(ExpListPickPacker.selectedItems) ? ExpListPickPacker.selectedItems.toString().replace("[", "")
            .replace("]", "").replace("\"", "") : paramStr;

        mTvExperienceSelected.setText(paramStr);
        mTbInsideSys.setToggle(bidParams.tixi);
        mTbMeetReq.setToggle(bidParams.meetTaskReq);

        // Integer.MAX_VALUE and 0 mean no limit and show as empty fields; min 0 with max 500 shows
        // an empty min and 500.
        if (bidParams.maxPrice < Integer.MAX_VALUE) {
            mEtPriceMax.setText(String.valueOf(bidParams.maxPrice));
        } else {
            mEtPriceMax.setText("");
        }

        if (bidParams.minPrice > 0) {
            mEtPriceMin.setText(String.valueOf(bidParams.minPrice));
        } else {
            mEtPriceMin.setText("");
        }
    }

    @OnClick(R.id.tv_confirm)
    public void confirmClick(final View view) {

        try {

            String minStr = mEtPriceMin.getText().toString();
            String maxStr = mEtPriceMax.getText().toString().replace("-", "");

            if (StringUtils.isEmpty(minStr) || minStr.contains("-")) {
                minStr = "0";
            }

            if (StringUtils.isEmpty(maxStr)) {
                maxStr = String.valueOf(Integer.MAX_VALUE);
            }

            // Toggles and page are written before the range is checked, so they stay changed even
            // when the range is rejected.
            params.tixi = mTbInsideSys.isToggled();
            params.meetTaskReq = mTbMeetReq.isToggled();
            params.page = 1;

            applyPriceRange(minStr, maxStr);

            notifyScreenUpdated();
        } catch (IllegalArgumentException e) {
            params.clearPriceRange();
            mEtPriceMax.setText("");
            mEtPriceMin.setText("");
            ViewUtils.showToast(R.string.shoot_distance_rificu);
        }
    }

    private int parsePrice(String s) {
        return Integer.parseInt(s);
    }

    private void applyPriceRange(String minS, String maxS) {

        int maxPrice = parsePrice(maxS);
        int minPrice = parsePrice(minS);

        if (maxPrice < 0 || minPrice < 0) {
            throw new IllegalArgumentException();
        }

        // Equal bounds are rejected too: min 100 with max 100 throws, while min 100 with max 101
        // passes.
        if (maxPrice <= minPrice) {
            throw new IllegalArgumentException();
        }

        params.genParams(maxPrice, minPrice, ((BidListActivity) context).getExpList());
    }

    private void notifyScreenUpdated() {
        context.updateFromScreen(17);
    }

    @Override
    public void release() {

    }

}
