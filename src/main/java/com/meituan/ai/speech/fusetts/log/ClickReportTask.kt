/*
 * Runnable that writes one model-click record with the given event name and params to the
 * "smartassistant" statistics channel, and does nothing when that channel is null.
 */
package com.meituan.ai.speech.fusetts.log

import com.meituan.android.common.statistics.Statistics

class ClickReportTask(private val eventName: String, private val params: Map<String, Any?>?) :
    Runnable {
    override fun run() {
        val channel = Statistics.getChannel("smartassistant")
        if (channel != null) {
            channel.writeModelClick("", eventName, params, "c_smartassistant_ai_speech_sdk_tts_fuse")
        }
    }
}
