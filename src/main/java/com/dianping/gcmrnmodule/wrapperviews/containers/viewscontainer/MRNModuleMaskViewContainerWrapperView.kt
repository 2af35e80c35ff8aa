/*
 * Mask container view, a subclass of MRNModuleViewContainerWrapperView that overrides nothing and
 * holds only a companion object.
 */
package com.dianping.gcmrnmodule.wrapperviews.containers.viewscontainer

import com.facebook.react.bridge.ReactContext
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

/**
 * mask view 容器
 */
class MRNModuleMaskViewContainerWrapperView(reactContext: ReactContext) : MRNModuleViewContainerWrapperView(reactContext) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(-6063521153197803825L)
        }
    }
}
