/*
 * Abstract source for the user and city ids that the host supplies, kept in one static slot; app
 * version, device model and app id come from RecceManager and the platform rather than from the
 * subclass.
 */
package com.meituan.android.recce.so;

import android.os.Build;

import com.meituan.android.recce.RecceManager;

public abstract class RecceSoContext {
    /**
     * Set by RecceSoConfigManager.init and null until then.
     */
    public static RecceSoContext instance;

    private static RecceSoContext getInstance() {
        return instance;
    }

    private static void setInstance(RecceSoContext context) {
        instance = context;
    }

    public abstract String getUserId();

    public abstract String getCityId();

    private String getAppName() {
        return RecceManager.getAppVersion();
    }

    private String getDeviceModel() {
        return Build.MODEL;
    }

    private String getUuid() {
        return RecceManager.getAppId();
    }
}
