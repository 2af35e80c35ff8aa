/*
 * Drag-refresh container view returned by
 * MRNModuleDragRefreshViewContainerManager.createViewInstance; it keeps every behavior of its
 * parent class and adds only companion statics.
 */
package com.dianping.gcmrnmodule.wrapperviews.containers.viewscontainer

import com.facebook.react.bridge.ReactContext
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

/**
 * 下拉刷新 View 容器
 */
class MRNModuleDragRefreshViewContainerWrapperView(reactContext: ReactContext) : MRNModuleViewContainerWrapperView(reactContext) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(-4658464027444926631L)
        }
    }
}
