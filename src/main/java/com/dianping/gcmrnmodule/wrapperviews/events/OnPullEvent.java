/*
 * Sends one view's scroll position, velocity and sizes to JavaScript under the name onPull, as a
 * pooled React Native event. A caller gets an instance from obtain, which reuses a pooled object
 * or makes a new one and fills it through init. The event dispatcher later calls dispatch, which
 * builds a fresh map from the fields and sends it, and then onDispose hands the object back to the
 * shared pool. Because instances are reused, init must overwrite every field before each dispatch.
 */
package com.dianping.gcmrnmodule.wrapperviews.events;

import android.support.v4.util.Pools;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.facebook.react.uimanager.u;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OnPullEvent extends Event<OnPullEvent> {
    /**
     * Read at the start of each method and passed to PatchProxy.isSupport, which decides whether
     * the method's own body runs or the call goes to PatchProxy.accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all callers and possibly several threads, so the synchronized pool is used; it
     * holds released events until obtain takes them again.
     */
    public static final Pools.SynchronizedPool<OnPullEvent> EVENTS_POOL;

    static {
        Paladin.record(-9014392634042101634L);

        // Capacity 3: once the pool is empty, acquire returns null and obtain allocates. A release
        // into a full pool is dropped.
        EVENTS_POOL = new Pools.SynchronizedPool<>(3);
    }


    public static final String EVENT_NAME = "onPull";

    /**
     * Raw scroll offsets as given to obtain; serializeEventData passes them through u.d before
     * putting them in contentOffset.
     */
    public int mScrollX;
    public int mScrollY;

    /**
     * Widened from the float arguments in init and sent without passing through u.d, unlike the
     * offsets and sizes.
     */
    public double mXVelocity;
    public double mYVelocity;

    /**
     * Size of the scrolled content, reported under contentSize.
     */
    public int mContentWidth;
    public int mContentHeight;

    /**
     * Size of the scrolling view itself, reported under layoutMeasurement.
     */
    public int mScrollViewWidth;
    public int mScrollViewHeight;


    /**
     * Returns a filled event and prefers a pooled instance. init copies every argument into a
     * field, so nothing from an earlier use survives. Example: with an empty pool, acquire gives
     * null, a new event is built, and init stores viewTag 7 and scrollY 300 on it.
     */
    public static OnPullEvent obtain(
            int viewTag,
            int scrollX,
            int scrollY,
            float xVelocity,
            float yVelocity,
            int contentWidth,
            int contentHeight,
            int scrollViewWidth,
            int scrollViewHeight) {
        Object[] objects = {new Integer(viewTag), new Integer(scrollX), new Integer(scrollY), new Float(xVelocity), new Float(yVelocity), new Integer(contentWidth), new Integer(contentHeight), new Integer(scrollViewWidth), new Integer(scrollViewHeight)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When isSupport reports a redirect, the whole call goes to accessDispatch and that result
        // is returned, skipping the pool and init; each method below starts with the same check.
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect2, true, "809e5fd0536f6fa3931aa70e6bd3f7ea", 4611686018427387904L)) {
            return (OnPullEvent) PatchProxy.accessDispatch(objects, null, changeQuickRedirect2, true, "809e5fd0536f6fa3931aa70e6bd3f7ea");
        }
        // acquire removes the instance from the pool, so no other caller can receive it until
        // onDispose releases it.
        OnPullEvent event = EVENTS_POOL.acquire();
        if (event == null) {
            event = new OnPullEvent();
        }
        event.init(viewTag, scrollX, scrollY, xVelocity, yVelocity, contentWidth, contentHeight, scrollViewWidth, scrollViewHeight);
        return event;
    }

    @Override
    public String getEventName() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "2e110541f45a3ad040265cc3041997ac", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "2e110541f45a3ad040265cc3041997ac");
        }
        return EVENT_NAME;
    }

    /**
     * Runs after the event has been dispatched and returns this object to the pool for the next
     * obtain. release throws if the object is already pooled; the catch swallows that and any
     * other failure, so disposal never propagates an error.
     */
    @Override
    public void onDispose() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OnPullEvent.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "90cc02318ea0277443313a523f9987bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "90cc02318ea0277443313a523f9987bb");
            return;
        }
        try {
            EVENTS_POOL.release(this);
        } catch (Throwable e) {
        }
    }

    /**
     * super.init sets the base Event's view tag and timestamp first, so a reused object takes the
     * new tag rather than the previous one.
     */
    private void init(int viewTag, int scrollX, int scrollY, float xVelocity, float yVelocity, int contentWidth, int contentHeight, int scrollViewWidth, int scrollViewHeight) {
        Object[] objArr = {new Integer(viewTag), new Integer(scrollX), new Integer(scrollY), new Float(xVelocity), new Float(yVelocity), new Integer(contentWidth), new Integer(contentHeight), new Integer(scrollViewWidth), new Integer(scrollViewHeight)};
        ChangeQuickRedirect changeQuickRedirect = OnPullEvent.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b5ea41dc4819273ec66e28377eec1bae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b5ea41dc4819273ec66e28377eec1bae");
            return;
        }
        super.init(viewTag);
        this.mScrollX = scrollX;
        this.mScrollY = scrollY;
        // Float to double widening keeps the value exactly; for example, 1.5f becomes 1.5.
        this.mXVelocity = (double) xVelocity;
        this.mYVelocity = (double) yVelocity;
        this.mContentWidth = contentWidth;
        this.mContentHeight = contentHeight;
        this.mScrollViewWidth = scrollViewWidth;
        this.mScrollViewHeight = scrollViewHeight;
    }

    /**
     * Builds the payload at dispatch time from the current fields and delivers it for getViewTag
     * under the name from getEventName.
     */
    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        Object[] objArr = {rctEventEmitter};
        ChangeQuickRedirect changeQuickRedirect = OnPullEvent.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "84bec0152e4b046d72cf9bfca88f0f2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "84bec0152e4b046d72cf9bfca88f0f2f");
            return;
        }
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), serializeEventData());
    }

    /**
     * Assembles nested maps for contentInset, contentOffset, contentSize, layoutMeasurement and
     * velocity, then adds target and responderIgnoreScroll at the top level.
     */
    private WritableMap serializeEventData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OnPullEvent.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dceac991f7aa8d17cfe66e16a276eee6", 4611686018427387904L)) {
            return (WritableMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dceac991f7aa8d17cfe66e16a276eee6");
        }
        // The inset is always zero on all four sides, because no field holds an inset.
        WritableMap contentInset = Arguments.createMap();
        contentInset.putDouble("top", 0.0d);
        contentInset.putDouble("bottom", 0.0d);
        contentInset.putDouble("left", 0.0d);
        contentInset.putDouble("right", 0.0d);
        WritableMap contentOffset = Arguments.createMap();
        // Example: mScrollX 120 and mScrollY 480 are put as u.d(120) and u.d(480) under x and y.
        contentOffset.putDouble("x", u.d(this.mScrollX));
        contentOffset.putDouble("y", u.d(this.mScrollY));
        WritableMap contentSize = Arguments.createMap();
        contentSize.putDouble("width", u.d(this.mContentWidth));
        contentSize.putDouble("height", u.d(this.mContentHeight));
        WritableMap layoutMeasurement = Arguments.createMap();
        layoutMeasurement.putDouble("width", u.d(this.mScrollViewWidth));
        layoutMeasurement.putDouble("height", u.d(this.mScrollViewHeight));

        WritableMap dataMap;
        dataMap = Arguments.createMap();
        // Velocity is put as stored, without u.d; for example, mYVelocity -2.5 becomes y -2.5.
        dataMap.putDouble("x", this.mXVelocity);
        dataMap.putDouble("y", this.mYVelocity);
        WritableMap serializeEventData = Arguments.createMap();
        serializeEventData.putMap("contentInset", contentInset);
        serializeEventData.putMap("contentOffset", contentOffset);
        serializeEventData.putMap("contentSize", contentSize);
        serializeEventData.putMap("layoutMeasurement", layoutMeasurement);
        serializeEventData.putMap("velocity", dataMap);
        // target repeats the view tag inside the payload, and responderIgnoreScroll is always sent
        // as true.
        serializeEventData.putInt("target", getViewTag());
        serializeEventData.putBoolean("responderIgnoreScroll", true);
        return serializeEventData;
    }
}
