package com.sankuai.waimai.mach.assistant.socket;

import java.util.HashMap;
import java.util.Map;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/** The socket.io event handlers of one SocketClient: each event is passed on to the SocketEventListener. */
public final class Callback2 {

    /** The events SocketManager handles. */
    private static final String[] EVENTS = {
            "message", "updateBundle", "showApplicationLog",
            "connect", "connecting", "disconnect", "error", "connect_error", "connect_timeout",
            "reconnect", "reconnecting", "reconnect_error", "reconnect_failed", "reconnect_attempt"
    };

    /** The registered handler of each event, kept so they can be removed again. */
    public final Map<String, Emitter.Listener> listeners = new HashMap<>();

    public void attach(Socket socket, final SocketEventListener listener) {
        if (socket == null || listener == null) {
            return;
        }
        for (final String event : EVENTS) {
            Emitter.Listener handler = new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    listener.onEvent(event, args);
                }
            };
            Emitter.Listener old = listeners.put(event, handler);
            if (old != null) {
                socket.off(event, old);
            }
            socket.on(event, handler);
        }
    }
}
