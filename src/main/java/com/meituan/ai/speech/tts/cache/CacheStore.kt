package com.meituan.ai.speech.tts.cache

import com.meituan.ai.speech.tts.TtsTask

/**
 * Description: 缓存存储
 */
interface CacheStore {
    /**
     * 缓存整个TTS任务
     */
    fun cacheTask(task: TtsTask)

    /**
     * 添加缓存任务
     */
    fun addTask(task: TtsTask)

    /**
     * 存储音频数据
     */
    fun saveAudio(segmentId: String, audio: ByteArray): Int

    /**
     * 释放缓存资源
     */
    fun release()
}
