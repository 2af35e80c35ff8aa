/*
 * Container view for the loading-more-fail slot; it inherits everything from
 * MRNModuleViewContainerWrapperView and defines only companion statics, including a one-time
 * Paladin.record call.
 */
package com.dianping.gcmrnmodule.wrapperviews.containers.viewscontainer

import com.facebook.react.bridge.ReactContext
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

/**
 * loading more fail view 容器
 */
class MRNModuleLoadingMoreFailViewContainerWrapperView(reactContext: ReactContext) : MRNModuleViewContainerWrapperView(reactContext) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(2386072428234681077L)
        }
    }
}
