/*
 * Shows one finance record as up to six labelled key/value rows. onCreate sets the layout, then
 * initData reads the record and a type value from the launching intent and fills the rows through
 * showRelativeLayout. initTitle then picks a title from the same type. The presenter opens this
 * screen from a list row and passes both extras.
 */
package com.nortevex.customer.mine.ui.module.finance;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.mine.data.bean.finance.FinanceRecord;

public class HistoricalAccountsDetailActivity extends BaseTitleActivity {

    /**
     * The record passed under "EXT_INTENT_DATA"; when it is absent every row keeps its layout
     * defaults.
     */
    private FinanceRecord bean;
    @Bind(R.id.include_account_detail_item_1)
    RelativeLayout rlItem1;
    @Bind(R.id.include_account_detail_item_2)
    RelativeLayout rlItem2;
    @Bind(R.id.include_account_detail_item_3)
    RelativeLayout rlItem3;
    @Bind(R.id.include_account_detail_item_4)
    RelativeLayout rlItem4;
    @Bind(R.id.include_account_detail_item_5)
    RelativeLayout rlItem5;
    @Bind(R.id.include_account_detail_item_6)
    RelativeLayout rlItem6;

    /**
     * 0, 1 or 2 from "type_from" (0 if the extra is missing); it chooses both the row set and the
     * title.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historical_account_detail);

        // initData must run before initTitle, because initTitle reads the type that initData
        // stores.
        initData();
        initTitle();

    }

    private void initData() {
        type = getIntent().getIntExtra("type_from", 0);
        bean = (FinanceRecord) getIntent().getSerializableExtra("EXT_INTENT_DATA");

        // If both amounts are set, the decrease wins because it is assigned second; for example
        // increase "+10.00" with decrease "-5.00" shows "-5.00".
        String financeStr = "";
        if (bean != null) {

            if (!StringUtil.isEmpty(bean.increase_money_display)) {
                financeStr = bean.increase_money_display;
            }

            if (!StringUtil.isEmpty(bean.decrease_money_display)) {
                financeStr = bean.decrease_money_display;
            }

            // 运单号
            showRelativeLayout(rlItem1, getString(R.string.detail_regno), String.valueOf(bean.business_id));
            // 内容
            showRelativeLayout(rlItem2, getString(R.string.detail_content), bean.source_id_explain);

            // Types 0 and 1 differ only in the labels of rows 3 and 5, and both hide row 6. Type 2
            // inserts a status row and shifts remark and time down, so it uses all six rows. Any
            // other type leaves rows 3 to 6 as the layout has them.
            switch (type) {
                case 0:
                    // 金额
                    showRelativeLayout(rlItem3, getString(R.string.detail_account), financeStr);
                    // 备注
                    showRelativeLayout(rlItem4, getString(R.string.detail_remark), bean.source_type_name);
                    // 创建时间
                    showRelativeLayout(rlItem5, getString(R.string.detail_createtime), bean.cts_display);
                    rlItem6.setVisibility(View.GONE);
                    break;
                case 1:
                    // 总金额
                    showRelativeLayout(rlItem3, getString(R.string.detail_total_account), financeStr);
                    // 备注
                    showRelativeLayout(rlItem4, getString(R.string.detail_remark), bean.source_type_name);
                    // 兑换时间
                    showRelativeLayout(rlItem5, getString(R.string.detail_exchange_time), bean.cts_display);
                    rlItem6.setVisibility(View.GONE);
                    break;
                case 2:
                    // 金额
                    showRelativeLayout(rlItem3, getString(R.string.detail_account), financeStr);
                    // 状态
                    showRelativeLayout(rlItem4, getString(R.string.detail_status), bean.status_display);
                    // 备注
                    showRelativeLayout(rlItem5, getString(R.string.detail_remark), bean.source_type_name);
                    // 创建时间
                    showRelativeLayout(rlItem6, getString(R.string.detail_createtime), bean.cts_display);
                    break;
            }
        }
    }

    private void initTitle() {
        // A type outside 0 to 2 sets no title here.
        switch (type) {
            case 0:
                setTitle(R.string.account_detail_title);
                break;
            case 1:
                setTitle(R.string.driver_detail_title);
                break;
            case 2:
                setTitle(R.string.charge_detail_title);
                break;
        }
    }

    /**
     * Every row includes the same item layout, so tv_key and tv_value are searched inside the
     * given row; a search on the activity would only find the first row's views.
     */
    private void showRelativeLayout(RelativeLayout relativeLayout, String key, String value) {

        TextView tvKey = (TextView) relativeLayout.findViewById(R.id.tv_key);
        TextView tvValue = (TextView) relativeLayout.findViewById(R.id.tv_value);

        tvKey.setText(key);
        tvValue.setText(value);
    }

}
