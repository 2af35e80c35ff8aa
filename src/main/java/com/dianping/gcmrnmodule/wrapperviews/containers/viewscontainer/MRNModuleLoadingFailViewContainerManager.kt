/*
 * View manager for the loading-fail container: createViewInstance builds a
 * MRNModuleLoadingFailViewContainerWrapperView, checkChildren asserts that each child is a
 * MRNModuleViewItemWrapperView, and getName reports NAME to React Native.
 */
package com.dianping.gcmrnmodule.wrapperviews.containers.viewscontainer

import android.view.View
import com.dianping.gcmrnmodule.wrapperviews.items.viewitems.MRNModuleViewItemWrapperView
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.SoftAssertions
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.ThemedReactContext
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

/**
 * 加载失败 View 容器
 * 一般包 MRNModuleViewItemWrapperView 标签 MRNModuleView
 */
@ReactModule(name = MRNModuleLoadingFailViewContainerManager.NAME)
class MRNModuleLoadingFailViewContainerManager : MRNModuleViewContainerManager() {

    companion object {
        const val NAME = "MRNModuleLoadingFailViewContainerWrapper"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(4884432944211352382L)
        }
    }

    override fun createViewInstance(context: ThemedReactContext): MRNModuleViewContainerWrapperView {
        // ThemedReactContext is a subclass of ReactContext, so this cast is an upcast and cannot
        // fail.
        return MRNModuleLoadingFailViewContainerWrapperView(context as ReactContext)
    }

    override fun checkChildren(parent: MRNModuleViewContainerWrapperView, child: View?, index: Int) {
        // Only the child's type matters here; parent and index play no part in the check.
        SoftAssertions.assertCondition(child is MRNModuleViewItemWrapperView, "MRNModule/MRNModulesVC/MRNModulesVCPage 的 loadingFailView 属性需要使用 MRNModuleView 标签")
    }

    override fun getName(): String {
        return NAME
    }

}
