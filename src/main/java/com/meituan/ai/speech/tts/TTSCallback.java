// Stand-in for the Meituan speech SDK's TTSCallback: written from the SDK's calls (not the original).
package com.meituan.ai.speech.tts;

/**
 * Results of an online synthesis: audio chunks of a segment, or its failure.
 */
public interface TTSCallback {
    /**
     * One chunk of audio of segment {@code id}; {@code dataType} is the chunk's read result (a
     * byte count, or -1/-2 for waiting/ended).
     */
    void success(String id, int dataType, byte[] audio);

    void failed(String id, int errorCode, String errorMsg);
}
