package com.meituan.msc.dev.devtools.inspector.jsonrpc;

import android.database.Observable;
import android.support.annotation.GuardedBy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.common.Preconditions;
import com.meituan.msc.dev.devtools.debugger.DevToolsBridge;
import com.meituan.msc.dev.devtools.debugger.PikeDevToolsClient;
import com.meituan.msc.dev.devtools.inspector.jsonrpc.protocol.JsonRpcRequest;
import com.meituan.msc.dev.devtools.json.JsonSerializer2;
import com.meituan.msc.dev.devtools.websocket.WebSocketListener2;
import com.meituan.msc.modules.reporter.EventReporter;

import java.nio.channels.NotYetConnectedException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every outgoing message is built as a JSON object and handed to the WebSocketListener2 as text
 * through onTextMessage. Nothing in this class opens a connection.
 */
public final class JsonRpcClient implements DevToolsBridge {

    static {
        Paladin.record(-3010016690686872634L);
    }

    /**
     * Tracks callbacks for which we are expecting a return response. Access must be synchronized on the client object.
     */
    @GuardedBy("this")
    @NonNull
    public Map<Long, PendingRequest> pendingRequests = new HashMap<>();

    /**
     * 通过WebSocket发送消息.
     */
    @NonNull
    public WebSocketListener2 webSocket;

    /**
     * 支持JSON的序列化和反序列化.
     */
    @NonNull
    public JsonSerializer2 jsonConverter;

    /**
     * Keeps track of the next requestId.
     */
    @GuardedBy("this")
    public long nextRequestId;

    /**
     * Registered observers.
     */
    @NonNull
    public ObserverRegistry observers = new ObserverRegistry();

    public EventReporter reporter;

    /**
     * Leaves reporter null, so CDP usage reporting receives no reporter.
     */
    private JsonRpcClient(@NonNull JsonSerializer2 jsonConverter, @NonNull WebSocketListener2 webSocket) {
        this.jsonConverter = jsonConverter;
        this.webSocket = Preconditions.checkNotNull(webSocket);
        this.reporter = null;
    }

    public JsonRpcClient(@NonNull JsonSerializer2 jsonConverter,
                         @NonNull WebSocketListener2 webSocket,
                         EventReporter reporter) {
        this.jsonConverter = jsonConverter;
        this.webSocket = Preconditions.checkNotNull(webSocket);
        this.reporter = reporter;
    }

    private WebSocketListener2 getWebSocket2() {
        return webSocket;
    }

    /**
     * Sends a MessageToClient.
     *
     * @param method           Remote method name.
     * @param id               Unique id of the request.
     * @param params           Arguments for the method call.
     * @param responseCallback Callback that will accept the response result.
     * @throws NotYetConnectedException Thrown when this client is not yet connected to the server.
     */
    private void sendRequest(String method, Long id, Object params, @Nullable ResponseCallback responseCallback)
            throws NotYetConnectedException {
        // Preconditions
        Preconditions.checkNotNull(method);

        // Add to pending requests (if there's a callback)
        if (responseCallback != null) {
            // The callback is registered before the message is sent. Reusing an id replaces the
            // earlier pending entry for that id.
            pendingRequests.put(id, new PendingRequest(id, responseCallback));
        }

        JSONObject jsonParams = jsonConverter.convertValue(params, JSONObject.class);

        // Create the request
        JsonRpcRequest request = new JsonRpcRequest(id, method, jsonParams);
        String msg = jsonConverter.convertValue(request, JSONObject.class).toString();
        // Sent as raw JSON-RPC text, without the sendDebugMessage envelope used by events and
        // responses.
        webSocket.onTextMessage(msg);
    }

    /**
     * 将事件发送给中间层
     */
    @Override
    public final void sendEvent(@NonNull String eventName, @NonNull Object eventParams, @Nullable String targetContextId, @Nullable ResultCallback callback) {
        // If a put fails, the stack trace is printed and the partly filled object is still sent.
        // sessionId is added only for a non-empty target.
        JSONObject jsonParams = jsonConverter.convertValue(eventParams, JSONObject.class);
        // 包装CDP接口
        JSONObject cdpEvent = new JSONObject();
        try {
            cdpEvent.put("method", eventName);
            cdpEvent.put("params", jsonParams);
            if (!TextUtils.isEmpty(targetContextId)) {
                cdpEvent.put("sessionId", targetContextId);
            }
            // 上报CDP协议使用信息
            PikeDevToolsClient.reportCdpEvent(reporter, cdpEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 包装WebSocket接口
        sendDebugMessage(cdpEvent.toString());
    }

    /**
     * 将响应结果发送给中间层
     */
    @Override
    public final void sendResponse(long replyId, Object result, @Nullable Object error, @Nullable String targetContextId, @Nullable ResultCallback callback) {
        JSONObject jsonResult = jsonConverter.convertValue(result, JSONObject.class);
        JSONObject additionalParams = jsonConverter.convertValue(error, JSONObject.class);
        JSONObject cdpResponse = new JSONObject();
        try {
            // When a converted value is null, org.json removes that key instead of writing null. A
            // response with no error therefore carries no "error" field.
            cdpResponse.put("id", replyId);
            cdpResponse.put("result", jsonResult);
            cdpResponse.put("error", additionalParams);
            if (!TextUtils.isEmpty(targetContextId)) {
                cdpResponse.put("sessionId", targetContextId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendDebugMessage(cdpResponse.toString());

    }

    @Override
    public final void sendCommand(@Nullable JSONObject cmdParams, @Nullable ResultCallback callback) {
        JSONObject jsonCmd = new JSONObject();
        try {
            // Always sends startRemoteDebug; cmdParams and callback are not used.
            jsonCmd.put("type", "startRemoteDebug");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        webSocket.onTextMessage(jsonCmd.toString());
    }

    @Override
    public final void connect(@Nullable ResultCallback callback) {
    }

    @Override
    public final void getPageSource(@Nullable ResultCallback callback) {
    }

    /**
     * 给中间层发送CDP事件
     *
     * @param cdpText 待发送的文本信息
     */
    private void sendDebugMessage(String cdpText) {
        // The CDP object is embedded as a string, not as nested JSON. For example
        // {"type":"sendDebugMessage","message":"{\"method\":\"X\"}"}, so the receiver must parse
        // twice.
        JSONObject cdpMsg = new JSONObject();
        try {
            cdpMsg.put("type", "sendDebugMessage");
            // 将CDP协议内容作为JSON文本发送
            cdpMsg.put("message", cdpText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        webSocket.onTextMessage(cdpMsg.toString());
    }

    @Override
    public final void dispatchEvent(String eventName, String eventData) {
    }

    @Override
    public final void takeScreenshot(@Nullable ResultCallback callback) {
        JSONObject jsonCmd = new JSONObject();
        try {
            // Sends stopRemoteDebug and reports success to the callback right away, without
            // waiting for any reply.
            jsonCmd.put("type", "stopRemoteDebug");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        webSocket.onTextMessage(jsonCmd.toString());
        if (callback != null) {
            callback.onResult(new DevToolsBridge.ExecutionResult(true, null, 0, null));
        }
    }

    /**
     * 返回用于发送数据的WebSocket
     */
    @Override
    public final WebSocketListener2 getWebSocket() {
        return webSocket;
    }


    public final void sendMessageToIde(String method, Object params, @Nullable ResponseCallback responseCallback)
            throws NotYetConnectedException {
        // Preconditions
        Preconditions.checkNotNull(method);


        // 如果有回调，分配请求ID并加入待处理请求
        Long requestId = null;
        if (responseCallback != null) {
            requestId = addCallback(responseCallback);
        }

        JSONObject jsonParams = jsonConverter.convertValue(params, JSONObject.class);
        // 构造请求
        JsonRpcRequest request = new JsonRpcRequest(requestId, method, jsonParams);
        String msg = jsonConverter.convertValue(request, JSONObject.class).toString();

        JSONObject cdpMsg = new JSONObject();
        try {
            JSONObject paramsJson = new JSONObject();
            // Three layers: the JSON-RPC request text goes in params.message of an
            // MMP.sendMessageToIDE call. This is sent directly, not through sendDebugMessage.
            cdpMsg.put("method",   "MMP.sendMessageToIDE");
            cdpMsg.put("params", paramsJson);
            paramsJson.put("message", msg);
            paramsJson.put("targetId", "");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        webSocket.onTextMessage(cdpMsg.toString());
    }

    /**
     * Register an {@link Observer2}; {@link Observer2#onChanged()} will be called when observers are notified.
     *
     * @param observer the observer to register.
     */
    private void registerObserver(Observer2 observer) {
        observers.registerObserver(observer);
    }

    /**
     * Unregister an {@link Observer2}.
     *
     * @param observer the observer to unregister.
     */
    private void unregisterObserver(Observer2 observer) {
        observers.unregisterObserver(observer);
    }

    /**
     * Notify all registered observers.
     */
    private void notifyObservers() {
        observers.notifyObservers();
    }

    /**
     * Adds a callback to receive a response from the server.
     *
     * @param responseCallback The {@link ResponseCallback} to invoke.
     * @return The request id that this callback will respond to.
     */
    private synchronized long addCallback(ResponseCallback responseCallback) {
        // Ids start at 0 and increase by one per registered callback. Synchronization keeps ids
        // distinct across threads.
        long requestId = nextRequestId++;
        pendingRequests.put(requestId, new PendingRequest(requestId, responseCallback));
        return requestId;
    }

    /**
     * Retrieves and removes a callback who's server response is expected.
     *
     * @param responseId The requestId returned by {@link #addCallback(ResponseCallback)}.
     * @return The {@link PendingRequest} added with the given id, or null
     * if no such PendingRequest exists.
     */
    private synchronized PendingRequest removeCallback(long responseId) {
        // Returns null for an unknown or already removed id, so each pending request can be
        // matched at most once.
        return pendingRequests.remove(responseId);
    }

    /**
     * An {@link Observable} that notifies every registered {@link Observer2}.
     */
    public static final class ObserverRegistry extends Observable<Observer2> {

        /**
         * Only JsonRpcClient creates the registry.
         */
        private ObserverRegistry() {
        }

        public final void notifyObservers() {
            // The size is read once before the loop, so observers are visited in registration
            // order for this pass only.
            for (int i = 0, localObserversSize = mObservers.size(); i < localObserversSize; i++) {
                Observer2 observer = mObservers.get(i);
                observer.onChanged();
            }
        }
    }
}
