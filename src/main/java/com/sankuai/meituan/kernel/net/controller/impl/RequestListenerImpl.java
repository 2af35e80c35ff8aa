/*
 * Connects the network library's IRequestListener callbacks to the tunnel settings in
 * TunnelConfig2 and to two shared singletons. While the tunnel is supported, each request start
 * and finish moves a per-category counter in RequestStatistics up or down, and getLatency and
 * getStats read those counters back. Requests go on to NetController for prioritising and strategy
 * updates only when net control is enabled. If short links are disabled, they also must arrive on
 * the "shark" thread tag or with a null thread. getConfig builds a RequestListenerConfig from the
 * device strategy once and caches it.
 */
package com.sankuai.meituan.kernel.net.controller.impl;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.common.net.request.IRequestListener;
import com.sankuai.meituan.common.net.request.NetRequestInfo;
import com.sankuai.meituan.common.net.request.RequestPriorityWrapper;
import com.sankuai.meituan.kernel.net.controller.NetController;
import com.sankuai.meituan.kernel.net.tunnel.TunnelConfig2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RequestListenerImpl implements IRequestListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so the unlocked read in getConfig sees a config fully built by another thread. Once
     * set, it is never cleared here.
     */
    public static volatile IRequestListener.RequestListenerConfig cachedConfig = null;

    static {
        Paladin.record(2346194939383264100L);
    }

    @Override
    public final RequestPriorityWrapper getRequestPriority(NetRequestInfo requestInfo, String thread) {
        // Returning null means no priority is assigned.
        if (requestInfo == null) return null;
        if (TunnelConfig2.isTunnelSupported()) {
            RequestStatistics.getInstance().increment(requestInfo.name, thread);
            // Example: with short links off, a request on thread "okhttp" is counted but gets
            // null. One on "shark" or with a null thread goes on to the net-control check.
            if (!TunnelConfig2.isShortLinkEnabled() && thread != null && !thread.equals("shark")) {
                return null;
            }
        }
        if (!TunnelConfig2.isNetControlEnabled()) return null;
        return NetController.getInstance().prioritize(requestInfo, thread);
    }

    @Override
    public final void onRequestFinished(NetRequestInfo requestInfo, String thread) {
        if (requestInfo == null) return;
        // Uses the same tunnel and thread checks as getRequestPriority, so a request counted up on
        // start is counted down on finish.
        if (TunnelConfig2.isTunnelSupported()) {
            RequestStatistics.getInstance().decrement(requestInfo.name, thread);
            if (!TunnelConfig2.isShortLinkEnabled() && thread != null && !thread.equals("shark")) {
                return;
            }
        }
        if (!TunnelConfig2.isNetControlEnabled()) return;
        NetController.getInstance().notifyStrategy(requestInfo, thread);
    }

    @Override
    public final long getLatency(String name) {
        // Returns the current counter for a category key such as "api" or "img". Unknown or empty
        // names, and an unsupported tunnel, give 0.
        if (!TunnelConfig2.isTunnelSupported()) return 0;
        RequestStatistics statistics = RequestStatistics.getInstance();
        long count = 0;
        if (!TextUtils.isEmpty(name)) {
            Long value = statistics.counts.get(name);
            if (value != null) {
                count = value;
            }
        }
        return count;
    }

    @Override
    public final Map<String, Long> getStats() {
        if (!TunnelConfig2.isTunnelSupported()) return Collections.emptyMap();
        RequestStatistics statistics = RequestStatistics.getInstance();
        // Returns a copy, so callers can hold or iterate it while the counters keep changing.
        return new HashMap<>(statistics.counts);
    }

    @Override
    public final boolean isEnabled() {
        return TunnelConfig2.isTunnelSupported();
    }

    @Override
    public final boolean isDebug() {
        return TunnelConfig2.isNetControlEnabled();
    }

    @Override
    public final boolean isCacheEnabled() {
        return TunnelConfig2.isShortLinkEnabled();
    }

    @Override
    public final IRequestListener.RequestListenerConfig getConfig() {
        // Double-checked locking: once a config is cached, this fast path skips the lock.
        if (cachedConfig != null) {
            return cachedConfig;
        }
        synchronized (IRequestListener.RequestListenerConfig.class) {
            if (cachedConfig != null) {
                return cachedConfig;
            }
            TunnelConfig2.DeviceStrategyConfig strategyConfig = TunnelConfig2.getDeviceStrategyConfig();
            // A missing strategy or concurrency section returns null without caching, so a later
            // call tries again once the configuration is present.
            if (strategyConfig == null) return null;
            TunnelConfig2.ConcurrentConfig config = strategyConfig.autoReleaseConcurrentConfig;
            if (config == null) return null;
            // Fields are copied one to one from the concurrency settings, and the priority map
            // comes from the strategy itself. Later configuration changes are not picked up,
            // because the result stays cached.
            IRequestListener.RequestListenerConfig requestListenerConfig = new IRequestListener.RequestListenerConfig();
            requestListenerConfig.threadPoolSize = config.maxRequestConcurrentCnt;
            requestListenerConfig.multiplier = config.autoReleaseConcurrentRatio;
            requestListenerConfig.intervalMs = config.autoReleaseConcurrentInterval;
            requestListenerConfig.timeoutMs = config.concurrentTimeout;
            requestListenerConfig.batchSize = config.concurrentCountChangeLimit;
            requestListenerConfig.errorCount = config.concurrentUpdateDelayMils;
            requestListenerConfig.priorities = strategyConfig.ddConcurrentCountMap;
            cachedConfig = requestListenerConfig;
            return cachedConfig;
        }
    }
}
