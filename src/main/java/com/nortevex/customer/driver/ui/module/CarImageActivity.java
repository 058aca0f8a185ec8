/*
 * Screen that shows a driver's vehicle photos of the front, side and inside. The photo URLs come
 * from a DriverInfo passed in the launching Intent under the "bean" key. One load option with a
 * placeholder, sized to the screen width and the car_image_height dimension, serves all three
 * loads. A photo whose URL is empty is never requested.
 */
package com.nortevex.customer.driver.ui.module;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;

import com.nortevex.customer.R;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.utils.ImageLoadUtil;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.driver.data.bean.DriverInfo;

/**
 「 司机车辆信息 」

 「 司机车辆信息 」
 */
public class CarImageActivity extends BaseTitleActivity {

    @Bind(R.id.iv_front)
    ImageView mFrontIv;

    @Bind(R.id.iv_side)
    ImageView mSideIv;

    @Bind(R.id.iv_inside)
    ImageView mInsideIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_image);
        initView();
    }

    protected void initView() {
        setTitle(R.string.car_image);

        DriverInfo mData = (DriverInfo) getIntent().getSerializableExtra(
                "bean");
        // With no extra, only the title is set and the three views are left untouched.
        if (null != mData) {

            // The option is built once and shared by the three loads, so every photo gets the same
            // placeholder and target size.
            ImageLoadUtil.Option option = ImageLoadUtil.Option.create()
                    .placeholder(R.drawable.icon_che_hui)
                    .resize(UIUtil.screenWidth(),
                            getResources().getDimensionPixelSize(R.dimen.car_image_height))
                    .centerInside();

            // Each photo is checked on its own, so one empty URL does not stop the other photos
            // from loading.
            if (!StringUtil.isEmpty(mData.vehicle_positive_image)) {
                ImageLoadUtil.load(mData.vehicle_positive_image,
                        mFrontIv, option);
            }
            if (!StringUtil.isEmpty(mData.vehicle_side_image)) {
                ImageLoadUtil.load(mData.vehicle_side_image, mSideIv,
                        option);
            }
            if (!StringUtil.isEmpty(mData.vehicle_inside_image)) {
                ImageLoadUtil.load(mData.vehicle_inside_image,
                        mInsideIv, option);
            }
        }
    }
}
