/*
 * Declares what a holder of hover views must expose: top and bottom containers with their layout
 * params and heights, inserting and removing an MCHoverView, callbacks for state changes and three
 * stop-hover phases, and invalidate.
 */
package com.dianping.maxnative.components.mchoverview

import android.view.ViewGroup

interface IHoveringHolder {
    val topContainer: ViewGroup
    val topContainerLayoutParams: ViewGroup.LayoutParams
    val topHeight: Int
    val bottomContainer: ViewGroup
    val bottomContainerLayoutParams: ViewGroup.LayoutParams
    val bottomHeight: Int

    /**
     * Insert and remove both return a nullable MCHoveringInfo, so callers must handle null.
     */
    fun insertHover(hoverView: MCHoverView, hoverStateInfo: HoverStateInfo): MCHoveringInfo?
    fun removeHover(hoverView: MCHoverView): MCHoveringInfo?

    fun onHoveringStateChange(hoverView: MCHoverView, hoverStateInfo: HoverStateInfo)
    fun onStopHoverReturn(hoverView: MCHoverView, hoverStateInfo: HoverStateInfo)
    fun onStopHoverStopping(hoverView: MCHoverView, hoverStateInfo: HoverStateInfo)
    fun onStopHoverStopped(hoverView: MCHoverView, hoverStateInfo: HoverStateInfo)

    fun invalidate()
}
