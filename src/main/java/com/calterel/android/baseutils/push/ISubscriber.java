package com.calterel.android.baseutils.push;

/**
 * 应用内消息的订阅者, 通过 {@link PushUtil#register(ISubscriber)} 注册
 */
public interface ISubscriber {

    /**
     * @return 订阅者标识, 供 {@link PushUtil#fetchDataByTag(PushMsg, String)} 查找; 可为 null
     */
    String getSubsriberTag();

    /**
     * 收到消息, 在投递的线程中执行
     *
     * @return true 表示还需在主线程中调用 {@link #onEventMainThread(PushMsg)}
     */
    boolean onEvent(PushMsg msg);

    /**
     * onEvent 返回 true 时在主线程中调用
     */
    void onEventMainThread(PushMsg msg);

    /**
     * 向其他模块提供数据
     */
    Object onDataFetched(PushMsg msg);
}
