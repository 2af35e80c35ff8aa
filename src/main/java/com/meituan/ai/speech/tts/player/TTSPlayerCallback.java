// Stand-in for the Meituan speech SDK's TTSPlayerCallback: written from the SDK's calls (not the original).
package com.meituan.ai.speech.tts.player;

/**
 * Playback events of TTSPlayer.
 */
public interface TTSPlayerCallback {
    void onReady();

    void onStart();

    void onBuffer();

    void onPause();

    void onStop();

    void onEnd();

    void onFailed(int code, String message);
}
