/*
 * Runs an automation session that links a test server's websocket to the app's service and page
 * script hosts. startAutomator hands the work to TaskExecutor. If no session has started, it
 * connects using intent extras, and in every case it registers modules and FPS monitoring. connect
 * opens a socket whose listener is wired back to this object. Incoming messages are routed by app
 * id to a registered ServiceCallback, or queued until a callback for that id registers or its
 * activity resumes. Loaded scripts are cached so later callbacks get them, and each page callback
 * receives a script once and is then dropped.
 */
package com.meituan.msc.dev.automator;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.msc.common.executor.TaskExecutor;
import com.meituan.msc.common.utils.GuardConfig;
import com.meituan.msc.common.utils.IntentUtils;
import com.meituan.msc.dev.automator.bean.KeyValuePair;
import com.meituan.msc.dev.automator.interceptor.AddAppLifecycleObserverInterceptor;
import com.meituan.msc.dev.automator.interceptor.CleanPreloadAppInterceptor;
import com.meituan.msc.dev.automator.interceptor.FinishInterceptor;
import com.meituan.msc.dev.automator.interceptor.GetEnginePoolInfoInterceptor;
import com.meituan.msc.dev.automator.interceptor.GetVersionInfoInterceptor;
import com.meituan.msc.dev.automator.interceptor.MockDDDInterceptor;
import com.meituan.msc.dev.automator.interceptor.MockHornInterceptor;
import com.meituan.msc.dev.automator.interceptor.MockLocationInterceptor;
import com.meituan.msc.dev.automator.interceptor.MockOfflineBasePackageInterceptor;
import com.meituan.msc.dev.automator.interceptor.MockOfflineBizPackageInterceptor;
import com.meituan.msc.dev.automator.interceptor.MonitorMetricsInterceptor;
import com.meituan.msc.dev.automator.interceptor.NativeUnsubscribeLogInterceptor;
import com.meituan.msc.dev.automator.interceptor.OpenUrlInterceptor;
import com.meituan.msc.dev.automator.interceptor.PingInterceptor;
import com.meituan.msc.dev.automator.interceptor.PreloadAppInterceptor;
import com.meituan.msc.dev.automator.interceptor.RestoreHornInterceptor;
import com.meituan.msc.dev.automator.interceptor.RestoreLocationInterceptor;
import com.meituan.msc.dev.automator.interceptor.RestoreMockDDDInterceptor;
import com.meituan.msc.dev.automator.interceptor.ScreenInfoInterceptor;
import com.meituan.msc.dev.automator.interceptor.SetLocationSequenceInterceptor;
import com.meituan.msc.dev.automator.interceptor.StartMonitorFPSInterceptor;
import com.meituan.msc.dev.automator.interceptor.StopMonitorFPSInterceptor;
import com.meituan.msc.dev.automator.interceptor.SubscribeLogInterceptor;
import com.meituan.msc.dev.automator.interceptor.SystemCloseInterceptor;
import com.meituan.msc.dev.automator.interceptor.WebSocketInterceptor;
import com.meituan.msc.dev.performance.FpsMonitor;
import com.meituan.msc.modules.devtools.automator.AutomatorCallback;
import com.meituan.msc.modules.devtools.automator.AutomatorHolder;
import com.meituan.msc.modules.devtools.automator.AutomatorSession;
import com.meituan.msc.modules.devtools.automator.ServiceCallback;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

public final class AutomatorManager implements AutomatorSession {
    public static final String LOG_TAG = "AutomatorManager";
    /**
     * Filled by sendMessage while socket is null.
     */
    public final List<String> pendingSocketMessages = new ArrayList<>();
    /**
     * Service messages still waiting for a callback, each keyed by the app id it targets; the
     * methods that touch it hold this object's lock.
     */
    public final List<KeyValuePair> cachedServiceMessages = new ArrayList<>();
    /**
     * One callback per app id; registering the same id again replaces the earlier callback.
     */
    public final ConcurrentHashMap<String, ServiceCallback> serviceCallbacks = new ConcurrentHashMap<>();
    /**
     * Page callbacks waiting for the page script; read and changed only under this object's lock.
     */
    public final List<AutomatorCallback> pageCallbacks = new ArrayList<>();
    /**
     * One instance is shared by several interceptors and registered into every engine context, so
     * they all see the same state.
     */
    public final AutomatorModule2 automatorModule = new AutomatorModule2();
    @Nullable
    public WebSocket socket;
    /**
     * The last server passed to connect; a repeat connect to the same server returns early.
     */
    public String automatorServerUrl;
    public String automatorDownloadUrl;
    /**
     * Volatile so a script set by the load listener is visible to registration calls made on other
     * threads.
     */
    public volatile String cachedServiceScript;
    public volatile String cachedPageScript;
    /**
     * Fallback target for messages that name no app id; updated on each service registration and
     * on each activity resume that reports an id.
     */
    public String currentAppId;
    public boolean started;
    public volatile @NonNull AtomicInteger messageCounter = new AtomicInteger(0);

    /**
     * Connects to the automator server named by the intent extras and registers the automator modules.
     */
    public static void startAutomator(final Context context, final Intent intent, final EngineContext engineContext) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                AutomatorSession automatorSession = AutomatorHolder.getInstance();
                // Connects only once per session, but module and FPS registration below still run
                // on every call, so each new engine context gets the modules.
                if (!automatorSession.isStarted()) {
                    String automatorServer = IntentUtils.getStringExtra(intent, "automatorServer");
                    String automatorUrl = IntentUtils.getStringExtra(intent, "automatorUrl");
                    // Both extras are required; without either one nothing connects.
                    if (automatorServer != null && automatorUrl != null) {
                        automatorSession.connect(context, automatorServer, automatorUrl);
                    } else {
                        ReporterLogger.warn(LOG_TAG, "automatorServer or automatorUrl is null");
                    }
                }
                if (engineContext != null) {
                    AutomatorHolder.getInstance().registerModule(engineContext);
                }
                FpsMonitor.register(context);
            }
        });
    }

    @Override
    public void connect(@NonNull Context context, @NonNull String automatorServer, @NonNull String automatorDownloadUrl) {
        // A different server drops the old socket reference and starts a new connection with its
        // own resume watcher.
        if (TextUtils.equals(this.automatorServerUrl, automatorServer)) {
            ReporterLogger.info(LOG_TAG, "connectSocket already exist");
            return;
        }
        ReporterLogger.info(LOG_TAG, "connectSocket start, automatorServer:", automatorServer, ", automatorDownloadUrl", automatorDownloadUrl);
        this.clearSocket();
        this.started = true;
        this.automatorServerUrl = automatorServer;
        this.automatorDownloadUrl = automatorDownloadUrl;
        ActivityResumeWatcher activityResumeWatcher = new ActivityResumeWatcher();
        // On each resume that reports an app id, that id becomes the default target and its queued
        // messages are flushed to its callback.
        activityResumeWatcher.resumeListener = new ActivityResumeWatcher.ResumeListener() {
            @Override
            public void onSessionId(String appId) {
                if (TextUtils.isEmpty(appId)) {
                    ReporterLogger.warn(LOG_TAG, "lifecycleMonitor onChange appId is null");
                    return;
                }
                currentAppId = appId;
                ServiceCallback callbackWeakReference = serviceCallbacks.get(appId);
                if (callbackWeakReference != null) {
                    sendCachedServiceMessages(appId, callbackWeakReference);
                } else {
                    ReporterLogger.warn(LOG_TAG, "onChange callbackWeakReference is null");
                }
            }
        };
        activityResumeWatcher.register(context);
        // connectSocket reads the two URLs assigned above, so they must be set first.
        this.connectSocket();
    }

    /**
     * Synchronized with sendMessageToAppService, so no message is queued while the queue is being
     * drained. For example, a queue of (a,m1), (b,m2), (a,m3) drained for app a posts m1, then m3,
     * and leaves (b,m2).
     */
    public synchronized void sendCachedServiceMessages(@NonNull String appId, @Nullable ServiceCallback callback) {
        if (callback == null) {
            ReporterLogger.warn(LOG_TAG, "sendCachedServiceMessages callback is null");
            return;
        }
        if (!cachedServiceMessages.isEmpty()) {
            // Only entries keyed by this app id are posted, in the order they were queued, and
            // removed; entries for other app ids stay queued.
            Iterator<KeyValuePair> iterator = cachedServiceMessages.iterator();
            while (iterator.hasNext()) {
                KeyValuePair jsonMessage = iterator.next();
                if (!TextUtils.equals(jsonMessage.key, appId)) {
                    continue;
                }
                callback.postMessage(jsonMessage.value);
                iterator.remove();
            }
        }
    }

    public void connectSocket() {
        Request request = new Request.Builder().url(this.automatorServerUrl).build();
        final AutomatorSocketListener socketListener = createSocketListener(this.automatorDownloadUrl);
        // A new client is built for each connection, with one-second connect, read and write
        // timeouts.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(1000, TimeUnit.MILLISECONDS)
                .readTimeout(1000, TimeUnit.MILLISECONDS)
                .writeTimeout(1000, TimeUnit.MILLISECONDS);
        builder.addInterceptor(GuardConfig.INSTANCE.getInterceptor());
        // OkHttp opens the socket asynchronously and reports its events to socketListener.
        this.socket = builder.build().newWebSocket(request, socketListener);
    }

    @Override
    public boolean sendMessage(String message) {
        // Reads the field once, so the null check and the send use the same socket.
        WebSocket socket = this.socket;
        if (socket != null) {
            // Returns OkHttp's result, which is false when the message is not enqueued.
            return socket.send(message);
        } else {
            // Queued while no socket exists, and reported to the caller as not sent.
            pendingSocketMessages.add(message);
            return false;
        }
    }

    @Override
    public synchronized void addPageCallback(@Nullable AutomatorCallback callback) {
        if (callback == null) {
            return;
        }
        // Once the page script is known, it runs at once and the callback is not kept; otherwise
        // the callback waits for the next dispatchPageScript.
        if (!TextUtils.isEmpty(this.cachedPageScript)) {
            callback.evaluateScript(this.cachedPageScript);
        } else {
            pageCallbacks.add(callback);
        }
    }

    @Override
    public void registerServiceCallback(@NonNull String appId, @Nullable ServiceCallback callback) {
        if (callback == null) {
            return;
        }
        // The cached service script runs before the queued messages flushed below reach the
        // callback.
        if (!TextUtils.isEmpty(cachedServiceScript)) {
            callback.evaluateScript(cachedServiceScript);
        }
        // Registering makes this app the default target for messages that name no app id.
        this.currentAppId = appId;
        serviceCallbacks.put(appId, callback);
        sendCachedServiceMessages(appId, callback);
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    private AutomatorSocketListener createSocketListener(String automatorDownloadUrl) {
        AutomatorSocketListener listener = new AutomatorSocketListener(this).addInterceptors(createInterceptors());
        listener.downloadUrl = automatorDownloadUrl;
        // These callbacks only cache the scripts so that later registrations can replay them; they
        // push nothing to existing callbacks.
        listener.listener = new AutomatorLoadListener() {
            @Override
            public void onServiceLoaded(@Nullable String serviceScript) {
                AutomatorManager.this.cachedServiceScript = serviceScript;
            }

            @Override
            public void onPageLoaded(@Nullable String pageScript) {
                AutomatorManager.this.cachedPageScript = pageScript;
            }
        };
        listener.messageDispatcher = new AutomatorMessageDispatcher() {
            @Override
            public void dispatch(@Nullable String appId, @NonNull String message) {
                sendMessageToAppService(appId, message);
            }

            @Override
            public void evaluateScript(String script) {
                // Empty or null scripts are logged and not dispatched.
                if (TextUtils.isEmpty(script)) {
                    ReporterLogger.info(LOG_TAG, "Service automator script is null");
                    return;
                }
                dispatchServiceScript(script);
            }
        };
        listener.pageHandler = new AutomatorCallback() {
            @Override
            public void evaluateScript(String script) {
                // Holding the same lock as addPageCallback and dispatchPageScript keeps the
                // emptiness check and the dispatch consistent with concurrent additions.
                synchronized (AutomatorManager.this) {
                    if (pageCallbacks.isEmpty()) {
                        ReporterLogger.info(LOG_TAG, "Page evaluateJavascript callbacks is empty");
                    } else {
                        dispatchPageScript(script);
                    }
                }
            }
        };
        return listener;
    }

    /**
     * Builds a new interceptor set for each connection. Those given automatorModule share the
     * manager's single module instance, and SystemCloseInterceptor receives the manager itself.
     */
    private List<WebSocketInterceptor> createInterceptors() {
        List<WebSocketInterceptor> interceptors = new ArrayList<>();
        interceptors.add(new SystemCloseInterceptor(this));
        interceptors.add(new PingInterceptor());
        interceptors.add(new MockLocationInterceptor());
        interceptors.add(new RestoreLocationInterceptor());
        interceptors.add(new SetLocationSequenceInterceptor());
        interceptors.add(new OpenUrlInterceptor());
        interceptors.add(new MockDDDInterceptor());
        interceptors.add(new RestoreMockDDDInterceptor());
        interceptors.add(new GetEnginePoolInfoInterceptor());
        interceptors.add(new GetVersionInfoInterceptor(this.automatorModule));
        interceptors.add(new MockHornInterceptor());
        interceptors.add(new RestoreHornInterceptor());
        interceptors.add(new StartMonitorFPSInterceptor(this.automatorModule));
        interceptors.add(new StopMonitorFPSInterceptor(this.automatorModule));
        interceptors.add(new ScreenInfoInterceptor(this.automatorModule));
        interceptors.add(new MonitorMetricsInterceptor(this.automatorModule));
        interceptors.add(new FinishInterceptor(this.automatorModule));
        interceptors.add(new AddAppLifecycleObserverInterceptor());
        interceptors.add(new PreloadAppInterceptor());
        interceptors.add(new CleanPreloadAppInterceptor());
        interceptors.add(new MockOfflineBasePackageInterceptor());
        interceptors.add(new MockOfflineBizPackageInterceptor());
        interceptors.add(new SubscribeLogInterceptor());
        interceptors.add(new NativeUnsubscribeLogInterceptor());
        return interceptors;
    }

    @Override
    public void registerModule(EngineContext engineContext) {
        // A new AutomatorModule is created for each engine context, while the same
        // AutomatorModule2 instance is registered into all of them.
        engineContext.registerModule(new AutomatorModule(), AutomatorModule.class);
        engineContext.registerModule(automatorModule, AutomatorModule2.class);
        ReporterLogger.info(LOG_TAG, "registerModule end");
    }

    @Override
    public synchronized void clearPageCallbacks() {
        pageCallbacks.clear();
    }

    private synchronized void sendMessageToAppService(@Nullable String appId, @NonNull String message) {
        // Null or empty ids fall back to currentAppId, which may itself still be unset.
        if (TextUtils.isEmpty(appId)) {
            appId = this.currentAppId;
        }
        // With no callback for the id, the message is queued under that id. For example, a message
        // for x while only y is registered waits until x registers or resumes.
        if (serviceCallbacks.isEmpty()) {
            cachedServiceMessages.add(new KeyValuePair(appId, message));
            ReporterLogger.warn(LOG_TAG, "sendMessageToAppService serviceOperateCallbacks is empty");
        } else {
            ServiceCallback callback = serviceCallbacks.get(appId);
            if (callback == null) {
                cachedServiceMessages.add(new KeyValuePair(appId, message));
                ReporterLogger.warn(LOG_TAG, "sendMessageToAppService operateCallback is null");
            } else {
                callback.postMessage(message);
            }
        }
    }

    private void dispatchServiceScript(String script) {
        if (serviceCallbacks.isEmpty()) {
            return;
        }
        // Sends the script to every registered service callback. Iterating ConcurrentHashMap
        // values tolerates registrations made meanwhile without a lock.
        for (ServiceCallback callback : serviceCallbacks.values()) {
            if (callback == null) {
                continue;
            }
            callback.evaluateScript(script);
        }
    }

    private synchronized void dispatchPageScript(@NonNull String script) {
        // Each waiting callback runs the script once, and the list is then cleared, so later
        // callbacks get the page script only through cachedPageScript in addPageCallback.
        for (AutomatorCallback callback : pageCallbacks) {
            if (callback == null) {
                continue;
            }
            callback.evaluateScript(script);
        }
        pageCallbacks.clear();
    }

    private void clearSocket() {
        // Only the reference is dropped here, so sendMessage starts queuing until a new socket is
        // assigned.
        this.socket = null;
    }
}
