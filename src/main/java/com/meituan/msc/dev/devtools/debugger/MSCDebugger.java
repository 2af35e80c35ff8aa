package com.meituan.msc.dev.devtools.debugger;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.dianping.sdk.pike.PikeClient;
import com.dianping.sdk.pike.PikeConfig;
import com.meituan.crashreporter.CrashReporter;
import com.meituan.msc.common.utils.IntentUtils;
import com.meituan.msc.dev.devtools.debugger.reporter.DebugReporter;
import com.meituan.msc.dev.devtools.debugger.utils.DomainUtils;
import com.meituan.msc.dev.devtools.debugger.utils.MessagePrefixes;
import com.meituan.msc.dev.devtools.inspector.jsonrpc.protocol.JsonRpcRequest;
import com.meituan.msc.dev.devtools.reporter.DevToolsConstants;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.devtools.DevToolsModule;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.EventReporter;
import com.meituan.msc.modules.reporter.ReportConfig2;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;

/**
 * Remote debugging session of one engine runtime, started from a launch intent that carries a
 * debugSessionId. It joins the IDE over Pike (MSCDebugger$16), bridges CDP traffic between the IDE
 * (PikeDevToolsClient) and the runtime's inspector targets (UDSConnectionManager), and tells its
 * status listeners about every status change. DebuggerManager holds the one instance.
 */
public class MSCDebugger extends DevToolsModule {
    public static final String TAG = "MSCDebugger";
    public static final String PIKE_BZ_ID = "msc_debugger";

    /**
     * Ordered by value: everything from STOP up is a session that is over or broken.
     */
    public enum DebuggerStatus {
        INIT(0),
        CONNECTING(1),
        PIKE_CONNECTED(2),
        IDE_CONNECTED(3),
        STOP(4),
        PIKE_CONNECT_FAILED(5),
        IDE_CONNECT_FAILED(6),
        CONNECTION_INTERRUPT(7);

        public final int value;

        DebuggerStatus(int value) {
            this.value = value;
        }
    }

    public interface StatusListener {
        void onStatusChanged(DebuggerStatus oldStatus, DebuggerStatus newStatus);
    }

    public interface RouteListener {
        void onAppRoute(String openType, String pagePath);
    }

    public volatile DebuggerStatus status = DebuggerStatus.INIT;
    public EngineContext runtime;
    public final Intent intent;
    /** "attach" when the IDE attached to a running app, else "launch". */
    public final String mode;
    public final String runMode;
    public final String debugSessionId;
    /** An attached session follows the user into other containers. */
    public final boolean reusable;
    public final List<StatusListener> statusListeners = new CopyOnWriteArrayList<>();
    public RouteListener routeListener;
    public volatile boolean isReloading;
    public String pendingReload;
    public boolean widgetDebug;

    public PikeClient pikeClient;
    public CDPConnection connection;
    public PikeDevToolsClient bridge;
    public UDSConnectionManager udsManager;
    public EventReporter eventReporter;
    public final MSCDebugger$9 crashInfoProvider = new MSCDebugger$9(this);

    public final ConcurrentLinkedQueue<Pair<JSONObject, JsonRpcRequest>> requestQueue = new ConcurrentLinkedQueue<>();
    public final ExecutorService dispatchExecutor = Executors.newSingleThreadExecutor();
    public volatile boolean dispatching;

    public MSCDebugger(EngineContext runtime, Intent intent) {
        this.runtime = runtime;
        this.intent = intent;
        String debugType = IntentUtils.getString(intent, DevToolsConstants.debugTypeKey);
        this.mode = TextUtils.isEmpty(debugType) ? DevToolsConstants.launchMode : debugType;
        this.runMode = IntentUtils.getString(intent, DevToolsConstants.runModeKey);
        this.debugSessionId = IntentUtils.getString(intent, DevToolsConstants.debugSessionIdKey);
        this.reusable = DevToolsConstants.attachMode.equals(this.mode);
        this.widgetDebug = IntentUtils.getBoolean(intent, DevToolsConstants.isWidgetDebugKey, false);
        this.eventReporter = new EventReporter(ReportConfig2.from(runtime));
    }

    @Override
    public boolean isConnected() {
        return status == DebuggerStatus.PIKE_CONNECTED || status == DebuggerStatus.IDE_CONNECTED;
    }

    public boolean isDebugging() {
        return status == DebuggerStatus.CONNECTING || isConnected();
    }

    public boolean isWidgetVisible() {
        return widgetDebug;
    }

    public void setWidgetDebug(boolean widgetDebug) {
        this.widgetDebug = widgetDebug;
    }

    /**
     * Opens the Pike channel of the session; the IDE side is joined once Pike has authenticated.
     */
    @SuppressWarnings("unchecked")
    public void start() {
        if (TextUtils.isEmpty(debugSessionId)) {
            ReporterLogger.error(MessagePrefixes.withKeyPrefix(TAG), "start->no debugSessionId");
            changeStatus(DebuggerStatus.PIKE_CONNECT_FAILED);
            return;
        }
        changeStatus(DebuggerStatus.CONNECTING);
        CrashReporter.getInstance().addCustomInfo(crashInfoProvider);
        Context context = MSCEnvHelper.getContext();
        pikeClient = PikeClient.newClient(context, new PikeConfig.Builder().bzId(PIKE_BZ_ID).alias(debugSessionId).build());
        Observable.create(new MSCDebugger$16(this, pikeClient)).subscribe(new PikeConnectedAction(), new PikeFailedAction());
    }

    @SuppressWarnings("unchecked")
    private void onPikeConnected(CDPConnection cdpConnection) {
        if (status == DebuggerStatus.STOP) {
            cdpConnection.close();
            return;
        }
        connection = cdpConnection;
        changeStatus(DebuggerStatus.PIKE_CONNECTED);
        connection.listeners.add(new RemoteMessageListener());
        bridge = new PikeDevToolsClient(connection, eventReporter, this);
        DomainUtils.currentBridge = bridge;
        bridge.resultSubject.subscribe(new MSCDebugger$22(this));
        routeListener = new BridgeRouteListener();
        attachRuntime();
        bridge.connect(new IdeConnectCallback());
    }

    // Named classes rather than anonymous ones: the MSCDebugger$N files hold the numbered names.

    private final class PikeConnectedAction implements Action1<Object> {
        @Override
        public void call(Object o) {
            onPikeConnected((CDPConnection) o);
        }
    }

    private final class PikeFailedAction implements Action1<Throwable> {
        @Override
        public void call(Throwable throwable) {
            ReporterLogger.error(MessagePrefixes.withKeyPrefix(TAG), "pikeConnect failed:" + throwable);
            changeStatus(DebuggerStatus.PIKE_CONNECT_FAILED);
        }
    }

    private final class RemoteMessageListener implements CDPConnection.MessageListener {
        @Override
        public void onMessage(String msg) {
            handleRemoteMessage(msg);
        }

        @Override
        public void onError(Throwable e, String desc) {
            ReporterLogger.error(MessagePrefixes.withKeyPrefix(TAG), "cdp error:" + desc);
        }
    }

    private final class BridgeRouteListener implements RouteListener {
        @Override
        public void onAppRoute(String openType, String pagePath) {
            if (bridge != null) {
                bridge.dispatchEvent(openType, pagePath);
            }
        }
    }

    private final class IdeConnectCallback implements DevToolsBridge.ResultCallback {
        @Override
        public void onResult(DevToolsBridge.ExecutionResult result) {
            if (result != null && result.success) {
                changeStatus(DebuggerStatus.IDE_CONNECTED);
                Observable.just(true).subscribe(new MSCDebugger$23(MSCDebugger.this));
            } else {
                changeStatus(DebuggerStatus.IDE_CONNECT_FAILED);
            }
        }
    }

    /**
     * Points the inspector targets at the current runtime.
     */
    private void attachRuntime() {
        if (udsManager != null) {
            udsManager.close();
        }
        udsManager = new UDSConnectionManager(runtime, eventReporter, true);
        udsManager.cdpSession = bridge;
        if (bridge != null) {
            bridge.udsManager = udsManager;
        }
    }

    /**
     * Continues the session on the runtime that DebuggerManager has just switched to.
     */
    public void resume() {
        if (bridge == null) {
            return;
        }
        attachRuntime();
        Observable.just(true).subscribe(new MSCDebugger$23(this));
    }

    public void stop(String reason) {
        ReporterLogger.info(MessagePrefixes.withKeyPrefix(TAG), "stop->reason:" + reason);
        dispatching = false;
        requestQueue.clear();
        CrashReporter.getInstance().removeCustomInfo(crashInfoProvider);
        if (bridge != null && isConnected()) {
            bridge.sendCommand(createCommand(DevToolsConstants.stopRemoteDebugEvent), null);
        }
        if (udsManager != null) {
            udsManager.close();
            udsManager = null;
        }
        if (connection != null) {
            connection.close();
            connection = null;
        }
        pikeClient = null;
        if (DomainUtils.currentBridge == bridge) {
            DomainUtils.currentBridge = null;
        }
        bridge = null;
        routeListener = null;
        changeStatus(DebuggerStatus.STOP);
        dispatchExecutor.shutdown();
    }

    /**
     * Asks the IDE to restart the session and opens url once it has answered.
     */
    public void restartDebug(String url) {
        if (bridge == null) {
            return;
        }
        isReloading = true;
        pendingReload = url;
        Observable.just(true).subscribe(new MSCDebugger$23(this));
    }

    /**
     * Opens url again in the running session (attach mode keeps the session).
     */
    public void reloadPage(String url) {
        openUrl(url);
    }

    @Override
    public void sendMessage(JSONObject message) {
        if (bridge != null) {
            bridge.sendCommand(message, DebugReporter.eventCallback);
        }
    }

    public void changeStatus(DebuggerStatus newStatus) {
        DebuggerStatus oldStatus = status;
        status = newStatus;
        ReporterLogger.info(MessagePrefixes.withKeyPrefix(TAG), "status:" + oldStatus + "->" + newStatus);
        for (StatusListener listener : statusListeners) {
            listener.onStatusChanged(oldStatus, newStatus);
        }
    }

    /**
     * Requests from the IDE (those with an id and a method) are queued and handled in order on the
     * dispatch thread; the IDE's stop event ends the session.
     */
    private void handleRemoteMessage(String msg) {
        try {
            JSONObject json = new JSONObject(msg);
            String method = json.optString("method");
            if (DevToolsConstants.stopRemoteDebugEvent.equals(method) || DevToolsConstants.ideStopEvent.equals(method)) {
                DebuggerManager.stopDebug(runtime, DevToolsConstants.ideStopEvent);
                return;
            }
            if (!json.has("id") || TextUtils.isEmpty(method)) {
                return;
            }
            Pair<JSONObject, JsonRpcRequest> pair = new Pair<>(json, new JsonRpcRequest(json.getLong("id"), method, json.optJSONObject("params")));
            synchronized (requestQueue) {
                requestQueue.add(pair);
                if (!dispatching) {
                    dispatching = true;
                    dispatchExecutor.execute(new MSCDebugger$2(this));
                }
            }
        } catch (JSONException e) {
            DebugReporter.report(runtime.getAppId(), "parse_failed");
        }
    }

    private JSONObject createCommand(String method) {
        JSONObject command = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            params.put(DevToolsConstants.debugSessionIdKey, debugSessionId);
            params.put(DevToolsConstants.runModeKey, runMode);
            params.put(DevToolsConstants.debugTypeKey, mode);
            params.put("appId", runtime.getAppId());
            params.put(DevToolsConstants.mscVersionKey, IntentUtils.getString(intent, DevToolsConstants.mscVersionKey));
            params.put(DevToolsConstants.sourceMapKey, IntentUtils.getBoolean(intent, DevToolsConstants.sourceMapKey, false));
            command.put("type", "event");
            command.put("method", method);
            command.put("params", params);
        } catch (JSONException e) {
            ReporterLogger.error(MessagePrefixes.withPrefix(TAG), "createCommand:" + e);
        }
        return command;
    }

    private static void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Context context = MSCEnvHelper.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // Accessors used by the MSCDebugger$N runnables and callbacks.

    public static boolean isDispatching(MSCDebugger debugger) {
        synchronized (debugger.requestQueue) {
            if (debugger.requestQueue.isEmpty()) {
                debugger.dispatching = false;
            }
            return debugger.dispatching;
        }
    }

    public static Pair<JSONObject, JsonRpcRequest> pollRequest(MSCDebugger debugger) {
        return debugger.requestQueue.poll();
    }

    public static DevToolsBridge getBridge(MSCDebugger debugger) {
        return debugger.bridge;
    }

    public static void handleRemoteRequestInner(MSCDebugger debugger, JSONObject json, JsonRpcRequest request) throws JSONException {
        UDSConnectionManager manager = debugger.udsManager;
        if (manager == null) {
            DebugReporter.report(debugger.runtime.getAppId(), "dispatch_uds_null", json);
            return;
        }
        long id = request.id != null ? request.id : json.getLong("id");
        manager.dispatchCdpMessage(id, request.method, request.params, json.optString("sessionId", null));
    }

    public static EngineContext getMetaInfoManager(MSCDebugger debugger) {
        return debugger.runtime;
    }

    public static void onEnterBackground(MSCDebugger debugger) {
        if (debugger.bridge != null) {
            debugger.bridge.pauseMessageLooper();
        }
    }

    public static void onEnterForeground(MSCDebugger debugger) {
        if (debugger.bridge != null) {
            debugger.bridge.resumeMessageLooper();
        }
    }

    public static void collectCrashInfo(MSCDebugger debugger) {
        JSONObject info = new JSONObject();
        try {
            info.put("status", String.valueOf(debugger.status));
            info.put(DevToolsConstants.debugTypeKey, debugger.mode);
            info.put(DevToolsConstants.debugSessionIdKey, debugger.debugSessionId);
        } catch (JSONException e) {
            ReporterLogger.error(MessagePrefixes.withPrefix(TAG), "collectCrashInfo:" + e);
        }
        DebugReporter.report(debugger.runtime.getAppId(), "crash", info);
    }

    public static void handleTunnelReady(MSCDebugger debugger) {
        if (debugger.status == DebuggerStatus.CONNECTION_INTERRUPT && debugger.bridge != null) {
            debugger.changeStatus(DebuggerStatus.PIKE_CONNECTED);
        }
    }

    public static void handleTunnelClosed(MSCDebugger debugger) {
        if (debugger.isConnected()) {
            debugger.changeStatus(DebuggerStatus.CONNECTION_INTERRUPT);
        }
    }

    public static String getRunMode(MSCDebugger debugger) {
        return debugger.runMode;
    }

    public static DebuggerStatus getStatus(MSCDebugger debugger) {
        return debugger.status;
    }

    public static Map<String, Object> getSessionKey(MSCDebugger debugger) {
        Map<String, Object> params = new HashMap<>();
        params.put(DevToolsConstants.debugSessionIdKey, debugger.debugSessionId);
        params.put(DevToolsConstants.runModeKey, debugger.runMode);
        params.put(DevToolsConstants.debugTypeKey, debugger.mode);
        return params;
    }

    public static String describeAuthFailure(int code, String message) {
        return "code:" + code + ",message:" + message;
    }

    /**
     * A send that failed because the channel is gone interrupts the session.
     */
    public static void handleExecutionFailure(MSCDebugger debugger, int code, String message) {
        ReporterLogger.warn(MessagePrefixes.withPrefix(TAG), "execution failed:" + describeAuthFailure(code, message));
        if (code == DevToolsConstants.errorSocketClosed || code == DevToolsConstants.errorNotConnected) {
            debugger.changeStatus(DebuggerStatus.CONNECTION_INTERRUPT);
        }
    }

    public static JSONObject getReloadCommand(MSCDebugger debugger) {
        return debugger.createCommand(DevToolsConstants.startRemoteDebugEvent);
    }

    public static boolean isReloading(MSCDebugger debugger) {
        return debugger.isReloading;
    }

    public static void setReloading(MSCDebugger debugger, boolean reloading) {
        debugger.isReloading = reloading;
    }

    public static String getPendingReload(MSCDebugger debugger) {
        return debugger.pendingReload;
    }

    public static void applyPendingReload(MSCDebugger debugger, String url) {
        debugger.pendingReload = null;
        openUrl(url);
    }

    public static void onReloadFinished(MSCDebugger debugger) {
        DebugReporter.report(debugger.runtime.getAppId(), "reload_finished");
    }
}
