/*
 * Adds an interaction flag and a fixed-position flag to the fixed-margin view model;
 * ExtraReusableViewInfo builds on it.
 */
package com.dianping.shield.dynamic.model.view

import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

open class ExtraViewInfo : FixedMarginViewInfo(), ExtraViewInfoProps {

    override var userInteractionEnabled: Boolean? = null

    /**
     * Declared here rather than overridden from ExtraViewInfoProps, unlike the flag above.
     */
    var fixedPosition: Boolean? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(-2500932044863590363L)
        }
    }
}
