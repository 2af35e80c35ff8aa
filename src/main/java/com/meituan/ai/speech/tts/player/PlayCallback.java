// Stand-in for the Meituan speech SDK's PlayCallback: written from the SDK's calls (not the original).
package com.meituan.ai.speech.tts.player;

/**
 * Tells the player that audio of the segment being played is buffered, or that it failed.
 */
public interface PlayCallback {
    /**
     * Enough audio of {@code segmentId} is buffered; {@code isNeedPlayStart} is true for the first
     * start and false for a resume after buffering.
     */
    void onVoiceData(String segmentId, boolean isNeedPlayStart);

    void onError(String segmentId, int errorCode, String errorMsg);
}
