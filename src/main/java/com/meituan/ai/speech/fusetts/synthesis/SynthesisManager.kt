/*
 * Sets up and drives speech synthesis by routing each ActualSynthesisConfig either to an online
 * HTTP fetcher or to an offline synthesizer built on one shared EmbedTtsManager.
 * initSynthesisManager starts the embedded engine, and its callback sets the initialized flag and
 * reports the outcome. createSynthesizer must run before startSynthesis or stopSynthesis, because
 * both act only through the synthesizer it stores on the config, and a null synthesizer makes them
 * do nothing. Domain and black list are held here and handed to each online synthesizer when it is
 * built, so set them before creating one.
 */
package com.meituan.ai.speech.fusetts.synthesis

import android.content.Context
import com.meituan.ai.speech.fusetts.callback.CommonCallback2
import com.meituan.ai.speech.fusetts.config.TTSEmbedInitConfig
import com.meituan.ai.speech.fusetts.data.DataCallback
import com.meituan.ai.speech.fusetts.embed.EmbedTtsManager
import com.meituan.ai.speech.fusetts.log.FuseLogger
import com.meituan.ai.speech.fusetts.log.NetLogger
import com.meituan.ai.speech.fusetts.net.tts.RetrofitProvider
import com.meituan.ai.speech.fusetts.synthesis.synthesizer.EmbedSynthesizer
import com.meituan.ai.speech.fusetts.synthesis.synthesizer.HttpDataFetcher
import com.meituan.ai.speech.fusetts.synthesis.synthesizer.SynthesizerControl
import com.meituan.android.paladin.Paladin

class SynthesisManager{

    companion object{
        init {
            Paladin.record(-9093748323648906946L)
        }
    }

    /**
     * Set only by the init callback's onStateChanged and never reset; isInitialized reads it.
     */
    private var initialized = false

    //离线引擎对象
    val embedEngine: EmbedTtsManager = EmbedTtsManager()

    private val logTag = "SynthesisManager"

    /**************在线合成参数:开始*************************/
    private val httpTtsService = RetrofitProvider()

    private var domain = ""

    private val blackList = mutableListOf<String>()

    /**************在线合成参数:结束*************************/


    /**************上层使用的方法:开始*************************/

    /**
     * 初始化TTS
     */
   fun initSynthesisManager(context: Context, ttsEmbedInitConfig: TTSEmbedInitConfig){
       FuseLogger.debug(logTag, "initSynthesisManager")
       // The outcome comes back through ManagerInitCallback rather than as a return value.
       embedEngine.init(context, ttsEmbedInitConfig, ManagerInitCallback(context))
   }


    /**
     * 供外部调用,开始合成语音
     */
    fun startSynthesis(
        ttsActualSynConfig: ActualSynthesisConfig,
    ){
        //检查TTS初始化状态
        if (!checkSynthesizerInit(ttsActualSynConfig)) {

            //还未初始化
            FuseLogger.error(logTag, "还未初始化", ttsActualSynConfig)
        } else {

            //初始化成功,开始合成
            FuseLogger.debug(logTag, "startSynthesis isOnline-" + ttsActualSynConfig.online, ttsActualSynConfig)
            // Without a callback, a synthesizer that is ready is never started and nothing is
            // logged about it.
            if (ttsActualSynConfig.callback != null) {
                ttsActualSynConfig.synthesizer?.startEmbedSynthesis(ttsActualSynConfig)
            }
        }
    }

    fun createSynthesizer(ttsActualSynConfig: ActualSynthesisConfig): Boolean {
        //检查TTS初始化状态
        if (!checkSynthesizerInit(ttsActualSynConfig)) {
            FuseLogger.error(logTag, "createSynthesizer checkSynthesizerInit = false", ttsActualSynConfig)
            return false
        }
        try {
            FuseLogger.debug(logTag, "createSynthesizer", ttsActualSynConfig)
            // Only the online flag picks the synthesizer kind.
            if (ttsActualSynConfig.online) {
                ttsActualSynConfig.synthesizer = createOnlineSynthesizer()
            } else {
                ttsActualSynConfig.synthesizer = createOfflineSynthesizer()
            }
        }catch (exception: java.lang.Exception){
            // Any construction failure leaves the config's earlier synthesizer in place and
            // reports false.
            exception.printStackTrace()
            return false
        }
        return true

    }

    fun stopSynthesis(ttsActualSynConfig: ActualSynthesisConfig?){
        FuseLogger.debug(logTag, "stopSynthesis", ttsActualSynConfig)
        // A null config or a null synthesizer makes this a no-op.
        ttsActualSynConfig?.synthesizer?.stopEmbedSynthesis(ttsActualSynConfig)

    }

    /**
     * 是否可以停止合成
     */
    fun canStopSynthesis(ttsActualSynConfig: ActualSynthesisConfig?): Boolean{
        //检查初始化状态
        if(!checkSynthesizerInit(ttsActualSynConfig)){
            // A fallback-mode config whose engine cannot retry loading stops here; after this
            // point the same shape of test asks canSynthesize instead.
            return false
        }
        //检查离线tts引擎能否合成
        return ttsActualSynConfig == null
            || !ttsActualSynConfig.isFallbackMode()
            ||  embedEngine.canSynthesize()
    }

    fun checkSynthesizerInit(ttsActualSynConfig: ActualSynthesisConfig?):Boolean{

        // Only a non-null config in fallback mode depends on the engine. A null or non-fallback
        // config passes at once, while a fallback one passes only when canRetrySoLoad is true. The
        // initialized flag is not consulted.
        return ttsActualSynConfig == null || !ttsActualSynConfig.isFallbackMode() || embedEngine.canRetrySoLoad()

    }

    /**************上层使用的方法:结束*************************/

    private inner class ManagerInitCallback(private val context: Context) : DataCallback {
        override fun onStateChanged(isNormal: Boolean) {
            // This is set even when isNormal is false, so it marks that init finished, not that it
            // succeeded.
            initialized = true
            CommonCallback2.onInitComplete(isNormal)
            NetLogger.reportInitResult(context, isNormal)
        }

        override fun onError(errorCode: Int, message: String) {
            // The engine's own code and message are folded into the text, and the reported code is
            // always this fixed value.
            CommonCallback2.onInitFailed(605350, "errorCode:$errorCode message:$message")
            NetLogger.reportInitResult(context, false)
        }

        override fun onReady() {
        }
    }

    private fun createOnlineSynthesizer(): SynthesizerControl {
        val httpSynthesizer = HttpDataFetcher()
        httpSynthesizer.setHttpTtsService(httpTtsService)
        httpSynthesizer.setDomain(domain)
        // The manager's own list object is passed, and setBlackList later refills that same object
        // in place.
        httpSynthesizer.setBlackList(blackList)
        return httpSynthesizer
    }

    private fun createOfflineSynthesizer(): SynthesizerControl {
        return EmbedSynthesizer(embedEngine)
    }




    fun setDomain(domain: String) {
        this.domain = domain
    }

    fun setBlackList(blackList: List<String>) {
        // Clearing then adding keeps the same list instance instead of replacing it.
        this.blackList.clear()
        this.blackList.addAll(blackList)
    }

    fun release(){
        embedEngine.release()
    }

    fun isInitialized():Boolean{
        return initialized
    }


}
