/*
 * Buffers synthesized audio bytes for one session and hands them to a reader in chunks. The
 * SynthesisCallback methods append bytes and set the ended flag, while readVoiceData copies from
 * readOffset onward. startSession must first set the id the reader will pass. Methods that touch
 * the shared state are @Synchronized on the instance.
 */
package com.meituan.ai.speech.fusetts.synthesis

import com.meituan.ai.speech.fusetts.log.FuseLogger
import java.util.Collections

class VoiceDataCache : SynthesisCallback {
    private val tag = "SynthesisVoiceDataCache"

    /**
     * Holds one boxed Byte per element; consumed bytes stay in the list and readOffset moves past
     * them, so the list grows for the whole session.
     */
    private var dataList : MutableList<Byte> = Collections.synchronizedList(mutableListOf())
    private var readOffset: Int = 0
    private var sessionId = ""
    private var ended = false

    @Synchronized
    fun startSession(sessionId: String) {
        FuseLogger.info(tag, "startVoiceCache ${this.hashCode()} sessionId=$sessionId")

        this.sessionId = sessionId
        readOffset = 0
        dataList.clear()
        ended = false
    }

    @Synchronized
    fun clearCache() {
        readOffset = 0
        dataList.clear()
        ended = false
    }


    @Synchronized
    fun readVoiceData(sessionId: String, out: ByteArray): Int {

        // Return codes: -3 wrong session, -4 nothing buffered, -1 not enough data yet, -2 all data
        // consumed, -5 an exception occurred.
        if(sessionId != this.sessionId) {
            FuseLogger.error(tag, "getVoiceData ${hashCode()} -3 sessionId=$sessionId mCurrentSessionId=${this.sessionId}")
            return -3
        }

        if(dataList.isEmpty()) {
            FuseLogger.error(tag, "getVoiceData ${hashCode()} -4 sessionId=$sessionId mCurrentSessionId=${this.sessionId}")
            return -4
        }

        try {
            // Example: 10 bytes buffered, readOffset 4, out of size 4, not ended: 6 remain, bytes
            // 4 to 7 are copied, readOffset becomes 8 and 4 is returned; the next call sees 2
            // remaining and returns -1.
            val tmpByteLen = dataList.size - readOffset
            val len = out.size
            return if (!ended) {
                //合成端没有结束
                if (tmpByteLen >= len) {
                    //有足够多的缓存数据
                    for (i in 0 until len) {
                        out[i] = dataList[readOffset + i]
                    }
                    readOffset += len
                    len
                } else {
                    //数据不足
                    -1
                }
            } else {
                //合成端已经结束
                if (tmpByteLen > 0) {
                    //有缓存数据
                    val min = tmpByteLen.coerceAtMost(len)
                    for (i in 0 until min) {
                        out[i] = dataList[readOffset + i]
                    }
                    readOffset += min
                    min
                } else if (tmpByteLen == 0) {
                    //说明已经消耗完全部数据了
                    -2
                } else {
                    // Reached only when readOffset is past the list end, e.g. after onStart clears
                    // the list while readOffset is unchanged.
                    0
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
        // Only reached when copying throws.
        return -5
    }

    private fun reset() {
        clearCache()
    }

    @Synchronized
    override fun onStart(actualSynthesisConfig: ActualSynthesisConfig) {
        // Clears buffered bytes but leaves readOffset as is; ended stays true until the first
        // onVoiceData.
        ended = true
        dataList.clear()
    }

    @Synchronized
    override fun onVoiceData(actualSynthesisConfig: ActualSynthesisConfig, audioData: ByteArray?, dataLen: Int) {
        // Each data chunk marks the stream as still running, so readers wait for full chunks until
        // onFinish or onError.
        ended = false
        audioData?.let {
            dataList.addAll(it.asList())
        }
    }

    @Synchronized
    override fun onFinish(actualSynthesisConfig: ActualSynthesisConfig, finalMerge: Boolean) {
        ended = true
    }

    @Synchronized
    override fun onError(actualSynthesisConfig: ActualSynthesisConfig, errorCode: Int, errorMsg: String) {
        // An error also ends the stream, so the reader can drain what was buffered and then gets
        // -2.
        ended = true
    }
}
