/*
 * Routes page TTS calls to one shared TTSPlayer. init builds the TTS manager and the player, and
 * play starts synthesis and turns each player callback into an action result for the calling
 * handler. stop, pause and resume act on that same player. init must come first, because each
 * player call is a null-safe no-op until a player exists.
 */
package com.meituan.ai.speech.tts.knb

import android.content.Context
import android.media.AudioManager
import com.dianping.titans.js.DelegatedJsHandler
import com.dianping.titans.js.jshandler.BaseJsHandler
import com.dianping.titansmodel.TTResult
import com.google.gson.Gson
import com.meituan.ai.speech.tts.TTSConfig
import com.meituan.ai.speech.tts.TTSManager
import com.meituan.ai.speech.tts.player.TTSPlayer
import com.meituan.ai.speech.tts.player.TTSPlayerCallback
import com.meituan.android.paladin.Paladin
import kotlin.jvm.JvmStatic

object KnbTtsHelper {

    /**
     * Set only by init, and null until then, which is what isInitialized reports.
     */
    private var player: TTSPlayer? = null

    /**
     * Holds the last app key passed to init or play, because play overwrites it on every call.
     */
    var appKey: String = ""
        set(value) {
            field = value
        }
        get() = field

    init {
        Paladin.record(-8071663789750895160)
    }

    @JvmStatic
    val isInitialized: Boolean
        get() = player != null

    @JvmStatic
    fun init(context: Context, appKey: String, secretKey: String, audioSource: Int) {
        val managerBuilder = TTSManager.Builder()
        managerBuilder.setAuthParams(appKey, secretKey)
        managerBuilder.setCatId(230)
        managerBuilder.build(context)
        val playerBuilder = TTSPlayer.Builder()
        // Only a value in the valid range switches the player to the music stream
        if (audioSource in 0..10) {
            playerBuilder.setAudioSource(AudioManager.STREAM_MUSIC)
        }
        player = playerBuilder.build()
        this.appKey = appKey
    }

    @JvmStatic
    fun play(handler: DelegatedJsHandler<*, *>, appKey: String, text: String, config: TTSConfig) {
        this.appKey = appKey
        // The callback captures handler, so each event of this utterance goes back to the page
        // that asked for it; without a player nothing plays and no event is sent.
        player?.play(appKey, text, config, object : TTSPlayerCallback {

            override fun onReady() {
                callbackEvent(handler, KnbEvent.EVENT_PLAY_READY, "")
            }

            override fun onStart() {
                callbackEvent(handler, KnbEvent.EVENT_PLAY_START, "")
            }

            override fun onEnd() {
                callbackEvent(handler, KnbEvent.EVENT_PLAY_END, "")
            }

            override fun onBuffer() {
                callbackEvent(handler, KnbEvent.EVENT_PLAY_BUFFER, "")
            }

            override fun onPause() {
                callbackEvent(handler, KnbEvent.EVENT_PLAY_PAUSE, "")
            }

            override fun onStop() {
                callbackEvent(handler, KnbEvent.EVENT_PLAY_STOP, "")
            }

            override fun onFailed(code: Int, message: String) {
                callbackFailed(handler, code, message)
            }

        })
    }

    @JvmStatic
    fun stop() {
        player?.stop()
    }

    @JvmStatic
    fun pause() {
        player?.pause()
    }

    @JvmStatic
    fun resume() {
        player?.resume()
    }

    // 异步回调
    @JvmStatic
    fun callbackSuccess(handler: BaseJsHandler, successData: String) {
        // Replies once to the call with a Gson-serialized JsResult whose errorCode is SUCCESS_TTS
        // and whose data is successData.
        val result = JsResult<String>()
        result.errorCode = KnbEvent.SUCCESS_TTS
        result.errorMsg = KnbEvent.MESSAGE_SUCCESS
        result.data = successData
        handler.jsCallback(Gson().toJson(result))
    }

    @JvmStatic
    fun callbackError(handler: BaseJsHandler, errorCode: Int, errorMsg: String) {
        // Passes the code and message straight to the handler's error callback without building a
        // JsResult.
        handler.jsCallbackError(errorCode, errorMsg)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun callbackEvent(handler: DelegatedJsHandler<*, *>, errorCode: Int, infoMsg: String) {
        // The event id travels in errorCode while errorMsg stays "success", so the page tells
        // events apart by code; for example, onStart gives errorCode 12 with empty data.
        val result = JsResult<String>()
        result.errorCode = errorCode
        result.errorMsg = KnbEvent.MESSAGE_SUCCESS
        result.data = infoMsg
        (handler as DelegatedJsHandler<*, TTResult>).actionCallback(result)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun callbackFailed(handler: DelegatedJsHandler<*, *>, errorCode: Int, errorMsg: String) {
        // Every failure uses errorCode 17 (EVENT_PLAY_FAIL) and "failed", and the player's code
        // and message go into data as HashMap text. For example, code 5 and message "timeout" give
        // something like "{msg=timeout, code=5}", with the key order set by the map.
        val result = JsResult<String>()
        result.errorCode = KnbEvent.EVENT_PLAY_FAIL
        result.errorMsg = KnbEvent.MESSAGE_FAILED
        val errorDataMap = HashMap<String, Any?>()
        errorDataMap["code"] = errorCode
        errorDataMap["msg"] = errorMsg
        result.data = errorDataMap.toString()
        (handler as DelegatedJsHandler<*, TTResult>).actionCallback(result)
    }

}
