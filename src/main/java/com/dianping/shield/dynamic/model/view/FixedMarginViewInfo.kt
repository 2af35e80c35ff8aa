/*
 * Extends ViewInfo with one nullable MarginInfo required by FixedMarginViewInfoProps; the class is
 * open, and ExtraViewInfo subclasses it.
 */
package com.dianping.shield.dynamic.model.view

import com.dianping.shield.dynamic.model.extra.MarginInfo
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

open class FixedMarginViewInfo : ViewInfo(), FixedMarginViewInfoProps {

    override var fixedMarginInfo: MarginInfo? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Runs once, when the companion object is first initialized.
         */
        init {
            Paladin.record(7374462323208177888L)
        }
    }
}
