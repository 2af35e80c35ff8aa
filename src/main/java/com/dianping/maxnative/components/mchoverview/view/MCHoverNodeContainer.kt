/*
 * Node container that records a hover type and a stop-hover type at construction;
 * TopHoverContainer reads both to decide the layer in which each child is drawn.
 */
package com.dianping.maxnative.components.mchoverview.view

import android.content.Context

import com.dianping.maxnative.components.mchoverview.model.MCHoverType
import com.dianping.maxnative.components.mchoverview.model.MCStopHoverType
import com.dianping.maxnative.views.MCReactNodeContainer

class MCHoverNodeContainer(context: Context, hoverType: MCHoverType, stopHoverType: MCStopHoverType) : MCReactNodeContainer(context) {

    val hoverType: MCHoverType
    val stopHoverType: MCStopHoverType

    init {
        this.hoverType = hoverType
        this.stopHoverType = stopHoverType
    }

}
