/*
 * Codes and messages put into results sent back to the page: a success code, the two message
 * strings, and player event ids that KnbTtsHelper writes into a result's errorCode field.
 */
package com.meituan.ai.speech.tts.knb

import android.support.annotation.Keep
import com.meituan.android.paladin.Paladin

@Keep
class KnbEvent {
    @Keep
    companion object {
        init {
            Paladin.record(5324264336760014732L)
        }

        const val SUCCESS_TTS = 1
        const val MESSAGE_FAILED = "failed"
        const val MESSAGE_SUCCESS = "success"

        const val EVENT_PLAY_READY = 11    // 播放准备完毕
        const val EVENT_PLAY_START = 12    // 播放开始
        const val EVENT_PLAY_END = 13      // 播放结束
        const val EVENT_PLAY_BUFFER = 14   // 加载中
        const val EVENT_PLAY_PAUSE = 15    // 播放暂停
        const val EVENT_PLAY_STOP = 16     // 播放停止
        /**
         * Every failure result uses this code, and the player's own code moves into the data.
         */
        const val EVENT_PLAY_FAIL = 17     // 播放错误
    }
}
