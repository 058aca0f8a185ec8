/*
 * Builds a warehouse detail screen from views created in code. requestFromId fetches a
 * WarehouseDetail for the related id, passes it to fillData(data) and then to the callback if one
 * was given. fillData() appends to mMainLayout an info card with name, address, contact and
 * mobile, then a separator and a row each for backup phones and SOP display, then a closing
 * divider line. The helpers read the data field, so it must be set before fillData() runs.
 */
package com.nortevex.customer.mine.ui.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import butterknife.Bind;

import com.calterel.android.netframework.ResponseData;
import com.nortevex.customer.R;
import com.nortevex.customer.base.control.NetListener;
import com.nortevex.customer.base.ui.presenter.BaseDataPresenter;
import com.nortevex.customer.base.ui.presenter.DataCallback;
import com.nortevex.customer.base.utils.StringUtil;
import com.nortevex.customer.base.utils.UIUtil;
import com.nortevex.customer.mine.control.WarehouseControl;
import com.nortevex.customer.mine.data.bean.warehouse.WarehouseDetail;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WarehouseDetailPresenter extends BaseDataPresenter<WarehouseDetail, Activity> {

    /**
     * The only request id that requestFromId acts on; any other id sends no request and never
     * calls the callback.
     */
    public static final int WAREHOUSE_ID = 2;

    @Bind(R.id.ll_main)
    LinearLayout mMainLayout;

    public WarehouseDetailPresenter(Activity pView) {
        super(pView, R.layout.v_native_data_list);
    }

    @Override
    public void requestFromId(int pId, int pRelatedId, final DataCallback<WarehouseDetail> pDataCallback) {
        switch (pId) {
            case WAREHOUSE_ID:

                WarehouseControl control = new WarehouseControl();
                control.getWarehouseDetail(pRelatedId, new NetListener<WarehouseDetail>(context) {

                    @Override
                    protected void onControlResponseOk(ResponseData<WarehouseDetail> pResponseData) {

                        WarehouseDetail data = pResponseData.getData();
                        fillData(data);
                        if (pDataCallback != null) {
                            pDataCallback.onDataGot(data);
                        }
                    }

                });
                break;
            default:
                break;
        }
    }

    @Override
    public View fillData() {
        // Views are appended without clearing mMainLayout, so each call adds another full set.
        mMainLayout.addView(getInfoView());
        // LinkedHashMap keeps insertion order, so the backup phone row always comes before the SOP
        // row; each row gets a 15dp gray separator above it.
        Map<String, String> infoMap = new LinkedHashMap<String, String>(5);
        infoMap.put(UIUtil.getString(R.string.backup_phone), getBackupPhones());
        infoMap.put(UIUtil.getString(R.string.sop_info), data.getVassDisplay());
        Iterator<Map.Entry<String, String>> iterator = infoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            mMainLayout.addView(getSeparatorView());
            mMainLayout.addView(getItemView(entry.getKey(), entry.getValue()));
        }
        addLine(mMainLayout);
        return mContentView;
    }

    private View getInfoView() {
        View vInfo = View.inflate(context, R.layout.v_native_info_list, null);
        TextView tvItemWareHouse = (TextView) vInfo.findViewById(R.id.tv_item_warehouse);
        LinearLayout llKeyValue = (LinearLayout) vInfo.findViewById(R.id.ll_key_value);
        TextView tvItemLocation = (TextView) vInfo.findViewById(R.id.tv_item_location);
        tvItemWareHouse.setText(data.getName());
        tvItemLocation.setText(getAddress());
        // Contact and mobile go into ll_key_value as key/value pairs with full-width, wrap-content
        // params.
        llKeyValue.addView(getInfoItemView(UIUtil.getString(R.string.contact), data.getContact()), getLayoutParams());
        llKeyValue.addView(getInfoItemView(UIUtil.getString(R.string.mobile_phone), data.getMobile()), getLayoutParams());
        return vInfo;
    }

    private View getInfoItemView(String pKey, String pValue) {
        View vInfoItem = View.inflate(context, R.layout.v_native_info_list_item, null);
        TextView tvKey = (TextView) vInfoItem.findViewById(R.id.tv_key);
        TextView tvValue = (TextView) vInfoItem.findViewById(R.id.tv_value);
        tvKey.setText(pKey);
        tvValue.setText(pValue);
        return vInfoItem;
    }

    private View getItemView(String pKey, String pValue) {
        View vItem = View.inflate(context, R.layout.v_native_info_item, null);
        TextView tvItemName = (TextView) vItem.findViewById(R.id.tv_item_name);
        TextView tvItemContent = (TextView) vItem.findViewById(R.id.tv_item_content);
        tvItemName.setText(pKey);
        tvItemContent.setText(pValue);
        vItem.setLayoutParams(getLayoutParams());
        return vItem;
    }

    private View getSeparatorView() {
        View vSeparator = View.inflate(context, R.layout.include_gray_separator, null);
        LayoutParams params = getLayoutParams();
        // A fresh LayoutParams is needed here because its height is changed to 15dp; a shared
        // instance would resize every view that used it.
        params.height = UIUtil.dip2px(15f);
        vSeparator.setLayoutParams(params);
        return vSeparator;
    }

    private LayoutParams getLayoutParams() {
        // Returns a new full-width, wrap-content instance on each call, so callers may change it
        // freely.
        return new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private void addLine(LinearLayout pParent) {
        View topLine = new View(context);
        topLine.setBackgroundColor(context.getResources().getColor(R.color.common_divider));
        // Adds a full-width divider 0.5dp tall in the common_divider color at the end of the
        // parent.
        pParent.addView(topLine, new LayoutParams(LayoutParams.MATCH_PARENT, UIUtil.dip2px(0.5f)));
    }

    private String getAddress() {
        // Joins province, city, region and location with single spaces, skipping empty parts and a
        // city equal to the province; "Beijing", "Beijing", "Chaoyang", "" gives "Beijing
        // Chaoyang". Returns null when data is null.
        if (data == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();

        if (!StringUtil.isEmpty(data.getProvince())) {
            sb.append(data.getProvince());
        }

        if (!StringUtil.isEmpty(data.getCity()) && !StringUtil.equalsTo(data.getProvince(), data.getCity())) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(data.getCity());
        }

        if (!StringUtil.isEmpty(data.getRegion())) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(data.getRegion());
        }

        if (!StringUtil.isEmpty(data.getLocation())) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(data.getLocation());
        }
        return sb.toString();
    }

    private String getBackupPhones() {
        List<String> backNames = ((WarehouseDetail) data).getBackupNames();
        List<String> backPhones = ((WarehouseDetail) data).getBackupTelphones();
        // Pairs names and phones by index as name:phone joined with "、", and the shorter list sets
        // the count: names [A, B, C] with phones [1, 2] give "A:1、B:2". Either list null gives
        // null, and an empty one gives "".
        if (backNames == null || backPhones == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int size = Math.min(backNames.size(), backPhones.size());
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                sb.append("、");
            }
            sb.append(backNames.get(i)).append(":").append(backPhones.get(i));
        }
        return sb.toString();
    }
}
