/*
 * Holds one hover view's state and its position values, starting in IDLE with all distances at
 * zero.
 */
package com.dianping.maxnative.components.mchoverview

class HoverStateInfo constructor(hoverView: MCHoverView){
      val hoverView: MCHoverView
      var hoverState: HoverState
      var distanceToTop :Float = 0.toFloat()
      var autoStopToTop :Float = 0.toFloat()
      var hoverPosition :Float = 0.toFloat()
      init {
          this.hoverView = hoverView
          hoverState = HoverState.IDLE
      }

      fun clone():HoverStateInfo {
          // The copy refers to the same hoverView, while state and the float fields are copied one
          // by one.
          val stateInfo = HoverStateInfo(this.hoverView)
          stateInfo.hoverState = hoverState
          stateInfo.distanceToTop = distanceToTop
          stateInfo.autoStopToTop = autoStopToTop
          stateInfo.hoverPosition = hoverPosition
          return stateInfo
      }
 }
