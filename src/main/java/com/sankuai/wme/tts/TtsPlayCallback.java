package com.sankuai.wme.tts;

/**
 * TtsPlayCallback 语音合成后播放回调
 */
public interface TtsPlayCallback {

    /**
     * Called when playback of the synthesized speech begins.
     */
    void onStart();

    /**
     * 播放语音产生异常回调
     *
     * @param error 语音播放发生异常码
     */
    void onError(int error);

    void onComplete();
}
