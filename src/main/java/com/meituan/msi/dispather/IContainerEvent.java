package com.meituan.msi.dispather;

/**
 * An API instance that wants events of its container (such as "onConfigurationChanged") gets
 * them here, with the event's data.
 */
public interface IContainerEvent {

    void onEvent(String event, Object data);
}
