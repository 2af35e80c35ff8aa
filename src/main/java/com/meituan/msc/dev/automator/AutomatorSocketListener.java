/*
 * Drives the automator WebSocket for an AutomatorManager host: on open it resets the host's retry
 * counter, downloads a manifest from downloadUrl and resends the host's pending messages. The
 * manifest's automatorService and automatorPage URLs are fetched with OkHttp; the service script
 * goes to messageDispatcher and the page script to pageHandler, each through evaluateScript after
 * listener is told. Incoming frames are parsed with Gson into WebSocketMessageBean, offered to
 * interceptors in order, and otherwise forwarded to messageDispatcher. On failure it asks the host
 * to reconnect until the counter reaches MAX_RETRY_COUNT, then shows a toast.
 */
package com.meituan.msc.dev.automator;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.AppInfoProvider;
import com.meituan.msc.common.utils.ToastUtils2;
import com.meituan.msc.common.utils.UrlUtils2;
import com.meituan.msc.dev.automator.interceptor.WebSocketInterceptor;
import com.meituan.msc.modules.devtools.automator.AutomatorCallback;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

public final class AutomatorSocketListener extends WebSocketListener {
    public static final String TAG = "AutomatorWebSocketListener";
    /**
     * websocket异常后重试的最大重试次数
     */
    public static final int MAX_RETRY_COUNT = 3;
    /**
     * One Gson instance is shared by every listener; Gson is thread-safe, so frames parsed on
     * socket threads can use it.
     */
    public static final Gson GSON = new Gson();
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The host owns the state this listener reads and writes: messageCounter,
     * pendingSocketMessages and connectSocket.
     */
    public final AutomatorManager host;
    /**
     * Holds the latest downloaded service script, written on an OkHttp callback thread.
     */
    public String serviceSource;
    public String pageSource;
    /**
     * Checked in insertion order; the first interceptor that matches and returns true consumes the
     * message.
     */
    public final List<WebSocketInterceptor> interceptors = new ArrayList<>();
    /**
     * Optional; both load callbacks check it for null before use.
     */
    public AutomatorLoadListener listener;
    /**
     * Not null-checked where it is used, so it must be set before frames or the service script
     * arrive.
     */
    public AutomatorMessageDispatcher messageDispatcher;
    /**
     * Used without a null check when the page script loads.
     */
    public AutomatorCallback pageHandler;
    /**
     * A null or empty value skips the manifest download in onOpen.
     */
    public String downloadUrl;

    static {
        Paladin.record(-3332244031804137492L);
    }

    public AutomatorSocketListener(@NonNull AutomatorManager automatorClient) {
        this.host = automatorClient;
    }

    @NonNull
    public final AutomatorSocketListener addInterceptors(@NonNull List<WebSocketInterceptor> interceptors) {
        Object[] objects = new Object[]{interceptors};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports support for this method, the call is dispatched through it and
        // the body below does not run.
        if (PatchProxy.isSupport(objects, this, redirect, false, "c5684ad7b26875e6777c0f614ab1cc34", 4611686018427387904L)) {
            return (AutomatorSocketListener) PatchProxy.accessDispatch(objects, this, redirect, false, "c5684ad7b26875e6777c0f614ab1cc34");
        }
        // Appends after any interceptors already present, so earlier ones keep priority;
        // duplicates are kept.
        this.interceptors.addAll(interceptors);
        return this;
    }

    @NonNull
    private AutomatorSocketListener addInterceptor(@NonNull WebSocketInterceptor interceptor) {
        Object[] objects = new Object[]{interceptor};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "6c59837255201d8225c0f0d3dac703e3", 4611686018427387904L)) {
            return (AutomatorSocketListener) PatchProxy.accessDispatch(objects, this, redirect, false, "6c59837255201d8225c0f0d3dac703e3");
        }
        this.interceptors.add(interceptor);
        return this;
    }

    @NonNull
    private AutomatorSocketListener setListener(@NonNull AutomatorLoadListener listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    private AutomatorSocketListener setMessageDispatcher(@NonNull AutomatorMessageDispatcher messageDispatcher) {
        this.messageDispatcher = messageDispatcher;
        return this;
    }

    @NonNull
    private AutomatorSocketListener setPageHandler(@NonNull AutomatorCallback pageHandler) {
        this.pageHandler = pageHandler;
        return this;
    }

    @NonNull
    private AutomatorSocketListener setDownloadUrl(@Nullable String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    @Override
    public final void onOpen(@NonNull final WebSocket webSocket, @NonNull final Response response) {
        super.onOpen(webSocket, response);
        ReporterLogger.info(TAG, "onOpen start, automatorDownloadUrl:", downloadUrl);
        // Resetting to 0 on each successful open gives every new connection a fresh set of
        // MAX_RETRY_COUNT reconnects.
        host.messageCounter = new AtomicInteger(0);
        // The download is asynchronous, so the cached messages below are sent before any script
        // arrives.
        downloadAutomator();
        sendCachedMessages(webSocket);
    }

    private void sendCachedMessages(@NonNull WebSocket socket) {
        Object[] objects = new Object[]{socket};
        ChangeQuickRedirect cq = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, cq, false, "c2282eb1c34cb8789479b04afc88173c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, cq, false, "c2282eb1c34cb8789479b04afc88173c");
            return;
        }
        // 发送缓存的消息
        // 发送消息的时机必须要在onOpen的时候
        if (host.pendingSocketMessages.isEmpty()) {
            return;
        }
        // Messages go out in the list's iteration order; WebSocket.send only queues each one on
        // the socket.
        for (String message : host.pendingSocketMessages) {
            ReporterLogger.info(TAG, "sendCachedAutoMessage:", message);
            socket.send(message);
        }
    }

    private void downloadAutomator() {
        Object[] objects = new Object[]{};
        ChangeQuickRedirect cq = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, cq, false, "b7e5e9d001f424df5384f074b44db4ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, cq, false, "b7e5e9d001f424df5384f074b44db4ef");
            return;
        }
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        // Adds mmpSDKVersion=1.0 as a query parameter to the manifest URL.
        String url =
                UrlUtils2.appendQueryParam(downloadUrl, "mmpSDKVersion", "1.0");
        downloadRequest(url, new Callback() {
            @Override
            public final void onFailure(@NonNull Call call, @NonNull IOException e) {
                ReporterLogger.info(TAG, null, new Object[]{"downloadRequest onFailure: ", e});
            }

            @Override
            public final void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                ReporterLogger.info(TAG, "downloadRequest onResponse");
                // Only a null body is skipped; the status code is not checked, so any body is
                // parsed as JSON.
                if (response.body() != null) {
                    byte[] bytes = response.body().bytes();
                    try {
                        // optString returns an empty string for a missing key, which
                        // downloadRequest then drops, so a manifest lacking automatorPage fetches
                        // only the service script.
                        JSONObject jsonObject = new JSONObject(new String(bytes));
                        requestAutomatorService(jsonObject.optString("automatorService"));
                        requestAutomatorPage(jsonObject.optString("automatorPage"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public final void onMessage(@NonNull WebSocket webSocket, @NonNull String text) {
        super.onMessage(webSocket, text);
        // Text frames go straight to dealMessage on the socket's callback thread.
        ReporterLogger.info(TAG, Thread.currentThread().getId(), " onOpen onMessage1, text:", text);
        dealMessage(webSocket, text);
    }

    @Override
    public final void onMessage(@NonNull WebSocket webSocket, @NonNull ByteString bytes) {
        super.onMessage(webSocket, bytes);
        ReporterLogger.info(TAG, Thread.currentThread().getId(), " onOpen onMessage2, text:", bytes);
        // Binary frames are decoded as UTF-8 and then parsed by the same path as text frames.
        dealMessage(webSocket, bytes.utf8());
    }

    @Override
    public final void onClosing(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
        super.onClosing(webSocket, code, reason);
        ReporterLogger.warn(TAG, "onOpen onClosing, code:", code, ", reason:", reason);
    }

    @Override
    public final void onClosed(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
        super.onClosed(webSocket, code, reason);
        ReporterLogger.warn(TAG, "onOpen onClosed, code:", code, ", reason:", reason);
    }

    @Override
    public final void onFailure(@NonNull WebSocket webSocket, @NonNull Throwable t, @NonNull Response response) {
        super.onFailure(webSocket, t, response);
        // Stays empty when t is null; otherwise the cause's message is preferred when non-empty,
        // and the stack trace is always that of t.
        String message = "";
        if (t != null) {
            if (t.getCause() != null && !TextUtils.isEmpty(t.getCause().getMessage())) {
                message = "message :" + t.getCause().getMessage() + "\nstackTrace :" + ReporterLogger.getStackTraceString(t);
            } else {
                message = "message :" + t.getMessage() + "\nstackTrace :" + ReporterLogger.getStackTraceString(t);
            }
        }
        ReporterLogger.info(TAG, null, new Object[]{"onOpen onFailure: ", message});
        // Trace: after onOpen the counter is 0; failures at 0, 1 and 2 raise it to 1, 2 and 3 and
        // reconnect, and a failure at 3 shows the toast, so at most three reconnects follow one
        // successful open.
        if (host.messageCounter.get() < MAX_RETRY_COUNT) {
            host.messageCounter.incrementAndGet();
            ReporterLogger.info(TAG, null, new Object[]{"WebSocket reconnect, retry count:", host.messageCounter.get()});
            host.connectSocket();
        } else {
            ToastUtils2.show("自动化测试连接已断开，已达重试次数上限");
        }
    }

    /**
     * Builds the same text as onFailure, and also falls back to t's own message when the cause
     * exists but its message is empty.
     */
    private static String describeError(Throwable t) {
        String message = "";
        if (t != null) {
            if (t.getCause() != null) {
                message = t.getCause().getMessage();
                if (!TextUtils.isEmpty(message)) {
                    message = "message :" + message + "\nstackTrace :" + ReporterLogger.getStackTraceString(t);
                }
            }
            if (TextUtils.isEmpty(message)) {
                message = "message :" + t.getMessage() + "\nstackTrace :" + ReporterLogger.getStackTraceString(t);
            }
        }
        return message;
    }

    private void dealMessage(WebSocket webSocket, String text) {
        Object[] objects = new Object[]{webSocket, text};
        ChangeQuickRedirect cq = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, cq, false, "26cdd52bf66e34d8663449c5275d0ff6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, cq, false, "26cdd52bf66e34d8663449c5275d0ff6");
            return;
        }
        // Empty or null text is ignored before parsing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Gson throws on malformed JSON; that exception is not caught here.
        WebSocketMessageBean messageBean = GSON.fromJson(text, WebSocketMessageBean.class);
        if (messageBean == null) {
            ReporterLogger.error(TAG, "dealMessage messageBean is null");
            return;
        }
        String method = messageBean.method;
        for (WebSocketInterceptor interceptor : interceptors) {
            // intercept runs only when matches accepts the method; returning false lets later
            // interceptors, then the dispatcher, see the message.
            if (interceptor.matches(method) && interceptor.intercept(webSocket, messageBean, text)) {
                return;
            }
        }
        // The original text is forwarded, not the parsed bean; appId may be null when the message
        // carries none.
        messageDispatcher.dispatch(messageBean.appId, text);
    }

    private void downloadRequest(String url, Callback callback) {
        Object[] objects = new Object[]{url, callback};
        ChangeQuickRedirect cq = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, cq, false, "d4d90e8cd91fe4f3f31d2a72ec79cef1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, cq, false, "d4d90e8cd91fe4f3f31d2a72ec79cef1");
            return;
        }
        // An empty URL is logged and the callback is never invoked, so neither onFailure nor
        // onResponse runs.
        if (TextUtils.isEmpty(url)) {
            ReporterLogger.info(TAG, "downloadRequest url is null");
            return;
        }
        ReporterLogger.info(TAG, "downloadRequest, url:", url);
        Request request = new Request.Builder().url(url).build();
        // The shared client from AppInfoProvider runs the call asynchronously; callbacks arrive on
        // OkHttp's threads.
        OkHttpClient client = AppInfoProvider.getInstance().getHttpClient();
        client.newCall(request).enqueue(callback);
    }

    public final void requestAutomatorService(final String url) {
        Object[] objects = new Object[]{url};
        ChangeQuickRedirect cq = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, cq, false, "e7e60c22ce1e2668f8be6d600dbfc36c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, cq, false, "e7e60c22ce1e2668f8be6d600dbfc36c");
            return;
        }
        ReporterLogger.info(TAG, "requestAutomatorService, url:", url);
        downloadRequest(url, new Callback() {
            @Override
            public final void onFailure(@NonNull Call call, @NonNull IOException e) {
                ReporterLogger.info(TAG, "requestAutomatorService onFailure, error:", e);
            }

            @Override
            public final void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                ReporterLogger.info(TAG, "requestAutomatorService onResponse, connectSocket start");
                // Only a successful response with a body is used; failures and other status codes
                // are logged or ignored.
                if (response.isSuccessful() && response.body() != null) {
                    // new String uses the platform default charset, which is UTF-8 on Android.
                    serviceSource = new String(response.body().bytes());
                    if (listener != null) {
                        listener.onServiceLoaded(serviceSource);
                    }
                    // The listener sees the source before it is evaluated.
                    messageDispatcher.evaluateScript(serviceSource);
                }
            }
        });
    }

    public final void requestAutomatorPage(final String url) {
        Object[] objects = new Object[]{url};
        ChangeQuickRedirect cq = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, cq, false, "37fe1a5325ebccb6be69016a13d0bdd2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, cq, false, "37fe1a5325ebccb6be69016a13d0bdd2");
            return;
        }
        ReporterLogger.info(TAG, "requestAutomatorPage, url:", url);
        downloadRequest(url, new Callback() {
            @Override
            public final void onFailure(@NonNull Call call, @NonNull IOException e) {
                ReporterLogger.info(TAG, "requestAutomatorPage onFailure, error:", e);
            }

            @Override
            public final void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                ReporterLogger.info(TAG, "requestAutomatorPage onResponse");
                // Same rule as the service fetch: only a successful response with a body is used.
                if (response.isSuccessful() && response.body() != null) {
                    pageSource = new String(response.body().bytes());
                    if (listener != null) {
                        listener.onPageLoaded(pageSource);
                    }
                    // pageHandler is used without a null check, so it must be set before the page
                    // script arrives.
                    pageHandler.evaluateScript(pageSource);
                }
            }
        });
    }
}
