// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.uimanager.events;

/**
 * An event from a native view (by its tag) to JS. init() stamps the tag; dispatch()
 * hands the payload to the RCTEventEmitter.
 */
public abstract class Event<T extends Event> {

    private boolean mInitialized;
    private int mViewTag;

    protected Event() {
    }

    protected Event(int viewTag) {
        init(viewTag);
    }

    protected void init(int viewTag) {
        mViewTag = viewTag;
        mInitialized = true;
    }

    public final int getViewTag() {
        return mViewTag;
    }

    boolean isInitialized() {
        return mInitialized;
    }

    /** Whether a later event of the same name, tag and key may replace this one before dispatch. */
    public boolean canCoalesce() {
        return true;
    }

    public short getCoalescingKey() {
        return 0;
    }

    /** Called once the event has been dispatched and is no longer used. */
    public void onDispose() {
    }

    final void dispose() {
        mInitialized = false;
        onDispose();
    }

    public abstract String getEventName();

    public abstract void dispatch(RCTEventEmitter rctEventEmitter);
}
