package com.meituan.ai.speech.asr.msi;

import android.support.annotation.Keep;

import com.meituan.msi.annotations.MsiSupport;

/**
 * The asrInit request: the speech service credentials and the ids the recognizer reports under.
 */
@MsiSupport
@Keep
public class ASRInitParam {
    public String appKey;

    public String secretKey;

    public String uuid;

    public int catAppId;
}
