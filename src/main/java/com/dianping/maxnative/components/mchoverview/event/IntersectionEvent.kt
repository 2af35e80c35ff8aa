/*
 * Defines a pooled intersection event that carries an intersection type, a trend and a content
 * offset, and is delivered through RCTEventEmitter. Callers get instances only through obtain,
 * which reuses a pooled object or creates a new one and then fills it. The event name comes from
 * the stored type, and dispatch sends the serialized payload to the view tag. onDispose returns
 * the instance to a shared pool.
 */
package com.dianping.maxnative.components.mchoverview.event

import android.support.v4.util.Pools

import com.facebook.common.logging.b
import com.facebook.infer.annotation.Assertions
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.uimanager.events.c
import com.facebook.react.uimanager.u

class IntersectionEvent : c<IntersectionEvent>() {

    private var mIntersectionEventType: IntersectionEventType? = null
    private var mTrend: IntersectionEventType.Trend? = null;
    private var mContentOffset = 0.0

    /**
     * Private so that instances come only from obtain. It must run before dispatch, because
     * getEventName asserts that the type is set.
     */
    private fun init(viewTag: Int,
                     intersectionEventType: IntersectionEventType,
                     trend: IntersectionEventType.Trend,
                     contentOffset: Double) {
        super.init(viewTag)
        mIntersectionEventType = intersectionEventType
        mTrend = trend
        mContentOffset = contentOffset
    }

    override fun getEventName(): String {
        // assertNotNull throws if the event was never initialized with a type.
        return IntersectionEventType.getJSEventName(Assertions.assertNotNull(mIntersectionEventType))
    }

    override fun dispatch(rctEventEmitter: RCTEventEmitter?) {
        rctEventEmitter?.receiveEvent(viewTag, eventName, serializeEventData())
    }

    private fun serializeEventData(): WritableMap {
        val payload = Arguments.createMap()
        // mTrend?.value yields null when no trend has been set.
        payload.putString("trend", mTrend?.value)
        payload.putDouble("contentOffset",
                mContentOffset)
        return payload
    }

    override fun onDispose() {
        super.onDispose()
        try {
            // SynchronizedPool.release throws IllegalStateException if this instance is already
            // pooled, and the catch keeps that from propagating out of onDispose.
            EVENTS_POOL.release(this)
        } catch (e: Throwable) {
            b.d("[HoverEvent@onDispose]", null, e)
        }
    }

    companion object {

        /**
         * Holds at most three released events; release returns false and keeps nothing further
         * once the pool is full.
         */
        private val EVENTS_POOL = Pools.SynchronizedPool<IntersectionEvent>(3)

        fun obtain(viewTag: Int,
                   intersectionEventType: IntersectionEventType,
                   trend: IntersectionEventType.Trend,
                   contentOffset: Double): IntersectionEvent {
            // acquire returns null when the pool is empty, so a fresh instance is created.
            var event = EVENTS_POOL.acquire()
            if (event == null) {
                event = IntersectionEvent()
            }
            event.init(viewTag, intersectionEventType, trend, contentOffset)
            return event
        }
    }


}
