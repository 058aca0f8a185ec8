/*
 * Handler base that holds its target only through a weak reference, so a pending message cannot
 * keep the target alive. Once the target is collected, or if the message is null, the message is
 * silently dropped. Subclasses implement the two-argument handleMessage, because the one-argument
 * form is final.
 */
package com.nortevex.customer.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class WeakRefHandler<T> extends Handler {

    private WeakReference<T> mReference;

    public WeakRefHandler(T object) {
        super();
        mReference = new WeakReference<>(object);
    }

    public WeakRefHandler(T object, Looper looper) {
        super(looper);
        mReference = new WeakReference<>(object);
    }

    @Override
    public final void handleMessage(Message msg) {
        T object = mReference.get();
        if (object != null && msg != null) {
            handleMessage(object, msg);

        }
    }

    protected abstract void handleMessage(T object, Message msg);
}
