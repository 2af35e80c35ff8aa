package com.sankuai.meituan.skyeye.library;

import com.sankuai.meituan.arbiter.hook.ArbiterHook;
import com.sankuai.meituan.router.event.RouteEventObserver;

/**
 * Page jump monitor: activity hook events, Arbiter jump errors and finished routes in one listener.
 */
public interface Monitor2 extends ArbiterHook.OnErrorListener, RouteEventObserver {
    /**
     * event is the lifecycle step of activity actName, e.g. "OnCreate"; needToNotify tells
     * whether the step completes a jump.
     */
    void hookEvent(String actName, String event, boolean needToNotify);
}
