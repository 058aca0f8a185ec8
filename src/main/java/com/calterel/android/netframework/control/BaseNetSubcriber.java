/*
 * Gives an RxJava Subscriber empty completion, error and progress hooks, so subclasses override
 * only what they need.
 */
package com.calterel.android.netframework.control;

import rx.Subscriber;

public abstract class BaseNetSubcriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    public void onProgress(int progress) {

    }
}
