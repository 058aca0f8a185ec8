package com.dorlalor.animtabview;

/**
 * 配合{@link AnimTabScrollView}使用
 */
public interface AnimTab {
    /**
     * 底部横线长度与Tab等长
     */
    int BOTTOM_LINE_TYPE_MATCH = 0;
    /**
     * 底部横线长度为固定长度
     */
    int BOTTOM_LINE_TYPE_CONSTANT = 1;
}
