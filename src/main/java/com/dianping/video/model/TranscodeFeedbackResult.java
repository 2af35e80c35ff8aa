/*
 * Carries values reported back after transcoding. Here those are the audio channel count and
 * sample rate the decoder actually produced, and both stay 0 until set.
 */
package com.dianping.video.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class TranscodeFeedbackResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 音频相关返回
    public int actualChannelCount; // 实际解码音频通道数
    public int actualDecodedSampleRate; // 实际解码音频采样率

    static {
        Paladin.record(2334085885629801070L);
    }
}
