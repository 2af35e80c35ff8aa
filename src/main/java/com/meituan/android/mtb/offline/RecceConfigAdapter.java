/*
 * Answers the Rust side's Recce configuration queries by reading app, device, environment and SDK
 * values from the Java Recce managers and Android's Build class. Most string getters pass their
 * source through nullToEmpty, so the Rust side gets "" instead of null. getCurrentName instead
 * wraps a possibly null name in SimpleOptional. Several getters delegate to others (region to
 * current name, Recce SDK version to SDK version, isDebug to isDebugEnabled), so changing one
 * changes both. An instance is handed to RecceInit.initConfig when the AB config enables Rust
 * offline loading.
 */
package com.meituan.android.mtb.offline;

import android.os.Build;

import com.meituan.android.recce.RecceManager;
import com.meituan.android.recce.RecceSdk;
import com.meituan.android.recce.dev.RecceDevManager;
import com.belnonex.lib.SimpleOptional;

import uniffi.rmp_recce.RecceConfig;

final class RecceConfigAdapter implements RecceConfig {
    private final UniFFiRecceOfflinePlugin plugin;

    RecceConfigAdapter(UniFFiRecceOfflinePlugin plugin) {
        this.plugin = plugin;
    }

    public final String getAppVersion() {
        return UniFFiRecceOfflinePlugin.nullToEmpty(RecceManager.getAppVersion());
    }

    public final SimpleOptional<String> getCurrentName() {
        // An empty optional, not "", stands for a missing name, and getRecceRegion returns this
        // same value.
        return SimpleOptional.ofNullable(RecceManager.getCurrentName());
    }

    public final String getDeviceId() {
        return UniFFiRecceOfflinePlugin.nullToEmpty(RecceManager.getDeviceId());
    }

    public final String getEnv() {
        return UniFFiRecceOfflinePlugin.nullToEmpty(RecceManager.getEnvProvider().getEnv());
    }

    public final String getSdkVersion() {
        return UniFFiRecceOfflinePlugin.nullToEmpty(RecceSdk.getVersionName());
    }

    public final String getMinVersion() {
        // String.valueOf formats the SDK value directly instead of going through nullToEmpty, and
        // getMaxVersion does the same.
        return String.valueOf(RecceSdk.getMinVersion());
    }

    public final String getMaxVersion() {
        return String.valueOf(RecceSdk.getMaxVersion());
    }

    public final String getAppId() {
        return UniFFiRecceOfflinePlugin.nullToEmpty(RecceManager.getAppId());
    }

    @Override
    public final String getDeviceModel() {
        // Read straight from Android with no null mapping.
        return Build.MODEL;
    }

    public final Boolean isDebugEnabled() {
        // The dev manager's flag is boxed into a Boolean, and isDebug reports the same value.
        return RecceDevManager.getInstance().isEnabled();
    }

    @Override
    public final String getAppName() {
        return UniFFiRecceOfflinePlugin.nullToEmpty(RecceManager.getAppName());
    }

    @Override
    public final SimpleOptional<String> getRecceRegion() {
        return getCurrentName();
    }

    @Override
    public final String getUserId() {
        return UniFFiRecceOfflinePlugin.nullToEmpty(RecceManager.getUserId());
    }

    @Override
    public final String getCityId() {
        return UniFFiRecceOfflinePlugin.nullToEmpty(RecceManager.getEnvProvider().getCityId());
    }

    @Override
    public final String getRecceSdkVersion() {
        return getSdkVersion();
    }

    // The same property versions that RecceOfflineManager sends with its load params.
    @Override
    public final String getPropMajorVersion() {
        return "1";
    }

    @Override
    public final String getPropMinorVersion() {
        return "10";
    }

    @Override
    public final String getUuid() {
        return UniFFiRecceOfflinePlugin.nullToEmpty(RecceManager.getUuid());
    }

    @Override
    public final Boolean isDebug() {
        return isDebugEnabled();
    }
}
