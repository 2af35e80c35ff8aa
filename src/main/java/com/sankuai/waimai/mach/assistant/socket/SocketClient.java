/*
 * Wraps a socket.io client limited to the websocket transport. The constructor builds the socket
 * from a SocketConfig and binds the listener through Callback2. connect and emit act only while
 * isReady holds, and disconnect closes the socket and detaches the handlers. The connected flag
 * records that the socket was built, not the live network state, and only the constructor sets it
 * true, so an instance cannot connect again after disconnect.
 */
package com.sankuai.waimai.mach.assistant.socket;

import android.support.annotation.NonNull;

import java.net.URISyntaxException;
import java.util.Map;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * socket.io客户端
 */
public final class SocketClient {
    public static final String TAG = "MPSocket";
    public Socket socket;
    public SocketEventListener listener;
    public Callback2 handlers;
    public boolean connected = false;

    /**
     * Contructor
     *
     * @param listener
     * @param config
     */
    public SocketClient(SocketEventListener listener, @NonNull SocketConfig config) {

        socket = null;
        connected = false;
        if (connected) {
            return;
        }

        IO.Options options = new IO.Options();

        // Only the websocket transport is allowed, so no polling transport is offered.
        options.transports = new String[]{"websocket"};
        options.query = config.query;
        try {
            // IO.socket throws URISyntaxException for an unparsable host, which leaves socket null
            // and connected false, so every later call is skipped.
            socket = IO.socket(config.hostUrl, options);
            if (listener != null) {
                bindListener(listener);
            }
            connected = true;
        } catch (URISyntaxException e) {
            e.printStackTrace();
            connected = false;
        }
    }

    /***
     * socket connect
     */
    public final void connect() {
        if (isReady()) {
            socket.connect();
        }
    }

    /***
     * disconnect
     */
    public final void disconnect() {
        if (isReady()) {
            socket.disconnect();
            // Removes every handler recorded in handlers, so the listener gets no further events
            // from this socket.
            unRegisterListener();
            connected = false;
        }
    }

    /***
     * 判断socket连接是否可用
     *
     * @return
     */
    private boolean isSocketConnected() {

        return socket.connected();
    }

    /**
     * emit message
     *
     * @param event
     * @param args
     */
    public final void emit(String event, Object... args) {

        // Only an explicit null array stops here; a call with no extra arguments passes an empty
        // array and is still emitted.
        if (null == args) {
            return;
        }

        if (isReady()) {
            socket.emit(event, args);
        }
    }

    /**
     * set SocketEventListener
     *
     * @param listener
     */
    private void setListener(SocketEventListener listener) {
        bindListener(listener);
    }

    /**
     * bind listener
     *
     * @param listener
     */
    private void bindListener(SocketEventListener listener) {
        this.listener = listener;
        if (handlers == null) {
            handlers = new Callback2();
        }
        handlers.attach(socket, listener);
    }

    /**
     * unbind all listeners SocketEventListener
     */
    private void unRegisterListener() {
        if (handlers != null) {
            for (Map.Entry<String, Emitter.Listener> entry : handlers.listeners.entrySet()) {
                socket.off(entry.getKey(), entry.getValue());
            }
        }
    }

    private boolean isReady() {
        return socket != null && connected;
    }
}
