/*
 * Contract for a request listener that ServiceLoader finds under SERVICE_NAME and
 * RequestListenerFacade calls. It reports on/off switches, a configuration, per-request
 * priorities, request completion, latency per key and aggregate stats.
 */
package com.sankuai.meituan.common.net.request;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public interface IRequestListener {
    String SERVICE_NAME = "mt_common_net_request_listener_service";

    boolean isDebug();

    boolean isEnabled();

    boolean isCacheEnabled();

    RequestListenerConfig getConfig();

    RequestPriorityWrapper getRequestPriority(NetRequestInfo requestInfo, String key);

    void onRequestFinished(NetRequestInfo requestInfo, String key);

    long getLatency(String key);

    Map<String, Long> getStats();

    public static class RequestListenerConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Public mutable defaults: a new instance starts with these values and priorities left
         * null until something assigns it.
         */
        public int threadPoolSize = 40;
        public int intervalMs = 500;
        public float multiplier = 1.5F;
        public int batchSize = 20;
        public int timeoutMs = 3000;
        public Map<String, Integer> priorities;
        public int errorCount = 0;

        public RequestListenerConfig() {
        }
    }
}
