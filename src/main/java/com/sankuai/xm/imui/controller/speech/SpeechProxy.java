/*
 * Contract a speech engine fulfils for SpeechController: setup, teardown, speaking text,
 * recognizing audio.
 */
package com.sankuai.xm.imui.controller.speech;

import android.content.Context;

import java.util.Map;

public interface SpeechProxy {
    void onInit(Context context, Map<String, Object> extInfo);

    void onDestroy();

    void startSpeaking(String content);

    void stopSpeaking();

    void recognize(String path, IRecognizeListener listener);
}
