/*
 * Callbacks for a wake-up session: start, captured audio, results, failure and completion.
 */
package com.lansalix.vadsdk.wakeup

import android.support.annotation.Keep
import java.io.IOException

@Keep
interface WakeUpListener {

    /**
     * Java callers must catch InterruptedException here.
     */
    @Throws(InterruptedException::class)
    fun onResult(result: WakeUpResult)

    fun onFailed(sessionId: String, code: Int, message: String)

    fun onStart()

    // 录音采集数据
    fun onAudioData(audio: ShortArray?)

    @Throws(IOException::class)
    fun onComplete()
}
