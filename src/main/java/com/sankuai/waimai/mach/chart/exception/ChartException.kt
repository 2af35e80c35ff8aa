/*
 * Defines an open RuntimeException that carries a numeric code alongside its message, 300 unless
 * another code is passed.
 */
package com.sankuai.waimai.mach.chart.exception

import com.meituan.android.paladin.b
import com.meituan.robust.ChangeQuickRedirect

open class ChartException(
    var code: Int = 300,
    message: String?,
) : RuntimeException(message) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            b.a("e3b61c3f9b926c2e764bcd5c24be6cc8")
        }
    }
}
