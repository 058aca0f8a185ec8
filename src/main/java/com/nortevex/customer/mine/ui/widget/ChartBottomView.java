/*
 * Compound view that shows a label line and a value line from the view_chart_bottom layout, with a
 * setter for each and clear() to blank both together.
 */
package com.nortevex.customer.mine.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortevex.customer.R;

/**
 * 图表底部信息组件
 *
 */
public class ChartBottomView extends RelativeLayout {

    @Bind(R.id.tv_chart_bottom_label)
    TextView mLabelTv;

    @Bind(R.id.tv_chart_bottom_value)
    TextView mValueTv;

    public ChartBottomView(Context context) {
        this(context, null);
    }

    public ChartBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // looks up the two TextViews among its children, and every setter relies on those fields
        // being set.
        inflate(context, R.layout.view_chart_bottom, this);
        ButterKnife.bind(this);
    }

    public void setLabel(String label) {
        this.mLabelTv.setText(label);
    }

    public void setValue(String value) {
        mValueTv.setText(value);
    }

    /**
     * Passing null to TextView.setText shows empty text, so clear leaves both lines blank rather
     * than failing.
     */
    public void clear() {
        this.setLabel(null);
        this.setValue(null);
    }

}
