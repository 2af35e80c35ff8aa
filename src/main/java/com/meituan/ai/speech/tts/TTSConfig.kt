/*
 * Holds the settings for one speech synthesis request: voice, speed, volume, sample rate and bit
 * width, plus fixed text input and PCM output formats. The setters for speed, volume and sample
 * rate check the new value first, throw RuntimeException if it is not allowed, and keep the old
 * value in that case.
 */
package com.meituan.ai.speech.tts

import android.support.annotation.Keep

import com.meituan.ai.speech.tts.constant.TTSSettings
import com.meituan.android.paladin.Paladin

@Keep
class TTSConfig {

    companion object{
        init {
            Paladin.record(-5754963469209773518L)
        }
    }
    /**
     * 发音人
     */
    var voiceName: String = "xiaomei"

    /**
     *     语速 >= 0
     */
    var speed: Int = 50
        set(value) {
            // Zero is accepted; only negative values throw.
            if (value < 0) throw RuntimeException("语速必须大于0")
            field = value
        }

    /**
     * 音量 >= 0
     */
    var volume: Int = 50
        set(value) {
            if (value < 0) throw RuntimeException("音量必须大于0")
            field = value
        }

    /**
     * 采样率，只能取 TTSSettings 允许的值
     */
    var sampleRate = 16000
        set(value) {
            if (!TTSSettings.checkSampleRateConfig(value))
                throw RuntimeException("采样率只能限定为：${TTSSettings.getSampleRateList()}")

            field = value
        }

    /**
     * Unlike the other numeric settings, bits has no validation in its setter.
     */
    var bits = 16

    /**
     * 合成数据格式
     */
    val textFormat = "text"

    /**
     * 合成语音格式
     */
    val outputAudioFormat = "pcm"

    /**
     * 是否是流式输出
     */
    var isStream = true

    /**
     * 是否不自动停止
     */
    var noAutoStop = false

    /**
     * Lists every setting except isStream and noAutoStop.
     */
    override fun toString(): String {
        return """
            -----------配置信息-------------------
            发音人=$voiceName
            语速=$speed
            音量=$volume
            采样率=$sampleRate
            位宽=$bits
            合成数据格式=$textFormat
            合成语音格式=$outputAudioFormat
            -----------END-------------------
        """.trimIndent()
    }
}
