/*
 * Pairs the frame layout holding a hovering item with the hover parameters that apply to it; both
 * are fixed at construction.
 */
package com.dianping.maxnative.components.mchoverview

import android.widget.FrameLayout

//hover container and current info recorder
class MCHoveringInfo(itemContainer: FrameLayout, hoverParams: HoveringHolder.MCHoverParams) {

    val itemContainer: FrameLayout
    val hoverParams: HoveringHolder.MCHoverParams

    init {
        this.itemContainer = itemContainer
        this.hoverParams = hoverParams
    }

}
