/*
 * Acts as the single entry point of a speech synthesis SDK. A lazily created singleton stores the
 * application context, routes events through CommonCallback2, and hands work to a DataManager that
 * it shares with a TtsTaskManager built on it. initTTSManager must run first. start then builds an
 * ActualSynthesisConfig and runs a chain of checks that each return a TTSErrorInfo or null; on
 * success it stores the config as current in DataManager. stop, pause and resume read that current
 * config back and report through CommonCallback2, failing with 605001 or 605002 when
 * initialisation is missing or not ready, while a Horn listener can switch the request domain and
 * app-key blacklist at any time.
 */
package com.meituan.ai.speech.fusetts

import android.content.Context
import android.support.annotation.Keep
import android.text.TextUtils
import com.meituan.ai.speech.fusetts.callback.CommonCallback2
import com.meituan.ai.speech.fusetts.callback.ModelInfoCallback
import com.meituan.ai.speech.fusetts.callback.ModelLoadCallback
import com.meituan.ai.speech.fusetts.callback.TTSCallback
import com.meituan.ai.speech.fusetts.config.FuseTtsConfig
import com.meituan.ai.speech.fusetts.config.ITTSEnvironment
import com.meituan.ai.speech.fusetts.config.TTSSynthesisConfig
import com.meituan.ai.speech.fusetts.data.DataManager
import com.meituan.ai.speech.fusetts.embed.dddresource.DDDResourceManager
import com.meituan.ai.speech.fusetts.error.TTSErrorInfo
import com.meituan.ai.speech.fusetts.log.FuseLogger
import com.meituan.ai.speech.fusetts.log.NetLogger
import com.meituan.ai.speech.fusetts.synthesis.ActualSynthesisConfig
import com.meituan.ai.speech.fusetts.synthesis.helper.ConfigHelper
import com.meituan.ai.speech.fusetts.synthesis.helper.SynthesisModeHelper
import com.meituan.ai.speech.fusetts.taskmanager.TtsTaskManager
import com.meituan.android.common.horn.Horn
import com.meituan.android.common.horn.HornCallback
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject
import java.util.concurrent.Executors

@Keep
class TTSManager private constructor() {
    private val TAG = TTSManager::class.java.simpleName

    /**
     * Shared with mTTSTaskManager below, so both see the same current config. It must be declared
     * first because Kotlin initialises properties in declaration order, and the task manager
     * constructor receives it.
     */
    private val mDataManager = DataManager()

    /**
     * Holds the application context rather than the caller's, so the singleton does not keep an
     * Activity alive. Null means initTTSManager has not run, which is what hadCallInit and
     * checkInitStatus test.
     */
    private var mContext: Context? = null

    private val mTTSTaskManager = TtsTaskManager(mDataManager)

    /**
     * Overwritten on every start call and built from the task type stored just below.
     */
    private var mCurrentSessionId: String = ""

    private var mCurrentTaskMode: Int = -1

    /**
     * A single background thread, used here only for NetLogger.initMonitor, so that initTTSManager
     * does not wait for it.
     */
    private val performInitThreadPool = Executors.newSingleThreadExecutor()

    fun getDataManager(): DataManager {
        return mDataManager
    }

    fun getContext(): Context {
        // Throws NullPointerException if called before initTTSManager has stored a context.
        return mContext!!
    }

    /**
     * 释放SDK时候需要调用
     */
    fun release() {
        // 将Callback的回调置空
        CommonCallback2.setSecondaryCallback(null)
        // The secondary callback is cleared first, so the stop events raised here no longer reach
        // the TTSCallback given to the last start. The null-checked chain below skips the release
        // when any link is null.
        stop()
        mTTSTaskManager.dataManager?.synthesisManager?.embedEngine?.release()
    }

    companion object {

        /**
         * SYNCHRONIZED lazy creation yields exactly one instance even when first accessed from
         * several threads at once.
         */
        val instance: TTSManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { TTSManager() }
    }

    /**
     * 必需最先调用
     */
    @Synchronized
    fun initTTSManager(context: Context, ttsEnvironment: ITTSEnvironment, initCallback: TTSCallback?) {
        FuseLogger.info(TAG, "initTTSManager~~~~")
        mContext = context.applicationContext
        CommonCallback2.setPrimaryCallback(initCallback)
        // The init callback becomes the primary callback before onInitStart, so the caller hears
        // that initialisation began. FuseTtsConfig.init must come before hornInit, which reads its
        // debug flag.
        CommonCallback2.onInitStart()

        //Log等初始化需要
        FuseTtsConfig.init(context.applicationContext, ttsEnvironment)

        //horn initialization
        hornInit(context)

        //Synthesis manager初始化
        mDataManager.init(mContext!!, ttsEnvironment.ttsInitConfig())

        //异步初始化NetLogger的metric服务
        performInitThreadPool.execute(Runnable {
            // mContext was set synchronously above, so it is already non-null when this task runs
            // on the background thread.
            NetLogger.initMonitor(mContext!!)
        })
    }

    /**
     * Reports DataManager's own initialized flag, which is separate from hadCallInit; hadCallInit
     * only checks that a context was stored.
     */
    fun isTTSInitComplete(): Boolean {
        return getDataManager().initialized
    }

    private fun hornInit(context: Context) {
        val debug = FuseTtsConfig.isDebugEnabled();
        if (debug) {
            // In debug mode the Horn key is switched to debug before the listener is registered
            // under the same key.
            Horn.debug(context, "AiSpeechSdkConfig", true);
        }
        Horn.register("AiSpeechSdkConfig", object : HornCallback {
            override fun onChanged(success: Boolean, result: String?) {
                FuseLogger.info(TAG, "hornInit: result=$result")
                try {
                    // A null or malformed result throws here and is swallowed by the catch below,
                    // leaving the current domain and blacklist unchanged. The success flag is
                    // never read.
                    val jsonObject = JSONObject(result)

                    //变更请求的domain
                    val newDomainAvailable =
                            jsonObject.optBoolean("shouldUseNewTTSDomainForFuseTTS", false)
                    // The domain changes only when the flag is true. An absent ttsDomainForFuseTTS
                    // still passes an empty string to setDomain.
                    if (newDomainAvailable) {
                        val httpDomain = jsonObject.optString("ttsDomainForFuseTTS", "")
                        mDataManager.setDomain(httpDomain)
                        val blackListOfNewDomain = jsonObject.optJSONArray("appKeyBlacklistOfNewTTSDomainForFuseTTS")
                        // A missing or empty array leaves any earlier blacklist in place. Empty
                        // entries are dropped, so ["a", "", "b"] produces the list a, b.
                        if (blackListOfNewDomain != null && blackListOfNewDomain.length() > 0) {
                            val blacklistStringMap = mutableListOf<String>()
                            val length = blackListOfNewDomain.length()
                            var appKey: String? = ""
                            for (i in 0 until length) {
                                appKey = blackListOfNewDomain.optString(i, "")
                                if (!TextUtils.isEmpty(appKey)) {
                                    blacklistStringMap.add(appKey!!)
                                }
                            }
                            mDataManager.setBlackList(blacklistStringMap)
                        }
                    }
                } catch (e: Exception) {
                    //ignore
                }
            }
        })
    }

    /**
     * Returns the first failure: 605001 when initTTSManager was never called, 605002 when
     * DataManager reports not ready for this config, otherwise null. hintTag prefixes the message.
     */
    private fun checkInitStatus(config: ActualSynthesisConfig?, hintTag: String): TTSErrorInfo? {
        if (mContext == null) {
            return TTSErrorInfo(
                    605001, "$hintTag TTS未调用初始化")
        }

        if (!mDataManager.isReady(config)) {
            return TTSErrorInfo(605002, "$hintTag TTS未初始化成功")
        }
        return null
    }

    /**
     * 开始合成
     *
     * @param text               合成文本
     * @param ttsSynthesisConfig 合成参数配置类
     * @param ttsCallback        合成回调
     */
    @Synchronized
    fun start(text: String, ttsSynthesisConfig: TTSSynthesisConfig, ttsCallback: TTSCallback?) {

        FuseLogger.info(TAG, "startTTS")
        CommonCallback2.setSecondaryCallback(ttsCallback)

        mCurrentTaskMode = ttsSynthesisConfig.taskType
        mCurrentSessionId = FuseTtsConfig.buildSessionId(mCurrentTaskMode)


        //region 第一步：param checkNetwork
        val actualSynthesisConfig = SynthesisModeHelper.createTTSActualSynConfig(mCurrentSessionId, text, ttsSynthesisConfig)
        //endregion

        //region 第二步：合成开始回调，参数校验
        CommonCallback2.onTTSStart(actualSynthesisConfig)

        // The elvis chain runs the checks in order and stops at the first non-null error, so a
        // repeat call reported as 605201 hides an empty appKey. checkTtsConfig changes the cache
        // flag only when its own checks pass.
        var ttsErrorInfo = checkInitStatus(actualSynthesisConfig, "tts start")
                ?: checkStartRepeatCall(actualSynthesisConfig) ?: checkStartAuthParams(actualSynthesisConfig)
                ?: checkTtsConfig(text, ttsSynthesisConfig, actualSynthesisConfig) ?: checkPlayParam(actualSynthesisConfig)

        // In mode "1" with no network, start may continue only if cached audio exists. The 605325
        // error replaces any error from the chain above. Testing hadCallInit first keeps
        // getContext from throwing on a null context.
        if ("1" == actualSynthesisConfig.synthesisMode && hadCallInit()
                && !com.sankuai.common.utils.NetworkUtils2.isNetworkConnected(getContext())) {
            // 无网络时只有存在缓存音频才能继续
            var hasCachedAudio = false
            if (actualSynthesisConfig.cacheEnabled) {
                val cacheData = mDataManager.getCachedAudio(actualSynthesisConfig)
                FuseLogger.info(TAG, "startActualSynthesisAndPlay --- cacheData=${cacheData.size}", actualSynthesisConfig)
                if (cacheData.isNotEmpty()) {
                    hasCachedAudio = true
                }
            }

            if (!hasCachedAudio) {
                ttsErrorInfo = TTSErrorInfo(605325, "网络错误，网络连接不正常")
            }
        }
        //endregion

        //region 向外抛出错误信息
        if (!hadCallInit()) {
            // This assignment comes last, so an uninitialised manager always reports 605001
            // whatever the earlier checks found.
            ttsErrorInfo = TTSErrorInfo(605001, "TTS未初始化，context is null")
        }
        if (ttsErrorInfo != null) {
            // On failure the new config is never stored as current, so stop, pause and resume
            // still act on the previous one.
            CommonCallback2.onTTSFailed(actualSynthesisConfig,
                    ttsErrorInfo.code, ttsErrorInfo.message)
            return
        }
        //endregion

        mTTSTaskManager.getTag(actualSynthesisConfig)
        // Stored only after every check passed, so the current config is always one that start
        // accepted.
        mDataManager.setCurrentConfig(actualSynthesisConfig)
    }

    /**
     * 停止合成
     */
    @Synchronized
    fun stop() {
        // Null until some start call has passed all its checks.
        val synthesisConfig = mDataManager.getCurrentConfig()
        FuseLogger.info(TAG, "stopTTS", synthesisConfig)
        //直接触发停止回调
        if (synthesisConfig != null) {
            synthesisConfig.synthesizing = true
            CommonCallback2.onTTSStop(synthesisConfig)
            // While playing, stop returns after onTTSStop and skips both the task manager call and
            // onTTSStopped.
            if (synthesisConfig.playing) {
                return
            }
        }

        // A null config still goes through checkInitStatus. Any error then reaches onTTSFailed
        // together with that null config.
        val ec = checkInitStatus(synthesisConfig, "tts stop")
        if (ec == null) {
            mTTSTaskManager.getTaskList(synthesisConfig)
            if (synthesisConfig != null) {
                CommonCallback2.onTTSStopped(synthesisConfig)
            }
        } else {
            CommonCallback2.onTTSFailed(synthesisConfig, ec.code, ec.message)
        }
    }


    /**
     * 暂停合成
     */
    @Synchronized
    fun pause() {
        val synthesisConfig = mDataManager.getCurrentConfig()
        FuseLogger.info(TAG, "pausePlay", synthesisConfig)
        // Pause raises onTTSPause only after the task manager call, and only when a current config
        // exists.
        val ec = checkInitStatus(synthesisConfig, "tts pause")
        if (ec == null) {
            mTTSTaskManager.getTaskRunning(synthesisConfig)
            if (synthesisConfig != null) {
                CommonCallback2.onTTSPause(synthesisConfig)
            }
        } else {
            CommonCallback2.onTTSFailed(synthesisConfig, ec.code, ec.message)
        }
    }

    /**
     * 恢复合成
     */
    @Synchronized
    fun resume() {
        val synthesisConfig = mDataManager.getCurrentConfig()
        FuseLogger.info(TAG, "resumePlay", synthesisConfig)
        val ec = checkInitStatus(synthesisConfig, "tts pause")
        if (ec == null) {
            if (synthesisConfig != null) {
                CommonCallback2.onTTSResume(synthesisConfig)
            }
            // Unlike pause, the resume callback fires before the task manager call.
            mTTSTaskManager.getTaskMode(synthesisConfig)
        } else {
            CommonCallback2.onTTSFailed(synthesisConfig, ec.code, ec.message)
        }
    }

    /**
     * 获取本地模型信息
     */
    fun getLocalModelInfo(voiceName: String, infoCallback: ModelInfoCallback) {
        // No init check runs in this method or in the two below. Results arrive only through the
        // given callback from DDDResourceManager.
        DDDResourceManager.getLocalModelInfo(voiceName, infoCallback)
    }

    /**
     * 获取线上模型信息
     */
    fun getRemoteModelInfo(voiceName: String, infoCallback: ModelInfoCallback) {
        DDDResourceManager.queryModelInfo(voiceName, infoCallback)
    }

    /**
     * 加载线上模型
     */
    fun loadRemoteModel(voiceName: String, infoCallback: ModelLoadCallback) {
        DDDResourceManager.downloadModel(voiceName, infoCallback)
    }

    private fun checkStartRepeatCall(config: ActualSynthesisConfig?): TTSErrorInfo? {
        // The result depends only on the task manager's isReCall flag.
        if (mTTSTaskManager.isReCall) {
            return TTSErrorInfo(
                    605201,
                    "重复调用开始TTS")
        }
        return null
    }

    private fun checkStartAuthParams(config: ActualSynthesisConfig): TTSErrorInfo? {
        // appKey and userId must both be non-empty. A null or "" value for either yields 605101.
        if (!TextUtils.isEmpty(config.appKey) && !TextUtils.isEmpty(config.userId)) {
            return null
        }
        return TTSErrorInfo(605101, "鉴权参数为空")

    }

    private fun checkTtsConfig(text: String,
                               ttsSynthesisConfig: TTSSynthesisConfig, actualSynthesisConfig: ActualSynthesisConfig): TTSErrorInfo? {

        // The isInit check runs first, so an uninitialised config reports 605101 even when the
        // text is also empty.
        if (!ttsSynthesisConfig.isInit()) {
            return TTSErrorInfo(
                    605101,
                    "参数未初始化")
        }
        if (TextUtils.isEmpty(text)) {
            return TTSErrorInfo(
                    605103,
                    "合成文本为空")
        }
        // The config is adjusted only when the detailed checks pass, so a rejected config keeps
        // its original cache flag.
        val ec = checkTtsSynthesisConfig(actualSynthesisConfig)
        if (ec == null) {
            updateAudioFormatAndSampleRate(actualSynthesisConfig)
            updateSaveSynthesisCache(actualSynthesisConfig)
            return null
        } else {
            return ec
        }
    }

    private fun updateSaveSynthesisCache(actualSynthesisConfig: ActualSynthesisConfig) {
        // 非pcm格式时不保存缓存
        if (actualSynthesisConfig.chunkSize == 0) {
            if (actualSynthesisConfig.audioFormat != "pcm") {
                actualSynthesisConfig.cacheEnabled = false
            }
        }
    }

    private fun updateAudioFormatAndSampleRate(actualSynthesisConfig: ActualSynthesisConfig) {

    }

    private fun checkTtsSynthesisConfig(actualSynthesisConfig: ActualSynthesisConfig): TTSErrorInfo? {
        // 先校验合成文本，再校验发音人
        var checkResult = ConfigHelper.checkSynText(actualSynthesisConfig.text)
        // checkVoiceName runs only when the text check returns 0, so a text error hides a speaker
        // error.
        if (checkResult == 0) {
            checkResult = ConfigHelper.checkVoiceName(actualSynthesisConfig.speaker)
        }
        // Any result not listed below, including 0, counts as valid and yields null.
        when (checkResult) {
            -1 -> return TTSErrorInfo(
                    605103,
                    "合成文本为空")
            -13 -> return TTSErrorInfo(
                    605105,
                    "发音人不能为空")
            -14 -> return TTSErrorInfo(
                    605105,
                    "发音人不合法，请使用正确的发音人")
            -2 -> return TTSErrorInfo(
                    605104,
                    "合成文本过长，不得超过600字节")
            else -> return null
        }
    }

    private fun checkPlayParam(ac: ActualSynthesisConfig): TTSErrorInfo? {
        // The checks run in the order sample rate, format, volume, speed. All of them share code
        // 605106 and differ only in the message.
        if (!checkSampleRate(ac.playbackSampleRate)) {
            return TTSErrorInfo(
                    605106, "采样率不正确")
        }
        if (!checkOutputAudioFormat(ac.audioFormat)) {
            return TTSErrorInfo(
                    605106, "语音格式不正确")
        }
        // Volume and speed accept 0 through 100 inclusive, so 100 passes and 101 fails.
        if (ac.volume < 0 || ac.volume > 100) {
            return TTSErrorInfo(605106,
                    "音量不正确，取值范围应在0-100")
        }
        return if (ac.speed < 0 || ac.speed > 100) {
            TTSErrorInfo(605106,
                    "语速不正确，取值范围应在0-100")
        } else {
            null
        }
    }

    private fun checkSampleRate(sampleRate: Int): Boolean {
        // Only these five exact rates pass. For example, 22050 and 44100 are rejected.
        if (sampleRate == 8000 || sampleRate == 16000
                || sampleRate == 24000 || sampleRate == 32000
                || sampleRate == 48000) {
            return true
        }
        return false
    }

    private fun checkOutputAudioFormat(audioFormat: String): Boolean {
        // The comparison is exact and case-sensitive, so "MP3" fails.
        return "pcm" == audioFormat
                || "mp3" == audioFormat
    }

    /**
     * @return true 表示已调用初始化，false 表示未调用
     */
    fun hadCallInit(): Boolean {
        // Tells only whether initTTSManager stored a context, not whether DataManager finished
        // initialising.
        return null != mContext
    }
}
