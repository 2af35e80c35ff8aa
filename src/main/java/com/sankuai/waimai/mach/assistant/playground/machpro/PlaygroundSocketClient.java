/*
 * Wraps one websocket connection for a playground. The constructor parses the URL, creates a
 * SocketManager, attaches two listener objects and starts connecting at once. The listeners pass
 * connect, disconnect and error events, and each incoming message, to the public statusCallback
 * and messageCallback fields. Every event is tagged with playgroundId, so a receiver serving
 * several clients can tell them apart. Either callback may be null, and any event that arrives
 * while it is unset is dropped.
 */
package com.sankuai.waimai.mach.assistant.playground.machpro;

import android.net.Uri;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.mach.assistant.socket.SocketManager;
import com.sankuai.waimai.mach.assistant.socket.SocketMessage;

import org.json.JSONObject;

/**
 * websocket虚拟连接,与websocket交互工作层
 **/
public final class PlaygroundSocketClient {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3422565962679140938L);
    }

    // socket唯一标识
    public String playgroundId;
    /**
     * Raw address as passed in; it is turned into a Uri only when the constructor connects.
     */
    public String url;

    public SocketManager socketClient;

    /**
     * Both callbacks start null and are read only when an event fires, so a callback assigned
     * after construction still receives later events.
     */
    public MPPlaygroundRenderDelegate.ConnectListener statusCallback;
    public MPPlaygroundRenderDelegate.MessageListener messageCallback;

    // 监听socket连接变化
    public SocketManager.ConnectionListener statusListener = new SocketManager.ConnectionListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onConnected() {
            if (null != statusCallback) {
                statusCallback.onConnectSuccess(playgroundId);
            }
        }

        @Override
        public void onDisconnected() {
            if (null != statusCallback) {
                statusCallback.onDisconnect(playgroundId);
            }
        }

        @Override
        public void onError() {
            // If a Robust patch is registered for this method, PatchProxy runs the patch and the
            // original body is skipped. The same guard appears in onMessage and logYogaLayout.
            if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59033f7ebf229ecfd08ebb4e9ab735c2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59033f7ebf229ecfd08ebb4e9ab735c2");
                return;
            }
            if (null != statusCallback) {
                statusCallback.onConnectError(playgroundId);
            }
        }
    };

    // 监听socket消息回传
    public SocketManager.MessageCallback messageListener = new SocketManager.MessageCallback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onMessage(SocketMessage message, JSONObject jsonObject) {
            if(PatchProxy.isSupport(new Object[]{message, jsonObject}, this, changeQuickRedirect, false, "ee353fbe186312f45d87aae4a26eb5e9", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{message, jsonObject}, this, changeQuickRedirect, false, "ee353fbe186312f45d87aae4a26eb5e9");
                return;
            }
            // The SocketMessage and its parsed JSONObject are handed on unchanged, with
            // playgroundId added in front.
            if (null != messageCallback) {
                messageCallback.onMessage(playgroundId, message, jsonObject);
            }
        }
    };

    /**
     * 构造函数
     */
    public PlaygroundSocketClient(String id, String socketUrl) {
        playgroundId = id;
        url = socketUrl;

        // 初始化client并连接
        socketClient = new SocketManager();
        // Both listeners are set before connect is called, so events the manager reports once
        // connecting begins reach this object.
        socketClient.connectionListener = statusListener;
        socketClient.listener = messageListener;
        // Connecting starts inside the constructor, before a caller can set statusCallback, so an
        // early success or error is ignored by the null checks while no callback is set.
        socketClient.connect(Uri.parse(url));
    }

    /**
     * 设置状态监听回调函数
     * @param callback
     */
    private void setStatusCallback(MPPlaygroundRenderDelegate.ConnectListener callback) {
        statusCallback = callback;
    }

    /**
     * 设置消息监听回调函数
     * @param callback
     */
    private void setMessageCallback(MPPlaygroundRenderDelegate.MessageListener callback) {
        messageCallback = callback;
    }

    /**
     * 发送消息
     * @param message
     */
    private void sendMessage(String message) {
        socketClient.logInfo(message);
    }

    /**
     * 发送命令
     * @param command
     */
    private void sendCommand(String command) {
        socketClient.logError(command);
    }

    /**
     * 断开连接
     */
    private void disconnect() {
        // socketClient is a public field and could be set to null from outside, so it is checked
        // before disconnecting.
        if (null != socketClient) {
            socketClient.disconnect();
        }
    }

}
