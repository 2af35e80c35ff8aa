/*
 * Groups ResultInfo entries in a nullable list, which defaults to null when omitted.
 */
package com.meituan.android.uitool.model

import android.support.annotation.Keep

@Keep
internal data class ResultListInfo(var result_info_list: List<ResultInfo>? = null) {
}
