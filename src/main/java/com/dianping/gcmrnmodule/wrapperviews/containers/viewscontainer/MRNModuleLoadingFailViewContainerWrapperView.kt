/*
 * Loading-fail container view made by MRNModuleLoadingFailViewContainerManager; it adds no
 * behavior to MRNModuleViewContainerWrapperView.
 */
package com.dianping.gcmrnmodule.wrapperviews.containers.viewscontainer

import com.facebook.react.bridge.ReactContext
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

/**
 * 加载失败 View 容器
 */
class MRNModuleLoadingFailViewContainerWrapperView(reactContext: ReactContext) : MRNModuleViewContainerWrapperView(reactContext) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(3565174047834716963L)
        }
    }
}
