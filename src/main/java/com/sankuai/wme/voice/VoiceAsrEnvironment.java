/*
 * Supplies the speech SDK with this app's identity: a UUID taken from the device session id, the
 * app id from the app environment, and the key and secret constants. VoiceAssistant passes an
 * instance to AudioRecordHelper.init and reuses appKey and privacySceneToken when it configures
 * and starts recording.
 */
package com.sankuai.wme.voice;

import com.meituan.ai.speech.base.environment.IAsrEnvironment;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.environment.app.AppEnvironmentBase;

import org.jetbrains.annotations.NotNull;

public final class VoiceAsrEnvironment extends IAsrEnvironment {

    public static final String appKey = "YOUR_ASR_APP_KEY";

    public static final String secretKey = "YOUR_ASR_SECRET_KEY";

    public static final String privacySceneToken = "YOUR_PRIVACY_SCENE_TOKEN";

    static {
        Paladin.record(-7856080896720897855L);
    }

    @NotNull
    @Override
    public String getUUID() {
        return DeviceInfo2.getSessionId();
    }

    @Override
    public int getAppId() {
        return AppEnvironmentBase.getInstance().getAppId();
    }

    @NotNull
    @Override
    public String getAppKey() {
        return appKey;
    }

    @NotNull
    @Override
    public String getSecretKey() {
        return secretKey;
    }

}
