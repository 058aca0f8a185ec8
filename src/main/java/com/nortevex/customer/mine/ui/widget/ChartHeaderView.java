/*
 * Compound header view with label, content and value lines inflated from view_chart_header. The
 * label can be supplied as an XML attribute of the ChartHeaderView styleable, while content and
 * value are set from code and cleared together.
 */
package com.nortevex.customer.mine.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortevex.customer.R;

/**
 * 图表头部信息组件
 *
 */
public class ChartHeaderView extends RelativeLayout {

    @Bind(R.id.tv_label)
    protected TextView mLabelTv;

    @Bind(R.id.tv_content)
    protected TextView mContentTv;

    @Bind(R.id.tv_value)
    protected TextView mValueTv;

    public ChartHeaderView(Context context) {
        this(context, null);
    }

    public ChartHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_chart_header, this);
        ButterKnife.bind(this);

        // 扩展属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ChartHeaderView);
        // Index 0 is the first attribute of the ChartHeaderView styleable; the label is set only
        // when the XML supplies it, otherwise the layout's own text stays.
        if (ta.hasValue(0)) {
            String label = ta.getString(0);
            setLabel(label);
        }
        // Recycling returns the TypedArray for reuse; it must not be read after this call.
        ta.recycle();
    }

    public void setLabel(String label) {
        mLabelTv.setText(label);
    }

    public void setContent(String content) {
        mContentTv.setText(content);
    }

    public void setValue(String value) {
        mValueTv.setText(value);
    }

    /**
     * Only content and value are cleared; the label, often set once from XML, stays visible.
     */
    public void clearData() {
        setContent(null);
        setValue(null);
    }

}
