/*
 * Abstract base for adaptors: subclasses must supply an app id and bundle name, while version
 * code, preload and offline default to 0, false and false unless overridden.
 */
package com.meituan.android.mercury.msc.adaptor.core;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class MscAdaptorBase {

    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract String getAppId();

    public abstract String getBundleName();

    private String getDefaultTag() {
        return "";
    }

    public int getVersionCode() {
        return 0;
    }

    public boolean isPreloadEnabled() {
        return false;
    }

    public boolean isOfflineEnabled() {
        return false;
    }
}
