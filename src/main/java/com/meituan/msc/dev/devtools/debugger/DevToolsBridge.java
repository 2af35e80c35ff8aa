/*
 * Defines what a debugger bridge offers the tools: connecting, answering a request by id, sending
 * and dispatching events, sending raw commands, fetching page source and screenshots, and exposing
 * its WebSocket listener. Asynchronous operations report through an optional ResultCallback
 * carrying an ExecutionResult with a success flag, message, numeric code and detail.
 */
package com.meituan.msc.dev.devtools.debugger;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.msc.dev.devtools.websocket.WebSocketListener2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public interface DevToolsBridge {
    void connect(@Nullable ResultCallback callback);

    /**
     * requestId ties this response to the incoming request it answers; args, exception and
     * callback may each be null.
     */
    void sendResponse(long requestId, Object result, @Nullable Object args, @Nullable String exception, @Nullable ResultCallback callback);

    void sendEvent(@NonNull String eventName, @NonNull Object msg, @Nullable String sessionId, @Nullable ResultCallback callback);

    void dispatchEvent(String eventName, String parameters);

    /**
     * msg may be null; MSCDevTools$8 calls this with both arguments null.
     */
    void sendCommand(@Nullable JSONObject msg, @Nullable ResultCallback callback);

    void getPageSource(@Nullable ResultCallback callback);

    void takeScreenshot(@Nullable ResultCallback callback);

    WebSocketListener2 getWebSocket();

    interface ResultCallback {
        void onResult(ExecutionResult result);
    }

    /**
     * Plain mutable holder with public fields; the constructor only copies its four arguments.
     */
    final class ExecutionResult {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean success;
        public String message;
        public int code;
        public String detail;

        public ExecutionResult(boolean success, String message, int code, String detail) {
            Object[] objArr = {Byte.valueOf(success ? (byte) 1 : (byte) 0), message, Integer.valueOf(code), detail};
            ChangeQuickRedirect changeQuickRedirect = ExecutionResult.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7d425367b7006f36e60cf91a2849a494", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7d425367b7006f36e60cf91a2849a494");
                return;
            }
            this.success = success;
            this.message = message;
            this.code = code;
            this.detail = detail;
        }
    }
}
