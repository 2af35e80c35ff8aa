/*
 * Forwards touch events to JavaScript even after a child view has asked its parents not to
 * intercept them. Each event first goes through checkAndDispatchJSTouchEvent, which may send it to
 * JS through the JSTouchDispatcher, and then goes through normal view-group dispatch.
 * requestDisallowInterceptTouchEvent records the child's request in a flag, and the next
 * ACTION_DOWN clears it.
 */
package com.dianping.maxnative.components.mcinterceptview

import android.view.MotionEvent
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.JSTouchDispatcher
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.events.EventDispatcher
import com.facebook.react.views.view.ReactViewGroup

class MCIgnoreRequestedDisallowInterceptTouchView(context: ReactContext) : ReactViewGroup(context) {

    private val touchDispatcher = JSTouchDispatcher(this)
    private var childRequestedDisallowTouchEvent: Boolean = false
    private val eventDispatcher: EventDispatcher
    var interceptEnabled = true

    init {
        val eventDispatcher = context.getNativeModule(UIManagerModule::class.java).eventDispatcher
        this.eventDispatcher = eventDispatcher
        interceptEnabled = true
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        checkAndDispatchJSTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // The flag is cleared on ACTION_DOWN before super dispatch runs. A child that disallows
        // interception while handling that same down event therefore still sets it for the rest of
        // the gesture.
        childRequestedDisallowTouchEvent = disallowIntercept
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    private fun checkAndDispatchJSTouchEvent(event: MotionEvent?) {
        // A down event starts a new gesture, so the old request is dropped and the event goes to
        // JS whatever interceptEnabled is.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            childRequestedDisallowTouchEvent = false
            dispatchJSTouchEvent(event)
            return
        }
        // Other events are forwarded to JS only while a child has disallowed interception
        if (interceptEnabled && childRequestedDisallowTouchEvent) {
            dispatchJSTouchEvent(event)
            return
        }
    }

    private fun dispatchJSTouchEvent(event: MotionEvent?) {
        touchDispatcher.b(event, eventDispatcher)
    }

}
