package com.meituan.android.mrn.config;

import java.util.List;

/**
 * Information about the host app that MRN needs. The host registers one subclass through the
 * service loader; AppInfoProvider hands it out.
 */
public abstract class AppInfo2 {

    public abstract int getAppId();

    public abstract String getAppName();

    /** The host's version name. */
    public String getVersion() {
        return getVersionName();
    }

    public abstract boolean useTag();

    public abstract boolean enableAddCustomTag();

    public abstract String getPerfAppToken();

    public abstract String getPerfAppName();

    public abstract String getPerfDebugAppToken();

    public abstract String getPerfDebugAppName();

    public abstract boolean enableFmpMonitor(String path);

    public abstract List<String> getFmpPageBlackList();

    public abstract String getMRNVersion();

    public abstract String getChannel();

    public abstract String getDeviceId();

    public abstract String getVersionName();

    public abstract int getVersionCode();

    public abstract String getBuildNumber();

    public abstract String getPrefix();

    public abstract String getUUID();

    public abstract int createInstanceInterval();

    public abstract boolean needToCreateCodeCacheWhenBundleInstall(String bundleName);

    public abstract String getNetworkStatus();

    public abstract String getKnbWebUrl();

    public abstract boolean isInternalApp();

    public abstract int updateTimeInterval();

    /** Scheme and host the host app's pages open under (the native prefix). */
    public String getSchemeUri() {
        return getPrefix();
    }

    /** Url of the host's web container; a page url is appended to it (url-encoded). */
    public String getWebUrlPrefix() {
        return getKnbWebUrl();
    }
}
