/*
 * Read-only record of seven integers: left, top, right and bot plus base_dist, diff_dist and
 * run_dist, each defaulting to zero.
 */
package com.meituan.android.uitool.model

import android.support.annotation.Keep

@Keep
internal data class UiCompareResult(
        val base_dist: Int = 0,
        val bot: Int = 0,
        val diff_dist: Int = 0,
        val left: Int = 0,
        val right: Int = 0,
        val run_dist: Int = 0,
        val top: Int = 0
) {
}
