package com.meituan.ai.speech.tts.cache

import com.meituan.ai.speech.tts.TtsTask
import com.meituan.ai.speech.tts.data.RequestData

/**
 * Description: TTS缓存
 */
interface TtsCache {

    /**
     * 初始化
     */
    fun flush()

    /**
     * 存入音频数据到缓存
     */
    fun appendAudio(segmentId: String, audio: ByteArray): Int

    /**
     * 存入缓存
     */
    fun saveAudio(segmentId: String, audio: ByteArray): Int

    /**
     * 获取缓存的请求数据
     */
    fun loadRequestDatas(segmentId: String): Array<List<RequestData>?>?

    /**
     * 清理所有缓存
     */
    fun clear()

    /**
     * 添加缓存任务
     */
    fun addTask(task: TtsTask)

    /**
     * 移除缓存任务
     */
    fun removeTask(task: TtsTask)

    /**
     * 设置缓存回调
     */
    fun setCallback(callback: CacheCallback)

    /**
     * 是否已经准备好
     */
    fun isReady(): Boolean

}
