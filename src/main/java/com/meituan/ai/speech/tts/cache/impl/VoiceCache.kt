/*
 * Buffers synthesized audio per task, keyed by voiceName, and hands it out in text order to a
 * reader. addTask builds a Segment with one CacheSegment per text. notifyAudio and
 * notifyRequestDatas then mark each dot, and flushPending moves its bytes into outputData.
 * dispatchDot fires onFinished once enough bytes are buffered. saveAudio copies from outputData
 * into the caller's buffer, advancing position and moving the segment among PLAY, RECEIVE, PAUSE
 * and COMPLETED. Background work runs on a fixed pool of five threads.
 */
package com.meituan.ai.speech.tts.cache.impl

import com.meituan.ai.speech.tts.TtsTask
import com.meituan.ai.speech.tts.cache.CacheSegment
import com.meituan.ai.speech.tts.data.RequestData
import com.sankuai.android.jarvis.Jarvis
import java.util.LinkedList
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger

class VoiceCache : AbstractCache() {
    val executor: ExecutorService = Jarvis.newFixedThreadPool("speechTts-voiceCache", 5)
    val segments = HashMap<String, Segment>()

    /**
     * Returns the number of bytes copied. It returns -1 when the buffer is drained but the segment
     * is not finished. It returns -2 when the segment is unknown, is in an unreadable state or is
     * fully consumed, in which case it is also removed. It returns -3 when the stored task's
     * voiceName differs from the key.
     */
    override fun saveAudio(segmentId: String, buffer: ByteArray): Int {
        if (segments[segmentId] == null) return -2
        val data = segments[segmentId] ?: return -2
        if (data.task.voiceName != segmentId) return -3
        return synchronized(data) {
        // diff is the count of unread bytes. For example, with 1000 buffered, position 600 and a
        // 256-byte buffer, 256 bytes are copied and position becomes 856.
        val diff = data.outputData.size - data.position.get()
        when {
            diff > 0 -> {
                // The first read after onFinished moves PLAY to RECEIVE. In PUSH or PAUSE the call
                // returns -2 even when bytes are waiting.
                if (data.state == Segment.STATE_PLAY) {
                    data.state = Segment.STATE_RECEIVE
                }

                if (data.state == Segment.STATE_RECEIVE) {
                    val length = Math.min(diff, buffer.size)
                    for (i in 0 until length) {
                        buffer[i] = data.outputData[data.position.get() + i]
                    }
                    data.position.set(data.position.get() + length)
                    length
                } else {
                    -2
                }
            }
            // With nothing unread, a finished segment is completed and dropped. Otherwise it
            // pauses and clears flushed, so flushPending again waits for currentIndex bytes before
            // refilling.
            diff == 0 -> {
                if (data.finished) {
                    data.state = Segment.STATE_COMPLETED
                    segments.remove(segmentId)
                    -2
                } else {
                    data.state = Segment.STATE_PAUSE
                    data.flushed = false
                    -1
                }
            }
            else -> throw RuntimeException("位置计算错误")
        }
        }
    }

    /**
     * Marks the dot at index as having request data (12) without adding bytes. Indices past the
     * last dot are ignored.
     */
    override fun notifyRequestDatas(segmentId: String, textId: String, index: Int, requestDatas: List<RequestData>) {
        segments[segmentId]?.apply {
            synchronized(this) {
                if (index < this.cacheDots.size) {
                    val item = cacheDots[index]
                    item.totalLength = 12
                    // flushPending runs before dispatchDot so that the readiness check sees the
                    // newly moved bytes.
                    flushPending(segmentId, index)
                    dispatchDot(segmentId, index)
                }
            }
        }
    }

    /**
     * Appends the bytes to the dot and marks it 11, replacing whatever mark it had before.
     */
    override fun notifyAudio(segmentId: String, textId: String, index: Int, data: ByteArray) {
        segments[segmentId]?.apply {
            synchronized(this) {
                if (index < this.cacheDots.size) {
                    val item = cacheDots[index]
                    item.audioData.addAll(data.toList())
                    item.totalLength = 11
                    flushPending(segmentId, index)
                    dispatchDot(segmentId, index)
                }
            }
        }
    }

    override fun notifyError(segmentId: String, index: Int, message: String?) {
        segments[segmentId]?.apply {
            callback?.onError(task, index, message)
        }
    }

    /**
     * Each text becomes a dot in waiting state 10, with errorCode set to the text's index. The
     * segment is registered under voiceName, replacing any segment already stored under that name,
     * before cacheTask is called.
     */
    override fun addTask(task: TtsTask) {
        Segment().apply {
            this.task = task
            for (i in 0 until task.texts.size) {
                val cacheItem = CacheSegment().apply {
                    this.segmentId = task.voiceName
                    this.textId = task.texts[i].textId
                    this.errorCode = task.texts[i].index
                    this.text = task.texts[i]
                    this.totalLength = 10
                }

                cacheDots.add(cacheItem)
            }
            state = Segment.STATE_PUSH
            segments[task.voiceName] = this
        }
        cacheTask(task)
    }

    private fun dispatchDot(segmentId: String, index: Int) {
        segments[segmentId]?.apply {
            if (state == Segment.STATE_PAUSE || state == Segment.STATE_PUSH) {

                // Fires only from PAUSE or PUSH, once the segment is finished or its unread bytes
                // reach task.currentIndex. The continue flag is true only when starting from PUSH.
                if (finished
                        || (outputData.size - position.get() >= task.currentIndex)) {
                    val `continue` = state == Segment.STATE_PUSH
                    state = Segment.STATE_PLAY
                    callback?.onFinished(task, `continue`)
                }
            }
        }
    }

    /**
     * Walks the dots in order. A 12 dot is moved whole only if it is first or follows a 13 dot. An
     * 11 dot has its partial audio copied and then the walk stops. A 10 dot also stops the walk.
     */
    private fun flushPending(segmentId: String, index: Int) {
        if (segments[segmentId] == null) return
        segments[segmentId]?.apply {
            synchronized(this) {
                // dot states: 10 waiting, 11 audio received, 12 request data received, 13 moved to output
                for (i in 0 until cacheDots.size) {
                    if (cacheDots[i].totalLength != 13) {
                        if (cacheDots[i].totalLength == 12) {
                            if (i == 0 || (i > 0 && cacheDots[i - 1].totalLength == 13)) {
                                moveToOutput(segmentId, i)
                            }
                            continue
                        }
                        if (cacheDots[i].totalLength == 11) {
                            if (!flushed) {
                                // Until the first flush, partial audio moves only once it plus the
                                // unread bytes reaches currentIndex. For example, with
                                // currentIndex 4000, 1500 unread and 3000 pending, the 3000 bytes
                                // move and flushed becomes true.
                                if (cacheDots[i].audioData.size + (outputData.size - position.get()) >= task.currentIndex) {
                                    flushed = true
                                    outputData.addAll(cacheDots[i].audioData)
                                    cacheDots[i].audioData.clear()
                                }
                            } else {
                                outputData.addAll(cacheDots[i].audioData)
                                cacheDots[i].audioData.clear()
                            }
                            break
                        }

                        if (cacheDots[i].totalLength == 10) {
                            break
                        }
                    }
                }

                //填补完成的标志
                if (cacheDots[cacheDots.size - 1].totalLength == 13) {
                    // Once set, saveAudio completes and removes the segment when position catches
                    // up with outputData.
                    finished = true
                }
            }

        }
    }

    /**
     * Its only caller is flushPending, which holds the segment lock while it appends the dot's
     * remaining bytes and marks the dot 13.
     */
    private fun moveToOutput(segmentId: String, index: Int) {
        segments[segmentId]?.apply {
            outputData.addAll(cacheDots[index].audioData)
            cacheDots[index].audioData.clear()
            cacheDots[index].totalLength = 13
        }
    }

    /**
     * After the executor shuts down, later runAsync submissions are rejected, so the instance
     * cannot be reused.
     */
    override fun release() {
        executor.shutdown()
        segments.clear()
        cancelAll()
    }

    override fun runAsync(runnable: Runnable) {
        executor.submit(runnable)
    }

    /**
     * Holds per-task state. cacheDots keep per-text audio, outputData holds the ordered bytes
     * ready to read, and position counts how many have been read. state goes from PUSH to PLAY to
     * RECEIVE, to PAUSE when drained, and to COMPLETED at the end.
     */
    class Segment {
        companion object {
            const val STATE_IDLE = 1
            const val STATE_PUSH = 2
            const val STATE_PAUSE = 3
            const val STATE_PLAY = 4
            const val STATE_RECEIVE = 5
            const val STATE_COMPLETED = 6
        }

        lateinit var task: TtsTask
        var flushed = false
        var finished = false
        val cacheDots = LinkedList<CacheSegment>()
        var state = STATE_IDLE
        val outputData = ArrayList<Byte>()
        var position = AtomicInteger(0)
    }
}
