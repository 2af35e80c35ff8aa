// Stand-in for MRN's AppConfig (com.meituan.android.mrn.config, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.config;

/**
 * The host app's identity as MRN reports it, read from the host's AppInfo2; empty values when the
 * host registered none.
 */
public class AppConfig {
    private final AppInfo2 info;

    public AppConfig(AppInfo2 info) {
        this.info = info;
    }

    public int getAppId() {
        return info != null ? info.getAppId() : 0;
    }

    public String getAppName() {
        return info != null ? info.getAppName() : null;
    }

    public int getVersionCode() {
        return info != null ? info.getVersionCode() : 0;
    }

    public String getVersionName() {
        return info != null ? info.getVersionName() : null;
    }

    public String getAppVersion() {
        return getVersionName();
    }

    public String getChannel() {
        return info != null ? info.getChannel() : null;
    }

    public String getMrnVersion() {
        return info != null ? info.getMRNVersion() : null;
    }

    public String getUuid() {
        return info != null ? info.getUUID() : null;
    }

    public String getDeviceId() {
        return info != null ? info.getDeviceId() : null;
    }
}
