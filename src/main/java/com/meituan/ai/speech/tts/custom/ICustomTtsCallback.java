// Stand-in for the Meituan speech SDK's ICustomTtsCallback: written from the SDK's calls (not the original).
package com.meituan.ai.speech.tts.custom;

/**
 * Player and synthesis events the SDK forwards to the user's callbacks.
 */
public interface ICustomTtsCallback {
    void onPlayReady();

    void onPlayStart();

    void onPlayBuffer();

    void onPlayPause();

    void onPlayStop();

    void onPlayEnd();

    void onPlayFailed(int errorCode, String errorMsg);

    void onSynthesiseSuccess(String id, int dataType, byte[] audio);

    void onSynthesiseFailed(String id, int errorCode, String errorMsg);
}
