/*
 * Process-wide singleton message bus. postAll always queues delivery on the main looper, while
 * postAllSync delivers on the calling thread. dispatch calls each subscriber's onEvent; when that
 * returns true, it runs onEventMainThread at once on the main thread or posts it there otherwise.
 * Subscribers live in a CopyOnWriteArrayList, so registering or unregistering during delivery is
 * allowed.
 */
package com.calterel.android.baseutils.push;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 应用内的消息总线: 订阅者注册后可收到 postAll 发出的消息, 也可按标识向订阅者取数据.
 */
public class PushUtil {

    private static volatile PushUtil sInstance;

    private final CopyOnWriteArrayList<ISubscriber> mSubscribers = new CopyOnWriteArrayList<>();
    /**
     * Bound to the main looper when the object is built, so the singleton can be created from any
     * thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private PushUtil() {
    }

    public static PushUtil getInstance() {
        if (sInstance == null) {
            synchronized (PushUtil.class) {
                if (sInstance == null) {
                    sInstance = new PushUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * 重复注册只保留一个
     */
    public void register(ISubscriber subscriber) {
        if (subscriber != null) {
            // addIfAbsent compares with equals, so registering the same subscriber a second time
            // is ignored.
            mSubscribers.addIfAbsent(subscriber);
        }
    }

    public void unRegister(ISubscriber subscriber) {
        mSubscribers.remove(subscriber);
    }

    /**
     * 在主线程中异步投递给所有订阅者
     */
    public void postAll(int what) {
        postAll(new PushMsg(what));
    }

    /**
     * 在主线程中异步投递给所有订阅者
     */
    public void postAll(final PushMsg msg) {
        // Posted even when called on the main thread, so delivery always happens after the current
        // message finishes.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatch(msg);
            }
        });
    }

    /**
     * 在当前线程中立即投递给所有订阅者
     */
    public void postAllSync(int what) {
        dispatch(new PushMsg(what));
    }

    /**
     * 向标识为 tag 的订阅者取数据, 没有该订阅者时为 null
     */
    public Object fetchDataByTag(PushMsg msg, String tag) {
        for (ISubscriber subscriber : mSubscribers) {
            // The first matching subscriber wins; a null tag matches none.
            if (tag != null && tag.equals(subscriber.getSubsriberTag())) {
                return subscriber.onDataFetched(msg);
            }
        }
        return null;
    }

    /**
     * 投递给投递时已注册的订阅者; 投递中注销的不再收到
     */
    private void dispatch(final PushMsg msg) {
        // The loop works on a snapshot taken when it starts; the contains check skips subscribers
        // that earlier ones unregistered during this pass.
        for (final ISubscriber subscriber : mSubscribers) {
            if (!mSubscribers.contains(subscriber)) {
                continue;
            }
            if (subscriber.onEvent(msg)) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    subscriber.onEventMainThread(msg);
                } else {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            subscriber.onEventMainThread(msg);
                        }
                    });
                }
            }
        }
    }
}
