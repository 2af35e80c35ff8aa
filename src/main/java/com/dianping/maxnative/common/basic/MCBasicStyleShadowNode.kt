/*
 * Keeps where a node sits in its group and trims its layout borders to match. The position reaches
 * the native view only after updatePositionState has stored it: onCollectExtraUpdates forwards it
 * through enqueueUpdateExtraData to the view manager's updateExtraData.
 * handleSeparatorLineShadowNodes separately shows or hides separator children at fixed child
 * slots. The autoLine and autoCard props are only stored here and read back through their getters.
 */
package com.dianping.maxnative.common.basic

import com.dianping.maxnative.components.mcseparatorlineview.MCSeparatorLineViewShadowNode
import com.facebook.react.uimanager.LayoutShadowNode
import com.facebook.react.uimanager.UIViewOperationQueue
import com.facebook.react.uimanager.annotations.ReactProp
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 根据在分组中的位置去除对应边框，并控制分隔线子节点的显示与隐藏
 */
open class MCBasicStyleShadowNode : LayoutShadowNode() {

    /**
     * Null until updatePositionState runs; while it is null, no extra data is queued for the view.
     */
    var mBasicStyleViewPosition: MCBasicStyleViewPosition? = null
    private var mAutoLine = false
    private var mAutoCard = false

    @ReactProp(name = "autoLine")
    fun setAutoLine(autoLine: Boolean) {
        mAutoLine = autoLine
    }

    @ReactProp(name = "autoCard")
    fun setAutoCard(autoCard: Boolean) {
        mAutoCard = autoCard
    }

    /**
     * Both flags default to false, and this class acts on neither of them itself.
     */
    fun isAutoCard(): Boolean = mAutoCard

    fun isAutoLine(): Boolean = mAutoLine

    override fun onCollectExtraUpdates(uiViewOperationQueue: UIViewOperationQueue?) {
        super.onCollectExtraUpdates(uiViewOperationQueue)
        if (mBasicStyleViewPosition != null) {
            uiViewOperationQueue?.enqueueUpdateExtraData(reactTag, mBasicStyleViewPosition)
        }
    }

    fun updatePositionState(position: MCBasicStyleViewPosition) {
        val args = arrayOf<Any?>(position)
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2f3e338591d4b2b5f0f20632be922e48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2f3e338591d4b2b5f0f20632be922e48")
            return
        }
        // Stored first, so the view later receives the same position the layout borders were
        // trimmed for.
        mBasicStyleViewPosition = position
        handleBorderWidthByPosition(position)
    }

    private fun handleBorderWidthByPosition(position: MCBasicStyleViewPosition) {
        val args = arrayOf<Any?>(position)
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8f34c4f8658b2dfa20188766f2903dd4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8f34c4f8658b2dfa20188766f2903dd4")
            return
        }
        // Only border widths change here; corner radii are cleared on the native view by
        // MCBasicStyleViewManager.
        when (position) {
            MCBasicStyleViewPosition.Single -> {} // 单行什么都不干即可
            MCBasicStyleViewPosition.Top -> {
                setBorder(3, 0F) // 去除底部边框
            }
            MCBasicStyleViewPosition.Middle -> {
                setBorder(1, 0F) // 去除顶部边框
                setBorder(3, 0F) // 去除底部边框
            }
            MCBasicStyleViewPosition.Bottom -> {
                setBorder(1, 0F) // 去除顶部边框
            }
        }
    }

    fun handleSeparatorLineShadowNodes(displayTopLine: Boolean, displayMiddleLine: Boolean, displayBottomLine: Boolean) {
        val args = arrayOf<Any?>(displayTopLine, displayMiddleLine, displayBottomLine)
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1a93a72c3d5206592b4876dc018507cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1a93a72c3d5206592b4876dc018507cc")
            return
        }
        val childCount = childCount
        // With three or fewer children nothing is toggled. This keeps slots 0, childCount-2 and
        // childCount-1 apart and leaves at least one child between the first and second-to-last.
        if (childCount <= 3) {
            return
        }
        // A child of any other type at a slot is left untouched. Example: with 5 children the
        // slots are 0 (top), 3 (middle) and 4 (bottom).
        getChildAt(0).let {
            if (it is MCSeparatorLineViewShadowNode) {
                if (displayTopLine) it.displaySelf() else it.hideSelf()
            }
        }
        getChildAt(childCount - 2).let {
            if (it is MCSeparatorLineViewShadowNode) {
                if (displayMiddleLine) it.displaySelf() else it.hideSelf()
            }
        }
        getChildAt(childCount - 1).let {
            if (it is MCSeparatorLineViewShadowNode) {
                if (displayBottomLine) it.displaySelf() else it.hideSelf()
            }
        }
    }

    companion object {
        /**
         * Shared by all instances and read by each PatchProxy.isSupport check in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
