/*
 * Receives the callbacks of one synthesis run and passes each one on, in a fixed order: first to a
 * global reporter, then to the optional listener, task manager and cache. onStart must come first,
 * because it records the session config. Every later onVoiceData and onFinish is matched against
 * that config by session id, and a mismatch becomes a 605302 failure. PCM chunks are copied only
 * while a cache is attached, and the cache gets them when the run ends normally. The task manager
 * is told at most once per run that enough audio is buffered.
 */
package com.meituan.ai.speech.fusetts.synthesis

import android.os.SystemClock
import com.meituan.ai.speech.fusetts.cache.CacheCallback
import com.meituan.ai.speech.fusetts.callback.CommonCallback2
import com.meituan.ai.speech.fusetts.log.FuseLogger
import com.meituan.ai.speech.fusetts.taskmanager.SynthesisTaskListener

class VoiceDataSynthesisDispatcher : SynthesisCallback {
    val tag = "VoiceDataSynthesisDispatcher"

    private var listener: SynthesisCallback? = null
    private var cache: CacheCallback? = null
    var synthesisConfig: ActualSynthesisConfig? = null
    /**
     * Set true on a normal start and false on any failure; a completed run leaves it true.
     */
    var active = false
    private var taskManager: SynthesisTaskListener? = null
    /**
     * Holds a copy of every chunk received while a cache is attached, one boxed Byte per sample
     * byte, until onFinish or a failure clears it.
     */
    var audioData = ArrayList<Byte>()
    /**
     * Counts PCM bytes toward the playback threshold; see onVoiceData for which chunks are
     * counted.
     */
    var bufferedBytes = 0
    /**
     * Keeps onTaskReady to at most one call per run, whether it comes from onVoiceData or from
     * onFinish.
     */
    var dataReady = false

    fun getListener(): SynthesisCallback? {
        return listener
    }

    fun setListener(listener: SynthesisCallback?) {
        this.listener = listener
    }

    fun setCache(cache: CacheCallback?) {
        this.cache = cache
    }

    fun getCache(): CacheCallback? {
        return cache
    }

    fun setTaskManager(taskManager: SynthesisTaskListener?) {
        this.taskManager = taskManager
    }

    fun getTaskManager(): SynthesisTaskListener? {
        return taskManager
    }

    private fun clearState() {
    }

    private fun destroy() {
        FuseLogger.debug(tag, "destroy")
        synthesisConfig = null
        listener = null
        taskManager = null
        cache = null
        audioData.clear()
        bufferedBytes = 0
        dataReady = false
    }

    /**
     * Reports the failure to every consumer and drops buffered audio. It keeps synthesisConfig, so
     * later callbacks with the same session id still pass the session check.
     */
    private fun notifySynthesisFail(synthesisConfig: ActualSynthesisConfig, errorCode: Int, message: String) {
        FuseLogger.debug(tag, "synthesisFail=$errorCode $message", synthesisConfig)
        CommonCallback2.onSynthesisFailed(synthesisConfig, errorCode, message)
        listener?.onError(synthesisConfig, errorCode, message)
        taskManager?.onError(synthesisConfig, errorCode, message)
        cache?.onError(synthesisConfig, errorCode, message)
        audioData.clear()
        bufferedBytes = 0
        active = false
        dataReady = false
    }

    override fun onStart(synthesisConfig: ActualSynthesisConfig) {
        // A busy config is only logged: no state is reset and no consumer is notified.
        if (synthesisConfig.isBusy()) {
            FuseLogger.debug(tag, "dataSynthesisStart task already stop", synthesisConfig)
        } else {
            FuseLogger.debug(tag, "dataSynthesisStart", synthesisConfig)
            CommonCallback2.onSynthesisStart(synthesisConfig)
            this.synthesisConfig = synthesisConfig
            audioData.clear()
            bufferedBytes = 0
            active = true
            dataReady = false
            listener?.onStart(synthesisConfig)
            taskManager?.onStart(synthesisConfig)
            cache?.onStart(synthesisConfig)
        }
    }

    override fun onVoiceData(synthesisConfig: ActualSynthesisConfig, pcm: ByteArray?, progress: Int) {
        // Chunks from any other session end the run as a failure rather than being ignored.
        if (this.synthesisConfig?.sessionId == synthesisConfig.sessionId) {
            if (progress == 0) {
                // Progress 0 marks the first chunk, and its arrival time is stored in
                // lastPlayTime.
                synthesisConfig.lastPlayTime = SystemClock.elapsedRealtime()
            }
            CommonCallback2.onDataReceived(synthesisConfig, pcm, progress)
            // Audio is kept only when a cache exists; without one nothing is collected, since
            // nothing would receive it.
            cache?.let {
                pcm?.let { data ->
                    data.size.let {
                        for (i in 0 until it) {
                            audioData.add(data[i])
                        }
                    }
                }
            }
            listener?.onVoiceData(synthesisConfig, pcm, progress)
            taskManager?.onVoiceData(synthesisConfig, pcm, progress)

            // Bytes needed for pcmMinPlayCacheTime milliseconds of audio. For 16000 Hz, 16-bit and
            // 200 ms this is 16000/1000 * 2 * 200 = 6400. Integer division truncates, so 22050 Hz
            // counts as 22 samples per millisecond.
            val threshold: Int = synthesisConfig.sampleRate / 1000 * (synthesisConfig.bitDepth / 8) * synthesisConfig.pcmMinPlayCacheTime
            // The check runs before this chunk is added, so readiness comes on the first chunk
            // after the count reaches the threshold. Texts of four characters or fewer are ready
            // on their first chunk. Once ready, the else branch keeps counting.
            if (!dataReady && (bufferedBytes >= threshold || synthesisConfig.text.length <= 4)) {
                dataReady = true
                synthesisConfig.lastSyncTime = SystemClock.elapsedRealtime()
                taskManager?.onTaskReady(synthesisConfig)
            } else {
                pcm?.let {
                    bufferedBytes = bufferedBytes + pcm.size
                }
            }
        } else {
            notifySynthesisFail(synthesisConfig, 605302, "session 不一致，合成中断 ${this.synthesisConfig?.sessionId} ${synthesisConfig.sessionId}")
        }
    }

    override fun onFinish(synthesisConfig: ActualSynthesisConfig, isSynEnd: Boolean) {
        FuseLogger.debug(tag, "dataSynthesisComplete isSynEnd=$isSynEnd", synthesisConfig)
        // The global completion report is sent before the session check, so it fires even for a
        // mismatched session.
        CommonCallback2.onSynthesisComplete(synthesisConfig)

        if (this.synthesisConfig?.sessionId == synthesisConfig.sessionId) {
            if (isSynEnd) {
                // Audio shorter than the threshold never triggers readiness in onVoiceData, so it
                // is signalled here, still before onFinish reaches the task manager.
                if (!dataReady) {
                    dataReady = true
                    FuseLogger.debug(tag, "dataSynthesisComplete onVoiceDataReady", synthesisConfig)
                    taskManager?.onTaskReady(synthesisConfig)
                }
                listener?.onFinish(synthesisConfig, isSynEnd)
                taskManager?.onFinish(synthesisConfig, isSynEnd)
                // The cache receives one array built from every collected chunk in arrival order.
                cache?.onData(synthesisConfig, audioData.toByteArray())
                audioData.clear()
            } else {
                // A finish without isSynEnd is treated as an interrupted run and reported as a
                // failure.
                notifySynthesisFail(synthesisConfig, 605302, "合成中断")
            }
        } else {
            notifySynthesisFail(synthesisConfig, 605302, "session 不一致，合成中断 ${this.synthesisConfig?.sessionId} ${synthesisConfig.sessionId}")
        }
    }

    override fun onError(synthesisConfig: ActualSynthesisConfig, errorCode: Int, message: String) {
        notifySynthesisFail(synthesisConfig, errorCode, message)
    }
}
