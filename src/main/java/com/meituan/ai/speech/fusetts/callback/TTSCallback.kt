/*
 * Single-method listener through which TTS events arrive as TtsEvent values.
 */
package com.meituan.ai.speech.fusetts.callback

import android.support.annotation.Keep

@Keep
interface TTSCallback {
    fun onEvent(event: TtsEvent)
}
