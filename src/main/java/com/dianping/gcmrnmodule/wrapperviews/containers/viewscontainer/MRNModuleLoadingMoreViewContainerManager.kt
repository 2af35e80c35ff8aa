/*
 * Native view manager that React Native reaches through NAME. createViewInstance returns a
 * MRNModuleLoadingMoreViewContainerWrapperView, and checkChildren asserts that each child is a
 * MRNModuleViewItemWrapperView.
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
 * loading more view 容器
 * 一般包 MRNModuleViewItemWrapperView 标签 MRNModuleView
 */
@ReactModule(name = MRNModuleLoadingMoreViewContainerManager.NAME)
class MRNModuleLoadingMoreViewContainerManager : MRNModuleViewContainerManager() {

    companion object {
        const val NAME = "MRNModuleLoadingMoreViewContainerWrapper"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(3634253456085867296L)
        }
    }

    override fun createViewInstance(context: ThemedReactContext): MRNModuleViewContainerWrapperView {
        // The concrete class of the returned view is the only thing that separates this container
        // from its siblings, because they share one base type and none of the subclasses adds
        // members.
        return MRNModuleLoadingMoreViewContainerWrapperView(context as ReactContext)
    }

    override fun checkChildren(parent: MRNModuleViewContainerWrapperView, child: View?, index: Int) {
        // Unlike the loading and loading-fail checks, this message names only MRNModule as the
        // owner of the prop.
        SoftAssertions.assertCondition(child is MRNModuleViewItemWrapperView, "MRNModule 的 loadingMoreView 属性需要使用 MRNModuleView 标签")
    }

    override fun getName(): String {
        return NAME
    }

}
