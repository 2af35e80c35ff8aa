/*
 * Reads an AI UI-check response given as a JSON string and turns its element comparisons into
 * AiCheckResult objects. parseCompareResults parses the string with Gson and pulls the comparison
 * list out of the first result entry. convertCompareResults then maps each entry, turning edge
 * coordinates into a width and a height.
 */
package com.meituan.android.uitool.utils

import com.google.gson.Gson
import com.meituan.android.uitool.model.AiCheckResult
import com.meituan.android.uitool.model.AiCheckResultModel
import com.meituan.android.uitool.model.UiCompareResult
import kotlin.jvm.JvmStatic

object AiCheckUtils {

    /**
     * Number of ints fromIntArray requires: left, top, right, bottom, element top distance, base
     * top distance and distance difference.
     */
    const val FIELD_COUNT = 7

    @JvmStatic
    private fun fromIntArray(xyTopDists: IntArray?): AiCheckResult? {
        if (xyTopDists == null) {
            return null
        }
        if (xyTopDists.size != FIELD_COUNT) {
            return null
        }
        return AiCheckResult().apply {
            elementX = xyTopDists[0]
            elementY = xyTopDists[1]
            elementWidth = xyTopDists[2] - xyTopDists[0]
            elementHeight = xyTopDists[3] - xyTopDists[1]
            elementTopDist = xyTopDists[4]
            baseElementTopDist = xyTopDists[5]
            distDiff = xyTopDists[6]
        }
    }

    @JvmStatic
    internal fun convertCompareResults(compareResults: List<UiCompareResult>?): List<AiCheckResult>? {
        if (compareResults == null) {
            return null
        }
        // Entries with base_dist -1 are dropped; null entries pass the filter because null is not
        // -1, and mapNotNull then removes them.
        return compareResults.map { fromCompareResult(it) }
            .filter { it?.baseElementTopDist != -1 }
            .mapNotNull { it }
    }

    private fun fromCompareResult(compareResult: UiCompareResult?): AiCheckResult? {
        if (compareResult == null) {
            return null
        }
        return AiCheckResult().apply {
            elementX = compareResult.left
            elementY = compareResult.top
            elementWidth = compareResult.right - compareResult.left
            elementHeight = compareResult.bot - compareResult.top
            elementTopDist = compareResult.run_dist
            baseElementTopDist = compareResult.base_dist
            distDiff = compareResult.diff_dist
        }
    }

    @JvmStatic
    internal fun parseCompareResults(resultStr: String?): List<UiCompareResult>? {
        // Only the first result_info_list entry is read; a null link anywhere in the chain or an
        // empty list gives null.
        return parseModel(resultStr)
            ?.result_str
            ?.result_info_list
            ?.firstOrNull()
            ?.ui_compare_eles
    }

    private fun parseModel(resultStr: String?): AiCheckResultModel? {
        if (resultStr.isNullOrBlank()) {
            return null
        }
        // Null or blank input never reaches Gson, and any parse exception yields null instead of
        // propagating.
        return try {
            Gson().fromJson(resultStr, AiCheckResultModel::class.java)
        } catch (e: Exception) {
            null
        }
    }

}
