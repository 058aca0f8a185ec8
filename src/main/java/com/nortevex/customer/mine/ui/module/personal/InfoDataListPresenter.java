/*
 * Turns an INativeListData into rows inside a LinearLayout. fillData asks the data for an ordered
 * map from lists of name and value pairs to a section code, adds one gray separator at the top,
 * then inflates one key and value row per pair for entries whose code is 1; other codes add
 * nothing. The content view passed in must be a LinearLayout, since fillData casts it.
 */
package com.nortevex.customer.mine.ui.module.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortevex.customer.R;
import com.nortevex.customer.base.data.interfaces.INativeListData;
import com.nortevex.customer.base.ui.activity.BaseTitleActivity;
import com.nortevex.customer.base.ui.presenter.BaseDataPresenter;
import com.nortevex.customer.base.utils.UIUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class InfoDataListPresenter extends BaseDataPresenter<INativeListData, BaseTitleActivity> {

    public InfoDataListPresenter(BaseTitleActivity activity, View content,
            INativeListData data) {
        super(activity, data, content);
    }

    @Override
    public View fillData() {
        LinearLayout group = (LinearLayout) mContentView;
        // LinkedHashMap keeps insertion order, so rows appear in the order the data added its
        // lists.
        LinkedHashMap<ArrayList<BasicNameValuePair>, Integer> map = data.getDataMap();
        LinearLayout.LayoutParams lp = null;
        addSeparator(group);
        for (Map.Entry<ArrayList<BasicNameValuePair>, Integer> entry : map.entrySet()) {
            ArrayList<BasicNameValuePair> listData = entry.getKey();
            int size = listData.size();
            int section = entry.getValue().intValue();
            // Example: a map {[(Name, A), (Phone, B)] -> 1, [(X, Y)] -> 2} yields the separator
            // plus two rows, Name/A and Phone/B; the list under 2 is skipped.
            switch (section) {
                case 1:
                    for (int i = 0; i < size; i++) {
                        BasicNameValuePair item = listData.get(i);
                        View groupItem = View.inflate(context,
                                R.layout.v_info_list_item,
                                null);
                        TextView key = (TextView) groupItem.findViewById(R.id.tv_key);
                        TextView value = (TextView) groupItem.findViewById(R.id.tv_value);
                        value.setText(item.getValue());
                        key.setText(item.getName());
                        // Each row gets its own params object, full width with its height wrapping
                        // the content.
                        lp = getLinParams();
                        groupItem.setLayoutParams(lp);
                        group.addView(groupItem);
                    }
                    break;

                default:
                    break;
            }
        }
        return mContentView;
    }

    private void addSeparator(LinearLayout group) {
        View view = View.inflate(context,
                R.layout.include_gray_separator, null);
        LinearLayout.LayoutParams lp = getLinParams();
        // Only the separator gets a fixed height, 15 dp converted to pixels, replacing the
        // wrap_content height.
        lp.height = UIUtil.dip2px(15);
        view.setLayoutParams(lp);
        group.addView(view);

    }

    private LinearLayout.LayoutParams getLinParams() {
        return new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
