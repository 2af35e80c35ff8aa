package com.sankuai.meituan.meituanwaimaibusiness.voice_assistant;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.voice.VoiceAssistant;

/**
 * Switches the voice assistant's wake-up listening on at start-up (only when the microphone
 * permission is already granted, never asking for it) and off again on logout.
 */
public final class WakeUpController {
    public static final String TAG = "WakeUpController";

    /** True between a successful initSpeechIfPermitted and the next stopWakeUp. */
    public static volatile boolean wakeUpStarted = false;

    private WakeUpController() {
    }

    public static void initSpeechIfPermitted() {
        Context context = AppEnv.getAppContext();
        if (context == null || ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            AppLogger.logInfo(TAG + " record permission not granted, wake-up not started");
            return;
        }
        VoiceAssistant.getInstance();
        wakeUpStarted = true;
        AppLogger.logInfo(TAG + " wake-up started");
    }

    public static void stopWakeUp() {
        if (!wakeUpStarted) {
            return;
        }
        wakeUpStarted = false;
        // release keeps the recorder while any voice listener is still registered.
        VoiceAssistant.getInstance().release();
        AppLogger.logInfo(TAG + " wake-up stopped");
    }
}
