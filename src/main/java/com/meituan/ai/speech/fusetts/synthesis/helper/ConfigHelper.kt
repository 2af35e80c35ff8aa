/*
 * Validates synthesis input before a task is built, returning 0 for accepted input or one of the
 * negative error codes declared here.
 */
package com.meituan.ai.speech.fusetts.synthesis.helper

import android.text.TextUtils
import com.meituan.ai.speech.fusetts.log.FuseLogger

object ConfigHelper {

    const val MAX_TEXT_LENGTH = 600

    // 语音合成文本为空
    const val ERROR_EMPTY_TEXT = -1

    // 语音合成文本超长
    const val ERROR_TEXT_TOO_LONG = -2

    // 音色名为空
    const val ERROR_EMPTY_VOICE_NAME = -13

    const val ERROR_UNKNOWN_VOICE = -14

    /**
     * 校验文本
     * @return 0: 校验通过 !=0: 校验不通过
     */
    fun checkSynText(synText: String): Int {
        // Whitespace-only text counts as empty. The length check below uses the String's char
        // count, so 600 passes and 601 returns ERROR_TEXT_TOO_LONG.
        if (TextUtils.isEmpty(synText) || TextUtils.isEmpty(synText.trim())) {
            return ERROR_EMPTY_TEXT
        }
        val textByteLength = synText.length
        FuseLogger.debug("ConfigHelper", "checkSynText.length=${synText.length}， textByteLength=${synText.length}")

        if (textByteLength > MAX_TEXT_LENGTH) {
            return ERROR_TEXT_TOO_LONG
        }
        return 0
    }

    fun checkVoiceName(voiceName: String): Int {
        // Only an empty name fails; a name made only of whitespace is accepted.
        if (TextUtils.isEmpty(voiceName)) {
            return ERROR_EMPTY_VOICE_NAME
        }
        return 0
    }
}
