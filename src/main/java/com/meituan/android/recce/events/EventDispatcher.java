/*
 * Contract for sending events, either fire-and-forget or returning a result.
 */
package com.meituan.android.recce.events;

public interface EventDispatcher {

    void dispatch(Event2 event);

    RecceEventResult dispatchWithResult(SimpleEvent event);

}
