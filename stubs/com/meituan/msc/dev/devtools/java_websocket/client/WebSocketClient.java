// Stand-in for the WebSocket client (over a local unix socket) of the Java-WebSocket copy embedded in MSC's dev tools; obfuscated members as callers use them (not the original).
package com.meituan.msc.dev.devtools.java_websocket.client;

import android.net.LocalSocketAddress;

import com.meituan.msc.dev.devtools.java_websocket.WebSocket;
import com.meituan.msc.dev.devtools.java_websocket.handshake.ServerHandshake;

import java.net.URI;

public abstract class WebSocketClient {
    /** The connection. */
    public WebSocket m;

    public WebSocketClient(URI uri, LocalSocketAddress address, boolean v8) {
    }

    public abstract void onOpen(ServerHandshake handshake);

    public abstract void onMessage(String message);

    public abstract void onClose(int code, String reason, boolean remote);

    public abstract void onError(Exception e);

    /** Sets the lost-connection timeout in seconds (0 turns the check off). */
    public void c_(int seconds) {
    }

    /** Connects. */
    public void p() {
    }

    /** Sends a text frame. */
    public void b(String text) {
    }

    public void send(String text) {
    }

    /** Closes the connection. */
    public void a() {
    }
}
