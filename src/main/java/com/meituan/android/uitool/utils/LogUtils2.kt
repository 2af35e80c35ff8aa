/*
 * Wraps android.util.Log under one fixed tag. String.format runs only when arguments are passed,
 * so a lone format string is logged literally.
 */
package com.meituan.android.uitool.utils

import android.util.Log
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object LogUtils2 {

    const val TAG = "PXE_LOG"

    @JvmStatic
    @JvmOverloads
    fun logDebug(`object`: Any? = null) {
        // A null argument logs nothing.
        if (`object` != null) {
            Log.d(TAG, `object`.toString())
        }
    }

    @JvmStatic
    fun logDebugFormat(format: String, vararg args: Any) {
        Log.d(TAG, if (args.isEmpty()) format else String.format(format, *args))
    }

    @JvmStatic
    private fun logError(format: String, vararg args: Any) {
        Log.e(TAG, format)
    }

    @JvmStatic
    fun logThrowable(tr: Throwable, format: String, vararg args: Any) {
        Log.e(TAG, if (args.isEmpty()) format else String.format(format, *args), tr)
    }
}
