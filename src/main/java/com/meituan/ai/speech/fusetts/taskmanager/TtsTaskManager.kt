package com.meituan.ai.speech.fusetts.taskmanager

import com.meituan.ai.speech.fusetts.callback.CommonCallback2
import com.meituan.ai.speech.fusetts.constant.TTSSettings
import com.meituan.ai.speech.fusetts.data.DataManager
import com.meituan.ai.speech.fusetts.log.FuseLogger
import com.meituan.ai.speech.fusetts.player.tracker.AudioTrackPlayer
import com.meituan.ai.speech.fusetts.synthesis.ActualSynthesisConfig
import com.sankuai.android.jarvis.Jarvis

/**
 * 合成任务管理：按任务类型（ActualSynthesisConfig.chunkSize 中的 TTSSettings.TaskMode）启动仅合成或边合成边播放，
 * 并处理停止、暂停、恢复。同一时间只执行一个任务。
 *
 * 边合成边播放只播放 PCM：合成数据准备好后（onTaskReady）开启播放线程，通过 DataManager.fillBuffer 取数据写入 AudioTrack。
 */
class TtsTaskManager(val dataManager: DataManager) {

    private val tag = "TtsTaskManager"

    /**
     * 是否有任务正在执行，TTSManager 用它拒绝重复的 start
     */
    @Volatile
    var isReCall = false
        private set

    @Volatile
    private var currentConfig: ActualSynthesisConfig? = null

    @Volatile
    private var stopped = false

    @Volatile
    private var paused = false

    @Volatile
    private var synthesisEnded = false

    private val tracker = AudioTrackPlayer()

    private var playThread: Thread? = null

    private var lastPlayThread: Thread? = null

    /**
     * 启动任务（TTSManager.start 校验通过后调用）
     */
    @Synchronized
    fun getTag(config: ActualSynthesisConfig) {
        FuseLogger.info(tag, "startTask mode=${config.chunkSize}", config)
        isReCall = true
        currentConfig = config
        stopped = false
        paused = false
        synthesisEnded = false
        playThread = null
        if (config.chunkSize == TTSSettings.TaskMode.TTS_TASK_ONLY_SYNTHESIS) {
            startOnlySynthesis(config)
        } else {
            startSynthesisAndPlay(config)
        }
    }

    /**
     * 停止当前任务：停止合成与播放，之后不再回调该任务的结果
     */
    @Synchronized
    fun getTaskList(config: ActualSynthesisConfig?) {
        FuseLogger.info(tag, "stopTask", config)
        stopped = true
        paused = false
        dataManager.stopSynthesis(config ?: currentConfig)
        tracker.stop()
        playThread = null
        currentConfig = null
        isReCall = false
    }

    /**
     * 暂停播放，合成继续缓冲
     */
    @Synchronized
    fun getTaskRunning(config: ActualSynthesisConfig?) {
        FuseLogger.info(tag, "pauseTask", config)
        paused = true
        tracker.pause()
    }

    /**
     * 恢复暂停的播放
     */
    @Synchronized
    fun getTaskMode(config: ActualSynthesisConfig?) {
        FuseLogger.info(tag, "resumeTask", config)
        if (paused) {
            paused = false
            tracker.play()
        }
    }

    private fun startOnlySynthesis(config: ActualSynthesisConfig) {
        if (config.cacheEnabled) {
            val cached = dataManager.getCachedAudio(config)
            if (cached.isNotEmpty()) {
                CommonCallback2.onCacheMatched(config)
                CommonCallback2.onDataReceived(config, cached.toByteArray(), 0)
                finishTask(config)
                CommonCallback2.onTTSCompleted(config)
                return
            }
        }
        if (!dataManager.canSynthesize(config)) {
            failTask(config, 605351, "合成引擎还未初始化成功")
            return
        }
        // 合成数据由 VoiceDataSynthesisDispatcher 经 CommonCallback2.onDataReceived 送出
        dataManager.startOnlySynthesis(config, object : TaskListener {
            override fun onStart(actualSynthesisConfig: ActualSynthesisConfig) {}

            override fun onVoiceData(actualSynthesisConfig: ActualSynthesisConfig, audioData: ByteArray?, dataLen: Int) {}

            override fun onFinish(actualSynthesisConfig: ActualSynthesisConfig, finalMerge: Boolean) {
                if (isCurrent(actualSynthesisConfig)) {
                    finishTask(actualSynthesisConfig)
                    CommonCallback2.onTTSCompleted(actualSynthesisConfig)
                }
            }

            override fun onError(actualSynthesisConfig: ActualSynthesisConfig, errorCode: Int, errorMsg: String) {
                if (isCurrent(actualSynthesisConfig)) {
                    failTask(actualSynthesisConfig, errorCode, errorMsg)
                }
            }
        })
    }

    private fun startSynthesisAndPlay(config: ActualSynthesisConfig) {
        if (config.cacheEnabled) {
            val cached = dataManager.getCachedAudio(config)
            if (cached.isNotEmpty()) {
                CommonCallback2.onCacheMatched(config)
                val data = cached.toByteArray()
                var offset = 0
                synthesisEnded = true
                startPlay(config) { out ->
                    val length = Math.min(data.size - offset, out.size)
                    if (length <= 0) {
                        -2
                    } else {
                        System.arraycopy(data, offset, out, 0, length)
                        offset += length
                        length
                    }
                }
                return
            }
        }
        if (!dataManager.canSynthesize(config)) {
            failTask(config, 605351, "合成引擎还未初始化成功")
            return
        }
        dataManager.startPlaySynthesis(config, object : SynthesisTaskListener {
            override fun onTaskReady(config: ActualSynthesisConfig) {
                if (isCurrent(config)) {
                    startPlay(config) { out -> dataManager.fillBuffer(config, out) }
                }
            }

            override fun onStart(actualSynthesisConfig: ActualSynthesisConfig) {}

            override fun onVoiceData(actualSynthesisConfig: ActualSynthesisConfig, audioData: ByteArray?, dataLen: Int) {}

            override fun onFinish(actualSynthesisConfig: ActualSynthesisConfig, finalMerge: Boolean) {
                if (isCurrent(actualSynthesisConfig)) {
                    synthesisEnded = true
                }
            }

            override fun onError(actualSynthesisConfig: ActualSynthesisConfig, errorCode: Int, errorMsg: String) {
                if (isCurrent(actualSynthesisConfig)) {
                    synthesisEnded = true
                    tracker.stop()
                    failTask(actualSynthesisConfig, errorCode, errorMsg)
                }
            }
        })
    }

    private fun isCurrent(config: ActualSynthesisConfig): Boolean {
        return !stopped && currentConfig === config
    }

    /**
     * 开启播放线程，每个任务只开启一次。source 把数据读入缓冲区并返回字节数；-1、-4 表示暂无数据，-2 表示已读完，其余负数为读取错误
     */
    @Synchronized
    private fun startPlay(config: ActualSynthesisConfig, source: (ByteArray) -> Int) {
        if (!isCurrent(config) || playThread != null) {
            return
        }
        val previous = lastPlayThread
        val thread = Jarvis.newThread("fusetts_task_play", Runnable {
            try {
                previous?.join()
            } catch (e: InterruptedException) {
                FuseLogger.error(tag, "join play thread ex=$e")
            }
            play(config, source)
        })
        playThread = thread
        lastPlayThread = thread
        thread.start()
    }

    private fun play(config: ActualSynthesisConfig, source: (ByteArray) -> Int) {
        try {
            tracker.release()
            tracker.setStreamType(config.audioSource)
            if (!tracker.initPlayer(config.sampleRate) || !tracker.isInitialized()) {
                playFailed(config, 605422, "AudioTrack初始化错误")
                return
            }
            CommonCallback2.onPlayReady(config)
            tracker.play()
            CommonCallback2.onPlayStart(config)
            val buffer = ByteArray(Math.max(tracker.getBufferSize(), 640))
            var waiting = false
            while (isCurrent(config)) {
                if (paused) {
                    Thread.sleep(20)
                    continue
                }
                val length = source(buffer)
                if (length > 0) {
                    if (waiting) {
                        waiting = false
                        CommonCallback2.onPlayPlaying(config)
                    }
                    val ret = tracker.writeAudioData(buffer, length)
                    if (ret != 0) {
                        playFailed(config, 605423, "AudioTrack播放错误, ret=$ret")
                        return
                    }
                } else if (length == -2 || ((length == -1 || length == -4) && synthesisEnded)) {
                    break
                } else if (length == -1 || length == -4) {
                    if (!waiting) {
                        waiting = true
                        CommonCallback2.onPlayBuffer(config)
                    }
                    Thread.sleep(10)
                } else {
                    playFailed(config, 605423, "读取合成数据错误, ret=$length")
                    return
                }
            }
            if (isCurrent(config)) {
                tracker.stop()
                finishTask(config)
                CommonCallback2.onPlayCompleted(config)
                CommonCallback2.onTTSCompleted(config)
            }
        } catch (e: Exception) {
            FuseLogger.error(tag, "play error ex=$e")
            playFailed(config, 605423, "play error, ex=$e")
        }
    }

    private fun playFailed(config: ActualSynthesisConfig, errorCode: Int, errorMsg: String) {
        if (!isCurrent(config)) {
            return
        }
        tracker.stop()
        dataManager.stopSynthesis(config)
        CommonCallback2.onPlayFailed(config, errorCode, errorMsg)
        failTask(config, errorCode, errorMsg)
    }

    private fun finishTask(config: ActualSynthesisConfig) {
        synchronized(this) {
            if (currentConfig === config) {
                currentConfig = null
                playThread = null
                isReCall = false
            }
        }
        CommonCallback2.onTaskEnd(config)
    }

    private fun failTask(config: ActualSynthesisConfig, errorCode: Int, errorMsg: String) {
        finishTask(config)
        CommonCallback2.onTTSFailed(config, errorCode, errorMsg)
    }
}
