/*
 * Carries the options of an asrStartRecognize request; omitted fields keep the defaults below, and
 * the start method copies them into an AsrConfig and task flags.
 */
package com.meituan.ai.speech.asr.msi;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
@Keep
public class ASRStartRecognizeParam {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int scene;

    /**
     * Sent to AsrConfig as 1 for true and 0 for false.
     */
    public boolean ignoreTempResult;

    /**
     * 设置是否需要标点
     */
    public int needPunctuation = 0;

    /**
     * 设置模型
     */
    public int asrModel;
    public int asrSubModelId;

    /**
     * 设置返回的结果条数，默认为1
     */
    public int nbestCount = 1;

    /**
     * 支持录音的最大时长，如果超过了会按照最大时长来。默认60s
     */
    public int recordSoundMaxSize = 60 * 1000;

    /**
     * VAD设置。
     */
    public boolean supportVAD;

    /**
     * 编解码设置
     */
    public boolean supportCodec;

    /**
     * 超时自动停止录音的开关。
     */
    public boolean shouldAutoStopAfterOvertime;

    /**
     * 后台自动停止开关
     */
    public boolean backgroundAutoStop;

    /**
     * 用来指定其他参数
     */
    public String extendData;

    /**
     * 默认为false
     */
    public boolean needDBCallback;

    /**
     * When true, each recorded chunk is also cached under the session id current at that chunk.
     */
    public boolean isNeedCacheAudio;

    static {
        Paladin.record(3938126715710451859L);
    }
}
