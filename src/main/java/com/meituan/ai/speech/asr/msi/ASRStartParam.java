package com.meituan.ai.speech.asr.msi;

import android.support.annotation.Keep;

import com.meituan.msi.annotations.MsiSupport;

/**
 * The asrStartRecognize request: the app key, the privacy scene token under which the microphone
 * is opened, and the recognition settings.
 */
@MsiSupport
@Keep
public class ASRStartParam {
    public String appKey;

    public String privacySceneToken;

    public ASRStartRecognizeParam asrParams;
}
