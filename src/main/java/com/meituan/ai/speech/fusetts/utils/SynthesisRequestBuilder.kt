/*
 * Builds the HTTP headers and query parameters for a TTS synthesis request from an
 * ActualSynthesisConfig. buildHeaders signs the request through AuthUtils, and buildDefaultHeaders
 * fixes the URL path for the common endpoint.
 */
package com.meituan.ai.speech.fusetts.utils

import com.meituan.ai.speech.fusetts.config.FuseTtsConfig
import com.meituan.ai.speech.fusetts.synthesis.ActualSynthesisConfig
import com.meituan.android.time.SntpClock

/**
 * Description : 构造TTS请求参数的函数
 */
object SynthesisRequestBuilder {

    fun buildHeaders(isMock: Boolean, urlPath: String, ttsActualSynConfig: ActualSynthesisConfig)
            : HashMap<String, String> {

        // The date is read once so the Date header and the signature input carry the same value.
        val sdkDateString: String = AuthUtils.date

        val headers = HashMap<String, String>()
        headers["DeviceId"] = FuseTtsConfig.uuid
        headers["SessionId"] = ttsActualSynConfig.sessionId // 次数标识
        headers["SessionID"] = ttsActualSynConfig.sessionId // 迁移兼容
        headers["Date"] = sdkDateString
        if ("2" == ttsActualSynConfig.apiType) {
            headers["Set"] = "proxy_ms"
        }

        // The signed method must match how the request is sent: GET when isMock is true, POST
        // otherwise.
        headers["Authorization"] = AuthUtils
                .getAuthorization(ttsActualSynConfig.appKey,
                                  ttsActualSynConfig.userId,
                                  if (isMock) "GET" else "POST",
                                  urlPath,
                                  sdkDateString)
        headers["Speech_SDK_Version"] = FuseTtsConfig.sdkVersionName
        headers["Request-Time"] = SntpClock.currentTimeMillis().toString()

        return headers
    }

    fun buildQueryParams(config: ActualSynthesisConfig): HashMap<String, String> {

        val params = HashMap<String, String>()
        params["voice_name"] = config.speaker
        params["language"] = config.language
        // Numeric settings are sent as their Kotlin toString text.
        params["speed"] = config.speed.toString()
        params["volume"] = config.volume.toString()
        params["sample_rate"] = config.sampleRate.toString()

        params["text"] = config.text
        params["stream_codec"] = config.audioFormat
        params["audio_format"] = config.audioFormat // 迁移兼容

        return params
    }

    fun buildDefaultHeaders(isMock: Boolean, ttsActualSynConfig: ActualSynthesisConfig): HashMap<String, String>
            = buildHeaders(isMock, "/api/v1/ttss", ttsActualSynConfig)

}
