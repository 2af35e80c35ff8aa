/*
 * Process-wide registry of live tunnels keyed by host, with a cap on how many may exist at once.
 * createLiveTunnelService checks the config and feature flag and reuses any existing wrapper for
 * the host. Otherwise it stacks a PikeLiveTunnelService, a RawClient and a LiveRawClientWrapper
 * and stores the wrapper. obtainRawClient later looks a host's client up again, and a wrapper's
 * destroy calls removeTunnelService to free its slot. It also keeps a set of IP strings, changed
 * through addLiveTunnelIP and removeLiveTunnelIP and queried through containsLiveTunnelIP.
 */
package com.dianping.sdk.pike.service.live;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dianping.nvtunnelkit.utils.StringUtils;
import com.dianping.sdk.pike.PikeCoreConfig;
import com.dianping.sdk.pike.PikeLogger;
import com.dianping.sdk.pike.service.RawClient;
import com.dianping.sdk.pike.util.PikeMonitorUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PikeLiveTunnelManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5105076401837909368L);
    }

    public static final String TAG = "PikeLiveTunnelManager";

    /**
     * A plain HashSet, touched only by the three synchronized IP methods, which all lock this
     * instance.
     */
    public final Set<String> mTunnelConnectionIPs = new HashSet<>();
    /**
     * Host to wrapper; its size is what the creation cap counts.
     */
    public final Map<String, LiveRawClientWrapper> mLiveTunnelServiceMap  = new ConcurrentHashMap<>();

    private PikeLiveTunnelManager() {

    }
    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and JVM class
     * initialization makes that happen exactly once.
     */
    private static class PikeLiveTunnelManagerHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final PikeLiveTunnelManager INSTANCE = new PikeLiveTunnelManager();
    }

    public static PikeLiveTunnelManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8b2d33c67ce16633f8efd63e4f7a8932", 4611686018427387904L)) {
            return (PikeLiveTunnelManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8b2d33c67ce16633f8efd63e4f7a8932");
        }
        return PikeLiveTunnelManagerHolder.INSTANCE;
    }

    /**
     * Synchronized so two callers cannot both pass the exists and cap checks and then both put.
     */
    public final synchronized IPikeLiveTunnelService createLiveTunnelService(Context context, PikeLiveTunnelConfig config) throws PikeLiveException {
        if (config ==  null) {
            throw new PikeLiveException(PikeLiveException.CODE_LIVE_TUNNEL_CONFIG_NULL, "tunnel config is null");
        }
        if (!PikeCoreConfig.enableAggMultiConnection) {
            PikeLogger.netLog(TAG, "live multi-tunnel is not enable");
            throw new PikeLiveException(PikeLiveException.CODE_LIVE_MULTI_CONNECITON_DISABLE, "live multi-tunnel is not enable");
        }

        // An existing host returns its wrapper before the cap check, so repeating a call for a
        // known host never fails on the limit.
        if (mLiveTunnelServiceMap.containsKey(config.getHost()) && mLiveTunnelServiceMap.get(config.getHost()) != null) {
            PikeLogger.netLog(TAG, "live tunnel service is exist: " + config.getHost());
            return mLiveTunnelServiceMap.get(config.getHost());
        }

        // Example: with maxAggConnectionCount 2 and hosts a and b stored, a request for c throws
        // CODE_LIVE_REACH_MAX_COUNT while a request for a returns a's wrapper; once a's wrapper is
        // destroyed, c succeeds.
        if (mLiveTunnelServiceMap.size() >= PikeCoreConfig.maxAggConnectionCount) {
            // Reports the limit hit to monitoring, tagged with the host.
            PikeMonitorUtils.pv4("pike_live_conn_reach_max", 200,0,0,0, "", config.getHost(),"");
            PikeLogger.netLog(TAG, "create live tunnel failed, count reach max count: " + mLiveTunnelServiceMap.size() + ", host: " + config.getHost());
            throw new PikeLiveException(PikeLiveException.CODE_LIVE_REACH_MAX_COUNT, "pike live tunnel reach max count");
        }

        PikeLiveTunnelService tunnelService = new PikeLiveTunnelService(context, config);
        String tunnelName = config.getTunnelName();
        if (StringUtils.isEmpty(tunnelName)) {
            tunnelName = "pike-live";
        }
        RawClient rawClient = new RawClient(context, tunnelName, tunnelService);
        LiveRawClientWrapper liveRawClientWrapper = new LiveRawClientWrapper(config, rawClient);

        mLiveTunnelServiceMap.put(config.getHost(), liveRawClientWrapper);
        PikeLogger.netLog(TAG, "create live tunnel service: " + config.getHost());

        return liveRawClientWrapper;
    }

    public final RawClient obtainRawClient(@NonNull String host) {
        if (PatchProxy.isSupport(new Object[]{host}, this, changeQuickRedirect, false, "b62e65f82e1af685dac7b9e86f75ee67", 4611686018427387904L)) {
            return (RawClient) PatchProxy.accessDispatch(new Object[]{host}, this, changeQuickRedirect, false, "b62e65f82e1af685dac7b9e86f75ee67");
        }

        // Returns null whenever the feature flag is off, even for hosts whose wrappers were
        // created while it was on.
        if (!PikeCoreConfig.enableAggMultiConnection) {
            return null;
        }

        LiveRawClientWrapper liveRawClientWrapper = mLiveTunnelServiceMap.get(host);
        if (liveRawClientWrapper != null) {
            RawClient client = liveRawClientWrapper.getRawClient();

            if (client != null) {
                // When the tunnel is already ready and getLoginStage() is false, onTunnelReady is
                // invoked on the client before it is returned.
                if (client.isTunnelReady() && !client.getLoginStage()) {
                    client.onTunnelReady();
                }
            }
            return client;
        }

        PikeLogger.netLog(TAG, "obtainRawClient is null: " + host);
        return null;
    }

    public final void removeTunnelService(String host) {
        if (PatchProxy.isSupport(new Object[]{host}, this, changeQuickRedirect, false, "097da99add3aedf9d60809015c987e85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{host}, this, changeQuickRedirect, false, "097da99add3aedf9d60809015c987e85");
            return;
        }

        // Only drops the map entry; the wrapper is not destroyed here, so closing a tunnel goes
        // through LiveRawClientWrapper.destroy, which tears the client down first.
        LiveRawClientWrapper liveRawClientWrapper = mLiveTunnelServiceMap.remove(host);
        if (liveRawClientWrapper != null) {
            PikeLogger.netLog(TAG, "remove tunnel service: " + host);
        }
    }

    public final synchronized boolean containsLiveTunnelIP(String ip) {
        if (PatchProxy.isSupport(new Object[]{ip}, this, changeQuickRedirect, false, "426cf65506a0ab3ae5b093d5f585ec03", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{ip}, this, changeQuickRedirect, false, "426cf65506a0ab3ae5b093d5f585ec03");
        }
        return mTunnelConnectionIPs.contains(ip);
    }

    public final synchronized void addLiveTunnelIP(String ip) {
        if (PatchProxy.isSupport(new Object[]{ip}, this, changeQuickRedirect, false, "d096dbffbebb6571d49b020fbe07fcc6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ip}, this, changeQuickRedirect, false, "d096dbffbebb6571d49b020fbe07fcc6");
            return;
        }
        // Empty IPs are ignored, so they are never recorded.
        if (!StringUtils.isEmpty(ip)) {
            mTunnelConnectionIPs.add(ip);
        }
    }

    public final synchronized void removeLiveTunnelIP(String ip) {
        if (PatchProxy.isSupport(new Object[]{ip}, this, changeQuickRedirect, false, "b7e4b5426b071050b51c70814d20e36e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{ip}, this, changeQuickRedirect, false, "b7e4b5426b071050b51c70814d20e36e");
            return;
        }
        if (!StringUtils.isEmpty(ip)) {
            mTunnelConnectionIPs.remove(ip);
        }
    }
}
