/*
 * Requires body text and a title; through IBase, implementations are also Serializable.
 */
package com.nortevex.customer.bean.interfaces;

/**
 * <p/>
 * 该接口定义一些TextView的数据方法
 */
public interface ITextViewData extends IBase {
    String getText();

    String getTextTitle();
}
