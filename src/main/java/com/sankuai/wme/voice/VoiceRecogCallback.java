package com.sankuai.wme.voice;

import android.support.annotation.Nullable;

import com.meituan.ai.speech.base.net.data.RecogResult;
import com.meituan.ai.speech.base.sdk.RecogCallback;
import com.sankuai.wme.utils.AppLogger;

import org.jetbrains.annotations.NotNull;

/**
 * Speech recognition callback of a VoiceAssistant: passes partial and final results, errors and
 * volume on to the assistant's listeners, and ends the recognition on success.
 */
public final class VoiceRecogCallback extends RecogCallback {

    public final VoiceAssistant assistant;

    public VoiceRecogCallback(VoiceAssistant assistant) {
        this.assistant = assistant;
    }

    @Override
    public void start(@NotNull String requestId) {
        AppLogger.logDebug(VoiceAssistant.TAG, "recognizeCallback: [start] " + requestId);
    }

    @Override
    public void onOvertimeClose(@NotNull String requestId) {
        AppLogger.logDebug(VoiceAssistant.TAG, "recognizeCallback: [onOvertimeClose] " + requestId);
    }

    @Override
    public void tempResult(@Nullable String requestId, @NotNull RecogResult result) {
        AppLogger.logDebug(VoiceAssistant.TAG, "recognizeCallback: [tempResult] " + result.getText());
        for (VoiceListener callback : assistant.listeners) {
            // Partial results arrive with isFinal false. success() sends true and then
            // moves the state to END.
            callback.onResult(result, false);
        }

    }

    @Override
    public void success(@Nullable String requestId, @NotNull RecogResult result) {
        AppLogger.logDebug(VoiceAssistant.TAG, "recognizeCallback: [success] " + result.getText());
        for (VoiceListener callback : assistant.listeners) {
            callback.onResult(result, true);
        }

        assistant.setRecognizeState(VoiceAssistant.STATE_END);
    }

    @Override
    public void failed(@Nullable String requestId, int errorCode, @NotNull String errorMsg) {
        AppLogger.logDebug(VoiceAssistant.TAG, "recognizeCallback: [failed] " + requestId);
        for (VoiceListener callback : assistant.listeners) {
            // failed() notifies listeners but leaves recognizeState unchanged.
            callback.onError(new RecogError(requestId, errorCode, errorMsg));
        }
    }

    @Override
    public void onVoiceDBSize(double voiceDBLong) {
        AppLogger.logDebug(VoiceAssistant.TAG, "recognizeCallback: [onVoiceDBSize] " + voiceDBLong);
        for (VoiceListener callback : assistant.listeners) {
            // The decibel value is truncated to an int, for example 42.9 becomes 42.
            callback.onVolumeChanged((int) voiceDBLong);
        }
    }
}
