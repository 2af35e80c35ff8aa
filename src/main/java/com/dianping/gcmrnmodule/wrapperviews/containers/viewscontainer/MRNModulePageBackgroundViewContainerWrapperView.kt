/*
 * Declares a page-background container view that takes all its behaviour from
 * MRNModuleViewContainerWrapperView, adding only a PatchProxy check when constructed and a
 * Paladin.record call when the class loads.
 */
package com.dianping.gcmrnmodule.wrapperviews.containers.viewscontainer

import com.facebook.react.bridge.ReactContext
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MRNModulePageBackgroundViewContainerWrapperView(reactContext: ReactContext) : MRNModuleViewContainerWrapperView(reactContext) {

    init {
        val args = arrayOf<Any?>(reactContext)
        // The constructor argument is wrapped in an array so that PatchProxy.accessDispatch can
        // forward it when isSupport reports a redirect for this constructor.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "02b6a4b74dfacda5fe85b55aa013eb95", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "02b6a4b74dfacda5fe85b55aa013eb95")
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(-6107388721120722681L)
        }

    }
}
