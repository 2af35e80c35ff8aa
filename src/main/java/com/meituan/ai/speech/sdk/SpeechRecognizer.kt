package com.meituan.ai.speech.sdk

import android.content.Context
import com.meituan.ai.speech.base.sdk.AsrConfig
import com.meituan.ai.speech.base.sdk.RecogCallback
import com.meituan.ai.speech.sdk.helper.AudioRecordHelper

/**
 * Streams recorded audio to the speech service and reports what it recognised. This build has
 * no speech engine: every session started fails at once with
 * AudioRecordHelper.ERROR_ENGINE_UNAVAILABLE, and audio handed over is dropped.
 */
class SpeechRecognizer private constructor() {

    private var uuid: String? = null
    private var catAppId: Int = 0
    private var appKey: String? = null
    private var secretKey: String? = null

    /**
     * Can call the private constructor; builds at most one recognizer each.
     */
    class Builder {
        // 延迟创建识别器实例
        internal val recognizer: SpeechRecognizer by lazy { SpeechRecognizer() }

        private var uuid: String? = null
        private var catAppId: Int = 0

        fun setUUID(uuid: String?): Builder {
            this.uuid = uuid
            return this
        }

        fun setCatAppId(catAppId: Int): Builder {
            this.catAppId = catAppId
            return this
        }

        /**
         * Hands out this builder's recognizer and makes it the one [instance] points at.
         */
        fun build(context: Context?): SpeechRecognizer {
            recognizer.uuid = uuid
            recognizer.catAppId = catAppId
            instance = recognizer
            return recognizer
        }
    }

    fun appendAuthParams(appKey: String?, secretKey: String?) {
        this.appKey = appKey
        this.secretKey = secretKey
    }

    fun register(context: Context?, uuid: String?, appKey: String?) {
        this.uuid = uuid
        this.appKey = appKey
    }

    fun start(context: Context?, appKey: String?, sessionId: String?, asrConfig: AsrConfig?, callback: RecogCallback?) {
        callback?.failed(sessionId, AudioRecordHelper.ERROR_ENGINE_UNAVAILABLE, "speech engine not available")
    }

    fun recognize(context: Context?, audio: Array<Short>?) {
    }

    fun end(context: Context?) {
    }

    companion object {
        /** The recognizer the last build() made. */
        @JvmField
        @Volatile
        var instance: SpeechRecognizer = SpeechRecognizer()
    }
}
