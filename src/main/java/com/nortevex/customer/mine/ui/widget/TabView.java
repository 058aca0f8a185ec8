/*
 * A horizontal radio group whose equal-width buttons come from a list of titles. setTabList
 * rebuilds every button, checks the first, and gives each one a click handler that reports its
 * index and title. resetTabString only renames existing buttons, unless no buttons exist yet.
 * mTabList and childList stay index-aligned, which renaming and setCurrentPosition both depend on.
 */
package com.nortevex.customer.mine.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.nortevex.customer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部的选项类
 */

public class TabView extends RadioGroup {
    private ArrayList<String> mTabList = new ArrayList<>();
    private OnTabClickListener mOnTabClickListener;
    /**
     * Holds the buttons in the same order as their titles in mTabList.
     */
    private ArrayList<RadioButton> childList = new ArrayList<>();

    public TabView(Context context) {
        super(context);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        //设置横向
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void resetTabString(List<String> newTabList) {
        // With no buttons yet, the call builds them instead of renaming.
        if (childList.size() == 0) {
            setTabList(newTabList);
        } else {
            // Only the overlap is renamed: 4 buttons and 6 titles rename 4 and ignore the last 2.
            // The number of buttons never changes here.
            for (int i = 0; i < Math.min(newTabList.size(), childList.size()); i++) {
                mTabList.set(i, newTabList.get(i));
                childList.get(i).setText(mTabList.get(i));
            }
        }

    }

    public void setCurrentPosition(int i) {
        // An index at or past the button count is ignored.
        if (childList.size() > i) {
            childList.get(i).setChecked(true);
        }
    }


    public interface OnTabClickListener {
        void onTabClick(int position, String tag);
    }

    public void setOnTabClickListener(OnTabClickListener mOnTabClickListener) {
        this.mOnTabClickListener = mOnTabClickListener;
        // Reapplies horizontal orientation, which the one-argument constructor does not set.
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void setTabList(List<String> list) {
        mTabList.clear();
        mTabList.addAll(list);
        childList.clear();
        this.removeAllViews();
        for (int i = 0; i < mTabList.size(); i++) {
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setText(mTabList.get(i));
            radioButton.setGravity(Gravity.CENTER);
            addView(radioButton);

            Resources res = this.getResources();
            //根据列索引，拼成该Item的String类型的id
            radioButton.setId(res.getIdentifier("tabview_rb_" + i, "id", getContext().getPackageName()));
            radioButton.setBackground(res.getDrawable(R.drawable.select_tabview_rb_bg));

            // Layout params exist only after addView, so this cast must follow it. Width 0 with
            // weight 1 splits the row evenly.
            RadioGroup.LayoutParams params = (RadioGroup.LayoutParams) radioButton.getLayoutParams();
            params.height = RadioGroup.LayoutParams.MATCH_PARENT;
            params.width = 0;
            params.weight = 1;
            if (i == 0) {
                radioButton.setChecked(true);
            }
            radioButton.setTextColor(getContext().getResources().getColorStateList(R.color.select_text_rb_blue));
            radioButton.setTextSize(14);
            radioButton.setLayoutParams(params);
            childList.add(radioButton);
            final int finalI = i;
            radioButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTabClickListener != null) {
                        // Each button captures its own index, and the listener is checked at click
                        // time, so it may be set after the tabs are built.
                        mOnTabClickListener.onTabClick(finalI, mTabList.get(finalI));
                    }
                }
            });
        }
    }
}
