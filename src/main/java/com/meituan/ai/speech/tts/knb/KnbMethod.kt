/*
 * Names of the bridge methods a page can call to control speech synthesis: init, play, stop, pause
 * and resume, each matching a KnbTtsHelper operation and paired with a signature constant.
 */
package com.meituan.ai.speech.tts.knb

import android.support.annotation.Keep
import com.meituan.android.paladin.Paladin

@Keep
class KnbMethod{
    @Keep
    companion object {
        init {
            Paladin.record(-5969183466792698742L)
        }
        const val METHOD_INIT = "speechTTS.init"
        const val METHOD_PLAY = "speechTTS.play"
        const val METHOD_STOP = "speechTTS.stop"
        const val METHOD_PAUSE = "speechTTS.pause"
        const val METHOD_RESUME = "speechTTS.resume"
        const val SIGNATURE_INIT = ""
        const val SIGNATURE_PLAY = ""
        const val SIGNATURE_STOP = ""
        const val SIGNATURE_PAUSE = ""
        const val SIGNATURE_RESUME = ""
    }
}
