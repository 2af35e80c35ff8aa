/*
 * Carries one exposure event for a React Native view: which event it is and an integer subtype,
 * sent to JS as a map. Instances come from obtain, which reuses a pooled instance or builds a new
 * one and then fills it through init. onDispose hands the instance back to the pool, so its fields
 * are overwritten on reuse. Every method first asks PatchProxy whether changeQuickRedirect
 * supports the call, and if so returns what accessDispatch gives instead of running its body.
 */
package com.dianping.maxnative.components.mxecposeview.event

import android.support.v4.util.Pools
import com.facebook.common.logging.FLog
import com.facebook.infer.annotation.Assertions
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.meituan.android.paladin.Paladin
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ExposeEvent: Event<ExposeEvent> () {

    /**
     * Null only before the first init, and getEventName asserts it is set.
     */
    @JvmField
    var mExposeEventType: ExposeEventType? = null
    /**
     * Raw value of an AppearType or DisappearType, sent under "type" when not null.
     */
    @JvmField
    var mAppearOrDisappearType: Int? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        init {
            Paladin.record(691340424245272481)
        }
        // Recycles event instances to avoid allocating one per dispatch
        @JvmField
        val EVENTS_POOL =
            Pools.SynchronizedPool<ExposeEvent>(3)

        /**
         * Returns a pooled instance when one is free, else a new one. Either way init overwrites
         * the view tag and both fields, so nothing from an earlier dispatch carries over.
         */
        fun obtain(viewTag: Int, exposeEventType: ExposeEventType, appearOrDisappearType: Int): ExposeEvent {
            val changeQuickRedirect1 = changeQuickRedirect
            if (PatchProxy.isSupport(arrayOf<Any>(viewTag, exposeEventType, appearOrDisappearType), this, changeQuickRedirect1, false, "566d7d8b197f58681b165bec621e9f9a", 4611686018427387904L)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(viewTag, exposeEventType, appearOrDisappearType), this,changeQuickRedirect1, false, "566d7d8b197f58681b165bec621e9f9a") as ExposeEvent
            }
            var event = EVENTS_POOL.acquire()
            if (event == null) {
                event = ExposeEvent()
            }
            event.init(viewTag, exposeEventType, appearOrDisappearType)
            return event
        }
    }

    private fun init(viewTag: Int, exposeEventType: ExposeEventType, appearOrDisappearType: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(viewTag, exposeEventType, appearOrDisappearType), this, changeQuickRedirect, false, "9d1b01be907c70c356dba5b02f18ffb8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf<Any>(viewTag, exposeEventType, appearOrDisappearType), this, changeQuickRedirect,false, "9d1b01be907c70c356dba5b02f18ffb8")
            return
        }
        // super.init records the view tag that dispatch later sends through getViewTag.
        super.init(viewTag)
        mExposeEventType = exposeEventType
        mAppearOrDisappearType = appearOrDisappearType
    }

    override fun getEventName(): String {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, "2f73dabd92bc510cfdbff48738eb32b1", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, "2f73dabd92bc510cfdbff48738eb32b1") as String
        }
        // Throws through assertNotNull if init never ran, and the name matches a key exported by
        // MCExposeViewManager.
        return ExposeEventType.getJSEventName(Assertions.assertNotNull(mExposeEventType))
    }

    override fun dispatch(rctEventEmitter: RCTEventEmitter?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(rctEventEmitter), this, changeQuickRedirect, false, "7512b81ac68bff42209fcf8dce5fdca0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(rctEventEmitter), this, changeQuickRedirect, false, "7512b81ac68bff42209fcf8dce5fdca0")
            return
        }
        // A null emitter drops the event silently.
        rctEventEmitter?.receiveEvent(getViewTag(), getEventName(), serializeEventData())
    }

    private fun serializeEventData(): WritableMap {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, "8e56a25b126fec7e98d4fdd14fca07b4", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, "8e56a25b126fec7e98d4fdd14fca07b4") as WritableMap
        }
        val event = Arguments.createMap()
        // When the type is null, JS receives an empty map.
        if (mAppearOrDisappearType != null) event.putInt("type", mAppearOrDisappearType!!)
        return event
    }

    override fun onDispose() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, "4bcab90923c2d8872adcdbbd6a67c380", 4611686018427387904L)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, "4bcab90923c2d8872adcdbbd6a67c380")
            return
        }
        // SynchronizedPool.release throws if this instance is already in the pool, and the catch
        // logs that at debug level instead of letting it propagate. A full pool just declines the
        // instance.
        try {
            EVENTS_POOL.release(this)
        } catch(e: Throwable) {
            FLog.d("[ExposeEvent@onDispose]", null, e)
        }
    }
}
