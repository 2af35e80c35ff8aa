/*
 * Runs text-to-speech synthesis on an on-device engine held by an EmbedTtsManager and passes the
 * engine's callbacks on to the callback of the request being served. startEmbedSynthesis checks
 * the engine and loads speaker and language resources when they differ from the loaded ones.
 * beginSynthesis then hands the request to the manager with this object as listener. The engine
 * reports back through engineSynthesisStart, engineSynthesisReceiveData for each audio chunk, and
 * then engineSynthesisComplete or engineSynthesisFailed. currentConfig is the shared state: it is
 * set when a request starts, cleared by reportFailure, and must be non-null for chunks and engine
 * failures to be passed on.
 */
package com.meituan.ai.speech.fusetts.synthesis.synthesizer

import com.meituan.ai.speech.fusetts.TTSManager
import com.meituan.ai.speech.fusetts.config.FuseTtsConfig
import com.meituan.ai.speech.fusetts.constant.ServiceConstants
import com.meituan.ai.speech.fusetts.data.DataCallback
import com.meituan.ai.speech.fusetts.embed.EmbedTtsManager
import com.meituan.ai.speech.fusetts.embed.dddresource.LoadDDDResourceCallback
import com.meituan.ai.speech.fusetts.embed.engine.IEmbedEngineListener
import com.meituan.ai.speech.fusetts.log.FuseLogger
import com.meituan.ai.speech.fusetts.synthesis.ActualSynthesisConfig
import com.meituan.android.cipstorage.CIPStorageCenter
import com.meituan.android.paladin.Paladin
import com.meituan.met.mercury.load.core.DDResource
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.IOException

internal class EmbedSynthesizer(embedTtsManager: EmbedTtsManager) : IEmbedEngineListener, SynthesizerControl {
    /**
     * Request whose chunks and engine failures are forwarded. It is null when idle, after
     * reportFailure, or after a retryInit error.
     */
    private var currentConfig: ActualSynthesisConfig? = null
    private var embedTtsManager: EmbedTtsManager? = embedTtsManager
    private var logTag = "EmbedSynthesizer"
    /**
     * Milliseconds from engineSynthesisStart to the chunk with index 0. It is only written to the
     * completion log.
     */
    private var synHeadTime = 0
    /**
     * Real-time factor delivered with the end chunk, kept for the completion log.
     */
    private var synRtf = 0.0
    /**
     * Timestamp taken in engineSynthesisStart, used as the base for both synHeadTime and
     * synDuration.
     */
    private var synStartTime: Long = 0

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(4530010510657918451L)
        }
    }

    /**
     * Index passed to onVoiceData. It is reset to -1 at start, so the first data chunk is numbered
     * 0.
     */
    private var chunkIndex = -1

    init {
        val objArr = arrayOf<Any?>(embedTtsManager)
        if (PatchProxy.isSupport(
                objArr,
                this,
                changeQuickRedirect,
                false,
                "6b97a8116c2ef57765a1e1ac77f1ccf8",
                6917529027641081856L
            )
        ) {
            PatchProxy.accessDispatch(
                objArr,
                this,
                changeQuickRedirect,
                false,
                "6b97a8116c2ef57765a1e1ac77f1ccf8"
            )
        }
    }

    /**
     * If PatchProxy.isSupport is true, the call goes to PatchProxy.accessDispatch and the body is
     * skipped. Otherwise one of three paths is taken: engine not ready, so the request fails;
     * resources already match, so synthesis begins now; or resources must be loaded first.
     */
    override fun startEmbedSynthesis(config: ActualSynthesisConfig) {
        val objArr = arrayOf<Any?>(config)
        if (PatchProxy.isSupport(
                objArr,
                this,
                changeQuickRedirect,
                false,
                "539b03b56f16680cff10b4c442ac8213",
                4611686018427387904L
            )
        ) {
            PatchProxy.accessDispatch(
                objArr,
                this,
                changeQuickRedirect,
                false,
                "539b03b56f16680cff10b4c442ac8213"
            )
            return
        }
        FuseLogger.debug(
            logTag,
            "startEmbedSynthesis " + config.speaker + ", currentVoiceName=" + this.embedTtsManager!!.voiceName + " currentLanguageName=" + embedTtsManager!!.language,
            config
        )
        if (!this.embedTtsManager!!.canSynthesize()) {
            // The re-init runs without the request waiting for it: the request is failed just
            // below whatever the retry's outcome. Only a retry error touches state, by clearing
            // currentConfig.
            this.embedTtsManager!!.retryInit(object : DataCallback {
                override fun onReady() {}
                override fun onError(errorCode: Int, errorMessage: String) {
                    currentConfig = null
                }

                override fun onStateChanged(available: Boolean) {}
            })
            // The code shows what is missing: 605353 when resources are not loaded, and 605351
            // when they are loaded but canSynthesize is still false.
            if (!embedTtsManager!!.resourceLoaded) {
                reportFailure(config, 605353, "\u79bb\u7ebf\u8d44\u6e90\u4e0b\u8f7d\u5931\u8d25")
            } else {
                reportFailure(config, 605351, "\u79bb\u7ebf engine \u8fd8\u672a\u521d\u59cb\u5316\u6210\u529f")
            }
        } else if (config.speaker == this.embedTtsManager!!.voiceName && config.language == this.embedTtsManager!!.language) {
            // Speaker and language equal the ones the manager already has, so no resource load is
            // needed.
            beginSynthesis(config)
        } else {
            // Synthesis starts only from onAllLoadSuccess. The per-resource onLoadSuccess is
            // ignored.
            this.embedTtsManager!!.loadEmbedResource(
                config.speaker,
                config.language,
                object : LoadDDDResourceCallback {
                    override fun onLoadSuccess(ddResource: DDResource?) {}
                    override fun onAllLoadSuccess(ddResourceList: MutableList<DDResource>) {
                        val objArr = arrayOf<Any?>(ddResourceList)
                        if (PatchProxy.isSupport(
                                objArr,
                                this,
                                EmbedSynthesizer.changeQuickRedirect,
                                false,
                                "f6a9f94e932ce80e6a120ca40dd9c9c7",
                                4611686018427387904L
                            )
                        ) {
                            PatchProxy.accessDispatch(
                                objArr,
                                this,
                                EmbedSynthesizer.changeQuickRedirect,
                                false,
                                "f6a9f94e932ce80e6a120ca40dd9c9c7"
                            )
                        } else if (!config.isBusy()) {
                            // If config.isBusy() is true by the time loading ends, nothing is
                            // started and no callback is made.
                            beginSynthesis(config)
                        }
                    }

                    override fun onLoadFail(errorCode: Int, errorMsg: String) {
                        val objArr = arrayOf<Any?>(errorCode, errorMsg)
                        if (PatchProxy.isSupport(
                                objArr,
                                this,
                                EmbedSynthesizer.changeQuickRedirect,
                                false,
                                "3eda02a535e15bc0e4e367d1eb875951",
                                4611686018427387904L
                            )
                        ) {
                            PatchProxy.accessDispatch(
                                objArr,
                                this,
                                EmbedSynthesizer.changeQuickRedirect,
                                false,
                                "3eda02a535e15bc0e4e367d1eb875951"
                            )
                        } else {
                            // A load failure reaches the request with the loader's own code and
                            // message.
                            reportFailure(config, errorCode, errorMsg)
                        }
                    }
                })
        }
    }

    /**
     * Marks the request as current and asks the manager to start. The manager's callbacks come
     * back to this object as IEmbedEngineListener.
     */
    private fun beginSynthesis(config: ActualSynthesisConfig) {
        val objArr = arrayOf<Any?>(config)
        if (PatchProxy.isSupport(
                objArr,
                this,
                changeQuickRedirect,
                false,
                "70e7c903570746966226c8fd5a0095ea",
                4611686018427387904L
            )
        ) {
            PatchProxy.accessDispatch(
                objArr,
                this,
                changeQuickRedirect,
                false,
                "70e7c903570746966226c8fd5a0095ea"
            )
            return
        }
        FuseLogger.debug(
            logTag,
            "startSynthesis " + config.speaker + " " + config.language,
            config
        )
        // A busy request is ignored without any callback. The check is repeated here because this
        // method is also reached directly from startEmbedSynthesis.
        if (config.isBusy()) {
            return
        }
        // Set before startSynthesis so that engine callbacks, which read currentConfig, find this
        // request.
        this.currentConfig = config
        val startSynthesis = this.embedTtsManager!!.startSynthesis(config, this)
        // A false return becomes failure 605352, which also clears currentConfig.
        if (!startSynthesis) {
            reportFailure(config, 605352, "\u5408\u6210\u51fa\u73b0\u4e2d\u65ad")
        }
    }

    override fun stopEmbedSynthesis(config: ActualSynthesisConfig?) {
        FuseLogger.debug(logTag, "stopEmbedSynthesis", config)
        // Only the current session is stopped, and a stop for any other session is ignored.
        // Because both sides use ?., a null current request and a null config both yield null and
        // still match.
        if (currentConfig?.sessionId == config?.sessionId) {
            embedTtsManager!!.stopSynthesis(config)
        }
    }

    /**
     * Returns the manager's canSynthesize unless PatchProxy supplies the value.
     */
    override fun isAvailable(): Boolean {
        val objArr = arrayOf<Any?>()
        return if (PatchProxy.isSupport(
                objArr,
                this,
                changeQuickRedirect,
                false,
                "e85e7dfd63cbe677e3364ffe0e79b826",
                4611686018427387904L
            )
        ) (PatchProxy.accessDispatch(
            objArr,
            this,
            changeQuickRedirect,
            false,
            "e85e7dfd63cbe677e3364ffe0e79b826"
        ) as Boolean) else embedTtsManager!!.canSynthesize()
    }

    override fun engineSynthesisStart(config: ActualSynthesisConfig) {
        val objArr = arrayOf<Any?>(config)
        if (PatchProxy.isSupport(
                objArr,
                this,
                changeQuickRedirect,
                false,
                "d425b7724c1ce0060b97139680b9ae09",
                4611686018427387904L
            )
        ) {
            PatchProxy.accessDispatch(
                objArr,
                this,
                changeQuickRedirect,
                false,
                "d425b7724c1ce0060b97139680b9ae09"
            )
            return
        }
        FuseLogger.debug(logTag, "engineSynthesisStart", config)
        // Reset for each synthesis so numbering restarts at 0 for the next request.
        chunkIndex = -1
        synStartTime = System.currentTimeMillis()
        config.callback?.onStart(config)
    }

    override fun engineSynthesisReceiveData(
        time: Int,
        data: ByteArray?,
        rtf: Double,
        isEnd: Boolean
    ) {
        val objArr = arrayOf<Any?>(
            time, data, rtf, (if (isEnd) 1 else 0).toByte()
        )
        if (PatchProxy.isSupport(
                objArr,
                this,
                changeQuickRedirect,
                false,
                "0d238fe1c79a82ff22a706c6bbbaed6a",
                4611686018427387904L
            )
        ) {
            PatchProxy.accessDispatch(
                objArr,
                this,
                changeQuickRedirect,
                false,
                "0d238fe1c79a82ff22a706c6bbbaed6a"
            )
            return
        }
        // Example: chunks arrive as 0, 1, 2, then the end chunk negates 2 to -2, so the receiver
        // sees 0, 1, 2, -2.
        if (isEnd) {
            this.synRtf = rtf
            // The last chunk is reported with a negated index
            chunkIndex *= -1
        } else {
            chunkIndex++
        }
        // Debug switch that simulates an offline synthesis failure
        if (FuseTtsConfig.debug && CIPStorageCenter.instance(
                TTSManager.instance.getContext(), ServiceConstants.serviceName
            ).getBoolean("test_offline_synthesis_error", false)
        ) {
            // With the switch on, chunks 0 and 1 pass through and chunk 2 raises failure -10000.
            // Every later chunk and the end chunk are dropped. Because increments reach 2 only
            // once, the failure fires at most once per synthesis.
            if (chunkIndex >= 2 || isEnd) {
                if (chunkIndex == 2) {
                    currentConfig?.let {
                        // This goes through reportFailure, which clears currentConfig, so data is
                        // no longer forwarded.
                        engineSynthesisFailed(
                            it,
                            -10000,
                            "\u624b\u52a8\u6d4b\u8bd5\u5f02\u5e38"
                        )
                    }
                }
                return
            }
        }
        // Chunks are dropped while no request is current, for example after a failure has been
        // reported.
        currentConfig?.let {
            if (chunkIndex == 0) {
                // Head time is measured only at index 0, that is, at the first data chunk.
                synHeadTime = (System.currentTimeMillis() - this.synStartTime).toInt()
            }
            it.callback?.onVoiceData(it, data, chunkIndex)
        }
    }

    /**
     * The success flag is only logged; onFinish always receives true. currentConfig is not cleared
     * here.
     */
    @Throws(IOException::class)
    override fun engineSynthesisComplete(config: ActualSynthesisConfig, success: Boolean) {
        val objArr = arrayOf<Any?>(config, (if (success) 1 else 0).toByte())
        if (PatchProxy.isSupport(
                objArr,
                this,
                changeQuickRedirect,
                false,
                "62576662998c47f8b9462eaa75b5bdab",
                4611686018427387904L
            )
        ) {
            PatchProxy.accessDispatch(
                objArr,
                this,
                changeQuickRedirect,
                false,
                "62576662998c47f8b9462eaa75b5bdab"
            )
            return
        }
        // Wall-clock milliseconds since engineSynthesisStart.
        val synDuration = (System.currentTimeMillis() - synStartTime).toInt()
        FuseLogger.debug(
            logTag,
            "\u79bb\u7ebf\u5408\u6210\u5b8c\u6210--engineSynthesisComplete success=" + success + "--synDuration=" + synDuration + ", synRtf=" + synRtf + ", synHeadTime=" + synHeadTime,
            config
        )
        config.callback?.onFinish(config, true)
    }

    /**
     * Engine failures are forwarded only while a request is current, and they go to currentConfig
     * rather than to the config argument.
     */
    override fun engineSynthesisFailed(
        config: ActualSynthesisConfig?,
        code: Int,
        message: String
    ) {
        val objArr = arrayOf<Any?>(config, code, message)
        if (PatchProxy.isSupport(
                objArr,
                this,
                changeQuickRedirect,
                false,
                "3438b7f1e019432a5aec8ba312194819",
                4611686018427387904L
            )
        ) {
            PatchProxy.accessDispatch(
                objArr,
                this,
                changeQuickRedirect,
                false,
                "3438b7f1e019432a5aec8ba312194819"
            )
            return
        }
        FuseLogger.debug(
            logTag,
            "engineSynthesisFailed code=$code, message=$message",
            config
        )
        currentConfig?.let {
            // Code 100503 is logged but not forwarded, and currentConfig stays set in that case.
            if (code != 100503) {
                reportFailure(it, code, message)
            }
        }
    }

    /**
     * Common failure exit: notifies the given request's callback, if there is one. It then clears
     * currentConfig even when config is null or is not the current request.
     */
    private fun reportFailure(config: ActualSynthesisConfig?, code: Int, message: String) {
        val objArr = arrayOf<Any?>(config, code, message)
        if (PatchProxy.isSupport(
                objArr,
                this,
                changeQuickRedirect,
                false,
                "176823e852788c5838ccdf36bf36d509",
                4611686018427387904L
            )
        ) {
            PatchProxy.accessDispatch(
                objArr,
                this,
                changeQuickRedirect,
                false,
                "176823e852788c5838ccdf36bf36d509"
            )
            return
        }
        config?.callback?.onError(config, code, message)
        this.currentConfig = null
    }

    /**
     * Passes release on to the manager. currentConfig and the manager reference are left
     * unchanged.
     */
    override fun releaseEngine() {
        this.embedTtsManager?.release()
    }
}
