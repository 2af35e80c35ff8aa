// Stand-in for the Meituan speech SDK's RecogCallback: written from the app's calls (not the original).
package com.meituan.ai.speech.base.sdk;

import com.meituan.ai.speech.base.net.data.RecogResult;

/**
 * Events of one recognition session; each does nothing unless overridden.
 */
public abstract class RecogCallback {
    /** The current input volume, in dB. */
    public void onVoiceDBSize(double voiceDBSize) {
    }

    public void start(String sessionId) {
    }

    /** The session closed because the speech went on longer than allowed. */
    public void onOvertimeClose(String sessionId) {
    }

    public void tempResult(String sessionId, RecogResult result) {
    }

    public void success(String sessionId, RecogResult result) {
    }

    public void failed(String sessionId, int errorCode, String errorMsg) {
    }
}
