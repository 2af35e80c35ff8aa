package com.meituan.msc.uimanager.events;

import android.view.View;

import com.meituan.msc.jse.bridge.JavaScriptModule;
import com.meituan.msc.jse.bridge.WritableMap;

/**
 * Sends view events to the page's JS, addressed by page id and view tag.
 */
public interface RCTEventEmitter extends JavaScriptModule {
    int getPageId();

    void receiveEvent(int pageId, int viewTag, String eventName, WritableMap event);

    /** As above; view is the view the event came from (may be null). */
    void receiveEvent(int pageId, int viewTag, String eventName, WritableMap event, View view);

    /** Sends a ready-made event: its name, data and view go to the emitter's page. */
    void receiveEvent(Event event);
}
