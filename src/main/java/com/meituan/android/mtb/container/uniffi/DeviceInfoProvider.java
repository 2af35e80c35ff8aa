/*
 * Answers the core's RecceConfig queries about the device, app, user and environment by reading
 * values from Build, RecceManager, RecceSdk and RecceDevManager on every call, since no fields
 * hold them. Several interface methods are aliases: getRecceRegion, getRecceSdkVersion and isDebug
 * delegate to getCurrentName, getVersionName and isDevEnabled.
 */
package com.meituan.android.mtb.container.uniffi;

import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.RecceManager;
import com.meituan.android.recce.RecceSdk;
import com.meituan.android.recce.dev.RecceDevManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import uniffi.mtb_container_recce_core.RecceConfig;

public final class DeviceInfoProvider implements RecceConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4598170759329164041L);
    }

    @Override
    public final String getDeviceModel() {
        return Build.MODEL;
    }

    public final String getCurrentName() {
        return RecceManager.getCurrentName();
    }

    public final String getAppId() {
        Object[] args = new Object[0];
        // When a redirect is installed on changeQuickRedirect, it supplies the app id instead of
        // RecceManager.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e1d33d80658eefb2cdf897f007ca99b3",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "e1d33d80658eefb2cdf897f007ca99b3");
        }
        return RecceManager.getAppId();
    }

    public final Boolean isDevEnabled() {
        // Boxes the dev manager's enabled flag into a Boolean; isDebug reports this same value.
        return RecceDevManager.getInstance().isEnabled();
    }

    public final String getVersionName() {
        return RecceSdk.getVersionName();
    }

    public final String getAppVersion() {
        return RecceManager.getAppVersion();
    }

    public final String getDeviceId() {
        return RecceManager.getDeviceId();
    }

    public final String getEnvironment() {
        // Environment and city id both come from the env provider, which is fetched again from
        // RecceManager on each call.
        return RecceManager.getEnvProvider().getEnvironment();
    }

    @Override
    public final String getAppName() {
        return RecceManager.getAppName();
    }

    @Override
    public final String getRecceRegion() {
        // The region is the current name reported by RecceManager, not a separate setting.
        return getCurrentName();
    }

    @Override
    public final String getUserId() {
        return RecceManager.getUserId();
    }

    @Override
    public final String getCityId() {
        return RecceManager.getEnvProvider().getCityId();
    }

    @Override
    public final String getRecceSdkVersion() {
        return getVersionName();
    }

    @Override
    public final String getUuid() {
        return RecceManager.getUuid();
    }

    @Override
    public final Boolean isDebug() {
        return isDevEnabled();
    }
}
