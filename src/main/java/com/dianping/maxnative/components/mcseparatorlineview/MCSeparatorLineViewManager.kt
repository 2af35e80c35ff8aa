/*
 * View manager for the component MCSeparatorLineNativeView. It builds MCSeparatorLineView roots
 * paired with MCSeparatorLineViewShadowNode, and it turns a YogaDisplay extra-data value into
 * Android visibility. React Native creates the shadow node first; that node's extra data later
 * reaches updateExtraData on the UI side.
 */
package com.dianping.maxnative.components.mcseparatorlineview

import android.view.View

import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.LayoutShadowNode
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.views.view.ReactViewGroup
import com.facebook.react.views.view.ReactViewManager
import com.facebook.yoga.YogaDisplay
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

@ReactModule(name = MCSeparatorLineViewManager.REACT_CLASS)
class MCSeparatorLineViewManager : ReactViewManager() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        const val REACT_CLASS = "MCSeparatorLineNativeView"

        init {
            Paladin.record(-7491966067355039942L)
        }
    }

    override fun createViewInstance(context: ThemedReactContext): ReactViewGroup {
        return MCSeparatorLineView(context)
    }

    override fun createShadowNodeInstance(): LayoutShadowNode {
        return MCSeparatorLineViewShadowNode()
    }

    override fun getShadowNodeClass(): Class<out LayoutShadowNode> {
        return MCSeparatorLineViewShadowNode::class.java
    }

    override fun updateExtraData(root: ReactViewGroup, extraData: Any?) {
        super.updateExtraData(root, extraData)
        // Only a YogaDisplay payload on an MCSeparatorLineView is acted on; any other payload goes
        // only through the base handling above.
        if (root is MCSeparatorLineView && extraData is YogaDisplay) {
            // NONE maps to GONE, so the line takes no space; any other display value makes it
            // VISIBLE again.
            if ((extraData) == YogaDisplay.NONE) {
                root.visibility = View.GONE
            } else {
                root.visibility = View.VISIBLE
            }
        }
    }

    override fun getName(): String {
        return REACT_CLASS
    }
}
