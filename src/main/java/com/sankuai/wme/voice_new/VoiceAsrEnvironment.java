/*
 * Supplies the recognition library with the app's identity: the app id from the app environment,
 * fixed key and secret constants, and the device session id as the UUID. AsrManager hands an
 * instance to the record helper in init, and it also reads the key and privacy token constants
 * directly.
 */
package com.sankuai.wme.voice_new;

import com.meituan.ai.speech.base.environment.IAsrEnvironment;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.environment.app.AppEnvironmentBase;

import org.jetbrains.annotations.NotNull;

/**
 * 客户化ASR环境配置
 */
public final class VoiceAsrEnvironment extends IAsrEnvironment {

    static {
        Paladin.record(-2367890249382210212L);
    }

    @Override
    public final int getAppId() {
        return AppEnvironmentBase.getInstance().getAppId();
    }

    @Override
    @NotNull
    public final String getAppKey() {
        return APP_KEY;
    }

    @Override
    @NotNull
    public final String getSecretKey() {
        return SECRET_KEY;
    }

    @NotNull
    @Override
    public final String getUUID() {
        return DeviceInfo2.getSessionId();
    }

    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String SECRET_KEY = "YOUR_SECRET_KEY";
    /**
     * 隐私场景token
     */
    public static final String PRIVACY_SCENE_TOKEN = "YOUR_PRIVACY_SCENE_TOKEN";
}
