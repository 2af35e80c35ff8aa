package com.dianping.nvnetwork;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Per-request status that the services record while a request travels (read back for its
 * performance report). Only the most recent requests are kept.
 */
public class InnerStatusHelper {

    private static final int MAX_ENTRIES = 256;

    private static final Map<String, InnerStatus> STATUSES = new LinkedHashMap<String, InnerStatus>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, InnerStatus> eldest) {
            return size() > MAX_ENTRIES;
        }
    };

    public static class InnerStatus {
        /**
         * Whether UDP (and so QUIC) was usable when the request was routed.
         */
        public volatile boolean isUdpOk;
    }

    /**
     * The status of the request with this id, made on first use.
     */
    public static InnerStatus status(String reqId) {
        synchronized (STATUSES) {
            InnerStatus status = STATUSES.get(reqId);
            if (status == null) {
                status = new InnerStatus();
                STATUSES.put(reqId, status);
            }
            return status;
        }
    }
}
