/*
 * Relays synthesis events to a bound TaskListener. Until bindTaskManager is called, or when it is
 * bound to null, every event is dropped silently.
 */
package com.meituan.ai.speech.fusetts.synthesis

import com.meituan.ai.speech.fusetts.taskmanager.TaskListener

class SynthesisCallbackForwarder : SynthesisCallback {
    private var taskManager: TaskListener? = null
    /**
     * Keeps only the listener; the session id is not stored, and a later call replaces the
     * previous listener.
     */
    fun bindTaskManager(sessionId: String, callback: TaskListener?) {
        taskManager = callback
    }

    override fun onStart(actualSynthesisConfig: ActualSynthesisConfig) {
        taskManager?.onStart(actualSynthesisConfig)
    }

    override fun onVoiceData(actualSynthesisConfig: ActualSynthesisConfig, audioData: ByteArray?, dataLen: Int) {
        taskManager?.onVoiceData(actualSynthesisConfig, audioData, dataLen)
    }

    override fun onFinish(actualSynthesisConfig: ActualSynthesisConfig, finalMerge: Boolean) {
        // Always forwards false as finalMerge, whatever value arrived.
        taskManager?.onFinish(actualSynthesisConfig, false)
    }

    override fun onError(actualSynthesisConfig: ActualSynthesisConfig, errorCode: Int, errorMsg: String) {
        taskManager?.onError(actualSynthesisConfig, errorCode, errorMsg)
    }
}
