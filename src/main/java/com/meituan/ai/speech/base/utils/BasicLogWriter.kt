/*
 * Writes log lines into a text file for the current day inside a given folder, as an ILogWriter.
 * createLogFile must run first: it sets the single logFile field that d, i, w and e append to, and
 * until a file is set those methods write nothing. Each public method first asks PatchProxy
 * whether a replacement is registered through changeQuickRedirect. If so, it hands the call over
 * and returns without running its own body.
 */
package com.meituan.ai.speech.base.utils

import android.support.annotation.Keep
import android.support.annotation.RequiresPermission
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.File
import java.io.IOException

@Keep
class BasicLogWriter : ILogWriter {

    companion object {
        /**
         * This value is passed to every PatchProxy check in the class, and since it lives in the
         * companion object, one value governs all instances.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Stays null until createLogFile gets a file from SdcardUtil. A later createLogFile call
     * replaces it only when the folder is obtained.
     */
    private var logFile: File? = null

    @Keep
    @RequiresPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    override fun createLogFile(logFolderPath: String) {
        // When PatchProxy reports support for this method key, the argument is dispatched to it
        // and neither the folder nor the file is touched here.
        if (PatchProxy.isSupport(arrayOf(logFolderPath), this, changeQuickRedirect, false, "213502325690d3dcfc83d37344a7ace5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(logFolderPath), this, changeQuickRedirect, false, "213502325690d3dcfc83d37344a7ace5");
            return
        }
        val logFolder = SdcardUtil.createDirectory(logFolderPath)
        // The name depends only on the day in yyyy-MM-dd form, so repeated calls on the same day
        // yield the same file name.
        val logFileName = SdcardUtil.millis2CalendarString(System.currentTimeMillis(), "yyyy-MM-dd") + ".txt"
        // If the folder could not be created, logFile keeps whatever it held before, which may
        // still be null.
        if (logFolder != null) logFile = SdcardUtil.createFile(logFolder, logFileName)
    }

    @Keep
    @Throws(IOException::class)
    override fun d(tag:String, content:String){
        if (PatchProxy.isSupport(arrayOf(tag, content), this, changeQuickRedirect, false, "f2ab31b3d19a5c90b2dc2577596a81b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(tag, content), this, changeQuickRedirect, false, "f2ab31b3d19a5c90b2dc2577596a81b1");
            return
        }
        // appendText adds the text at the end of the file as UTF-8, and any IOException reaches
        // the caller as declared. For example, d("Net", "ok") appends "Debug/:  Net:  ok".
        logFile?.appendText("Debug/:  " + tag + ":  " + content)
    }

    @Keep
    @Throws(IOException::class)
    override fun i(tag:String, content:String){
        if (PatchProxy.isSupport(arrayOf(tag, content), this, changeQuickRedirect, false, "3f82cc2074b1051ec374e946588b744b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(tag, content), this, changeQuickRedirect, false, "3f82cc2074b1051ec374e946588b744b");
            return
        }
        logFile?.appendText("Info/:  " + tag + ":  " + content)
    }

    @Keep
    @Throws(IOException::class)
    override fun w(tag:String, content:String){
        if (PatchProxy.isSupport(arrayOf(tag, content), this, changeQuickRedirect, false, "445a3033aeaad10acb1ec87797dd622b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(tag, content), this, changeQuickRedirect, false, "445a3033aeaad10acb1ec87797dd622b");
            return
        }
        logFile?.appendText("Warn/:  " + tag + ":  " + content)
    }

    @Keep
    @Throws(IOException::class)
    override fun e(tag:String, content:String){
        if (PatchProxy.isSupport(arrayOf(tag, content), this, changeQuickRedirect, false, "64c25195201e09e355d68ae06449690d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf(tag, content), this, changeQuickRedirect, false, "64c25195201e09e355d68ae06449690d");
            return
        }
        // Same format as the other levels, differing only in the Error/ prefix.
        logFile?.appendText("Error/:  " + tag + ":  " + content)
    }

}
