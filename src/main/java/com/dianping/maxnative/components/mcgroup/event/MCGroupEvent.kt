package com.dianping.maxnative.components.mcgroup.event

import android.support.v4.util.Pools

import com.facebook.common.logging.FLog
import com.facebook.infer.annotation.Assertions
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

class MCGroupEvent private constructor() : Event<MCGroupEvent>() {

    @JvmField
    var mEventType: MCGroupEventType? = null
    @JvmField
    var isContentEmpty: Boolean = false

    private fun init(
        viewTag: Int,
        eventType: MCGroupEventType,
        isContentEmpty: Boolean
    ) {
        super.init(viewTag)
        mEventType = eventType
        this.isContentEmpty = isContentEmpty
    }


    override fun getEventName(): String {
        return MCGroupEventType.getJSEventName(Assertions.assertNotNull(mEventType))
    }

    override fun dispatch(
        rctEventEmitter: RCTEventEmitter?
    ) {
        rctEventEmitter?.receiveEvent(viewTag, eventName, serializeEventData())
    }

    private fun serializeEventData(): WritableMap {
        return Arguments.createMap().apply {
            putBoolean("isEmpty", isContentEmpty)
        }
    }

    override fun onDispose() {
        super.onDispose()
        try {
            EVENTS_POOL.release(this)
        } catch (t: Throwable) {
            FLog.d("[MCGroupEvent@onDispose]", null, t)
        }
    }

    companion object {
        @JvmField
        val EVENTS_POOL: Pools.SynchronizedPool<MCGroupEvent> = Pools.SynchronizedPool(3)

        fun obtain(
            viewTag: Int,
            eventType: MCGroupEventType,
            isContentEmpty: Boolean
        ): MCGroupEvent {

            var event = EVENTS_POOL.acquire()
            if (event == null) {
                event = MCGroupEvent()
            }
            event.init(viewTag, eventType, isContentEmpty)
            return event
        }
    }


}
