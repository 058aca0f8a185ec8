/*
 * Builds a vertical, centred stack with a bold 18sp value on top and an optional grey 12sp label
 * below it. The label comes either from the String constructor, when the view is built in code, or
 * from android:text in the layout attributes. setValue later replaces only the value text.
 */
package com.nortevex.customer.mine.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 运营数据小计组件：上面是数值，下面是标签。标签取布局里的 android:text。
 */
public class OpDataInfoView extends LinearLayout {

    private TextView mValueTv;

    public OpDataInfoView(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * Chains to the attribute constructor with null attrs, so the value view is added first and
     * this label always sits below it.
     */
    public OpDataInfoView(Context context, String label) {
        this(context, (AttributeSet) null);
        addLabel(context, label);
    }

    public OpDataInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mValueTv = new TextView(context);
        mValueTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mValueTv.setTypeface(Typeface.DEFAULT_BOLD);
        mValueTv.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        mValueTv.setGravity(Gravity.CENTER);
        addView(mValueTv);

        // Only inflation from a layout passes attrs. Without android:text no label view is added
        // at all, and only the value is shown.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.text });
            CharSequence label = ta.getText(0);
            // The label is read out before recycle(), because a TypedArray must not be used after
            // it is recycled.
            ta.recycle();
            if (label != null) {
                addLabel(context, label.toString());
            }
        }
    }

    private void addLabel(Context context, String label) {
        TextView labelTv = new TextView(context);
        labelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        labelTv.setTextColor(Color.rgb(0x99, 0x99, 0x99));
        labelTv.setGravity(Gravity.CENTER);
        labelTv.setText(label);
        addView(labelTv);
    }

    /**
     * Only the value view changes; the label stays as it was built.
     */
    public void setValue(String value) {
        mValueTv.setText(value);
    }
}
