/*
 * Callback through which requestFromId hands back the loaded data of type T.
 */
package com.nortevex.customer.base.ui.presenter;

public interface DataCallback<T> {
    void onDataGot(T t);
}
