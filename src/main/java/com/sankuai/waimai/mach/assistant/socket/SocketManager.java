/*
 * Drives one remote-debug connection. connect builds a SocketConfig from the URI, drops any
 * previous client and creates a SocketClient with this object as its event listener. onEvent
 * routes message payloads to the MessageCallback as a parsed SocketMessage and maps connection
 * events to numeric states, which handleState turns into ConnectionListener calls. logInfo and
 * logError send numbered entries on showApplicationLog while the inner socket is live.
 */
package com.sankuai.waimai.mach.assistant.socket;

import android.net.Uri;

import java.util.UUID;

import org.json.JSONObject;

/**
 * mach assistant的manager，代理socket的操作，包括连接、断开、日志和状态
 */
public final class SocketManager implements SocketEventListener {

    public MessageCallback listener;
    public ConnectionListener connectionListener;
    public SocketClient socket;
    public int index = 0;

    public interface MessageCallback {

        /**
         * 收到消息回调
         *
         * @param message
         */
        void onMessage(SocketMessage message, JSONObject jsonObject);

    }

    public interface ConnectionListener {

        void onConnected();

        void onDisconnected();

        void onError();

    }

    /**
     * 远程调试连接
     * @param uri
     */
    public void connect(Uri uri) {

        SocketConfig config = new SocketConfig();
        // The host is the text before the first '?'. The original query, if any, then gets
        // "&userId=mach_app_android" appended to it.
        config.hostUrl = uri.toString().split("\\?")[0];
        config.query = uri.getQuery() == null ? "userId=mach_app_android"
                : uri.getQuery() + "&userId=mach_app_android";

        // The old client is disconnected first, so its handlers are removed before the field is
        // replaced.
        disconnect();
        socket = new SocketClient(SocketManager.this, config);
        socket.connect();
    }

    /***
     * 远程调试断连
     */
    public void disconnect() {

        if (null != socket) {
            socket.disconnect();
        }
    }

    /**
     * info-log
     * @param info
     */
    public void logInfo(String info) {

        if (null == socket) {
            return;
        }

        // Any exception from building the JSON or emitting is swallowed, so logging never throws
        // to the caller.
        try {

            // Checks the socket.io client's live state rather than SocketClient's connected flag;
            // when it is down the entry is dropped and index stays unchanged.
            if (socket.socket.connected()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", UUID.randomUUID().toString());
                // index is shared by info and error logs and rises by one per sent entry, so
                // entries carry 0, 1, 2 in send order, while the random id differs for each entry.
                jsonObject.put("index", index);
                jsonObject.put("type", "info");
                jsonObject.put("data", info);
                socket.emit("showApplicationLog", jsonObject);
                index++;
            }
        } catch (Exception exception) {
        }

    }

    /**
     * error-log
     * @param error
     */
    public void logError(String error) {

        if (null == socket) {
            return;
        }

        try {
            if (socket.socket.connected()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", UUID.randomUUID().toString());
                jsonObject.put("index", index);
                jsonObject.put("type", "error");
                jsonObject.put("data", error);
                socket.emit("showApplicationLog", jsonObject);
                index++;
            }
        } catch (Exception exception) {
        }
    }

    /**
     * socket-send-message
     * @param message
     */
    private void sendMessage(String message) {

        if (null == socket) {
            return;
        }

        try {
            if (socket.socket.connected()) {
                // Sends the raw string as the message event, not wrapped in JSON like the log
                // entries.
                socket.emit("message", message);
            }
        } catch (Exception exception) {
        }
    }

    /**
     * message callback
     * @param callback
     */
    private void setMessageCallback(MessageCallback callback) {

        this.listener = callback;
    }

    private void clearMessageCallback(MessageCallback callback) {

        this.listener = null;
    }

    /**
     * connect-status
     * @param connListener
     */
    private void setConnectionListener(ConnectionListener connListener) {
        this.connectionListener = connListener;
    }

    private void clearConnectionListener(ConnectionListener connListener) {
        this.connectionListener = null;
    }

    private void dispatchMessage(JSONObject jsonObject) {
        if (listener != null) {
            SocketMessage message = SocketMessage.fromJson(jsonObject);
            listener.onMessage(message, jsonObject);
        }
    }

    @Override
    public void onEvent(String event, Object... args) {
        switch (event) {
            case "message":
            // Both event names carry a bundle update. The payload is forwarded only when the first
            // argument is a JSONObject, and control then falls through to the break under
            // showApplicationLog.
            case "updateBundle": { // update bundle
                if (args != null && args.length > 0 && args[0] instanceof JSONObject) {
                    dispatchMessage((JSONObject) args[0]);
                }
            }
            // Unknown events and showApplicationLog, which this class itself emits, are ignored.
            default:
            case "showApplicationLog":
                break;
            // The connection events below map to state codes 0 to 10, and handleState acts only on
            // some of them.
            case "reconnecting": {
                handleState(10);
            }
            break;
            case "reconnect": {
                handleState(6);
            }
            break;
            case "reconnect_error": {
                handleState(7);
            }
            break;
            case "reconnect_failed": {
                handleState(8);
            }
            break;
            case "reconnect_attempt": {
                handleState(9);
            }
            break;
            case "connecting": {
                handleState(1);
            }
            break;
            case "connect": {
                handleState(0);
            }
            break;
            case "disconnect": {
                handleState(2);
            }
            break;
            case "error": {
                handleState(3);
            }
            break;
            case "connect_timeout": {
                handleState(5);
            }
            break;
            case "connect_error": {
                handleState(4);
            }
        }
    }

    @Override
    public void onDebug(String event, Object... args) {

    }

    /**
     * 状态码：0 已连接，2 已断开，3 错误，4 连接错误
     * @param state
     */
    private void handleState(int state) {

        // Codes other than 0, 2, 3 and 4 produce no callback. For example, connect_error gives 4,
        // which calls onError, while reconnect gives 6 and is dropped.
        if (null != connectionListener && state == 0) {
            connectionListener.onConnected();
        }

        if (null != connectionListener && state == 2) {
            connectionListener.onDisconnected();
        }

        if (null != connectionListener && (state == 3 || state == 4)) {
            connectionListener.onError();
        }

    }
}
