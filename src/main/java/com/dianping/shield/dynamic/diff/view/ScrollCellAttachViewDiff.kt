/*
 * Binds the generic view diff to scroll-cell attach-view info and view items, adding only a
 * construction-time patch check.
 */
package com.dianping.shield.dynamic.diff.view

import com.dianping.shield.dynamic.model.view.ScrollCellAttachViewInfo
import com.dianping.shield.dynamic.protocols.DynamicChassisInterface
import com.dianping.shield.node.useritem.ViewItem
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ScrollCellAttachViewDiff(hostChassis: DynamicChassisInterface) : ViewInfoDiff<ScrollCellAttachViewInfo, ViewItem>(hostChassis) {

    init {
        // Hot-patch hook: lets an installed patch take over the constructor
        val os = arrayOf<Any?>(hostChassis)
        // Stays null until something assigns it; os carries the constructor argument to any patch.
        val changeQuickRedirect = ScrollCellAttachViewDiff.changeQuickRedirect
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "98f785ba277abea45f66a3726cc9e8f0",
                6917529027641081856L)) {
            // Runs after the superclass constructor has finished, and its return value is ignored.
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "98f785ba277abea45f66a3726cc9e8f0")
        }
    }

    companion object {
        /**
         * Exposed as a plain static field for Java callers.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            // Runs once, when the class is first initialized.
            Paladin.record(4933497633449761466L)
        }
    }

}
