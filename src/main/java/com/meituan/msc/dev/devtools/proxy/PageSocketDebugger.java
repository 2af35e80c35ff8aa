/*
 * Relays one WebView debug target between its DevTools WebSocket and a DevToolsChannel. connect
 * builds a WebSocketClient over a local socket address. Each frame it receives is wrapped as an
 * MMP.sendMessageToIDE call and handed to the channel, and a socket close reports targetId to the
 * channel's ignoreTarget. Outgoing text waits in pendingMessages until the client exists and its
 * connection is open, and onOpen drains that queue. close detaches the channel, shuts the client
 * and drops queued text.
 */
package com.meituan.msc.dev.devtools.proxy;

import android.net.LocalSocketAddress;

import com.meituan.msc.dev.devtools.debugger.utils.DomainUtils;
import com.meituan.msc.dev.devtools.debugger.utils.MessagePrefixes;
import com.meituan.msc.dev.devtools.java_websocket.client.WebSocketClient;
import com.meituan.msc.dev.devtools.java_websocket.handshake.ServerHandshake;
import com.meituan.msc.dev.devtools.reporter.DevToolsConstants;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.io.Closeable;
import java.net.URI;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

public final class PageSocketDebugger implements Closeable {
    public static final String TAG = "PageSocketDebugger";

    public DevToolsChannel channel;
    public String targetId;
    public String sessionId;
    /**
     * A thread-safe unbounded queue, so queuing and the onOpen drain need no extra locking.
     */
    public LinkedBlockingQueue<String> pendingMessages = new LinkedBlockingQueue<>();

    public WebSocketClient socketClient;

    public PageSocketDebugger(DevToolsChannel channel) {
        this.channel = channel;
    }

    public void connect(URI uri) {
        ReporterLogger.debug(MessagePrefixes.withPrefix(TAG), "[PageSocketDebugger@bindUnixDomainSocket] uri:", uri.toString());
        // Chosen from DomainUtils.enabled at connect time; changing the flag later does not move
        // an existing client.
        LocalSocketAddress socketAddress = DomainUtils.enabled ? DevToolsConstants.mtwebviewDevtoolsSocketAddress : DevToolsConstants.webviewDevtoolsSocketAddress;
        ReporterLogger.debug(MessagePrefixes.withPrefix(TAG), "[PageSocketDebugger@bindUnixDomainSocket] socketAddress:", socketAddress.getName());

        socketClient = new WebSocketClient(uri, socketAddress, false) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                // flush the messages queued before the socket was open
                if (!pendingMessages.isEmpty()) {
                    for (String message; ;) {
                        // poll returns null once the queue is empty, which ends the loop; text
                        // offered while draining is also sent if it lands before that.
                        message = pendingMessages.poll();
                        if (message == null) {
                            break;
                        }
                        socketClient.send(message);
                    }
                }
            }

            @Override
            public void onMessage(String message) {
                sendToIde(message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                onSocketClosed(code, reason, remote);
            }

            @Override
            public void onError(Exception ex) {
                onSocketError(ex);
            }
        };
        socketClient.c_(0);
        socketClient.p();
    }

    private void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    private void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    private boolean isSocketOpen() {
        // checks the state of the client's underlying connection
        return socketClient != null && socketClient.m.g();
    }

    private void queueMessage(String message) {
        pendingMessages.offer(message);
    }

    /**
     * isConnected only says a client exists, not that its connection is open, so the open check is
     * still needed before sending.
     */
    private void sendMessage(String message) {
        if (!isConnected()) {
            queueMessage(message);
            return;
        }
        if (isSocketOpen()) {
            socketClient.send(message);
        } else {
            queueMessage(message);
        }
    }

    public boolean isConnected() {
        return socketClient != null;
    }

    /**
     * For message "abc" and targetId "pages/index" the channel receives an object with method
     * "MMP.sendMessageToIDE" and params holding message "abc" and targetId "pages/index".
     */
    private void sendToIde(String message) {
        JSONObject messageBody = new JSONObject();
        try {
            messageBody.put("method", "MMP.sendMessageToIDE");
            JSONObject params = new JSONObject();
            params.put("message", message);
            params.put("targetId", targetId);
            messageBody.put("params", params);
            // Read once into a local so a concurrent close() that nulls channel cannot cause a
            // NullPointerException between the check and the call.
            DevToolsChannel currentChannel = channel;
            if (currentChannel != null) {
                currentChannel.sendMessage(messageBody.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onSocketClosed(int code, String reason, boolean remote) {
        DevToolsChannel currentChannel = channel;
        if (currentChannel != null) {
            // With UdsManager as the channel, this removes the session and keeps later polls from
            // reconnecting the target.
            currentChannel.ignoreTarget(targetId);
        }
    }

    private void onSocketError(Exception ex) {
        ReporterLogger.error(ex);
    }

    @Override
    public void close() {
        // Cleared first, so a close or message callback fired during shutdown finds no channel and
        // is dropped instead of marking the target ignored.
        channel = null;
        if (socketClient != null) {
            try {
                // Exceptions here are swallowed so the fields below are still reset.
                socketClient.a();
            } catch (Exception e) {
            }
            socketClient = null;
        }
        // Queued text is discarded, not sent.
        pendingMessages.clear();
    }
}
