/*
 * Callback contract for a WebSocket connection: close events, text and binary messages, and an
 * open-state query.
 */
package com.meituan.msc.dev.devtools.websocket;

public interface WebSocketListener2 {

    void onClosed(int code, String reason);

    void onTextMessage(String text);

    void onBinaryMessage(byte[] data);

    boolean isOpen();
}
