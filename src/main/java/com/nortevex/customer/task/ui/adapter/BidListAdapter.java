/*
 * Binds each BidInfo to a driver list row through UIUtil.driverItemInflate. A select button is
 * shown when the bid allows it, and its click is passed to the BidItemListener given at
 * construction. convert then hides the price and select areas when the permission check fails.
 * That check runs after setDriverSelect, so it overrides a visible select button.
 */
package com.nortevex.customer.task.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.nortevex.customer.R;
import com.nortevex.customer.base.constants.BusinessConstant;
import com.nortevex.customer.base.manager.PermissionManager;
import com.nortevex.customer.base.ui.adapter.CommonAdapter;
import com.nortevex.customer.base.ui.adapter.MyViewHolder;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.driver.data.bean.BidInfo;

/**
 * 接标司机列表Adapter
 *
 */
public class BidListAdapter extends CommonAdapter<BidInfo> {

    /**
     * May be null; setDriverSelect checks it before each call.
     */
    private BidItemListener mBidItemListener;

    public BidListAdapter(Context context, BidItemListener bidItemListener) {
        super(context, R.layout.item_driver_list);
        this.mBidItemListener = bidItemListener;
    }

    @Override
    public void convert(final MyViewHolder holder, final BidInfo item) {

        BusinessConstant.BidState state = BusinessConstant.BidState.getState(item.getBidState());
        // getState returns null for an unrecognised bid state, and then true is passed as the
        // encrypted flag.
        UIUtil.driverItemInflate(holder, item, false, state != null ? state.isEncrypted() : true, true);
        setDriverSelect(holder, item);

        // 没有线路任务司机管理权限时,隐藏价格和选择按钮
        if (!PermissionManager.checkPermission("\u7ebf\u8def\u4efb\u52a1\u53f8\u673a\u7ba1\u7406")) {
            // Runs after setDriverSelect, so without this permission the select row is hidden even
            // when is_select_button made it visible.
            UIUtil.setGone(holder.getView(R.id.layout_driver_price), holder.getView(R.id.ll_driver_select));
        }
    }

    private void setDriverSelect(final MyViewHolder holder, final BidInfo item) {
        LinearLayout ll = (LinearLayout) holder.getView(R.id.ll_driver_select);
        if (item.is_select_button) {
            ll.setVisibility(View.VISIBLE);
            // A new listener is set on each bind, so a click reports the item this row was last
            // bound to.
            holder.getView(R.id.btn_driver_select).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (mBidItemListener != null) {
                        mBidItemListener.chooseDriver(item);
                    }
                }
            });
        } else {
            // Hiding the whole ll_driver_select row leaves the button's earlier click listener in
            // place, but the button cannot be reached.
            ll.setVisibility(View.GONE);
        }
    }

    /**
     * 接标操作接口
     */
    public interface BidItemListener {

        /**
         * 选择司机
         */
        void chooseDriver(BidInfo bidInfo);
    }
}
