package com.meituan.msc.uimanager;

import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.uimanager.events.BaseEventDispatcher;

/**
 * Finds the dispatcher that delivers the events of a view to its page: every view of a page
 * shares the page's UI implementation and so its event dispatcher.
 */
public final class EventDispatcher {

    private EventDispatcher() {
    }

    /** The event dispatcher of the page that holds the view reactTag. */
    public static BaseEventDispatcher getEventDispatcherForReactTag(ReactContext context, int reactTag) {
        return context.getUIImplementation().eventDispatcher;
    }

    public static BaseEventDispatcher getEventDispatcher(ReactContext context, int reactTag) {
        return getEventDispatcherForReactTag(context, reactTag);
    }
}
