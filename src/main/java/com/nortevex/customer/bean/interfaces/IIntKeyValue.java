package com.nortevex.customer.bean.interfaces;

/**
 * <p/>
 * id -- value 对应接口
 */
public interface IIntKeyValue {

    /**
     * Pairs an int id with its display text.
     */
    int getKeyId();

    String getValue();
}
