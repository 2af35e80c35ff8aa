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

    public String getPerfAppName() {
        return info != null ? info.getPerfAppName() : null;
    }

    public String getPerfAppToken() {
        return info != null ? info.getPerfAppToken() : null;
    }

    public String getPerfDebugAppName() {
        return info != null ? info.getPerfDebugAppName() : null;
    }

    public String getPerfDebugAppToken() {
        return info != null ? info.getPerfDebugAppToken() : null;
    }

    public String getBuildNumber() {
        return info != null ? info.getBuildNumber() : null;
    }

    public String getMRNVersion() {
        return info != null ? info.getMRNVersion() : null;
    }

    public String getPrefix() {
        return info != null ? info.getPrefix() : null;
    }

    public String getUUID() {
        return info != null ? info.getUUID() : null;
    }

    public String getNetworkStatus() {
        return info != null ? info.getNetworkStatus() : null;
    }

    public String getKnbWebUrl() {
        return info != null ? info.getKnbWebUrl() : null;
    }

    public boolean isInternalApp() {
        return info != null ? info.isInternalApp() : false;
    }

    public boolean useTag() {
        return info != null ? info.useTag() : false;
    }
}
