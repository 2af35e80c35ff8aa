/*
 * Routes text-to-speech lifecycle events to two optional listeners and to reporting helpers. Init
 * events go through notifyPrimary to the primary callback. Synthesis, playback and cache events
 * carry the session id of an ActualSynthesisConfig and go through notifySecondarySynthesis or
 * notifySecondaryCache to the secondary callback. Each of these helpers reports to TtsEventLogger
 * before delivering the event. Most synthesis-side entry points return early, with only a log
 * line, when config.isBusy() is true. Model-download events are only reported and reach neither
 * callback. All state lives in one singleton, so every caller shares the same two callbacks and
 * debug counters.
 */
package com.meituan.ai.speech.fusetts.callback

import com.meituan.ai.speech.fusetts.config.FuseTtsConfig
import com.meituan.ai.speech.fusetts.log.FuseLogger
import com.meituan.ai.speech.fusetts.log.NetLogger
import com.meituan.ai.speech.fusetts.log.TtsEventLogger
import com.meituan.ai.speech.fusetts.synthesis.ActualSynthesisConfig

/**
 * Singleton: callbacks are swapped through the setters at any time, and each later event is
 * delivered to whichever instance is set when it fires.
 */
object CommonCallback2 {
    private var TAG = "CommonCallback"
    /**
     * Receives only init events. onInitComplete sets it to null, so later init events are still
     * reported but not delivered until a new callback is set.
     */
    private var primaryCallback: TTSCallback? = null
    /**
     * Receives every session, synthesis, playback and cache event. Nothing here clears it.
     */
    private var secondaryCallback: TTSCallback? = null
    /**
     * The counters and taskStarted below change only inside `if (DEBUG)` branches, so while this
     * is false they keep their initial values.
     */
    private const val DEBUG = false
    private var taskStartTimes = 0
    private var taskEndTimes = 0
    private var taskStarted = false
    fun setPrimaryCallback(callback: TTSCallback?) {
        primaryCallback = callback
    }

    fun setSecondaryCallback(callback: TTSCallback?) {
        secondaryCallback = callback
    }

    fun onInitStart() {
        FuseLogger.info(TAG, "onInitStart")
        notifyPrimary(TtsEvent(111, "开始进行初始"))
    }

    /**
     * The completion event carries the engine info and the success flag in extras. eventIndex is 0
     * on success and -1 on failure.
     */
    fun onInitComplete(success: Boolean) {
        FuseLogger.info(TAG, "onInitComplete isSuccess=$success")
        val event = TtsEvent(112, "初始化完成:isSuccess=$success")
        val extras = HashMap<String, Any?>()
        extras["engineVersion"] = FuseTtsConfig.extraInfo
        extras["eventState"] = success
        event.extras = extras
        if (success) {
            event.eventIndex = 0
        } else {
            event.eventIndex = -1
        }
        notifyPrimary(event)
        // This runs after notifyPrimary so the completion event is still delivered. Clearing the
        // callback first would drop it.
        primaryCallback = null
    }

    /**
     * Unlike onInitComplete, this leaves primaryCallback set, so a later onInitComplete still
     * reaches it.
     */
    fun onInitFailed(code: Int, message: String) {
        FuseLogger.info(TAG, "onInitFailed code=$code, message=$message")
        notifyPrimary(TtsEvent(113, "", code, message))
    }

    /**
     * The synthesis event is reported with true (start) before listeners are told.
     */
    fun onTTSStart(config: ActualSynthesisConfig) {
        NetLogger.reportSynthesisEvent(true, config)
        notifySecondarySynthesis(
            TtsEvent(211, config.sessionId, "TTS start"),
            config
        )
    }

    /**
     * A stop is reported as a finished event (false) with a successful result (true), the same
     * pair onTTSCompleted reports.
     */
    fun onTTSStopped(config: ActualSynthesisConfig) {
        NetLogger.reportSynthesisEvent(false, config)
        NetLogger.reportSynthesisResult(true, config)
        notifySecondarySynthesis(
            TtsEvent(312, config.sessionId, "TTS stop"),
            config
        )
    }

    /**
     * config may be null. In that case sessionId stays "", no NetLogger or TtsEventLogger report
     * is made, and only the secondary callback hears of the failure. With a config whose
     * synthesizing flag is set, the failure is dropped entirely.
     */
    fun onTTSFailed(config: ActualSynthesisConfig?, code: Int, message: String) {
        var sessionId = ""
        if (config != null) {
            if (config.synthesizing) {
                FuseLogger.info(TAG, "onTTSFailed filter stop")
                return
            }
            // The failure code is stored on the config before the two NetLogger reports, which
            // receive that same config.
            config.connectTimeout = code
            sessionId = config.sessionId
            NetLogger.reportSynthesisEvent(false, config)
            NetLogger.reportSynthesisResult(false, config)
        }
        notifySecondarySynthesis(
            TtsEvent(313, sessionId, code, message),
            config
        )
    }

    /**
     * This follows the same null and synthesizing rules as onTTSFailed, but the result is reported
     * as true and the event has no error code.
     */
    fun onTTSCompleted(config: ActualSynthesisConfig?) {
        var sessionId = ""
        if (config != null) {
            if (config.synthesizing) {
                FuseLogger.info(TAG, "onTTSCompleted filter stop", config)
                return
            }
            sessionId = config.sessionId
            NetLogger.reportSynthesisEvent(false, config)
            NetLogger.reportSynthesisResult(true, config)
        }
        notifySecondarySynthesis(
            TtsEvent(311, sessionId, "tts Completed"),
            config
        )
    }

    /**
     * Pause, resume and most later events are suppressed while config.isBusy() is true.
     */
    fun onTTSPause(config: ActualSynthesisConfig) {
        if (config.isBusy()) {
            FuseLogger.info(TAG, "onTTSPause filter stop")
            return
        }
        notifySecondarySynthesis(
            TtsEvent(213, config.sessionId, "TTS Pause"),
            config
        )
    }

    /**
     * There is no busy check here, so a stop request is always reported and delivered.
     */
    fun onTTSStop(config: ActualSynthesisConfig) {
        notifySecondarySynthesis(
            TtsEvent(212, config.sessionId, "TTS stop"),
            config
        )
    }

    fun onTTSResume(config: ActualSynthesisConfig) {
        if (config.isBusy()) {
            FuseLogger.info(TAG, "onTTSResume filter stop")
            return
        }
        notifySecondarySynthesis(
            TtsEvent(214, config.sessionId, "TTS resume"),
            config
        )
    }

    fun onSynthesisStart(config: ActualSynthesisConfig) {
        if (config.isBusy()) {
            FuseLogger.info(TAG, "onSynthesisStart filter stop")
            return
        }
        notifySecondarySynthesis(
            TtsEvent(411, config.sessionId, "Synthesis start"),
            config
        )
    }

    fun onSynthesisComplete(config: ActualSynthesisConfig) {
        if (config.isBusy()) {
            FuseLogger.info(TAG, "onSynthesisComplete filter stop")
            return
        }
        notifySecondarySynthesis(
            TtsEvent(412, config.sessionId, "Synthesis Complete"),
            config
        )
    }

    /**
     * This calls the callback directly instead of notifySecondarySynthesis, so
     * TtsEventLogger.reportEvent is not made per packet. For example, index 0 with a 3200-byte
     * packet calls reportAudioPacket(config, event, 0, 3200), while index 1 only reaches the
     * callback.
     */
    fun onDataReceived(config: ActualSynthesisConfig, data: ByteArray?, index: Int) {
        if (config.isBusy()) {
            FuseLogger.info(TAG, "onDataReceived filter stop")
            return
        }
        var length = 0
        val extras = HashMap<String, Any>()
        // With null data, extras has no audioPacketData key and length stays 0, but
        // audioPacketIndex is always present.
        if (data != null) {
            length = data.size
            extras["audioPacketData"] = data
        }
        extras["audioPacketIndex"] = index
        val event =
            TtsEvent(413, config.sessionId, "Received data")
        event.extras = extras
        if (secondaryCallback != null) {
            secondaryCallback!!.onEvent(event)
        }
        //只上报首包
        if (index == 0) {
            TtsEventLogger.reportAudioPacket(config, event, index, length)
        }
    }

    fun onSynthesisFailed(config: ActualSynthesisConfig, code: Int, message: String) {
        if (config.isBusy()) {
            FuseLogger.info(TAG, "onSynthesisFailed filter stop")
            return
        }
        notifySecondarySynthesis(
            TtsEvent(
                414,
                config.sessionId,
                code,
                "Synthesis fail $message"
            ),
            config
        )
    }

    /**
     * Cache start, failure and save pass the cache key on to the report through
     * notifySecondaryCache.
     */
    fun onCacheStart(config: ActualSynthesisConfig, cacheKey: String) {
        if (config.isBusy()) {
            FuseLogger.info(TAG, "onCacheStart filter stop")
            return
        }
        notifySecondaryCache(
            TtsEvent(431, config.sessionId, "start saved"),
            config,
            cacheKey
        )
    }

    /**
     * A cache match goes through notifySecondarySynthesis, so its report carries no cache key.
     */
    fun onCacheMatched(config: ActualSynthesisConfig) {
        if (config.isBusy()) {
            FuseLogger.info(TAG, "onCacheMatched filter stop")
            return
        }
        notifySecondarySynthesis(
            TtsEvent(434, config.sessionId, "cache match"),
            config
        )
    }

    fun onCacheFailed(config: ActualSynthesisConfig, code: Int, message: String, cacheKey: String) {
        if (config.isBusy()) {
            FuseLogger.info(TAG, "onCacheFailed filter stop")
            return
        }
        notifySecondaryCache(
            TtsEvent(433, config.sessionId, code, message),
            config, cacheKey
        )
    }

    fun onCacheSaved(config: ActualSynthesisConfig, cacheKey: String) {
        if (config.isBusy()) {
            FuseLogger.info(TAG, "onCacheSaved filter stop")
            return
        }
        notifySecondaryCache(
            TtsEvent(432, config.sessionId, "cache saved"),
            config, cacheKey
        )
    }

    fun onPlayStart(config: ActualSynthesisConfig) {
        if (config.isBusy()) {
            FuseLogger.info(TAG, "onPlayStart filter stop")
            return
        }
        notifySecondarySynthesis(
            TtsEvent(422, config.sessionId, "play start"),
            config
        )
    }

    /**
     * The text repeats onPlayStart's "play start", so listeners can tell the two apart only by
     * event code.
     */
    fun onPlayPlaying(config: ActualSynthesisConfig) {
        if (config.isBusy()) {
            FuseLogger.info(TAG, "onPlayPlaying filter stop")
            return
        }
        notifySecondarySynthesis(
            TtsEvent(428, config.sessionId, "play start"),
            config
        )
    }

    /**
     * Like onTTSStop, this has no busy check and always notifies.
     */
    fun onPlayStop(config: ActualSynthesisConfig) {
        notifySecondarySynthesis(
            TtsEvent(424, config.sessionId, "play stop"),
            config
        )
    }

    fun onPlayPaused(config: ActualSynthesisConfig) {
        if (config.isBusy()) {
            FuseLogger.info(TAG, "onPlayPaused filter stop")
            return
        }
        notifySecondarySynthesis(
            TtsEvent(425, config.sessionId, "play paused"),
            config
        )
    }

    fun onPlayReady(config: ActualSynthesisConfig) {
        if (config.isBusy()) {
            FuseLogger.info(TAG, "onPlayReady filter stop")
            return
        }
        notifySecondarySynthesis(
            TtsEvent(421, config.sessionId, "play ready"),
            config
        )
    }

    fun onPlayBuffer(config: ActualSynthesisConfig) {
        if (config.isBusy()) {
            FuseLogger.info(TAG, "onPlayBuffer filter stop")
            return
        }
        notifySecondarySynthesis(
            TtsEvent(423, config.sessionId, "play buffer"),
            config
        )
    }

    fun onPlayCompleted(config: ActualSynthesisConfig) {
        if (config.isBusy()) {
            FuseLogger.info(TAG, "onPlayCompleted filter stop", config)
            return
        }
        notifySecondarySynthesis(
            TtsEvent(426, config.sessionId, "play complete"),
            config
        )
    }

    fun onPlayFailed(config: ActualSynthesisConfig, code: Int, message: String) {
        if (config.isBusy()) {
            FuseLogger.info(TAG, "onPlayFailed filter stop")
            return
        }
        notifySecondarySynthesis(
            TtsEvent(427, config.sessionId, code, message),
            config
        )
    }

    /**
     * The message records config.online at the moment of restart.
     */
    fun onTaskRestart(config: ActualSynthesisConfig) {
        if (config.isBusy()) {
            FuseLogger.info(TAG, "onTaskRestart filter stop")
            return
        }
        notifySecondarySynthesis(
            TtsEvent(
                323, config.sessionId,
                "tts restart, will online=" + config.online
            ), config
        )
    }

    /**
     * Model-download events use "" as session id and go only to TtsEventLogger.reportModelEvent.
     * The start event passes a null cacheKey.
     */
    fun onModelDownloadStart(modelName: String) {
        logCacheEvent(
            TtsEvent(441, "", "mode download start"),
            modelName,
            null
        )
    }

    fun onModelDownloadSucceed(modelName: String, cacheKey: String?) {
        logCacheEvent(
            TtsEvent(442, "", "mode download succeed"),
            modelName,
            cacheKey
        )
    }

    fun onModelDownloadFailed(
        modelName: String,
        cacheKey: String?,
        code: Int,
        message: String
    ) {
        logCacheEvent(
            TtsEvent(443, "", code, message),
            modelName,
            cacheKey
        )
    }

    /**
     * With DEBUG on, this counts starts and logs when two starts arrive without an end between
     * them.
     */
    private fun onTaskStart(sessionId: String) {
        if (DEBUG) {
            taskStartTimes++
            FuseLogger.info(
                TAG, "onTaskStart---------------------------------------!!!!!!----taskStartTimes="
                        + taskStartTimes + ", sessionId=" + sessionId
            )
            if (taskStarted) {
                FuseLogger.info(
                    TAG, "onTaskStart"
                            + "-----------------------------出现连续两次Start"
                )
            }
            taskStarted = true
        }
    }

    /**
     * With DEBUG on, this logs an end with no matching start, and logs when the end count differs
     * from the start count. It then clears taskStarted so the next start is not flagged as a
     * repeat.
     */
    fun onTaskEnd(config: ActualSynthesisConfig) {
        if (DEBUG) {
            taskEndTimes++
            FuseLogger.info(
                TAG, "onTaskEnd---------------------------------------?????----taskEndTimes="
                        + taskEndTimes + ", sessionId=" + config.sessionId
            )
            if (!taskStarted) {
                FuseLogger.info(
                    TAG, "onTaskEnd"
                            + "-----------------------------出现连续两次End"
                )
            }
            if (taskEndTimes != taskStartTimes) {
                FuseLogger.info(
                    TAG, "onTaskEnd"
                            + "-----------------------------Task开始和完成次数不一致"
                )
            }
            taskStarted = false
        }
    }

    /**
     * The session event is reported with a null config before the callback runs, so reporting
     * happens even when no primary callback is set.
     */
    private fun notifyPrimary(event: TtsEvent) {
        TtsEventLogger.reportSessionEvent(null, event)
        if (primaryCallback != null) {
            primaryCallback!!.onEvent(event)
        }
    }

    /**
     * A null config skips the report, but the event is still delivered to the callback.
     */
    private fun notifySecondarySynthesis(event: TtsEvent, config: ActualSynthesisConfig?) {
        if (config != null) {
            TtsEventLogger.reportEvent(config, event)
        }
        if (secondaryCallback != null) {
            secondaryCallback!!.onEvent(event)
        }
    }

    /**
     * A null cacheKey is reported as "". Delivery to the callback does not depend on the config or
     * the key.
     */
    private fun notifySecondaryCache(
        event: TtsEvent,
        config: ActualSynthesisConfig?,
        cacheKey: String?
    ) {
        if (config != null) {
            TtsEventLogger.reportCacheEvent(config, event, cacheKey ?: "")
        }
        if (secondaryCallback != null) {
            secondaryCallback!!.onEvent(event)
        }
    }

    /**
     * This only reports and delivers nothing, which is why the model-download methods never reach
     * either callback.
     */
    private fun logCacheEvent(event: TtsEvent, modelName: String, cacheKey: String?) {
        TtsEventLogger.reportModelEvent(event, modelName, cacheKey)
    }
}
