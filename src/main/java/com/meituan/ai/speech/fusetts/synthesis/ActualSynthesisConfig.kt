/*
 * Holds the effective parameters and the changing run state of one speech synthesis request: voice
 * and text fields, audio and network settings, extension maps, timing marks and progress flags.
 * Defaults come from TTSSynthesisConfig. Any mode assigned after construction must pass
 * TTSSettings.checkSynthesisMode. The helper predicates read the online flag and the mode string
 * together, and toString builds a multi-line summary for logging.
 */
package com.meituan.ai.speech.fusetts.synthesis

import android.os.SystemClock
import com.meituan.ai.speech.fusetts.config.TTSSynthesisConfig
import com.meituan.ai.speech.fusetts.constant.TTSSettings
import com.meituan.ai.speech.fusetts.synthesis.synthesizer.SynthesizerControl

/**
 * 实际的合成参数
 */
class ActualSynthesisConfig {
    // 核心标识
    var online = true                           // 在线or离线合成
    var apiType: String = TTSSynthesisConfig.defaultSynthesisAPIType            // 合成API的类型
    /**
     * A Kotlin property initializer writes the backing field directly, so the default mode skips
     * this check. Only later assignments can throw the RuntimeException.
     */
    var synthesisMode: String = TTSSynthesisConfig.defaultSynthesisMode      // 合成模式
        set(value) {
            // 只接受 TTSSettings 认可的模式
            if (!TTSSettings.checkSynthesisMode(value)) {
                throw RuntimeException("只支持限定的模式")
            }
            field = value
        }
    var sessionId: String = ""                  // 会话ID
    var text: String = ""
    var appKey:String = ""
    var userId:String = ""
    var speaker: String = TTSSynthesisConfig.defaultVoiceName    // 发音人名称
    var speakerType: String = TTSSynthesisConfig.defaultVoiceName// 发音人类型
    var language: String = TTSSynthesisConfig.defaultLanguage    // 合成语言
    var locale: String = TTSSynthesisConfig.defaultLanguage
    var bizParams :String = ""                  // 自定义参数
    // 音频参数
    var speed = 50                              // 实际语速
    var volume = 50                             // 实际音量
    var audioFormat = "pcm"                     // 实际音频格式
    var sampleRate = 16000                      // 实际采样率
    var playbackSampleRate = 16000              // 播放采样率
    /**
     * Declared val, so the bit depth stays at 16 for every instance and cannot be reassigned.
     */
    val bitDepth = 16                             // 实际位宽
    var pcmMinPlayCacheTime = 500               // 实际最小播放缓存时间
    var chunkSize = 0                           // 任务类型（TTSSynthesisConfig.taskType）
    var bufferSize = 0                          // 在线优先模式的网络选项
    var offlineFallback = false                 // 在线优先时因网络不可用转为离线

    // 请求配置
    var connectTimeout :Int = 0        // 实际连接超时时间
    var readTimeout :Int = 0
    var requestTimeout :Int = 1200               // 实际请求超时
    var maxRetries :Int= 10                       // 实际最大重试次数

    // 周期配置
    var audioSource: Int = TTSSynthesisConfig.defaultAudioSource
    var autoPlay = false                         // 自动播放
    var enableLog = false                        // 打印log环境

    // 扩展参数
    var httpHeaders:Map<String,List<String>> = HashMap()            // HTTP头
    var queryParams:Map<String,List<String>> = HashMap()            // 查询参数
    var intParams:Map<String,Int> = HashMap()            // 整数参数
    var cacheEnabled = false                      // 是否缓存
    var retryCount: Int = 0
    var retryInterval: Int = 0

    var forceRefresh = false                      // 是否强制刷新

    // 合成过程中的中间状态
    var startTime: Long = SystemClock.elapsedRealtime()
    var lastSyncTime: Long = startTime
    var lastPlayTime: Long = startTime
    /**
     * Ignores the online flag. For example, online=false with mode "2" still returns true.
     */
    fun isCloudSynthesis(): Boolean{
        return synthesisMode == "0" || synthesisMode == "2"
    }
    /**
     * 判断是否是在线合成且合成模式为 0
     */
    fun isOnlineStandard(): Boolean {
        return online && synthesisMode == "0"
    }
    /**
     * 判断是否是离线合成且合成模式为 2
     */
    fun isOfflineStreaming(): Boolean {
        return !online && synthesisMode == "2"
    }
    /**
     * 只有合成模式为 3 时才返回 true
     */
    fun isFallbackMode(): Boolean {
        return synthesisMode == "3"
    }
    /**
     * Unlike isOnlineStandard, this ignores online, so an offline config in mode "0" yields true.
     */
    val isModeZero: Boolean
        get() = synthesisMode == "0"

    override fun toString(): String {
        // Fields are read when the method is called. trimIndent removes the shared leading
        // indentation, so each summary line starts at column zero.
        return """
            -----------实际合成的配置信息-----------
            appKey=$appKey
            sessionId=$sessionId
            文本=$text
            合成方式=${if (online) "在线" else "离线"} 合成模式=$synthesisMode
            发音人=$speaker language=$language
            语速=$speed 音量=$volume
            采样率=$sampleRate 位宽=$bitDepth
            合成语音格式=$audioFormat 请求超时时间=$requestTimeout
            是否缓存=$cacheEnabled audioSource=$audioSource
            AudioFormat=$audioFormat pcmMinPlayCacheTime=$pcmMinPlayCacheTime
            -----------END-------------------
        """.trimIndent()
    }

    // 合成状态
    var synthesizing = false                     // 正在合成标识
    var playing = false                          // 是否正在播放

    /**
     * 正在合成或正在播放
     */
    fun isBusy(): Boolean {
        // True while either flag is set, so a finished synthesis still counts as busy until
        // playing is cleared.
        return synthesizing || playing
    }

    var finished = false                         // 是否完成
    var cancelled = false                        // 是否已取消
    var streamClosed = false
    var started = false
    var interrupted = false                      // 中断
    /**
     * 合成器控制器
     */
    var synthesizer: SynthesizerControl? = null
    /**
     * 落盘回调
     */
    var callback: SynthesisCallback? = null
}
