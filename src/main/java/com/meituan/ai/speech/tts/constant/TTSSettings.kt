/*
 * Defines the fixed option strings for text format, audio format and voice name, plus the accepted
 * sample rates and a check against them.
 */
package com.meituan.ai.speech.tts.constant

import android.support.annotation.Keep

@Keep
object TTSSettings {
    const val TEXT_FORMAT_TEXT = "text"
    const val TEXT_FORMAT_XML = "xml"

    const val OUTPUT_AUDIO_FORMAT_PCM = "pcm"
    const val OUTPUT_AUDIO_FORMAT_WAV = "wav"
    const val OUTPUT_AUDIO_FORMAT_MP3 = "mp3"

    const val VOICE_NAME_XIAO_MEI = "xiaomei"

    const val defaultSampleRate = 16000

    @JvmField
    val supportSampleRateList = intArrayOf(8000, 16000, 24000, 32000, 48000)

    fun checkSampleRateConfig(sampleRate: Int): Boolean {
        return sampleRate in supportSampleRateList
    }

    /**
     * Formats the rates as a bracketed list, for example "[8000, 16000, 24000, 32000, 48000]".
     */
    fun getSampleRateList(): String {
        return supportSampleRateList.toList().toString()
    }

}
