package com.meituan.ai.speech.fusetts.data

import android.content.Context
import com.meituan.ai.speech.fusetts.cache.SynthesisCache
import com.meituan.ai.speech.fusetts.config.TTSEmbedInitConfig
import com.meituan.ai.speech.fusetts.config.TTSInitConfig
import com.meituan.ai.speech.fusetts.log.FuseLogger
import com.meituan.ai.speech.fusetts.synthesis.ActualSynthesisConfig
import com.meituan.ai.speech.fusetts.synthesis.SynthesisCallbackForwarder
import com.meituan.ai.speech.fusetts.synthesis.VoiceDataCache
import com.meituan.ai.speech.fusetts.synthesis.SynthesisManager
import com.meituan.ai.speech.fusetts.synthesis.VoiceDataSynthesisDispatcher
import com.meituan.ai.speech.fusetts.taskmanager.SynthesisTaskListener
import com.meituan.ai.speech.fusetts.taskmanager.TaskListener

/**
 * 数据管理PIPES
 */
class DataManager {

    private val tag = "DataManager"

    // 合成管理者
    val synthesisManager = SynthesisManager()
    // 缓存/存储管理者
    private val cacheManager = SynthesisCache()
    // 实际合成配置
    private var currentConfig: ActualSynthesisConfig? = null

    /**
     * Reflects only the synthesis engine, not the disk cache.
     */
    val initialized: Boolean
        get() {
            return synthesisManager.isInitialized()
        }

    /**
     * 初始化 DAT层
     * 1. 初始化缓存/存储管理
     * 2. 初始化合成引擎
     * @param context   上下文信息
     * @param config    初始化配置
     */
    fun init(context: Context, config: TTSInitConfig) {

        // 1.调用缓存/存储管理者的初始化
        cacheManager.initDiskCache(context, config.cacheMaxSize)

        // 2. 初始化合成层SM
        val ttsEmbedInitConfig = TTSEmbedInitConfig()
        ttsEmbedInitConfig.ttsEmbedInitVoiceName = config.defaultOfflineVoiceName
        ttsEmbedInitConfig.ttsEmbedLoadVoiceNameList = config.offlineVoiceNameList
        ttsEmbedInitConfig.isLoadLibraryByDynLoader = config.shouldUseDyLoader
        ttsEmbedInitConfig.ttsEmbedDefaultLanguage = config.defaultLanguage
        ttsEmbedInitConfig.ttsEmbedLoadLanguageList = config.languageList
       // The disk cache is initialized before the engine.
       synthesisManager.initSynthesisManager(context, ttsEmbedInitConfig)

    }

    /**
     * 启动合成
     * 1. 如果支持实时合成，则直接启动合成，并把结果送出
     * 2. 如果不支持实时合成，则先把音频转存硬盘，再行送出
     * @param config             合成配置
     * @param dataCallbackProxy  结果回调
     */
    public fun startOnlySynthesis(config: ActualSynthesisConfig, dataCallbackProxy: TaskListener) {
        FuseLogger.info(tag, "startOnlySynthesis", config)
        // Without a task listener, results reach the caller only through dataCallbackProxy.
        startSynthesis(false, config, null, dataCallbackProxy)
    }

    /**
     * 是否可以合成
     * @param config     合成配置
     * @return Boolean
     */
    public fun canSynthesize(config: ActualSynthesisConfig): Boolean {
        // The answer comes from createSynthesizer, so the check goes through synthesizer creation
        // for this config.
        return synthesisManager.createSynthesizer(config)
    }

    /**
     * 边合成边播放
     * @param config             合成配置
     * @param taskListener       任务状态回调
     */
    public fun startPlaySynthesis(config: ActualSynthesisConfig, taskListener: SynthesisTaskListener) {
        FuseLogger.info(tag, "startSynthesisForPlay", config)
        // Play mode passes no dataCallbackProxy; audio is pulled through fillBuffer instead.
        startSynthesis(true, config, taskListener, null)
    }

    /**
     * 停止合成
     */
    fun stopSynthesis(config: ActualSynthesisConfig?) {
        FuseLogger.info(tag, "stopSynthesis", config)
        // A null config still reaches the engine stop; the buffer cleanup below is then skipped.
        synthesisManager.stopSynthesis(config)

        (config?.callback as? VoiceDataSynthesisDispatcher)?.apply {
            // 结束数据接收
            if (getListener() is VoiceDataCache) {
                (getListener() as VoiceDataCache).clearCache()
            }
        }

        // Cleared whether or not the stopped config was the current one.
        currentConfig = null
    }

    /**
     * 设置引擎合成黑名单
     */
    fun setBlackList(blackList: List<String>) {
        synthesisManager.setBlackList(blackList)
    }

    /**
     * 获取合成引擎结果 仅边合成边播才会需要从buffer里取
     */
    fun fillBuffer(config: ActualSynthesisConfig, data: ByteArray): Int {
        // Returns -4 unless the session was started in play mode, because only play mode installs
        // a VoiceDataCache listener.
        return (config.callback as? VoiceDataSynthesisDispatcher)?.run {
            if (getListener() is VoiceDataCache) {
                (getListener() as VoiceDataCache).readVoiceData(config.sessionId, data)
            } else {
                -4 // assert failure! a callback is expected.
            }
        } ?: -4 // assert failure! a callback is expected.
    }

    /**
     * 获取缓存的音频
     */
    public fun getCachedAudio(config: ActualSynthesisConfig): ArrayList<Byte> {
        return cacheManager.loadCachedData(config)
    }

    /**
     * 启动合成
     * @param config             合成配置
     * @param taskListener       任务状态回调
     * @param dataCallbackProxy  结果回调
     */
    private fun startSynthesis(
        playImmediately: Boolean,
        config: ActualSynthesisConfig,
        taskListener: SynthesisTaskListener?,
        dataCallbackProxy: TaskListener?) {

        FuseLogger.info(tag, "realStartSynthesis", config)

        // Three wirings. Play mode buffers data in a VoiceDataCache for fillBuffer to pull,
        // with optional disk saving. Non-play mode with cache sends data to the cache manager,
        // which reports to dataCallbackProxy. Non-play mode without cache forwards straight to
        // dataCallbackProxy.
        val callback = VoiceDataSynthesisDispatcher()
        if (playImmediately) {
            val cacheCallback = VoiceDataCache()
            callback.setListener(cacheCallback)
            callback.setTaskManager(taskListener)

            // The buffer session is opened before synthesis so that readVoiceData with the same
            // sessionId finds it.
            cacheCallback.startSession(config.sessionId)
            if (config.cacheEnabled) {
                callback.setCache(cacheManager.saveCallback)
                cacheManager.startSaveSession(config.sessionId)
            } else {
                callback.setCache(null)
            }

        } else if (config.cacheEnabled) {
            // The cache manager takes dataCallbackProxy here, since the dispatcher's listener
            // stays null in this mode.
            cacheManager.startSession(config.sessionId, dataCallbackProxy)
            callback.setCache(cacheManager.cacheCallback)
            callback.setListener(null)
        } else {
            val proxy = SynthesisCallbackForwarder()
            proxy.bindTaskManager(config.sessionId, dataCallbackProxy)
            callback.setListener(proxy)
            callback.setCache(null)
        }

        // fillBuffer and stopSynthesis find the buffer through config.callback, so it is attached
        // before synthesis starts.
        config.callback = callback
        synthesisManager.startSynthesis(config)
    }

    /**
     * 检测合成引擎是否已经初始化
     * @return     是否已经初始化
     */
    public fun isReady(config: ActualSynthesisConfig?): Boolean {
        return synthesisManager.checkSynthesizerInit(config)
    }

    /**
     * 检测合成引擎可用性
     * @return     合成引擎可用性
     */
    fun checkAvailability(config: ActualSynthesisConfig?): Boolean {
        return synthesisManager.canStopSynthesis(config)
    }

    fun setCurrentConfig(currentConfig: ActualSynthesisConfig?) {
        this.currentConfig = currentConfig
    }

    fun getCurrentConfig(): ActualSynthesisConfig? {
        return currentConfig
    }

    /**
     * 设置合成引擎所在的domain
     */
    fun setDomain(domain: String) {
        synthesisManager.setDomain(domain)
    }

    /**
     * 引擎重置
     */
    fun resetSynthesis() {

        synthesisManager.release()
    }
}
