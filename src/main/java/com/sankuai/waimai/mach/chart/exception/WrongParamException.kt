/*
 * Declares a chart exception built with code 400 and a required non-null message, which is handed
 * to RuntimeException.
 */
package com.sankuai.waimai.mach.chart.exception

import com.meituan.android.paladin.b
import com.meituan.robust.ChangeQuickRedirect

class WrongParamException(message: String) : ChartException(400, message) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            b.a("b4c95f17b97afccdf4533058ac42180a")
        }
    }
}
