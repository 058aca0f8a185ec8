// Stand-in for bigkoo Android-PickerView (com.bigkoo.pickerview): a bottom dialog with one wheel per level of
// options (the second and third levels follow the choice above them), which reports the chosen indexes on confirm.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context mContext;
        private final OnOptionsSelectListener mListener;
        private int mDividerColor = Color.LTGRAY;
        private int mTextColorCenter = Color.DKGRAY;
        private int mContentTextSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        public Builder setDividerColor(int color) {
            mDividerColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            mTextColorCenter = color;
            return this;
        }

        /** The text size of the options, in sp. */
        public Builder setContentTextSize(int size) {
            mContentTextSize = size;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    private final Builder mBuilder;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;
    private int mSelected1, mSelected2, mSelected3;
    private NumberPicker mWheel1, mWheel2, mWheel3;

    private OptionsPickerView(Builder builder) {
        mBuilder = builder;
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mSelected1 = option1;
        mSelected2 = option2;
        mSelected3 = option3;
    }

    public void show() {
        Context context = mBuilder.mContext;
        // Shown as a plain Dialog at the bottom of the screen; the library by default adds its
        // picker to the activity's decor view instead.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context, null, android.R.attr.borderlessButtonStyle);
        cancel.setText("取消");
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button confirm = new Button(context, null, android.R.attr.borderlessButtonStyle);
        confirm.setText("确定");
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar);
        View divider = new View(context);
        // Colours one line under the buttons here; in the library the divider colour is for the
        // lines around the selected row of each wheel.
        divider.setBackgroundColor(mBuilder.mDividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheels = new LinearLayout(context);
        mWheel1 = addWheel(wheels);
        mWheel2 = mOptions2 != null ? addWheel(wheels) : null;
        mWheel3 = mOptions3 != null ? addWheel(wheels) : null;
        root.addView(wheels);

        fill(mWheel1, mOptions1, mSelected1);
        fillLowerLevels(mSelected2, mSelected3);
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillLowerLevels(0, 0);
            }
        });
        if (mWheel2 != null) {
            mWheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillThirdLevel(0);
                }
            });
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mOptions1 == null || mOptions1.isEmpty()) {
                    return;
                }
                mSelected1 = mWheel1.getValue();
                mSelected2 = mWheel2 != null ? mWheel2.getValue() : 0;
                mSelected3 = mWheel3 != null ? mWheel3.getValue() : 0;
                if (mBuilder.mListener != null) {
                    mBuilder.mListener.onOptionsSelect(mSelected1, mSelected2, mSelected3, v);
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private NumberPicker addWheel(LinearLayout wheels) {
        NumberPicker wheel = new NumberPicker(mBuilder.mContext);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker has setTextColor and setTextSize only from API 29, so on older devices the
        // colour and size set on the builder are ignored; the library's own wheels apply them on
        // every version and colour only the centre row.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(mBuilder.mTextColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mBuilder.mContentTextSize,
                    mBuilder.mContext.getResources().getDisplayMetrics()));
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private void fillLowerLevels(int selected2, int selected3) {
        if (mWheel2 != null) {
            fill(mWheel2, item(mOptions2, mWheel1.getValue()), selected2);
        }
        fillThirdLevel(selected3);
    }

    private void fillThirdLevel(int selected3) {
        if (mWheel3 != null) {
            fill(mWheel3, item(item(mOptions3, mWheel1.getValue()), mWheel2.getValue()), selected3);
        }
    }

    private static <E> E item(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** Shows the items on the wheel (one blank row when there are none) with the given one selected. */
    private static void fill(NumberPicker wheel, List<?> items, int selected) {
        int count = items == null || items.isEmpty() ? 1 : items.size();
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            // Labels always come from toString here; the library shows getPickerViewText() for
            // items that implement its IPickerViewData.
            labels[i] = items == null || items.isEmpty() ? "" : String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(count - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.max(0, Math.min(selected, count - 1)));
    }
}
