/*
 * Sends the text-to-speech SDK's telemetry to a monitoring backend. Network-call records go
 * through a BaseMonitorService subclass, and metric values with string tags go through
 * MetricMonitorService. The report methods build a map of float lists and a map of tags, and
 * sendMetrics adds the common tags and sends them. initMonitor must run before reportNetCall can
 * send anything. Both sending paths return early when enabled is false, and they log exceptions
 * through FuseLogger instead of rethrowing them.
 */
package com.meituan.ai.speech.fusetts.log

import android.content.Context
import com.dianping.monitor.impl.BaseMonitorService
import com.dianping.monitor.impl.MetricMonitorService
import com.meituan.ai.speech.fusetts.TTSManager
import com.meituan.ai.speech.fusetts.config.FuseTtsConfig
import com.meituan.ai.speech.fusetts.synthesis.ActualSynthesisConfig
import com.meituan.ai.speech.fusetts.utils.NetworkUtils
import com.meituan.android.paladin.Paladin
import com.meituan.android.time.SntpClock
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.Arrays

/**
 * Singleton object, so its fields and the enabled flag are shared by every caller in the process.
 */
object NetLogger {
    init {
        Paladin.record(5758953308693694098)
    }

    var TAG: String = "NetLogger"

    /**
     * This project id is passed to both service constructors in initMonitor and to every
     * MetricMonitorService that sendMetrics creates, so changing it moves all reports at once.
     */
    var monitorProjectId: Int = 230
    /**
     * Stays null until initMonitor runs with enabled true, and reportNetCall reaches it only
     * through a safe call.
     */
    var baseMonitorService: BaseMonitorService? = null
    var metricService: MetricMonitorService? = null
    /**
     * Checked by initMonitor, reportNetCall and sendMetrics; being private with a private setter,
     * only code inside this object can change it.
     */
    private var enabled: Boolean = true

    private fun setEnabled(enable: Boolean) {
        enabled = enable
    }

    fun isEnabled(): Boolean {
        return this.enabled
    }


    /**
     * Creates both monitor services. When disabled it leaves them untouched, so they stay null if
     * this is the first call. Calling it again replaces both instances.
     */
    fun initMonitor(context: Context) {
        if (!enabled) return
        baseMonitorService =
            NetMonitorService(
                this,
                context,
                context,
                monitorProjectId,
                FuseTtsConfig.sdkVersionName
            )
        metricService =
            MetricMonitorService(monitorProjectId, context, FuseTtsConfig.uuid)
    }


    /**
     * Reports FuseTtsConfig.uuid as its union id, the same uuid handed to MetricMonitorService, so
     * call records and metrics carry one shared identifier.
     */
    class NetMonitorService(
        private val outer: NetLogger, private val appContext: Context, context: Context,
        projectId: Int, sdkVersionName: String
    ) :
        BaseMonitorService(context, projectId, sdkVersionName) {
        override fun getUnionid(): String {
            return FuseTtsConfig.uuid
        }
    }

    /**
     * Records one network call through pvCat with a timestamp from SntpClock. The status, service
     * and network arguments are fixed, the method is always "POST", and host fills both the ip and
     * host fields.
     */
    private fun reportNetCall(
        callType: Int, command: String, sendBytes: Int, receiveBytes: Int,
        costTime: Int,
        host: String?, headerReq: HashMap<String, String>, headerResp: HashMap<String, String>,
        errorCode: Int, errorMsg: String?,
    ) {
        if (!enabled) return
        try {
            // The safe call makes this a silent no-op until initMonitor has created the service.
            baseMonitorService?.pvCat(
                SntpClock.currentTimeMillis(),
                /*createTs*/
                command,
                /*category*/
                0, /*status*/
                8, /*service*/
                8, /*network*/
                callType,
                /*callType*/
                sendBytes,
                /*sendBytes*/
                receiveBytes,
                /*recvBytes*/
                costTime,
                /*costTime*/
                null,
                /*outlookTime*/
                null,
                /*outlookTime2*/
                errorCode,
                /*errorCode*/
                host, /*ip*/
                host, /*host*/
                "POST", /*method*/
                headerReq, headerResp, null /*errorPos*/, errorMsg
            )
        } catch (e: java.lang.Exception) {
            // For an Exception the full stack trace is logged, built by stackTraceToString.
            FuseLogger.error(TAG, "Net API Exception:\n" + stackTraceToString(e))
        } catch (e: java.lang.Error) {
            // An Error cannot go to stackTraceToString, which accepts only Exception, so only its
            // toString is logged.
            FuseLogger.error(TAG, "Net API Exception:\n$e")
        }


    }


    /**
     * Puts the exception's toString on the first line, then one stack frame per line, each ending
     * in a newline. Only this exception's own frames are included, not those of its cause.
     */
    fun stackTraceToString(e: Exception): String {
        val sb = StringBuilder()
        sb.append(e.toString() + "\n")
        for (ste in e.stackTrace) {
            sb.append(ste.toString() + "\n")
        }

        return sb.toString()
    }


    /**
     * Returns without sending if TTSManager has not been initialized. Otherwise it sends one batch
     * of six single-element value lists, with tags built the same way as in buildSynthesisTags.
     */
    fun reportSynthesisResult(success: Boolean, ttsActualSynConfig: ActualSynthesisConfig) {
        if (!TTSManager.instance.hadCallInit()) return

        val values: MutableMap<String, String> = java.util.HashMap()
        values.put("appKey", ttsActualSynConfig.appKey) //appKey
        values.put("language", ttsActualSynConfig.language) //language
        values.put("sessionId", ttsActualSynConfig.sessionId) //sessionId
        values.put(
            "network",
            NetworkUtils.getNetworkType2(TTSManager.instance.getContext()).toString()
        ) //network
        values.put("voiceName", ttsActualSynConfig.speakerType) //voiceName
        values.put("mappedVoiceName", ttsActualSynConfig.speaker)  //mappedVoiceName
        values.put("speech", ttsActualSynConfig.speed.toString()) //speed rate
        values.put("volume", ttsActualSynConfig.volume.toString()) //volume
        values.put("isStop", ttsActualSynConfig.synthesizing.toString())
        values.put("audioFormat", ttsActualSynConfig.audioFormat) //播放格式
        values.put("sampleRate", ttsActualSynConfig.playbackSampleRate.toString())//播放采样率
        values.put("mappedSampleRate", ttsActualSynConfig.sampleRate.toString())
        values.put(
            "playerFistPlayBufferSize",
            ttsActualSynConfig.pcmMinPlayCacheTime.toString()
        ) //首次播放缓冲区大小
        values.put("ttsMode", ttsActualSynConfig.synthesisMode) //合成模式
        // The flag is inverted here: an online synthesis reports "0" and an offline one reports
        // "1", while the flags that follow use "1" for true.
        values.put("ttsSynthType", if (ttsActualSynConfig.online) "0" else "1") //在线合成。
        values.put("enableAudioCache", if (ttsActualSynConfig.enableLog) "1" else "0")
        values.put("cacheMatched", if (ttsActualSynConfig.enableLog) "1" else "0")
        values.put("synthSwitched", if (ttsActualSynConfig.autoPlay) "1" else "0")
        // The error code is "0" when autoPlay is true. Otherwise it is retryInterval as a string,
        // so a retryInterval of 3000 is reported as "3000".
        if (ttsActualSynConfig.autoPlay) {
            values.put("synthSwitchErrorCode", "0")
        } else {
            values.put("synthSwitchErrorCode", ttsActualSynConfig.retryInterval.toString())
        }
        values.put("errorCode", ttsActualSynConfig.connectTimeout.toString())

        val duration: MutableMap<String, List<Float>> = java.util.HashMap()
        duration.put("unitts-is-succeed", Arrays.asList(if (success) 1f else 0f)) //success
        // The difference of the two timestamps is converted to Float, so lastPlayTime 1500 and
        // startTime 1000 give 500.0.
        duration.put(
            "unitts-synth-delay",
            Arrays.asList((ttsActualSynConfig.lastPlayTime - ttsActualSynConfig.startTime).toFloat())
        ) //synthDelay
        duration.put(
            "unitts-play-delay",
            Arrays.asList((ttsActualSynConfig.lastSyncTime - ttsActualSynConfig.startTime).toFloat())
        ) //playDelay
        duration.put(
            "unitts-is-blocked",
            listOf(if (ttsActualSynConfig.forceRefresh) 1f else 0f)
        ) //blocked
        duration.put(
            "unitts-synth-switched",
            Arrays.asList(if (ttsActualSynConfig.autoPlay) 1f else 0f)
        )
        duration.put(
            "unitts-matched-cache",
            Arrays.asList(if (ttsActualSynConfig.enableLog) 1f else 0f)
        )
        sendMetrics(
            TTSManager.instance.getContext(),
            duration,
            values
        )
    }

    /**
     * Each call sends two values. With success true it sends unitts-start-end 1 and unitts-started
     * 1; with false it sends unitts-start-end 0 and unitts-ended 1. It also returns early if
     * TTSManager was never initialized.
     */
    fun reportSynthesisEvent(success: Boolean, ttsActualSynConfig: ActualSynthesisConfig) {

        if (!TTSManager.instance.hadCallInit()) return

        val duration: MutableMap<String, List<Float>> = java.util.HashMap()

        duration.put("unitts-start-end", Arrays.asList(if (success) 1f else 0f))

        if (success) {
            duration.put("unitts-started", listOf(1f))
        } else {
            duration.put("unitts-ended", listOf(1f))
        }

        sendMetrics(
            TTSManager.instance.getContext(),
            duration,
            buildSynthesisTags(ttsActualSynConfig)
        )
    }


    /**
     * Builds the same tag keys and value mapping as reportSynthesisResult. The network type is
     * read from TTSManager's context each time.
     */
    private fun buildSynthesisTags(ttsActualSynConfig: ActualSynthesisConfig): HashMap<String, String> {

        val values: MutableMap<String, String> = java.util.HashMap()
        values.put("appKey", ttsActualSynConfig.appKey) //appKey
        values.put("language", ttsActualSynConfig.language) //language
        values.put("sessionId", ttsActualSynConfig.sessionId) //sessionId
        values.put(
            "network",
            NetworkUtils.getNetworkType2(TTSManager.instance.getContext()).toString()
        ) //network
        values.put("voiceName", ttsActualSynConfig.speakerType) //voiceName
        values.put("mappedVoiceName", ttsActualSynConfig.speaker)  //mappedVoiceName
        values.put("speech", ttsActualSynConfig.speed.toString()) //speed rate
        values.put("volume", ttsActualSynConfig.volume.toString()) //volume
        values.put("isStop", ttsActualSynConfig.synthesizing.toString())
        values.put("audioFormat", ttsActualSynConfig.audioFormat) //播放格式
        values.put("sampleRate", ttsActualSynConfig.playbackSampleRate.toString())//播放采样率
        values.put("mappedSampleRate", ttsActualSynConfig.sampleRate.toString())
        values.put(
            "playerFistPlayBufferSize",
            ttsActualSynConfig.pcmMinPlayCacheTime.toString()
        ) //首次播放缓冲区大小
        values.put("ttsMode", ttsActualSynConfig.synthesisMode) //合成模式
        values.put("ttsSynthType", if (ttsActualSynConfig.online) "0" else "1") //在线合成。
        values.put("enableAudioCache", if (ttsActualSynConfig.enableLog) "1" else "0")
        values.put("cacheMatched", if (ttsActualSynConfig.enableLog) "1" else "0")
        values.put("synthSwitched", if (ttsActualSynConfig.autoPlay) "1" else "0")
        if (ttsActualSynConfig.autoPlay) {
            values.put("synthSwitchErrorCode", "0")
        } else {
            values.put("synthSwitchErrorCode", ttsActualSynConfig.retryInterval.toString())
        }
        values.put("errorCode", ttsActualSynConfig.connectTimeout.toString())
        // The cast succeeds because the map was created as a java.util.HashMap.
        return values as HashMap<String, String>
    }


    /**
     * Unlike the synthesis reports, this does not check hadCallInit, yet it still takes its
     * context from TTSManager.instance. It sends a 1 or 0 with the mode name, version and error
     * code as tags.
     */
    fun reportModeDownload(
        success: Boolean,
        modeName: String,
        modeVersion: String,
        errorCode: Int
    ) {
        val tags: MutableMap<String, String> = java.util.HashMap()
        tags.put("modeName", modeName)
        tags.put("modeVersion", modeVersion)
        tags.put("errorCode", errorCode.toString())
        reportValue(
            TTSManager.instance.getContext(),
            "unitts-mode-download-is-succeed",
            if (success) 1f else 0f,
            tags
        )
    }

    /**
     * Takes its context from the caller instead of TTSManager and passes no tags, so only the
     * common tags added in sendMetrics are attached.
     */
    fun reportInitResult(context: Context, success: Boolean) =
        reportValue(context, "unitts-init-succeed", if (success) 1f else 0f, null)

    /**
     * Wraps the single value in a one-element list, because sendMetrics expects a list of floats
     * for each key.
     */
    private fun reportValue(context: Context, key: String, value: Float, tags: Map<String, String>?) {
        val map: MutableMap<String, List<Float>> = java.util.HashMap()
        map.put(key, Arrays.asList(value))
        sendMetrics(context, map, tags)
    }

    /**
     * Creates a new MetricMonitorService for every call rather than reusing the metricService
     * field. Only Exception is caught here, so an Error thrown while sending reaches the caller.
     */
    private fun sendMetrics(context: Context, values: Map<String, List<Float>>, tags: Map<String, String>?) {
        if (!enabled) return
        try {
            val monitor =
                MetricMonitorService(
                    monitorProjectId,
                    context,
                    FuseTtsConfig.uuid
                )
            for ((key, value) in values) {
                // Each key is sent with its whole list; every caller in this object passes exactly
                // one value per key.
                monitor.addValues(key, value)
            }
            if (tags != null) {
                for ((key, value) in tags) {
                    monitor.addTags(key, value)
                }
            }
            // The caller's tags are added first, then these four, so every batch carries the OS,
            // app id, engine info and app version.
            monitor.addTags("os", "android")
            monitor.addTags("appId", FuseTtsConfig.appId.toString())
            monitor.addTags(
                "ttsEngineVersion",
                com.meituan.ai.speech.fusetts.config.FuseTtsConfig.extraInfo
            )
            monitor.addTags("appVersion", FuseTtsConfig.appVersion)
            // Nothing reaches the backend until send is called; if any step before it throws, the
            // whole batch is dropped and only logged.
            monitor.send()
        } catch (e: java.lang.Exception) {
            FuseLogger.error(TAG, "Net API Exception:\n" + stackTraceToString(e))
        }

    }

}
