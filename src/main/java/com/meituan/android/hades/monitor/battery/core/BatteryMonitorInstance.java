package com.meituan.android.hades.monitor.battery.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.meituan.android.hades.monitor.battery.warning.BatteryWarning;
import com.meituan.android.hades.monitor.battery.warning.BatteryWarningManager;

/**
 * Runs the battery warning collectors on their own thread.
 */
public final class BatteryMonitorInstance {

    public static final BatteryMonitorInstance INSTANCE = new BatteryMonitorInstance();

    public Context context;
    public HandlerThread handlerThread;
    public Handler handler;

    public static BatteryMonitorInstance getInstance() {
        return INSTANCE;
    }

    public final void start() {
        handlerThread = new HandlerThread("Pin-Battery");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BatteryWarning warning : BatteryWarningManager.getInstance().warnings) {
                    warning.startCollect(context);
                }
            }
        });
    }
}
