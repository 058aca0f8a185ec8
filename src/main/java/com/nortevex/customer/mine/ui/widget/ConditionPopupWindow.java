/*
 * Drop-down popup, one third of the screen wide, showing a list whose adapter the caller supplies.
 * The constructor inflates popup_window_condition, sets size, focus and outside-touch behaviour,
 * then finds the ListView and attaches this object as its item click listener. showPopupWindow
 * toggles the popup under an anchor view. A tapped row is broadcast through PushUtil as a PushMsg
 * carrying code 5136 and the row position, after which the popup closes.
 */
package com.nortevex.customer.mine.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.calterel.android.baseutils.push.PushMsg;
import com.calterel.android.baseutils.push.PushUtil;
import com.nortevex.customer.R;
import com.nortevex.customer.base.utils.UIUtil;

public class ConditionPopupWindow extends PopupWindow implements OnItemClickListener {
    private View conentView;
    private BaseAdapter mAdapter;
    private ListView lv;

    public ConditionPopupWindow(final Activity context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popup_window_condition, null);
        // Display width in pixels; on a screen 1080 pixels wide the popup becomes 360 pixels wide.
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(w / 3);
        // 设置弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // A fully transparent background gives the window a drawable without changing how the list
        // looks; outside-touch dismissal works together with setOutsideTouchable below.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // initView must run before initEvent and before any setAdapter call, because both use the
        // ListView it looks up.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        lv = (ListView) conentView.findViewById(R.id.lv);

    }

    private void initData() {
    }

    private void initEvent() {
        lv.setOnItemClickListener(this);
    }

    public void setAdapter(BaseAdapter adapter) {
        this.mAdapter = adapter;
        lv.setAdapter(mAdapter);
    }

    /**
     * 显示popupWindow
     *
     * @param parent 选中条目布局View
     */
    public void showPopupWindow(View parent) {
        // Calling again while visible closes the popup, so one anchor tap opens it and the next
        // closes it; the offsets shift it left by dimens_30dp and down by dimens_6dp from the
        // anchor.
        if (!this.isShowing()) {
            this.showAsDropDown(parent, -UIUtil.getDimens(R.dimen.dimens_30dp), UIUtil.getDimens(R.dimen.dimens_6dp));
        } else {
            this.dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Receivers get only the row position, so they must map it back to the adapter they
        // supplied.
        PushUtil.getInstance().postAll(new PushMsg(5136, position));
        this.dismiss();
    }

}
