/*
 * Frame layout that reorders how its children are drawn so that hovering items stack over normal
 * ones. Enabling custom drawing order makes getChildDrawingOrder decide, on every draw, which
 * child is painted at each position. getZIndexMappedChildIndex reuses that same order, and
 * updateDrawingOrder only requests a redraw.
 */
package com.dianping.maxnative.components.mchoverview.view

import android.content.Context
import android.widget.FrameLayout

import com.dianping.maxnative.components.mchoverview.model.MCHoverType
import com.dianping.maxnative.components.mchoverview.model.MCStopHoverType
import com.facebook.react.uimanager.ah
import kotlin.collections.w

class TopHoverContainer(context: Context) : FrameLayout(context), ah {

    init {
        // Without this, the framework ignores getChildDrawingOrder and draws children in index
        // order.
        setChildrenDrawingOrderEnabled(true)
    }

    override fun getZIndexMappedChildIndex(index: Int): Int {
        return try {
            // Any exception, such as an out-of-range position, falls back to the unchanged index.
            getChildDrawingOrder(childCount, index)
        } catch (e: Exception) {
            index
        }
    }

    override fun updateDrawingOrder() = invalidate()

    override fun getChildDrawingOrder(childCount: Int, position: Int): Int {

        // All three lists are rebuilt on every call, once per drawn position.
        val autoTopLayerIndexList = mutableListOf<Int>()
        val autoBottomLayerIndexList = mutableListOf<Int>()
        val alwaysIndexList = mutableListOf<Int>()

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is MCHoverNodeContainer) {
                when (child.hoverType) {
                    MCHoverType.Auto -> {
                        if (child.stopHoverType == MCStopHoverType.Group) {
                            autoTopLayerIndexList.add(i)
                        } else {
                            //other stop-hover types are handled as normal items at bottom layer
                            autoBottomLayerIndexList.add(i)
                        }
                    }
                    MCHoverType.Always -> {
                        alwaysIndexList.add(i)
                    }
                }
            } else {
                //non-hover children go to bottom layer
                autoBottomLayerIndexList.add(i)
            }

        }

        // Later positions draw on top. For example, with child 0 set to Always, child 1 a plain
        // view and child 2 set to Auto with Group, the order is w.f([2]), then 1, then 0, so the
        // Always child is drawn last.
        return (w.f(autoTopLayerIndexList) + autoBottomLayerIndexList + alwaysIndexList)[position]
    }

}
