/*
 * A LinearLayout that inflates a cell holding a number and a status label. XML attributes set the
 * label's text and color once at construction, and setTransData replaces the number.
 */
package com.nortevex.customer.workbench.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortevex.customer.R;

public class WorkBenchTransDataView extends LinearLayout {

    @Bind(R.id.tv_workbench_trans_data)
    protected TextView tvData;
    @Bind(R.id.tv_workbench_trans_status)
    protected TextView tvStatus;


    public WorkBenchTransDataView(Context context) {
        // The shorter constructors delegate to the three-argument one, so inflation and attribute
        // reading happen on every construction path.
        this(context, null);
    }

    public WorkBenchTransDataView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkBenchTransDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as parent attaches the cell's views under this layout. Binding must
        // follow so tvStatus exists before the attributes are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.view_workbench_trans_data,
                this);
        ButterKnife.bind(this, view);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WorkBenchTransDataView);
        // attribute 0: status text, attribute 1: status text color
        CharSequence content = typedArray.getText(0);
        // Without a color attribute, for example when built in code with null attrs, the label
        // uses the gray color resource.
        int color = typedArray.getColor(1, ContextCompat.getColor(context, R.color.text_common_gray));
        tvStatus.setText(content);
        tvStatus.setTextColor(color);
    }

    public void setTransData(int data) {
        tvData.setText(String.valueOf(data));
    }
}
