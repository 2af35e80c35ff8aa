package com.sankuai.meituan.kernel.net.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.meituan.android.singleton.ContextHolder;
import com.sankuai.meituan.kernel.net.NetInitializer;

/**
 * The settings the network kernel was configured with (INetFactory.setConfig). Before that, the
 * application comes from ContextHolder.
 */
public final class NetBaseConfig {

    public static volatile NetInitializer config;

    /** Last request's record; EMPTY until a request layer stores one. */
    public static volatile NetRecord netRecord = NetRecord.EMPTY;

    private NetBaseConfig() {
    }

    public static void setConfig(NetInitializer initializer) {
        config = initializer;
    }

    public static Application getApplication() {
        NetInitializer initializer = config;
        if (initializer != null && initializer.application != null) {
            return initializer.application;
        }
        Context context = ContextHolder.getContext();
        if (context == null) {
            return null;
        }
        Context app = context.getApplicationContext();
        return app instanceof Application ? (Application) app : null;
    }

    public static Context getContext() {
        Application application = getApplication();
        return application != null ? application : ContextHolder.getContext();
    }

    /**
     * True for a debuggable build of the app.
     */
    public static boolean isDebug() {
        Context context = getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static NetRecord getNetRecord() {
        NetRecord record = netRecord;
        return record != null ? record : NetRecord.EMPTY;
    }
}
