/*
 * Sets up the shared fused TTS manager at most once and builds the synthesis settings used for
 * playback. getManager runs initialization lazily with the application context before returning
 * the singleton, so callers need not call init first. init supplies the session id, the app id and
 * the offline voice setup through an environment object, and it logs the manager's initialization
 * events. buildSynthesisConfig returns a fresh config with fixed keys, volume and speed.
 */
package com.sankuai.wme.tts.fuse;

import android.content.Context;

import com.meituan.ai.speech.fusetts.TTSManager;
import com.meituan.ai.speech.fusetts.callback.TTSCallback;
import com.meituan.ai.speech.fusetts.callback.TtsEvent;
import com.meituan.ai.speech.fusetts.config.ITTSEnvironment;
import com.meituan.ai.speech.fusetts.config.TTSInitConfig;
import com.meituan.ai.speech.fusetts.config.TTSSynthesisConfig;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.environment.app.AppEnvironmentBase;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * FuseTtsHelper 封装融合 TTS 的初始化与合成配置
 */
public final class FuseTtsHelper {

    static {
        Paladin.record(-3066943019830436158L);
    }

    /**
     * Only written inside the synchronized init, and volatile so reads outside the lock see the
     * latest value.
     */
    public static volatile boolean initialized = false;

    public static final String TAG = "WMFuseTTS";

    public static final String appKey = "YOUR_APP_KEY";
    public static final String secretKey = "YOUR_SECRET_KEY";

    /**
     * Holds the same class lock as init, so it waits for an initialization that is already
     * underway.
     */
    private static synchronized void ensureInit() {
        init(AppEnv.getApplication());
    }

    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        // Set before initTTSManager runs, so every later call returns early, even when the manager
        // reports failure with event 113.
        initialized = true;
        ITTSEnvironment ttsEnvironment = new ITTSEnvironment() {
            @Override
            public final String getUUID() {
                return DeviceInfo2.getSessionId();
            }

            @Override
            public final int getAppId() {
                return AppEnvironmentBase.getInstance().getAppId();
            }

            @Override
            public final TTSInitConfig ttsInitConfig() {
                TTSInitConfig ttsInitConfig = new TTSInitConfig();

                // The default offline voice also appears in the offline list, which holds two
                // names.
                ttsInitConfig.setDefaultOfflineVoiceName("wenyu");
                List<String> offlineVoiceList = new ArrayList<>();
                offlineVoiceList.add("wenyu");
                offlineVoiceList.add("anjia");

                ttsInitConfig.setOfflineVoiceNameList(offlineVoiceList);
                ttsInitConfig.setShouldUseDyLoader(true);

                ttsInitConfig.setDefaultLanguage("zh_CN");
                return ttsInitConfig;
            }
        };
        TTSManager.Companion.getInstance().initTTSManager(context, ttsEnvironment, new TTSCallback() {
            @Override
            public final void onEvent(TtsEvent ttsEvent) {
                // 111 开始初始化，112 初始化完成，113 初始化失败
                switch (ttsEvent.eventCode) {
                    case 111:
                        AppLogger.logInfo(TAG, "开始初始化");
                        break;
                    case 112:
                        Map<String, Object> extra = ttsEvent.extras;
                        // Success is read from the event's extras and not from the event code, so
                        // event 112 logs both outcomes.
                        boolean isSuccess = ((boolean) extra.get("eventState"));
                        AppLogger.logInfo(TAG, "初始化完成，isSuccess=" + isSuccess);
                        break;
                    case 113:
                        AppLogger.logError(TAG, "初始化失败，errorCode=" + ttsEvent.eventIndex + ", " + ttsEvent.detail);
                        break;
                }
            }
        });
    }

    public static TTSSynthesisConfig buildSynthesisConfig() {
        TTSSynthesisConfig config = new TTSSynthesisConfig();
        config.setAppKey(appKey);
        config.setSecretKey(secretKey);
        config.setVolume(100);
        config.setSpeed(50);
        config.setSynthMode("0");
        // Audio cache is off. A new object is built on each call, so a caller that changes its
        // copy does not affect other callers.
        config.setEnableAudioCache(false);
        return config;
    }

    public static TTSManager getManager() {
        ensureInit();
        return TTSManager.Companion.getInstance();
    }
}
