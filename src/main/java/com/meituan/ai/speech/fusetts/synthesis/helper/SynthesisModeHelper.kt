/*
 * Builds the per-task ActualSynthesisConfig from a TTSSynthesisConfig and decides whether the task
 * runs online or with the embedded engine. Settings are copied first, several into fields named
 * differently from their source. A when block then picks the mode, and the first matching case
 * wins: online-only, offline-only, offline-first, not initialized, then online-first. In
 * online-first mode the network state decides, and an offline result also switches to an embedded
 * voice name and PCM output. Offline tasks take their sample rate from the voice, and the start
 * time is stamped last.
 */
package com.meituan.ai.speech.fusetts.synthesis.helper

import android.os.SystemClock
import com.meituan.ai.speech.fusetts.TTSManager
import com.meituan.ai.speech.fusetts.callback.CommonCallback2
import com.meituan.ai.speech.fusetts.config.TTSSynthesisConfig
import com.meituan.ai.speech.fusetts.embed.EmbedHelper
import com.meituan.ai.speech.fusetts.log.FuseLogger
import com.meituan.ai.speech.fusetts.synthesis.ActualSynthesisConfig
import com.meituan.ai.speech.fusetts.utils.NetworkUtils
import com.sankuai.common.utils.NetworkUtils2

object SynthesisModeHelper {
    var TAG = "SynthesisModeHelper"

    /**
     * 创建ActualSynConfig
     */
    fun createTTSActualSynConfig(sessionId: String, synthesisText: String, config: TTSSynthesisConfig): ActualSynthesisConfig {
        val actualSynthesisConfig = ActualSynthesisConfig()
        // A new task starts neither synthesizing nor playing.
        actualSynthesisConfig.synthesizing = false
        actualSynthesisConfig.playing = false

        actualSynthesisConfig.sessionId = sessionId
        actualSynthesisConfig.appKey = config.appKey
        actualSynthesisConfig.userId = config.secretKey

        actualSynthesisConfig.chunkSize = config.taskType

        actualSynthesisConfig.synthesisMode = config.synthMode
        actualSynthesisConfig.cacheEnabled = config.enableAudioCache

        actualSynthesisConfig.speed = config.speed
        actualSynthesisConfig.speakerType = config.voiceName
        actualSynthesisConfig.locale = config.language
        actualSynthesisConfig.volume = config.volume
        // The network option copied into bufferSize is read again further down directly from
        // config, not from this field.
        actualSynthesisConfig.bufferSize = config.networkConnectionOptionForSwitchInPreOnlineMode
        actualSynthesisConfig.pcmMinPlayCacheTime = config.minBufferIntervalForPlayer
        actualSynthesisConfig.httpHeaders = config.priorityVoiceNameMapForSwitchInPreOnlineMode
        actualSynthesisConfig.queryParams = config.fallbackVoiceNameMapForSwitchInPreOnlineMode
        actualSynthesisConfig.intParams = config.sampleRateMapForSwitchInPreOnlineMode


        // 默认用配置中的名字
        actualSynthesisConfig.speaker = config.voiceName
        actualSynthesisConfig.language = config.language

        actualSynthesisConfig.audioFormat = config.outputAudioFormat
        actualSynthesisConfig.sampleRate = config.sampleRate
        // playbackSampleRate keeps the configured rate even when an offline task later overwrites
        // sampleRate from the voice.
        actualSynthesisConfig.playbackSampleRate = config.sampleRate

        actualSynthesisConfig.maxRetries = config.timeoutIntervalForTTSRequest
        actualSynthesisConfig.apiType = config.synthAPIType
        actualSynthesisConfig.requestTimeout = config.getRequestTimeOutValue()
        actualSynthesisConfig.text = synthesisText


        when {
            // Explicit modes are checked before initialization, so they need no context; only the
            // online-first branch queries the network.
            config.isOnlineSynthesis() -> {
                FuseLogger.debug(TAG, "createTTSActualSynConfig 仅在线", actualSynthesisConfig)
                actualSynthesisConfig.online = true
            }
            // 强制离线合成
            config.isOfflineSynthesis() -> {
                FuseLogger.debug(TAG, "createTTSActualSynConfig 仅离线", actualSynthesisConfig)
                actualSynthesisConfig.online = false
            }
            // 强制离线优先
            config.isOfflineFirst() -> {
                FuseLogger.debug(TAG, "createTTSActualSynConfig 离线优先", actualSynthesisConfig)
                actualSynthesisConfig.online = false
            }
            // 未初始化时 start 会以 605001 失败，不读取 context
            !TTSManager.instance.hadCallInit() -> actualSynthesisConfig.online = true
            // 在线优先
            else -> {

                // Plain connectivity decides only when the option is neither 0 nor 1. For 0 or 1
                // it is replaced by the network-type check, so a connected device on another type
                // is treated as offline.
                var isAvailableOnline = NetworkUtils2.isNetworkConnected(TTSManager.instance.getContext())
                val networkType = NetworkUtils.getNetworkType2(TTSManager.instance.getContext())
                if (config.networkConnectionOptionForSwitchInPreOnlineMode == 0) {
                    // 选项0：网络类型为100、1、5、6时在线
                    isAvailableOnline = (networkType == 100
                            || networkType == 1
                            || networkType == 5
                            || networkType == 6)
                } else if (config.networkConnectionOptionForSwitchInPreOnlineMode == 1) {
                    // 选项1：网络类型为100、1时在线
                    isAvailableOnline = (networkType == 100
                            || networkType == 1)
                }

                if (isAvailableOnline) {
                    FuseLogger.debug(TAG, "createTTSActualSynConfig 在线优先-在线合成", actualSynthesisConfig)
                    actualSynthesisConfig.online = true
                } else {
                    FuseLogger.debug(TAG, "createTTSActualSynConfig 在线优先-离线合成", actualSynthesisConfig)
                    actualSynthesisConfig.online = false
                    // offlineFallback marks an online-first task that is running offline.
                    actualSynthesisConfig.offlineFallback = true
                    actualSynthesisConfig.retryInterval = 605325

                    // The requested name stays in speakerType, while speaker may be replaced by an
                    // embedded voice chosen with the two maps; the info log fires only when they
                    // differ.
                    val speaker = EmbedHelper.getEmbedVoiceName(actualSynthesisConfig.speakerType, actualSynthesisConfig.httpHeaders, actualSynthesisConfig.queryParams)
                    actualSynthesisConfig.speaker = speaker
                    if (actualSynthesisConfig.speaker != actualSynthesisConfig.speakerType) {
                        FuseLogger.info(TAG, "createTTSActualSynConfig " + actualSynthesisConfig.speakerType + " --> " + actualSynthesisConfig.speaker, actualSynthesisConfig)
                    }
                    // 音频格式改为pcm
                    actualSynthesisConfig.audioFormat = "pcm"
                    if (isAvailableOnline) {
                        CommonCallback2.onTaskRestart(actualSynthesisConfig)
                    }

                }
            }
        }

        //根据发音人计算pcm的采样率
        if (!actualSynthesisConfig.online) {
            // The rate is looked up by speakerType, the requested name, not by any substituted
            // speaker. This applies to every offline path, including offline-only and
            // offline-first.
            actualSynthesisConfig.sampleRate = EmbedHelper.getSampleRate(actualSynthesisConfig.speakerType, actualSynthesisConfig.intParams)
        }

        //统计时间埋点
        actualSynthesisConfig.startTime = SystemClock.elapsedRealtime()
        // The full config is logged at warn level for each created task.
        FuseLogger.warn(TAG, actualSynthesisConfig.toString())
        return actualSynthesisConfig
    }
}
