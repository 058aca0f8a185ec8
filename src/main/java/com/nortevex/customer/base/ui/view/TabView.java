/*
 * Inflates a layout of four tab buttons plus an icon, maps each button click to a tab index, marks
 * at most one button selected and reports that button's tag to a registered listener. Clicks and
 * setCurrentTab both go through selectTab, which returns early when the index equals the current
 * one, so the listener hears only real changes. A listener registered after a change is not told
 * about it later. The icon's visibility is set separately and does not depend on the selected tab.
 */
package com.nortevex.customer.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nortevex.customer.R;

/**
 * 
 * Tab切换视图
 *
 */
public class TabView extends LinearLayout implements View.OnClickListener {

    /**
     * 当前选中的TAB
     */
    private int currentTab = -1;

    /**
     * Tab状态监听器
     */
    private OnTabChangeListener tabChangeListener;

    /**
     * 第0个Tab按钮
     * */
    private final Button tabZeroButton;

    /**
     * 第1个Tab按钮
     * */
    private final Button tabOneButton;

    /**
     * 第3个Tab按钮
     * */
    private final Button tabFourButton;

    /**
     * 第2个Tab按钮
     * */
    private final Button tabTwoButton;

    /**
     * 图标ImageView
     * */
    private final ImageView pushView;

    /**
     * Code-only constructor; passes null attributes so all setup happens in the three-argument
     * constructor.
     */
    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public TabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with this as root attaches the layout's children to this LinearLayout, which
        // is why findViewById on this finds the buttons right after.
        inflate(context, R.layout.view_custom_tab, this);
        tabZeroButton = (Button) findViewById(R.id.tab_zero_btn);
        tabOneButton = (Button) findViewById(R.id.tab_one_btn);
        tabFourButton = (Button) findViewById(R.id.tab_four_btn);
        tabTwoButton = (Button) findViewById(R.id.tab_two_btn);
        pushView = (ImageView) findViewById(R.id.tab_push_icon);

        // All four buttons share this view as their click listener; onClick tells them apart by
        // view id.
        tabZeroButton.setOnClickListener(this);
        tabOneButton.setOnClickListener(this);
        tabFourButton.setOnClickListener(this);
        tabTwoButton.setOnClickListener(this);
    }

    /**
     * 图标是否显示
     * @param visibility
     */
    public void setIconVisiblity(int visibility) {
        // The value is passed straight to setVisibility, so it takes View.VISIBLE, INVISIBLE or
        // GONE.
        pushView.setVisibility(visibility);
    }

    /**
     * 设置Tab状态监听器
     * 
     * @param tabChangeListener
     *            listener
     */
    public void setOnTabChangeListener(OnTabChangeListener tabChangeListener) {
        // Passing null stops notifications, because selectTab checks for a listener before each
        // call.
        this.tabChangeListener = tabChangeListener;
    }

    /**
     * 设置当前的TAB
     * 
     * @param tab
     *            tab
     */
    public void setCurrentTab(int tab) {
        // Uses the same path as a click, so a programmatic change also notifies the listener;
        // calling setCurrentTab(0) twice notifies once.
        this.selectTab(tab);
    }

    /**
     * TAB选中效果
     * 
     * @param tab
     *            tab
     */
    private void selectTab(int tab) {
        // Because currentTab starts at -1, the first selection of tab 0 still goes through and
        // notifies.
        if (currentTab == tab) {
            return;
        }
        // Stored before the switch, so an out-of-range value also becomes current, and repeating
        // it returns early.
        currentTab = tab;

        // 初始化按钮状态
        tabZeroButton.setSelected(false);
        // Clearing every button first keeps at most one selected after the switch below.
        tabOneButton.setSelected(false);
        tabFourButton.setSelected(false);
        tabTwoButton.setSelected(false);

        // 标识
        Object tag = null;

        // Only 0, 1, 2 and 3 map to buttons. Any other value clears every selection, is still
        // stored as current, and reports null.
        switch (currentTab) {
            case 0:
                tabZeroButton.setSelected(true);
                tag = tabZeroButton.getTag();
                break;
            case 1:
                tabOneButton.setSelected(true);
                tag = tabOneButton.getTag();
                break;
            case 2:
                tabTwoButton.setSelected(true);
                tag = tabTwoButton.getTag();
                break;
            case 3:
                tabFourButton.setSelected(true);
                tag = tabFourButton.getTag();
                break;
            default:
                break;
        }
        // The listener gets the tag's toString, or null when the index matches no button or that
        // button has no tag.
        if (tabChangeListener != null) {
            if (tag != null && tabChangeListener != null) {
                tabChangeListener.onTabChange(tag.toString());
            } else {
                tabChangeListener.onTabChange(null);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Button ids map to tab indexes 0, 1, 3 and 2.
        switch (view.getId()) {
            case R.id.tab_zero_btn:
                selectTab(0);
                break;
            case R.id.tab_one_btn:
                selectTab(1);
                break;
            // This button maps to index 3, matching case 3 in selectTab; the two switches have to
            // be changed together.
            case R.id.tab_four_btn:
                selectTab(3);
                break;
            case R.id.tab_two_btn:
                selectTab(2);
                break;
            // Clicks from views with any other id are ignored.
            default:
                break;
        }
    }

    /**
     * Tab切换监听, 参数为选中按钮的tag
     */
    public interface OnTabChangeListener {
        void onTabChange(String tag);
    }
}
