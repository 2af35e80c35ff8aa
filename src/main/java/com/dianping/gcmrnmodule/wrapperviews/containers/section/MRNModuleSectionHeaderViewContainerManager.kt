/*
 * Registers the React Native view manager for section header containers, named by REACT_CLASS.
 * createViewInstance returns a MRNModuleSectionHeaderViewContainerWrapperView, unless a PatchProxy
 * dispatch supplies the view first. checkChildren, overriding the base view-container manager,
 * raises a soft assertion whenever an inserted child is not a
 * MRNModuleHeaderFooterViewItemWrapperView.
 */
package com.dianping.gcmrnmodule.wrapperviews.containers.section

import android.view.View

import com.dianping.gcmrnmodule.wrapperviews.containers.viewscontainer.MRNModuleViewContainerManager
import com.dianping.gcmrnmodule.wrapperviews.containers.viewscontainer.MRNModuleViewContainerWrapperView
import com.dianping.gcmrnmodule.wrapperviews.items.viewitems.headerfooter.MRNModuleHeaderFooterViewItemWrapperView
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.SoftAssertions
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.ThemedReactContext
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ReactModule(name = MRNModuleSectionHeaderViewContainerManager.REACT_CLASS)
class MRNModuleSectionHeaderViewContainerManager : MRNModuleViewContainerManager() {
    companion object {
        init{
            Paladin.record(-4965803605759696949)
        }

        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * getName returns this and the ReactModule annotation uses it, so both stay in step with
         * the component name that JavaScript uses.
         */
        const val REACT_CLASS: String = "MRNModuleSectionHeaderViewContainerWrapper"

    }

    override fun getName(): String {
        return REACT_CLASS
    }

    override fun createViewInstance(context: ThemedReactContext): MRNModuleSectionHeaderViewContainerWrapperView {
        if(PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, "98c23de23eb4b3c224dbc2e489bb6387",4611686018427387904L)){
            return PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, "98c23de23eb4b3c224dbc2e489bb6387") as MRNModuleSectionHeaderViewContainerWrapperView
        }
        return MRNModuleSectionHeaderViewContainerWrapperView(context as ReactContext)
    }

    override fun checkChildren(parent: MRNModuleViewContainerWrapperView, child: View?, index: Int) {
        // Because a null child is not an instance of the expected type, it triggers the assertion
        // as well. The message states that sectionHeaderView needs the MRNModuleHeaderFooterView
        // tag.
        SoftAssertions.assertCondition(
                child is MRNModuleHeaderFooterViewItemWrapperView,
                "MRNModuleSection 的 sectionHeaderView 属性需要使用 MRNModuleHeaderFooterView 标签"
        )
    }
}
