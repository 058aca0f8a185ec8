/*
 * Common base for the app's activities. It registers each instance with ActivityStackManager for
 * its lifetime, tracks the foreground activity, and reports resume and pause to MobclickAgent. It
 * also implements EventSubscriber with defaults that ignore events and return no data, so
 * subclasses override only the handlers they need.
 */
package com.nortevex.customer.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;
import com.nortevex.customer.AppConfig;

import event.BusEvent;
import event.EventSubscriber;
import manager.ActivityStackManager;

public abstract class BaseActivity extends FragmentActivity implements EventSubscriber {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added here and removed in onDestroy, so the stack holds an activity from its creation
        // until its destruction.
        ActivityStackManager.getInstance().addActivity(this);
        MobclickAgent.setDebugMode(AppConfig.DEBUG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getInstance().removeActivity(this);
    }


    @Override
    public String getSubsriberTag() {
        // The tag is the runtime class's simple name, so each subclass gets its own tag, such as
        // "CarImageActivity".
        return this.getClass().getSimpleName();
    }

    @Override
    public boolean onEvent(BusEvent event) {
        return false;
    }

    @Override
    public void onEventMainThread(BusEvent event) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Set on resume and cleared to null on pause, so the current activity is only ever one
        // that sits between those two calls.
        ActivityStackManager.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        ActivityStackManager.getInstance().setCurrentActivity(null);
    }

    @Override
    public Object onDataFetched(BusEvent data) {
        return null;
    }
}
