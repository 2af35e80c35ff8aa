/*
 * Starts voice input and delivers the recognized product through a ResultCallback.
 */
package com.sankuai.wme.flutter.plugins.business.goods;

public interface VoiceInputHandler extends ActivityBoundHandler {
    void startVoiceInput(ResultCallback resultCallback);
}
