// Stand-in for the Meituan speech SDK's AudioRecordHelper: written from the app's calls (not the original).
package com.meituan.ai.speech.sdk.helper;

import android.content.Context;

import com.meituan.ai.speech.base.environment.IAsrEnvironment;
import com.meituan.ai.speech.base.sdk.AsrConfig;
import com.meituan.ai.speech.base.sdk.RecogCallback;
import com.meituan.ai.speech.sdk.record.RecordConfig;

/**
 * Records from the microphone and streams it to the speech service. This build has no speech
 * engine, so every session fails at once with ERROR_ENGINE_UNAVAILABLE and nothing is recorded.
 */
public class AudioRecordHelper {
    public static final int ERROR_ENGINE_UNAVAILABLE = -1;

    private IAsrEnvironment environment;

    public void init(Context context, IAsrEnvironment environment) {
        this.environment = environment;
    }

    public void startListening(Context context, String appKey, AsrConfig asrConfig, RecordConfig recordConfig, RecogCallback callback) {
        if (callback != null) {
            callback.failed(null, ERROR_ENGINE_UNAVAILABLE, "speech engine not available");
        }
    }

    public void stopListening() {
    }

    public boolean isListening() {
        return false;
    }

    public void destroy() {
        environment = null;
    }
}
