/*
 * Declares a chart exception built with code 500 and a required non-null message, which is handed
 * to RuntimeException.
 */
package com.sankuai.waimai.mach.chart.exception

import com.meituan.android.paladin.b
import com.meituan.robust.ChangeQuickRedirect

class InvalidParamException(message: String) : ChartException(500, message) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            b.a("dec3c1ebeb2c46468068e66a0b918862")
        }
    }
}
