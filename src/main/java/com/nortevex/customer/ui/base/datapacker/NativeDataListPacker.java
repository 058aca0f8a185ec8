/*
 * Renders a detail list into the ll_main container from a map of label lists, each tagged with a
 * layout type. loadData only requests data for code 2, handing the callback to WarehouseControl
 * through a NativeDataCallback. createView walks the map in insertion order, since it is a
 * LinkedHashMap, turning single-row entries into one key/value row per label and card entries into
 * one card each, with 15dp spacers between them.
 */
package com.nortevex.customer.ui.base.datapacker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.nortevex.customer.R;
import com.nortevex.customer.bean.interfaces.INativeListData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map.Entry;

import control.WarehouseControl;

import org.apache.http.message.BasicNameValuePair;

import util.ViewUtils;

/**
 * 店铺列表 任意字段长度 灵活排版 对应layout 为activity_list_header_dtail
 */
public class NativeDataListPacker extends BaseDataPacker<INativeListData, Activity> {

    /**
     * Layout types stored as the map's values; an entry with any other value adds no views.
     */
    public static final int DETAIL_CARD_TYPE = 2;
    public static final int SINGLE_ROW_TYPE = 1;

    @Bind(R.id.ll_main)
    LinearLayout mLlMain;


    public NativeDataListPacker(Activity context) {
        super(context, R.layout.activity_list_header_dtail);

    }

    /**
     * Any what other than 2 does nothing, so the callback is not passed on for it.
     */
    @Override
    public void loadData(int what, int id, DataCallback<INativeListData> callback) {

        switch (what) {
            case 2:
                WarehouseControl warehouseControl = new WarehouseControl();
                warehouseControl.requestData(id, new NativeDataCallback(this, context, callback));
                break;
            default:
                break;

        }

    }

    @SuppressWarnings("deprecation")
    @Override
    public View createView() {

        LinkedHashMap<ArrayList<BasicNameValuePair>, Integer> datas = data.getDataMap();
        // Counts cards seen so far so that only cards after the first get a leading spacer.
        int cardCount = 0;
        Iterator<Entry<ArrayList<BasicNameValuePair>, Integer>> iterator = datas.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<ArrayList<BasicNameValuePair>, Integer> entry = iterator.next();
            ArrayList<BasicNameValuePair> labels = entry.getKey();
            int size = labels.size();
            switch (entry.getValue()) {
                case SINGLE_ROW_TYPE:
                    for (int j = 0; j < size; j++) {
                        BasicNameValuePair label = labels.get(j);

                        // Every row, including the first, is preceded by a spacer, so an entry
                        // with 3 labels adds 3 spacers and 3 rows.
                        addSpacer();

                        View itemView = View.inflate(context, R.layout.detaillist_item_row, null);
                        TextView tvKey = (TextView) itemView.findViewById(R.id.tv_key);
                        TextView tvValue = (TextView) itemView.findViewById(R.id.tv_value);
                        tvValue.setText(label.getValue());
                        tvKey.setText(label.getName());

                        LayoutParams params = createRowParams();
                        itemView.setLayoutParams(params);
                        mLlMain.addView(itemView);
                    }
                    break;
                case DETAIL_CARD_TYPE:
                    cardCount += 1;
                    // The first card gets no spacer; the second and third each get one before
                    // them.
                    if (cardCount > 1) {
                        addSpacer();
                    }

                    View cardView = View.inflate(context, R.layout.detaillist_item_card, null);
                    TextView tvHouse = (TextView) cardView.findViewById(R.id.tv_house);
                    // Card labels go into this inner container, found by a numeric id, not into
                    // mLlMain.
                    LinearLayout llMain = (LinearLayout) cardView.findViewById(2131559135);
                    TextView tvLocation = (TextView) cardView.findViewById(R.id.tv_location);
                    RelativeLayout rlLocation = (RelativeLayout) cardView.findViewById(R.id.rl_location);
                    boolean isHouseNum = false;
                    boolean isLocation = false;
                    for (int i = 0; i < size; i++) {
                        BasicNameValuePair label = labels.get(i);
                        // HOUSE_KEY and LOCATION_KEY labels fill the card's header fields instead
                        // of becoming rows; if a key repeats, the later value overwrites the text.
                        if ("HOUSE_KEY".equals(label.getName())) {
                            tvHouse.setText(label.getValue());
                            isHouseNum = true;
                            continue;
                        }
                        if ("LOCATION_KEY".equals(label.getName())) {
                            tvLocation.setText(label.getValue());
                            isLocation = true;
                            continue;
                        }
                        View cardItemView = View.inflate(context, R.layout.layout_card_item, null);
                        TextView tvCardName = (TextView) cardItemView.findViewById(R.id.tv_item_name);
                        TextView tvCardFee = (TextView) cardItemView.findViewById(R.id.tv_card_fee);

                        tvCardName.setText(label.getName());
                        tvCardFee.setText(label.getValue());

                        LayoutParams cardItemParams = createRowParams();
                        cardItemView.setLayoutParams(cardItemParams);
                        llMain.addView(cardItemView);

                    }
                    // Hides header parts whose key never appeared among the labels.
                    if (!isLocation) {
                        rlLocation.setVisibility(View.GONE);
                    }
                    if (!isHouseNum) {
                        tvHouse.setVisibility(View.GONE);
                    }

                    // Falls through to default, which only breaks, so nothing more is added for
                    // this entry.
                    mLlMain.addView(cardView);

                default:
                    break;
            }
        }

        return view;
    }

    /**
     * Forces the spacer height to 15dp converted to pixels, overriding the wrap-content height
     * from createRowParams.
     */
    private void addSpacer() {
        View spaceView = View.inflate(context, R.layout.list_item_spacer, null);
        LayoutParams spaceParams = createRowParams();
        spaceParams.height = ViewUtils.dpToPx(15.0F);
        spaceView.setLayoutParams(spaceParams);
        mLlMain.addView(spaceView);
    }

    /**
     * Returns a new params object on each call, so a caller can change one, as addSpacer does with
     * height, without affecting other views.
     */
    private LayoutParams createRowParams() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        return params;
    }

}
