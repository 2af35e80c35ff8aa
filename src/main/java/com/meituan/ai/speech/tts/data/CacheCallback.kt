package com.meituan.ai.speech.tts.data

/**
 * Description: 单个合成片段的数据回调（数据层，区别于 cache.CacheCallback）
 */
interface CacheCallback {
    /**
     * 收到一段音频数据
     */
    fun onAudio(segment: TTSSegment, data: ByteArray)

    fun onError(segment: TTSSegment, errorCode: Int, msg: String?)

    /**
     * 片段的音频流已读完
     */
    fun onFinished(segment: TTSSegment)
}
