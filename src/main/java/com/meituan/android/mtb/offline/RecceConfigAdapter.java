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

    @Override
    public final String getAppVersion() {
        return UniFFiRecceOfflinePlugin.nullToEmpty(RecceManager.getAppVersion());
    }

    @Override
    public final SimpleOptional<String> getCurrentName() {
        return SimpleOptional.ofNullable(RecceManager.getCurrentName());
    }

    @Override
    public final String getDeviceId() {
        return UniFFiRecceOfflinePlugin.nullToEmpty(RecceManager.getDeviceId());
    }

    @Override
    public final String getEnv() {
        return UniFFiRecceOfflinePlugin.nullToEmpty(RecceManager.getEnvProvider().getEnv());
    }

    @Override
    public final String getSdkVersion() {
        return UniFFiRecceOfflinePlugin.nullToEmpty(RecceSdk.getVersionName());
    }

    @Override
    public final String getMinVersion() {
        return String.valueOf(RecceSdk.getMinVersion());
    }

    @Override
    public final String getMaxVersion() {
        return String.valueOf(RecceSdk.getMaxVersion());
    }

    @Override
    public final String getAppId() {
        return UniFFiRecceOfflinePlugin.nullToEmpty(RecceManager.getAppId());
    }

    @Override
    public final String getDeviceModel() {
        return Build.MODEL;
    }

    @Override
    public final Boolean isDebugEnabled() {
        return RecceDevManager.getInstance().isEnabled();
    }
}
