package com.calterel.android.baseutils.interfaces;

/**
 * 当前时间的来源, 例如按服务器时间差校正后的时间
 */
public interface ICurrentMillisGenerator {

    /**
     * @return 当前毫秒数
     */
    long getCurrentMillis();
}
