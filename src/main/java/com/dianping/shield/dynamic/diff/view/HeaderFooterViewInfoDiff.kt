/*
 * Declares a header/footer specialization of ReusableViewInfoDiff that adds no diffing logic of
 * its own. Construction hands the host chassis to the superclass, then consults PatchProxy so an
 * installed patch can take over. The companion's static initializer calls Paladin.record when the
 * class loads.
 */
package com.dianping.shield.dynamic.diff.view

import com.dianping.shield.dynamic.model.view.HeaderFooterViewInfo
import com.dianping.shield.dynamic.protocols.DynamicChassisInterface
import com.dianping.shield.node.useritem.ViewItem
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class HeaderFooterViewInfoDiff<T: HeaderFooterViewInfo, V: ViewItem>(hostChassis: DynamicChassisInterface) : ReusableViewInfoDiff<T, V>(hostChassis) {
    init {
        // Robust hot-patch hook: dispatch to a patched constructor when one is installed
        val os = arrayOf<Any>(hostChassis)
        // The superclass constructor has already run before this init block, so a dispatched patch
        // runs after the base setup.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "8b7ff8faa09f19e2f31abad546ab1758", 6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "8b7ff8faa09f19e2f31abad546ab1758")
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * This runs once when the class is loaded, before any instance is constructed.
         */
        init {
            Paladin.record(-4932852157414144971L)
        }
    }
}
