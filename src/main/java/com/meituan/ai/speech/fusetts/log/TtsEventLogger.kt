/*
 * Builds key/value maps that describe speech-synthesis events and hands each one to a background
 * executor, which writes it as a click record. Audio-packet, plain and cache reports start from
 * buildEventParams and add their own keys. They then go through sendCallbackEvent into
 * appendSynthesisConfig, which copies the synthesis settings before submitting. reportModelEvent
 * and reportSessionEvent leave out the settings and submit directly. With the default
 * single-thread executor, reports are written one at a time in submission order, off the caller's
 * thread.
 */
package com.meituan.ai.speech.fusetts.log

import android.text.TextUtils
import com.meituan.ai.speech.fusetts.callback.TtsEvent
import com.meituan.ai.speech.fusetts.config.FuseTtsConfig
import com.meituan.ai.speech.fusetts.synthesis.ActualSynthesisConfig
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.JvmStatic

object TtsEventLogger {

    const val CHANNEL_NAME = "smartassistant"
    const val SESSION_ID_KEY = "session_id"
    const val SPEECH_SDK_VERSION_KEY = "speech_sdk_version"

    const val ENGINE_VERSION_KEY: String = "sdk_tts_engine_version"
    const val PACKET_SIZE_KEY: String = "sdk_packet_size"
    const val ERROR_CODE_KEY: String = "sdk_error_code"
    const val ERROR_MSG_KEY: String = "sdk_error_msg"
    const val USE_MODE_KEY: String = "sdk_tts_use_mode"
    const val STATUS_RESULT_KEY: String = "sdk_tts_status_result"
    const val EVENT_ID_KEY: String = "sdk_tts_event_id"
    const val EXTRA_DATA_KEY: String = "sdk_tts_extra_data"

    const val FUSE_EVENT_NAME = "c_smartassistant_ai_speech_sdk_tts_fuse"
    const val CALLBACK_EVENT_NAME = "b_smartassistant_ai_speech_sdk_tts_callback_event_mc"

    /**
     * This is public and mutable, so callers can replace it, and any report submitted afterwards
     * runs on the replacement. The default runs tasks one after another on a single thread.
     */
    @JvmField
    var executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * 音频包事件
     */
    fun reportAudioPacket(
        synConfig: ActualSynthesisConfig,
        event: TtsEvent,
        packetIndex: Int,
        packetSize: Int
    ) {
        val eventParams = buildEventParams(event)
        // The packet index and size are added on top of the base event keys. The settings added
        // later use different key names, so they do not overwrite these two.
        eventParams["sdk_packet_index"] = packetIndex
        eventParams[PACKET_SIZE_KEY] = packetSize
        sendCallbackEvent(synConfig, eventParams)
    }

    fun reportEvent(synConfig: ActualSynthesisConfig, event: TtsEvent) {
        sendCallbackEvent(synConfig, buildEventParams(event))
    }

    private fun sendCallbackEvent(
        synConfig: ActualSynthesisConfig,
        eventParams: MutableMap<String, Any>
    ) = appendSynthesisConfig(synConfig, CALLBACK_EVENT_NAME, eventParams)

    /**
     * Each call builds a fresh map, so every report can add keys without affecting any other
     * report.
     */
    private fun buildEventParams(event: TtsEvent): MutableMap<String, Any> {
        val eventParams: MutableMap<String, Any> = hashMapOf()

        eventParams[EVENT_ID_KEY] = event.eventCode

        // The error code and message are added only for a nonzero eventIndex. For example,
        // eventIndex 0 gives a map holding only the event id. eventIndex 3 with an empty detail
        // gives the id and code 3 but no message.
        if (event.eventIndex != 0) {
            eventParams[ERROR_CODE_KEY] = event.eventIndex
            if (!TextUtils.isEmpty(event.detail)) {
                // The `!!` cannot fail here, because TextUtils.isEmpty returns true for null, so
                // passing the check means detail is non-null.
                eventParams[ERROR_MSG_KEY] = event.detail!!
            }
        }
        return eventParams
    }

    /**
     * 语音合成事件
     */
    fun reportCacheEvent(synConfig: ActualSynthesisConfig, event: TtsEvent, cacheKey: String) {
        val eventParams: MutableMap<String, Any> = buildEventParams(event)

        // The cache key is attached before the settings are appended, so the record ties this
        // event to the cached entry it concerns.
        eventParams["sdk_tts_cache_key"] = cacheKey
        sendCallbackEvent(synConfig, eventParams)
    }

    /**
     * 模型事件
     */
    fun reportModelEvent(event: TtsEvent, modelName: String, modelVersion: String?) {
        val eventParams: MutableMap<String, Any> = buildEventParams(event)
        eventParams["sdk_model_name"] = modelName
        // The version key is left out when the version is null, because the map only accepts
        // non-null values.
        if (modelVersion != null) {
            eventParams["sdk_model_version"] = modelVersion
        }
        submitEvent(CALLBACK_EVENT_NAME, eventParams)
    }

    private fun appendSynthesisConfig(
        synConfig: ActualSynthesisConfig,
        eventName: String,
        eventParams: MutableMap<String, Any>
    ) {
        // Settings are written after the event-specific keys, so if a key name appears in both,
        // the settings value wins.
        eventParams[SPEECH_SDK_VERSION_KEY] = FuseTtsConfig.sdkVersionName
        eventParams["speech_app_key"] = synConfig.appKey
        eventParams[SESSION_ID_KEY] = synConfig.sessionId
        eventParams["sdk_tts_voice_name"] = synConfig.speaker
        eventParams["sdk_tts_language"] = synConfig.language
        eventParams[ENGINE_VERSION_KEY] = synConfig.bizParams// 引擎版本
        eventParams["sdk_tts_voice_speed"] = synConfig.speed
        eventParams["sdk_tts_sample_rate"] = synConfig.playbackSampleRate
        eventParams["sdk_tts_voice_volume"] = synConfig.volume
        eventParams["sdk_tts_first_play_buffer_interval"] = synConfig.pcmMinPlayCacheTime
        eventParams["sdk_tts_preonline_switch_option_network"] = synConfig.bufferSize
        eventParams["sdk_tts_preonline_switch_option_overtime"] = synConfig.requestTimeout
        eventParams["sdk_tts_voice_audio_format"] = synConfig.audioFormat
        eventParams["sdk_tts_synthesis_text"] = synConfig.text
        eventParams["sdk_tts_use_mode"] = synConfig.synthesisMode
        eventParams["sdk_tts_switched_synth_type"] = if (synConfig.autoPlay) 1 else 0
        eventParams["sdk_tts_matched_cache"] = if (synConfig.enableLog) 1 else 0
        eventParams["sdk_tts_enable_cache"] = if (synConfig.cacheEnabled) 1 else 0
        eventParams["sdk_tts_use_synth_kind"] = if (synConfig.online) 1 else 0

        //映射后的参数
        eventParams["sdk_tts_mapped_voice_name"] = synConfig.speaker
        eventParams["sdk_tts_mapped_sample_rate"] = synConfig.sampleRate

        // The map is passed to the task without being copied, so nothing may change it after this
        // call. The task reads it later on the executor thread.
        submitEvent(eventName, eventParams)
    }

    private fun submitEvent(eventName: String, params: Map<String, Any>) {
        // The Future returned by submit is discarded. Any exception thrown inside the task's run
        // is captured in that Future and never reaches the caller.
        executor.submit(ClickReportTask(eventName, params))
    }

    /**
     * 融合事件
     */
    @JvmStatic
    fun reportSessionEvent(sessionId: String?, event: TtsEvent) {
        // This method builds its own map rather than using buildEventParams. Here the error code
        // is always included, even when it is 0, and the message is included whenever detail is
        // non-null, even if it is empty.
        val eventParams = HashMap<String, Any>()
        eventParams[EVENT_ID_KEY] = event.eventCode
        eventParams[SPEECH_SDK_VERSION_KEY] = FuseTtsConfig.sdkVersionName

        if (null != sessionId) {
            eventParams[SESSION_ID_KEY] = sessionId
        }

        eventParams[ERROR_CODE_KEY] = event.eventIndex
        if (null != event.detail) {
            eventParams[ERROR_MSG_KEY] = event.detail!!
        }

        // Each known bundle entry is copied only when it is present, non-null and of the expected
        // type. For example, eventState true becomes 1, and a 640-byte audioPacketData becomes a
        // packet size of 640. The whole bundle is also stored under the extra-data key either way.
        event.extras?.let { bundle ->
            if (bundle.containsKey("eventState") && bundle["eventState"] != null) {
                val eventState = bundle["eventState"] as? Boolean
                if (eventState != null) {
                    eventParams[STATUS_RESULT_KEY] = if (eventState) 1 else 0
                }
            }
            if (bundle.containsKey("audioPacketData") && bundle["audioPacketData"] != null) {
                val audioPacketData = bundle["audioPacketData"] as? ByteArray
                if (audioPacketData != null) {
                    eventParams[PACKET_SIZE_KEY] = audioPacketData.size
                }
            }
            if (bundle.containsKey("engineVersion") && bundle["engineVersion"] != null) {
                val engineVersion = bundle["engineVersion"] as? String
                if (engineVersion != null) {
                    eventParams[ENGINE_VERSION_KEY] = engineVersion
                }
            }
            eventParams[EXTRA_DATA_KEY] = bundle
        }

        eventParams[SPEECH_SDK_VERSION_KEY] = FuseTtsConfig.sdkVersionName
        submitEvent(CALLBACK_EVENT_NAME, eventParams)
    }
}
