/*
 * Discovers this process's WebView debug targets and bridges them to an IDE. It holds a
 * LocalSocket to the abstract socket webview_devtools_remote_<pid>. While running, run() sends an
 * HTTP GET /json over that socket and reposts itself every 1000 ms on mainHandler. Each listed
 * target whose title starts with socketName gets one PageSocketDebugger, keyed by target id and
 * connected to its webSocketDebuggerUrl. As their DevToolsChannel, this class forwards their
 * output over the okhttp WebSocket, and when a debugger's socket closes it removes and ignores
 * that target.
 */
package com.meituan.msc.dev.devtools.proxy;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.meituan.msc.common.utils.StreamUtils;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.io.Closeable;
import java.io.IOException;
import java.net.URI;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.WebSocket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UdsManager implements Runnable, Closeable, DevToolsChannel {
    public static final String TAG = "UDSManager";
    /**
     * Bound to the looper of the thread that loads this class; run() reposts itself there.
     */
    public static final Handler mainHandler = new Handler(Looper.myLooper());
    public static final String HTTP_GET_JSON_REQUEST = "GET /json HTTP/1.1\r\nHost: localhost:9223\r\n\r\n";

    public final ConcurrentHashMap<String, PageSocketDebugger> sessions = new ConcurrentHashMap<>();
    /**
     * Guarded by synchronizing on the set itself, unlike sessions, which is a concurrent map.
     */
    public final HashSet<String> ignoredTargets = new HashSet<>();
    public final String socketName;
    public boolean running = false;
    public LocalSocket socket;
    public WebSocket webSocket;
    public String pageName;

    private UdsManager(String socketName) {
        initCoreSocket();
        this.socketName = socketName;
    }

    private void setWebSocket(WebSocket webSocket) {
        this.webSocket = webSocket;
    }

    private boolean isRunning() {
        return running;
    }

    private boolean isIgnored(String targetId) {
        synchronized (ignoredTargets) {
            return ignoredTargets.contains(targetId);
        }
    }

    @NonNull
    private PageSocketDebugger getOrCreateSession(@NonNull String targetId) {
        PageSocketDebugger debugger = sessions.get(targetId);
        if (debugger == null) {
            debugger = new PageSocketDebugger(this);
            debugger.targetId = targetId;
            sessions.put(targetId, debugger);
        }
        return debugger;
    }

    private void setRunning(boolean running) {
        this.running = running;
    }

    private void initCoreSocket() {
        // Returns early once a LocalSocket exists, including one whose connect threw, since that
        // failure is only printed.
        if (socket != null) {
            return;
        }
        LocalSocketAddress dbgAddr = new LocalSocketAddress("webview_devtools_remote_" + android.os.Process.myPid(), LocalSocketAddress.Namespace.ABSTRACT);
        socket = new LocalSocket();
        try {
            socket.connect(dbgAddr);
            ReporterLogger.error(TAG, "[UDSManager@initCoreSocket]unixDomainSocket.connect:", dbgAddr.getName());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        // Polling continues only while running is true; close() clears the flag and removes the
        // pending callback.
        if (running) {
            pollTargets();
            mainHandler.postDelayed(this, 1000);
        }
    }

    private void scheduleNextPoll() {
        pollTargets();
        mainHandler.postDelayed(this, 1000);
    }

    private void pollTargets() {
        initCoreSocket();
        try {
            socket.getOutputStream().write(HTTP_GET_JSON_REQUEST.getBytes("UTF-8"));
            socket.getOutputStream().flush();
            // Reads only what available() reports right now; if the reply has not arrived, the
            // poll ends and the next tick sends a new request.
            byte[] bytes = StreamUtils.readBytes(socket.getInputStream(), socket.getInputStream().available());

            if (bytes.length == 0) {
                return;
            }

            String message = new String(bytes);
            try {
                // skip the HTTP headers, the body is a JSON array of targets
                int jsonBegin = message.indexOf("[");
                if (jsonBegin == -1) {
                    return;
                }
                message = message.substring(jsonBegin);
                JSONArray json = new JSONArray(message);
                for (int i = 0; i < json.length(); i++) {
                    JSONObject target = json.optJSONObject(i);
                    String title = target.optString("title");
                    if (!title.startsWith(socketName)) {
                        continue;
                    }

                    // Example: title "app@pages/index@3" gives targetId "pages/index@3", then key
                    // "pages/index" and sessionId "3"; title "app@mmp-service" uses key pageName
                    // with sessionId "mmp-service".
                    String targetId = title.substring(title.indexOf("@") + 1);
                    String sessionId;
                    String targetIdWithoutSession;
                    if ("mmp-service".equals(targetId)) {
                        sessionId = "mmp-service";
                        targetIdWithoutSession = pageName;
                    } else {
                        int sessionStart = targetId.indexOf("@");
                        if (sessionStart == -1) {
                            continue;
                        }
                        targetIdWithoutSession = targetId.substring(0, sessionStart);
                        sessionId = targetId.substring(sessionStart + 1);
                    }
                    // Targets reported closed through ignoreTarget stay skipped until close()
                    // clears the set.
                    if (isIgnored(targetIdWithoutSession) || targetIdWithoutSession == null) {
                        continue;
                    }
                    String webSocketDebuggerUrl = target.optString("webSocketDebuggerUrl");
                    PageSocketDebugger session = getOrCreateSession(targetIdWithoutSession);
                    // isConnected turns true as soon as connect creates the client, so each key
                    // connects once; a key leaves sessions only through ignoreTarget or close().
                    if (!session.isConnected()) {
                        session = getOrCreateSession(targetIdWithoutSession);
                        session.connect(URI.create(webSocketDebuggerUrl));
                        session.sessionId = sessionId;
                    }
                }

            } catch (JSONException e) {
                ReporterLogger.error(e);
            }
        } catch (IOException e) {
            ReporterLogger.error(e);
        }
    }

    private void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public void close() {
        mainHandler.removeCallbacks(this);
        running = false;
        // Each debugger's close detaches this channel first, so its socket shutdown does not call
        // back into ignoreTarget while the map is iterated.
        for (PageSocketDebugger session : sessions.values()) {
            session.close();
        }
        sessions.clear();
        synchronized (ignoredTargets) {
            ignoredTargets.clear();
        }
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                ReporterLogger.error(e);
            }
            socket = null;
        }
    }

    @Override
    public void sendMessage(String message) {
        // Forwards a debugger's wrapped message to the IDE over webSocket, which only setWebSocket
        // assigns.
        webSocket.send(message);
    }

    @Override
    public void ignoreTarget(String targetId) {
        synchronized (ignoredTargets) {
            ignoredTargets.add(targetId);
        }
        // Called from a debugger's onClose; the entry is removed without closing it, and the
        // ignored key keeps pollTargets from creating a new one.
        sessions.remove(targetId);
    }
}
