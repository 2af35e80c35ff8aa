/*
 * View manager for the page-background container: createViewInstance builds a
 * MRNModulePageBackgroundViewContainerWrapperView, and checkChildren asserts that each child is a
 * MRNModuleExtraViewItemWrapperView. Both methods first ask PatchProxy whether changeQuickRedirect
 * holds a replacement for them, and they run their own bodies only when it does not.
 */
package com.dianping.gcmrnmodule.wrapperviews.containers.viewscontainer

import android.view.View
import com.dianping.gcmrnmodule.wrapperviews.items.viewitems.extra.MRNModuleExtraViewItemWrapperView
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.SoftAssertions
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.ThemedReactContext
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * page background view 容器
 * 一般包一个 MRNModuleExtraViewItemWrapperView 标签 MRNModuleExtraView
 */
@ReactModule(name = MRNModulePageBackgroundViewContainerManager.NAME)
class MRNModulePageBackgroundViewContainerManager : MRNModuleViewContainerManager() {

    companion object {
        const val NAME = "MRNModulePageBackgroundViewContainerWrapper"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(1614326239509241674L)
        }
    }

    override fun createViewInstance(context: ThemedReactContext): MRNModuleViewContainerWrapperView {
        // When this check passes, the dispatched result is cast to
        // MRNModuleViewContainerWrapperView, so any replacement must return that type or the cast
        // fails.
        if (PatchProxy.isSupport(arrayOf<Any?>(context), this, changeQuickRedirect, false, "7600a4bbdbdd5432f3e343f14c69f937", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(context), this, changeQuickRedirect, false, "7600a4bbdbdd5432f3e343f14c69f937") as MRNModuleViewContainerWrapperView
        }
        return MRNModulePageBackgroundViewContainerWrapperView(context as ReactContext)
    }

    override fun checkChildren(parent: MRNModuleViewContainerWrapperView, child: View?, index: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(parent, child, index), this, changeQuickRedirect, false, "43f4dbbd7422df29ddb817e6b77d68e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(parent, child, index), this, changeQuickRedirect, false, "43f4dbbd7422df29ddb817e6b77d68e2")
            // The return stops the default assertion from also running after a dispatched
            // replacement.
            return
        }
        // This container expects a MRNModuleExtraViewItemWrapperView. The other containers here
        // expect MRNModuleViewItemWrapperView or the drag-refresh item instead.
        SoftAssertions.assertCondition(child is MRNModuleExtraViewItemWrapperView, "MRNModulesVC/MRNModulesVCPage 的 pageBackgroundView 属性需要使用 MRNModuleExtraView 标签")
    }

    override fun getName(): String {
        return NAME
    }

}
