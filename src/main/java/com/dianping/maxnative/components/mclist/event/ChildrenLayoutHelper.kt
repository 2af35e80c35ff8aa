/*
 * Sends a CHILDREN_LAYOUT event carrying a height for an MCItemWrapperView. The dispatcher is
 * looked up from the view's context and id.
 */
package com.dianping.maxnative.components.mclist.event

import com.dianping.maxnative.components.mclist.item.MCItemWrapperView
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.u

class ChildrenLayoutHelper {

    companion object {

        fun emitChildrenLayoutEvent(targetView: MCItemWrapperView?, height: Float) {
            // Nothing is sent when the view or its context is null, or when no dispatcher is
            // returned.
            targetView?.context?.apply {
                val eventDispatcher = UIManagerHelper.b(this, targetView.id)

                eventDispatcher?.dispatchEvent(ChildrenLayoutEvent.obtain(targetView.id, ChildrenLayoutEventType.CHILDREN_LAYOUT, u.d(height)))
            }
        }

    }

}
