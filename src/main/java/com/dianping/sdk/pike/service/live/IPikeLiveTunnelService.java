/*
 * Control surface given out for one live tunnel: start, stop, destroy, a destroyed flag and the
 * config it was built from.
 */
package com.dianping.sdk.pike.service.live;

import android.support.annotation.WorkerThread;

/**
 * Pike Live 多连接能力独立抽象
 */
public interface IPikeLiveTunnelService {

    @WorkerThread
    void startService();

    @WorkerThread
    void stopService();

    @WorkerThread
    void destroy();

    boolean isDestroyed();

    PikeLiveTunnelConfig getTunnelConfig();
}
