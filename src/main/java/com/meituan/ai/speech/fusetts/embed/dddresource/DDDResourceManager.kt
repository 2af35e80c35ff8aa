/*
 * Loads text-to-speech voice and language resources through one shared DDLoader and records, in
 * memory, the version of each resource it loads. Resource names are built from RESOURCE_PREFIX,
 * the voice or language, and baseResourceVersion, so loadDDResource has to run first: it creates
 * the loader and sets that version before any name is built. loadDDResource loads the default
 * language and the initial voice together and reports to its callback once both have arrived, then
 * starts a separate batch of extra resources whose versions go only into voiceVersions. The
 * single-model lookups (local, network download, server list query) turn loader results into
 * ModelInfoCallback calls, and downloads also notify CommonCallback2 and NetLogger. The methods
 * that add, read and check versions all synchronize on this object, and the first version recorded
 * for a name is kept.
 */
package com.meituan.ai.speech.fusetts.embed.dddresource

import android.text.TextUtils
import com.meituan.ai.speech.fusetts.callback.CommonCallback2
import com.meituan.ai.speech.fusetts.callback.ModelInfoCallback
import com.meituan.ai.speech.fusetts.callback.ModelLoadCallback
import com.meituan.ai.speech.fusetts.config.FuseTtsConfig
import com.meituan.ai.speech.fusetts.config.TTSSynthesisConfig
import com.meituan.ai.speech.fusetts.log.FuseLogger
import com.meituan.ai.speech.fusetts.log.NetLogger
import com.meituan.android.paladin.Paladin
import com.meituan.met.mercury.load.core.DDLoadStrategy
import com.meituan.met.mercury.load.core.DDLoader
import com.meituan.met.mercury.load.core.DDLoaderException
import com.meituan.met.mercury.load.core.DDLoaderFactory
import com.meituan.met.mercury.load.core.DDResource
import com.meituan.met.mercury.load.core.ErrorCodes
import com.meituan.met.mercury.load.core.LoadCallback
import com.meituan.met.mercury.load.core.ResourceListCallback
import java.util.concurrent.atomic.AtomicInteger

object DDDResourceManager {
    @JvmField
    var TAG: String = "DDDResourceManager"

    @JvmField
    var BUSINESS_NAME: String = "speech"
    @JvmField
    var RESOURCE_PREFIX: String = "speech_tts_"

    init {
        // Runs once, when the object is first accessed, before any member is used.
        Paladin.record(175492721841366068L)
    }

    /**
     * Appended to every resource name as "_<version>"; it stays empty until loadDDResource sets
     * it, so names built before then have no version.
     */
    @JvmField
    var baseResourceVersion: String = ""

    /**
     * 发音人对应的版本
     */
    @JvmField
    var voiceVersions: MutableMap<String, String> = HashMap()

    /**
     * Created lazily by ensureLoader; every loading method reaches it through a safe call, so a
     * call made while it is null does nothing and its callback is never invoked.
     */
    @JvmField
    var ddLoader: DDLoader? = null

    /**
     * Failure codes that handleInitLoadSuccess passes to onInitResourceLoadFail when the language
     * or the voice resource is missing.
     */
    const val LANGUAGE_FAIL = 0
    const val VOICE_FAIL = 1

    /**
     * Creates the loader for BUSINESS_NAME only the first time and copies the debug flag at that
     * moment; later changes to FuseTtsConfig.debug do not reach an existing loader.
     */
    fun ensureLoader() {
        if (ddLoader == null) {
            ddLoader = DDLoaderFactory.getLoader(BUSINESS_NAME)
            ddLoader!!.debug = FuseTtsConfig.debug
        }
    }

    /**
     * 加载dd资源
     * @param baseResourceVersion dd 资源的头版本
     * @param initVoiceName 初始化发音人
     * @param loadVoiceNameList 需要额外加载的发音人
     * @param defaultLanguage 默认语言
     * @param loadLanguageNameList 需要额外加载的语言
     */
    fun loadDDResource(
        baseResourceVersion: String,
        initVoiceName: String,
        loadVoiceNameList: List<String>?,
        defaultLanguage: String,
        loadLanguageNameList: List<String>?,
        callback: LoadInitResourceCallback?
    ) {
        // The loader must exist before the loads below.
        ensureLoader()
        // Has to be set before any name is built, because getVoiceResourceName and
        // getLanguageResourceName both read it.
        this.baseResourceVersion = baseResourceVersion
        FuseLogger.debug(
            TAG,
            "loadDDResource ddBaseResourceVersion=$baseResourceVersion, initVoiceName=$initVoiceName, loadVoiceNameList=$loadVoiceNameList, ddLoader=${if (ddLoader!!.debug) "" else ""}"
        )
        //加载默认语言和初始化发音人资源，同时批量加载其他资源
        loadInitResource(initVoiceName, defaultLanguage, DDLoadStrategy.LOCAL_FIRST, callback)
        // Voice and language names share one list; for example, voice "a" and language "en" with
        // base "v1" (en not the default) give "speech_tts_a_v1" and "speech_tts_common_en_v1".
        var relativeVoiceName = mutableListOf<String>()
        loadVoiceNameList?.let {
            for (item in it) {
                relativeVoiceName.add(getVoiceResourceName(item))
            }
        }
        loadLanguageNameList?.let {
            for (item in it) {
                relativeVoiceName.add(getLanguageResourceName(item))
            }
        }
        // The extra batch runs independently of the initial load and reports nothing to the
        // callback.
        if (relativeVoiceName.isNotEmpty()) {
            batchLoadVoices(relativeVoiceName)
        }
    }

    /**
     * 检查常用语言和常用发音人资源
     */
    private fun loadInitResource(
        initVoiceName: String,
        defaultLanguage: String,
        strategy: DDLoadStrategy,
        callback: LoadInitResourceCallback?
    ) {
        FuseLogger.debug(TAG, "loadDDDInitResource start initVoiceName=$initVoiceName $defaultLanguage $strategy")
        val languageResourceName = getLanguageResourceName(defaultLanguage)
        val initVoiceResourceName = getVoiceResourceName(initVoiceName)
        // Counts how many of the two expected resources have been accepted; the success handler
        // runs when it reaches 2.
        val successCount = AtomicInteger()
        // Collects the two resources by name; access is synchronized on this map because onSuccess
        // runs once for each resource.
        val ddResources = HashMap<String, DDResource>()
        ddLoader?.batchLoadResources(
            setOf(languageResourceName, initVoiceResourceName),
            strategy,
            object : LoadCallback {
                override fun onSuccess(inDDResource: DDResource?) {
                    synchronized(ddResources) {
                        inDDResource?.let {
                            // Only the two requested names are stored and counted, so another
                            // resource cannot complete the pair.
                            if (it.name == languageResourceName || it.name == initVoiceResourceName) {
                                ddResources[it.name] = it
                                successCount.incrementAndGet()
                            }
                        }
                    }
                    FuseLogger.debug(TAG, "loadDDDInitResource onSuccess=$inDDResource $successCount")
                    // Fires the success handler once both the language and the voice resource are
                    // stored, whatever order they arrived in.
                    if (successCount.get() == 2) {
                        handleInitLoadSuccess(
                            ddResources[languageResourceName],
                            ddResources[initVoiceResourceName],
                            initVoiceName,
                            defaultLanguage,
                            callback
                        )
                    }
                    // Only resources fetched over the network are reported as downloads.
                    if (inDDResource?.isFromNet == true) {
                        NetLogger.reportModeDownload(true, inDDResource.name, inDDResource.version, 0)
                    }
                    // A null resource is reported as a failed download with code -999 and passed
                    // to the callback as a failure.
                    inDDResource ?: run {
                        FuseLogger.error(TAG, "loadDDDInitResource onFail 资源为空")
                        NetLogger.reportModeDownload(false, "", "", -999)
                        callback?.onInitResourceLoadFail(100103, "")
                    }
                }

                // Only DDLoaderException is logged, reported and passed to the callback; any other
                // exception is just printed.
                override fun onFail(e: Exception?) {
                    e?.printStackTrace()
                    if (e is DDLoaderException) {
                        FuseLogger.error(TAG, "loadDDDInitResource onFail ${e.resourceName} $e")
                        NetLogger.reportModeDownload(false, e.resourceName, "", e.errCode.toInt())
                        // The message depends on which of the two resources failed.
                        if (e.resourceName == languageResourceName) {
                            callback?.onInitResourceLoadFail(100103, "common资源下载失败")
                        }
                        if (e.resourceName == initVoiceResourceName) {
                            callback?.onInitResourceLoadFail(100103, "初始化发音人资源下载失败")
                        }
                    }
                }

            }
        )
    }

    //处理常用资源加载成功
    private fun handleInitLoadSuccess(
        languageDDResource: DDResource?,
        voiceDDResource: DDResource?,
        initVoiceName: String,
        defaultLanguage: String,
        callback: LoadInitResourceCallback?
    ) {
        // Each check returns early with its own code, so onInitResourceLoadSuccess is reached only
        // when both resources are present.
        languageDDResource ?: run {
            FuseLogger.error(TAG, "handleLoadSuccess---language--ddResource == null")
            callback?.onInitResourceLoadFail(LANGUAGE_FAIL, "")
            return
        }
        voiceDDResource ?: run {
            FuseLogger.error(TAG, "handleLoadSuccess---voice--ddResource == null")
            callback?.onInitResourceLoadFail(VOICE_FAIL, "初始化发音人DDD资源为空")
            return
        }
        FuseLogger.debug(TAG, "handleLoadSuccess $initVoiceName $defaultLanguage")
        // The language version is keyed by defaultLanguage itself, not by its resource name, so
        // hasVoiceName(defaultLanguage) becomes true.
        addVoiceNameVersion(defaultLanguage, languageDDResource.version)
        addVoiceNameVersion(initVoiceName, voiceDDResource.version)
        callback?.onInitResourceLoadSuccess(languageDDResource, voiceDDResource)
    }

    /**
     * 批量加载资源
     */
    private fun batchLoadVoices(voiceResNameList: List<String>) {
        FuseLogger.debug(TAG, "batchLoadDDDResource loadVoiceNameList=$voiceResNameList")
        ddLoader?.batchLoadResources(HashSet(voiceResNameList), DDLoadStrategy.LOCAL_FIRST, object : LoadCallback {
            override fun onSuccess(pDDResource: DDResource?) {
                pDDResource?.let {
                    FuseLogger.debug(
                        TAG,
                        "batchLoadDDDResource---onSuccess, business=${it.business}, name=${it.name}, version=${it.version}${it.md5}, tags=${it.tags}, url=${it.url}, localPath=${it.localPath}, isFromNet=${it.isFromNet}, isPreset=${it.isPreset}"
                    )
                    // Recovers the key by stripping the prefix and the "_<baseResourceVersion>"
                    // suffix: "speech_tts_xiaomei_v1" becomes "xiaomei", while a language resource
                    // "speech_tts_common_en_v1" becomes "common_en".
                    val voiceName = it.name.replace(RESOURCE_PREFIX, "").replace("_${baseResourceVersion}", "")
                    addVoiceNameVersion(voiceName, it.version)
                } ?: run {
                    FuseLogger.error(TAG, "batchLoadDDDResource---onSuccess, ddResource == null")
                }
            }

            // Batch failures are only logged; nothing is recorded and no caller is told.
            override fun onFail(exception: Exception) {
                exception.printStackTrace()
                FuseLogger.error(TAG, "batchLoadDDDResource---onFail")
                if (exception is DDLoaderException) {
                    FuseLogger.error(
                        TAG,
                        "batchLoadDDDResource---onFail, errCode=${exception.errCode}, resourceName=${exception.resourceName}---${exception.message}"
                    )
                }
            }
        })
    }

    /**
     * Reads only what is already stored on the device; at least one of the two names is required,
     * otherwise the callback fails at once.
     */
    fun loadLocalResource(voiceName: String?, languageName: String?, callback: LoadDDDResourceCallback?) {
        if (voiceName == null && languageName == null) {
            callback?.onLoadFail(605353, "")
            return
        }
        // A LinkedHashSet keeps the voice name before the language name and drops a duplicate.
        val resourceNameList: MutableSet<String> = LinkedHashSet()
        voiceName?.apply {
            resourceNameList.add(getVoiceResourceName(this))
        }
        languageName?.apply {
            resourceNameList.add(getLanguageResourceName(this))
        }
        FuseLogger.debug(TAG, "loadDDDLocalResource $voiceName $languageName")

        ddLoader?.batchLoadResources(resourceNameList, DDLoadStrategy.LOCAL_ONLY, object : LoadCallback {

            // The callback gets one call for each loader onSuccess, so asking for a voice and a
            // language can produce two success calls.
            override fun onSuccess(resource: DDResource?) {
                resource?.let {
                    FuseLogger.debug(
                        TAG,
                        "loadDDDLocalResource---onSuccess, ddResource=$resource"
                    )
                    callback?.onLoadSuccess(it)
                } ?: run {
                    FuseLogger.debug(TAG, "loadDDDLocalResource---onSuccess, ddResource == null")
                    callback?.onLoadFail(605353, "发音人DD资源为空")
                }
            }

            override fun onFail(exception: Exception) {
                exception.printStackTrace()
                var callbackError = ""
                if (exception is DDLoaderException) {
                    FuseLogger.error(
                        TAG,
                        "ddLoader---onFail, errCode=${exception.errCode}, resourceName=${exception.resourceName}---${exception.message}"
                    )
                    // Only a DDLoaderException supplies details; any other exception leads to an
                    // empty message.
                    callbackError = "${exception.resourceName}, code=${exception.errCode}, message=${exception.message}"
                } else {
                    FuseLogger.error(TAG, "loadDDDLocalResource---onFail")
                }
                callback?.onLoadFail(605353, callbackError)
            }
        })
    }

    /**
     * Shared by getLocalModelInfo (LOCAL_ONLY, version not recorded) and downloadModel (NET_ONLY,
     * version recorded); download notifications and reports are sent only for NET_ONLY.
     */
    private fun loadModelInfo(
        voiceName: String,
        strategy: DDLoadStrategy,
        autoAddVersion: Boolean,
        callback: ModelInfoCallback
    ) {

        val resourceName = getVoiceResourceName(voiceName)
        // The start notification goes out before the load, so its succeed or failed notification
        // follows from one of the branches below.
        if (strategy == DDLoadStrategy.NET_ONLY) {
            CommonCallback2.onModelDownloadStart(resourceName)
        }

        ddLoader?.loadResource(resourceName, strategy, object : LoadCallback {
            override fun onSuccess(resource: DDResource?) {

                // A null resource counts as a failure with code 605353 and the resource name as
                // the message.
                resource ?: run {
                    if (strategy == DDLoadStrategy.NET_ONLY) {
                        CommonCallback2.onModelDownloadFailed(
                            resourceName,
                            "",
                            605353, "$resourceName"
                        )
                        NetLogger.reportModeDownload(false, resourceName, "", -999)
                    }
                    callback.onLoadFail(605353, "$resourceName")
                    return
                }
                FuseLogger.debug(
                    TAG,
                    "getLocalModelInfo, ddResource=$resource"
                )
                // Records the version only when asked, which here means only for downloads.
                if (autoAddVersion) {
                    addVoiceNameVersion(voiceName, resource.version)
                }
                if (strategy == DDLoadStrategy.NET_ONLY) {
                    CommonCallback2.onModelDownloadSucceed(resourceName, resource.version)
                    NetLogger.reportModeDownload(true, resource.name, resource.version, 0)
                }
                callback.onLoadSuccess(resource.version)
            }

            override fun onFail(exception: Exception) {
                exception.printStackTrace()
                FuseLogger.error(TAG, "getLocalModelInfo---onFail")
                var errorCallback = ""
                // The default code is replaced by the loader's errCode when the exception is a
                // DDLoaderException.
                var errorCode = 605353
                if (exception is DDLoaderException) {
                    FuseLogger.error(
                        TAG,
                        "ddLoader---onFail, error=$exception"
                    )
                    errorCallback = "${exception.resourceName}, code=${exception.errCode}, message=${exception.message}"
                    errorCode = exception.errCode.toInt()
                }

                if (strategy == DDLoadStrategy.NET_ONLY) {
                    CommonCallback2.onModelDownloadFailed(resourceName, "", errorCode, errorCallback)
                    NetLogger.reportModeDownload(false, resourceName, "", errorCode)
                }
                callback.onLoadFail(errorCode, errorCallback)
            }

        })
    }

    /**
     * 获取本地资源信息
     */
    fun getLocalModelInfo(voiceName: String, callback: ModelInfoCallback) {
        loadModelInfo(
            voiceName,
            DDLoadStrategy.LOCAL_ONLY,
            false,
            callback
        )
    }

    /**
     * 查询发音人资源的版本号
     */
    fun queryModelInfo(voiceName: String, callback: ModelInfoCallback) {
        // Looks the name up by exact match in the server's resource list, without loading anything
        // and without touching voiceVersions.
        val resourceName = getVoiceResourceName(voiceName)
        ddLoader?.fetchResourceList(object : ResourceListCallback {
            override fun onSuccess(serverResources: MutableList<DDResource>?) {
                // An exception thrown inside this block is turned into onLoadFail with code
                // 605353.
                try {
                    val ddResource = serverResources?.firstOrNull { it.name == resourceName }
                    ddResource?.let {
                        callback.onLoadSuccess(it.version)
                    } ?: run {
                        callback.onLoadFail(605353, "$voiceName")
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    callback.onLoadFail(605353, "$voiceName")
                }
            }

            override fun onFail(exception: Exception?) {
                exception?.printStackTrace()
                callback.onLoadFail(605353, "$voiceName")
            }
        })
    }

    /**
     * 下载发音人，并自动添加到versionMap
     */
    fun downloadModel(voiceName: String, callback: ModelLoadCallback) {
        // ModelLoadCallback is passed where loadModelInfo takes a ModelInfoCallback, so it must be
        // a subtype of it.
        loadModelInfo(
            voiceName,
            DDLoadStrategy.NET_ONLY,
            true,
            callback
        )
    }

    /**
     * Synchronized on the object; an empty name or version is ignored, and an existing entry is
     * never overwritten, so the first version recorded wins.
     */
    @Synchronized
    private fun addVoiceNameVersion(voiceName: String, version: String) {
        if (!TextUtils.isEmpty(voiceName) && !TextUtils.isEmpty(version)) {
            if (!voiceVersions.containsKey(voiceName)) {
                voiceVersions.put(voiceName, version)
                FuseLogger.debug(TAG, "addDDDVoiceNameVersion voiceName=$voiceName $voiceVersions")
            } else {
                FuseLogger.debug(TAG, "addDDDVoiceNameVersion voiceName=$voiceName already add $voiceVersions")
            }
        } else {
            FuseLogger.debug(TAG, "addDDDVoiceNameVersion voiceName=null $voiceVersions")
        }
    }

    /**
     * Returns null for a name that has not been recorded yet.
     */
    @Synchronized
    fun getVoiceVersion(voiceName: String): String? {
        return voiceVersions[voiceName]
    }

    @Synchronized
    fun hasVoiceName(voiceName: String): Boolean {
        FuseLogger.debug(TAG, "isVoiceNameExit voiceName=$voiceName $voiceVersions")
        return voiceVersions.containsKey(voiceName)
    }

    //获取发音人的资源名字
    fun getVoiceResourceName(voiceName: String): String {
        // For example, "xiaomei" with base "v1" gives "speech_tts_xiaomei_v1".
        return RESOURCE_PREFIX + voiceName + "_" + baseResourceVersion
    }

    fun getLanguageResourceName(language: String): String {
        var commonLanguageResourceName = ""
        // An empty language or the configured default maps to the shared common resource with no
        // language part; any other language is lowercased. With default "zh" and base "v1", "EN"
        // gives "speech_tts_common_en_v1" and "zh" gives "speech_tts_common_v1".
        commonLanguageResourceName = if (!TextUtils.isEmpty(language) && TTSSynthesisConfig.defaultLanguage != language) {
            RESOURCE_PREFIX + "common_" + language.toLowerCase() + "_" + baseResourceVersion
        } else {
            RESOURCE_PREFIX + "common_" + baseResourceVersion
        }
        return commonLanguageResourceName
    }
}
