/*
 * Turns voice-activity boundaries into speech-start and speech-end events, both for a native
 * detector run on local 16 kHz audio and for segment lists returned by a server. computeVad feeds
 * each chunk to NativeVad, advances a running millisecond clock, and compares the silence after
 * the last boundary with thresholds, reporting through the VadListener given to setListener. The
 * server methods compare a caller-supplied speech time with the last segment and report through
 * the VadConfig callback, guarded by its start and end flags, and log through VadLog.
 * calculateEndThreshold supplies the end threshold for both paths, and a non-negative
 * wakeUpOffsetTime switches either path to wake-up handling. Clock and wake-up tracking live in
 * this singleton and carry over between calls until reset (local and native) or resetWakeUpState
 * (server) clears them.
 */
package com.lansalix.vadsdk.processor

import com.meituan.ai.speech.base.log.SPLog
import com.meituan.ai.speech.base.log.SPLogLevel
import com.meituan.ai.speech.base.net.data.ServerVadInfo
import com.lansalix.vadsdk.log.VadLog
import com.lansalix.vadsdk.nativelib.NativeVad

/**
 * VadProcessor - Core Voice Activity Detection logic.
 * Unified algorithm for Local VAD and Server VAD.
 */
object VadProcessor {

    /**
     * startPoint and endPoint are in milliseconds (frame index times FRAME_STEP_MS), timeStamp is
     * the running clock and threshold is the end threshold in effect; the simple-mode start passes
     * 0 for both points.
     */
    interface VadListener {
        fun onSpeechStart(startPoint: Int, endPoint: Int, timeStamp: Int, threshold: Int)
        fun onSpeechEnd(startPoint: Int, endPoint: Int, timeStamp: Int, threshold: Int)
    }
    // --- 常量与配置 ---
    const val CHUNK_SIZE_MS = 200
    /**
     * Native boundaries are multiplied by this to turn frame indexes into milliseconds, e.g. frame
     * 150 becomes 1500 ms.
     */
    const val FRAME_STEP_MS = 10
    /**
     * Subtracted only in the local drawl-time formula; the server formula has no such term.
     */
    private var wakeUpBaseDelay = 100

    // --- 状态变量 ---
    private var listener: VadListener? = null

    /**
     * With null, every listener call below is skipped by the safe call, so local detection runs
     * without emitting events.
     */
    fun setListener(listener: VadListener?) {
        this.listener = listener
    }

    /**
     * Milliseconds of audio fed through computeVad since the last reset, derived from sample
     * counts at 16 kHz.
     */
    private var globalTimeStamp: Int = 0

    // Wake up related
    private var isMuteStartLocal = false
    /**
     * Stored as a raw frame index, not milliseconds, and compared with the native last boundary to
     * see whether it is still moving.
     */
    private var lastLocalEndPoint = 0
    /**
     * Set once, when isMuteStartLocal latches; decides whether the wake-up path may still signal a
     * start.
     */
    private var localDrawlTime = 0

    private var isMuteStartServer = false
    private var serverSegmentFlag = false
    /**
     * Only updated before isMuteStartServer latches, so afterwards it stays at the last end seen
     * while segments were still growing.
     */
    private var lastServerEndTime = 0
    private var serverDrawlTime = 0

    // --- Local VAD Logic ---

    fun computeVad(
        vadConfig: VadConfig,
        wav: ShortArray,
        isFinal: Boolean,
        result: IntArray,
        resultLength: Int
    ): Int {
        // Per chunk, ret is the count of entries the native call writes into result; the last two
        // are treated as the start and end frame of the latest segment, and ret is returned
        // unchanged to the caller.
        val classSimpleName = SPLog::class.java.simpleName
        if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
            android.util.Log.d("[$classSimpleName]", "[LocalVAD]computeVad start")
        }

        // 调用 Native VAD
        val ret = NativeVad.getInstance().process(wav, wav.size, 16000, isFinal, result, resultLength)
        if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
            android.util.Log.d(
                "[" + classSimpleName + "]",
                "[LocalVAD]computeVad result length = " + result.size + " resultLength = " + resultLength + " ret = " + ret
            )
        }

        // Example: 3200 samples add 200 ms and 160 samples add 10 ms; 100 samples give 6.25, which
        // truncates to 6, and the fraction is lost on every call.
        globalTimeStamp += (1000.0f * wav.size / 16000).toInt()
        if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
            android.util.Log.d(
                "[" + classSimpleName + "]",
                "[LocalVAD]computeVad globalTimeStamp=" + globalTimeStamp +
                        ",startThreshold=" + vadConfig.startTipTime +
                        ",wakeUpOffsetTime=" + vadConfig.wakeUpOffsetTime
            )
        }

        // A negative offset selects simple mode; zero or any positive offset selects wake-up mode.
        if (vadConfig.wakeUpOffsetTime < 0) {
            val startThreshold = vadConfig.startTipTime
            // The threshold is picked from the elapsed clock, so it can change as the session
            // grows.
            val endThreshold = calculateEndThreshold(globalTimeStamp, vadConfig)

            // Start Point Detection (Simple Mode)
            if (result[1] == 0 && globalTimeStamp >= startThreshold) {
                if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
                    android.util.Log.d("[$classSimpleName]", "[LocalVAD]computeVad startStop")
                }
                // Fires when result[1] is 0 and the clock has reached startTipTime; result[1] is
                // read even when ret is below 2, so result must hold at least two entries.
                listener?.onSpeechStart(0, 0, globalTimeStamp, endThreshold)
            }

            // End Point Detection (Simple Mode)
            if (ret > 0) {
                // Example: ret 4 with result [12, 80, 150, 210] gives startPoint 1500 and endPoint
                // 2100; with ret 1 the start is 0.
                val startPoint = if (ret >= 2) result[ret - 2] * FRAME_STEP_MS else 0
                val lastIndex = ret - 1
                val endPoint = result[lastIndex] * FRAME_STEP_MS
                // Silence since the latest boundary, e.g. clock 2800 minus endPoint 2100 gives 700
                // ms.
                val lastSpeechTime = globalTimeStamp - endPoint

                if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
                    android.util.Log.d(
                        "[" + classSimpleName + "]",
                        "[LocalVAD]computeVad globalTimeStamp=" + globalTimeStamp + ",lastSpeechTime=" + lastSpeechTime + ",endThreshold=" + endThreshold
                    )
                }

                // With endThreshold 700 the example above fires; this is checked again on every
                // chunk, so it fires on each chunk that still meets the condition.
                if (result[0] >= 0 && result[lastIndex] > 0 && lastSpeechTime >= endThreshold) {
                    if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
                        android.util.Log.d("[$classSimpleName]", "[LocalVAD]computeVad endStop")
                    }
                    listener?.onSpeechEnd(startPoint, endPoint, globalTimeStamp, endThreshold)
                }
            }
        } else {
            // Wake Up Mode
            if (ret > 0) {
                val drawlTimeThreshold = vadConfig.wakeUpDrawlTime
                val wakeUpOffsetTime = vadConfig.wakeUpOffsetTime

                // Check if should process (based on wake up offset)
                if (globalTimeStamp >= wakeUpOffsetTime) {
                    // Chunks that arrive before the clock reaches wakeUpOffsetTime only advance
                    // the clock.
                    val lastIndex = ret - 1

                    // While the last boundary keeps changing it is recorded; the first chunk where
                    // it repeats or is not positive latches the mute state and computes
                    // localDrawlTime once.
                    if (result[lastIndex] > 0 && result[lastIndex] != lastLocalEndPoint) {
                        lastLocalEndPoint = result[lastIndex]
                    } else if (!isMuteStartLocal) {
                        isMuteStartLocal = true
                        // Example: last frame 150, offset 1000 and base delay 100 give 1500 - 1000
                        // - 100 = 400 ms.
                        localDrawlTime = (result[lastIndex] * FRAME_STEP_MS) - wakeUpOffsetTime - wakeUpBaseDelay
                    }

                    if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
                        android.util.Log.d(
                            "[$classSimpleName]",
                            "[LocalVAD]computeVadForWakeUp isMuteStartLocal=$isMuteStartLocal,drawlTimeLocal=$localDrawlTime,wakeUpDrawlTime=$drawlTimeThreshold"
                        )
                    }

                    val startPoint = if (ret >= 2) result[ret - 2] * FRAME_STEP_MS else 0
                    val endPoint = result[lastIndex] * FRAME_STEP_MS
                    val startThreshold = vadConfig.startTipTime
                    val endThreshold = calculateEndThreshold(globalTimeStamp, vadConfig)
                    val lastSpeechTime = globalTimeStamp - endPoint

                    if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
                        android.util.Log.d(
                            "[" + classSimpleName + "]",
                            "[LocalVAD]computeVadForWakeUp speechTime=" + globalTimeStamp + ",lastSpeechTime=" + lastSpeechTime + ",startThreshold=" + startThreshold + ",endThreshold=" + endThreshold
                        )
                    }

                    // Nothing is signalled in wake-up mode until the mute state has latched.
                    if (isMuteStartLocal) {
                        // A drawl within wakeUpDrawlTime allows both start and end checks; a
                        // longer one allows only the end check below.
                        if (localDrawlTime <= drawlTimeThreshold) {
                            // result[2] is read here, so result must hold at least three entries;
                            // unlike simple mode, the start test uses the silence after the last
                            // boundary rather than the whole clock.
                            if (result[2] == 0 && lastSpeechTime >= startThreshold) {
                                if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
                                    android.util.Log.d(
                                        "[$classSimpleName]",
                                        "[LocalVAD]computeVadForWakeUp～startStop"
                                    )
                                }
                                listener?.onSpeechStart(startPoint, endPoint, globalTimeStamp, endThreshold)
                            }

                            // Requires result[2] above 0, while the long-drawl branch below also
                            // accepts 0.
                            if (result[2] > 0 && result[lastIndex] > 0 && lastSpeechTime >= endThreshold) {
                                if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
                                    android.util.Log.d(
                                        "[$classSimpleName]",
                                        "[LocalVAD]computeVadForWakeUp～endStop"
                                    )
                                }
                                listener?.onSpeechEnd(startPoint, endPoint, globalTimeStamp, endThreshold)
                            }
                        } else {
                            if (result[2] >= 0 && result[lastIndex] > 0 && lastSpeechTime >= endThreshold) {
                                if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
                                    android.util.Log.d(
                                        "[$classSimpleName]",
                                        "[LocalVAD]computeVadForWakeUp-endStop"
                                    )
                                }
                                listener?.onSpeechEnd(startPoint, endPoint, globalTimeStamp, endThreshold)
                            }
                        }
                    }
                }
            }
        }

        if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
            android.util.Log.d("[$classSimpleName]", "[LocalVAD]computeVad end")
        }
        // The native count goes back to the caller unchanged, whether or not any event fired.
        return ret
    }

    /**
     * Applies the simple-mode rules of computeVad to a result already produced, using the current
     * clock without advancing it, and returns resultLength.
     */
    private fun handleLocalVadResult(config: VadConfig, resultLength: Int, result: IntArray): Int {
        val classSimpleName = SPLog::class.java.simpleName

        val startTipTime = config.startTipTime
        val endTipTime = calculateEndThreshold(globalTimeStamp, config)

        // Start Point Detection - Simple Mode
        if (result[1] == 0 && globalTimeStamp >= startTipTime) {
            if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
                android.util.Log.d("[$classSimpleName]", "[LocalVAD]computeVad startStop")
            }
            listener?.onSpeechStart(0, 0, globalTimeStamp, endTipTime)
        }

        // End Point Detection
        if (resultLength > 0) {
            // Same derivation as in computeVad: second-to-last entry times 10 ms, or 0 with a
            // single entry.
            val start = if (resultLength >= 2) result[resultLength - 2] * FRAME_STEP_MS else 0
            val end = result[resultLength - 1] * FRAME_STEP_MS
            val lastSpeechTime = globalTimeStamp - end

            if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
                android.util.Log.d(
                    "[$classSimpleName]",
                    "[LocalVAD]computeVad globalTimeStamp=$globalTimeStamp,lastSpeechTime=$lastSpeechTime,endThreshold=$endTipTime"
                )
            }

            if (result[0] >= 0 && result[resultLength - 1] > 0 && lastSpeechTime >= endTipTime) {
                if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
                    android.util.Log.d("[$classSimpleName]", "[LocalVAD]computeVad endStop")
                }
                listener?.onSpeechEnd(start, end, globalTimeStamp, endTipTime)
            }
        }

        return resultLength
    }

    /**
     * Applies the wake-up rules of computeVad to a result already produced; a non-positive
     * resultLength returns at once and changes no state.
     */
    private fun handleLocalWakeUp(config: VadConfig, resultLength: Int, result: IntArray): Int {
        if (resultLength <= 0) {
            return resultLength
        }

        val classSimpleName = SPLog::class.java.simpleName
        val wakeUpOffsetTime = config.wakeUpOffsetTime
        val wakeUpDrawlTime = config.wakeUpDrawlTime

        if (globalTimeStamp >= wakeUpOffsetTime) {
            val lastIndex = resultLength - 1
            if (result[lastIndex] > 0 && result[lastIndex] != lastLocalEndPoint) {
                lastLocalEndPoint = result[lastIndex]
            } else if (!isMuteStartLocal) {
                isMuteStartLocal = true
                // Same formula as the local wake-up path, e.g. frame 150 with offset 1000 gives
                // 400 ms.
                localDrawlTime = (result[lastIndex] * FRAME_STEP_MS) - wakeUpOffsetTime - wakeUpBaseDelay
            }

            if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
                android.util.Log.d(
                    "[$classSimpleName]",
                    "[LocalVAD]computeVadForWakeUp isMuteStartLocal=$isMuteStartLocal,drawlTimeLocal=$localDrawlTime,wakeUpDrawlTime=$wakeUpDrawlTime"
                )
            }

            val start = if (resultLength >= 2) result[resultLength - 2] * FRAME_STEP_MS else 0
            val end = result[resultLength - 1] * FRAME_STEP_MS
            val startTipTime = config.startTipTime
            val endTipTime = calculateEndThreshold(globalTimeStamp, config)
            val lastSpeechTime = globalTimeStamp - end

            if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
                android.util.Log.d(
                    "[" + classSimpleName + "]",
                    "[LocalVAD]computeVadForWakeUp speechTime=" + globalTimeStamp + ",lastSpeechTime=" + lastSpeechTime + ",startThreshold=" + startTipTime + ",endThreshold=" + endTipTime
                )
            }

            if (isMuteStartLocal) {
                if (localDrawlTime <= wakeUpDrawlTime) {
                    // Start Point Detection
                    if (result[2] == 0 && lastSpeechTime >= startTipTime) {
                        if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
                            android.util.Log.d(
                                "[$classSimpleName]",
                                "[LocalVAD]computeVadForWakeUp～startStop"
                            )
                        }
                        listener?.onSpeechStart(start, end, globalTimeStamp, endTipTime)
                    }
                    // End Point Detection
                    if (result[2] > 0 && result[resultLength - 1] > 0 && lastSpeechTime >= endTipTime) {
                        if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
                            android.util.Log.d(
                                "[$classSimpleName]",
                                "[LocalVAD]computeVadForWakeUp～endStop"
                            )
                        }
                        listener?.onSpeechEnd(start, end, globalTimeStamp, endTipTime)
                    }
                } else {
                    // Drawl time above threshold: only end point detection
                    if (result[2] >= 0 && result[resultLength - 1] > 0 && lastSpeechTime >= endTipTime) {
                        if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
                            android.util.Log.d(
                                "[$classSimpleName]",
                                "[LocalVAD]computeVadForWakeUp-endStop"
                            )
                        }
                        listener?.onSpeechEnd(start, end, globalTimeStamp, endTipTime)
                    }
                }
            }
        }

        // Returns resultLength unchanged whether or not any event fired.
        return resultLength
    }

    // --- Server VAD Logic ---

    fun computeServerVad(
        appKey: String,
        sessionId: String,
        vadConfig: VadConfig,
        speechTime: Int,
        infos: Array<ServerVadInfo>?
    ) {
        // Uses the caller's speechTime instead of the local clock: with no segments it checks for
        // a start, otherwise it checks the last segment for an end.
        val classSimpleName = SPLog::class.java.simpleName
        val startTipTime = vadConfig.startTipTime
        val endThreshold = calculateEndThreshold(speechTime, vadConfig)

        if (infos != null && infos.isNotEmpty()) {
            // End Point Detection
            if (!vadConfig.isTipEndPoint.get()) {
                val returnLength = infos.size
                val lastIndex = returnLength - 1
                // Only the last segment's start and end are used; earlier segments are ignored.
                val startVadTime = infos[lastIndex].start
                val endVadTime = infos[lastIndex].end

                if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
                    android.util.Log.d(
                        "[$classSimpleName]",
                        ("[ServerVad]computeVad,endTipTime=" + endThreshold + ",speechTime=" + speechTime + ",endVadTime=" + endVadTime + ",size=" + returnLength).trimIndent()
                    )
                }

                // Example: speechTime 5000, endVadTime 4200 and threshold 700 give 800, so the end
                // fires; speechTime and segment times are compared directly, so they must share
                // one time base.
                if (speechTime - endVadTime >= endThreshold) {
                    // The flag is set before the callback, and the enclosing check skips this
                    // block while it stays set, so the end is signalled once per flag lifetime.
                    vadConfig.isTipEndPoint.set(true)
                    vadConfig.callback?.onEnd(false)
                    // End reports pass 1 in the second-to-last argument; start reports below pass
                    // 0.
                    VadLog.report(
                        appKey, sessionId,
                        startVadTime, endVadTime, speechTime, endThreshold,
                        1, 1
                    )
                    if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
                        android.util.Log.d(
                            "[$classSimpleName]",
                            "[ServerVad]computeVad服务端VAD响应后端点--------------------------------"
                        )
                    }
                }
            }
        } else {
            // Start Point Detection
            if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
                android.util.Log.d(
                    "[$classSimpleName]",
                    "[ServerVad]computeVad,First Point,startTipTime=" + startTipTime + "，speechTime=" + speechTime
                )
            }

            // A start needs an empty or null segment list, speechTime at or past startTipTime and
            // the start flag still clear; the end check above does not depend on this flag.
            if (speechTime >= startTipTime && !vadConfig.isTipStartPoint.get()) {
                vadConfig.isTipStartPoint.set(true)
                vadConfig.callback?.onStart(false)
                VadLog.report(
                    appKey, sessionId,
                    0, 0, speechTime, endThreshold,
                    0, 1
                )
                if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
                    android.util.Log.d(
                        "[$classSimpleName]",
                        "[ServerVad]computeVad服务端VAD响应前端点--------------------------------"
                    )
                }
            }
        }
    }

    /**
     * Wake-up variant of computeServerVad: times are measured against wakeUpOffsetTime, and it
     * waits for the last segment's end to stop moving before deciding between a start or end
     * check.
     */
    fun computeServerWakeUp(
        appKey: String,
        sessionId: String,
        vadConfig: VadConfig,
        speechTime: Int,
        infos: Array<ServerVadInfo>?,
        wakeUpOffsetTime: Int
    ) {
        val classSimpleName = SPLog::class.java.simpleName
        if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
            android.util.Log.d(
                "[$classSimpleName]",
                "[ServerVad]computeVadForWakeUp,wakeUpOffsetTime=$wakeUpOffsetTime"
            )
        }

        // Each call can signal at most one event, and after any start or end has been flagged,
        // later calls return here until those flags are cleared.
        if (vadConfig.isTipStartPoint.get() || vadConfig.isTipEndPoint.get()) {
            return
        }

        val wakeUpDrawlTime = vadConfig.wakeUpDrawlTime
        if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
            android.util.Log.d(
                "[$classSimpleName]",
                "[ServerVad]computeVadForWakeUp,wakeUpDrawlTime=$wakeUpDrawlTime"
            )
        }

        // Before speechTime reaches the offset, calls only log.
        if (speechTime >= wakeUpOffsetTime) {
            val startTipTime = vadConfig.startTipTime
            val endTipTime = calculateEndThreshold(speechTime, vadConfig)

            if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
                android.util.Log.d(
                    "[$classSimpleName]",
                    "[ServerVad]computeVadForWakeUp,speechTime=$speechTime,startTipTime=$startTipTime,endTipTime=$endTipTime"
                )
            }

            if (infos == null || infos.isEmpty()) {
                // First Point
                if (speechTime - wakeUpOffsetTime >= startTipTime && !vadConfig.isTipStartPoint.get()) {
                    if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
                        android.util.Log.d(
                            "[$classSimpleName]",
                            "[ServerVad]computeVadForWakeUp!!!服务端VAD响应前端点--------------------------------"
                        )
                    }
                    vadConfig.isTipStartPoint.set(true)
                    vadConfig.callback?.onStart(false)
                    VadLog.report(
                        appKey, sessionId,
                        0, 0, speechTime, endTipTime,
                        0, 1
                    )
                }
                return
            }

            // Calculate Time
            val returnLength = infos.size
            val lastIndex = returnLength - 1
            val startVadTime = infos[lastIndex].start
            val endVadTime = infos[lastIndex].end

            if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
                android.util.Log.d(
                    "[$classSimpleName]",
                    "[ServerVad]computeVadForWakeUp,startVadTime=$startVadTime,endVadTime=$endVadTime"
                )
            }

            // The end is recorded while it keeps moving; the first call where it repeats or is not
            // positive latches the mute state.
            if (endVadTime > 0 && endVadTime != lastServerEndTime && !isMuteStartServer) {
                lastServerEndTime = endVadTime
            } else if (!isMuteStartServer) {
                isMuteStartServer = true
                // Example: endVadTime 1600 with offset 1000 gives 600 ms.
                serverDrawlTime = endVadTime - wakeUpOffsetTime
            }

            if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
                android.util.Log.d(
                    "[$classSimpleName]",
                    "[ServerVad]computeVadForWakeUp,isMuteStartServer=$isMuteStartServer,drawlTimeServer=$serverDrawlTime"
                )
            }

            if (isMuteStartServer) {
                if (serverDrawlTime <= wakeUpDrawlTime) {
                    // Because lastServerEndTime is frozen once muted, a single segment whose end
                    // moves afterwards latches this flag, and the end check applies from then on.
                    if (lastServerEndTime != endVadTime && !serverSegmentFlag && returnLength == 1) {
                        serverSegmentFlag = true
                    }
                    // 0: start point check, 1: end point check
                    val TYPE = if (returnLength == 1 && !serverSegmentFlag) 0 else 1

                    // TYPE 0 (one segment and flag clear) allows only a start check and TYPE 1
                    // only an end check; here the start is measured from the segment end, e.g.
                    // speechTime 2200 minus end 1600 gives 600 against startTipTime.
                    if (0 == TYPE && (speechTime - endVadTime) >= startTipTime && !vadConfig.isTipStartPoint.get()) {
                        if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
                            android.util.Log.d(
                                "[$classSimpleName]",
                                "[ServerVad]computeVadForWakeUp～～～服务端VAD响应前端点--------------------------------"
                            )
                        }
                        vadConfig.isTipStartPoint.set(true)
                        vadConfig.callback?.onStart(false)
                        VadLog.report(
                            appKey, sessionId,
                            startVadTime, endVadTime, speechTime, endTipTime,
                            0, 1
                        )
                    }

                    // End requires a positive segment end and silence since it of at least
                    // endTipTime.
                    if (1 == TYPE && endVadTime > 0 && speechTime - endVadTime >= endTipTime && !vadConfig.isTipEndPoint.get()) {
                        if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
                            android.util.Log.d(
                                "[$classSimpleName]",
                                "[ServerVad]computeVadForWakeUp～～～服务端VAD响应后端点--------------------------------"
                            )
                        }
                        vadConfig.isTipEndPoint.set(true)
                        vadConfig.callback?.onEnd(false)
                        VadLog.report(
                            appKey, sessionId,
                            startVadTime, endVadTime, speechTime, endTipTime,
                            1, 1
                        )
                    }
                } else {
                    // A drawl longer than wakeUpDrawlTime allows only the end check, which also
                    // requires the first segment's start to be non-negative.
                    if (infos[0].start >= 0 && endVadTime > 0 && speechTime - endVadTime >= endTipTime && !vadConfig.isTipEndPoint.get()) {
                        if (SPLog.logLevel.value > SPLogLevel.WARN.value) {
                            android.util.Log.d(
                                "[$classSimpleName]",
                                "[ServerVad]computeVadForWakeUp----服务端VAD响应后端点--------------------------------"
                            )
                        }
                        vadConfig.isTipEndPoint.set(true)
                        vadConfig.callback?.onEnd(false)
                        VadLog.report(
                            appKey, sessionId,
                            startVadTime, endVadTime, speechTime, endTipTime,
                            1, 1
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns config.endTipTime unless a dynamic list exists; then the highest-index entry whose
     * speechTime the elapsed time exceeds wins, and none matching or an empty list keeps the
     * default.
     */
    private fun calculateEndThreshold(speechTime: Int, config: VadConfig): Int {
        val endTipTime: Int
        val endThresholdDynamicList = config.endThresholdDynamicList

        if (endThresholdDynamicList == null) {
            endTipTime = config.endTipTime
        } else {
            var dynamicEndTime = config.endTipTime
            // If the list is sorted by ascending speechTime, this picks the largest threshold
            // already passed: with [(1000, 800), (3000, 500)], elapsed 3500 gives 500, 2000 gives
            // 800 and 500 keeps the default.
            for (i in endThresholdDynamicList.size - 1 downTo 0) {
                val dynamicSpeechTime = endThresholdDynamicList[i].speechTime
                val dynamicEndTipTime = endThresholdDynamicList[i].endTipTime

                if (config.wakeUpOffsetTime < 0) {
                    if (speechTime > dynamicSpeechTime) {
                        dynamicEndTime = dynamicEndTipTime
                        break
                    }
                } else {
                    // In wake-up mode, elapsed time counts from the offset, e.g. offset 1000 and
                    // speechTime 2500 give 1500, which selects the 800 entry.
                    if (speechTime - config.wakeUpOffsetTime > dynamicSpeechTime) {
                        dynamicEndTime = dynamicEndTipTime
                        break
                    }
                }
            }
            endTipTime = dynamicEndTime
        }
        return endTipTime
    }

    // Reset State
    fun reset() {
        // Clears only local state: server wake-up tracking, the listener and the VadConfig flags
        // are left as they are.
        globalTimeStamp = 0
        lastLocalEndPoint = 0
        localDrawlTime = 0
        isMuteStartLocal = false

        // Reset NativeVad
        if (NativeVad.getInstance().isInitialized()) {
            // Native reset is called only after the native detector reports that it is
            // initialized.
            NativeVad.getInstance().reset()
        }
    }

    /**
     * Clears server wake-up tracking only; the VadConfig start and end flags that guard
     * computeServerWakeUp are not touched here.
     */
    fun resetWakeUpState() {
        isMuteStartServer = false
        serverSegmentFlag = false
        lastServerEndTime = 0
        serverDrawlTime = 0
    }
}
