package com.sankuai.xm.base.trace;

/**
 * Carries the SDK's trace context to work run on other threads; this build records no traces,
 * so the work is handed on as it is.
 */
public class Tracing {

    public static Runnable getTraceRunnable(Runnable runnable) {
        return runnable;
    }
}
