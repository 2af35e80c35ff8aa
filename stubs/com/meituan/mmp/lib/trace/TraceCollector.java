// Stand-in for the MMP engine's trace collector (engine internal that no file holds; not the original): only what this app calls.
package com.meituan.mmp.lib.trace;

public final class TraceCollector {
    private static final TraceCollector INSTANCE = new TraceCollector();

    public volatile String appId;
    public volatile String appVersion;

    public static TraceCollector getInstance() {
        return INSTANCE;
    }

    public void setAppInfo(String appId, String appVersion) {
        this.appId = appId;
        this.appVersion = appVersion;
    }
}
