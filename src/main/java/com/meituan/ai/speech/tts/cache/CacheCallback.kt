/*
 * Reports a task's caching result: finished with a cached flag, or an error code and message.
 */
package com.meituan.ai.speech.tts.cache

import com.meituan.ai.speech.tts.TtsTask

/**
 * Description: 缓存数据回调
 */
interface CacheCallback {
    fun onFinished(task: TtsTask, cached: Boolean)

    fun onError(task: TtsTask, errorCode: Int, msg: String?)
}
