/*
 * Negative integer error codes, so their values never overlap the positive success and event codes
 * in KnbEvent.
 */
package com.meituan.ai.speech.tts.knb

import android.support.annotation.Keep
import com.meituan.android.paladin.Paladin

@Keep
class KnbErrorCode {
    @Keep
    companion object {
        init {
            Paladin.record(-8037952859553161827L)
        }

        @Keep
        const val PARAM_LESS_ERROR = -100

        @Keep
        const val PARAM_TTS_CONFIG_ERROR = -101

        @Keep
        const val NO_CALL_INIT_ERROR = -102
    }
}
