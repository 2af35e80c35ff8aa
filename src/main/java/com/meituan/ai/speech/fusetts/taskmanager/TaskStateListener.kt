/*
 * Reports task state changes keyed by a task id string. Only onTaskError takes the synthesis
 * config instead of an id.
 */
package com.meituan.ai.speech.fusetts.taskmanager

import com.meituan.ai.speech.fusetts.synthesis.ActualSynthesisConfig

interface TaskStateListener {
    fun onTaskStart(taskId: String)
    /**
     * Failure carries a numeric code plus a readable message.
     */
    fun onTaskFailed(taskId: String, errorCode: Int, errorInfo: String)
    fun onTaskPause(taskId: String)
    fun onTaskWarning(taskId: String, warningCode: Int, warningInfo: String)
    fun onTaskResume(taskId: String)
    fun onTaskStop(taskId: String)
    fun onTaskCancel(taskId: String)
    fun onTaskComplete(taskId: String)
    fun onTaskError(config: ActualSynthesisConfig, errorCode: Int, errorInfo: String)
}
