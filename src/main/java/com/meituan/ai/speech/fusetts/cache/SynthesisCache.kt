/*
 * Stores synthesized audio bytes in an on-disk LRU cache and reads them back, keyed by an MD5 hash
 * of the synthesis config together with the voice resource version and SDK version name.
 * initDiskCache must run first: it opens the cache and records the storage-permission check that
 * every write depends on. One of startSession or startSaveSession then installs a callback whose
 * onData saves the bytes. startSession also reports success or failure to a TaskListener, while
 * startSaveSession saves without reporting. loadCachedData rebuilds the same key to fetch the
 * stored bytes.
 */
package com.meituan.ai.speech.fusetts.cache

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.support.v4.content.ContextCompat
import com.meituan.ai.speech.fusetts.callback.CommonCallback2
import com.meituan.ai.speech.fusetts.config.FuseTtsConfig
import com.meituan.ai.speech.fusetts.log.FuseLogger
import com.meituan.ai.speech.fusetts.synthesis.ActualSynthesisConfig
import com.meituan.ai.speech.fusetts.synthesis.helper.VoiceVersionHelper
import com.meituan.ai.speech.fusetts.taskmanager.TaskListener
import com.meituan.ai.speech.fusetts.utils.SynthesisCacheUtils
import com.jakewharton.disklrucache.DiskLruCache
import com.dianping.nvnetwork.tnold.secure.MD5
import java.io.IOException
import java.io.InputStream

class SynthesisCache {

    private val logTag = "CacheInfo"
    /**
     * Multiplier that turns the megabyte count passed to initDiskCache into the byte limit given
     * to DiskLruCache; 50 becomes 52,428,800 bytes.
     */
    private val megabyteSize = 1024L * 1024L
    private var sessionId: String = ""
    /**
     * Shared by startSession and startSaveSession and never reset, so whichever is called first
     * installs its callback and the later call does nothing.
     */
    private var sessionStarted = false
    /**
     * Set only in initDiskCache; while it is false, every write fails with 605501 but reads still
     * proceed.
     */
    private var hasStorePermission = false
    private var diskLruCache: DiskLruCache? = null
    @JvmField
    var cacheCallback: CacheCallback? = null
    @JvmField
    var saveCallback: CacheCallback? = null


    /**
     * Opens the cache only once; later calls just refresh the permission flag. If opening throws,
     * diskLruCache stays null, writes then fail with 605502, and reads return an empty list.
     */
    fun initDiskCache(context: Context, maxDiskCacheSize: Int) {
        hasStorePermission = hasStoragePermission(context)
        FuseLogger.debug(logTag, "init mDiskLruCache=${diskLruCache.toString()}, maxDiskCacheSize=${megabyteSize * maxDiskCacheSize} hasStorePermission=$hasStorePermission")
        if (null == diskLruCache) {
            try {
                val cachePath = SynthesisCacheUtils.getCacheDir(context)
                FuseLogger.debug(logTag, "init cachePath=$cachePath")
                // One value per entry, so the value is always read and written at index 0.
                // DiskLruCache discards existing entries when the version argument differs from
                // the one on disk, so an SDK version code change clears the cache.
                diskLruCache = DiskLruCache.open(cachePath, FuseTtsConfig.sdkVersionCode, 1, megabyteSize * maxDiskCacheSize.toLong())
            } catch (e: Throwable) {
                e.printStackTrace()
                FuseLogger.info(logTag, "init failed, error = ${e.localizedMessage}")
            }
        }
    }


    fun startSession(sessionId: String, listener: TaskListener?) {
        if (sessionStarted) {
            return
        }

        sessionStarted = true
        this.sessionId = sessionId
        cacheCallback = object : CacheCallback {

            override fun onStart(actualSynConfig: ActualSynthesisConfig) {
                listener?.onStart(actualSynConfig)
            }

            @Throws(IOException::class)
            override fun onData(actualSynConfig: ActualSynthesisConfig, data: ByteArray) {
                // A return code of 0 means the bytes were committed; any other code is passed to
                // the listener as the error code.
                val saveErrorCode = saveSynthesis(actualSynConfig, data)
                if (saveErrorCode == 0) {
                    listener?.onFinish(actualSynConfig, true)
                } else {
                    listener?.onError(actualSynConfig, saveErrorCode, "保存合成文件错误")
                }
            }


            override fun onError(actualSynConfig: ActualSynthesisConfig, errorCode: Int, message: String) {
                listener?.onError(actualSynConfig, errorCode, message)
            }
        }
    }

    private fun getCacheCallback(): CacheCallback? {
        return cacheCallback
    }

    private fun getSaveCallback(): CacheCallback? {
        return saveCallback
    }


    fun startSaveSession(sessionId: String) {
        if (sessionStarted) {
            return
        }

        sessionStarted = true
        this.sessionId = sessionId
        saveCallback = object : CacheCallback {

            override fun onStart(actualSynConfig: ActualSynthesisConfig) {}

            @Throws(IOException::class)
            override fun onData(actualSynConfig: ActualSynthesisConfig, data: ByteArray) {
                saveSynthesis(actualSynConfig, data)
            }


            override fun onError(actualSynConfig: ActualSynthesisConfig, errorCode: Int, message: String) {}
        }
    }


    @Throws(IOException::class)
    private fun saveSynthesis(actualSynConfig: ActualSynthesisConfig, data: ByteArray): Int {
        // loadCachedData builds this object the same way, which is what lets a later read find
        // these bytes.
        val cacheInfo = CacheInfo(
                config = actualSynConfig,
                voiceResourceVersion = VoiceVersionHelper.getVoiceVersion(actualSynConfig.speaker),
                sdkVersion = FuseTtsConfig.sdkVersionName
        )
        val cacheKey = computeMd5Key(cacheInfo)
        FuseLogger.debug(logTag, "saveCacheInfo diskLruCacheSize=${diskLruCache?.size()} cacheKey=$cacheKey, cacheInfo=$cacheInfo")
        val errorCode = writeCacheFile(cacheKey, data, actualSynConfig)
        FuseLogger.debug(logTag, "saveCacheInfo end diskLruCacheSize=${diskLruCache?.size()}")
        return errorCode
    }


    fun loadCachedData(actualSynConfig: ActualSynthesisConfig): ArrayList<Byte> {
        val cacheInfo = CacheInfo(
                config = actualSynConfig,
                voiceResourceVersion = VoiceVersionHelper.getVoiceVersion(actualSynConfig.speaker),
                sdkVersion = FuseTtsConfig.sdkVersionName
        )
        val cacheKey = computeMd5Key(cacheInfo)
        FuseLogger.debug(logTag, "getSynthesisCacheKey cacheKey=$cacheKey, cacheInfo=$cacheInfo")
        return readCacheFile(cacheKey)
    }


    /**
     * Hashes the UTF-8 bytes of cacheInfo.cacheKey, so any difference in that string gives a
     * different entry.
     */
    private fun computeMd5Key(cacheInfo: CacheInfo): String {
        val cacheKeyConfig = cacheInfo.cacheKey
        FuseLogger.debug(logTag, "getFileMd5Key fileConfigStr=$cacheKeyConfig")
        val bytes = cacheKeyConfig.toByteArray(Charsets.UTF_8)
        return MD5.getMD5(bytes)
    }

    @Throws(IOException::class)
    private fun writeCacheFile(cacheKey: String, data: ByteArray, actualSynConfig: ActualSynthesisConfig): Int {
        // onCacheStart fires before the permission check, so every start is followed by exactly
        // one onCacheSaved or onCacheFailed for the same key.
        CommonCallback2.onCacheStart(actualSynConfig, cacheKey)


        if (!hasStorePermission) {
            CommonCallback2.onCacheFailed(actualSynConfig, 605501, "没有权限", cacheKey)
            return 605501
        }

        // DiskLruCache.edit returns null while another edit of the same key is still open; that
        // case, like an unopened cache, ends in 605502.
        val editor: DiskLruCache.Editor? = diskLruCache?.edit(cacheKey)
        return if (editor != null) {
            try {
                // use closes the stream before commit, so the entry is published only after all
                // bytes are written.
                editor.newOutputStream(0).use {
                    it.write(data)
                    it.flush()
                }
                editor.commit()
                CommonCallback2.onCacheSaved(actualSynConfig, cacheKey)
                0
            } catch (e: Exception) {
                e.printStackTrace()
                // Discards the partial write so a truncated file never becomes a readable entry.
                editor.abortUnlessCommitted()
                FuseLogger.error(logTag, "saveCacheInfo 保存合成文件错误, ex=${e.message}")
                CommonCallback2.onCacheFailed(actualSynConfig, 605502, "保存合成文件错误, ex=${e.message}", cacheKey)
                605502
            }
        } else {
            FuseLogger.error(logTag, "saveCacheInfo DiskLruCache为空")
            CommonCallback2.onCacheFailed(actualSynConfig, 605502, "DiskLruCache为空", cacheKey)
            605502
        }
    }


    /**
     * Returns an empty list on a cache miss, an unopened cache or a read error, so callers cannot
     * tell these cases apart from an empty stored value.
     */
    private fun readCacheFile(cacheKey: String): ArrayList<Byte> {
        val byteAl = arrayListOf<Byte>()
        var inputStream: InputStream? = null
        try {
            diskLruCache?.get(cacheKey)?.let {
                inputStream = it.getInputStream(0)
            }
            if (inputStream != null) {
                val bufferLength = 1024
                val buffer = ByteArray(bufferLength)
                var readLength = inputStream!!.read(buffer)
                while (readLength != -1) {
                    // take(readLength) copies only the bytes filled by this read; a final read of
                    // 300 bytes adds 300 bytes, not the whole 1024-byte buffer.
                    byteAl.addAll(buffer.take(readLength))
                    readLength = inputStream!!.read(buffer)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return byteAl
    }


    /**
     * Below API 23, storage permissions are granted at install time, so the check passes without
     * asking. From API 23, both read and write permissions must be granted.
     */
    private fun hasStoragePermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

}
