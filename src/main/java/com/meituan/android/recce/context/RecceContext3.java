/*
 * Holds the per-container state for one Recce run: the URL and its parsed HostRunData, the
 * container name, the package, the handlers, flags such as preload, background and RTL, and a
 * generated session id. The constructor wraps the caller's event listener so that each event goes
 * through dispatchOn. dispatchOn runs the event on the calling thread when runInline is set, and
 * on the UI thread otherwise. The wrapped listener is also handed to a new RecceLifecycle.
 * Contexts are normally created through builder(). buildTrackingMap flattens this state, together
 * with app-wide values from RecceManager, into one map of tracking parameters.
 */
package com.meituan.android.recce.context;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;
import android.text.TextUtils;

import com.meituan.android.recce.RecceAppEnvProvider;
import com.meituan.android.recce.RecceEventListener;
import com.meituan.android.recce.RecceExtendedEventListener;
import com.meituan.android.recce.RecceManager;
import com.meituan.android.recce.RecceProcessMonitor;
import com.meituan.android.recce.RecceRenderCallback;
import com.meituan.android.recce.dev.RecceDevManager;
import com.meituan.android.recce.exception.RecceExceptionHandler;
import com.meituan.android.recce.lifecycle.RecceLifecycle;
import com.meituan.android.recce.logger.ParamsProvider;
import com.meituan.android.recce.offline.RecceRequestHandler;
import com.meituan.android.recce.offline.RecceRequestRouter;
import com.meituan.android.recce.plugin.ReccePlugin;
import com.meituan.android.recce.plugin.ReccePluginManager;
import com.meituan.android.recce.so.SoLoaderRegistry;
import com.meituan.android.recce.utils.Md5Utils;
import com.meituan.android.recce.utils.SystemUtils;
import com.meituan.android.recce.utils.ThreadUtils2;
import com.meituan.android.recce.views.base.pkg.ReccePackage;
import com.meituan.android.recce.views.tti.TTIData;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * RecceContext
 * <p>
 * This class provide properties info for Recce running.
 */
public final class RecceContext3 {

    /**
     * Shared by all instances and incremented once per constructed context, so two contexts
     * created in the same millisecond still get different raw session strings.
     */
    public static final AtomicInteger sessionCounter = new AtomicInteger(0);

    public Context context;
    public String url;
    public String containerName;
    public RecceExceptionHandler exceptionHandler;
    public RecceLifecycle lifecycle;
    public RecceProcessMonitor processMonitor;
    public RecceEventListener callback;
    public RecceRenderCallback renderCallback;
    public boolean offlineEnabled;
    public int mode;
    public ReccePackage pkg;
    public ParamsProvider logger;
    /**
     * Stays null until setUrl or getBundle parses the url, because the constructor does not parse
     * it.
     */
    public volatile HostRunData bundle;
    /**
     * Never null, and buildTrackingMap reads it unguarded to report whether TTI has reached the
     * Reported status.
     */
    public TTIData ttiData = new TTIData();
    public boolean onBackground = false;
    // is a preload view ?
    public boolean preload = false;
    /**
     * Read only together with preload when the hasShown tracking value is computed.
     */
    public boolean notShown = false;
    // has rtl layout settings
    public Boolean rtl = null;
    // is rtl layout settings overridden?
    public Boolean rtlOverride = null;
    /**
     * Changed through the library-restricted setter and reported as isHostRunOnUIThread.
     */
    public boolean hostRunOnUiThread;
    public String sessionId;
    /**
     * Decides whether dispatchOn and runOnTargetThread run work on the caller's thread (true) or
     * post it to the UI thread (false).
     */
    public boolean runInline;
    public RecceRequestHandler<? extends RecceRequestRouter.RequestArgs, ? extends RecceRequestRouter.RequestKeyProvider> offlineLoader;

    public RecceContext3(Context context, String urlStr,
        String containerName,
        ReccePackage pkg,
        RecceExceptionHandler exceptionHandler,
        RecceEventListener callback,
        boolean offlineEnabled,
        int mode,
        boolean runInline) {
        this.runInline = runInline;
        this.context = context;
        this.url = urlStr;
        this.containerName = containerName;
        this.exceptionHandler = exceptionHandler;
        // Wraps the listener even when it is null, because the wrapper checks its delegate before
        // each forward, so this.callback itself is never null.
        this.callback = new ThreadSafeCallback(callback);
        this.offlineEnabled = offlineEnabled;
        this.mode = mode;
        this.pkg = pkg;
        // Must come after callback is assigned so the lifecycle receives the wrapped listener. It
        // is given this before processMonitor and sessionId are set, so both are still null during
        // the RecceLifecycle constructor.
        this.lifecycle = new RecceLifecycle(this, this.callback, containerName);
        this.processMonitor = new RecceProcessMonitor();
        this.sessionId = generateSessionId();
    }

    /**
     * Delegates with runInline fixed to false, so contexts made this way always dispatch events to
     * the UI thread.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    private RecceContext3(Context context, String urlStr,
        String containerName,
        ReccePackage pkg,
        RecceExceptionHandler exceptionHandler,
        RecceExtendedEventListener callback,
        boolean offlineEnabled,
        int mode) {
        this(context, urlStr, containerName, pkg, exceptionHandler, callback, offlineEnabled, mode, false);
    }

    private Context getContext() {
        return context;
    }

    private String getContainerName() {
        return containerName;
    }

    private String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
        // Re-parses at once so that bundle matches the new url; without this, getBundle would keep
        // returning the data parsed from the previous url.
        this.bundle = HostRunData.parse(url);
    }

    private void setRunInline(boolean runInline) {
        this.runInline = runInline;
    }

    private ReccePackage getPackage() {
        return pkg;
    }

    private RecceExceptionHandler getExceptionHandler() {
        return exceptionHandler;
    }

    private RecceEventListener getCallback() {
        return callback;
    }

    private boolean isOfflineEnabled() {
        return offlineEnabled;
    }

    private int getMode() {
        return mode;
    }

    public final HostRunData getBundle() {
        // Lazy parse on first use; later calls return the cached result until setUrl replaces it.
        if (bundle == null) {
            bundle = HostRunData.parse(url);
        }
        return bundle;
    }

    public static RecceContextBuilder builder(Context context, String url, String containerName) {
        return new RecceContextBuilder(context, url, containerName);
    }

    private void setLogger(ParamsProvider paramsProvider) {
        logger = paramsProvider;
    }

    private ParamsProvider getLogger() {
        return logger;
    }

    @NonNull
    private TTIData getTtiData() {
        return ttiData;
    }

    @NonNull
    private RecceLifecycle getLifecycle() {
        return lifecycle;
    }

    @NonNull
    private RecceProcessMonitor getProcessMonitor() {
        return processMonitor;
    }

    public final List<ReccePlugin> getPlugins() {
        // Looked up from the plugin manager on every call by the current containerName; the list
        // is not kept on this context.
        return ReccePluginManager.getInstance().getPluginsForContainer(containerName);
    }

    private boolean isOnBackground() {
        return onBackground;
    }

    private void setOnBackground(boolean onBackground) {
        this.onBackground = onBackground;
    }

    private boolean isPreload() {
        return preload;
    }

    private void setPreload(boolean preload) {
        this.preload = preload;
    }

    private Boolean getRtl() {
        return rtl;
    }

    private void setRtl(Boolean rtl) {
        this.rtl = rtl;
    }

    private Boolean getRtlOverride() {
        return rtlOverride;
    }

    private void setRtlOverride(Boolean rtlOverride) {
        this.rtlOverride = rtlOverride;
    }

    private boolean isNotShown() {
        return notShown;
    }

    private void setNotShown(boolean notShown) {
        this.notShown = notShown;
    }

    private boolean isHostRunOnUiThread() {
        return hostRunOnUiThread;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    private void setHostRunOnUiThread(boolean runOnUiThread) {
        this.hostRunOnUiThread = runOnUiThread;
    }

    private String getSessionId() {
        return sessionId;
    }

    private String generateSessionId() {
        // Example: the third context created gets seq 3, so raw has the form "<uuid>_<millis>_3".
        int seq = sessionCounter.incrementAndGet();
        String raw = UUID.randomUUID() + "_" + System.currentTimeMillis() + "_" + seq;
        String md5 = Md5Utils.md5(raw.getBytes());
        // If hashing yields null or an empty string, the unhashed raw string becomes the session
        // id instead.
        if (!TextUtils.isEmpty(md5)) {
            // Drops the first 16 characters of the digest and keeps the rest as the id.
            md5 = md5.substring(16);
            return md5;
        }
        return raw;
    }

    private boolean isRunInline() {
        return runInline;
    }

    private RecceRequestHandler<? extends RecceRequestRouter.RequestArgs, ? extends RecceRequestRouter.RequestKeyProvider> getOfflineLoader() {
        return offlineLoader;
    }

    private void setOfflineLoader(RecceRequestHandler<? extends RecceRequestRouter.RequestArgs, ? extends RecceRequestRouter.RequestKeyProvider> offlineLoader) {
        this.offlineLoader = offlineLoader;
    }

    // Runs the task directly when running inline, otherwise hands it to the UI thread.
    private void runOnTargetThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (runInline) {
            runnable.run();
        } else {
            ThreadUtils2.runOnUiThread(runnable);
        }
    }

    /**
     * Same decision as runOnTargetThread, but static and taking the context explicitly; context
     * must be non-null because isRunInline is called on it before anything else.
     */
    public static void dispatchOn(RecceContext3 context, Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (context.isRunInline()) {
            runnable.run();
        } else {
            ThreadUtils2.runOnUiThread(runnable);
        }
    }

    /**
     * Forwards listener events to the delegate, either directly when the context runs inline
     * or queued on the UI (main) thread otherwise.
     */
    private final class ThreadSafeCallback implements RecceEventListener {
        /**
         * May be null; every forward method checks it before calling.
         */
        public RecceEventListener delegate;

        public ThreadSafeCallback(RecceEventListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public final void onStart() {
            // Goes through dispatchOn twice, once here and again in forwardComplete. Inline, both
            // run at once on the caller's thread; otherwise the delegate's onStart runs on the UI
            // thread after two posts.
            dispatchOn(RecceContext3.this, this::forwardComplete);
        }

        private void forwardComplete() {
            if (delegate != null) {
                dispatchOn(RecceContext3.this, delegate::onStart);
            }
        }

        @Override
        public final void onError(String errorMessage) {
            // The message is captured by the lambda and passed unchanged to the delegate on the
            // target thread.
            dispatchOn(RecceContext3.this, () -> forwardEvent(errorMessage));
        }

        private void forwardEvent(String errorMessage) {
            if (delegate != null) {
                delegate.onError(errorMessage);
            }
        }

        @Override
        public final void onMessage(String event, String data) {
            dispatchOn(RecceContext3.this, () -> forwardEventWithValue(event, data));
        }

        private void forwardEventWithValue(String event, String data) {
            if (delegate != null) {
                delegate.onMessage(event, data);
            }
        }

        @Override
        public final void onSizeChanged(int width, int height) {
            dispatchOn(RecceContext3.this, () -> forwardProgress(width, height));
        }

        private void forwardProgress(int width, int height) {
            if (delegate != null) {
                delegate.onSizeChanged(width, height);
            }
        }
    }

    /**
     * With a null context only the app-wide and platform keys are filled in, so the result is
     * never null or empty.
     */
    public static HashMap<String, Object> buildTrackingMap(RecceContext3 recceContext) {
        HashMap<String, Object> map = new HashMap<>();
        if (recceContext != null) {
            ParamsProvider paramsProvider = recceContext.logger;
            if (paramsProvider != null) {
                // Logger params go in first, so any fixed key put below with the same name
                // overwrites the logger's value.
                map.putAll(paramsProvider.getParams());
            }

            HostRunData bundle = recceContext.getBundle();
            if (bundle != null) {
                // Missing or empty bundle fields are stored as "" rather than null, so every one
                // of these four keys is always present.
                map.put("bundle_name", TextUtils.isEmpty(bundle.bundleName) ? "" : bundle.bundleName);
                map.put("wasm_version", TextUtils.isEmpty(bundle.bundleVersion) ? "" : bundle.bundleVersion);
                map.put("biz", TextUtils.isEmpty(bundle.host) ? "" : bundle.host);
                map.put("component", TextUtils.isEmpty(bundle.component) ? "" : bundle.component);
            }
            map.put("container", TextUtils.isEmpty(recceContext.containerName) ? "" : recceContext.containerName);
            map.put("isTTI", recceContext.ttiData.getTtiStatus() == TTIData.TTIStatus.Reported);
            map.put("onBackground", recceContext.onBackground);
            map.put("isPreload", recceContext.preload);
            // A null rtl counts as LTR; only Boolean.TRUE yields "RTL".
            map.put("direction", recceContext.rtl != null && recceContext.rtl ? "RTL" : "LTR");
            // False only when preload is true and notShown is false. Example: preload=true,
            // notShown=false gives !(true && true) = false; any non-preload context gives true.
            map.put("hasShown", !(recceContext.preload && !recceContext.notShown));
            map.put("isHostRunOnUIThread", recceContext.hostRunOnUiThread);
            // Set in the constructor, so it is always present for a context built by either
            // constructor.
            map.put("recce_session_id", recceContext.sessionId);
        }
        map.put("nb_platform", "android");
        map.put("platform_version", String.valueOf(Build.VERSION.SDK_INT));
        // The remaining keys describe the app and platform, come from static sources, and are
        // added even when recceContext is null.
        map.put("cpu_abi", SoLoaderRegistry.getSupportedAbis());
        map.put("app_name", TextUtils.isEmpty(RecceManager.getAppName()) ? "" : RecceManager.getAppName());
        map.put("app_version", TextUtils.isEmpty(RecceManager.getAppVersion()) ? "" : RecceManager.getAppVersion());
        map.put("debug", SystemUtils.isDebuggable(RecceManager.getAppContext()));
        map.put("flavor", TextUtils.isEmpty(RecceManager.getUserId()) ? "" : RecceManager.getUserId());
        map.put("channel", TextUtils.isEmpty(RecceManager.getAppChannel()) ? "" : RecceManager.getAppChannel());
        map.put("uuid", TextUtils.isEmpty(RecceManager.getAppId()) ? "" : RecceManager.getAppId());
        map.put("isDevMode", RecceDevManager.getInstance().isEnabled());
        map.put("app_abi", SystemUtils.is64BitAbi() ? "64" : "32");
        map.put("technology_log_version", "9.6.0");
        map.put("recce_version", "1.0.0");
        RecceAppEnvProvider envProvider = RecceManager.getEnvProvider();
        // An absent env provider or an empty user id both give "" instead of null.
        map.put("user_id", (envProvider == null || TextUtils.isEmpty(envProvider.getUserId())) ? "" : envProvider.getUserId());
        return map;
    }
}
