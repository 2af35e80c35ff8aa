/*
 * Holds a top-level response as a result model and error info, both defaulting to null, so callers
 * check each before use.
 */
package com.meituan.android.uitool.model

import android.support.annotation.Keep

import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

/**
 * description:  一级返回的数据
 */
@Keep
internal data class AiCheckBaseModel(
        var data: AiCheckResultModel? = null,
        var error: ErrorInfo? = null

) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(2981710525968260807L)
        }
    }
}
