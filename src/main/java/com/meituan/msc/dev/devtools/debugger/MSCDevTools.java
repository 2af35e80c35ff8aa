package com.meituan.msc.dev.devtools.debugger;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dianping.sdk.pike.PikeClient;
import com.meituan.msc.common.utils.IntentUtils;
import com.meituan.msc.dev.devtools.debugger.reporter.DebuggerStatusReporter;
import com.meituan.msc.dev.devtools.inspector.jsonrpc.JsonRpcClient;
import com.meituan.msc.dev.devtools.json.JsonSerializer2;
import com.meituan.msc.dev.devtools.reporter.DevToolsConstants;
import com.meituan.msc.dev.utils.MainThread2;
import com.meituan.msc.modules.devtools.DevTools;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReportConfig2;
import com.meituan.msc.modules.reporter.ReporterLogger;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.WebSocket;
import rx.Observable;

/**
 * Developer tools of one runtime, opened when the launch intent names a devtoolsServer: a web
 * socket to that server carries CDP requests to the runtime's inspector targets
 * (UDSConnectionManager) and their answers back through a JsonRpcClient. MSCDevToolsManager keeps
 * one per runtime across host activities.
 */
public final class MSCDevTools implements DevTools {
    public static final String TAG = "MSCDevTools";
    /** Set to keep the devtools (and their console injection) off. */
    public static boolean disabled = false;

    public Context hostContext;
    public Intent intent;
    public final EngineContext engineContext;
    public String serverAddress;
    public PikeClient pikeClient;
    public WebSocket webSocket;
    public DevToolsBridge devToolsBridge;
    public UDSConnectionManager udsManager;
    public DebuggerStatusReporter statusReporter;
    public boolean hostAttached;

    public MSCDevTools(Context context, EngineContext engineContext, Intent intent) {
        this.engineContext = engineContext;
        DevNetworkClient networkClient = DevNetworkClient.getInstance();
        // A pike client handed over by a live reload is taken back.
        if (networkClient.hasPikeClient()) {
            this.pikeClient = networkClient.pikeClient;
            networkClient.pikeClient = null;
        }
        updateContext(context, intent);
    }

    /**
     * Binds a new host; the socket is opened when there is none yet.
     */
    public void updateContext(Context context, Intent intent) {
        this.hostContext = context;
        this.intent = intent;
        this.hostAttached = true;
        this.serverAddress = IntentUtils.getString(intent, DevToolsConstants.devtoolsServerKey);
        this.statusReporter = new DebuggerStatusReporter(ReportConfig2.from(engineContext),
                IntentUtils.getString(intent, DevToolsConstants.runModeKey),
                IntentUtils.getString(intent, DevToolsConstants.ideVersionKey),
                IntentUtils.getString(intent, DevToolsConstants.debugTypeKey),
                IntentUtils.getString(intent, DevToolsConstants.checkUpdateUrlKey),
                IntentUtils.getString(intent, DevToolsConstants.debugSessionIdKey));
        if (!disabled && webSocket == null && !TextUtils.isEmpty(serverAddress)) {
            connect();
        }
    }

    private void connect() {
        ReporterLogger.info(TAG, "connect: server=", serverAddress);
        webSocket = DevNetworkClient.getInstance().getHttpClient()
                .newWebSocket(new Request.Builder().url(serverAddress).build(), new MSCDevTools$5(this));
    }

    /**
     * Reloads the host with url (the IDE's live reload).
     */
    public void reload(String url) {
        MainThread2.runOnMainThread(new MSCDevTools$10(this, url));
    }

    public void close() {
        if (udsManager != null) {
            udsManager.close();
            udsManager = null;
        }
        if (webSocket != null) {
            webSocket.close(1000, "close");
            webSocket = null;
        }
        devToolsBridge = null;
    }

    // Accessors used by the MSCDevTools$N callbacks.

    public static void onSessionOpened(MSCDevTools tools, WebSocketSession session) {
        tools.devToolsBridge = new JsonRpcClient(new JsonSerializer2(), session, tools.statusReporter);
        if (tools.udsManager != null) {
            tools.udsManager.close();
        }
        tools.udsManager = new UDSConnectionManager(tools.engineContext, tools.statusReporter, true);
        tools.udsManager.cdpSession = tools.devToolsBridge;
        tools.statusReporter.reportConnectedEvent();
        Observable.just(true).subscribe(new MSCDevTools$8(tools));
    }

    /**
     * CDP requests (id and method) go to the runtime's targets; a liveReload event reloads the
     * host with its url.
     */
    public static void dispatchMessage(MSCDevTools tools, DevToolsBridge bridge, String text) throws JSONException {
        JSONObject message = new JSONObject(text);
        String method = message.optString("method");
        if (DevToolsConstants.liveReloadEvent.equals(method)) {
            JSONObject params = message.optJSONObject("params");
            String url = params != null ? params.optString("url") : null;
            if (!TextUtils.isEmpty(url)) {
                tools.reload(url);
            }
            return;
        }
        if (bridge == null || tools.udsManager == null || TextUtils.isEmpty(method) || !message.has("id")) {
            return;
        }
        tools.udsManager.dispatchCdpMessage(message.getLong("id"), method, message.optJSONObject("params"),
                message.optString("sessionId", null));
    }

    public static void onSocketClosed(MSCDevTools tools, int code, String reason) {
        tools.webSocket = null;
        if (tools.udsManager != null) {
            tools.udsManager.close();
            tools.udsManager = null;
        }
        tools.devToolsBridge = null;
    }

    public static DevToolsBridge getDevToolsBridge(MSCDevTools tools) {
        return tools.devToolsBridge;
    }

    public static EngineContext getEngineContext(MSCDevTools tools) {
        return tools.engineContext;
    }

    public static Context getHostContext(MSCDevTools tools) {
        return tools.hostContext;
    }

    /**
     * Marks the host as leaving; the devtools stay with the runtime for the next host.
     */
    public static void detachHost(MSCDevTools tools) {
        tools.hostAttached = false;
    }

    public static PikeClient getPikeClient(MSCDevTools tools) {
        return tools.pikeClient;
    }

    public static String getServerAddress(MSCDevTools tools) {
        return tools.serverAddress;
    }

    public static boolean isPikeMode(MSCDevTools tools) {
        return tools.pikeClient != null;
    }

    public static DebuggerStatusReporter getStatusReporter(MSCDevTools tools) {
        return tools.statusReporter;
    }
}
