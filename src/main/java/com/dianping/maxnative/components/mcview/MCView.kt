/*
 * Subclass of MCBasicStyleView that adds nothing, giving the MCNativeView component its own view
 * type; its companion records a Paladin entry on load.
 */
package com.dianping.maxnative.components.mcview

import android.content.Context

import com.dianping.maxnative.common.basic.MCBasicStyleView
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

class MCView(context: Context) : MCBasicStyleView(context) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(-8993475007060748441L)
        }
    }
}
