package com.meituan.android.msc.renderer;

/**
 * Called by the native renderer to send a WXS event out of a document.
 */
public interface WXSTransportEventCallback {
    void onSendEvent(String event);
}
