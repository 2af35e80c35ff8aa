/*
 * Exposes MCView to React Native under the name MCNativeView, reusing MCBasicStyleViewManager's
 * behaviour and pairing each view with an MCViewShadowNode.
 */
package com.dianping.maxnative.components.mcview

import com.dianping.maxnative.common.basic.MCBasicStyleViewManager
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.LayoutShadowNode
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.views.view.ReactViewGroup
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

@ReactModule(name = MCViewManager.REACT_CLASS)
class MCViewManager : MCBasicStyleViewManager() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        const val REACT_CLASS = "MCNativeView"

        init {
            Paladin.record(2143645735770610886L)
        }
    }

    override fun createViewInstance(context: ThemedReactContext): ReactViewGroup {
        return MCView(context)
    }

    /**
     * This method and getShadowNodeClass must name the same class, because React Native uses the
     * class to find shadow-node props and uses the instance for layout.
     */
    override fun createShadowNodeInstance(): LayoutShadowNode {
        return MCViewShadowNode()
    }

    override fun getShadowNodeClass(): Class<out LayoutShadowNode> {
        return MCViewShadowNode::class.java
    }

    override fun getName(): String {
        return REACT_CLASS
    }
}
