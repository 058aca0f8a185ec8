/*
 * Callback receiving the clicked tab's index and its name.
 */
package com.dorlalor.animtabview;

/**
 * Tab点击事件监听器
 */
public interface OnTabClickListener {

    void onTabClick(int index, String tab);

}
