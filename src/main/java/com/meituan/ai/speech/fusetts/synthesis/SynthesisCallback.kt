/*
 * Declares the events a synthesis run reports, in start, data, finish or error order, each
 * carrying the ActualSynthesisConfig used; onFinish may throw IOException.
 */
package com.meituan.ai.speech.fusetts.synthesis

import java.io.IOException

interface SynthesisCallback {

    fun onStart(actualSynthesisConfig: ActualSynthesisConfig)

    fun onVoiceData(actualSynthesisConfig: ActualSynthesisConfig, audioData: ByteArray?, dataLen: Int)

    @Throws(IOException::class)
    fun onFinish(actualSynthesisConfig: ActualSynthesisConfig, finalMerge: Boolean)

    fun onError(actualSynthesisConfig: ActualSynthesisConfig, errorCode: Int, errorMsg: String)
}
