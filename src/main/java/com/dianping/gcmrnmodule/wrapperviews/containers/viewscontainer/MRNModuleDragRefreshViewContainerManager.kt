/*
 * View manager that creates the drag-refresh container view and checks that each child placed in
 * it is a MRNModuleDragRefreshViewItemWrapperView. createViewInstance builds the container,
 * checkChildren validates its children, and getName supplies the string React Native uses to find
 * this manager.
 */
package com.dianping.gcmrnmodule.wrapperviews.containers.viewscontainer

import android.view.View
import com.dianping.gcmrnmodule.wrapperviews.items.viewitems.dragrefresh.MRNModuleDragRefreshViewItemWrapperView
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.SoftAssertions
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.ThemedReactContext
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

/**
 * 下拉刷新 View 容器
 * 一般包 MRNModuleDragRefreshViewItemWrapperView 标签 MRNModuleDragRefreshView
 */
@ReactModule(name = "MRNModulePageMaskViewContainerWrapper")
class MRNModuleDragRefreshViewContainerManager : MRNModuleViewContainerManager() {

    companion object {
        /**
         * React Native finds the component by the string getName returns, so JS must use exactly
         * this value.
         */
        const val NAME = "MRNModuleDragRefreshViewContainerWrapper"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(-7687040756178976441L)
        }
    }

    override fun createViewInstance(context: ThemedReactContext): MRNModuleViewContainerWrapperView {
        return MRNModuleDragRefreshViewContainerWrapperView(context as ReactContext)
    }

    override fun checkChildren(parent: MRNModuleViewContainerWrapperView, child: View?, index: Int) {
        // A null child also fails this check, because null is not an instance of any type. The
        // message names the JS prop and the tag it expects.
        SoftAssertions.assertCondition(child is MRNModuleDragRefreshViewItemWrapperView, "MRNModulesVC/MRNModulesVCPage 的 dragRefreshView 属性需要使用 MRNModuleDragRefreshView 标签")
    }

    override fun getName(): String {
        return NAME
    }

}
