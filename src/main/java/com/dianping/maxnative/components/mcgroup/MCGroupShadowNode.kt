/*
 * Works out at layout time whether a group has real content, and styles its card/cell children by
 * position. On each onBeforeLayout, the node first sets its Yoga display from its child count and
 * stores the resulting empty flag. It then takes the basic-style children from ShadowNodeHelper
 * and sets their separator lines and their Top/Middle/Bottom/Single position.
 * onCollectExtraUpdates forwards the stored flag as a ContentChange, so MCGroupManager can toggle
 * the native view and notify JS.
 */
package com.dianping.maxnative.components.mcgroup

import com.dianping.maxnative.common.basic.MCBasicStyleViewPosition
import com.dianping.maxnative.components.mcgapview.MCGapViewShadowNode
import com.dianping.maxnative.components.mcgroup.event.MCGroupEventType
import com.dianping.maxnative.utils.ShadowNodeHelper
import com.facebook.react.uimanager.LayoutShadowNode
import com.facebook.react.uimanager.NativeViewHierarchyOptimizer
import com.facebook.react.uimanager.UIViewOperationQueue
import com.facebook.yoga.YogaDisplay
import com.meituan.android.paladin.Paladin

internal class MCGroupShadowNode : LayoutShadowNode() {
    companion object {
        init {
            Paladin.record(-4974371077546193547)
        }
    }

    /**
     * Null until the first onBeforeLayout classifies the group; while it is null,
     * onCollectExtraUpdates sends nothing.
     */
    private var isContentEmpty : Boolean ?= null

    /**
     * With more than two children, a leading gap node gets hideSelf, and otherwise displaySelf. A
     * group with no children, or whose first child is not a gap node, is left alone.
     */
    fun hideTopGap() {
        if (childCount <= 0) {
            return
        }
        val childNativeGap = getChildAt(0)
        if (childNativeGap is MCGapViewShadowNode) {
            if (childCount > 2) {
                childNativeGap.hideSelf()
            } else {
                childNativeGap.displaySelf()
            }
        }
    }

    private fun updateContentEmptyState(isContentEmpty: Boolean) {
        this.isContentEmpty = isContentEmpty
    }


    /**
     * 子节点不超过两个时视为内容为空，隐藏自身。
     */
    private fun hideSelfIfNeeded() {
        // Example: three children give FLEX and a not-empty flag, while two children give NONE and
        // an empty flag.
        if (childCount > 2) {
            setDisplay(YogaDisplay.FLEX)
            updateContentEmptyState(false)
        } else {
            setDisplay(YogaDisplay.NONE)
            updateContentEmptyState(true)
        }
    }

    override fun onBeforeLayout(nativeViewHierarchyOptimizer: NativeViewHierarchyOptimizer?) {
        super.onBeforeLayout(nativeViewHierarchyOptimizer)
        hideSelfIfNeeded()
        hideSeparatorLineView()
    }

    override fun onCollectExtraUpdates(uiViewOperationQueue: UIViewOperationQueue?) {
        super.onCollectExtraUpdates(uiViewOperationQueue)
        // Once the flag is set, every call enqueues a ContentChange, whether or not the value
        // changed.
        isContentEmpty?.let {
            uiViewOperationQueue?.enqueueUpdateExtraData(reactTag, MCGroupEventType.ContentChange(it))
        }
    }

    /**
     * 处理MCGroup内部card/cell的分割线和位置状态。
     */
    private fun hideSeparatorLineView() {
        if (childCount <= 0) {
            return
        }

        val shadowNodeList = ShadowNodeHelper.getMCBasicShadowNodeList(this)
        if (shadowNodeList.size <= 0) {
            return
        }

        // For a lone node, the first and third flags are both !isAutoCard(). An auto-card node
        // gets (false, false, false) and Single, while a plain auto-line node gets (true, false,
        // true).
        if (shadowNodeList.size == 1) {
            val mcBasicStyleShadowNode = shadowNodeList[0]
            val hideCard = mcBasicStyleShadowNode.isAutoCard()
            val hideTopLine = !hideCard
            val hideBottomLine = !hideCard
            if (mcBasicStyleShadowNode.isAutoLine()) {
                mcBasicStyleShadowNode.handleSeparatorLineShadowNodes(hideTopLine, false, hideBottomLine)
            }
            if (mcBasicStyleShadowNode.isAutoCard()) {
                mcBasicStyleShadowNode.updatePositionState(MCBasicStyleViewPosition.Single)
            }
        } else {
            // 顶部
            val topShadowNode = shadowNodeList[0]
            if (topShadowNode.isAutoLine()) {
                // The top node gets (!isAutoCard(), true, false); the bottom node below mirrors
                // this with (false, false, !isAutoCard()).
                topShadowNode.handleSeparatorLineShadowNodes(!topShadowNode.isAutoCard(), true, false)
            }

            // 底部
            val lastIndex = shadowNodeList.size - 1
            val bottomShadowNode = shadowNodeList[lastIndex]
            if (bottomShadowNode.isAutoLine()) {
                bottomShadowNode.handleSeparatorLineShadowNodes(false, false, !bottomShadowNode.isAutoCard())
            }

            if (topShadowNode.isAutoCard()) {
                topShadowNode.updatePositionState(MCBasicStyleViewPosition.Top)
            }
            if (bottomShadowNode.isAutoCard()) {
                bottomShadowNode.updatePositionState(MCBasicStyleViewPosition.Bottom)
            }

            // 中间部分
            for (i in 1 until lastIndex) {
                val mcBasicStyleShadowNode = shadowNodeList[i]
                if (mcBasicStyleShadowNode.isAutoLine()) {
                    mcBasicStyleShadowNode.handleSeparatorLineShadowNodes(false, true, false)
                }
                if (mcBasicStyleShadowNode.isAutoCard()) {
                    mcBasicStyleShadowNode.updatePositionState(MCBasicStyleViewPosition.Middle)
                }
            }
        }
    }
}
