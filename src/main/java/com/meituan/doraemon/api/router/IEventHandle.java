package com.meituan.doraemon.api.router;

/**
 * App-level handler of routed events; returns true when it handled the event.
 */
public interface IEventHandle {
    boolean process(MCEventRouter.RouterEventRecord record);
}
