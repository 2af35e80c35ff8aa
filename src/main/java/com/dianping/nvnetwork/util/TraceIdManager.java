package com.dianping.nvnetwork.util;

import java.util.UUID;

/**
 * Holds the trace id that every request of this process carries in its M-SHARK-TRACEID header,
 * so that the requests of one app run can be found together on the server side.
 */
public class TraceIdManager {

    private static volatile TraceIdManager instance;

    private final String traceid;

    private TraceIdManager() {
        traceid = UUID.randomUUID().toString().replace("-", "");
    }

    public static TraceIdManager instance() {
        if (instance == null) {
            synchronized (TraceIdManager.class) {
                if (instance == null) {
                    instance = new TraceIdManager();
                }
            }
        }
        return instance;
    }

    public String getTraceid() {
        return traceid;
    }
}
