/*
 * Registers a React Native view manager under the name in NAME that creates
 * MRNModulePageMaskViewContainerWrapperView instances. Everything else is inherited from
 * MRNModuleViewContainerManager, except the child rule in checkChildren.
 */
package com.dianping.gcmrnmodule.wrapperviews.containers.viewscontainer

import android.view.View
import com.dianping.gcmrnmodule.wrapperviews.items.viewitems.extra.MRNModuleExtraViewItemWrapperView
import com.facebook.react.bridge.SoftAssertions
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.ThemedReactContext
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

@ReactModule(name = MRNModulePageMaskViewContainerManager.NAME)
class MRNModulePageMaskViewContainerManager : MRNModuleViewContainerManager() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(1894490203768001396L)
        }

        const val NAME = "MRNModulePageMaskViewContainerWrapper"
    }

    override fun getName() = NAME

    override fun createViewInstance(context: ThemedReactContext): MRNModuleViewContainerWrapperView {
        return MRNModulePageMaskViewContainerWrapperView(context)
    }

    override fun checkChildren(parent: MRNModuleViewContainerWrapperView, child: View?, index: Int) {
        // Parent and index are ignored, so every child must be an
        // MRNModuleExtraViewItemWrapperView; a null child fails the check as well. The message
        // says the pageMaskView property needs the MRNModuleExtraView tag.
        SoftAssertions.assertCondition(child is MRNModuleExtraViewItemWrapperView, "MRNModulesVC/MRNModulesVCPage 的 pageMaskView 属性需要使用 MRNModuleExtraView 标签")
    }
}
