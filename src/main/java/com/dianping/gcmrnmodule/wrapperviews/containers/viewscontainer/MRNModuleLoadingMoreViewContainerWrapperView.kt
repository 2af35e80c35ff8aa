/*
 * Loading-more container view created by MRNModuleLoadingMoreViewContainerManager; all of its
 * behavior comes from MRNModuleViewContainerWrapperView.
 */
package com.dianping.gcmrnmodule.wrapperviews.containers.viewscontainer

import com.facebook.react.bridge.ReactContext
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

/**
 * loading more view 容器
 */
class MRNModuleLoadingMoreViewContainerWrapperView(reactContext: ReactContext) : MRNModuleViewContainerWrapperView(reactContext) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            // Called once, when the companion object is initialized on first use of the class.
            Paladin.record(-2990752922639874694L)
        }
    }
}
