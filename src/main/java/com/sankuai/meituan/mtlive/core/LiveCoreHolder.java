// Stand-in for com.sankuai.meituan.mtlive.core.LiveCoreHolder of the MTLive SDK (not the original).
package com.sankuai.meituan.mtlive.core;

import android.content.Context;

/** Holds the live SDK's context and configuration once the host has initialised it. */
public final class LiveCoreHolder {

    private static final LiveCoreHolder INSTANCE = new LiveCoreHolder();

    private Context context;
    private LiveConfig config;

    /** Told whether the live engine came up. */
    public interface InitListener {
        void onInitialSucceed();

        void onInitialFailed();
    }

    private LiveCoreHolder() {
    }

    public static LiveCoreHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, LiveConfig config) {
        this.context = context;
        this.config = config;
    }

    public synchronized Context getContext() {
        return context;
    }

    public synchronized LiveConfig getConfig() {
        return config;
    }
}
