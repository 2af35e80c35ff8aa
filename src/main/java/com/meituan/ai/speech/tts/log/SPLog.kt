/*
 * Gates Android logging by one shared level: setLogLevel stores it in currentLevel, and d and e
 * check it before writing with the tag wrapped in brackets. Nothing is written until a level above
 * zero is set.
 */
package com.meituan.ai.speech.tts.log

import android.support.annotation.Keep
import android.util.Log
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

@Keep
object SPLog {
    const val LEVEL_NONE = 0
    const val LEVEL_ERROR = 1
    const val LEVEL_WARN = 2
    const val LEVEL_DEBUG = 3

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    var currentLevel: Int = LEVEL_NONE

    init {
        Paladin.record(-6895310164278822076L)
    }

    // Out-of-range levels disable logging
    fun setLogLevel(level: Int) {
        currentLevel = if (level > LEVEL_DEBUG || level < LEVEL_NONE) LEVEL_NONE else level
    }

    fun d(tag: String, content: String) {
        // Debug output needs exactly level 3.
        if (currentLevel == LEVEL_DEBUG) {
            Log.d("[$tag]", content)
        }
    }

    fun e(tag: String, content: String) {
        // Errors print at levels 1 through 3, including LEVEL_WARN.
        if (currentLevel > LEVEL_NONE) {
            Log.e("[$tag]", content)
        }
    }
}
