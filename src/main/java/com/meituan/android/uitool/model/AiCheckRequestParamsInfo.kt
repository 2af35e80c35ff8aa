/*
 * Carries check request parameters: baseline and experiment image link arrays, a source and
 * element-selection type codes. Generated equals compares these arrays by reference, not content.
 */
package com.meituan.android.uitool.model

import android.support.annotation.Keep

import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

@Keep
data class AiCheckRequestParamsInfo(
        // 基线图片超链接
        var burl: Array<String>,
        // 实验组图片超链接
        var rurl: Array<String>,
        var source: String,
        //元素节点动态选择规范
        var page_parse_type: Array<Int>


) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(8621163926388160726L)
        }
    }
}
