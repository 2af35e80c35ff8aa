/*
 * Declares the registry contract: registering hover views, subscribing to state changes, checking
 * hover points against a scroll offset and querying hovering height.
 */
package com.dianping.maxnative.components.mchoverview

interface IHoverRegistry {

    fun register(hoverView: MCHoverView)

    fun unregister(hoverView: MCHoverView)

    fun addOnHoverStateChangeListener(listener: OnHoverStateChangeListener)

    fun removeOnHoverStateChangeListener(listener: OnHoverStateChangeListener)

    fun calcHoveringHeightBefore(position: Float): Float

    fun checkHoverPoints(scrollY: Int)

    fun getHoverComponents(): List<HoverStateInfo>

    fun invalidate()
}
