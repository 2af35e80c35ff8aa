/*
 * Empty-state container view; it overrides nothing, so its layout and child handling all come from
 * MRNModuleViewContainerWrapperView.
 */
package com.dianping.gcmrnmodule.wrapperviews.containers.viewscontainer

import com.facebook.react.bridge.ReactContext
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

/**
 * 空态 View 容器
 */
class MRNModuleEmptyViewContainerWrapperView(reactContext: ReactContext) : MRNModuleViewContainerWrapperView(reactContext) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Runs once, when the companion object is first initialized.
         */
        init {
            Paladin.record(3058828973433175623L)
        }
    }
}
