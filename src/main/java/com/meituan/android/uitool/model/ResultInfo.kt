/*
 * Holds an optional list of UiCompareResult entries, null unless one is supplied.
 */
package com.meituan.android.uitool.model

import android.support.annotation.Keep

@Keep
internal data class ResultInfo(var ui_compare_eles: List<UiCompareResult>? = null) {
}
