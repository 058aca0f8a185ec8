package com.nortevex.customer.bean.interfaces;

import java.io.Serializable;

/**
 * <p/>
 * 该标记接口,表示实现该接口的类可用于卡槽显示
 */
public interface IBase extends Serializable {
}
