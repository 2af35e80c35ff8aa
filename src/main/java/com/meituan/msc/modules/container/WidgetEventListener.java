package com.meituan.msc.modules.container;

import java.util.Map;

/**
 * Receives the events a widget page sends to its host, for the event names the host registered on
 * MSCWidgetFragment.
 */
public interface WidgetEventListener {
    void onWidgetEvent(String eventName, Map<String, Object> params);
}
