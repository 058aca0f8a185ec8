/*
 * Shows up to three photos of a driver's vehicle: the front, side and interior images from the
 * DriverInfo passed as the "bean" serializable extra. initView sets the layout, binds the six
 * annotated views with ButterKnife, then loads each non-empty image address into its ImageView. An
 * empty address leaves that view as the layout defines it.
 */
package com.nortevex.customer.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.DriverInfo;

import util.ImageLoader;
import util.StringUtils;

/**
 * 车辆照片
 * ============================
 * 占位符解释：
 * p，Positive,也就是正面图（车辆正面照），
 * s,Side，也就是侧面图（车辆侧面照）
 * i,Inside，也就是里面图（车辆内部图）
 * ============================
 */
public class CarImageActivity extends BaseTitleActivity {
    @Bind(R.id.iv_img_p)
    ImageView mImageP;
    @Bind(R.id.iv_img_s)
    ImageView mImageS;
    @Bind(R.id.iv_img_i)
    ImageView mImageI;
    @Bind(R.id.ll_img_p)
    LinearLayout mLayoutP;
    @Bind(R.id.ll_img_s)
    LinearLayout mLayoutS;
    @Bind(R.id.ll_img_i)
    LinearLayout mLayoutI;

    DriverInfo bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    protected void initView() {
        // super.setContentView still reaches BaseTitleActivity's override, so the title views are
        // found before ButterKnife.bind runs and before onStart calls customizeTitle.
        super.setContentView(2130968607);
        ButterKnife.bind(this);
        // The extra must be present, because bean is dereferenced right after this line.
        bean = (DriverInfo) getIntent().getSerializableExtra("bean");

        if (!StringUtils.isEmpty(bean.vehicle_positive_image)) {
            ImageLoader.load(bean.vehicle_positive_image, mImageP);
        }

        if (!StringUtils.isEmpty(bean.vehicle_side_image)) {
            ImageLoader.load(bean.vehicle_side_image, mImageS);
        }

        if (!StringUtils.isEmpty(bean.vehicle_inside_image)) {
            ImageLoader.load(bean.vehicle_inside_image, mImageI);
        }
    }

    @Override
    protected void customizeTitle(TitleBar holder) {
        // mTvTitle has been found by initView before onStart calls this method.
        mTvTitle.setText("车辆照片");
    }
}
