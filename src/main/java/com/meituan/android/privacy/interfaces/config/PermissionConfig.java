package com.meituan.android.privacy.interfaces.config;

/**
 * How one business may use one permission: whether also in the background, how long (in
 * seconds) a cached answer may serve, whether only cached answers may be given, and whether the
 * first use may pass before the configuration is known.
 */
public class PermissionConfig {

    public boolean backgroundEnabled;

    public long cacheTime;

    public boolean onlyCache;

    public boolean enableFirstPass;

    public boolean isBackgroundEnabled() {
        return backgroundEnabled;
    }
}
