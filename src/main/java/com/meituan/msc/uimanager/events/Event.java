package com.meituan.msc.uimanager.events;

import android.os.SystemClock;
import android.view.View;

import com.meituan.msc.jse.bridge.WritableMap;

import java.lang.ref.WeakReference;

/**
 * An event of a view, sent to the page through an RCTEventEmitter. Events of the same view, name
 * and coalescing key may be merged by the dispatcher, keeping the newest.
 */
public abstract class Event<T extends Event> {
    private static int sUniqueID = 0;

    /** Coalescing keys of subclasses are offset by this so they differ from the default key 0. */
    private static final short COALESCING_OFFSET = 0;

    public int viewTag;
    public long timestamp;
    public int uniqueID = sUniqueID++;
    private boolean initialized;
    private WeakReference<View> viewRef;

    protected Event() {
    }

    protected Event(int viewTag) {
        init(viewTag);
    }

    protected Event(int viewTag, View view) {
        init(viewTag);
        setView(view);
    }

    /** (Re)initializes a pooled event for the given view tag; the time stamp is taken now. */
    protected void init(int viewTag) {
        this.viewTag = viewTag;
        this.timestamp = SystemClock.uptimeMillis();
        this.initialized = true;
    }

    public void setView(View view) {
        this.viewRef = view == null ? null : new WeakReference<>(view);
    }

    public View getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public View getCacheView() {
        return getView();
    }

    public void setViewTag(int viewTag) {
        this.viewTag = viewTag;
    }

    public final int getViewTag() {
        return viewTag;
    }

    public final long getTimestampMs() {
        return timestamp;
    }

    public final int getUniqueID() {
        return uniqueID;
    }

    public final int getUniqueId() {
        return uniqueID;
    }

    boolean isInitialized() {
        return initialized;
    }

    /** The view passed along with the event data (the event's view). */
    public View getExtra() {
        return getView();
    }

    public View getEventExtra() {
        return getView();
    }

    public View getExtraData() {
        return getView();
    }

    protected short getCoalescingOffset() {
        return COALESCING_OFFSET;
    }

    protected short getCoalescingBase() {
        return COALESCING_OFFSET;
    }

    public boolean canCoalesce() {
        return true;
    }

    /** The newer of this and otherEvent, by time stamp. */
    public T coalesce(T otherEvent) {
        return (T) (getTimestampMs() >= otherEvent.getTimestampMs() ? this : otherEvent);
    }

    public short getCoalescingKey() {
        return getDefaultCoalescingKey();
    }

    protected final short getDefaultCoalescingKey() {
        return 0;
    }

    /** Called when the dispatcher is done with the event; pooled events release themselves here. */
    public void onDispose() {
    }

    final void dispose() {
        initialized = false;
        onDispose();
    }

    /** The event's name as the page knows it; by default its type. */
    public String getEventName() {
        return getEventType();
    }

    public String getEventType() {
        return null;
    }

    public WritableMap getEventData() {
        return null;
    }

    public WritableMap toWritableMap() {
        return getEventData();
    }

    public void dispatch(RCTEventEmitter rctEventEmitter) {
        rctEventEmitter.receiveEvent(rctEventEmitter.getPageId(), viewTag, getEventName(), getEventData(), getView());
    }
}
