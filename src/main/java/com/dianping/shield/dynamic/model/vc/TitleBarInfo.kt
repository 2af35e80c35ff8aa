/*
 * Holds nullable title bar settings: a color string, a style and an alpha threshold, each null
 * until assigned.
 */
package com.dianping.shield.dynamic.model.vc

import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

open class TitleBarInfo {
    var barColor: String? = null
    var style: Int? = null
    var barAlphaThreshold: Int? = null

    companion object {
        /**
         * JvmField exposes this as a plain static field to Java.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(-4102823548007524377L)
        }
    }
}
