/*
 * Supplies a fresh GridItemViewInfo as the view model for a React Native grid-item wrapper and
 * leaves all other behaviour to the reusable-item base class. The constructor and createViewInfo
 * first read changeQuickRedirect and ask PatchProxy whether to dispatch to a patch.
 */
package com.dianping.gcmrnmodule.wrapperviews.items.viewitems.griditem

import com.dianping.gcmrnmodule.wrapperviews.items.viewitems.MRNModuleReusableViewItemWrapperView
import com.dianping.shield.dynamic.model.view.GridItemViewInfo
import com.dianping.shield.dynamic.model.view.ViewInfo
import com.facebook.react.bridge.ReactContext
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MRNModuleGridItemViewItemWrapperView(reactContext: ReactContext) : MRNModuleReusableViewItemWrapperView<GridItemViewInfo>(reactContext) {
    companion object {
        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(6577811157745031850L)
        }
    }

    init {
        // Robust hot-patch hook for the constructor
        val os = arrayOf<Any?>(reactContext)
        val patchRedirect = changeQuickRedirect
        // Any result of the dispatch is ignored, and the base-class constructor has already run by
        // this point.
        if (PatchProxy.isSupport(os, this, patchRedirect, false, "4243d39a12ac3b7cf6da5ae682166813", 6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, patchRedirect, false, "4243d39a12ac3b7cf6da5ae682166813")
        }
    }

    override fun createViewInfo(): ViewInfo {
        val os = arrayOfNulls<Any>(0)
        val patchRedirect = changeQuickRedirect
        // When a patch handles the call, its result is cast to ViewInfo; otherwise each call
        // returns a new, empty GridItemViewInfo, so no instance is shared between calls.
        return if (PatchProxy.isSupport(
                os,
                this,
                patchRedirect,
                false,
                "bb4255957e32f4e5a11c0157ed8a5069",
                4611686018427387904L
            )
        ) {
            PatchProxy.accessDispatch(os, this, patchRedirect, false, "bb4255957e32f4e5a11c0157ed8a5069") as ViewInfo
        } else GridItemViewInfo()
    }
}
