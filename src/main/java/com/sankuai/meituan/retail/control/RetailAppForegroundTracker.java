/*
 * Turns process-wide foreground and background transitions into calls on a single
 * ForegroundListener. Creating an instance registers it with ProcessLifecycleOwner, so ON_START of
 * the whole app becomes onForegroundChange(true) and ON_STOP becomes false. RetailAppStateManager
 * sets the listener field directly and fans the calls out.
 */
package com.sankuai.meituan.retail.control;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ProcessLifecycleOwner;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

/**
 * 监听 APP 前后台切换，并通知 listener
 */
public class RetailAppForegroundTracker implements LifecycleObserver {
    static {
        Paladin.record(5056893411806622978L);
    }

    public static final String LOG_TAG = "RetailAppForegroundTracker";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read on every lifecycle event; while it is null the events are dropped without any log line.
     */
    public ForegroundListener listener;

    public RetailAppForegroundTracker() {
        AppLogger.logInfo(LOG_TAG, "constructor addObserver");
        //监听APP前后台事件
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForeground() {
        if (listener != null) {
            AppLogger.logInfo(LOG_TAG, "onAppForeground");
            listener.onForegroundChange(true);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackground() {
        if (listener != null) {
            AppLogger.logInfo(LOG_TAG, "onAppBackground");
            listener.onForegroundChange(false);
        }
    }


    /**
     * 设置前后台切换 Listener
     *
     */
    private void setListener(ForegroundListener listener) {
        this.listener = listener;
    }

    /**
     * 前后台切换 Listener
     *
     */
    public interface ForegroundListener {
        /**
         * Receives true when the app process lifecycle starts and false when it stops.
         */
        void onForegroundChange(boolean foreground);
    }
}
