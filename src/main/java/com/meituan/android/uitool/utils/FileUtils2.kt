/*
 * Reads a file into a byte array, with optional progress reporting, and deletes single files or
 * whole directory trees. A null or blank path counts as no file. A file counts as available if it
 * exists on disk or, on Android Q and later, if the app's content resolver can open the path as a
 * Uri. Read failures are printed and return null, and failed deletions return false.
 */
package com.meituan.android.uitool.utils

import android.net.Uri
import android.os.Build
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

/**
 * 路径工具类
 */
object FileUtils2 {

    /**
     * Receives the fraction read so far, starting at 0.0, after each chunk readFile copies.
     */
    interface ProgressCallback {
        fun onProgress(progress: Double)
    }

    /**
     * 4 * 1024 * 128 = 524288 bytes (512 KiB), used as both the stream buffer and the copy chunk
     * size.
     */
    const val BUFFER_SIZE = 4 * 1024 * 128

    private fun toFile(path: String?): File? {
        return if (path.isNullOrBlank()) null else File(path)
    }

    private fun isPathAvailable(path: String?): Boolean {
        val file = toFile(path)
        return if (file != null) file.exists() || canOpenUri(path) else false
    }

    private fun isFileAvailable(file: File?): Boolean {
        if (file == null) {
            return false
        }
        if (file.exists()) {
            return true
        }
        val path = file.absolutePath
        val fileFirst = toFile(path)
        return if (fileFirst != null) fileFirst.exists() || canOpenUri(path) else false
    }

    private fun canOpenUri(path: String?): Boolean {
        // Probing a content Uri is only tried on API 29 and above; older devices always get false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return try {
                val uri = Uri.parse(path)
                // The descriptor is opened only to prove the Uri is readable and is closed at
                // once; close failures are ignored.
                val assetFileDescriptor = AppContext.getInstance().contentResolver.openAssetFileDescriptor(uri, "r")
                    ?: return false
                try {
                    assetFileDescriptor.close()
                } catch (e: IOException) {
                    // ignore
                }
                true
            } catch (e: FileNotFoundException) {
                false
            }
        }
        return false
    }

    private fun readBytes(file: File): ByteArray? {
        return readFile(file, null)
    }

    private fun readBytesFromPath(path: String?, progressCallback: ProgressCallback?): ByteArray? {
        return readFile(toFile(path), progressCallback)
    }

    fun readFile(file: File?, progressCallback: ProgressCallback?): ByteArray? {
        // Null files and files that are neither on disk nor openable as a Uri return null without
        // opening a stream.
        if (!isFileAvailable(file)) {
            return null
        }

        var inputStream: BufferedInputStream? = null
        var outputStream: ByteArrayOutputStream? = null
        try {
            // Opening always goes through FileInputStream, so a path that passed only the Uri
            // probe hits FileNotFoundException below and returns null.
            inputStream = BufferedInputStream(FileInputStream(file), BUFFER_SIZE)
            outputStream = ByteArrayOutputStream()
            val buffer = ByteArray(BUFFER_SIZE)
            var len: Int
            if (progressCallback == null) {
                while (inputStream.read(buffer, 0, BUFFER_SIZE).also { len = it } != -1) {
                    outputStream.write(buffer, 0, len)
                }
            } else {
                // available() serves as the total size; for a 1048576-byte file, the first full
                // 524288-byte chunk reports 0.5. A single read may return fewer bytes than the
                // buffer.
                val fileSize = inputStream.available()
                var hasRead = 0
                progressCallback.onProgress(0.0)
                while (inputStream.read(buffer, 0, BUFFER_SIZE).also { len = it } != -1) {
                    outputStream.write(buffer, 0, len)
                    hasRead += len
                    progressCallback.onProgress(hasRead * 1.0 / fileSize)
                }
            }
            // An empty file gives an empty array, not null.
            return outputStream.toByteArray()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        // Reached only after one of the caught exceptions.
        return null
    }

    private fun deleteFile(file: File?): Boolean {
        if (file == null) {
            return false
        }
        // Directories are removed recursively; anything else goes through the regular-file rule.
        return if (file.isDirectory()) {
            deleteDirectory(file)
        } else deleteRegularFile(file)
    }

    private fun deleteRegularFile(file: File?): Boolean {
        // A missing file counts as deleted; an existing entry that is not a regular file returns
        // false.
        return file != null && (!file.exists() || file.isFile() && file.delete())
    }

    /**
     * Public delete entry point; a blank path returns false, and otherwise the same directory and
     * regular-file rules as deleteFile apply.
     */
    fun deleteFromPath(path: String?): Boolean {
        val file = toFile(path)
        if (file != null) {
            if (file.isDirectory()) {
                return deleteDirectory(file)
            }
            if (file != null && (!file.exists() || file.isFile() && file.delete())) {
                return true
            }
        }
        return false
    }

    private fun deleteDirectory(dir: File?): Boolean {
        if (dir == null) {
            return false
        }
        // A directory that is already gone counts as success.
        if (!dir.exists()) {
            return true
        }
        if (!dir.isDirectory) {
            return false
        }
        // A null listing is treated like an empty one, so the final dir.delete() decides the
        // result.
        val files = dir.listFiles()
        if (files != null && files.size > 0) {
            // Stops at the first failure and leaves the remaining entries; entries that are
            // neither files nor directories are skipped, so the final delete fails if any remain.
            for (file in files) {
                if (file.isFile) {
                    if (!file.delete()) {
                        return false
                    }
                } else if (file.isDirectory) {
                    if (!deleteDirectory(file)) {
                        return false
                    }
                }
            }
        }
        return dir.delete()
    }

}
