package com.sankuai.xm.integration.speech;

/**
 * Told when text-to-speech started by ISpeech.startSpeaking ends, normally or with an error.
 */
public interface ISpeakListener {
    void onCompleted();

    void onError(int code, String message);
}
