/*
 * Sends a snapshot of one view's scroll state to JavaScript as a pooled React Native event whose
 * name follows a ScrollEventType. obtain takes an instance from the shared pool or allocates one,
 * then init copies the view tag, the type and every metric out of a ScrollEventBean. dispatch
 * builds a new map from those fields and delivers it, and onDispose puts the object back into the
 * pool. canCoalesce returns false, so events are never merged and each one dispatched reaches
 * JavaScript.
 */
package com.dianping.gcmrnmodule.wrapperviews.events;

import android.support.v4.util.Pools;

import com.dianping.shield.component.entity.ScrollEventBean;
import com.facebook.infer.annotation.a;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.facebook.react.uimanager.u;
import com.facebook.react.views.scroll.ScrollEventType;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import javax.annotation.Nullable;

/**
 * Event emitted by scroll view components.
 */
public class OnScrollEvent extends Event<OnScrollEvent> {
    /**
     * Read at the start of each method and passed to PatchProxy.isSupport, which decides whether
     * the method's own body runs or the call is handed to PatchProxy.accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared, synchronized pool of capacity 3. acquire returns null when it is empty, and a
     * release into a full pool is dropped.
     */
    public static final Pools.SynchronizedPool<OnScrollEvent> EVENTS_POOL;

    static {
        Paladin.record(-3474395625387140417L);

        EVENTS_POOL = new Pools.SynchronizedPool<>(3);
    }


    public static final String SCROLL_EVENT_NAME = "onScroll";
    public static final String SCROLL_BEGIN_DRAG_EVENT_NAME = "onScrollBeginDrag";
    public static final String SCROLL_END_DRAG_EVENT_NAME = "onScrollEndDrag";
    public static final String MOMENTUM_SCROLL_BEGIN_EVENT_NAME = "onMomentumScrollBegin";
    public static final String MOMENTUM_SCROLL_END_EVENT_NAME = "onMomentumScrollEnd";

    /**
     * Selects the name that getEventName reports; the annotation allows null.
     */
    @Nullable
    public ScrollEventType mScrollEventType;
    public int mScrollX;
    public int mScrollY;

    public double mXVelocity;
    public double mYVelocity;

    public int mContentWidth;
    public int mContentHeight;

    public int mScrollViewWidth;
    public int mScrollViewHeight;

    /**
     * Boxed so that an absent anchor offset can be held as null; serializeEventData adds
     * offsetToAnchor only when it is set.
     */
    public Integer mOffsetOfAnchor;


    /**
     * scrollEventBean must be non-null, because its getters are called directly. Each getter's
     * value goes to init in order, and getOffsetToAnchor becomes mOffsetOfAnchor.
     */
    public static OnScrollEvent obtain(
            int viewTag,
            ScrollEventBean scrollEventBean,
            ScrollEventType type) {
        Object[] objArr = {new Integer(viewTag), scrollEventBean, type};
        ChangeQuickRedirect changeQuickRedirect = OnScrollEvent.changeQuickRedirect;
        // When isSupport reports a redirect, accessDispatch's result is returned and the pool and
        // init are skipped; the later methods start with the same check.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "88519db6c8b98b85ca209ebc5c4228cf", 4611686018427387904L)) {
            return (OnScrollEvent) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "88519db6c8b98b85ca209ebc5c4228cf");
        }
        // acquire takes the instance out of the pool; null means the pool is empty, and a fresh
        // event is allocated instead.
        OnScrollEvent event = EVENTS_POOL.acquire();
        if (event == null) {
            event = new OnScrollEvent();
        }
        event.init(viewTag, type, scrollEventBean.getScrollX(), scrollEventBean.getScrollY(), scrollEventBean.getXVelocity(),
                scrollEventBean.getYVelocity(), scrollEventBean.getContentWidth(), scrollEventBean.getContentHeight(),
                scrollEventBean.getScrollViewWidth(), scrollEventBean.getScrollViewHeight(),
                scrollEventBean.getOffsetToAnchor());

        return event;
    }

    /**
     * The stored type, after passing through a.a, is mapped to a name by
     * ScrollEventType.getJSEventName, so this one class serves every scroll event kind.
     */
    @Override
    public String getEventName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OnScrollEvent.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "422787983e7405987b6ae5485ab6a15a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "422787983e7405987b6ae5485ab6a15a");
        }
        return ScrollEventType.getJSEventName(a.a(this.mScrollEventType));
    }

    /**
     * Runs after dispatch and returns this object to the pool. release throws if the object is
     * already pooled; the catch swallows that and any other failure.
     */
    @Override
    public void onDispose() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OnScrollEvent.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "13fe8bdec8bb5d2ada149a22609b2957", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "13fe8bdec8bb5d2ada149a22609b2957");
            return;
        }
        try {
            EVENTS_POOL.release(this);
        } catch (Throwable e) {
        }
    }

    /**
     * Assigns every field, including a null offsetOfAnchor, so a pooled object never keeps the
     * previous anchor offset. Example: an object last used with offset 40 and reinitialised with
     * null later omits offsetToAnchor. super.init first resets the base view tag and timestamp.
     */
    private void init(int viewTag, ScrollEventType scrollEventType, int scrollX, int scrollY, float xVelocity, float yVelocity, int contentWidth, int contentHeight, int scrollViewWidth, int scrollViewHeight, Integer offsetOfAnchor) {
        Object[] objArr = {new Integer(viewTag), scrollEventType, new Integer(scrollX), new Integer(scrollY), new Float(xVelocity), new Float(yVelocity), new Integer(contentWidth), new Integer(contentHeight), new Integer(scrollViewWidth), new Integer(scrollViewHeight), offsetOfAnchor};
        ChangeQuickRedirect changeQuickRedirect = OnScrollEvent.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f11ac1d0394a1ecf9682fef8427567ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f11ac1d0394a1ecf9682fef8427567ff");
            return;
        }
        super.init(viewTag);
        this.mScrollEventType = scrollEventType;
        this.mScrollX = scrollX;
        this.mScrollY = scrollY;
        // Float to double widening is exact; for example, 0.75f becomes 0.75.
        this.mXVelocity = (double) xVelocity;
        this.mYVelocity = (double) yVelocity;
        this.mContentWidth = contentWidth;
        this.mContentHeight = contentHeight;
        this.mScrollViewWidth = scrollViewWidth;
        this.mScrollViewHeight = scrollViewHeight;
        this.mOffsetOfAnchor = offsetOfAnchor;
    }

    /**
     * Returning false stops the dispatcher from merging consecutive scroll events for the same
     * view, so every event obtained and dispatched is delivered.
     */
    @Override
    public boolean canCoalesce() {
        return false;
    }

    /**
     * Constant key; with coalescing turned off, no events are merged on it.
     */
    @Override
    public short getCoalescingKey() {
        return 0;
    }

    /**
     * Builds the payload only now, from the current fields, and delivers it for getViewTag under
     * the name chosen by the scroll type.
     */
    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        Object[] objArr = {rctEventEmitter};
        ChangeQuickRedirect changeQuickRedirect = OnScrollEvent.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5f091b633eee46fae81ab6c011edd278", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5f091b633eee46fae81ab6c011edd278");
            return;
        }
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), serializeEventData());
    }

    /**
     * Builds the same nested maps as the pull event (contentInset, contentOffset, contentSize,
     * layoutMeasurement, velocity), plus an optional offsetToAnchor, target and
     * responderIgnoreScroll.
     */
    private WritableMap serializeEventData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OnScrollEvent.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "68237b7710252b74835861a2377c1e7f", 4611686018427387904L)) {
            return (WritableMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "68237b7710252b74835861a2377c1e7f");
        }
        // The inset is always zero on all four sides; no field carries one.
        WritableMap contentInset = Arguments.createMap();
        contentInset.putDouble("top", 0.0d);
        contentInset.putDouble("bottom", 0.0d);
        contentInset.putDouble("left", 0.0d);
        contentInset.putDouble("right", 0.0d);
        WritableMap contentOffset = Arguments.createMap();
        // Example: mScrollX 0 and mScrollY 640 are put as u.d(0) and u.d(640) under x and y.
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
        // Velocity goes in as stored, without u.d, unlike the offsets and sizes.
        dataMap.putDouble("x", this.mXVelocity);
        dataMap.putDouble("y", this.mYVelocity);

        WritableMap serializeEventData = Arguments.createMap();
        serializeEventData.putMap("contentInset", contentInset);
        serializeEventData.putMap("contentOffset", contentOffset);
        serializeEventData.putMap("contentSize", contentSize);
        serializeEventData.putMap("layoutMeasurement", layoutMeasurement);
        serializeEventData.putMap("velocity", dataMap);
        // Example: an mOffsetOfAnchor of 40 adds offsetToAnchor as u.d(40), while null leaves the
        // key out entirely rather than sending zero.
        Integer offset = this.mOffsetOfAnchor;
        if (offset != null) {
            serializeEventData.putDouble("offsetToAnchor", u.d(offset.intValue()));
        }

        // target repeats the view tag inside the payload, and responderIgnoreScroll is always
        // true.
        serializeEventData.putInt("target", getViewTag());
        serializeEventData.putBoolean("responderIgnoreScroll", true);
        return serializeEventData;
    }
}
