package com.calterel.android.netframework.interfaces;

/**
 * 加密URL 时,不想让某些参数被加密,所以对传入的reqParam 对象
 * 进行加密前检查
 */
public interface IReqParam {
    /**
     * Takes the request object's class, so one parameter object can exclude different values per
     * request type.
     */
    Object getExcludeValue(Class reqObjClass);
}
