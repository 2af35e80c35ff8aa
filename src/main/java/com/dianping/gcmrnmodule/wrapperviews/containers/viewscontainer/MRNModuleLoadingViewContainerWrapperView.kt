/*
 * Loading container view; it is the instance MRNModuleLoadingViewContainerManager creates, and it
 * adds nothing to MRNModuleViewContainerWrapperView beyond companion statics.
 */
package com.dianping.gcmrnmodule.wrapperviews.containers.viewscontainer

import com.facebook.react.bridge.ReactContext
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

/**
 * 加载中 View 容器
 */
class MRNModuleLoadingViewContainerWrapperView(reactContext: ReactContext) : MRNModuleViewContainerWrapperView(reactContext) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(8022595244586278757L)
        }
    }
}
