/*
 * Receives playback lifecycle events: start, stop and completion, plus errors or warnings that
 * each carry a numeric code and a message.
 */
package com.meituan.ai.speech.fusetts.player.mediaplay

interface PlaybackCallback {
    /**
     * 播放开始
     */
    fun onStart()

    /**
     * 播放停止
     */
    fun onStop()

    /**
     * 播放完成
     */
    fun onComplete()

    /**
     * 播放错误
     */
    fun onError(errorCode: Int, errorMsg: String)

    /**
     * 播放告警
     */
    fun onWarning(errorCode: Int, errorMsg: String)
}
