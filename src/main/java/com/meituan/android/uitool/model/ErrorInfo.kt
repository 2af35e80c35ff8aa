/*
 * Pairs a mutable integer code, defaulting to zero, with a message string.
 */
package com.meituan.android.uitool.model

import android.support.annotation.Keep

@Keep
internal data class ErrorInfo(var code: Int = 0,
                              var message: String = "") {
}
