/*
 * Relays text and binary messages to the wrapped OkHttp WebSocket, logging each one, and closes
 * the socket when the session is closed.
 */
package com.meituan.msc.dev.devtools.debugger;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.websocket.WebSocketListener2;
import com.meituan.msc.modules.reporter.ReporterLogger;

import okhttp3.WebSocket;

import okio.ByteString;

public final class WebSocketSession implements WebSocketListener2 {
    public static final String TAG = "Session::WebSocket";

    /**
     * Set to null in onClosed; every send checks it, so messages after close are dropped and
     * isOpen turns false.
     */
    public WebSocket webSocket;

    static {
        Paladin.record(-8004115581103185646L);
    }

    public WebSocketSession(WebSocket webSocket) {
        this.webSocket = webSocket;
    }

    @Override
    public void onTextMessage(String message) {
        ReporterLogger.d(TAG, "native->IDE", message);
        if (webSocket != null) {
            webSocket.send(message);
        }
    }

    @Override
    public void onBinaryMessage(byte[] payload) {
        ReporterLogger.e(TAG, "sendBinary: payload=", payload);
        if (webSocket != null) {
            webSocket.send(ByteString.of(payload));
        }
    }

    @Override
    public void onClosed(int code, String reason) {
        ReporterLogger.log(TAG, "session close:" + code + "-" + reason);
        if (webSocket != null) {
            // Passes the same code and reason on; setting the field to null afterwards makes a
            // repeated close do nothing.
            webSocket.close(code, reason);
            webSocket = null;
        }
    }

    @Override
    public boolean isOpen() {
        return webSocket != null;
    }
}
