/*
 * Wraps one RawClient built for a live tunnel host and exposes only start, stop and destroy, plus
 * its config. Destroy is one-way: it tears down the client, sets the flag that later startService
 * calls check, and removes the host from PikeLiveTunnelManager so its slot can be reused.
 */
package com.dianping.sdk.pike.service.live;

import com.dianping.sdk.pike.PikeLogger;
import com.dianping.sdk.pike.service.RawClient;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 对RawClient进行封装，只对外暴露直播隧道所需的控制能力
 */
public class LiveRawClientWrapper implements  IPikeLiveTunnelService{
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5832259277542855953L);
    }

    public RawClient mRawClient;
    public PikeLiveTunnelConfig mConfig;
    /**
     * Volatile, so a destroy on one thread is visible to startService or isDestroyed on another.
     */
    public volatile boolean mDestroyed;

    public LiveRawClientWrapper(PikeLiveTunnelConfig config, RawClient rawClient) {
        if (PatchProxy.isSupport(new Object[]{config, rawClient}, this, changeQuickRedirect, false, "31e60b423e6553d3ca27b291af799cf0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{config, rawClient}, this, changeQuickRedirect, false, "31e60b423e6553d3ca27b291af799cf0");
            return;
        }

        this.mConfig = config;
        this.mRawClient = rawClient;
        mDestroyed = false;
    }

    @Override
    public void startService() {
        if (!mDestroyed) {
            mRawClient.startService();
        } else {
            PikeLogger.netLog("LiveRawClientWrapper", "startService failed, tunnel service is destroyed");
        }
    }

    @Override
    public void stopService() {
        mRawClient.stopService();
    }

    @Override
    public void destroy() {
        String host = mConfig.getHost();
        PikeLogger.netLog("LiveRawClientWrapper", "destroy live tunnel service: " + host);
        mRawClient.destroy();
        mDestroyed = true;
        // Unregisters by host, so a later createLiveTunnelService for the same host builds a fresh
        // client instead of returning this one.
        PikeLiveTunnelManager.getInstance().removeTunnelService(host);
    }

    @Override
    public boolean isDestroyed() {
        return mDestroyed;
    }

    @Override
    public PikeLiveTunnelConfig getTunnelConfig() {
        return mConfig;
    }

    public RawClient getRawClient() {
        return mRawClient;
    }
}
