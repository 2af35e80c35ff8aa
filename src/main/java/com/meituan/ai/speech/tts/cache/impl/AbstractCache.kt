/*
 * Base for cache stores: cacheTask runs on an executor supplied through runAsync and builds a
 * segment for each text of the task. One shared fetcher handles all of those segments. Fetch
 * events return through the abstract notify hooks, which subclasses implement to store audio,
 * errors and request data.
 */
package com.meituan.ai.speech.tts.cache.impl

import com.meituan.ai.speech.tts.TtsTask
import com.meituan.ai.speech.tts.cache.CacheCallback
import com.meituan.ai.speech.tts.cache.CacheStore
import com.meituan.ai.speech.tts.data.RequestData
import com.meituan.ai.speech.tts.data.TTSSegment
import com.meituan.ai.speech.tts.data.impl.VoiceDataFetcher

/**
 * Description: 抽象实现一个通用的cache功能；
 */
abstract class AbstractCache : CacheStore {

    var callback: CacheCallback? = null

    /**
     * A fetcher is added only after fetch has been called for every text, so cancelAll misses a
     * fetcher still in that loop.
     */
    private val fetcherList: MutableList<VoiceDataFetcher> by lazy {
        mutableListOf()
    }

    final override fun cacheTask(task: TtsTask) {
        runAsync(Runnable {
            val dataFetcher = VoiceDataFetcher()
            for (text in task.texts) {
                val segment = TTSSegment()
                segment.appKey = task.languageCode
                segment.segmentId = task.voiceName
                segment.text = text
                segment.config = task.config
                // Fully qualified because it shares its simple name with this package's
                // CacheCallback; text id and index are passed on so subclasses can place each
                // result.
                segment.cacheCallback = object : com.meituan.ai.speech.tts.data.CacheCallback {
                    override fun onAudio(segment: TTSSegment, data: ByteArray) {
                        notifyAudio(segment.segmentId, segment.text.textId, segment.text.index, data)
                    }

                    override fun onError(segment: TTSSegment, errorCode: Int, msg: String?) {
                        notifyError(segment.segmentId, errorCode, msg)
                    }

                    override fun onFinished(segment: TTSSegment) {
                        notifyRequestDatas(segment.segmentId, segment.text.textId, segment.text.index, segment.requestDataList)
                    }
                }
                dataFetcher.fetch(segment)
            }
            fetcherList.add(dataFetcher)
        })
    }

    abstract fun runAsync(task: Runnable)

    abstract fun notifyAudio(segmentId: String, textId: String, index: Int, data: ByteArray)

    abstract fun notifyError(segmentId: String, errorCode: Int, msg: String?)

    abstract fun notifyRequestDatas(segmentId: String, textId: String, index: Int, data: List<RequestData>)

    /**
     * Sets cached on each listed fetcher's task and skips null tasks; nothing is removed from the
     * list.
     */
    fun cancelAll() {
        fetcherList.forEach {
            it.task?.apply {
                this.cached = true
            }
        }
    }
}
