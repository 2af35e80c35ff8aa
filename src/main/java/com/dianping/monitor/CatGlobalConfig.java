package com.dianping.monitor;

/**
 * Process-wide switches of the CAT monitor: how long NetWorkTypeCache keeps a network type
 * (milliseconds; 0 reads it on every call) and whether MRN metrics use the new protocol.
 */
public class CatGlobalConfig {

    private static volatile long sNetworkTypeCacheTime = 0;
    private static volatile boolean sMrnMetricNewProtocolEnable = false;

    public static long getNetworkTypeCacheTime() {
        return sNetworkTypeCacheTime;
    }

    public static boolean isMrnMetricNewProtocolEnable() {
        return sMrnMetricNewProtocolEnable;
    }
}
