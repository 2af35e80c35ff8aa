/*
 * Declares the events a running synthesis task reports to its listener. Every callback receives
 * the task's ActualSynthesisConfig, so one listener can tell which synthesis each event belongs
 * to. The events cover lifecycle changes (ready, start, pause, resume, stop, cancel, complete,
 * timeout) and the audio data, warning and error reports made along the way.
 */
package com.meituan.ai.speech.fusetts.taskmanager

import com.meituan.ai.speech.fusetts.synthesis.ActualSynthesisConfig

/**
 * 任务执行过程中的事件回调。
 */
interface TaskEventListener {
    /**
     * 合成开始
     */
    fun onStart(config: ActualSynthesisConfig)

    /**
     * Reports the end of synthesis, with success flagging the outcome.
     */
    fun onFinish(config: ActualSynthesisConfig, success: Boolean)

    /**
     * 音频数据， 尽快读取，扔出UI线程做合成后处理
     */
    fun onAudioData(config: ActualSynthesisConfig, audioData: ByteArray?, dataLen: Int)

    /**
     * 合成失败
     */
    fun onError(config: ActualSynthesisConfig, errorCode: Int, errorInfo: String)

    /**
     * 合成暂停回调， 合成处于PAUSE状态。
     * 由pause api触发
     */
    fun onPause(config: ActualSynthesisConfig)

    /**
     * 某种情况需要给用户提示，但是合成数据没有丢。 如合成要中断，但是队列里有数据不能丢掉
     */
    fun onWarning(config: ActualSynthesisConfig, warningCode: Int, warningInfo: String)

    /**
     * 合成恢复开始
     */
    fun onResume(config: ActualSynthesisConfig)

    /**
     * Error raised while handling a cancel request, with the same code and message shape as
     * onError.
     */
    fun onCancelError(config: ActualSynthesisConfig, errorCode: Int, errorInfo: String)

    /**
     * Stop notification, separate from onCancel and onPause.
     */
    fun onStop(config: ActualSynthesisConfig)

    /**
     * 合成取消回调， 合成处于CANCEL状态。
     * 由cancel api触发
     */
    fun onCancel(config: ActualSynthesisConfig)

    /**
     * 合成结束
     */
    fun onComplete(config: ActualSynthesisConfig)

    /**
     * 合成启动后状态成为RUNNING,除主动调用start外，还存在其他的情况导致合成被启动，如加入队列、恢复等。task准备好回调。
     */
    fun onReady(config: ActualSynthesisConfig)

    /**
     * 合成超时， 超过预设时间没有合成数据
     */
    fun onTimeout(config: ActualSynthesisConfig)
}
