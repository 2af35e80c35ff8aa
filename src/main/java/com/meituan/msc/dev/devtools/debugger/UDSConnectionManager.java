/*
 * Manages the debugger connections of one engine. A RemoteTargetPolling instance reports
 * debuggable targets. From them the manager opens UDSConnections to the AppService target, matched
 * by the service executor name. When the renderer is not WebView and that connection's context is
 * ready, it also opens one to the main-thread target, while the targetListener field builds a
 * WebView connection. Outside CDP requests enter through dispatchCdpMessage or
 * dispatchWebViewMessage, and replies from the AppService and main-thread connections go out
 * through cdpSession when it is set. For WebView rendering, a console script is copied from assets
 * into the app files directory and injected into the current WebView, and captured console output
 * is turned into Runtime.consoleAPICalled events.
 */
package com.meituan.msc.dev.devtools.debugger;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.aop.ResultCallback;
import com.meituan.msc.dev.aop.WebViewRendererAop;
import com.meituan.msc.dev.devtools.debugger.RemoteTargetPolling.TargetInfo;
import com.meituan.msc.dev.devtools.debugger.domain.Target;
import com.meituan.msc.dev.devtools.debugger.reporter.DebugReporter;
import com.meituan.msc.dev.devtools.debugger.utils.DomainUtils;
import com.meituan.msc.dev.devtools.debugger.utils.MessagePrefixes;
import com.meituan.msc.dev.devtools.reporter.DevToolsConstants;
import com.meituan.msc.dev.utils.MainThread2;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.engine.AppServiceModule;
import com.meituan.msc.modules.engine.BaseJSEngineServiceModule;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.engine.JsEvalCallback;
import com.meituan.msc.modules.page.render.webview.MSCWebView;
import com.meituan.msc.modules.page.render.webview.ScriptWrapper;
import com.meituan.msc.modules.reporter.EventReporter;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.service.ServiceExecutor;
import com.sankuai.common.utils.ExceptionUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Acts as the Callback for the AppService and main-thread connections and as a target list
 * listener; close stops polling and closes every connection it holds.
 */
public final class UDSConnectionManager implements Closeable, UDSConnection.Callback, RemoteTargetPolling.TargetListListener {
    public static final String TAG = "UDSConnectionManager";

    static {
        Paladin.record(3863343641930419131L);
    }

    @Nullable
    public EngineContext engine;
    @Nullable
    public RemoteTargetPolling targetPoller;

    @Nullable
    public DevToolsBridge cdpSession;
    @Nullable
    public UDSConnection webViewConnection;
    @Nullable
    public UDSConnection mainThreadConnection;
    @Nullable
    public UDSConnection appServiceConnection;
    /**
     * volatile makes a write from one thread visible to later reads on any other thread; closed is
     * set by close and cleared by markOpen.
     */
    public volatile boolean closed;
    public volatile boolean paused;
    @Nullable
    public EventReporter reporter;
    /**
     * A BehaviorSubject replays its latest value, so an observeReady subscriber that arrives after
     * a session-id connection opened still receives true.
     */
    public BehaviorSubject<Boolean> readySubject = BehaviorSubject.create();

    public boolean debugEnabled;

    /**
     * These flags make each first-CDP metric fire at most once per manager instance.
     */
    public boolean firstCdpReported = false;
    public boolean firstMainCdpReported = false;

    /**
     * Holds the relay callback handed to webViewConnection.connect; consoleHook also calls its
     * onEvent. Before targetListener assigns it, that call throws a NullPointerException, which
     * the hook's catch swallows.
     */
    @Nullable
    public UDSConnection.Callback appServiceListener;
    /**
     * Every WebView connection callback is relayed to this listener; while it is null those
     * callbacks are dropped.
     */
    @Nullable
    public UDSConnection.Callback pendingListener;
    public ResultCallback consoleHook;

    public UDSConnectionManager(@NonNull EngineContext engine, EventReporter reporter, boolean debugEnabled) {
        this.engine = engine;
        this.reporter = reporter;
        this.debugEnabled = debugEnabled;
        paused = false;
        targetPoller = new RemoteTargetPolling(0, 2000, engine);
        targetPoller.setTargetListListener(this);
        targetPoller.setTargetListListener(targetListener);
        if (targetPoller != null) {
            // Polling starts right away, so target lists can arrive through the listeners before
            // the constructor returns.
            targetPoller.start();
        }
        // WebView 渲染时注入 console 日志转发
        if (!MSCDevTools.disabled && DomainUtils.isWebViewRenderer(engine)) {
            copyConsoleScript();
            installConsoleHook();
            scheduleConsoleInjection();
        }
    }


    /**
     * 拷贝 console 监听 js脚本到 devtools 目录
     */
    private void copyConsoleScript() {
        File scriptFile=new File(getDevtoolsScriptDir(), CONSOLE_SCRIPT_NAME);
        // An existing file is kept as is, so a copy already on disk is not refreshed from the
        // assets.
        if(!scriptFile.exists()){
            if(scriptFile.getParentFile() !=null&& !scriptFile.getParentFile().exists()){
                scriptFile.getParentFile().mkdirs();
            }
            // Streams the asset into the file in 1024-byte chunks; any exception is only printed,
            // and the manager carries on.
            try(InputStream is = MSCEnvHelper.getContext().getAssets().open(Paladin.trace("console.out.js"));
                FileOutputStream fos=new FileOutputStream(scriptFile)){
                byte[] buffer = new byte[1024];
                int length;
                while ((length = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, length);
                }
                fos.flush();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * 安装控制台日志监听函数
     */
    private void installConsoleHook () {
        // The hook expects channel to be a JSON string of console arguments; anything else fails
        // the cast and is silently ignored by the catch.
        consoleHook = new ResultCallback() {
            @Override
            public void onResult(Object channel, int index) {
                ReporterLogger.debug(TAG, "视图层日志 -> ", channel);
                try {
                    String logJson = (String) channel;
                    JSONObject params = buildConsoleLogObject(logJson);
                    ReporterLogger.debug(TAG, "视图层日志 CDPResponse params -> ", params);
                    // Reported with webViewConnection as the source and an empty session id, so it
                    // travels the same relay route as real WebView events.
                    appServiceListener.onEvent(webViewConnection, "Runtime.consoleAPICalled", params, "");

                } catch (Exception ignore) {
                }
            }
        };

        WebViewRendererAop.setLogListener(consoleHook);
    }

    /**
     * 注入控制台转发 js 脚本到 webview
     */
    private void scheduleConsoleInjection () {
        // Posted to the main thread because Android WebView JavaScript evaluation must run on the
        // UI thread.
        MainThread2.postToMainThread(new Runnable() {

            @Override
            public void run() {
                // Uses whichever WebView is current when the runnable runs; if there is none, it
                // logs and gives up without retrying.
                MSCWebView webView = WebViewRendererAop.getCurrentWebView();
                if (webView == null) {
                    ReporterLogger.error(TAG, "onPageLoadedInNewWebView failed: MSCWebView instance is null.");
                    return;
                }

                String scriptPath = new File(getDevtoolsScriptDir(), CONSOLE_SCRIPT_NAME)
                        .getAbsolutePath();

                // readFileText returns an empty string when the file is missing or unreadable, and
                // any line read adds at least a newline, so empty here means nothing was read.
                String contents = readFileText(scriptPath);

                // 检查文件内容是否为空，避免注入空脚本
                if (contents.isEmpty()) {
                    ReporterLogger.error(TAG, "Failed to inject JS from file: " + scriptPath + "; File is empty or not readable.");
                    return;
                }

                // The script is wrapped by ScriptWrapper.wrap before evaluation, and its result is
                // only logged.
                webView.getIWebView().evaluateJavascript(ScriptWrapper.wrap(contents), new JsEvalCallback() {
                    @Override
                    public void onReceiveValue(@Nullable String value) {
                        logReceivedValue(value);
                    }

                    @Override
                    public void onError(Exception e) {
                        ReporterLogger.error(TAG, "onPageLoadedInNewWebView onReceiveFailValue:" + ExceptionUtils.getStackTraceString(e));
                    }

                    private void logReceivedValue(String value) {
                        ReporterLogger.info(TAG, "onPageLoadedInNewWebView onReceiveValue:" + value);
                    }
                });
            }

        });
    }
    /**
     * Start polling for remote targets.
     */
    private void startPolling() {
        if (targetPoller != null) {
            targetPoller.start();
        }
    }

    /**
     * Stop polling for remote targets.
     */
    private void stopPolling() {
        if (targetPoller != null) {
            targetPoller.stop();
        }
    }

    private void setPendingListener(@Nullable UDSConnection.Callback listener) {
        this.pendingListener = listener;
    }

    /**
     * Requires targetPoller to be non-null, since it is dereferenced without a check.
     */
    public void startWeb() {
        targetPoller.startWeb();
        ReporterLogger.info(MessagePrefixes.withKeyPrefix(TAG), "[UDSConnectionManager@startWebView]");
    }

    // ********************* TargetListListener 接口实现********************//
    @Override
    public void onTargetsChanged(List<TargetInfo> targets) {
        if (targets != null) {
            if (appServiceConnection != null && !isTargetPresent(targets, appServiceConnection)) {
                ReporterLogger.info(MessagePrefixes.withKeyPrefix(TAG),
                        "onTargetRemoved->appServiceTarget:" + appServiceConnection.getDisplayName());
                appServiceConnection.close();
                appServiceConnection = null;
            }
            if (mainThreadConnection != null && !isTargetPresent(targets, mainThreadConnection)) {
                ReporterLogger.info(MessagePrefixes.withKeyPrefix(TAG),
                        "onTargetRemoved->mainThreadTarget:" + mainThreadConnection.getDisplayName());
                mainThreadConnection.close();
                mainThreadConnection = null;
            }
        }
        ensureConnections(targets);
    }

    /**
     * Applies the same stale-target check as onTargetsChanged: a connection is closed and nulled
     * when its session id is absent from the list.
     */
    private void removeStaleTargets(List<TargetInfo> targets){
        if (targets==null){
            return;
        }
        if (appServiceConnection!=null&&!isTargetPresent(targets,appServiceConnection)){
            ReporterLogger.info(MessagePrefixes.withKeyPrefix(TAG),
                    "onTargetRemoved->appServiceTarget:" + appServiceConnection.getDisplayName());
            appServiceConnection.close();
            appServiceConnection = null;
        }
        if (mainThreadConnection != null && !isTargetPresent(targets, mainThreadConnection)) {
            ReporterLogger.info(MessagePrefixes.withKeyPrefix(TAG),
                    "onTargetRemoved->mainThreadTarget:" + mainThreadConnection.getDisplayName());
            mainThreadConnection.close();
            mainThreadConnection = null;
        }
    }
    /**
     * Builds webViewConnection from the first target of each reported list. The list must be
     * non-null and non-empty, since get(0) is called without checks. This connection uses the
     * poller's own socket address rather than the DevToolsConstants address used by the other two.
     */
    public RemoteTargetPolling.TargetListListener targetListener = new RemoteTargetPolling.TargetListListener() {

        @Override
        public void onTargetsChanged(List<TargetInfo> targets) {
            TargetInfo target = targets.get(0);
            String targetTitle = target.title;
            String webSocketDebuggerUrl = target.webSocketUrl;
            String targetId = target.targetId;
            if (!TextUtils.isEmpty(webSocketDebuggerUrl)
                    && webSocketDebuggerUrl.startsWith("ws://")
                    && !TextUtils.isEmpty(targetId)) {
                ReporterLogger.info(MessagePrefixes.withKeyPrefix(TAG),
                        "new WebView UDSConnection:" + targetTitle + ", url:" + webSocketDebuggerUrl);
                webViewConnection = new UDSConnection(targetId, targetTitle, webSocketDebuggerUrl,
                        targetPoller.socketAddress, engine, true, debugEnabled, false);
                // 上下文就绪时打印日志
                webViewConnection.addReadyCallback(new Runnable() {

                    @Override
                    public void run() {
                        ReporterLogger.info(TAG, "[UDSConnectionManager@addOnContextReadyListener@run]",
                                targetId, targetTitle, webSocketDebuggerUrl);
                    }
                });
                // The relay passed here only forwards to pendingListener, so this manager's own
                // Callback methods do not receive this connection's traffic.
                webViewConnection.connect(appServiceListener = new UDSConnection.Callback() {

                    @Override
                    public void onOpen(UDSConnection connection) {
                        if (pendingListener != null) pendingListener.onOpen(connection);
                    }

                    @Override
                    public void onResponse(UDSConnection connection, long id, JSONObject result, JSONObject error, String sessionId) {
                        if (pendingListener != null) pendingListener.onResponse(connection, id, result, error, sessionId);
                    }

                    @Override
                    public void onEvent(UDSConnection connection, String method, JSONObject params, String sessionId) {
                        if (pendingListener != null) pendingListener.onEvent(connection, method, params, sessionId);
                    }

                    @Override
                    public void onClose(UDSConnection connection, String reason) {
                        if (pendingListener != null) pendingListener.onClose(connection, reason);
                    }
                });
            }
        }
    };

    /**
     * synchronized so the null checks and assignments of the connection fields run under this
     * manager's lock. The order is fixed: first the AppService connection; then, for a WebView
     * renderer, nothing more. Otherwise a main-thread connection is made only once the AppService
     * context is ready.
     */
    private synchronized void ensureConnections(List<TargetInfo> targets) {
        if (targets == null) {
            return;
        }
        if (appServiceConnection == null) {
            appServiceConnection = createAppServiceConnection(targets);
        }
        if (DomainUtils.isWebViewRenderer(engine)) {
            return;
        }
        if (appServiceConnection != null &&
                appServiceConnection.isContextReady() &&
                mainThreadConnection == null) {
            mainThreadConnection = createMainThreadConnection(targets);
        }
    }

    @Nullable
    private UDSConnection createAppServiceConnection(List<TargetInfo> targets) {
        // A null or empty list yields no connection, and the caller leaves the field null.
        if (targets == null || targets.size() == 0) {
            return null;
        }

        TargetInfo appServiceTarget = null;
        // Matches the target whose title equals the engine's service executor name; if several
        // match, the last one wins. An empty title never matches, even when getEngineAppId returns
        // "".
        for (TargetInfo target : targets) {
            String title = target.title;
            if (!TextUtils.isEmpty(title) && title.equals(getEngineAppId(engine))) {
                if (title.equals(getEngineAppId(engine))) {
                    appServiceTarget = target;
                }
            }
        }

        if (appServiceTarget != null) {
            String targetTitle = appServiceTarget.title;
            String webSocketDebuggerUrl = appServiceTarget.webSocketUrl;
            String targetId = appServiceTarget.targetId;
            if (!TextUtils.isEmpty(webSocketDebuggerUrl)
                    && webSocketDebuggerUrl.startsWith("ws://")
                    && !TextUtils.isEmpty(targetId)) {
                ReporterLogger.info(MessagePrefixes.withKeyPrefix(TAG),
                        "new AppService UDSConnection:" + targetTitle + ", url:" + webSocketDebuggerUrl);

                // Uses the DevToolsConstants socket address, and this manager is passed as the
                // callback, so responses and events flow to cdpSession.
                UDSConnection udsConnection = new UDSConnection(targetId, targetTitle, webSocketDebuggerUrl,
                        DevToolsConstants.mtv8DevtoolsSocketAddress, engine, true, debugEnabled, true);

                // When the AppService context becomes ready, ensureConnections runs again with the
                // same captured target list, which is what creates the main-thread connection.
                udsConnection.addReadyCallback(new Runnable() {

                    @Override
                    public void run() {
                        ensureConnections(targets);
                    }
                });
                udsConnection.connect(UDSConnectionManager.this);

                return udsConnection;
            }
        }

        return null;
    }


    @Nullable
    private UDSConnection createMainThreadConnection(List<TargetInfo> targets) {
        if (targets == null || targets.size() == 0) {
            return null;
        }

        // Picks the target whose title equals the main-thread engine name. Below API 24, or
        // without that module, the name is "" and nothing matches, so no main-thread connection is
        // made.
        TargetInfo mainThreadTarget = null;
        for (TargetInfo target : targets) {
            String title = target.title;
            String mainThreadEngineName = getMainThreadEngineName(engine);
            ReporterLogger.debug(MessagePrefixes.withPrefix(TAG),
                    "createMainThreadTarget TargetInfo:" + title + ", mainThreadEngineName:" + mainThreadEngineName);
            if (!TextUtils.isEmpty(title) && title.equals(mainThreadEngineName)) {
                mainThreadTarget = target;
            }
        }
        ReporterLogger.debug(MessagePrefixes.withPrefix(TAG), "createMainThreadTarget mainThreadTargetInfo:", mainThreadTarget);
        if (mainThreadTarget != null) {
            String targetTitle = mainThreadTarget.title;
            String webSocketDebuggerUrl = mainThreadTarget.webSocketUrl;
            String targetId = mainThreadTarget.targetId;

            if (!TextUtils.isEmpty(webSocketDebuggerUrl)
                    && webSocketDebuggerUrl.startsWith("ws://")
                    && !TextUtils.isEmpty(targetId)) {
                ReporterLogger.info(MessagePrefixes.withKeyPrefix(TAG),
                        "new MainThread UDSConnection:" + targetTitle + ", url:" + webSocketDebuggerUrl);

                // The debug-start metric is sent each time a main-thread connection is created,
                // before it connects.
                reportDebugStart();
                UDSConnection udsConnection = new UDSConnection(targetId, targetTitle, webSocketDebuggerUrl,
                        DevToolsConstants.mtv8DevtoolsSocketAddress, engine, false, debugEnabled, true);
                udsConnection.connect(this);

                return udsConnection;
            }
        }

        return null;
    }

    /**
     * Every branch yields the same shape, so any text becomes {"type":"string","value":text}; for
     * example, "[1,2]" stays the string "[1,2]".
     */
    private JSONObject wrapStringValue(String value) throws JSONException {
        JSONObject remoteObj = new JSONObject();
        if (value.startsWith("{")) {
            remoteObj.put("type", "string");
            remoteObj.put("value", value);
        } else if(value.startsWith("[")) {
            remoteObj.put("type", "string");
            remoteObj.put("value", value);
        } else {
            remoteObj.put("type", "string");
            remoteObj.put("value", value);
        }
        return remoteObj;
    }

    /**
     * Builds the params of a Runtime.consoleAPICalled log event with execution context 1 and an
     * empty call stack. For example, logJson ["a","b"] gives two string args "a" and "b". If
     * logJson is not a JSON array, or an element is not a string (e.g. [1]), the whole logJson
     * becomes a single string arg.
     */
    private JSONObject buildConsoleLogObject(String logJson) throws JSONException {
        JSONObject root = new JSONObject();
        root.put("type", "log");
        root.put("executionContextId", 1);
        root.put("stackTrace", new JSONObject().put("callFrames", new JSONArray()));

        try {
            JSONArray logsArray = new JSONArray(logJson);
            ArrayList<String> list = new ArrayList<>();
            for(int i = 0; i<logsArray.length(); i++) {
                list.add((String)logsArray.get(i));
            }
            JSONArray argsArray = new JSONArray();
            for (String arg : list) {
                JSONObject remoteObj = wrapStringValue(arg);
                argsArray.put(remoteObj);
            }
            root.put("args", argsArray);
        } catch (Exception e) {
            JSONArray argsArray = new JSONArray();
            JSONObject remoteObj = wrapStringValue(logJson);
            argsArray.put(remoteObj);
            root.put("args", argsArray);
        }

        return root;
    }

    /**
     * A connection counts as present when some target's targetId equals its sessionId.
     */
    private boolean isTargetPresent(List<TargetInfo> targets, UDSConnection session) {
        for (TargetInfo target : targets) {
            if (target.targetId.equals(session == null ? "" : session.sessionId)) {
                return true;
            }
        }
        return false;
    }

    private void setSession(@NonNull DevToolsBridge cdpSession) {
        this.cdpSession = cdpSession;
    }

    @Nullable
    private DevToolsBridge getSession() {
        return cdpSession;
    }

    /**
     * Stops polling before closing the connections so a poll result cannot recreate them during
     * teardown; each field is nulled after closing.
     */
    @Override
    public void close() {
        ReporterLogger.error(MessagePrefixes.withKeyPrefix(TAG), "close");
        if (targetPoller != null) {
            targetPoller.stop();
        }
        if (appServiceConnection != null) {
            appServiceConnection.close();
            appServiceConnection = null;
        }
        if (mainThreadConnection != null) {
            mainThreadConnection.close();
            mainThreadConnection = null;
        }
        if (webViewConnection != null) {
            webViewConnection.close();
            webViewConnection = null;
        }
        closed = true;
    }

    private boolean isClosed() {
        return closed;
    }

    private void markOpen() {
        closed = false;
    }

    /**
     * Forwards a CDP request to the AppService engine, or to the MainThread engine when a session id is given.
     */
    public void dispatchCdpMessage(long id, String method, JSONObject params, String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            markFirstCdp();
            if (appServiceConnection != null) {
                appServiceConnection.sendRequest(id, method, params);
            }
        } else {
            markFirstMainCdp();
            if (mainThreadConnection != null) {
                markFirstMainCdp();
                mainThreadConnection.sendRequest(id, method, params);
            }
        }
    }

    /**
     * The session id is not used; without a WebView connection the request is logged as an error
     * and dropped.
     */
    public void dispatchWebViewMessage(long id, String method, JSONObject params, String sessionId) {
        if (webViewConnection == null) {
            ReporterLogger.error(MessagePrefixes.withKeyPrefix(TAG), "[UDSConnectionManager@dispatchWebView] webViewTarget null!");
        } else {
            webViewConnection.sendRequest(id, method, params);
        }
    }

    // ********************* UDSConnection.Callback 接口实现********************//
    @Override
    public void onOpen(@NonNull UDSConnection connection) {
        ReporterLogger.info(MessagePrefixes.withKeyPrefix(TAG),
                "onConnectionOpen->id:" + connection.sessionId + ",title:" + connection.threadName
                        + ",name:" + connection.getDisplayName());
        if (!connection.useSessionId) {
            attachTarget(connection);
        } else {
            readySubject.onNext(true);
        }
    }

    @Override
    public void onResponse(@NonNull UDSConnection connection, long id, JSONObject result, JSONObject error, String sessionId) {
        // Ids accepted by DomainUtils.isValidNodeId are only logged as self commands; the rest go
        // to cdpSession when it is set and are dropped otherwise.
        if (DomainUtils.isValidNodeId(id)) {
            ReporterLogger.info(MessagePrefixes.withPrefix(TAG),
                    "self command->id:" + id + ",result:" + result);
        } else if (cdpSession != null) {
            // 使用 sendResponse API
            cdpSession.sendResponse(id, result, error, sessionId, DebugReporter.UDS_RESPONSE);
        }
    }

    @Override
    public void onEvent(@NonNull UDSConnection connection, String method, JSONObject params, String sessionId) {
        // Events are dropped while cdpSession is null. Only events that carry a session id update
        // paused, from Debugger.paused and Debugger.resumed.
        if (cdpSession != null) {
            // 跟踪暂停/恢复状态
            if (!TextUtils.isEmpty(method) && !TextUtils.isEmpty(sessionId)) {
                if (method.equals("Debugger.paused")) {
                    paused = true;
                } else if (method.equals("Debugger.resumed")) {
                    paused = false;
                }
            }
            // 使用 sendEvent API
            cdpSession.sendEvent(method, params, sessionId, DebugReporter.UDS_EVENT);
        }
    }

    /**
     * Clears each field whose connection has the closed session id, without reconnecting.
     * AppService and main-thread connections come back on the next onTargetsChanged, and the
     * WebView one only when targetListener fires again.
     */
    @Override
    public void onClose(@NonNull UDSConnection connection, String reason) {
        ReporterLogger.error(MessagePrefixes.withKeyPrefix(TAG),
                "onConnectionClosed->id:" + connection.sessionId + ",title:" + connection.threadName
                        + ",name:" + connection.getDisplayName() + ",reason:" + reason);
        if (appServiceConnection != null && appServiceConnection.sessionId.equals(connection.sessionId)) {
            appServiceConnection = null;
        }
        if (mainThreadConnection != null && mainThreadConnection.sessionId.equals(connection.sessionId)) {
            mainThreadConnection = null;
        }
        if (webViewConnection != null && webViewConnection.sessionId.equals(connection.sessionId)) {
            webViewConnection = null;
        }
    }

    /**
     * Emits true each time a session-id connection opens.
     */
    public Observable<Boolean> observeReady() {
        return readySubject.asObservable();
    }

    private boolean isPaused() {
        return paused;
    }

    /**
     * Script directory inside the app's internal files directory, e.g.
     * <filesDir>/devtools/js/console.out.js for the console script.
     */
    private String getDevtoolsScriptDir () {
        return MSCEnvHelper.getContext().getFilesDir() + "/devtools/js";
    }

    /**
     * Returns "" when the AppService module or its executor is absent; this name is matched
     * against target titles to find the AppService target.
     */
    public static String getEngineAppId(EngineContext engine) {
        AppServiceModule appServiceModule = engine.getModule(AppServiceModule.class);
        if (appServiceModule == null) {
            return "";
        }

        ServiceExecutor serviceExecutor = appServiceModule.getServiceExecutor();
        if (serviceExecutor == null) {
            return "";
        }

        return serviceExecutor.getName();
    }

    /**
     * java.util.Optional needs API 24 (N), hence the version check. The module is looked up by
     * name, the value is mapped through the two function objects, and "" results when the module
     * is absent or the mapped value is null.
     */
    private static String getMainThreadEngineName(EngineContext engine) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            BaseJSEngineServiceModule serviceLoader = (BaseJSEngineServiceModule) engine.getModuleByName("MainThreadJSEngineService");
            return (String) Optional.ofNullable(serviceLoader)
                    .map(EngineServiceFunction.getInstance())
                    .map(ServiceFunction.getInstance())
                    .orElse("");
        } else {
            return "";
        }
    }


    /**
     * Reports the connection to the CDP client as an attached worker target, using its session id
     * as both target id and session id, and its display name as title.
     */
    private void attachTarget(@NonNull UDSConnection connection) {
        Target.AttachedToTargetParams params = new Target.AttachedToTargetParams();
        params.sessionId = connection.sessionId;
        params.waitingForDebugger = false;
        Target.TargetInfo target = new Target.TargetInfo();
        target.targetId = connection.sessionId;
        target.attached = true;
        target.title = connection.getDisplayName();
        target.type = "worker";
        target.url = "";
        target.canAccessOpener = false;
        params.targetInfo = target;
        DomainUtils.dispatchDebugEvent(cdpSession, "Target.attachedToTarget", params, null, null);
    }

    /**
     * Read errors are only logged, and the text read so far is returned, possibly "". A newline is
     * appended after every line, including the last.
     */
    private String readFileText(String filePath) {
        StringBuilder content = new StringBuilder();
        try (java.io.BufferedReader br = new java.io.BufferedReader(new java.io.FileReader(filePath))) {
            String line;
            while ((line = br.readLine()) != null) {
                content.append(line).append('\n');
            }
        } catch (java.io.FileNotFoundException e) {
            ReporterLogger.error("UDSConnectionManager", "文件未找到：" + filePath);
        } catch (java.io.IOException e) {
            ReporterLogger.error("UDSConnectionManager", "读取文件异常：" + e.getMessage());
        }
        return content.toString();
    }

    /**
     * The event carries value 1.0 and is sent only when a reporter was supplied; the flag is still
     * set without one.
     */
    private void markFirstCdp() {
        if (firstCdpReported) return;
        firstCdpReported=true;
        ReporterLogger.info(TAG, "reportReceiveFistCDP");
        if (reporter != null) {
            reporter.createEvent("msc.ide.debug.cdp.first").value(1.0).send();
        }
    }

    private void markFirstMainCdp() {
        if (firstMainCdpReported) return;
        firstMainCdpReported=true;
        ReporterLogger.info(TAG, "reportReceiveFistCDPMain");
        if (reporter != null) {
            reporter.createEvent("msc.ide.debug.cdp.first.main").value(1.0).send();
        }
    }

    /**
     * Unlike the first-CDP metrics, this one has no flag and is sent on every call.
     */
    private void reportDebugStart() {
        ReporterLogger.info(TAG, "reportDebugStartEventMain");
        if (reporter != null) {
            reporter.createEvent("msc.ide.debug.start.event.main").value(1.0).send();
        }
    }

    /**
     * File name of the copied console script under getDevtoolsScriptDir; it matches the asset name
     * opened in copyConsoleScript.
     */
    public static final String CONSOLE_SCRIPT_NAME = "console.out.js";

}
