/*
 * Buffers synthesized audio for one TtsTask and hands it to a reader in text order. addTask
 * creates one CacheSegment per text. notifyAudio and notifyRequestDatas move each segment through
 * the status codes kept in totalLength, and updateSegmentStatus drains segments, in order, into
 * the shared voiceData list. saveAudio copies bytes out of voiceData from readPosition, while the
 * integer state records whether data is awaited, announced, being read, underrun, ended or
 * released.
 */
package com.meituan.ai.speech.tts.cache.impl

import com.meituan.ai.speech.base.log.CatMonitor
import com.meituan.ai.speech.tts.TTSManager
import com.meituan.ai.speech.tts.TtsTask
import com.meituan.ai.speech.tts.cache.CacheSegment
import com.meituan.ai.speech.tts.data.RequestData
import com.meituan.android.paladin.Paladin
import com.sankuai.android.jarvis.Jarvis
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger

/**
 * 同时处于播放与缓存状态的音频句柄：模拟播放管道，将接受的音频文件暂存处理之后进行播放
 */
class PlayVoiceCache : AbstractCache() {

    companion object {
        init {
            Paladin.record(-3193287423681123895)
        }
    }

    // 音频切条的任务列表
    private val cacheEntries: MutableList<CacheSegment> = Collections.synchronizedList(LinkedList())
    /**
     * Every byte handed over for playback, in text order; it only grows until release, and
     * readPosition marks how much saveAudio has already copied out.
     */
    private val voiceData: MutableList<Byte> = Collections.synchronizedList(ArrayList<Byte>())
    private val readPosition = AtomicInteger(0)
    private var finished = false
    /**
     * Once true, partial audio of the segment being synthesized is moved into voiceData as it
     * arrives, instead of waiting for the currentIndex threshold; saveAudio clears it on underrun.
     */
    private var existVoiceData = false
    // 7 表示已释放，其余方法遇到该状态直接返回
    private var state = 1
    private var task: TtsTask? = null
    private val executor = Jarvis.newSingleThreadScheduledExecutor("speechTts-playVoiceCache")

    /**
     * Ignored while a task is held or the state is anything but 1 or 6; since release clears the
     * task but sets state 7, and saveAudio sets 6 but keeps the task, one instance accepts a
     * single task.
     */
    override fun addTask(task: TtsTask) {
        if (this.task != null || (state != 1 && state != 6)) {
            return
        }
        initTask(task)
        state = 2
        finished = false
    }

    /**
     * Builds one segment per text in task order, each with status 10 (nothing received), so
     * segment i lines up with text i and with requestDatas[i]; the task is then passed to
     * cacheTask.
     */
    private fun initTask(task: TtsTask?) {
        this.task = task
        this.task?.let { curTask ->
            for (i in curTask.texts.indices) {
                val segment = CacheSegment()
                segment.segmentId = curTask.voiceName
                segment.textId = curTask.texts[i].textId
                segment.errorCode = curTask.texts[i].index
                segment.text = curTask.texts[i]
                segment.totalLength = 10
                cacheEntries.add(segment)
            }
            cacheTask(curTask)
        }
    }

    /**
     * Audio may arrive in several chunks for one index; each chunk is appended to that segment and
     * marks it 11 (partial). Indices past the segment list are dropped, and any exception is
     * reported through notifyError instead of thrown.
     */
    override fun notifyAudio(segmentId: String, textId: String, index: Int, data: ByteArray) {
        try {
            if (task?.voiceName != segmentId || state == 7) {
                return
            }
            if (index < cacheEntries.size) {
                val segement = cacheEntries[index]
                for (item in data) {
                    segement.audioData.add(item)
                }
                segement.totalLength = 11
                updateSegmentStatus(index)
                tryNotifyReady(index)
            }
        } catch (e: Exception) {
            val message = (e.toString() + "\n"
                    + e.stackTrace.joinToString("") { it.toString() + "\n" })
            notifyError(segmentId, 100400, "appendCache error=$message")
        }
    }

    /**
     * Stores the index's request data for reportStats, then marks the segment 12, meaning its
     * audio is complete.
     */
    override fun notifyRequestDatas(segmentId: String, textId: String, index: Int, requestDatas: List<RequestData>) {
        try {
            if (task?.voiceName != segmentId || state == 7) {
                return
            }
            if (index < task!!.requestDatas.size) {
                task!!.requestDatas[index] = requestDatas
            }
            if (index < cacheEntries.size) {
                cacheEntries[index].totalLength = 12
                updateSegmentStatus(index)
                tryNotifyReady(index)
            }
        } catch (e: Exception) {
            val message = (e.toString() + "\n"
                    + e.stackTrace.joinToString("") { it.toString() + "\n" })
            notifyError(segmentId, 100400, "completeCache error=$message")
        }
    }

    override fun notifyError(segmentId: String, errorCode: Int, message: String?) {
        task?.let { callback?.onError(it, errorCode, message) }
    }

    /**
     * Fires onFinished from state 2 (first time, isFirstReady true) or 3 (after an underrun,
     * false) once synthesis is finished or unread bytes reach currentIndex; moving to 4 stops
     * repeat calls until saveAudio drops back to 3.
     */
    private fun tryNotifyReady(index: Int) {
        if (state == 7) {
            return
        }
        var isTextReady = false
        if (state == 3 || state == 2) {
            if (finished) {
                isTextReady = true
            } else {
                isTextReady = if (task == null) {
                    false
                } else {
                    (voiceData.size - readPosition.get() >= task!!.currentIndex)
                }
            }
        }
        if (isTextReady) {
            val isFirstReady = state == 2
            state = 4
            task?.let { callback?.onFinished(it, isFirstReady) }
        }
    }

    /**
     * Walks segments in text order so audio is never appended out of order: drained ones (13) are
     * skipped, a complete one (12) whose predecessor is drained is moved into voiceData, and the
     * walk stops at the first partial (11) or empty (10) one. For example statuses 13,12,11,10
     * become 13,13,11,10.
     */
    private fun updateSegmentStatus(index: Int) {
        if (state == 7) {
            return
        }
        val curTask = task ?: return
        try {
            for (i in 0 until cacheEntries.size) {
                if (cacheEntries[i].totalLength == 13) {
                    continue
                }
                if (cacheEntries[i].totalLength == 12) {
                    if (i == 0 || (i > 0 && cacheEntries[i - 1].totalLength == 13)) {
                        fetchSegmentData(i)
                        continue
                    }
                } else {
                    if (cacheEntries[i].totalLength == 11) {
                        val segment = cacheEntries[i]
                        if (existVoiceData) {
                            voiceData.addAll(segment.audioData)
                            segment.audioData.clear()
                        } else {
                            // Example: with currentIndex 3200, 1000 unread bytes and 2500 buffered
                            // here, 3500 ≥ 3200, so streaming of partial data begins; with 2000
                            // buffered it waits for more.
                            if (segment.audioData.size + (voiceData.size - readPosition.get()) >= curTask.currentIndex) {
                                existVoiceData = true
                                voiceData.addAll(segment.audioData)
                                segment.audioData.clear()
                            }
                        }
                        break
                    }
                    if (cacheEntries[i].totalLength == 10) {
                        break
                    }
                }
            }
            // finished is set once, when the last segment has fully drained.
            if (!finished && cacheEntries[cacheEntries.size - 1].totalLength == 13) {
                finished = true
                reportStats()
            }
        } catch (e: Exception) {
            val message = (e.toString() + "\n"
                    + e.stackTrace.joinToString("") { it.toString() + "\n" })
            notifyError(curTask.voiceName, 100400, "updateDotDataAndStatus error=$message")
        }
    }

    /**
     * Sums dataLength over every stored request data list and uploads it with the task's speed and
     * volume; any failure is swallowed so it cannot interrupt playback.
     */
    private fun reportStats() {
        if (state == 7) {
            return
        }
        task?.let { curTask ->
            try {
                var pcmSize: Long = 0
                for (requestDatas in curTask.requestDatas) {
                    if (requestDatas != null) {
                        for (requestData in requestDatas) {
                            pcmSize += requestData.dataLength
                        }
                    }
                }
                CatMonitor.uploadCustomIndicator(
                    TTSManager.getInstance()!!.context,
                    listOf(
                        "tts-speed" to listOf(curTask.config.speed.toFloat()),
                        "tts-volume" to listOf(curTask.config.volume.toFloat()),
                        "tts-pcm_size" to listOf(pcmSize.toFloat())
                    ),
                    listOf(
                        "secretKey" to curTask.languageCode
                    )
                )
            } catch (ignore: Exception) {
            }
        }
    }

    /**
     * Moves a complete segment's bytes into voiceData and marks it 13; the caller ensures every
     * earlier segment is already 13 so order is kept.
     */
    private fun fetchSegmentData(index: Int) {
        try {
            if (state == 7) {
                return
            }
            val segment = cacheEntries[index]
            voiceData.addAll(segment.audioData)
            segment.audioData.clear()
            segment.totalLength = 13
        } catch (e: Exception) {
            task?.let {
                val message = (e.toString() + "\n"
                        + e.stackTrace.joinToString("") { it.toString() + "\n" })
                notifyError(it.voiceName, 100400, "fetchAllVoiceData error=$message")
            }
        }
    }

    /**
     * Returns the byte count copied, or -1 not ready, -2 all audio consumed, -3 another task's id,
     * -4 no task, -5 any other case, -6 exception. Until the last segment is drained, a read waits
     * for a full buffer; afterwards any remaining bytes are returned.
     */
    override fun saveAudio(segmentId: String, buffer: ByteArray): Int {
        if (task == null) {
            return -4
        }
        if (task?.voiceName != segmentId) {
            return -3
        }
        val availableLength = voiceData.size - readPosition.get()
        try {
            val lastSegmentReady = isLastSegmentReady()
            // Example with a 4096-byte buffer: 3000 unread while synthesis goes on gives -1 and an
            // underrun; 3000 unread with the last segment drained copies 3000 and returns 3000.
            if ((!lastSegmentReady && availableLength >= buffer.size) || (lastSegmentReady && availableLength > 0)) {
                // The first read after onFinished moves 4 to 5; in states 2 or 3 nothing is copied
                // and -1 is returned.
                if (state == 4) {
                    state = 5
                }
                if (state == 5) {
                    var length = Math.min(availableLength, buffer.size)
                    for (i in 0 until length) {
                        // Stops the copy early if voiceData has become shorter than the size
                        // checked above, as happens when release clears it.
                        if (readPosition.get() + i >= voiceData.size) {
                            length = i
                            break
                        }
                        buffer[i] = voiceData[readPosition.get() + i]
                    }
                    readPosition.getAndAdd(length)
                    return length
                }
                return -1
            }
            if (!lastSegmentReady && availableLength < buffer.size) {
                // Underrun: state 3 lets tryNotifyReady announce readiness again, and clearing
                // existVoiceData makes partial audio wait for the currentIndex threshold once
                // more.
                state = 3
                existVoiceData = false
                return -1
            }
            if (lastSegmentReady && availableLength == 0) {
                state = 6
                return -2
            }
            state = 6
            return -5
        } catch (e: Exception) {
            state = 6
            return -6
        }
    }

    /**
     * 最后一个合成片段是否已经填充数据完成
     */
    private fun isLastSegmentReady(): Boolean {
        // With no segments the index is -1 and the call throws; within saveAudio that ends in
        // state 6 and -6.
        return cacheEntries[cacheEntries.size - 1].totalLength == 13
    }

    /**
     * 取消任务
     */
    override fun release() {
        // Clears every buffer and sets state 7, which the notify and update methods check first so
        // late synthesis callbacks are dropped; with task null, saveAudio returns -4.
        cancelAll()
        executor.shutdownNow()
        task = null
        cacheEntries.clear()
        voiceData.clear()
        readPosition.set(0)
        finished = false
        state = 7
        existVoiceData = false
    }

    override fun runAsync(runnable: Runnable) {
        executor.submit(runnable)
    }

    /**
     * 任务是否开始入列
     */
    fun isStarted(): Boolean {
        // True from addTask until the task ends in state 6; also true after release, since 7 is
        // neither 1 nor 6.
        return state != 1 && state != 6
    }

    /**
     * 获取请求参数
     */
    val requestDataLists: Array<List<RequestData>?>?
        get() = task?.requestDatas
}
