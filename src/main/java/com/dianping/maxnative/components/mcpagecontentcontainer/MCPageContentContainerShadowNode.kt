/*
 * Shadow node that, before each layout pass, removes the top gap of the first MCGroupShadowNode
 * among its direct children. Once it finds such a group, it does this only once for its lifetime.
 */
package com.dianping.maxnative.components.mcpagecontentcontainer

import com.dianping.maxnative.components.mcgroup.MCGroupShadowNode
import com.facebook.react.uimanager.LayoutShadowNode
import com.facebook.react.uimanager.NativeViewHierarchyOptimizer
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect

class MCPageContentContainerShadowNode : LayoutShadowNode() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        init {
            Paladin.record(-3482957810557443381L)
        }
    }

    //page content container中第一个group的top值应该为0
    private var hadHiddenFirstGroupGap = false

    override fun onBeforeLayout(nativeViewHierarchyOptimizer: NativeViewHierarchyOptimizer?) {
        super.onBeforeLayout(nativeViewHierarchyOptimizer)
        // The flag is set only when a group is found, so a container with no group yet searches
        // again on every layout pass. Once the flag is set, groups added later are never adjusted.
        if (!hadHiddenFirstGroupGap) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child is MCGroupShadowNode) {
                    //search the first child that is MCGroupShadowNode
                    child.hideTopGap()
                    hadHiddenFirstGroupGap = true
                    // Stopping at the first match means that with children [text, groupA, groupB],
                    // only groupA loses its gap.
                    break
                }
            }
        }
    }
}
