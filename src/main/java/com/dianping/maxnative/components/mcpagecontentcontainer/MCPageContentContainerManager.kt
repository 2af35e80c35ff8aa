/*
 * Registers the native component MCNativePageContentContainer with React Native. It leaves view
 * creation to ReactViewManager and supplies MCPageContentContainerShadowNode for layout. React
 * Native reads the node type from getShadowNodeClass and creates each node through
 * createShadowNodeInstance, so the two methods must name the same class.
 */
package com.dianping.maxnative.components.mcpagecontentcontainer

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.LayoutShadowNode
import com.facebook.react.views.view.ReactViewManager
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ReactModule(name = MCPageContentContainerManager.REACT_CLASS)
class MCPageContentContainerManager : ReactViewManager() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Must match the component name used from JavaScript; the ReactModule annotation and
         * getName both read it.
         */
        const val REACT_CLASS = "MCNativePageContentContainer"

        init {
            Paladin.record(5490794699909098569L)
        }
    }

    override fun createShadowNodeInstance(context: ReactApplicationContext): LayoutShadowNode {
        // When PatchProxy reports a patch for this method, it returns the patched node and the
        // default node below is never built.
        if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, "2200071c504a6f508e206fcffacf4e88", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, "2200071c504a6f508e206fcffacf4e88") as LayoutShadowNode

        }
        return MCPageContentContainerShadowNode()
    }

    override fun getShadowNodeClass(): Class<out LayoutShadowNode> {
        return MCPageContentContainerShadowNode::class.java
    }

    override fun getName(): String {
        return REACT_CLASS
    }
}
