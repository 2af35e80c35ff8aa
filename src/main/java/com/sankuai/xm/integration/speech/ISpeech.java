/*
 * Declares a pluggable speech service: an implementation is set up through onInit with a context
 * and a map of extra values, then turns audio files into text through a listener and speaks text
 * through another listener, each with a matching stop call, and is released by onDestroy.
 */
package com.sankuai.xm.integration.speech;

import android.content.Context;

import com.sankuai.xm.base.service.IIntegrable;
import com.sankuai.xm.imui.controller.speech.IRecognizeListener;

import java.util.Map;

/**
 * 语音服务接口类
 */

public interface ISpeech extends IIntegrable {


    /**
     * Fixed string names for client ids, secrets and other identity values, shared by callers and
     * implementations.
     */
    String SPEECH_ASR_CLIENT_ID = "ASRClientId";
    String SPEECH_ASR_CLIENT_SECRET = "ASRClientSecret";
    String SPEECH_CAT_ID = "catId";
    String SPEECH_UUID = "uuid";
    String SPEECH_TTS_CLIENT_ID = "TTSClientId";
    String SPEECH_TTS_CLIENT_SECRET = "TTSClientSecret";

    int onInit(Context context, Map<String, Object> extraInfo);

    /**
     * 语音识别
     */
    void recognize(String speechFileName, IRecognizeListener listener);

    /**
     * 停止语音识别
     */
    void stopRecognize();

    /**
     * 文本转语音
     */
    void startSpeaking(String text, ISpeakListener listener);

    /**
     * 停止文本转语音
     */
    void stopSpeaking();

    /**
     * 销毁
     */
    void onDestroy();
}
