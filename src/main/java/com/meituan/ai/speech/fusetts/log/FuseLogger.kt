/*
 * Sends each message to Logan with the module tag, caller tag and thread id, and mirrors it to
 * Logcat only while the process-wide debug flag set by setDebugEnabled is on. Overloads of info,
 * debug and error that take an ActualSynthesisConfig append its sessionId; warn never does.
 */
package com.meituan.ai.speech.fusetts.log

import android.util.Log

import com.dianping.networklog.Logan
import com.meituan.ai.speech.fusetts.synthesis.ActualSynthesisConfig

object FuseLogger {
    const val TAG = "ttsFuseLog"

    private var debugEnabled = false

    private var logTags = arrayOf(TAG)

    fun setDebugEnabled(debug: Boolean) {
        debugEnabled = debug
    }

    fun info(tag: String, content: String) {
        info(tag, content, null)
    }

    fun info(tag: String, content: String, config: ActualSynthesisConfig?) {
        var message: String = if (config != null) {
            "$content ${config.sessionId}"
        } else {
            "${content} no sessionId"
        }
        writeLog(tag, message)
        if (debugEnabled) {
            Log.i(TAG, formatMessage(tag, message))
        }
    }

    fun debug(tag: String, content: String) {
        debug(tag, content, null)
    }


    fun debug(tag: String, content: String, config: ActualSynthesisConfig?) {
        var message: String = if (config != null) {
            "$content ${config.sessionId}"
        } else {
            content.toString()
        }
        writeLog(tag, message)
        if (debugEnabled) {
            Log.d(TAG, formatMessage(tag, message))
        }
    }


    fun warn(tag: String, content: String) {
        writeLog(tag, content)
        if (debugEnabled) {
            Log.w(TAG, formatMessage(tag, content))
        }
    }

    private fun writeLog(tag: String, content: String) {
        // For tag "Engine" on thread 12 and content "start", this yields "[ttsFuseLog] [Engine]
        // [t=12] start".
        var message = "[$TAG] [$tag] [${getThreadTag()}] $content"
        // The spread passes each logTags entry as a separate vararg tag; currently that is only
        // TAG.
        Logan.w(
            message,
            3,
            *logTags
        )
    }

    fun error(tag: String, content: String) {
        error(tag, content, null)
    }

    fun error(tag: String, content: String, config: ActualSynthesisConfig?) {
        val message = if (config != null) {
            "$content ${config.sessionId}"
        } else {
            content
        }
        writeLog(tag, message)
        if (debugEnabled) {
            Log.e(TAG, formatMessage(tag, message))
        }
    }

    private fun getThreadTag(): String {
        val thread = Thread.currentThread()
        return "t=" + thread.id
    }


    private fun formatMessage(tag: String, content: String): String {
        // Logcat lines carry epoch millis and the thread tag; the module tag goes in as Logcat's
        // own tag.
        return "[${System.currentTimeMillis()}][${getThreadTag()}] $tag $content"
    }
}
