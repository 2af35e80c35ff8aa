package com.meituan.ai.speech.fusetts.synthesis.helper

import android.os.SystemClock
import com.meituan.ai.speech.fusetts.TTSManager
import com.meituan.ai.speech.fusetts.callback.CommonCallback2
import com.meituan.ai.speech.fusetts.config.TTSSynthesisConfig
import com.meituan.ai.speech.fusetts.embed.EmbedVoiceHelper
import com.meituan.ai.speech.fusetts.log.FuseLogger
import com.meituan.ai.speech.fusetts.synthesis.ActualSynthesisConfig
import com.meituan.ai.speech.fusetts.utils.NetworkUtils
import com.sankuai.common.utils.NetworkUtils2

object SynthesisModeHelper {
    var TAG = "SynthesisModeHelper"

    /**
     * 创建ActualSynConfig
     */
    private fun createTTSActualSynConfig(sessionId: String, synthesisText: String, config: TTSSynthesisConfig): ActualSynthesisConfig {
        val actualSynthesisConfig = ActualSynthesisConfig()
        actualSynthesisConfig.setSynthesizing(false)
        actualSynthesisConfig.setPlaying(false)

        actualSynthesisConfig.setSessionId(sessionId)
        actualSynthesisConfig.setAppKey(config.appKey)
        actualSynthesisConfig.setUserId(config.secretKey)

        actualSynthesisConfig.setChunkSize(config.taskType)

        actualSynthesisConfig.setSynthesisMode(config.synthMode)
        actualSynthesisConfig.setCacheEnabled(config.enableAudioCache)

        actualSynthesisConfig.setSpeed(config.speed)
        actualSynthesisConfig.setSpeakerType(config.voiceName)
        actualSynthesisConfig.setLocale(config.language)
        actualSynthesisConfig.setVolume(config.volume)
        actualSynthesisConfig.setBufferSize(config.networkConnectionOptionForSwitchInPreOnlineMode)
        actualSynthesisConfig.setPcmMinPlayCacheTime(config.minBufferIntervalForPlayer)
        actualSynthesisConfig.setHttpHeaders(config.priorityVoiceNameMapForSwitchInPreOnlineMode)
        actualSynthesisConfig.setQueryParams(config.fallbackVoiceNameMapForSwitchInPreOnlineMode)
        actualSynthesisConfig.setIntParams(config.sampleRateMapForSwitchInPreOnlineMode)


        // 默认用配置中的名字
        actualSynthesisConfig.speaker = config.voiceName
        actualSynthesisConfig.setLanguage(config.language)

        actualSynthesisConfig.setAudioFormat(config.outputAudioFormat)
        actualSynthesisConfig.setSampleRate(config.sampleRate)
        // Playback rate is copied before any offline override below, so it keeps the configured
        // value.
        actualSynthesisConfig.setPlaybackSampleRate(config.sampleRate)

        actualSynthesisConfig.setMaxRetries(config.timeoutIntervalForTTSRequest)
        actualSynthesisConfig.setApiType(config.synthAPIType)
        actualSynthesisConfig.setRequestTimeout(config.requestTimeOutValue)
        actualSynthesisConfig.setText(synthesisText)


        // Branch order sets precedence: online-only wins over offline-only, which wins over
        // offline-first. Online-preferred applies only when none of these is set.
        when {
            config.isOnlineSynthesis -> {
                FuseLogger.debug(TAG, "createTTSActualSynConfig 仅在线", actualSynthesisConfig)
                actualSynthesisConfig.setOnline(true)
            }
            // 强制离线合成
            config.isOfflineSynthesis -> {
                FuseLogger.debug(TAG, "createTTSActualSynConfig 仅离线", actualSynthesisConfig)
                actualSynthesisConfig.setOnline(false)
            }
            // 强制离线优先
            config.isOfflineFirst -> {
                FuseLogger.debug(TAG, "createTTSActualSynConfig 离线优先", actualSynthesisConfig)
                actualSynthesisConfig.setOnline(false)
            }
            // 在线优先
            else -> {

                var isAvailableOnline = NetworkUtils2.isNetworkAvailable(TTSManager.getInstance().context)
                val networkType = NetworkUtils.getNetworkType2(TTSManager.getInstance().context)
                // Options 0 and 1 replace the NetworkUtils2 result with a network-type check. Any
                // other value keeps the NetworkUtils2 result.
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
                    actualSynthesisConfig.setOnline(true)
                } else {
                    FuseLogger.debug(TAG, "createTTSActualSynConfig 在线优先-离线合成", actualSynthesisConfig)
                    actualSynthesisConfig.setOnline(false)
                    actualSynthesisConfig.setOfflineFallback(true)
                    actualSynthesisConfig.setRetryInterval(605325)

                    // Offline fallback maps the requested voice to an embedded one, which may
                    // differ. The change is logged only when it differs.
                    val speaker = EmbedVoiceHelper.getEmbedVoiceName(actualSynthesisConfig.speakerType, actualSynthesisConfig.httpHeaders, actualSynthesisConfig.queryParams)
                    actualSynthesisConfig.setSpeaker(speaker)
                    if (actualSynthesisConfig.speaker != actualSynthesisConfig.speakerType) {
                        FuseLogger.info(TAG, "createTTSActualSynConfig " + actualSynthesisConfig.speakerType + " --> " + actualSynthesisConfig.speaker, actualSynthesisConfig)
                    }
                    // 音频格式改为pcm
                    actualSynthesisConfig.setAudioFormat("pcm")
                    if (isAvailableOnline) {
                        CommonCallback2.onTaskRestart(actualSynthesisConfig)
                    }

                }
            }
        }

        //根据发音人计算pcm的采样率
        if (!actualSynthesisConfig.online) {
            actualSynthesisConfig.sampleRate = EmbedVoiceHelper.getEmbedVoiceSampleRate(actualSynthesisConfig.speakerType, actualSynthesisConfig.intParams)
        }

        //统计时间埋点
        actualSynthesisConfig.startTime = SystemClock.elapsedRealtime()
        FuseLogger.warn(TAG, actualSynthesisConfig.toString())
        return actualSynthesisConfig
    }
}
