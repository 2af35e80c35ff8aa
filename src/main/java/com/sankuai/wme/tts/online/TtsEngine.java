/*
 * Holds one lazily created TtsEngine whose constructor initializes the TTSManager SDK with auth
 * parameters, the network layer's cat id, the session id as UUID, a log level and the app context.
 * createConfig builds a new TTSConfig for each call, with fixed speed and auto-stop settings and a
 * volume that may come from TtsGrayConfig.
 */
package com.sankuai.wme.tts.online;

import com.meituan.ai.speech.tts.TTSConfig;
import com.meituan.ai.speech.tts.TTSManager;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.tts.TtsGrayConfig;

public class TtsEngine {

    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String APP_SECRET = "YOUR_APP_SECRET";

    /**
     * volatile makes the instance fully constructed before other threads read it in the
     * double-checked getInstance.
     */
    public static volatile TtsEngine instance;

    public static TtsEngine getInstance() {
        // The unlocked check skips synchronization once the instance exists; the locked check
        // keeps two racing threads from both constructing it.
        if (instance == null) {
            synchronized (TtsEngine.class) {
                if (instance == null) {
                    instance = new TtsEngine();
                }
            }
        }
        return instance;
    }

    public TtsEngine() {
        new TTSManager.Builder()
                .setAuthParams(APP_KEY, APP_SECRET)
                .setCatId(WMNetwork.getInstance().getCatAppId())
                .setUUID(DeviceInfo2.getSessionId())
                .setLog(2)
                .build(AppEnv.getAppContext());
    }

    public TTSConfig createConfig() {
        TTSConfig config = new TTSConfig();
        TtsGrayConfig mConfig = TtsGrayConfig.getInstance();
        // Volume stays 100 unless the gray config exists, its switch is on and voiceParams is
        // non-null; then voiceParams.volume is used as given.
        int volume = 100;
        if (mConfig != null && mConfig.isMeituanSwitchOn && mConfig.voiceParams != null) {
            volume = mConfig.voiceParams.volume;
        }
        config.setSpeed(62);
        config.setVolume(volume);
        config.setNoAutoStop(true);
        return config;
    }
}
