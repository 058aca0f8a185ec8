/*
 * Minimal presenter base that only holds a reference to its view of type T.
 */
package com.nortevex.customer.base.ui.presenter;

public class BasePresenter<T> {

    protected T mView;

    public BasePresenter(T view) {
        mView = view;
    }

}
