/*
 * Parameter key names for bridge calls, in two groups: identity, credential and audio-source keys
 * matching KnbTtsHelper.init's arguments, and a tts_params key followed by per-utterance settings
 * such as text, voice, volume, speed, format and sample rate.
 */
package com.meituan.ai.speech.tts.knb

import android.support.annotation.Keep
import com.meituan.android.paladin.Paladin

@Keep
class KnbPARAMS {

    @Keep
    companion object {

        init {
            Paladin.record(-905098457872510160L)
        }

        const val PARAMS_CAT_ID = ""

        const val PARAMS_UUID = "uuid"
        const val PARAMS_APP_KEY = "app_key"
        const val PARAMS_SECRET_KEY = "secret_key"
        const val PARAMS_AUDIO_SOURCE = "audio_source"

        const val PARAMS_TTS_PARAMS = "tts_params"
        const val PARAMS_TEXT = "text"
        const val PARAMS_VOICE_NAME = "voice_name"
        const val PARAMS_VOLUME = "volume"
        const val PARAMS_SPEED = "speed"
        const val PARAMS_AUDIO_FORMAT = "audio_format"
        const val PARAMS_SAMPLE_RATE = "sample_rate"
    }

}
