/*
 * Drives an on-device speech engine from start-up to synthesis. First, loadEmbedSo loads the
 * native library through EmbedSoLoader, with a capped number of tries. It then derives a
 * "major_minor" key from the engine version string. loadInitResource uses that key to fetch
 * initial resources from DDDResourceManager for each queued config, and
 * setEngineVoiceNameAndLanguage feeds the resource file bytes into the native engine. The
 * soLoaded, resourceLoaded and engineInitialized flags must all be set before startSynthesis runs,
 * and loadEmbedResource later swaps voice or language files into the already initialized engine.
 */
package com.meituan.ai.speech.fusetts.embed

import android.content.Context
import android.text.TextUtils
import com.meituan.ai.speech.fusetts.config.FuseTtsConfig
import com.meituan.ai.speech.fusetts.config.TTSEmbedInitConfig
import com.meituan.ai.speech.fusetts.data.DataCallback
import com.meituan.ai.speech.fusetts.embed.dddresource.DDDResourceManager
import com.meituan.ai.speech.fusetts.embed.dddresource.LoadDDDResourceCallback
import com.meituan.ai.speech.fusetts.embed.dddresource.LoadInitResourceCallback
import com.meituan.ai.speech.fusetts.embed.engine.EmbedTTS
import com.meituan.ai.speech.fusetts.embed.engine.IEmbedEngineListener
import com.meituan.ai.speech.fusetts.log.FuseLogger
import com.meituan.ai.speech.fusetts.synthesis.ActualSynthesisConfig
import com.meituan.ai.speech.fusetts.utils.SynthesisCacheUtils
import com.meituan.met.mercury.load.core.DDResource
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * 离线engine 管理类
 */
class EmbedTtsManager {
    /**
     * engineState is passed as the error code when the loaded library reports an empty or
     * malformed version, and soLoadFailCode is passed when the library load itself fails.
     */
    companion object {
        @JvmStatic
        var engineState = 0
            private set

        @JvmStatic
        private var soLoadFailCode = 1

        @JvmStatic
        private var resourceFailCode = 2
    }

    /**
     * Holds the voice and language currently applied to the engine; loadEmbedResource compares
     * requests against these to load only what changed.
     */
    var voiceName: String = ""
        private set
    var language: String = ""
        private set
    private var context: Context? = null
    private var initConfig: TTSEmbedInitConfig? = null

    /**
     * Stays empty until a valid version is read, for example "3_2" from "3.2.1"; loadEmbedSo skips
     * the library load only when this is non-empty and soLoaded is true.
     */
    private var engineVersionHead: String = ""
    var resourceLoaded = false
    private var soLoaded = false
    /**
     * Counts library load attempts since the last valid version; it is reset to 0 only after a
     * version with at least three dot-separated parts.
     */
    private var soLoadTryCount = 0
    private var soLoadMaxTryCount = 10
    /**
     * Set while a library load is in flight so that a concurrent loadEmbedSo call is rejected with
     * 605201 instead of starting a second load.
     */
    private var engineInitializing = false
    private var engineInitialized = false
    private var synthesizing = false
    private val logTag = "EmbedTtsManager"

    private val embedTts = EmbedTTS()

    /**
     * FIFO queue of init configs that still need their initial resources; loadInitResource removes
     * one entry per call.
     */
    private var pendingConfigs: MutableList<TTSEmbedInitConfig> = ArrayList()

    fun setVoiceName(voiceName: String) {
        this.voiceName = voiceName
    }

    fun setLanguage(language: String) {
        this.language = language
    }

    /**
     * 初始化离线engine：先加载so，再加载初始资源
     */
    fun init(context: Context, ttsEmbedInitConfig: TTSEmbedInitConfig, initCallback: DataCallback) {
        this.initConfig = ttsEmbedInitConfig
        this.context = context
        // The per-config try count replaces the default of 10, so a value of 0 makes every
        // loadEmbedSo call fail at once with 605351.
        this.soLoadMaxTryCount = ttsEmbedInitConfig.embedSoTryCount
        FuseLogger.debug(logTag, "离线engine开始初始化 initVoiceName=${ttsEmbedInitConfig.ttsEmbedInitVoiceName}")
        // onReady is reported before any loading starts, so it does not mean the engine is usable;
        // readiness arrives later through onStateChanged(true).
        initCallback.onReady()
        DDDResourceManager.ensureLoader()
        // The config is queued before the library load so that loadInitResource finds it once the
        // version key is known.
        pendingConfigs.add(ttsEmbedInitConfig)
        loadEmbedSo(initCallback, ttsEmbedInitConfig)
    }

    /**
     * Returns true when the library is loaded; otherwise it returns whether tries remain, e.g. 3
     * tries with a maximum of 10 gives true and 10 of 10 gives false.
     */
    fun canRetrySoLoad(): Boolean {
        if (!soLoaded) {
            FuseLogger.error(
                logTag,
                "isEngineInitSuccess so 未加载成功 trySoDownLoadCount=${soLoadTryCount} trySoDownLoadMaxCount=${soLoadMaxTryCount}"
            )
            return soLoadTryCount < soLoadMaxTryCount
        }
        return soLoaded
    }

    /**
     * Logs every missing stage separately so that a failure log shows which of the three stages
     * has not completed.
     */
    fun canSynthesize(): Boolean {
        if (!soLoaded) {
            FuseLogger.error(logTag, "isEngineCanSynthesis isEngineInitSoLoadSuccess = false")
        }
        if (!resourceLoaded) {
            FuseLogger.error(logTag, "isEngineCanSynthesis isEngineInitResourceLoadSuccess = false")
        }
        if (!engineInitialized) {
            FuseLogger.error(logTag, "isEngineCanSynthesis isEngineInit = false")
        }
        return soLoaded && engineInitialized && resourceLoaded
    }

    /**
     * 使用已保存的初始化配置重新尝试加载so和资源
     */
    fun retryInit(callback: DataCallback?) {
        // This does nothing if init was never called, and it does not re-queue the config; when
        // the library is already loaded and the queue is empty, the callback gets -1.
        initConfig?.let { loadEmbedSo(callback, it) }
    }

    /**
     * so 已加载且版本号已知时直接加载资源，否则先加载so
     */
    private fun loadEmbedSo(callback: DataCallback?, config: TTSEmbedInitConfig) {
        FuseLogger.debug(
            logTag,
            "loadEmbedSo isEngineInitializing=${engineInitializing}" +
                    " isEngineInitSoLoadSuccess=${soLoaded}" +
                    " engineVersionHead=${engineVersionHead}" +
                    " trySoDownLoadCount=${soLoadTryCount}" +
                    " trySoDownLoadMaxCount=${soLoadMaxTryCount}"
        )
        // The try cap is checked before the in-flight guard, so once the tries are used up every
        // call fails with 605351 until a valid version resets the count.
        if (soLoadTryCount >= soLoadMaxTryCount) {
            callback?.onError(605351, "加载so失败")
            return
        }
        if (engineInitializing) {
            FuseLogger.debug(logTag, "loadEmbedSo is loading return")
            callback?.onError(605201, "正在合成，请稍后重试")
            return
        }
        engineInitializing = true
        // The wrapper forwards every event to the optional caller callback and also logs errors,
        // so failures are recorded even when callback is null.
        var ref: DataCallback? = object : DataCallback {
            override fun onReady() {
                callback?.onReady()
            }

            override fun onStateChanged(state: Boolean) {
                callback?.onStateChanged(state)
            }

            override fun onError(code: Int, message: String) {
                callback?.onError(code, message)
                FuseLogger.error(logTag, "onInitFailed code=$code $message")
            }
        }
        // This is the fast path for retries after a good load: the library is not loaded again,
        // and only the queued resources are fetched.
        if (soLoaded && !TextUtils.isEmpty(engineVersionHead)) {
            engineInitializing = false
            FuseLogger.debug(logTag, "loadEmbedSo load success,start load resource")
            loadInitResource(engineVersionHead, ref)
        } else {
            // The try count is incremented before the asynchronous load, so a failed load counts
            // as one try.
            soLoadTryCount++
            EmbedSoLoader.load(
                context,
                config.isLoadLibraryByDynLoader,
                object : EmbedSoLoader.LoadCallback {
                    override fun onLoaded() {
                        // soLoaded becomes true even when the version is unusable;
                        // engineVersionHead then stays empty, so the next loadEmbedSo loads the
                        // library again and uses up another try.
                        engineInitializing = false
                        soLoaded = true
                        val engineVersion = embedTts.engineVersion
                        if (TextUtils.isEmpty(engineVersion)) {
                            FuseLogger.debug(logTag, "load so success,but engineVersion 版本号为空")
                            ref?.onError(engineState, "engineVersion=$engineVersion 版本号为空")
                        } else {
                            // For example, "3.2.1" splits into three parts and passes, while "3.2"
                            // gives only two parts and is reported as an error with code
                            // engineState.
                            val version = engineVersion.split(".")
                            if (version.size > 2) {
                                FuseLogger.debug(logTag, "load so success,engineVersion=$engineVersion")
                                soLoadTryCount = 0
                                FuseTtsConfig.extraInfo = engineVersion
                                // Only the first two version parts form the key, e.g. "3.2.1"
                                // becomes "3_2", which DDDResourceManager receives to choose
                                // resources.
                                engineVersionHead = version[0] + "_" + version[1]
                                loadInitResource(engineVersionHead, ref)
                            } else {
                                FuseLogger.debug(
                                    logTag,
                                    "load so success,engineVersion=$engineVersion 版本号不符合规则"
                                )
                                ref?.onError(
                                    engineState,
                                    "engineVersion=$engineVersion 版本号不符合规则"
                                )
                            }
                        }
                    }

                    // Clearing engineInitializing here allows retryInit to try again, up to the
                    // try cap.
                    override fun onFailed(s: String?) {
                        FuseLogger.debug(logTag, "load so failure, $s")
                        engineInitializing = false
                        ref?.onError(soLoadFailCode, s ?: "")
                    }
                })
        }
    }

    /**
     * 依次取出待加载的配置，加载其初始资源
     */
    @Synchronized
    private fun loadInitResource(engineVersionHead: String?, callback: DataCallback?) {
        FuseLogger.debug(
            logTag,
            "loadInitResource isEngineInitResourceLoadSuccess = $resourceLoaded engineVersionHead=$engineVersionHead"
        )
        // When the queue is empty, this ends the recursion below; with the null callback passed
        // after a failure it returns silently.
        if (pendingConfigs.size == 0) {
            callback?.onError(-1, "没有新的可重试的资源")
            return
        }
        // The config is removed before the asynchronous load, so a failed config is not retried
        // unless init queues it again.
        var config = pendingConfigs.removeAt(0)
        if (!TextUtils.isEmpty(engineVersionHead)) {
            DDDResourceManager.loadDDResource(
                engineVersionHead!!,
                config.ttsEmbedInitVoiceName,
                config.ttsEmbedLoadVoiceNameList,
                config.ttsEmbedDefaultLanguage,
                config.ttsEmbedLoadLanguageList,
                object : LoadInitResourceCallback {
                    override fun onInitResourceLoadSuccess(
                        commonResource: DDResource,
                        voiceResource: DDResource
                    ) {
                        // Only the config that empties the queue takes effect on the engine;
                        // earlier configs are loaded and then the next one is processed.
                        if (pendingConfigs.size == 0) {
                            resourceLoaded = true
                            // When the engine already runs, the new init voice and language are
                            // swapped in through loadEmbedResource, and nothing waits for that
                            // result before onStateChanged(true).
                            if (engineInitialized) {
                                FuseLogger.debug(logTag, "onInitResourceLoadSuccess EngineInitSuccess ")
                                loadEmbedResource(
                                    config.ttsEmbedInitVoiceName,
                                    config.ttsEmbedDefaultLanguage,
                                    null
                                )
                                callback?.onStateChanged(true)
                            } else {
                                // These are recorded before the native init, so later
                                // loadEmbedResource calls compare against the init config's voice
                                // and language.
                                voiceName = config.ttsEmbedInitVoiceName;
                                language = config.ttsEmbedDefaultLanguage;
                                FuseLogger.debug(
                                    logTag,
                                    "onInitResourceLoadSuccess  need EngineInit $voiceName $language $commonResource $voiceResource"
                                )
                                // The common resource path is passed as voice and the voice
                                // resource path as lang, and setEngineVoiceNameAndLanguage passes
                                // them to embedTts.init in that order.
                                setEngineVoiceNameAndLanguage(
                                    commonResource.getLocalPath(),
                                    voiceResource.getLocalPath(),
                                    callback
                                )
                            }
                        } else {
                            // More configs are queued, so the next one is loaded with the same
                            // callback, which receives only the final outcome.
                            loadInitResource(engineVersionHead, callback)
                        }
                    }

                    override fun onInitResourceLoadFail(errorCode: Int, errorMsg: String) {
                        callback?.onError(errorCode, errorMsg)
                        // The remaining configs are still processed, but with a null callback, so
                        // the caller has already seen this error and hears nothing more.
                        loadInitResource(engineVersionHead, null)
                    }
                }
            )
        } else {
            // With an empty version key, every queued config is dropped in turn; only the first
            // error reaches the callback.
            callback?.onError(-1, "参数错误")
            loadInitResource(engineVersionHead, null)
        }
    }

    @Synchronized
    private fun setEngineVoiceNameAndLanguage(
        voice: String,
        lang: String,
        callback: DataCallback?
    ) {
        // Once the engine is initialized it is not initialized again; later init requests are
        // reported as ready without touching the engine.
        if (engineInitialized) {
            callback?.onStateChanged(true)
            return
        }
        FuseLogger.debug(logTag, "initNativeEmbedEngine start load file ")
        val voiceBytes = SynthesisCacheUtils.readBytesFromPath(voice)
        val langBytes = SynthesisCacheUtils.readBytesFromPath(lang)
        // If either file is missing or unreadable, the engine stays uninitialized with code -100,
        // and canSynthesize keeps returning false.
        if (voiceBytes == null || langBytes == null) {
            callback?.onError(-100, "初始化 engine 失败：frontend backend 资源不存在")
            return
        }
        FuseLogger.debug(logTag, "initNativeEmbedEngine load file end start init engine")
        val initCode = embedTts.init(
            voiceBytes,
            langBytes
        )
        // Native init code 0 means success; any other code is passed to onError unchanged.
        engineInitialized = initCode == 0
        if (engineInitialized) {
            callback?.onStateChanged(true)
        } else {
            callback?.onError(initCode, "初始化 engine 失败")
        }
    }

    private fun applyEngineVoice(bs: ByteArray): Int {
        return embedTts.setEngineVoiceName(bs)
    }

    /**
     * Loads only the voice and/or language that differ from the current ones, applies each
     * returned file to the engine, and reports onAllLoadSuccess once every requested item has been
     * applied.
     */
    fun loadEmbedResource(
        voiceName: String?,
        language: String?,
        ttsEmbedDDDLoadCallback: LoadDDDResourceCallback?
    ) {
        var voiceNameLoad: String? = null
        var languageLoad: String? = null
        val ddResourceLoadList: MutableList<DDResource> = ArrayList()
        // Counts the pending items, 0 to 2; each applied resource decrements it, and
        // onAllLoadSuccess fires when it reaches zero.
        val counter = AtomicInteger()
        if (voiceName != null && this.voiceName != voiceName) {
            voiceNameLoad = voiceName
            counter.incrementAndGet()
        }
        // Languages are compared by resource name, so two language codes that map to the same
        // resource count as unchanged and nothing is loaded for them.
        if (language != null && DDDResourceManager.getLanguageResourceName(
                this.language
            ) != DDDResourceManager.getLanguageResourceName(language)
        ) {
            languageLoad = language
            counter.incrementAndGet()
        }
        // A request with no change is reported through onLoadFail with 605353, not as success.
        if (languageLoad == null && voiceNameLoad == null) {
            ttsEmbedDDDLoadCallback?.onLoadFail(
                605353,
                "参数错误"
            )
            FuseLogger.debug(logTag, "loadEmbedResource voice and language not change")
            return
        }
        FuseLogger.debug(logTag, "loadEmbedResource voice and language changed")
        DDDResourceManager.loadLocalResource(
            voiceNameLoad,
            languageLoad,
            object : LoadDDDResourceCallback {
                override fun onLoadSuccess(ddResource: DDResource?) {
                    if (ddResource != null) {
                        val bs = SynthesisCacheUtils.readBytesFromPath(ddResource.getLocalPath())
                        FuseLogger.debug(logTag, "loadEmbedResource onLoadSuccess $ddResource")
                        if (bs != null) {
                            var code = 0
                            // A resource is matched by its lowercased name containing the voice
                            // resource name first and then the language resource name; a resource
                            // that matches neither leaves code at 0 and counts as a success
                            // without being applied.
                            if (voiceNameLoad != null
                                && ddResource.getName().lowercase(Locale.getDefault())
                                    .contains(DDDResourceManager.getVoiceResourceName(voiceNameLoad))
                            ) {
                                code = applyEngineVoice(bs)
                                this@EmbedTtsManager.voiceName = voiceNameLoad
                            } else if (languageLoad != null
                                && ddResource.getName().lowercase(Locale.getDefault())
                                    .contains(DDDResourceManager.getLanguageResourceName(languageLoad))
                            ) {
                                code = applyEngineLanguage(bs)
                                this@EmbedTtsManager.language = languageLoad
                            }
                            // A failure does not decrement the counter, so after any failed item
                            // onAllLoadSuccess is never called for this request.
                            if (code == 0) {
                                ddResourceLoadList.add(ddResource)
                                ttsEmbedDDDLoadCallback?.onLoadSuccess(ddResource)
                                // For example, when voice and language both change, the counter
                                // starts at 2; the first success leaves 1, and the second reaches
                                // 0 and reports both resources.
                                if (counter.decrementAndGet() == 0) {
                                    ttsEmbedDDDLoadCallback?.onAllLoadSuccess(ddResourceLoadList)
                                }
                            } else {
                                ttsEmbedDDDLoadCallback?.onLoadFail(
                                    code,
                                    "加载资源失败：$ddResource"
                                )
                            }
                        } else {
                            ttsEmbedDDDLoadCallback?.onLoadFail(
                                605353,
                                "加载资源失败：$ddResource"
                            )
                        }
                    } else {
                        ttsEmbedDDDLoadCallback?.onLoadFail(
                            605353,
                            "加载资源失败：$ddResource"
                        )
                    }
                }

                override fun onLoadFail(errorCode: Int, errorMsg: String) {
                    ttsEmbedDDDLoadCallback?.onLoadFail(errorCode, errorMsg)
                }

                // The loader's own completion event is ignored, because completion is tracked by
                // the local counter, which counts only resources the engine accepted.
                override fun onAllLoadSuccess(ddResourceList: MutableList<DDResource>) {
                }
            })
    }

    private fun applyEngineLanguage(bs: ByteArray): Int {
        return embedTts.setEngineLanguage(bs)
    }

    fun stopSynthesis(engineConfig: ActualSynthesisConfig?) {
        // The listener is detached before stopping so that the caller receives no further engine
        // callbacks after the stop.
        if (canRetrySoLoad() && engineInitialized && synthesizing) {
            embedTts.setEmbedEngineListener(null)
            embedTts.stopEngineSynthesis(engineConfig)
        }
        // The flag is cleared whether or not the engine was stopped, so a later startSynthesis
        // begins from a clean state.
        synthesizing = false
    }

    fun startSynthesis(engineConfig: ActualSynthesisConfig, listener: IEmbedEngineListener): Boolean {
        FuseLogger.debug(
            logTag,
            "startEngineSynthesis  " + engineConfig.speaker + " " + engineConfig.language,
            engineConfig
        )
        if (!canSynthesize()) return false
        // The flag is set before the native calls so that a stopSynthesis issued during start will
        // stop the engine.
        synthesizing = true
        try {
            embedTts.setEmbedEngineListener(listener)
            // Speed and volume come from the config, and the third engine parameter is always 0.0.
            embedTts.setEngineParams(engineConfig.speed.toDouble(), engineConfig.volume.toDouble(), 0.0)
            embedTts.startSynthesisVoice(engineConfig)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from the native calls resets the flag and reports failure as false
            // instead of throwing to the caller.
            synthesizing = false
            return false
        }
    }

    /**
     * The listener is detached first, so no callbacks are delivered even when stopSynthesis skips
     * the engine stop because nothing is synthesizing.
     */
    fun release() {
        embedTts.setEmbedEngineListener(null)
        stopSynthesis(null)
    }
}
