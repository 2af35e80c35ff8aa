/*
 * Builds flat key-value maps that describe text-to-speech lifecycle moments and sends each one to
 * LingxiBaseReport under one fixed category. Each public method creates a new HashMap and fills it
 * from its arguments, from a TTSConfig, or from the shared TTSGlobalConfig url and token fields.
 * It then passes the map to reportEvent, which stamps the SDK version and sends it as an mc event.
 * The argument-free player methods read TTSGlobalConfig when they are called, so they report
 * whatever that global holds at that moment. reportSessionId is the only method that skips
 * reportEvent and calls LingxiBaseReport.callMethod directly.
 */
package com.meituan.ai.speech.tts.log

import com.meituan.ai.speech.base.log.LingxiBaseReport
import com.meituan.ai.speech.tts.TTSConfig
import com.meituan.ai.speech.tts.constant.TTSGlobalConfig

/**
 * 语音合成模块事件上报类
 */
object TtsEventReporter {
    //KEYS---------------------------------------------------------------------
    const val KEY_SYNTHESIS_TEXT = "sdk_tts_synthesis_text"
    const val KEY_VOICE_NAME = "sdk_tts_voice_name"
    const val KEY_VOICE_SPEED = "sdk_tts_voice_speed"
    const val KEY_VOICE_VOLUME = "sdk_tts_voice_volume"
    const val KEY_SAMPLE_RATE = "sdk_tts_sample_rate"
    const val KEY_AUDIO_FORMAT = "sdk_tts_voice_audio_format"
    const val KEY_BIT_DEPTH = "sdk_tts_bit_depth"
    const val KEY_CACHE_SIZE = "sdk_tts_cache_size"
    /**
     * Used only by onTranslateSuccess, where it carries the status integer that the caller passes
     * in.
     */
    const val KEY_SYNTHESIS_STATUS = "sdk_tts_synthesis_status"

    //CATEGORY---------------------------------------------------------------------
    const val TTS_CATEGORY = "c_smartassistant_ai_speech_sdk_tts"

    //EVENTS---------------------------------------------------------------------
    const val INIT_MANAGER_EVENT =
        "b_smartassistant_ai_speech_sdk_tts_init_manager_mc"
    const val PLAYER_PLAY_EVENT =
        "b_smartassistant_ai_speech_sdk_tts_player_call_play_mc"
    const val PLAYER_STOP_EVENT =
        "b_smartassistant_ai_speech_sdk_tts_player_call_stop_mc"
    /**
     * pausePlayer reports PLAYER_PAUSE_EVENT and onPlayerPause reports
     * PLAYER_CALLBACK_PAUSE_EVENT; stop has the same split, so a requested action and its callback
     * show up under different event names.
     */
    const val PLAYER_PAUSE_EVENT =
        "b_smartassistant_ai_speech_sdk_tts_player_call_pause_mc"
    const val PLAYER_RESUME_EVENT =
        "b_smartassistant_ai_speech_sdk_tts_player_call_resume_mc"
    const val PLAYER_READY_EVENT =
        "b_smartassistant_ai_speech_sdk_tts_player_callback_ready_mc"
    const val PLAYER_START_EVENT =
        "b_smartassistant_ai_speech_sdk_tts_player_callback_start_mc"
    const val PLAYER_BUFFER_EVENT =
        "b_smartassistant_ai_speech_sdk_tts_player_callback_buffer_mc"
    const val PLAYER_CALLBACK_PAUSE_EVENT =
        "b_smartassistant_ai_speech_sdk_tts_player_callback_pause_mc"
    const val PLAYER_CALLBACK_STOP_EVENT =
        "b_smartassistant_ai_speech_sdk_tts_player_callback_stop_mc"
    const val PLAYER_END_EVENT =
        "b_smartassistant_ai_speech_sdk_tts_player_callback_end_mc"
    const val PLAYER_FAIL_EVENT =
        "b_smartassistant_ai_speech_sdk_tts_player_callback_fail_mc"
    /**
     * Used by reportTranslate, onTranslateSuccess and onTranslateFail respectively.
     */
    const val TRANSLATE_EVENT = "b_smartassistant_ai_speech_sdk_tts_voice_call_translate_mc"
    const val TRANSLATE_SUCCESS_EVENT =
        "b_smartassistant_ai_speech_sdk_tts_voice_callback_translate_success_mc"
    const val TRANSLATE_FAIL_EVENT =
        "b_smartassistant_ai_speech_sdk_tts_voice_callback_translate_fail_mc"

    //KNB EVENTS---------------------------------------------------------------------
    const val KNB_INIT_EVENT = "b_smartassistant_ai_speech_sdk_tts_knb_call_init_mc"
    /**
     * The KNB events are sent by the *Knb methods, whose maps hold at most the app key, the secret
     * key, the text and, in one overload, the voice settings.
     */
    const val KNB_PLAY_EVENT = "b_smartassistant_ai_speech_sdk_tts_knb_call_play_mc"
    const val KNB_STOP_EVENT = "b_smartassistant_ai_speech_sdk_tts_knb_call_stop_mc"
    const val KNB_PAUSE_EVENT = "b_smartassistant_ai_speech_sdk_tts_knb_call_pause_mc"
    const val KNB_RESUME_EVENT = "b_smartassistant_ai_speech_sdk_tts_knb_call_resume_mc"


    /**
     * 通用事件上报方法
     */
    private fun reportEvent(eventName: String, params: MutableMap<String, Any?>) {
        // This mutates the map it is given. Every caller passes a freshly built HashMap, so the
        // added key never reaches a map that is shared elsewhere. The same version literal is
        // repeated in reportSessionId, so change both together.
        params["speech_sdk_version"] = "1.0.22.1"
        // Every event goes out under TTS_CATEGORY, so only the event name tells reports apart.
        LingxiBaseReport.mcEventReport(TTS_CATEGORY, eventName, params)
    }

    /**
     * Reports manager setup using the credentials exactly as the caller passes them; no
     * TTSGlobalConfig fields are read here.
     */
    @JvmStatic
    fun initManager(appKey: String, secretKey: String) {
        val params: MutableMap<String, Any?> = HashMap()
        params["speech_app_key"] = appKey
        params["speech_secret_key"] = secretKey
        params[KEY_VOICE_NAME] = ""
        reportEvent(INIT_MANAGER_EVENT, params)
    }

    /**
     * Copies six audio settings from config, and the cache size is always reported as 0. The
     * resulting field set matches reportTranslate, so a key added to one should be added to the
     * other. segmentId is stored under the session_id key.
     */
    @JvmStatic
    fun startPlay(
        appKey: String,
        segmentId: String,
        text: String,
        config: TTSConfig,
    ) {
        val params: MutableMap<String, Any?> = HashMap()
        params["speech_app_key"] = appKey
        params["session_id"] = segmentId
        params[KEY_SYNTHESIS_TEXT] = text
        params[KEY_VOICE_NAME] = config.voiceName
        params[KEY_VOICE_SPEED] = config.speed
        params[KEY_VOICE_VOLUME] = config.volume
        params[KEY_SAMPLE_RATE] = config.sampleRate
        params[KEY_AUDIO_FORMAT] = config.outputAudioFormat
        params[KEY_BIT_DEPTH] = config.bits
        params[KEY_CACHE_SIZE] = 0
        reportEvent(PLAYER_PLAY_EVENT, params)
    }

    /**
     * Takes no arguments, so both fields come from TTSGlobalConfig as it stands at call time. If
     * those globals change between sessions, the event carries the newer values.
     */
    @JvmStatic
    fun resumePlayer() {
        val params: MutableMap<String, Any?> = HashMap()
        params["speech_app_key"] = TTSGlobalConfig.url
        params["session_id"] = TTSGlobalConfig.token
        reportEvent(PLAYER_RESUME_EVENT, params)
    }

    /**
     * Has the same map shape as resumePlayer; only the event name differs.
     */
    @JvmStatic
    fun pausePlayer() {
        val params: MutableMap<String, Any?> = HashMap()
        params["speech_app_key"] = TTSGlobalConfig.url
        params["session_id"] = TTSGlobalConfig.token
        reportEvent(PLAYER_PAUSE_EVENT, params)
    }

    /**
     * Reports the stop request itself, not the player's confirmation, which is sent by
     * onPlayerStop.
     */
    @JvmStatic
    fun stopPlayer() {
        val params: MutableMap<String, Any?> = HashMap()
        params["speech_app_key"] = TTSGlobalConfig.url
        params["session_id"] = TTSGlobalConfig.token
        reportEvent(PLAYER_STOP_EVENT, params)
    }


    // 播放任务创建成功
    @JvmStatic
    fun onPlayerReady() {
        // Like the other on* player methods, it reads the identifiers from TTSGlobalConfig and
        // does not take them as arguments.
        val params: MutableMap<String, Any?> = HashMap()
        params["speech_app_key"] = TTSGlobalConfig.url
        params["session_id"] = TTSGlobalConfig.token
        reportEvent(PLAYER_READY_EVENT, params)
    }

    // 播放开始
    @JvmStatic
    fun onPlayerStart() {
        val params: MutableMap<String, Any?> = HashMap()
        params["speech_app_key"] = TTSGlobalConfig.url
        params["session_id"] = TTSGlobalConfig.token
        reportEvent(PLAYER_START_EVENT, params)
    }

    // 缓冲开始
    @JvmStatic
    fun onPlayerBuffer() {
        // Each call sends one event, so repeated buffering produces one report per call.
        val params: MutableMap<String, Any?> = HashMap()
        params["speech_app_key"] = TTSGlobalConfig.url
        params["session_id"] = TTSGlobalConfig.token
        reportEvent(PLAYER_BUFFER_EVENT, params)
    }

    // 暂停播放
    @JvmStatic
    fun onPlayerPause() {
        val params: MutableMap<String, Any?> = HashMap()
        params["speech_app_key"] = TTSGlobalConfig.url
        params["session_id"] = TTSGlobalConfig.token
        reportEvent(PLAYER_CALLBACK_PAUSE_EVENT, params)
    }

    // 停止播放
    @JvmStatic
    fun onPlayerStop() {
        val params: MutableMap<String, Any?> = HashMap()
        params["speech_app_key"] = TTSGlobalConfig.url
        params["session_id"] = TTSGlobalConfig.token
        reportEvent(PLAYER_CALLBACK_STOP_EVENT, params)
    }

    // 播放结束
    @JvmStatic
    fun onPlayerEnd() {
        val params: MutableMap<String, Any?> = HashMap()
        params["speech_app_key"] = TTSGlobalConfig.url
        params["session_id"] = TTSGlobalConfig.token
        reportEvent(PLAYER_END_EVENT, params)
    }

    // 发生错误
    @JvmStatic
    fun onPlayerFail(errorCode: Int, errorMessage: String?) {
        // A null errorMessage is replaced so that the sdk_error_msg key is always present.
        // errorCode is sent unchanged.
        val params: MutableMap<String, Any?> = HashMap()
        params["speech_app_key"] = TTSGlobalConfig.url
        params["session_id"] = TTSGlobalConfig.token
        params["sdk_error_code"] = errorCode
        params["sdk_error_msg"] = errorMessage ?: ""
        reportEvent(PLAYER_FAIL_EVENT, params)
    }

    // 发起合成请求
    @JvmStatic
    fun reportTranslate(
        appKey: String?,
        segmentId: String?,
        text: String?,
        config: TTSConfig,
    ) {
        // Unlike startPlay, the app key, segment and text may be null and fall back through the
        // Elvis operator, while config must still be non-null. For example, reportTranslate(null,
        // "s1", null, cfg) sends session_id "s1" and the fallback value for the other two.
        val params: MutableMap<String, Any?> = HashMap()
        params["speech_app_key"] = appKey ?: ""
        params["session_id"] = segmentId ?: ""
        params[KEY_SYNTHESIS_TEXT] = text ?: ""
        params[KEY_VOICE_NAME] = config.voiceName
        params[KEY_VOICE_SPEED] = config.speed
        params[KEY_VOICE_VOLUME] = config.volume
        params[KEY_SAMPLE_RATE] = config.sampleRate
        params[KEY_AUDIO_FORMAT] = config.outputAudioFormat
        params[KEY_BIT_DEPTH] = config.bits
        params[KEY_CACHE_SIZE] = 0
        reportEvent(TRANSLATE_EVENT, params)
    }

    // 分片接收结束
    @JvmStatic
    fun onTranslateSuccess(segmentId: String, status: Int, packetSize: Int, packetIndex: Int) {
        // The session comes from the segmentId argument rather than from TTSGlobalConfig.token,
        // while the app key field still reads TTSGlobalConfig.url. Each call reports one packet's
        // size and index together with the status.
        val params: MutableMap<String, Any?> = HashMap()
        params["speech_app_key"] = TTSGlobalConfig.url
        params["session_id"] = segmentId
        params["sdk_packet_size"] = packetSize
        params["sdk_packet_index"] = packetIndex
        params[KEY_SYNTHESIS_STATUS] = status
        reportEvent(TRANSLATE_SUCCESS_EVENT, params)
    }

    // 合成错误
    @JvmStatic
    fun onTranslateFail(segmentId: String, errorCode: Int, errorMessage: String) {
        // errorMessage is non-null here, so unlike onPlayerFail it needs no fallback.
        val params: MutableMap<String, Any?> = HashMap()
        params["speech_app_key"] = TTSGlobalConfig.url
        params["session_id"] = segmentId
        params["sdk_error_code"] = errorCode
        params["sdk_error_msg"] = errorMessage
        reportEvent(TRANSLATE_FAIL_EVENT, params)
    }

    @JvmStatic
    fun reportSessionId(sessionId: String?) {
        // Arguments are passed by position: category, version, url, token, then sessionId. No
        // params map is built, so nothing from reportEvent applies. A null sessionId is passed
        // through as is.
        LingxiBaseReport.callMethod(
            TTS_CATEGORY,
            "1.0.22.1",
            TTSGlobalConfig.url,
            TTSGlobalConfig.token,
            sessionId
        )
    }

    @JvmStatic
    fun initKnb(appKey: String, secretKey: String) {
        val params: MutableMap<String, Any?> = HashMap()
        params["speech_app_key"] = appKey
        params["speech_secret_key"] = secretKey
        reportEvent(KNB_INIT_EVENT, params)
    }

    /**
     * This shorter overload reports only the credentials and the text, with no voice settings.
     */
    @JvmStatic
    fun playKnb(appKey: String, secretKey: String, text: String) {
        val params: MutableMap<String, Any?> = HashMap()
        params["speech_app_key"] = appKey
        params["speech_secret_key"] = secretKey
        params[KEY_SYNTHESIS_TEXT] = text
        reportEvent(KNB_PLAY_EVENT, params)
    }

    /**
     * Takes the voice settings as separate values instead of a TTSConfig. It has no bit depth or
     * cache size fields, unlike startPlay and reportTranslate.
     */
    @JvmStatic
    fun playKnb(
        appKey: String,
        secretKey: String,
        text: String,
        voiceName: String,
        speed: Int,
        volume: Int,
        sampleRate: Int,
        audioFormat: String,
    ) {
        val params: MutableMap<String, Any?> = HashMap()
        params["speech_app_key"] = appKey
        params["speech_secret_key"] = secretKey
        params[KEY_SYNTHESIS_TEXT] = text
        params[KEY_VOICE_NAME] = voiceName
        params[KEY_VOICE_SPEED] = speed
        params[KEY_VOICE_VOLUME] = volume
        params[KEY_SAMPLE_RATE] = sampleRate
        params[KEY_AUDIO_FORMAT] = audioFormat
        reportEvent(KNB_PLAY_EVENT, params)
    }

    /**
     * Carries only the app key, with no session or text, so stop events cannot be matched to a
     * particular play beyond that key.
     */
    @JvmStatic
    fun stopKnb(appKey: String) {
        val params: MutableMap<String, Any?> = HashMap()
        params["speech_app_key"] = appKey
        reportEvent(KNB_STOP_EVENT, params)
    }

    @JvmStatic
    private fun pauseKnb(appKey: String) {
        val params: MutableMap<String, Any?> = HashMap()
        params["speech_app_key"] = appKey
        reportEvent(KNB_PAUSE_EVENT, params)
    }

    /**
     * Has the same single-field map as stopKnb; only the event name differs.
     */
    @JvmStatic
    fun resumeKnb(appKey: String) {
        val params: MutableMap<String, Any?> = HashMap()
        params["speech_app_key"] = appKey
        reportEvent(KNB_RESUME_EVENT, params)
    }
}
