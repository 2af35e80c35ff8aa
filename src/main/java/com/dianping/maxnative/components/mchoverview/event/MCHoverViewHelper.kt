/*
 * Sends an intersection-change event for an MCHoverView by obtaining a pooled IntersectionEvent
 * tagged with the view's id. The event is handed to the dispatcher looked up from the view's React
 * context and id.
 */
package com.dianping.maxnative.components.mchoverview.event

import com.dianping.maxnative.components.mchoverview.MCHoverView
import com.facebook.react.uimanager.`as`
import com.facebook.react.uimanager.u

class MCHoverViewHelper {

    companion object {

        fun emitIntersectionChangeEvent(mcHoverView: MCHoverView, intersectionEventType: IntersectionEventType,
                                        trend: IntersectionEventType.Trend, contentOffset: Double) {
            val eventDispatcher = `as`.b(mcHoverView.reactContext,
                    mcHoverView.id)

            // The safe call skips emission when no dispatcher is returned. The offset is narrowed
            // to float for u.d and widened back to double.
            eventDispatcher?.a(
                    IntersectionEvent.obtain(mcHoverView.id, intersectionEventType, trend,
                            u.d(contentOffset.toFloat()).toDouble()))
        }
    }


}
