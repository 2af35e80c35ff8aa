/*
 * A plain ReactViewGroup subclass that adds no behaviour of its own; its companion only records a
 * Paladin entry when the class is loaded.
 */
package com.dianping.maxnative.components.mcpagecontentcontainer

import android.content.Context

import com.facebook.react.views.view.ReactViewGroup
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

class MCPageContentContainer(context: Context) : ReactViewGroup(context) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(2922464625072623131L)
        }
    }
}
