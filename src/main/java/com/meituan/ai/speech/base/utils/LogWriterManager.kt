/*
 * Routes log calls to a lazily built file writer, but only after a one-time init that turned file
 * writing on. init records the flag, marks the object initialized and, when writing is enabled,
 * creates the log file through the same writer that the level methods d, i, w and e later use.
 * Each method first offers the call to PatchProxy with changeQuickRedirect and returns early if
 * PatchProxy takes it. While needWriteFile is false, file creation and every level call do
 * nothing.
 */
package com.meituan.ai.speech.base.utils

import android.support.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@Keep
object LogWriterManager : ILogWriter {

    /**
     * Passed to every PatchProxy check in this object.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Becomes true once, in init, and is never reset, so a second init always throws.
     */
    var isInit = false
        private set

    /**
     * 是否需要写文件
     */
    @Keep
    var needWriteFile = false
        private set

    /**
     * Built on first access rather than at load, so no writer exists until file writing is enabled
     * and a write happens. Kotlin's default lazy is synchronized, so concurrent first calls share
     * one instance.
     */
    val logWriter: ILogWriter by lazy { initLogWriter() }

    /**
     * Returns the writer PatchProxy supplies if it takes the call, otherwise a new BasicLogWriter.
     */
    private fun initLogWriter(): ILogWriter {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, "f8832e16496f33353844483dcbdc8ce9", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, "f8832e16496f33353844483dcbdc8ce9") as ILogWriter
        }
        return BasicLogWriter()
    }

    @Keep
    fun init(path: String, needWriteFile: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any?>(path, (if (needWriteFile) 1 else 0).toByte()), this, changeQuickRedirect, false, "1ede741f0deecbd9a86ee4f0ec37c521", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(path, (if (needWriteFile) 1 else 0).toByte()), this, changeQuickRedirect, false, "1ede741f0deecbd9a86ee4f0ec37c521")
            return
        }

        // A repeated call throws even with the same arguments, and leaves the earlier flags
        // untouched.
        if (isInit) {
            throw RuntimeException("已经初始化过了!!!")
        }
        // Must be set before createLogFile below, because that path runs checkIsInit and would
        // throw otherwise.
        isInit = true

        // Must also come before createLogFile, which skips all work while the flag is false.
        this.needWriteFile = needWriteFile

        if (needWriteFile) {
            createLogFile(path)
        }

    }

    @Keep
    override fun createLogFile(path: String) {
        if (PatchProxy.isSupport(arrayOf<Any?>(path), this, changeQuickRedirect, false, "4bfe662d74dbbcab49f009049771fd7d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(path), this, changeQuickRedirect, false, "4bfe662d74dbbcab49f009049771fd7d")
            return
        }

        // With writing off, the path is ignored and logWriter is never built.
        if (needWriteFile) {
            checkIsInit()
            logWriter.createLogFile(path)
        }
    }

    @Keep
    override fun d(tag: String, content: String) {
        if (PatchProxy.isSupport(arrayOf<Any?>(tag, content), this, changeQuickRedirect, false, "deae5713aa26fd58c7f3ad214a2a8e67", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(tag, content), this, changeQuickRedirect, false, "deae5713aa26fd58c7f3ad214a2a8e67")
            return
        }

        // Example: after init("x", false), d("A", "msg") writes nothing and does not touch
        // logWriter.
        if (needWriteFile) {
            checkIsInit()
            logWriter.d(tag, content)
        }
    }

    @Keep
    override fun i(tag: String, content: String) {
        if (PatchProxy.isSupport(arrayOf<Any?>(tag, content), this, changeQuickRedirect, false, "36452c9b72e367147a5cc80fcb4ecc43", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(tag, content), this, changeQuickRedirect, false, "36452c9b72e367147a5cc80fcb4ecc43")
            return
        }

        if (needWriteFile) {
            checkIsInit()
            logWriter.i(tag, content)
        }
    }

    @Keep
    override fun w(tag: String, content: String) {
        if (PatchProxy.isSupport(arrayOf<Any?>(tag, content), this, changeQuickRedirect, false, "e326686e57addf477cfb46a071bf1305", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(tag, content), this, changeQuickRedirect, false, "e326686e57addf477cfb46a071bf1305")
            return
        }

        if (needWriteFile) {
            checkIsInit()
            logWriter.w(tag, content)
        }
    }

    @Keep
    override fun e(tag: String, content: String) {
        if (PatchProxy.isSupport(arrayOf<Any?>(tag, content), this, changeQuickRedirect, false, "aa179560aa0f6d427f068b8b154b8410", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(tag, content), this, changeQuickRedirect, false, "aa179560aa0f6d427f068b8b154b8410")
            return
        }

        if (needWriteFile) {
            checkIsInit()
            logWriter.e(tag, content)
        }
    }

    /**
     * Guards against a write reaching logWriter before init has marked the object initialized.
     */
    private fun checkIsInit() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, "76814c7aace8cb12ed2690b3e2713351", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, "76814c7aace8cb12ed2690b3e2713351")
            return
        }

        if (!isInit) {
            throw RuntimeException("写文件之前需要调用LogWriterManager.create()方法")
        }
    }
}
