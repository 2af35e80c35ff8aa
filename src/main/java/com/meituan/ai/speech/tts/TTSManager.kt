/*
 * Manages text-to-speech synthesis and playback on top of a TtsCache, with one process-wide
 * instance that Builder.build creates, initializes and publishes. translateToVoice and
 * translateAndPlayVoice validate the request, split the text with TextSplitter on a shared
 * five-thread pool and hand a TtsTask to the cache. The cache reports back through the
 * CacheCallback set in init, which sends results to the playback PlayCallback when the task's
 * voiceName equals currentPlaySegmentId and to customCallback otherwise. Play requests that arrive
 * while the cache reports ready wait in playWorkList until performNextPlayTask takes them.
 */
package com.meituan.ai.speech.tts

import android.content.Context
import android.support.annotation.Keep
import android.text.TextUtils
import android.util.Log
import com.meituan.ai.speech.base.log.CatMonitor
import com.meituan.ai.speech.base.utils.NetworkUtils
import com.meituan.ai.speech.tts.cache.CacheCallback
import com.meituan.ai.speech.tts.cache.TtsCache
import com.meituan.ai.speech.tts.cache.impl.TtsCacheManager
import com.meituan.ai.speech.tts.constant.TTSGlobalConfig
import com.meituan.ai.speech.tts.custom.CustomTtsCallback
import com.meituan.ai.speech.tts.data.RequestData
import com.meituan.ai.speech.tts.log.SPLog
import com.meituan.ai.speech.tts.log.TtsEventReporter
import com.meituan.ai.speech.tts.player.PlayCallback
import com.meituan.ai.speech.tts.text.TextSplitter
import com.meituan.uuid.GetUUID
import com.sankuai.android.jarvis.Jarvis
import java.util.UUID
import java.util.concurrent.ExecutorService

@Keep
class TTSManager private constructor(){
    /**
     * Maps each appKey to a list holding appKey at index 0, secretKey at index 1 and, once
     * appendToken runs, a token at index 2.
     */
    private val auths = HashMap<String, ArrayList<String>>()
    /**
     * Set only by init, which build calls right after construction; initMinBufferTime reads it, so
     * nothing may call that before build.
     */
    lateinit var context: Context;
    /**
     * One cache per manager; every task, read and clear in this class goes through it, and init
     * installs its callback.
     */
    private var cacheManager: TtsCache = TtsCacheManager();
    // 当前播放的SegmentId
    private var currentPlaySegmentId: String? = null;
    // 播放所需的最小缓存时间
    private var playBufferThreshold = 16000
    // 普通所需的最小缓存时间
    private var commonBufferThreshold = 16000
    /**
     * 线程池，处理相关的事务
     */
    private var performThreadPool: ExecutorService = sharedThreadPool

    /**
     * sharedThreadPool is created on first use and shared by every TTSManager, so building again
     * adds no threads; instance holds the most recently built manager.
     */
    companion object {
        const val TAG = "TTSManager"

        // 所有实例共用的线程池
        private val sharedThreadPool: ExecutorService by lazy { Jarvis.newFixedThreadPool("speechTts-ttsToVoice", 5) }

        @JvmStatic
        private var instance: TTSManager? = null

        /**
         * Returns null until Builder.build has run, and each later build replaces the returned
         * object.
         */
        @JvmStatic
        fun getInstance(): TTSManager? {
            return instance;
        }
    }

    private fun init(context: Context) {
        this.context = context;
        // The consumer is chosen by comparing the task's voiceName with currentPlaySegmentId when
        // the cache reports, so after stopPlayVoice sets it to null, results go to customCallback;
        // tasks without a voiceName produce no callback.
        cacheManager.setCallback(object : CacheCallback {
            override fun onError(task: TtsTask, err: Int, msg: String?) {
                SPLog.e("$TAG", "任务失败\nsegmentId=${task.voiceName}\ncode=$err\nmessage=$msg");
                task.voiceName?.let {
                    // 如果是当前播放的数据，
                    if (it == currentPlaySegmentId) {
                        playCallback?.onError(currentPlaySegmentId, err, msg)
                    } else {
                        customCallback.onSynthesiseFailed(it, err, "合成失败");
                    }
                }
            }

            override fun onFinished(task: TtsTask, success: Boolean) {
                task.voiceName?.let {
                    // 如果是当前播放的数据，
                    if (it == currentPlaySegmentId) {
                        SPLog.d("$TAG", "数据已经满足阈值，可以开始播放了");
                        // 数据已经缓存满了，可以开始播放了
                        playCallback?.onVoiceData(currentPlaySegmentId, success);
                    } else {
                        SPLog.d("$TAG", "数据已经满足阈值， 开始返回数据");
                        // 取buffer中所有数据
                        val maxReadSize = 4096;
                        var readSize: Int;
                        val buffer = ByteArray(maxReadSize)
                        // Drains the cache into one reused 4096-byte buffer: readSize of -2 or
                        // more is reported as success, lower values as failure, and only
                        // non-negative reads continue. Reads of 4096, 1200 and -1 give three
                        // success calls, the last with -1; a first read of -3 gives one failure
                        // and stops. Each call receives the same array, overwritten by the next
                        // read.
                        do {
                            readSize = cacheManager.appendAudio(it, buffer)
                            if (readSize >= -2) {
                                customCallback.onSynthesiseSuccess(it, readSize, buffer);
                            } else {
                                customCallback.onSynthesiseFailed(it, readSize, "合成失败");
                            }
                        } while (readSize >= 0)
                    }
                }
            }
        });
    }

    /**
    -----------------------------------合成接口-----------------------------------
     */

    val customCallback = CustomTtsCallback()

    // 将文本合成为语音
    public fun translateToVoice(appKey: String, text: String, config: TTSConfig?, callback: TTSCallback?) {
        // The id is made first so every failure below is reported under it, and the event report
        // that follows covers rejected requests too.
        val segmentId = createSegmentId()

        TtsEventReporter.reportTranslate(appKey, segmentId, text, config ?: TTSConfig());

        this.customCallback.setUserTtsCallback(callback);
        // Null when appKey was never registered; a Builder given an empty secretKey leaves auths
        // empty, so every call ends here with 100001.
        val secretKey = getAuthSecretKey(appKey);
        // Checks run in this order: auth key (100001), empty text (100201), more than 500
        // characters (100202), network (100200); only the first failure is reported and nothing is
        // queued.
        if (TextUtils.isEmpty(secretKey)) {
            this.customCallback.onSynthesiseFailed(segmentId, 100001, "鉴权参数缺失");
            return;
        }
        // Mirrors the auth pair into TTSGlobalConfig on each call, as appendAuthParams does at
        // build time.
        TTSGlobalConfig.url = appKey;
        TTSGlobalConfig.voiceName = secretKey!!;

        // 如果文本为空
        if (TextUtils.isEmpty(text)) {
            this.customCallback.onSynthesiseFailed(segmentId, 100201, "文本为空");
            return;
        }

        // 如果文本字数过多
        if (text.length > 500) {
            this.customCallback.onSynthesiseFailed(segmentId, 100202, "文本最长支持500字");
            return;
        }

        // Besides the network check, this sets commonBufferThreshold, which the worker below
        // copies into the task.
        if (!initMinBufferTime()) {
            this.customCallback.onSynthesiseFailed(segmentId, 100200, "当前网络状况较差，请调整网络后重试");
            return;
        }
        // 实际合成逻辑
        val currentConfig = config ?: TTSConfig()

        // Splitting and task creation run on the pool thread; an empty split result is reported
        // there as 100203.
        performThreadPool.submit(object : Runnable {
            override fun run() {
                // 将其转化为片段
                val segments = TextSplitter().split(segmentId, text);

                if (segments.size == 0) {
                    customCallback.onSynthesiseFailed(segmentId, 100203, "文本解析后未得到可以用于语音合成的文本");
                } else {
                    // 生成任务
                    val ttsTask = TtsTask();
                    ttsTask.languageCode = appKey;
                    ttsTask.voiceName = segmentId;
                    ttsTask.texts = segments;
                    // Receives the network-dependent threshold, e.g. 32000 when getAPNType
                    // returned 2.
                    ttsTask.currentIndex = commonBufferThreshold;
                    ttsTask.config = currentConfig;
                    ttsTask.running = currentConfig.isStream;
                    cacheManager.addTask(ttsTask);
                }
            }
        })
    }

    /**
    -----------------------------------播放接口-----------------------------------
     */
    private var playCallback: PlayCallback? = null
    /**
     * Guarded by synchronizing on the list itself, because pool threads add items and
     * performNextPlayTask removes them.
     */
    private val playWorkList:MutableList<PlayWorkItem> = ArrayList()

    /**
     * One queued play request: its id, the prepared task and the callback to install as
     * playCallback when it starts.
     */
    private inner class PlayWorkItem {
        var segmentId: String? = null;
        lateinit var segment: TtsTask;
        var callback: PlayCallback? = null;
    }

    // 合成并播放声音
    public fun translateAndPlayVoice(appKey: String, text: String, segmentId: String, config: TTSConfig, callback: PlayCallback?) {
        // This failure goes straight to the given callback, since playCallback is not set for this
        // request yet.
        if (!initMinBufferTime()) {
            callback?.onError(segmentId, 100200, "当前网络状况较差，请调整网络后重试");
            return;
        }


        // 实际播放逻辑
        currentPlaySegmentId = segmentId;
        performThreadPool.submit(object : Runnable {
            override fun run() {
                // 将其转化为片段
                val segments = TextSplitter().split(segmentId, text);

                if (segments.size == 0) {
                    callback?.onError(segmentId, 100203, "文本解析后未得到可以用于语音合成的文本");
                } else {
                    // 生成任务
                    val ttsTask = TtsTask();
                    ttsTask.languageCode = appKey;
                    ttsTask.voiceName = currentPlaySegmentId!!;
                    ttsTask.texts = segments;
                    ttsTask.currentIndex = playBufferThreshold;
                    ttsTask.config = config;
                    ttsTask.running = config.isStream;
                    // When the cache is not ready the task is handed over at once and its callback
                    // becomes playCallback; otherwise the request waits in playWorkList.
                    if (!cacheManager.isReady()) {
                        cacheManager.removeTask(ttsTask);
                        playCallback = callback;
                    } else {
                        TtsEventReporter.reportSessionId("增加播放任务");
                        val playWorkItem = PlayWorkItem()
                        playWorkItem.segmentId = currentPlaySegmentId;
                        playWorkItem.segment = ttsTask;
                        playWorkItem.callback = callback;
                        synchronized(playWorkList) { playWorkList.add(playWorkItem) }
                    }
                }
            }
        })
    }

    // 停止播放
    public fun stopPlayVoice() {
        // 清理相关数据
        currentPlaySegmentId = null;
        // Clearing the id first routes any cache callbacks still arriving for the old task to
        // customCallback.
        cacheManager.clear();
    }

    // 读取语音数据到传入的数组
    public fun getVoiceData(segmentId: String, data: ByteArray?): Int {
        // 数据为空
        if (data == null) return -3;
        // A null array returns -3 without touching the cache; otherwise the cache's result is
        // returned unchanged.
        return cacheManager.saveAudio(segmentId, data);
    }

    // 获取应该请求的数据
    fun getPlayRequestState(segmentId: String): Array<List<RequestData>?>? {
        return cacheManager.loadRequestDatas(segmentId);
    }

    // 是否存在正在缓存的任务
    public fun hasPlayTaskPerforming(): Boolean {
        // Returns the same isReady flag that decides whether translateAndPlayVoice starts a task
        // at once or queues it.
        return cacheManager.isReady();
    }

    // 执行下一个任务
    public fun performNextPlayTask(): Boolean {
        TtsEventReporter.reportSessionId("执行下一个播放任务");
        // Takes the oldest queued item only while the cache is not ready and checks again before
        // handing it over; returns true only when an item's task, id and callback were installed.
        if (!cacheManager.isReady()) {
            val work = synchronized(playWorkList) { if (playWorkList.size > 0) playWorkList.removeAt(0) else null };
            if (work != null) {
                if (!cacheManager.isReady()) {
                    cacheManager.removeTask(work.segment);
                    currentPlaySegmentId = work.segmentId;
                    playCallback = work.callback;
                    return true;
                }
            }
        }

        return false;
    }

    // 初始化 阈值，按网络类型区分
    private fun initMinBufferTime(): Boolean {
        // Network type 0 rejects the request, 2 sets both thresholds to 32000, 3 to 16000, and 1,
        // 4 and 5 to 8000; any other value keeps the previous thresholds, which start at 16000.
        val currentNet = NetworkUtils.getAPNType(context);
        when(currentNet) {
            0 -> return false;
            2 -> {
                playBufferThreshold = 32000;
                commonBufferThreshold = 32000;
            };
            3 -> {
                playBufferThreshold = 16000;
                commonBufferThreshold = 16000;
            }
            1, 4, 5 -> {
                playBufferThreshold = 8000;
                commonBufferThreshold = 8000;
            }
        }

        return true;
    }

    /**
    -----------------------------------云端鉴权参数-----------------------------------
     */

    // 生成请求的segmentId
    fun createSegmentId(): String {
        // Embeds TTSGlobalConfig.secret, set by initCatMonitor during build, and the current time
        // in milliseconds, so two calls in the same millisecond give the same id; the id is also
        // stored as TTSGlobalConfig.token.
        val segmentId = "android_tts_online_segment_${TTSGlobalConfig.secret}_${System.currentTimeMillis()}";
        TTSGlobalConfig.token = segmentId;
        return segmentId;
    }

    private fun appendAuthParams(appKey: String, secretKey: String) {
        // Empty values leave auths and TTSGlobalConfig unchanged.
        if(TextUtils.isEmpty(appKey) || TextUtils.isEmpty(secretKey)) {
            return;
        }
        val auth = ArrayList<String>(3)
        auth.add(0, appKey)
        auth.add(1, secretKey)
        auths[appKey] = auth
        TTSGlobalConfig.url = appKey
        TTSGlobalConfig.voiceName = secretKey
    }

    fun appendToken(appKey: String, token: String) {
        if(TextUtils.isEmpty(appKey)) {
            return;
        }

        // Every stored list has at least two entries, so index 2 is valid; calling again inserts
        // the new token at index 2 and shifts the earlier one to index 3. Unknown appKeys are
        // ignored.
        auths[appKey]?.let {
            it.add(2, token)
        }
    }

    fun getAuthSecretKey(appKey: String): String? {
        auths[appKey]?.let {
            if (it.size >= 2) {
                return it[1];
            }
        }
        return null;
    }

    fun getAuthParams(appKey: String): ArrayList<String>? {
        // Returns the list object held in auths itself, so changes to it affect later lookups.
        return auths[appKey]
    }

    @Keep
    class Builder {
        /**
         * Setters ignore empty values, so these defaults remain and build still runs with them.
         */
        private var appKey = ""
        private var secretKey = ""
        private var uuid = ""
        private var catId = 230
        private var level = 0

        fun setAuthParams(appKey: String, secretKey: String): Builder {
            if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(secretKey)) {
                Log.e("[TTSManager]", "[Builder]请设置鉴权参数");
            } else {
                this.appKey = appKey
                this.secretKey = secretKey
            }
            return this
        }

        fun setUUID(uuid: String): Builder {
            if (TextUtils.isEmpty(uuid)) {
                Log.e("[TTSManager]", "[Builder]请设置uuid");
            } else {
                this.uuid = uuid
            }
            return this
        }

        fun setCatId(catId: Int): Builder {
            this.catId = catId
            return this
        }

        fun setLog(level: Int): Builder {
            this.level = level
            return this
        }

        /**
         * Log level and reporter are set first, init precedes everything that uses context or
         * cacheManager, and the instance is stored in the companion only after auth and monitor
         * setup.
         */
        fun build(context: Context): TTSManager {
            SPLog.setLogLevel(level)
            TtsEventReporter.initManager(appKey, secretKey);
            val instance = TTSManager()
            instance.init(context)
            instance.appendAuthParams(appKey, secretKey)
            instance.initCatMonitor(context, catId, uuid);
            TTSManager.instance = instance
            return instance
        }

    }

    /**
     * Falls back from the given uuid to GetUUID, then to a random UUID, and stores the result in
     * TTSGlobalConfig.secret, which createSegmentId puts into every segment id.
     */
    fun initCatMonitor(context: Context, catId: Int, uuid: String) {
        var finalUUID = uuid;
        if (TextUtils.isEmpty(uuid)) {
            finalUUID = GetUUID.getInstance().getUUID(context);
        }
        if (TextUtils.isEmpty(finalUUID)) {
            finalUUID = UUID.randomUUID().toString()
        }

        TTSGlobalConfig.secret = finalUUID;

        // Exceptions from CatMonitor.init are caught and ignored, so build completes either way.
        try {
            CatMonitor.init(context, catId, uuid);
        } catch (e: Exception) {

        }
    }

    /**
     * Passes TTSGlobalConfig.timeout as the catId argument.
     */
    fun initCatMonitor(context: Context, uuid: String) {
        initCatMonitor(context, TTSGlobalConfig.timeout, uuid);
    }
}
