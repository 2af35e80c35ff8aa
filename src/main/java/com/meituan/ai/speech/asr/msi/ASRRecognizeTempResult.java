package com.meituan.ai.speech.asr.msi;

import android.support.annotation.Keep;

import com.meituan.msi.annotations.MsiSupport;

/**
 * An onASRTempResult event: code 2 carries the voice level in db, code 3 a partial text with its
 * audio id and index.
 */
@MsiSupport
@Keep
public class ASRRecognizeTempResult {
    public int code;

    public double db;

    public String resAudioId;

    public String text;

    public int resIndex;
}
