package com.meituan.ai.speech.asr.msi;

import android.support.annotation.Keep;

import com.meituan.msi.annotations.MsiSupport;

import java.util.List;

/**
 * The final result of asrStartRecognize: the session, the recognised text, the business data the
 * service returned, and the session's audio when it was asked to be kept.
 */
@MsiSupport
@Keep
public class ASRRecognizeResult {
    public String sessionId;

    public String text;

    public String extendData;

    public List<Short> audioPCMData;
}
