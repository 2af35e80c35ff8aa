/*
 * Receives engine synthesis events for an ActualSynthesisConfig: start, audio chunks with rtf and
 * an end flag, completion that may throw IOException, and failure with a possibly null config.
 */
package com.meituan.ai.speech.fusetts.embed.engine

import android.support.annotation.Keep

import com.meituan.ai.speech.fusetts.synthesis.ActualSynthesisConfig

import java.io.IOException

@Keep
interface IEmbedEngineListener {
    @Keep
    fun engineSynthesisStart(config: ActualSynthesisConfig)

    @Keep
    @Throws(IOException::class)
    fun engineSynthesisComplete(config: ActualSynthesisConfig, isCancelled: Boolean)

    @Keep
    fun engineSynthesisReceiveData(time: Int, data: ByteArray?, rtf: Double, isEnd: Boolean)

    @Keep
    fun engineSynthesisFailed(config: ActualSynthesisConfig?, errorCode: Int, message: String)
}
