/*
 * Moves the content of hover views into two overlay containers, one pinned to the top and one to
 * the bottom of parentView, and moves it back on removal. insertHover takes the first child out of
 * an MCHoverView, wraps it in a container for that view and records the pair in topHoveringList or
 * bottomHoveringList; removeHover reverses this. Each insert and each state callback sets the
 * item's margin from HoverStateInfo.hoverPosition and recomputes the overlay height as the largest
 * margin plus height among its items. commitChanges then lays out parentView and calls
 * hoverChangeCallback.
 */
package com.dianping.maxnative.components.mchoverview

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.dianping.maxnative.components.mchoverview.model.MCHoverType
import com.dianping.maxnative.components.mchoverview.view.MCHoverNodeContainer
import com.dianping.maxnative.components.mchoverview.view.TopHoverContainer
import com.dianping.maxnative.utils.ComponentHelper
import com.dianping.maxnative.views.MCReactNodeContainer
import com.meituan.android.paladin.Paladin

internal class HoveringHolder : IHoveringHolder {

    private val parentView: ViewGroup
    /**
     * Invoked by commitChanges only after parentView has been measured and laid out, so it sees
     * the new overlay heights.
     */
    private val hoverChangeCallback: () -> Unit

    /**
     * Each list holds at most one entry per hoverView, because both insert paths return the
     * existing entry for a repeated view; bottom entries are kept newest first.
     */
    private val topHoveringList: ArrayList<MCHoveringInfo>
    private val bottomHoveringList: ArrayList<MCHoveringInfo>
    override val topContainer: TopHoverContainer
    override val topContainerLayoutParams: FrameLayout.LayoutParams
    override val bottomContainer: FrameLayout
    override val bottomContainerLayoutParams: FrameLayout.LayoutParams

    constructor(parentView: ViewGroup, hoverChangeCallback: () -> Unit = { }) {
        this.parentView = parentView
        this.hoverChangeCallback = hoverChangeCallback

        topHoveringList = ArrayList()
        bottomHoveringList = ArrayList()

        topContainer = TopHoverContainer(this.parentView.context)
        topContainerLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.TOP
        )

        bottomContainer = FrameLayout(this.parentView.context)
        bottomContainerLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )
    }

    override fun insertHover(hoverView: MCHoverView, hoverStateInfo: HoverStateInfo): MCHoveringInfo? {
        // Always and Auto hovers stick to the top, every other type to the bottom
        val isTopHover = when(hoverView.hoverType) {
            MCHoverType.Always, MCHoverType.Auto -> true
            else -> false
        }

        // Only the first child is moved; a hover view with no child is not recorded, and the call
        // returns null.
        val hoverViewChild = hoverView.getChildAt(0)
        return if (hoverViewChild != null) {
            hoverView.removeView(hoverViewChild)
            if (isTopHover) {
                innerInsertTop(hoverView, hoverViewChild, hoverStateInfo)
            } else {
                innerInsertBottom(hoverView, hoverViewChild, hoverStateInfo)
            }
        } else {
            null
        }
    }

    /**
     * Searches bottomHoveringList for AlwaysBottom and topHoveringList for every other type. It
     * detaches and empties the item container, then puts the original child back at index 0 of
     * hoverView before it refreshes the height and layout. Returns null when the view is not
     * found.
     */
    override fun removeHover(hoverView: MCHoverView): MCHoveringInfo? {
        return if (hoverView.hoverType == MCHoverType.AlwaysBottom) {
            val hoveringInfo = bottomHoveringList.find { it.hoverParams.hoverView == hoverView }
            if (hoveringInfo != null) {
                val hoverViewContainer = hoveringInfo.itemContainer
                bottomContainer.removeView(hoverViewContainer)
                hoverViewContainer.removeAllViews()
                bottomHoveringList.remove(hoveringInfo)
                hoverView.addView(hoveringInfo.hoverParams.hoverViewChild, 0)
                updateBottomHeight()
                commitChanges()
                hoveringInfo
            } else {
                null
            }
        } else {
            val hoveringInfo = topHoveringList.find { it.hoverParams.hoverView == hoverView }
            if (hoveringInfo != null) {
                val hoverViewContainer = hoveringInfo.itemContainer
                topContainer.removeView(hoverViewContainer)
                hoverViewContainer.removeAllViews()
                topHoveringList.remove(hoveringInfo)
                hoverView.addView(hoveringInfo.hoverParams.hoverViewChild, 0)
                updateTopHeight()
                commitChanges()
                hoveringInfo
            } else {
                null
            }
        }
    }

    override fun invalidate() {
    }

    /**
     * All four state callbacks update only the top margin; for a view held in bottomHoveringList
     * the lookup finds nothing and the call has no effect.
     */
    override fun onHoveringStateChange(hoverView: MCHoverView, hoverStateInfo: HoverStateInfo) {
        updateTopHoveringInfo(hoverView, hoverStateInfo)
    }

    override fun onStopHoverStopping(hoverView: MCHoverView, hoverStateInfo: HoverStateInfo) {
        updateTopHoveringInfo(hoverView, hoverStateInfo)
    }

    override fun onStopHoverStopped(hoverView: MCHoverView, hoverStateInfo: HoverStateInfo) {
        updateTopHoveringInfo(hoverView, hoverStateInfo)
    }

    override fun onStopHoverReturn(hoverView: MCHoverView, hoverStateInfo: HoverStateInfo) {
        updateTopHoveringInfo(hoverView, hoverStateInfo)
    }

    /**
     * Largest topMargin plus hoverView height among the top items, or 0 when the list is empty.
     * Example: one item with margin 0 and height 40 and another with margin 30 and height 20 give
     * max(40, 50) = 50.
     */
    override val topHeight: Int
        get() = topHoveringList.map {
            ((it.itemContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + it.hoverParams.hoverView.height
        }.fold(0) { maxHeight, height -> if (height > maxHeight) height else maxHeight }

    /**
     * Same rule as topHeight, using bottomMargin, so the container reaches the furthest bottom
     * item's edge.
     */
    override val bottomHeight: Int
        get() = bottomHoveringList.map {
            ((it.itemContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + it.hoverParams.hoverView.height
        }.fold(0) { maxHeight, height -> if (height > maxHeight) height else maxHeight }

    private fun innerInsertTop(hoverView: MCHoverView, hoverViewChild: View, hoverStateInfo: HoverStateInfo): MCHoveringInfo {
        // A repeated insert must still undo the removeView done by insertHover, so the child goes
        // back into hoverView and the existing entry is returned unchanged.
        if (topHoveringList.firstOrNull { it.hoverParams.hoverView == hoverView } != null) {
            hoverView.addView(hoverViewChild, 0)
            return topHoveringList.first { it.hoverParams.hoverView == hoverView }
        }

        val hoverType = hoverView.hoverType
        val stopHoverType = hoverView.stopHoverType
        val hoverViewContainer = MCHoverNodeContainer(this.parentView.context, hoverType, stopHoverType)
        val hoveringInfo = MCHoveringInfo(
            hoverViewContainer, MCHoverParams(hoverView, hoverViewChild)
        )
        // The entry has to be in the list before updateTopHoveringInfo runs, because that method
        // finds it by lookup and does nothing otherwise.
        topHoveringList.add(hoveringInfo)

        topContainer.addView(hoverViewContainer, ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ))
        hoverViewContainer.addView(hoverViewChild)
        // Must follow the addView into topContainer, which gives the container the layout params
        // that this update reads and edits.
        updateTopHoveringInfo(hoverView, hoverStateInfo)
        return hoveringInfo
    }

    private fun updateTopHeight() {
        // Requires topContainer to already have layout params, for example from being added to a
        // parent; the new height takes effect at the next layout.
        topContainer.layoutParams.height = topHeight
    }

    private fun updateBottomHeight() {
        bottomContainer.layoutParams.height = bottomHeight
    }

    private fun innerInsertBottom(hoverView: MCHoverView, hoverViewChild: View, hoverStateInfo: HoverStateInfo): MCHoveringInfo {
        if (bottomHoveringList.firstOrNull { it.hoverParams.hoverView == hoverView } != null) {
            hoverView.addView(hoverViewChild, 0)
            return bottomHoveringList.first { it.hoverParams.hoverView == hoverView }
        }

        val hoverViewContainer = MCReactNodeContainer(this.parentView.context)
        val hoveringInfo = MCHoveringInfo(
            hoverViewContainer, MCHoverParams(hoverView, hoverViewChild)
        )
        // Inserting at index 0 keeps bottom entries newest first. Bottom gravity anchors every
        // item to the bottom edge, offset only by its bottomMargin.
        bottomHoveringList.add(0, hoveringInfo)
        bottomContainer.addView(hoverViewContainer, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).also { it.gravity = Gravity.BOTTOM })
        hoverViewContainer.addView(hoverViewChild)
        updateBottomHoveringInfo(hoverView, hoverStateInfo)
        return hoveringInfo
    }

    private fun updateTopHoveringInfo(hoverView: MCHoverView, info: HoverStateInfo) {
        val hoveringInfo = topHoveringList.find { it.hoverParams.hoverView == hoverView }
        hoveringInfo?.run {
            // hoverPosition is truncated to Int, so 12.7 becomes 12. Reassigning layoutParams,
            // rather than only editing them, makes the container request a new layout.
            itemContainer.layoutParams = (itemContainer.layoutParams as FrameLayout.LayoutParams).apply {
                topMargin = info.hoverPosition.toInt()
            }
            updateTopHeight()
            commitChanges()
        }
    }

    private fun updateBottomHoveringInfo(hoverView: MCHoverView, info: HoverStateInfo) {
        val hoveringInfo = bottomHoveringList.find { it.hoverParams.hoverView == hoverView }
        hoveringInfo?.run {
            itemContainer.layoutParams = (itemContainer.layoutParams as FrameLayout.LayoutParams).apply {
                bottomMargin = info.hoverPosition.toInt()
            }
            updateBottomHeight()
            commitChanges()
        }
    }

    private fun commitChanges() {
        // Measures and lays out parentView before notifying, so anything reacting to
        // hoverChangeCallback reads sizes that already include the change.
        ComponentHelper.measureAndLayout(parentView)
        hoverChangeCallback.invoke()
    }

    /**
     * Keeps hoverView together with the child moved out of it, so removeHover can return the child
     * to its original parent.
     */
    internal class MCHoverParams (
        val hoverView: MCHoverView,
        val hoverViewChild: View
    )

    private companion object {
        init {
            Paladin.record(-1695059376798995629)
        }
    }
}
