/*
 * Carries a WritableMap payload from a web view to JavaScript as a React Native event named
 * topMessage.
 */
package com.meituan.android.mrn.component.mrnwebview.events

import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

class WebViewMessageEvent(viewId: Int, mEventData: WritableMap) :
    Event<WebViewMessageEvent>(viewId) {
    @JvmField
    var eventData: WritableMap
    init {
        eventData = mEventData
    }

    override fun getEventName() = EVENT_NAME
    /**
     * With coalescing off, several queued messages for the same view are each delivered rather
     * than merged into one.
     */
    override fun canCoalesce(): Boolean  = false
    override fun getCoalescingKey(): Short = 0

    override fun dispatch(rctEventEmitter: RCTEventEmitter) {
        // viewTag is the viewId passed to the constructor.
        rctEventEmitter.receiveEvent(viewTag, eventName, eventData)
    }

    companion object {
        const val EVENT_NAME = "topMessage"
    }
}
