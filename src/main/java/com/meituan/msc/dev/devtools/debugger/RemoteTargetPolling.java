/*
 * Discovers debuggable DevTools targets over Android local sockets and reports them to listeners,
 * along two paths. A scheduled poll sends an HTTP GET /json to the V8 DevTools socket. It compares
 * the reply with the previous snapshot and reports the full list plus the added and removed
 * targets. For WebView-rendered engines, a LocalSocketClient connects first to the WebView
 * DevTools socket and, two seconds later if nothing was found, to the MTWebView one. Its replies
 * arrive through a main-looper Handler and produce a single current WebView target. start() calls
 * stop() first, and stop() cancels both paths.
 */
package com.meituan.msc.dev.devtools.debugger;

import android.annotation.SuppressLint;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import com.meituan.mtwebkit.MTWebView;
import com.meituan.msc.dev.devtools.LocalSocketClient;
import com.meituan.msc.dev.devtools.debugger.utils.DomainUtils;
import com.meituan.msc.dev.devtools.debugger.utils.MessagePrefixes;
import com.meituan.msc.dev.devtools.reporter.DevToolsConstants;
import com.meituan.msc.dev.utils.MainThread2;
import com.meituan.msc.dev.utils.MscExecutors;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.ExceptionUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okio.ByteString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询可调试目标列表、向页面端连接可调试目标
 */

public final class RemoteTargetPolling {

    /**
     * The DevTools HTTP endpoint that lists targets; it is written raw onto a local socket, so the
     * Host header only has to make the request valid HTTP/1.1.
     */
    private static final String HTTP_GET_JSON_REQUEST = "GET /json HTTP/1.1\r\nHost: localhost:9223\r\n\r\n";
    private static final String TAG = "RemoteTargetPolling";

    /**
     * Milliseconds before the first poll, passed straight to scheduleWithFixedDelay.
     */
    private final long pollingDelay;
    /**
     * Milliseconds between the end of one poll and the start of the next.
     */
    private final long pollingInterval;

    /**
     * Non-null only while polling is scheduled; stop() cancels it and clears it.
     */
    private ScheduledFuture<?> pollingFuture;
    /**
     * The pending delayed MTWebView connect; disconnect() cancels it so a stale connect cannot
     * fire after a restart.
     */
    private ScheduledFuture<?> webViewConnectFuture;
    /**
     * Snapshot of V8 targets from the last poll, compared against each new reply to find additions
     * and removals.
     */
    private List<TargetInfo> targetList = new ArrayList<>();
    private LocalSocketClient localSocketClient;
    private EngineContext engine;

    public void setTargetListCallback(TargetListCallback targetListCallback) {
        this.targetListCallback = targetListCallback;
    }

    public void setTargetListListener(TargetListListener targetListListener) {
        this.targetListListener = targetListListener;
    }

    private void setWebViewTargetListener(TargetListListener webViewTargetListener) {
        this.webViewTargetListener = webViewTargetListener;
    }

    private TargetListCallback targetListCallback;

    private TargetListListener targetListListener;

    private TargetListListener webViewTargetListener;

    /**
     * The WebView target parsed from the socket reply; while it is non-null, connectWebView does
     * nothing, so the first socket that answers wins.
     */
    private TargetInfo currentWebViewTarget;

    /**
     * Runs on the main looper, so every socket reply is parsed on the main thread, in the order it
     * was posted.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (null != msg) {
                // LocalSocketClient reports a successful connect with the literal "CONNECTED";
                // only then is the /json request sent over that socket.
                if ("CONNECTED".equals(msg.obj)) {
                    ReporterLogger.d(MessagePrefixes.withPrefix(TAG), "[RemoteTargetPolling@handleMessage]",
                            "GET JSON");
                    localSocketClient.send(HTTP_GET_JSON_REQUEST);
                } else {
                    ReporterLogger.d(MessagePrefixes.withPrefix(TAG), "WebLocalServer->native: ",
                            msg.obj);
                    handleTargetResponse((String) msg.obj);
                }
            }
            // Returning false lets the Handler's own handleMessage run as well; it does nothing by
            // default.
            return false;
        }
    });
    /**
     * Address of the socket the current LocalSocketClient uses; handleTargetResponse compares it
     * by reference to tell the MTWebView socket from the WebView one.
     */
    public LocalSocketAddress socketAddress;

    public RemoteTargetPolling(long pollingDelay, long pollingInterval, EngineContext engineContext) {
        this.pollingDelay = pollingDelay;
        this.pollingInterval = pollingInterval;
        engine = engineContext;
    }


    /**
     * Synchronized, and it calls stop() first, so calling start() twice never leaves two polling
     * tasks or two socket clients running.
     */
    public synchronized void start() {
        ReporterLogger.d(MessagePrefixes.withPrefix(TAG), "[RemoteTargetPolling@start]");
        // 每 pollingInterval 去获取目标列表信息
        stop();
        // With fixed delay, the next fetch is scheduled only after the previous one returns, so
        // runs of fetchDebuggerUrl never overlap and targetList is not changed by two polls at
        // once.
        pollingFuture = MscExecutors.SCHEDULER.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                fetchDebuggerUrl();
            }
        }, pollingDelay, pollingInterval, TimeUnit.MILLISECONDS);
        // Re-enters the same monitor, which synchronized allows.
        startWeb();
    }

    /**
     * Does nothing unless the engine renders with a WebView; otherwise it turns on content
     * debugging for both WebView implementations and starts the socket connects.
     */
    public synchronized void startWeb() {
        if (!DomainUtils.isWebViewRenderer(engine)) {
            return;
        }
        try {
            // enable web target
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The platform API exists only from KitKat onward, so older devices skip it.
                WebView.setWebContentsDebuggingEnabled(true);
            }
            
           MTWebView.setWebContentsDebuggingEnabled(true);

        } catch (Throwable throwable) {
            ReporterLogger.exception(MessagePrefixes.withPrefix(TAG), throwable,
                    new Object[]{"[RemoteTargetPolling@startWeb] error:", throwable});
        }
        scheduleWebConnect();
    }

    private void scheduleWebConnect() {
        // Closes any earlier client and clears currentWebViewTarget, so the connects below start
        // from a clean state.
        disconnect();
        // Tries the WebView socket at once; the MTWebView socket is tried two seconds later and
        // only if this attempt has produced no target by then.
        connectWebView(DevToolsConstants.webviewDevtoolsSocketAddress);
        // 2s 后去连接
        ScheduledExecutorService service = Jarvis.newScheduledThreadPool("msc-ide-schedule-mtweb", 1);
        // The future is kept so disconnect() can cancel the delayed attempt. Calling shutdown on
        // the next line stops the pool from accepting new tasks.
        webViewConnectFuture = service.schedule(new WebViewConnectTask(this), 2L, TimeUnit.SECONDS);
        service.shutdown();
    }

    private synchronized void connectWebView(LocalSocketAddress socketAddress) {
        ReporterLogger.d(MessagePrefixes.withPrefix(TAG), "[RemoteTargetPolling@connectWebView] currentWebViewTarget:",
                currentWebViewTarget);
        // Closing the old client before replacing it keeps at most one socket open. Its pending
        // handler messages are not removed here, unlike in disconnect().
        if (currentWebViewTarget == null) {
            if (localSocketClient != null) {
                localSocketClient.closeSocket();
            }
            ReporterLogger.d(MessagePrefixes.withPrefix(TAG), "[RemoteTargetPolling@connectLocalSocket] socketAddress:", socketAddress.getName());
            this.socketAddress = socketAddress;
            // The client is given the main-looper handler, so its connect notice and replies come
            // back through handleMessage.
            localSocketClient = new LocalSocketClient(this.socketAddress, handler);
            ExecutorService service = Jarvis.newSingleThreadExecutor("msc-ide-connect-webview"); //单线程
            service.submit(localSocketClient);
            service.shutdown();
        }
    }

    private LocalSocketAddress getSocketAddress() {
        return socketAddress;
    }

    private void handleTargetResponse(String response) {
        ReporterLogger.d(MessagePrefixes.withPrefix(TAG), "[RemoteTargetPolling@parseWebTargetList]response:", response);
        try {
            // Every indexOf check uses > 0, so the reply must have text before '[', such as the
            // HTTP status line and headers. A body that starts at index 0 is ignored. The checks
            // also require a webSocketDebuggerUrl somewhere in the reply.
            if (!TextUtils.isEmpty(response) && response.indexOf("[") > 0 && response.indexOf("]") > 0
                    && response.indexOf("webSocketDebuggerUrl") > 0) {
                // Cuts from the first '[' to the last ']'. For "HTTP/1.1 200
                // OK\r\n\r\n[{...},{...}]" this gives the whole array, including any later
                // entries.
                String result = response.substring(response.indexOf("["), response.lastIndexOf("]") + 1);
                JSONArray jsonArray = new JSONArray(result);
                // Only the first array entry becomes the WebView target; the other entries are
                // ignored.
                JSONObject o = (JSONObject) jsonArray.get(0);
                String id = o.getString("id");
                String webSocketDebuggerUrl = o.getString("webSocketDebuggerUrl");
                String title = o.optString("title");
                currentWebViewTarget = new TargetInfo(id, title, webSocketDebuggerUrl);
                // True only when the answering client is the MTWebView one, since the comparison
                // is by reference against that constant.
                DomainUtils.enabled = socketAddress == DevToolsConstants.mtwebviewDevtoolsSocketAddress;
                ReporterLogger.d(MessagePrefixes.withPrefix(TAG), "[RemoteTargetPolling@parseWebTargetList]targetInfo:", currentWebViewTarget);
                // Listener delivery goes through the main thread; the notifier reads
                // currentWebViewTarget when it runs, not when it is posted.
                MainThread2.runOnMainThread(new WebViewTargetNotifier(this));
            }
        } catch (JSONException e) {
            ReporterLogger.exception(MessagePrefixes.withPrefix(TAG), e,
                    new Object[]{"[RemoteTargetPolling@parseWebTargetList]"});
        }
    }


    /**
     * 停止轮询
     */
    public synchronized void stop() {
        // cancel(true) also interrupts a fetch that is blocked in a socket read.
        if (pollingFuture != null) {
            pollingFuture.cancel(true);
            pollingFuture = null;
        }
        disconnect();
    }

    private synchronized void disconnect() {

        // Cancels the delayed MTWebView connect whether or not a client exists.
        if (webViewConnectFuture != null) {
            webViewConnectFuture.cancel(true);
            webViewConnectFuture = null;
        }
        if (localSocketClient != null) {
            localSocketClient.closeSocket();
            localSocketClient = null;
            currentWebViewTarget = null;
            // currentWebViewTarget is cleared and queued replies are dropped only when a client
            // existed. This stops replies from the closed socket from being parsed later.
            handler.removeCallbacksAndMessages(null);
        }
    }


    private void fetchDebuggerUrl() {
        // A fresh socket is opened for each poll and closed in finally, so no connection is kept
        // between polls.
        LocalSocket localSocket = new LocalSocket();
        try {
            // 打开 socket
            localSocket.connect(DevToolsConstants.mtv8DevtoolsSocketAddress);
            // 写入 Get 请求
            localSocket.getOutputStream().write(HTTP_GET_JSON_REQUEST
                    .getBytes("UTF-8"));
            // 读取响应数据
            InputStream responseStream = localSocket.getInputStream();
            byte[] b = new byte[1024];
            int length = 0;
            StringBuilder response = new StringBuilder();
            // Reads until end of stream, so the poll finishes only when the server closes the
            // connection after its reply.
            while ((length = responseStream.read(b)) != -1) {
                ByteString byteString = ByteString.of(b, 0, length);
                response.append(byteString.utf8());
            }
            if (response.length() > 0) {
                String starter = "[";
                // Parses from the first '['. If the reply has none, indexOf gives -1 and substring
                // throws; the catch below only logs it, so the snapshot stays as it was.
                JSONArray jsonArray = new JSONArray(response.substring(response.indexOf(starter)));
                List<TargetInfo> latestTargetList = parseTargets(jsonArray);

                // The listener always gets the full parsed list, even when nothing changed.
                notifyTargetListListener(latestTargetList);
                // Example: with a snapshot of [A,B] and a reply of [B,C], the listener gets [B,C],
                // C is reported as added, A as removed, and the snapshot becomes [B,C].
                List<TargetInfo> addedTargetList = parseNewTargets(jsonArray);
                if (addedTargetList.size() > 0) {
                    notifyTargetCallbackAdded(addedTargetList);
                }
                List<TargetInfo> removedTargetList = parseClosedTargets(jsonArray);
                if (removedTargetList.size() > 0) {
                    notifyTargetCallbackRemoved(removedTargetList);
                }
                // The snapshot is updated last, because both comparisons above must use the
                // previous snapshot.
                updateTargetList(addedTargetList, removedTargetList);
            }
        } catch (Exception e) {
            ReporterLogger.error("RemoteTargetPolling", "requestDebuggerUrl->error:" + ExceptionUtils.getStackTraceString(e));
        } finally {
            try {
                localSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param jsonArray 响应信息 - json 格式
     * @return targetInfo 集合
     */
    private List<TargetInfo> parseTargets(JSONArray jsonArray) {
        // Entries with an empty or missing id are dropped; title and URL default to "".
        List<TargetInfo> targetList = new ArrayList<>();
        if (null == jsonArray || jsonArray.length() == 0) {
            return targetList;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject role = jsonArray.optJSONObject(i);
            String id = role.optString("id", "");
            String title = role.optString("title", "");
            String webSocketUrl = role.optString("webSocketDebuggerUrl", "");
            if (!TextUtils.isEmpty(id)) {
                targetList.add(new TargetInfo(id, title, webSocketUrl));
            }
        }
        return targetList;
    }

    /**
     * The local list hides the field; this.targetList is the previous snapshot. An id already
     * there is not new, even if its title or URL has changed.
     */
    private List<TargetInfo> parseNewTargets(JSONArray jsonArray) {
        List<TargetInfo> targetList = new ArrayList<>();
        if (null == jsonArray || jsonArray.length() == 0) {
            return targetList;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject role = jsonArray.optJSONObject(i);
            String id = role.optString("id", "");
            String title = role.optString("title", "");
            String webSocketUrl = role.optString("webSocketDebuggerUrl", "");
            if (!TextUtils.isEmpty(id)) {
                boolean exist = false;
                for (TargetInfo target : this.targetList) {
                    if (id.equals(target.targetId)) {
                        exist = true;
                        break;
                    }
                }
                if (!exist) {
                    targetList.add(new TargetInfo(id, title, webSocketUrl));
                }
            }
        }
        return targetList;
    }


    /**
     * Goes through the previous snapshot and returns copies of the targets whose id is no longer
     * in the reply.
     */
    private List<TargetInfo> parseClosedTargets(JSONArray jsonArray) {
        List<TargetInfo> targetList = new ArrayList<>();
        for (TargetInfo target : this.targetList) {
            // An empty reply array means every known target has gone away.
            if (null == jsonArray || jsonArray.length() == 0) {
                // 没有数据，全部退出
                targetList.add(new TargetInfo(target.targetId, target.title, target.webSocketUrl));
                continue;
            }
            boolean exist = false;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject role = jsonArray.optJSONObject(i);
                String id = role.optString("id", "");
                if (target.targetId.equals(id)) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                targetList.add(new TargetInfo(target.targetId, target.title, target.webSocketUrl));
            }
        }
        return targetList;
    }

    /**
     * Appends the added targets, then removes every snapshot entry whose non-empty id matches a
     * removed target. Null lists or null entries are skipped.
     */
    private void updateTargetList(List<TargetInfo> addedList, List<TargetInfo> removedList) {
        // 更新列表
        if (addedList != null && addedList.size() > 0) {
            targetList.addAll(addedList);
        }
        if (removedList != null && removedList.size() > 0) {
            for (TargetInfo targetInfo : removedList) {
                Iterator<TargetInfo> iterator = targetList.iterator();
                while (iterator.hasNext()) {
                    TargetInfo tmp = iterator.next();
                    if (tmp != null && targetInfo != null) {
                        if (!TextUtils.isEmpty(tmp.targetId) && tmp.targetId.equals(targetInfo.targetId)) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the polling thread, not the main thread, so the listener must handle that itself.
     */
    private void notifyTargetListListener(List<TargetInfo> targetList) {
        if (targetListListener != null) {
            targetListListener.onTargetsChanged(targetList);
        }
    }

    private void notifyTargetCallbackAdded(List<TargetInfo> targetList) {
        if (targetListCallback != null) {
            targetListCallback.onTargetsAdded(targetList);
        }
    }

    private void notifyTargetCallbackRemoved(List<TargetInfo> targetList) {
        if (targetListCallback != null) {
            targetListCallback.onTargetsRemoved(targetList);
        }
    }

    
    /**
     * Receives the complete current list on each update; for the WebView path it is a one-element
     * list.
     */
    public interface TargetListListener {
        void onTargetsChanged(List<TargetInfo> targetList);
    }

    /**
     * Receives only the changes: targets that are new since the last poll, or gone since then.
     */
    public interface TargetListCallback {
        void onTargetsAdded(List<TargetInfo> targetList);

        void onTargetsRemoved(List<TargetInfo> targetList);
    }

    
    /**
     * An immutable DevTools target, identified by targetId; the parse methods compare only the id.
     */
    public static final class TargetInfo {
        public final String targetId;
        public final String title;
        public final String webSocketUrl;

        public TargetInfo(String targetId, String title, String webSocketUrl) {
            this.targetId = targetId;
            this.title = title;
            this.webSocketUrl = webSocketUrl;
        }

        private String getTargetId() {
            return targetId;
        }

        private String getTitle() {
            return title;
        }

        private String getWebSocketUrl() {
            return webSocketUrl;
        }

        @Override
        public String toString() {
            return "TargetInfo{" +
                    "id='" + targetId + '\'' +
                    ", title='" + title + '\'' +
                    ", webSocketDebuggerUrl='" + webSocketUrl + '\'' +
                    '}';
        }
    }

    
    /**
     * Posted to the main thread so the WebView listener is called on the main thread; it drops the
     * update when no listener is set.
     */
    private final static class WebViewTargetNotifier implements Runnable {

        private final RemoteTargetPolling polling;

        public WebViewTargetNotifier(RemoteTargetPolling polling) {
            this.polling = polling;
        }

        @Override
        public void run() {
            if (polling.webViewTargetListener == null) {
                ReporterLogger.d(MessagePrefixes.withPrefix(TAG), "[RemoteTargetPolling@parseWebTargetList@run]webViewTargetResultListener null..return");
                return;
            }
            // The list always has one element, and that element is null if disconnect() ran before
            // this notifier did.
            polling.webViewTargetListener.onTargetsChanged(Collections.singletonList(polling.currentWebViewTarget));
        }
    }

    /**
     * Static and holding the instance explicitly; it runs on the delayed scheduler thread and
     * enters the synchronized connectWebView.
     */
    private final static class WebViewConnectTask implements Runnable {

        private final RemoteTargetPolling polling;

        WebViewConnectTask(RemoteTargetPolling polling) {
            this.polling = polling;
        }

        @Override
        public void run() {
            // Because connectWebView checks currentWebViewTarget, this attempt does nothing if the
            // WebView socket has already produced a target.
            polling.connectWebView(DevToolsConstants.mtwebviewDevtoolsSocketAddress);
        }
    }


}
