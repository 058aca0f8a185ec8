/*
 * Application subclass that, once per process in onCreate, sets up the network manager, base
 * utilities, push, map SDK, image loader and app helpers, and keeps itself in a static field for
 * getAppContext. The calendar statics start at -1 and the empty string and are shared process-wide
 * state.
 */
package com.nortevex.customer;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.calterel.android.baseutils.BaseUtils;
import com.calterel.android.netframework.NetManager;

import network.NetConfig;
import utils.AddContactClickListener;
import utils.AppInitUtil;
import utils.AppMetaUtil;
import utils.ImageLoaderHelper;
import utils.Logger;

/**
 * 第一次被实例化的时候被初始化
 *
 */
public class BaseApplication extends Application {

    private static Context mContext;

    // 当天日历纵向的位置
    public static int sTodayPosition = -1;
    // 实际点击的日历纵向的位置
    public static int sClickDatePosition = -1;
    // 点击的日期
    public static String sClickDate = "";


    @Override
    public void onCreate() {
        super.onCreate();

        NetManager.init(NetConfig.class);
        BaseUtils.init(this, AppConfig.DEBUG, AddContactClickListener.class, new AppCallback());
        initAsyncTask();
        initJPush();
        // mContext is set only here, after the network, utility, AsyncTask and push setup above,
        // so getAppContext returns null if anything those steps run calls it.
        mContext = this;
        SDKInitializer.initialize(this);
        ImageLoaderHelper.init(this);
        AppInitUtil.init(this);
        AppMetaUtil.init();

    }

    private void initJPush() {
        JPushInterface.init(this);
        JPushInterface.setDebugMode(AppConfig.DEBUG);
    }

    /**
     * 提前加载AsyncTask类
     **/
    private void initAsyncTask() {
        try {
            // Class.forName loads and initializes AsyncTask on the thread running onCreate; a
            // ClassNotFoundException is only logged, so startup continues.
            Class.forName("android.os.AsyncTask");
        } catch (ClassNotFoundException e) {
            Logger.error(e);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static Context getAppContext() {

        return mContext;
    }
}
