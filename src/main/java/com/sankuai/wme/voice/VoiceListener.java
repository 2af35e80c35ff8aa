package com.sankuai.wme.voice;

import com.meituan.ai.speech.base.net.data.RecogResult;

/**
 * onStateChanged receives VoiceAssistant's STATE_* values. onResult can fire many times with
 * isFinal false before a final true.
 */
public interface VoiceListener {
    /**
     * 回调语音识别状态
     * @param state 状态
     */
    public void onStateChanged(int state);

    /**
     * 语音识别结果
     * @param bean 语音识别结果 包括中间结果和最终结果
     * @param isFinal 是否是最终结果
     */
    public void onResult(RecogResult bean, boolean isFinal);

    /**
     * 语音识别失败
     * @param error 失败原因
     */
    public void onError(RecogError error);

    /**
     * 回调声音音量
     * @param volume 音量
     */
    public void onVolumeChanged(int volume);


}
