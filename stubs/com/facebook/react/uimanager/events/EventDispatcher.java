// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.ReactContext;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends view events to JS through the context's RCTEventEmitter (recorded there, as no JS runs).
 * Events are dispatched at once, in the order they are given. The one-letter methods are the
 * names part of the app calls these by.
 */
public class EventDispatcher extends d {

    private final ReactContext mReactContext;
    private final CopyOnWriteArrayList<EventDispatcherListener> mListeners = new CopyOnWriteArrayList<>();

    public EventDispatcher(ReactContext reactContext) {
        mReactContext = reactContext;
    }

    public void dispatchEvent(Event event) {
        if (!event.isInitialized()) {
            throw new IllegalStateException("Dispatched event hasn't been initialized");
        }
        for (EventDispatcherListener listener : mListeners) {
            listener.onEventDispatch(event);
        }
        event.dispatch(mReactContext.getJSModule(RCTEventEmitter.class));
        event.dispose();
    }

    public void addListener(EventDispatcherListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(EventDispatcherListener listener) {
        mListeners.remove(listener);
    }

    /** dispatchEvent. */
    @Override
    public void a(Event event) {
        dispatchEvent(event);
    }

    /** addListener. */
    public void a(EventDispatcherListener listener) {
        addListener(listener);
    }

    /** removeListener. */
    public void b(EventDispatcherListener listener) {
        removeListener(listener);
    }
}
