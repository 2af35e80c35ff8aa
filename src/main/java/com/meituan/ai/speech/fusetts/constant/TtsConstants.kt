/*
 * Collects the request body keys, HTTP header names, content types, methods, API paths and hosts
 * used by the speech requests. baseUrl is the only mutable member and starts at defaultHost. Test
 * and online hosts sit beside it as alternatives that can be assigned.
 */
package com.meituan.ai.speech.fusetts.constant

object TtsConstants {

    const val sessionIdKey = "session_id"

    const val tokenKey = "token"

    const val voiceNameKey = "voice_name"

    const val languageKey = "language"

    const val speedKey = "speed"

    const val volumeKey = "volume"

    const val sampleRateKey = "sample_rate"

    const val textKey = "text"

    const val streamCodecKey = "stream_codec"

    const val audioFormatKey = "audio_format"

    const val uuidKey = "uuid"

    const val deviceIdHeader = "DeviceId"

    const val sessionIdHeader = "SessionId"

    /**
     * Differs from sessionIdHeader only in letter case. HTTP treats header names
     * case-insensitively.
     */
    const val sessionIdAltHeader = "SessionID"

    const val dateHeader = "Date"

    const val tokenHeader = "Token"

    const val authorizationHeader = "Authorization"

    const val sdkVersionHeader = "Speech_SDK_Version"

    const val setCookieHeader = "Set"

    const val contentTypeHeader = "Content-Type"

    /**
     * Ends in a slash, so this is a media-type prefix rather than a complete content type.
     */
    const val audioContentType = "audio/"

    const val jsonContentType = "application/json"

    const val requestTimeHeader = "Request-Time"

    const val postMethod = "POST"

    const val getMethod = "GET"

    const val ttsApiPath = "/api/v1/tts"

    const val ttssApiPath = "/api/v1/ttss"

    const val streamPath = "/tts/v1/stream"

    const val proxyStreamPath = "/tts/v1/proxy/stream"

    const val defaultHost = "https://tts.voice-platform.example"

    // 测试 url
    const val testHost = "http://tts.test.voice-platform.example"

    const val testSpeechHost = "http://speechplatform.test.voice-platform.example"

    // 线上 url
    const val onlineHost = "https://speech.voice-platform.example"

    @JvmField
    var baseUrl: String = defaultHost
}
