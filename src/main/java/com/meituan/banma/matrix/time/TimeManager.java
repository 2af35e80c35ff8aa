/*
 * Static entry point that creates the sync client and routes time queries and time change events
 * to it. Until enableSync has run, getCorrectedTime returns the plain local clock and time change
 * events are dropped. Once it is enabled, each call to getCorrectedTime checks whether a sync is
 * due and runs it on the calling thread before returning.
 */
package com.meituan.banma.matrix.time;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.sankuai.common.utils.ProcessUtils;

/**
 * 时间同步管理类
 */
public final class TimeManager {

    public static final int TYPE_NONE = -1;
    public static final int TYPE_LOCAL = 0;
    public static final int TYPE_SNTP = 1;     //Sntp协议获取网络时间

    static {
        Paladin.record(5692574273190841669L);
    }

    public static AbstractSyncTimeClient client;
    public static TimeSyncListener listener;

    public static boolean initialized = false;

    public static void init() {
        enableSync();
    }

    public static void initWhenNetworkReady(Context context) {
        // 非主进程直接开启，主进程在子线程中开启
        if (!ProcessUtils.isMainProcess(context)) {
            enableSync();
        } else {
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    init();
                }
            }).start();
        }
    }

    /**
     * 开启时间同步功能
     */
    private static void enableSync() {
        // Set before the client is built, which is why callers still check client for null.
        initialized = true;
        int syncType = TYPE_SNTP;
        createClient(syncType);
    }

    private static void setListener(TimeSyncListener listener) {
        TimeManager.listener = listener;
    }

    /**
     * 获取服务器校准后的时间
     */
    public static long getCorrectedTime() {
        if (initialized && client != null) {
            if (client.shouldSync()) {
                client.syncTime();
            }
            return client.getCorrectedTime();
        }
        return System.currentTimeMillis();
    }

    /**
     * 系统时间改变校准
     */
    public static void onTimeChanged() {
        if (initialized && client != null) {
            client.onTimeChanged();
        }
    }

    /**
     * 保活进程独有的获取offset
     */
    private static void reloadOffset() {
        if (initialized && client != null) {
            client.reloadOffset();
        }
    }

    /**
     * 根据操作类型获取Client
     *
     * @param type
     */
    private static AbstractSyncTimeClient createClient(int type) {
        // Every type except TYPE_NONE yields the same SntpTimeClient, and enableSync always passes
        // TYPE_SNTP.
        switch (type) {
            case TYPE_NONE:
                client = null;
                break;
            case TYPE_LOCAL:
            case TYPE_SNTP:
            default:
                client = new SntpTimeClient();
        }
        // The listener is handed over only here, so a listener set after the client exists does
        // not reach that client.
        if (client != null && listener != null) {
            client.setListener(listener);
        }
        return client;
    }
}
