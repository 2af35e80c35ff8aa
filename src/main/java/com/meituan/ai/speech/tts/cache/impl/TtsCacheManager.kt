/*
 * Buffers synthesized speech through two caches: a VoiceCache created on the first addTask and
 * read by appendAudio, and a PlayVoiceCache rebuilt by each removeTask and read by saveAudio,
 * isReady and loadRequestDatas. The callback from setCallback is handed only to caches created
 * after it is set, so it should be set before addTask or removeTask. clear and flush release and
 * drop their cache, and reads with no cache return -2.
 */
package com.meituan.ai.speech.tts.cache.impl

import com.meituan.ai.speech.tts.TtsTask
import com.meituan.ai.speech.tts.cache.CacheCallback
import com.meituan.ai.speech.tts.cache.TtsCache
import com.meituan.ai.speech.tts.data.RequestData

class TtsCacheManager : TtsCache {

    var fileCache: PlayVoiceCache? = null
    var voiceCache: VoiceCache? = null
    private var callback: CacheCallback? = null

    override fun addTask(task: TtsTask) {
        if(voiceCache == null) {
            voiceCache = VoiceCache()
            voiceCache?.callback = callback
        }
        voiceCache?.addTask(task)
    }

    /**
     * Each call releases the previous playback cache and starts a fresh one that holds only this
     * task.
     */
    override fun removeTask(task: TtsTask) {
        fileCache?.release()
        fileCache = PlayVoiceCache()
        fileCache?.callback = callback
        fileCache?.addTask(task)
    }

    override fun setCallback(cacheCallback: CacheCallback) {
        this.callback = cacheCallback
    }

    override fun saveAudio(segmentId: String, buffer: ByteArray): Int {
        return fileCache?.saveAudio(segmentId, buffer) ?: -2
    }

    override fun appendAudio(segmentId: String, buffer: ByteArray): Int {
        return voiceCache?.saveAudio(segmentId, buffer) ?: -2
    }

    override fun clear() {
        fileCache?.release()
        fileCache = null
    }

    override fun flush() {
        voiceCache?.release()
        voiceCache = null
    }

    /**
     * Locks the current cache instance while asking whether it has started; with no cache this
     * returns false.
     */
    override fun isReady(): Boolean {
        fileCache?.let{
          synchronized(it){
              return fileCache?.isStarted()?: false
          }
        }
        return false
    }

    override fun loadRequestDatas(segmentId: String): Array<List<RequestData>?>? {
        return fileCache?.requestDataLists
    }
}
