/*
 * Captures a synthesis request's parameters, along with the voice-resource and SDK versions, and
 * turns them into a string key for cached audio. The constructor copies each field from
 * ActualSynthesisConfig, and the fields stay mutable, so cacheKey is rebuilt from their current
 * values on every read.
 */
package com.meituan.ai.speech.fusetts.cache

import com.meituan.ai.speech.fusetts.synthesis.ActualSynthesisConfig
import com.meituan.android.paladin.Paladin

class CacheInfo(config: ActualSynthesisConfig, voiceResourceVersion: String, sdkVersion: String) {
    var text: String = config.text
    var voiceName: String = config.speaker
    var speed: Int = config.speed
    var volume: Int = config.volume
    var audioFormat: String = config.audioFormat
    var sampleRate: Int = config.sampleRate
    var voiceResourceVersion: String = voiceResourceVersion
    var sdkVersion: String = sdkVersion

    /**
     * Joins a fixed prefix and all eight fields with underscores. For example, text "hi", speaker
     * "a", speed 5, volume 5, "mp3", 16000, "v1" and "2.0" give
     * android_tts_cache_hi_a_5_5_mp3_16000_v1_2.0. Underscores inside field values are not
     * escaped.
     */
    val cacheKey: String
        get() {
            val sb = StringBuilder()
            sb.append("android_tts_cache_")
            sb.append(text).append("_")
            sb.append(voiceName).append("_")
            sb.append(speed).append("_")
            sb.append(volume).append("_")
            sb.append(audioFormat).append("_")
            sb.append(sampleRate).append("_")
            sb.append(voiceResourceVersion).append("_")
            sb.append(sdkVersion)
            return sb.toString()
        }

    /**
     * The field order here differs from cacheKey, because sdkVersion comes before
     * voiceResourceVersion.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("CacheInfo [")
        sb.append("text=").append(text).append(", ")
        sb.append("voiceName=").append(voiceName).append(", ")
        sb.append("speed=").append(speed).append(", ")
        sb.append("volume=").append(volume).append(", ")
        sb.append("audioFormat=").append(audioFormat).append(", ")
        sb.append("sampleRate=").append(sampleRate).append(", ")
        sb.append("sdkVersion=").append(sdkVersion).append(", ")
        sb.append("voiceResourceVersion=").append(voiceResourceVersion)
        sb.append("]")
        return sb.toString()
    }

    companion object {
        init {
            Paladin.record(3933657752106425708L)
        }
    }
}
