/*
 * Carries a child-layout height from native code to JavaScript as a pooled React Native event.
 * obtain reuses an idle instance from a synchronized pool, or creates one, and init sets the
 * target, type and height. dispatch then sends the height in a map under the JS name for the type.
 * onDispose returns the instance to the pool.
 */
package com.dianping.maxnative.components.mclist.event

import android.support.v4.util.Pools
import com.facebook.common.logging.FLog
import com.facebook.infer.annotation.Assertions
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter

class ChildrenLayoutEvent private constructor() : Event<ChildrenLayoutEvent>() {

    @field:JvmField
    var height: Double = 0.0

    private var eventType: ChildrenLayoutEventType? = null

    private fun init(viewId: Int, type: ChildrenLayoutEventType, height: Double) {
        super.init(viewId)
        eventType = type
        this.height = height
    }

    override fun getEventName(): String {
        // eventType stays null until init runs, so the assertion fails for an instance that was
        // never initialised.
        return ChildrenLayoutEventType.getJSEventName(Assertions.assertNotNull(this.eventType))
    }

    override fun dispatch(rctEventEmitter: RCTEventEmitter?) {
        rctEventEmitter?.receiveEvent(viewTag, eventName, serializeEventData())
    }

    private fun serializeEventData(): WritableMap {
        val eventData = Arguments.createMap()
        eventData.putDouble("height", height)
        return eventData
    }

    override fun onDispose() {
        super.onDispose()
        // SynchronizedPool.release throws if this instance is already pooled. That error is only
        // logged, so disposal still completes.
        try {
            EVENTS_POOL.release(this)
        } catch (t: Throwable) {
            FLog.d("[ChildrenLayoutEvent@onDispose]", null, t)
        }
    }

    companion object {
        /**
         * Keeps at most three idle events, and releases beyond that are dropped. A burst of four
         * events therefore allocates at least one new instance.
         */
        private val EVENTS_POOL = Pools.SynchronizedPool<ChildrenLayoutEvent>(3)

        fun obtain(targetTag : Int, type: ChildrenLayoutEventType, height : Double) : ChildrenLayoutEvent {
            var pooledEvent = EVENTS_POOL.acquire()
            if (pooledEvent == null) pooledEvent = ChildrenLayoutEvent()
            pooledEvent.init(targetTag, type, height)
            return pooledEvent
        }

    }


}
