package com.sankuai.meituan.router.event;

/**
 * Receives the route info of each routing, before it is turned into a LogEvent.
 */
public interface RouteEventListener {
    void onEvent(RouteEventInfo info);
}
