package com.meituan.ai.speech.base.utils

import android.support.annotation.Keep
import java.io.IOException

/**
 * 本地日志写入：先用 createLogFile 指定日志目录，再按级别写入
 */
@Keep
interface ILogWriter {
    fun createLogFile(logFolderPath: String)

    @Throws(IOException::class)
    fun d(tag: String, content: String)

    @Throws(IOException::class)
    fun i(tag: String, content: String)

    @Throws(IOException::class)
    fun w(tag: String, content: String)

    @Throws(IOException::class)
    fun e(tag: String, content: String)
}
