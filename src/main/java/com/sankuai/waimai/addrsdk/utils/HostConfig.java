package com.sankuai.waimai.addrsdk.utils;

/**
 * Host the address SDK's requests are sent to; empty (no redirect) until the host app sets one.
 */
public final class HostConfig {
    private static volatile String host = "";

    private HostConfig() {
    }

    public static String getHost() {
        return host;
    }

    public static void setHost(String newHost) {
        host = newHost;
    }
}
