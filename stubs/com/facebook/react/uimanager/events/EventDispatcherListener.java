// Stand-in for React Native's Android API (com.facebook.react): no JS engine here; written from the app's calls.
package com.facebook.react.uimanager.events;

/** Told of every event just before it is dispatched. */
public interface EventDispatcherListener {
    void onEventDispatch(Event event);
}
