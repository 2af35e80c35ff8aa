/*
 * Locates the synthesis cache directory and reads cached files back as bytes. getCacheDir asks
 * resolveCacheRoot for a storage root, external when mounted and internal otherwise, and creates
 * that root if needed. It then creates the synthesis subfolder beneath it. readBytesFromPath does
 * not use the directory logic and signals every failure by returning null.
 */
package com.meituan.ai.speech.fusetts.utils

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.meituan.ai.speech.fusetts.constant.ServiceConstants
import com.meituan.android.cipstorage.CIPStorageCenter
import com.meituan.android.cipstorage.StorageConfig
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * Description - IO操作的工具类
 */
object SynthesisCacheUtils {

    const val synthesisCachePath: String = "/cache_data/synthesis"
    const val emptyString: String = ""

    /**
     * 获取合成缓存文件的根目录
     */
    fun getCacheDir(context: Context): File {

        val cipStorageFile: File = resolveCacheRoot(context)

        // The leading slash in synthesisCachePath does not escape the root, because File(parent,
        // child) resolves the child under the parent.
        val synthesisCacheFile = File(cipStorageFile, synthesisCachePath)
        if (!synthesisCacheFile.exists()) {
            synthesisCacheFile.mkdirs()
        }

        return synthesisCacheFile
    }

    private fun isExternalStorageMounted() : Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    private fun resolveCacheRoot(context: Context): File {
        // Storage state is checked on every call, so the returned root can switch between external
        // and internal storage from one call to the next.
        return if (isExternalStorageMounted()) {
            CIPStorageCenter.requestExternalFilePath(context,
                    ServiceConstants.serviceName, emptyString, StorageConfig.USER_CACHE)
        } else {
            CIPStorageCenter.requestFilePath(context,
                    ServiceConstants.serviceName, emptyString, StorageConfig.USER_CACHE)
        }.also { root ->
            if (!root.exists()) {
                root.mkdirs()
            }
        }
    }

    private fun readFileBytes(file: File): ArrayList<Byte> {
        var fis: FileInputStream? = null
        val resultByteList = ArrayList<Byte>()
        try {
            fis = FileInputStream(file)
            val buffer = ByteArray(1024)
            var readCount = 0
            while ((fis.read(buffer).also { readCount = it }) != -1) {
                resultByteList.addAll(buffer.asList().subList(0, readCount))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return resultByteList
    }

    /**
     * 从path中读取data
     * @param filePath 读取的数据文件
     */
    fun readBytesFromPath(filePath: String): ByteArray? {
        if (TextUtils.isEmpty(filePath)) {
            return null
        }
        // 判断文件是否存在
        val targetFile = File(filePath)
        if (!targetFile.exists()) {
            return null
        }
        // 开始读取
        try {
            FileInputStream(filePath).use {
                // A zero-length file returns null, just as an empty path, a missing file or an
                // IOException do, so callers cannot tell these cases apart.
                return if (it.channel.size() == 0L) {
                    null
                } else {
                    // The buffer is sized from available() and filled by one read call. use closes
                    // the stream even though the value is returned from inside the block.
                    val temp = ByteArray(it.available())
                    it.read(temp)
                    temp
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }

    }

}
