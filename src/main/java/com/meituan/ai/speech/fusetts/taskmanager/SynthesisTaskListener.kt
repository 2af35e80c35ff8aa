package com.meituan.ai.speech.fusetts.taskmanager

import com.meituan.ai.speech.fusetts.synthesis.ActualSynthesisConfig
import com.meituan.ai.speech.fusetts.synthesis.SynthesisCallback

/**
 * 合成任务监听器接口
 *
 */
interface SynthesisTaskListener : SynthesisCallback {
    /**
     * 合成任务启动后状态成为RUNNING,除主动调用start外，还存在其他的情况导致合成被启动，如加入队列、恢复等。task准备好回调。
     * @param config 当前合成配置
     */
    fun onTaskReady(config: ActualSynthesisConfig)
}
