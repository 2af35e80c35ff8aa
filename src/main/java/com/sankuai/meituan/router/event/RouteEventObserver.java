package com.sankuai.meituan.router.event;

/**
 * Receives each finished route as a LogEvent.
 */
public interface RouteEventObserver {
    void onEvent(LogEvent event);
}
