/*
 * Registers the "MCGapView" view manager, which creates a bare MCGapView and lays it out with
 * MCGapViewShadowNode. Visibility is driven from the layout side: a YogaDisplay that arrives as
 * extra data in updateExtraData switches the native view between GONE and VISIBLE.
 */
package com.dianping.maxnative.components.mcgapview

import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.LayoutShadowNode
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.views.view.ReactViewGroup
import com.facebook.react.views.view.ReactViewManager
import com.facebook.yoga.YogaDisplay
import com.meituan.android.paladin.Paladin
import android.view.View

@ReactModule(name = "MCGapView")
internal class MCGapViewManager : ReactViewManager() {

    companion object {
        init {
            Paladin.record(3452330535377957305)
        }

        const val REACT_CLASS = "MCGapView"
    }

    override fun getName() = REACT_CLASS

    override fun createViewInstance(context: ThemedReactContext): ReactViewGroup {
        return MCGapView(context)
    }

    override fun createShadowNodeInstance(): LayoutShadowNode {
        return MCGapViewShadowNode()
    }

    override fun getShadowNodeClass(): Class<out LayoutShadowNode> {
        return MCGapViewShadowNode::class.java
    }

    /**
     * 该方法用来控制GapView的显示和隐藏
     */
    override fun updateExtraData(root: ReactViewGroup, extraData: Any?) {
        super.updateExtraData(root, extraData)
        // Other roots or extra data types get only the base handling. YogaDisplay.NONE maps to
        // GONE, so the gap takes no space, and any other value (e.g. FLEX) maps to VISIBLE.
        if (root is MCGapView && extraData is YogaDisplay) {
            val display = extraData
            if (display == YogaDisplay.NONE) {
                root.visibility = View.GONE
            } else {
                root.visibility = View.VISIBLE
            }
        }
    }

}
