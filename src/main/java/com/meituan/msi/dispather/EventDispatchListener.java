package com.meituan.msi.dispather;

/**
 * An API instance that wants the events its dispatcher passes on (see ApiDispatcher.dispatchEvent).
 */
public interface EventDispatchListener {

    void dispatchEvent(String event, String data);
}
