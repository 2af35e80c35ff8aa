/*
 * Holds an integer code defaulting to 1, an optional ResultListInfo, and text.
 */
package com.meituan.android.uitool.model

import android.support.annotation.Keep

@Keep
internal data class AiCheckResultModel(
        var code: Int = 1,
        var result_str: ResultListInfo? = null,
        var str: String = ""
) {
}
