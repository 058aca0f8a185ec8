/*
 * Shows the breakdown of a price. startDetailActivity packs a LarkPriceBean into the launching
 * intent, and onCreate reads it back and writes the total and nine component fees into their text
 * views. Nothing is edited or returned.
 */
package com.nortevex.customer.task.ui.module.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.task.data.bean.create.LarkDetailBean;
import com.nortevex.customer.task.data.bean.create.LarkPriceBean;

/**
 * 飞客价格详情界面
 *
 */
public class LarkPriceDetailActivity extends BaseTitleActivity {
    /** 公里费 */
    @Bind(R.id.tv_lark_price_detail_mileage)
    protected TextView mMileageFeeTv;

    /** 时长费 */
    @Bind(R.id.tv_lark_price_detail_time)
    protected TextView mTimeFeeTv;

    /** 装卸费 */
    @Bind(R.id.tv_lark_price_detail_handling)
    protected TextView mHandlingFeeTv;

    /** 协助搬运费 */
    @Bind(R.id.tv_lark_price_detail_coolie)
    protected TextView mCoolieFeeTv;

    /** 冷藏费 */
    @Bind(R.id.tv_lark_price_detail_refrigerated)
    protected TextView mRefrigeratedFeeTv;

    /** 高速费 */
    @Bind(R.id.tv_lark_price_detail_highway)
    protected TextView mHighwayFeeTv;

    /** 上楼费 */
    @Bind(R.id.tv_lark_price_detail_upstairs)
    protected TextView mUpstairsFeeTv;

    /** 多点费 */
    @Bind(R.id.tv_lark_price_detail_point)
    protected TextView mPointFeeTv;

    /** 回单费 */
    @Bind(R.id.tv_lark_price_detail_back)
    protected TextView mBackFeeTv;

    /** 订单总价 */
    @Bind(R.id.tv_lark_price_detail_price)
    protected TextView mLarkPriceTv;


    /**
     * The bean is stored under the key "data", the same key initData reads, so the two must change
     * together. It travels as a Serializable extra to match getSerializableExtra on the reading
     * side.
     */
    public static void startDetailActivity(Context context, LarkPriceBean price) {
        Intent intent = new Intent(context, LarkPriceDetailActivity.class);
        intent.putExtra("data", price);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lark_price_detail);
        initTitle();
        initData();
    }

    private void initTitle() {
        setTitle(R.string.price_detail);
    }

    private void initData() {
        // Reads back the bean that startDetailActivity stored. The total from getBasicPrice is
        // shown unformatted via String.valueOf, so 30.0 displays as 30.0, while every fee below
        // goes through format_yuan.
        LarkPriceBean price = (LarkPriceBean) getIntent().getSerializableExtra("data");
        // 总价格
        mLarkPriceTv.setText(String.valueOf(price.getBasicPrice()));
        // 详细价格
        LarkDetailBean detailPrice = price.getDetailPrice();
        // Each fee follows the same two steps: read one double from the detail bean, then pass it
        // as the only argument to the format_yuan string. A distance price of 12.5, for example,
        // is the single value substituted into that format.
        double distancePrice = detailPrice.getDistancePrice();
        mMileageFeeTv.setText(getString(R.string.format_yuan, distancePrice));
        double timePrice = detailPrice.getTimePrice();
        mTimeFeeTv.setText(getString(R.string.format_yuan, timePrice));
        double handlingPrice = detailPrice.getHandlingPrice();
        mHandlingFeeTv.setText(getString(R.string.format_yuan, handlingPrice));
        // xiaogongPrice fills the coolie-fee view and lengcangPrice fills the refrigerated-fee
        // view; the names are used as the bean defines them.
        double xiaogongPrice = detailPrice.getXiaogongPrice();
        mCoolieFeeTv.setText(getString(R.string.format_yuan, xiaogongPrice));
        double lengcangPrice = detailPrice.getLengcangPrice();
        mRefrigeratedFeeTv.setText(getString(R.string.format_yuan, lengcangPrice));
        double highwayPrice = detailPrice.getHighwayPrice();
        mHighwayFeeTv.setText(getString(R.string.format_yuan, highwayPrice));
        double upstairsPrice = detailPrice.getUpstairsPrice();
        mUpstairsFeeTv.setText(getString(R.string.format_yuan, upstairsPrice));
        double taskPointPrice = detailPrice.getTaskPointPrice();
        mPointFeeTv.setText(getString(R.string.format_yuan, taskPointPrice));
        double receiptPrice = detailPrice.getReceiptPrice();
        // The receipt price is the last of the nine fees. The total is not recomputed from the
        // fees; it is only displayed as received.
        mBackFeeTv.setText(getString(R.string.format_yuan, receiptPrice));
    }

}
