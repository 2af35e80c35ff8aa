/*
 * Converts a pixel count to dip text with at most one decimal place, and checks text for null or
 * blank.
 */
@file:JvmName("DisplayFormatter")

package com.meituan.android.uitool.utils

import android.content.Context
import java.math.RoundingMode
import java.text.DecimalFormat

private fun isEmptyText(text: String?): Boolean {
    return text.isNullOrBlank()
}

fun Context.getDipStringByPx(px: Int): String {
    val df = DecimalFormat("#.#")
    // For example, 12.97 dip becomes 13.02, which floors to "13" because "#.#" drops a trailing
    // zero.
    df.roundingMode = RoundingMode.FLOOR
    // 加 0.05 后向下取整，保留一位小数
    return df.format(DimensionUtils.px2dip(this, px) + 0.05)
}
