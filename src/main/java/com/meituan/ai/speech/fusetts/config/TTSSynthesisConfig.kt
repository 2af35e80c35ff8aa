/*
 * Holds the settings for one speech synthesis setup: credentials, a string-coded synthesis mode,
 * voice, audio and timing options, and per-voice maps for the pre-online switch. Property
 * initialisers take their defaults from the SynthesisDefaults companion. The mode checks and
 * getSynthModeDesc compare synthMode with the codes "0" to "3". toString builds a multi-line
 * summary that uses the readable mode name.
 */
package com.meituan.ai.speech.fusetts.config

import android.support.annotation.Keep
import android.text.TextUtils
import java.util.HashMap

@Keep
@Suppress("unused")
class TTSSynthesisConfig {
    var appKey: String = ""
    var secretKey: String = ""
    /**
     * The codes "0", "1", "2" and "3" are recognised. "0", the default, matches none of the three
     * boolean checks below and appears only in getSynthModeDesc.
     */
    var synthMode: String = SynthesisDefaults.defaultSynthesisMode
        set(value) {
            field = value
        }
    var synthAPIType: String = SynthesisDefaults.defaultSynthesisAPIType
        set(value) {
            field = value
        }
    var voiceName: String = SynthesisDefaults.defaultVoiceName
        set(value) {
            field = value
        }
    var language: String = SynthesisDefaults.defaultLanguage
        set(value) {
            field = value
        }
    var speed: Int = SynthesisDefaults.defaultSpeed
    var volume: Int = SynthesisDefaults.defaultVolume
    var sampleRate: Int = SynthesisDefaults.defaultSampleRate
    var outputAudioFormat: String = SynthesisDefaults.defaultAudioFormat
        set(value) {
            field = value
        }
    var timeoutIntervalForTTSRequest: Int = 10
    var enableAudioCache = false
    var enableExtraVolume = false
    var minBufferIntervalForPlayer: Int = 500
    var networkConnectionOptionForSwitchInPreOnlineMode: Int = 0
    var timeoutIntervalForSwitchInPreOnlineMode: Int = 0 // 为0时使用默认值1200
    var priorityVoiceNameMapForSwitchInPreOnlineMode: Map<String, List<String>> = HashMap()
        set(value) {
            field = value
        }
    var fallbackVoiceNameMapForSwitchInPreOnlineMode: Map<String, List<String>> = HashMap()
        set(value) {
            field = value
        }
    var sampleRateMapForSwitchInPreOnlineMode: Map<String, Int> = HashMap()
        set(value) {
            field = value
        }
    var taskType: Int = 0

    /*
     * 判断是否为在线合成
     */
    fun isOnlineSynthesis(): Boolean {
        // Exact string match, so a value like " 1" or "01" counts as not online.
        return synthMode == "1"
    }

    /*
     * 判断是否为离线优先合成
     */
    fun isOfflineFirst(): Boolean {
        return synthMode == "2"
    }

    /*
     * 判断是否为离线合成
     */
    fun isOfflineSynthesis(): Boolean {
        return synthMode == "3"
    }

    /*
     * 判断是否进行了初始化
     */
    fun isInit(): Boolean {
        // Both keys must be non-empty. A fresh instance, with "" for each key, returns false until
        // both are assigned.
        return !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(secretKey)
    }

    override fun toString(): String {
        // trimIndent removes the shared leading indentation of the template. The 请求超时时间 entry
        // prints the raw timeoutIntervalForSwitchInPreOnlineMode, so 0 is shown as 0 rather than
        // the value getRequestTimeOutValue resolves.
        return """
            -----------配置信息-----------
            发音人=$voiceName language=$language
            合成模式=${getSynthModeDesc()}
            采样率=$sampleRate 网络模式=${networkConnectionOptionForSwitchInPreOnlineMode}  是否缓存=$enableAudioCache
            请求超时时间=$timeoutIntervalForSwitchInPreOnlineMode 播放缓冲区时长=$minBufferIntervalForPlayer 音量=$volume 语速=$speed
            -----------END-----------
            
        """.trimIndent()
    }

    /*
     * 获取文字描述的合成模式
     */
    private fun getSynthModeDesc(): String {
        // For example, "2" gives 离线优先模式, while an unrecognised code such as "5" falls through to
        // 模式错误.
        return if ("1" == synthMode) {
            "仅在线模式"
        } else if ("3" == synthMode) {
            "仅离线模式"
        } else if ("0" == synthMode) {
            "在线优先模式"
        } else if ("2" == synthMode) {
            "离线优先模式"
        } else {
            "模式错误"
        }
    }

    /*
     * 获取请求超时时间
     */
    fun getRequestTimeOutValue(): Int{
        // A nonzero timeout is returned exactly as set. Zero resolves to 4000 when the network
        // connection option is 2, otherwise to 1200.
        return if (timeoutIntervalForSwitchInPreOnlineMode != 0) {
            timeoutIntervalForSwitchInPreOnlineMode
        } else {
            if (networkConnectionOptionForSwitchInPreOnlineMode == 2) {
                4000
            } else 1200
        }
    }

    /**
     * The const values are compile-time constants. The vars with private set can change only
     * inside this companion. defaultSynthesisMode and defaultSynthesisAPIType are publicly
     * writable, and a change to them affects only instances created afterwards, because
     * initialisers read them at construction.
     */
    companion object SynthesisDefaults {
        const val defaultSampleRate = 16000
        const val defaultBits = 16
        const val defaultSpeed = 50
        const val defaultVolume = 50
        const val defaultHalfToneOfVoice = 0.0
    
        var defaultSynthesisAPIType = "0"
        var defaultSynthesisMode = "0"
        var defaultVoiceName = "xiaoyu"
            private set
        var defaultLanguage = "zh_CN"
            private set
        const val defaultAudioFormat = "pcm"
        var defaultAudioSource = 3
            private set
    }
}
