/*
 * Carries JSON messages both ways between Java and script in a WebView. Outbound, sendInternal
 * builds a map of data, an optional callbackId and an optional handlerName, parks any callback
 * under a fresh id, and sendMessageToJs runs it as a call to nvmidas._handleMessageFromJava via
 * loadJavascript. Inbound, dispatchMessage parses a script message, first completes the pending
 * callback named by responseId, then routes data to a handler picked by handlerName, wrapping
 * callbackId in a ResponseSender so the reply returns through sendResponse. The handlers and
 * callbacks maps and the counter are the shared state.
 */
package com.soldedor.ad.view.webview.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JavascriptBridge <br />
 * Java原生桥 <br />
 * 明文通讯
 */

public final class WebViewJsBridge {
    /**
     * 消息处理器
     */
    public interface MessageHandler {
        /**
         * data is "" when the message had no data key; after a parse failure data and callback can
         * both be null.
         */
        void handle(String data, MessageCallback callback);
    }

    /**
     * 回调接口
     */
    public interface MessageCallback {
        void onResponse(String response);
    }

    Context context;
    WebView webView;

    Map<String, MessageHandler> handlers;
    /**
     * Chosen when handlerName is null, as after a JSON parse failure; a missing handlerName key
     * gives "" and goes through the map instead.
     */
    MessageHandler defaultHandler;
    /**
     * Callbacks awaiting a reply from script, keyed by the java_cb_ id sent out; an entry leaves
     * only when that responseId arrives or on resetState.
     */
    Map<String, MessageCallback> callbacks;
    /**
     * Pre-incremented before use, so the first id issued is java_cb_1.
     */
    long callbackCounter;

    public WebViewJsBridge(Context context, WebView webView, MessageHandler messageHandler) {
        this.context = context;
        this.webView = webView;
        this.defaultHandler = messageHandler;
        this.handlers = new HashMap<>();
        this.callbacks = new HashMap<>();
        this.callbackCounter = 0;
    }

    /**
     * Pending callbacks are dropped without being called, and ids restart so java_cb_1 can be
     * issued again.
     */
    private void resetState() {
        handlers.clear();
        callbacks.clear();
        callbackCounter = 0;
    }

    /**
     * 注册消息处理器
     *
     * @param handlerName    消息处理器名称
     * @param messageHandler 消息处理器
     */

    private void registerHandler(final String handlerName, final MessageHandler messageHandler) {
        handlers.put(handlerName, messageHandler);
    }

    /**
     * Nests valid JSON object text as an object in the outgoing message; plain text or an array
     * stays a string, e.g. "ok" remains "ok".
     */
    private Object toJsonOrString(final String str) {
        try {
            return new JSONObject(str);
        } catch (final JSONException e) {
            return str;
        }
    }

    /**
     * responseData must not be null: replaceAll would throw a NullPointerException, which the
     * JSONException handler does not catch.
     */
    public final void sendResponse(String responseId, String responseData) {
        try {
            if (webView != null) {
                JSONObject object = new JSONObject();
                object.put("responseId", responseId);
                // The regex \\\\n matches a backslash followed by n, so escaped sequences are
                // removed, not real line breaks; a\nb written literally becomes ab.
                object.put("responseData", toJsonOrString(responseData.replaceAll("\\\\n", "")));
                String script = String.format("nvmidas._handleMessageFromJava(%s);", object.toString());
                loadJavascript(webView, script);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 派发JS消息
     * 解析JS消息并触发回调
     *
     * @return true 成功派发，否则失败
     */
    private boolean dispatchMessage(final String message) {
        if (TextUtils.isEmpty(message)) {
            return false;
        }
        String data = null;
        String responseId = null;
        String responseData = null;
        String callbackId = null;
        String handlerName = null;
        try {
            JSONObject obj = new JSONObject(message);
            // Missing keys become "", so later checks can tell an absent key ("") from a parse
            // failure (null).
            if (obj.has("data")) {
                data = obj.getString("data");
            } else {
                data = "";
            }
            if (obj.has("responseId")) {
                responseId = obj.getString("responseId");
            } else {
                responseId = "";
            }
            if (obj.has("responseData")) {
                responseData = obj.getString("responseData");
            } else {
                responseData = "";
            }
            if (obj.has("callbackId")) {
                callbackId = obj.getString("callbackId");
            } else {
                callbackId = "";
            }
            if (obj.has("handlerName")) {
                handlerName = obj.getString("handlerName");
            } else {
                handlerName = "";
            }
        } catch (JSONException e) {
            // Forcing both to null means no reply sender is made and the default handler receives
            // the call.
            callbackId = null;
            handlerName = null;
            e.printStackTrace();
        }
        // The callback is removed before it runs, so a repeated reply with the same id finds
        // nothing. Handling then continues, so a pure reply with handlerName "" returns false
        // unless a handler is registered under "".
        if (!TextUtils.isEmpty(responseId) && null != callbacks) {
            MessageCallback pending = callbacks.remove(responseId);
            if (pending != null) {
                pending.onResponse(responseData);
            }
        }
        MessageCallback messageCallback = null;
        // An absent callbackId still yields a sender with id "", so the handler's reply goes out
        // with responseId "".
        if (null != callbackId) {
            messageCallback = new ResponseSender(callbackId);
        }
        MessageHandler messageHandler = null;
        if (null != handlerName && null != handlers) {
            messageHandler = handlers.get(handlerName);
            if (messageHandler == null) {
                Log.e("test", "WVJB Warning: No handler for " + handlerName);
                return false;
            }
        } else {
            messageHandler = defaultHandler;
        }
        // Any exception from the handler, including a null default handler, is logged and reported
        // as false.
        try {
            messageHandler.handle(data, messageCallback);
            return true;
        } catch (Exception exception) {
            Log.e("test", "ad_webview_js_bridge: WARNING: java handler threw. " + exception.getMessage());
            return false;
        }
    }

    /**
     * 响应发送器
     */
    private final class ResponseSender implements MessageCallback {
        private final String callbackId;

        /**
         * Construct a response sender, responding to a given ID.
         */
        public ResponseSender(final String callbackId) {
            this.callbackId = callbackId;
        }

        @Override
        public final void onResponse(final String response) {
            sendResponse(callbackId, response);
        }
    }

    private void sendWithCallback(String data, MessageCallback callback)
    {
        sendInternal(data, callback, null);
    }

    /**
     * 发送Native消息给JS
     */
    private void sendInternal(final String data, final MessageCallback callback, final String handlerName) {
        Map<String, String> message = new HashMap<String, String>();
        // Null or empty data becomes the literal string "data", so the key is always present.
        message.put("data", TextUtils.isEmpty(data) ? "data" : data);
        if (callback != null && null != callbacks) {
            // The callback is stored before sending, so it stays parked even when webView is null
            // and nothing goes out.
            String callbackId = "java_cb_" + (++callbackCounter);
            callbacks.put(callbackId, callback);
            message.put("callbackId", callbackId);
        }
        if (handlerName != null) {
            message.put("handlerName", handlerName);
        }
        sendMessageToJs(message);
    }

    /**
     * 发送Native消息给JS
     */
    private void sendMessageToJs(final Map<String, String> message) {
        JSONObject object = new JSONObject(message);
        String messageStr = object.toString();
        messageStr = String.format("nvmidas._handleMessageFromJava(%s);", messageStr);
        if (webView != null) {
            loadJavascript(webView, messageStr);
        }
    }

    /**
     * 触发JSHandler
     */
    public final void callHandler(String handlerName, String data, MessageCallback callback) {
        sendInternal(data, callback, handlerName);
    }


    /**
     * 加载JS
     */
    public static void loadJavascript(final WebView webView, final String js) {
        if (webView != null && !TextUtils.isEmpty(js)) {
            try {
                String url = "javascript:" + URLEncoder.encode(js);
                // URLEncoder writes spaces as + and a real + as %2B, so this swap restores only
                // spaces: a + b becomes a+%2B+b, then a%20%2B%20b.
                url = url.replace("+", "%20");//处理JS中的空格
                // Any exception from encoding or loadUrl is swallowed, so a failed send leaves no
                // trace.
                webView.loadUrl(url);
            } catch (Exception e) {
            }
        }
    }

    private void sendMessage(String data)
    {
        sendInternal(data, (MessageCallback) null, (String) null);
    }

    private void callHandlerOnly(String handlerName)
    {
        sendInternal(null, null, handlerName);
    }

    private void sendToHandler(String handlerName, String data)
    {
        sendInternal(data, null, handlerName);
    }

}
