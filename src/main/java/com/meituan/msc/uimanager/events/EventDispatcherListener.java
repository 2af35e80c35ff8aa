package com.meituan.msc.uimanager.events;

/**
 * Told of every event the event dispatcher sends, before it goes to the page.
 */
public interface EventDispatcherListener {
    void onEventDispatch(Event event);
}
