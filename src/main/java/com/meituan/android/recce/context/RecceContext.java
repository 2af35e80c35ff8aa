/*
 * Hosts one Recce bundle inside an Android Context: it owns the UI and native message queues,
 * passes host resume, pause and destroy to lifecycle listeners, and starts the bundle on the host
 * thread. runBundle starts the native-library load and the offline bundle load together. Their
 * handlers share result arrays, and whichever finishes second calls BundleLoadCallback with both
 * outcomes combined. On success, runBundleOnCurrentThread builds the HostImplement, sets running,
 * restores saved state and passes the tagged bundle url, business data and component to
 * startWithWriter. initMessageQueues must run before any queue helper, and destroy tears
 * everything down once and then stops exception reporting.
 */
package com.meituan.android.recce.context;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.dianping.networklog.Logan;
import com.meituan.android.recce.RecceManager;
import com.meituan.android.recce.RecceProcessMonitor;
import com.meituan.android.recce.bridge.BridgeManager2;
import com.meituan.android.recce.bridge.CustomApi;
import com.meituan.android.recce.exception.Assertions;
import com.meituan.android.recce.exception.RecceException;
import com.meituan.android.recce.exception.RecceInnerExceptionDispatcher;
import com.meituan.android.recce.host.HostImplement;
import com.meituan.android.recce.host.HostInterface;
import com.meituan.android.recce.host.HostThread;
import com.meituan.android.recce.host.RecceBridgeHandler;
import com.meituan.android.recce.host.binary.BinWriter;
import com.meituan.android.recce.lifecycle.LifecycleState;
import com.meituan.android.recce.lifecycle.RecceLifecycle;
import com.meituan.android.recce.offline.OfflinePackages;
import com.meituan.android.recce.offline.RecceOfflineFile;
import com.meituan.android.recce.offline.RecceRequestRouter;
import com.meituan.android.recce.offline.ResourceReadyCallback;
import com.meituan.android.recce.offline.loader.LoadedResource;
import com.meituan.android.recce.plugin.ReccePlugin;
import com.meituan.android.recce.reporter.PropertyCache;
import com.meituan.android.recce.reporter.ReportUtil;
import com.meituan.android.recce.result.Result2;
import com.meituan.android.recce.so.SoLoaderRegistry;
import com.meituan.android.recce.so.SoResultCallback;
import com.meituan.android.recce.so.loader.SoLoadResult;
import com.meituan.android.recce.utils.LogUtils2;
import com.meituan.android.recce.utils.StorageUtils;
import com.meituan.android.recce.utils.ThreadUtils2;
import com.meituan.android.recce.views.annotation.Benchmark;
import com.meituan.android.recce.views.annotation.ThreadConfined;
import com.meituan.android.recce.views.base.RecceLifecycleEventListener;
import com.meituan.android.recce.views.base.module.RecceUIManagerModule;
import com.meituan.android.recce.views.base.pkg.RecceCorePackage;
import com.meituan.android.recce.views.base.pkg.ReccePackage;
import com.meituan.android.recce.views.base.queue.RecceQueueConfiguration;
import com.meituan.android.recce.views.base.root.IRecceRootView;
import com.meituan.android.recce.views.base.viewmanager.RecceViewManager;
import com.meituan.android.recce.views.base.viewmanager.ViewManagerOnDemandReccePackage;
import com.sankuai.common.utils.ProcessUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RecceContext extends RecceContext2 {
    public static final String TAG = "MTRecceContext";
    public static Runnable pendingRunnable;

    public RecceContext(Context baseContext, RecceContext3 viewBusinessContext,
            HostThread hostThread) {
        super(baseContext, viewBusinessContext, hostThread);
    }

    /**
     * 请不要在其它时机调用该方法，因为可能会抛异常
     */
    @Override
    public void initMessageQueues(RecceQueueConfiguration queueConfig) {
        // Each queue can be set only once. A second call, or a call after either field is already
        // set, throws rather than replacing a queue.
        if (uiQueueThread != null || nativeModulesQueueThread != null) {
            throw new IllegalStateException("Message queue threads already initialized");
        }

        // Until this runs, both queue fields are null, and every assert, is and run helper below
        // passes that null to Assertions.assertNotNull.
        uiQueueThread = queueConfig.getUIQueueThread();
        nativeModulesQueueThread = queueConfig.getNativeModulesQueueThread();
    }

    @Override
    public void resetPerfStats() {
        // Before initMessageQueues the native queue is null and this does nothing.
        if (nativeModulesQueueThread != null) {
            nativeModulesQueueThread.resetPerfStats();
        }
    }

    @Override
    public Object getSystemService(String name) {

        if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            // The inflater is cloned from the base context's inflater but bound to this context,
            // so views it inflates receive this RecceContext as their Context. It is created on
            // the first request and reused after that.
            if (layoutInflater == null) {
                layoutInflater =
                        LayoutInflater.from(getBaseContext()).cloneInContext(this);
            }

            return layoutInflater;
        } else {
            // Every other service name is looked up on the wrapped base context.
            return getBaseContext().getSystemService(name);
        }
    }

    @Override
    public void addLifecycleListener(final RecceLifecycleEventListener listener) {
        // The listener is stored even when the context is not running. In that case its first
        // callback comes from the next onHostResume, which walks the whole list.
        lifecycleListeners.add(listener);

        if (running) {
            // While running, the current lifecycle state decides whether the new listener also
            // needs a catch-up resume callback.
            switch (lifecycleState) {
                case BEFORE_CREATE:
                case BEFORE_RESUME: {
                    /**
                     * 暂时延迟，等待 {@link #onHostResume} 调用
                     */
                    break;
                }

                case RESUMED: {
                    // Already resumed: the catch-up onHostResume is posted to the UI queue instead
                    // of being called inline. A listener removed, or a host paused or destroyed,
                    // before the runnable runs is skipped by the check inside.
                    runOnUiQueue(new Runnable() {
                        @Override
                        public void run() {
                            /**
                             * 确保期间状态没有发生变化。再执行回调
                             */
                            if (lifecycleListeners.contains(listener)
                                    && lifecycleState == LifecycleState.RESUMED) {
                                try {
                                    listener.onHostResume();
                                } catch (RuntimeException e) {
                                    // A throwing listener is reported through handleException
                                    // instead of escaping the UI queue runnable.
                                    handleException(e);
                                }
                            }
                        }
                    });

                    break;
                }

                // Any state other than the three handled above is rejected with an exception.
                default:
                    throw new IllegalStateException("Unhandled lifecycle state.");
            }
        }
    }

    @Override
    public void removeLifecycleListener(RecceLifecycleEventListener listener) {
        // Removing a listener before its posted resume runnable runs also cancels that callback,
        // because the runnable re-checks membership.
        lifecycleListeners.remove(listener);
    }

    @Override
    public void onHostResume() {
        // The state is updated before the loop, so addLifecycleListener calls made from this point
        // on see RESUMED.
        lifecycleState = LifecycleState.RESUMED;

        for (RecceLifecycleEventListener listener : lifecycleListeners) {
            // Each listener is called in turn. A RuntimeException from one goes to handleException
            // and the loop continues with the rest.
            try {
                listener.onHostResume();
            } catch (RuntimeException e) {
                handleException(e);
            }
        }
    }

    @Override
    public void onHostPause() {
        // Pausing moves back to BEFORE_RESUME, the same state in which addLifecycleListener defers
        // a new listener until the next resume.
        lifecycleState = LifecycleState.BEFORE_RESUME;

        for (RecceLifecycleEventListener listener : lifecycleListeners) {
            try {
                listener.onHostPause();
            } catch (RuntimeException e) {
                handleException(e);
            }
        }
    }

    @Override
    @ThreadConfined("UI")
    public void destroy() {
        ThreadUtils2.prepare();

        // Repeated calls return here, so teardown runs at most once.
        if (destroyed) {
            return;
        }

        // destroyed is set before the listeners are notified, so handleException ignores any
        // RuntimeException thrown by onHostDestroy below. Clearing running stops
        // addLifecycleListener from scheduling callbacks.
        destroyed = true;
        running = false;

        // The host interface is dropped and nulled before listeners receive onHostDestroy, so
        // getHostInterface returns null from then on.
        if (hostInterface != null) {
            hostInterface.drop();
            hostInterface = null;
        }

        /**
         * 执行 HostDestroy 回调
         */
        lifecycleState = LifecycleState.BEFORE_CREATE;

        for (RecceLifecycleEventListener listener : lifecycleListeners) {
            try {
                listener.onHostDestroy();
            } catch (RuntimeException e) {
                handleException(e);
            }
        }

        /**
         * 释放资源
         */
        if (uiManagerModule != null) {
            uiManagerModule.destroy();
            uiManagerModule = null;
        }

        hostThread.quit();
        // With the dispatcher cleared, reportInitFailure and reportSoUnavailable report nothing
        // after destroy.
        exceptionDispatcher = null;
        bridgeHandler = null;
    }

    @Override
    public void assertOnUiThread() {
        // These queue helpers require initMessageQueues to have run, and each wraps its queue
        // field in Assertions.assertNotNull before delegating.
        Assertions.assertNotNull(uiQueueThread).assertIsOnThread();
    }

    @Override
    public boolean isOnUiThread() {
        return Assertions.assertNotNull(uiQueueThread).isOnThread();
    }

    @Override
    public void runOnUiQueue(Runnable runnable) {
        Assertions.assertNotNull(uiQueueThread).runOnQueue(runnable);
    }

    @Override
    public void assertOnNativeThread() {
        Assertions.assertNotNull(nativeModulesQueueThread).assertIsOnThread();
    }

    @Override
    public void assertOnNativeThreadNamed(String name) {
        Assertions.assertNotNull(nativeModulesQueueThread).assertIsOnThread(name);
    }

    @Override
    public boolean isOnNativeThread() {
        return Assertions.assertNotNull(nativeModulesQueueThread).isOnThread();
    }

    @Override
    public void runOnNativeQueue(Runnable runnable) {
        Assertions.assertNotNull(nativeModulesQueueThread).runOnQueue(runnable);
    }

    @Override
    public void handleException(Exception e) {
        // Exceptions are dropped after destroy or when no dispatcher is set. Otherwise they are
        // reported under RECCE_CONTEXT_ERROR.
        if (!destroyed && exceptionDispatcher != null) {
            exceptionDispatcher.handleException(RecceException.RECCE_CONTEXT_ERROR, e);
        }
    }

    @Override
    @Nullable
    public RecceInnerExceptionDispatcher getExceptionDispatcher() {
        return exceptionDispatcher;
    }

    @Override
    @Nullable
    public Activity getActivity() {
        // Only a base context that is itself an Activity is returned; a ContextWrapper around an
        // Activity yields null.
        Context context = getBaseContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    @Override
    @Nullable
    public RecceContext3 getBusinessContext() {
        return businessContext;
    }

    @Override
    @Nullable
    public HostInterface getHostInterface() {
        return hostInterface;
    }

    @Override
    @Nullable
    public RecceUIManagerModule getUIManagerModule() {
        return uiManagerModule;
    }

    private List<ReccePackage> createPackages(RecceContext3 businessContext) {
        List<ReccePackage> packages = new ArrayList<>();

        /**
         * 作为基础包，自然是最先加入的
         */
        packages.add(new RecceCorePackage());

        /**
         * Recce 提供业务注册 ReccePackage 的能力
         */
        packages.addAll(RecceManager.getPackages());

        /**
         * 作为业务方的动态包，订制 ViewManager 的喜好自然是最高的
         */
        ReccePackage businessPackage = businessContext.pkg;

        // A null business package is simply left out, so the list always holds at least the core
        // package.
        if (businessPackage != null) {
            packages.add(businessPackage);
        }

        return packages;
    }

    /**
     * Registers every custom API from the business package first, then from each plugin in
     * getPlugins order, into one BridgeManager2 that the returned handler also uses. How a
     * repeated key is handled depends on BridgeManager2.register.
     */
    private RecceBridgeHandler createBridgeHandler(final RecceContext3 businessContext, PropertyCache cachedProperties, RecceInnerExceptionDispatcher exceptionDispatcher) {
        BridgeManager2 bridgeManager = new BridgeManager2(this);

        PanicAwareBridgeHandler bridgeHandler = new PanicAwareBridgeHandler(this, businessContext, bridgeManager, cachedProperties, exceptionDispatcher);

        /**
         * 处理 CustomApi
         */
        ReccePackage pkg = businessContext.pkg;

        if (pkg != null) {
            Map<String, CustomApi> customApis = pkg.getCustomApis();
            if (customApis != null) {
                for (Map.Entry<String, CustomApi> entry : customApis.entrySet()) {
                    bridgeManager.register(entry.getKey(), entry.getValue());
                    LogUtils2.logInfo(TAG, "createBridges: " + entry.getKey());
                }
            }
        }

        for (ReccePlugin plugin : businessContext.getPlugins()) {
            Map<String, CustomApi> customApis = plugin.getCustomApis();
            if (customApis != null) {
                for (Map.Entry<String, CustomApi> entry : customApis.entrySet()) {
                    bridgeManager.register(entry.getKey(), entry.getValue());
                    LogUtils2.logInfo(TAG, "createBridges: " + entry.getKey());
                }
            }
        }

        return bridgeHandler;
    }

    /**
     * 将离线包可用与否的信息加入到 bundle 地址
     *
     * @param url    bundle 地址
     * @param source 离线包可用性
     * @return 加入离线包信息的 bundle 地址
     */
    private String appendOfflineParam(String url, @Nullable ResourceReadyCallback.RecceOfflineSource source) {
        try {
            int use_offline_bundle;

            // Maps the source to a code: network sources give 2, preset sources 0, network cache
            // 1, and null or any other source 9. For example, with NET_CACHE, bundle.wasm?v=3
            // becomes bundle.wasm?v=3&use_offline_bundle=1.
            if (source == ResourceReadyCallback.RecceOfflineSource.LATEST_NET || source == ResourceReadyCallback.RecceOfflineSource.NET) {
                use_offline_bundle = 2;
            } else if (source == ResourceReadyCallback.RecceOfflineSource.PRESET || source == ResourceReadyCallback.RecceOfflineSource.PRESET_CACHE) {
                use_offline_bundle = 0;
            } else if (source == ResourceReadyCallback.RecceOfflineSource.NET_CACHE) {
                use_offline_bundle = 1;
            } else {
                use_offline_bundle = 9;
            }

            // Uri.Builder appends the parameter even if one with the same name is already present,
            // so tagging an already tagged url adds a second entry.
            Uri uri = Uri.parse(url);
            url = uri.buildUpon()
                    .appendQueryParameter("use_offline_bundle", String.valueOf(use_offline_bundle))
                    .build().toString();

        } catch (Exception e) {
            // Any exception while parsing or rebuilding is logged, and the url is returned
            // unchanged.
            Log.e("MTRecceContext", e.getMessage(), e);
        }

        return url;
    }

    private void runStartWithData(String component, String businessData, String bundleUri, String instanceState,
                                  @Nullable ResourceReadyCallback.RecceOfflineSource source) {
        Log.d(TAG, "runStart: " + " businessData: " + businessData + " savedInstanceState: " + instanceState);

        // Saved instance state is restored on the host before the start call below, and only when
        // it is non-empty and a host interface exists.
        if (!TextUtils.isEmpty(instanceState) && hostInterface != null) {
            BinWriter writer = new BinWriter();
            writer.putString(instanceState);
            hostInterface.restoreRecceInstanceState(writer.asBytes());
        }

        // The tag is applied here to whatever url is passed in. runBundleOnCurrentThread passes
        // the untagged runData.url, so the started url carries the parameter once.
        bundleUri = appendOfflineParam(bundleUri, source);

        // The three strings are written in the order bundle uri, business data, component, with
        // any null replaced by an empty string. That order fixes each value's position in the
        // bytes handed to startWithWriter.
        BinWriter configWriter = new BinWriter();
        configWriter.putString(bundleUri == null ? "" : bundleUri);
        configWriter.putString(businessData == null ? "" : businessData);
        configWriter.putString(component == null ? "" : component);

        startWithWriter(configWriter);
    }

    @Override
    @NonNull
    public HostThread getHostThread() {
        return hostThread;
    }

    @Override
    public void runBundle() {
        // Does nothing after destroy, and requires an attached business context otherwise.
        if (destroyed) {
            return;
        }

        Assertions.assertNotNull(businessContext, "RecceBusinessContextCompat must be attached");
        businessContext.getBundle();
        Log.i(SoLoaderRegistry.TAG, "RecceRootView runBundle start");
        // The callback holds this context only weakly. A context released while the library or
        // bundle is still loading is not kept alive, and the callback then does nothing.
        BundleLoadCallback callback = new BundleLoadCallback(this);

        loadBundle(callback);
    }

    @Benchmark(tagName = "Recce.Java.runBundle")
    public void runBundleOnThread(HostRunData runData, boolean success, @Nullable ResourceReadyCallback.RecceOfflineSource source) {
        // A failed library or bundle load stops here without further reporting here; those
        // failures are reported by onSoReady and onOfflineResourceResult.
        if (!success) {
            return;
        }

        dispatchRunBundle(runData, source);
    }

    private void createHostInterface() {
        HostRunData runData = scheduleHostStart();

        if (runData == null) {
            return;
        }

        StorageUtils.setString4(this, runData.bundleName, runData.bundleVersion);
    }

    private String collectViewManagers() {
        HostRunData runData = scheduleHostStart();

        if (runData == null) {
            return "";
        }

        return StorageUtils.getString6(this, runData.bundleName);
    }

    private void dispatchRunBundle(HostRunData runData, @Nullable ResourceReadyCallback.RecceOfflineSource source) {
        // The actual start runs on the host thread, not on the thread that delivered the load
        // result.
        hostThread.execute(() -> runBundleOnCurrentThread(runData, source));
    }

    void runBundleOnCurrentThread(HostRunData runData, @Nullable ResourceReadyCallback.RecceOfflineSource source) {
        // The context may have been destroyed while the task waited on the host thread. runData is
        // null when no business context is attached.
        if (destroyed || runData == null) {
            return;
        }

        try {

            RecceLifecycle lifecycle = businessContext.lifecycle;
            // A missing source is reported as UNKNOWN, both to dispatchResourceReady and to
            // appendOfflineParam, which maps it like any unlisted source to code 9.
            if (source == null) {
                source = ResourceReadyCallback.RecceOfflineSource.UNKNOWN;
            }
            lifecycle.dispatchResourceReady(runData.bundleVersion, runData.bundleName, source.getInt());
            businessContext.processMonitor.record(RecceProcessMonitor.Process.RECCE_BIZ_START, RecceProcessMonitor.ProcessStatus.SUCCESS);
            businessContext.processMonitor.record(RecceProcessMonitor.Process.RECCE_FOUNDATION_END, RecceProcessMonitor.ProcessStatus.SUCCESS);
            hostInterface = new HostImplement(uiManagerModule, bridgeHandler, businessContext.getBundle().path, hostThread, businessContext.runInline);

            businessContext.processMonitor.record(RecceProcessMonitor.Process.RECCE_WASM_START, RecceProcessMonitor.ProcessStatus.SUCCESS);
            lifecycle.dispatchBundleInitFinished();

            // uriString keeps the tagged url, while the start call below takes the untagged url
            // and tags it itself.
            runData.uriString = appendOfflineParam(runData.url, source);
            // running becomes true before the start call, so from here on addLifecycleListener
            // applies its state switch to new listeners.
            running = true;
            runStartWithData(runData.component, runData.businessData, runData.url, runData.savedInstanceState, source);

            businessContext.processMonitor.record(RecceProcessMonitor.Process.RECCE_WASM_END, RecceProcessMonitor.ProcessStatus.SUCCESS);
            lifecycle.dispatchBundleMainFinished();
            Logan.w("RecceCatalystInstanceImpl: runBundle", 3, new String[]{"Recce-Android"});
        } catch (Throwable t) {
            // Any Throwable, errors included, resets running. The failure is reported on the UI
            // thread as INIT_HOST_FAILED and logged with its stack trace.
            running = false;
            ThreadUtils2.runOnUiThread(() -> reportInitFailure(this, t));

            Logan.w("RecceCatalystInstanceImpl: runBundle " + LogUtils2.stackTraceToString(t), 3, new String[]{"Recce-Android"});
        }
    }

    /**
     * Reads the dispatcher when the posted task runs, so a context destroyed in between reports
     * nothing.
     */
    static void reportInitFailure(RecceContext context, Throwable t) {
        if (context.exceptionDispatcher != null) {
            context.exceptionDispatcher.handleException(RecceException.INIT_HOST_FAILED, t);
        }
    }

    static final class BundleLoadCallback implements LoadCallback {
        public WeakReference<RecceContext> contextRef;

        public BundleLoadCallback(RecceContext context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void onLoadResult(boolean success, @Nullable ResourceReadyCallback.RecceOfflineSource source) {
            Log.d("MTRecceContext", "success " + success + " thread " + Thread.currentThread());
            RecceContext context = contextRef.get();
            // If the context was collected before both loads finished, the result is dropped.
            if (context == null) {
                return;
            }
            Log.i(SoLoaderRegistry.TAG, "RecceRootView runBundle end, success is " + success);
            // The run data is fetched again from the business context rather than carried through
            // the load callbacks.
            context.runBundleOnThread(context.scheduleHostStart(), success, source);
        }
    }

    /**
     * 检查 bundle 对应的离线文件是否仍然可用，并上报结果
     */
    private void prepareOfflineFile(final HostRunData runData) {
        // Returns quietly when there is no business context or it has no Context.
        if (businessContext == null) {
            return;
        }
        final Context context = businessContext.context;
        if (context == null) {
            return;
        }
        // Looks up the offline package by bundle name and path. If one exists, its availability is
        // checked asynchronously and the outcome is passed to logOfflineFileCheck.
        final RecceOfflineFile offlineFile = OfflinePackages.findOfflinePackage(context.getApplicationContext(), runData.bundleName, runData.path);
        if (offlineFile != null) {
            offlineFile.checkAvailableAsync(context.getApplicationContext(), success -> logOfflineFileCheck(offlineFile, context, success));
        }
    }

    private RecceUIManagerModule createUIManagerModule(final RecceContext3 businessContext, final List<ReccePackage> packages) {
        // With offline enabled, view managers are created on demand by name; otherwise every
        // manager is collected up front by initHostInterface.
        if (businessContext.offlineEnabled) {
            /**
             * 使用按需加载
             */
            RecceUIManagerModule.ViewManagerResolver viewManagerResolver = new RecceUIManagerModule.ViewManagerResolver() {
                @Nullable
                @Override
                public RecceViewManager getViewManager(String viewManagerName) {
                    // The first on-demand package in list order that returns a non-null manager
                    // wins. Packages of other types are skipped, and null means no package knows
                    // the name.
                    for (ReccePackage pkg : packages) {
                        if (pkg instanceof ViewManagerOnDemandReccePackage) {
                            RecceViewManager viewManager = ((ViewManagerOnDemandReccePackage) pkg).createViewManager(RecceContext.this, viewManagerName);
                            if (viewManager != null) {
                                return viewManager;
                            }
                        }
                    }
                    return null;
                }

                @Override
                public List<String> getViewManagerNames() {
                    // Names are merged through a set, so a name offered by several packages
                    // appears once, and the returned order is not fixed.
                    Set<String> result = new HashSet<>();
                    for (ReccePackage pkg : packages) {
                        if (pkg instanceof ViewManagerOnDemandReccePackage) {
                            List<String> names = ((ViewManagerOnDemandReccePackage) pkg).getViewManagerNames(RecceContext.this);
                            if (names != null) {
                                result.addAll(names);
                            }
                        }
                    }
                    return new ArrayList<String>(result);
                }
            };
            return new RecceUIManagerModule(this, viewManagerResolver, this.businessContext.mode, exceptionDispatcher);
        } else {
            return new RecceUIManagerModule(this, initHostInterface(), this.businessContext.mode, exceptionDispatcher);
        }
    }

    private List<RecceViewManager> initHostInterface() {
        // managerNames holds every name seen so far across packages and plugins. If two sources
        // both return a manager named X, the second one throws IllegalStateException naming its
        // class.
        List<RecceViewManager> viewManagers = new ArrayList<>();
        Set<String> managerNames = new HashSet<>();

        for (ReccePackage reccePackage : reccePackages) {
            List<RecceViewManager> newViewManagers = reccePackage.registerViewManagers(this);

            // Packages returning null or an empty list contribute nothing.
            if (newViewManagers != null && newViewManagers.size() != 0) {
                for (RecceViewManager viewManager : newViewManagers) {
                    if (managerNames.contains(viewManager.getName())) {
                        throw new IllegalStateException(
                                "ViewManager has already contained for " + viewManager.getName() + " of " + reccePackage.getClass().toString());
                    }
                    managerNames.add(viewManager.getName());
                }
                viewManagers.addAll(newViewManagers);
            }
        }


        // Plugins are checked after all packages, against the same name set.
        if (businessContext != null) {
            for (ReccePlugin reccePlugin : businessContext.getPlugins()) {
                List<RecceViewManager> newViewManagers = reccePlugin.getViewManagers(this);
                for (RecceViewManager viewManager : newViewManagers) {
                    if (managerNames.contains(viewManager.getName())) {
                        throw new IllegalStateException(
                                "ViewManager has already contained for " + viewManager.getName() + " of " + reccePlugin.getClass().toString());
                    }
                    managerNames.add(viewManager.getName());
                    Log.d(TAG, "viewManager: " + viewManager.getName());
                }
                viewManagers.addAll(newViewManagers);
            }
        }

        return viewManagers;
    }

    private void loadBundle(final BundleLoadCallback bundleCallback) {
        /**
         * 完整初始化任务的结果：[0] 为 so 加载结果，[1] 为离线包加载结果
         */
        final Boolean[] loadResults = new Boolean[2];
        // Both arrays are shared by the two completion handlers. A null slot means that load has
        // not reported yet, which is how each handler tells whether it finished second.
        final ResourceReadyCallback.RecceOfflineSource[] offlineSources = new ResourceReadyCallback.RecceOfflineSource[1];

        businessContext.processMonitor.record(RecceProcessMonitor.Process.RECCE_SO_START, RecceProcessMonitor.ProcessStatus.SUCCESS);
        businessContext.processMonitor.record(RecceProcessMonitor.Process.RECCE_BUNDLE_START, RecceProcessMonitor.ProcessStatus.SUCCESS);
        SoResultCallback<SoLoadResult> soCallback = result -> onSoLoadResult(loadResults, bundleCallback, offlineSources, result);

        // The library load and the offline load are started back to back without waiting for each
        // other; whichever completes last triggers bundleCallback.
        loadSo(soCallback);

        LoadCallback offlineCallback = (success, source) -> onBundleLoadResult(loadResults, bundleCallback, offlineSources, success, source);

        loadOffline(offlineCallback);
    }

    private void loadSo(final SoResultCallback<SoLoadResult> soCallback) {
        // onSoReady runs first and then forwards the result to soCallback.
        SoLoaderRegistry.load(result -> onSoReady(soCallback, result));
    }

    private void loadOffline(final LoadCallback loadCallback) {
        // The same runData object goes to the spec and to the result handler, which writes the
        // loaded path and version back into it.
        final HostRunData runData = businessContext.getBundle();

        final RunDataResourceSpec spec = new RunDataResourceSpec(this, runData);
        RecceRequestRouter.dispatch(businessContext.context, businessContext.offlineLoader, spec,
                result -> onOfflineResourceResult(this, runData, loadCallback, result));
    }

    private void reportSoUnavailable(String errorMessage) {
        // Without a dispatcher, nothing is built or reported.
        if (exceptionDispatcher == null) {
            return;
        }

        HostRunData runData = businessContext.getBundle();


        // The report carries the supported ABIs, whether the process is 64 or 32 bit, the bundle
        // name and the loader's message.
        HashMap<String, Object> info = new HashMap<>();
        info.put("cpu_abi", SoLoaderRegistry.getSupportedAbis());
        info.put("app_abi", ProcessUtils.is64Bit() ? "64" : "32");
        info.put("wasm_name", runData.bundleName);
        info.put("errorMessage", errorMessage);

        exceptionDispatcher.handleException(RecceException.RECCE_SO_UN_AVAILABLE, new Throwable(), info);
    }

    @Override
    public void attachRootView(IRecceRootView recceRootView) {
        // Ignored for a null view or after destroy. The view is kept weakly, and the tag the UI
        // manager returns when registering its container is written back to the view.
        if (recceRootView != null && !destroyed) {
            rootViewRef = new WeakReference<>(recceRootView);

            View container = recceRootView.getRootViewGroup();
            int rootViewTag = uiManagerModule.addRootView(container);
            recceRootView.setRootViewTag(rootViewTag);
        }
    }

    @Override
    public IRecceRootView getRootView() {
        // Null when no view was attached or the attached view has been collected.
        return rootViewRef != null ? rootViewRef.get() : null;
    }

    @Override
    public boolean isRunning() {
        return this.running;
    }

    @Override
    public boolean isDestroyed() {
        return this.destroyed;
    }

    /**
     * for {@link #loadBundle(BundleLoadCallback)}
     */
    interface LoadCallback {

        void onLoadResult(boolean success, @Nullable ResourceReadyCallback.RecceOfflineSource source);
    }

    @Nullable
    public HostRunData scheduleHostStart() {
        // Schedules nothing: it returns the business context's bundle data, or null when no
        // business context is attached.
        final HostRunData runData = businessContext != null ? businessContext.getBundle() : null;
        return runData;
    }

    /**
     * Builds an availability report with status, version, business id, file path and hash, and
     * sends it as recce_offline_file_available_check.
     */
    void logOfflineFileCheck(RecceOfflineFile offlineFile, Context context, boolean success) {
        Log.e("MTRecceContext", "asyncForceCheckAvailable " + offlineFile + " success " + success);
        HashMap<String, Object> infoMap = new HashMap<>();
        infoMap.put("status", success ? "success" : "fail");
        infoMap.put("wasm_version", offlineFile.getVersion());
        infoMap.put("wasm_name", offlineFile.getBusinessId());
        infoMap.put("file_path", offlineFile.getPath(context.getApplicationContext()));
        infoMap.put("hash", offlineFile.getHash(context.getApplicationContext()));
        ReportUtil.reportEvent(businessContext, "recce_offline_file_available_check", infoMap);
    }

    void onSoLoadResult(final Boolean[] loadResults, final BundleLoadCallback bundleCallback, final ResourceReadyCallback.RecceOfflineSource[] offlineSources, Result2 result) {
        // The library result goes into slot 0 before slot 1 is checked. If the bundle already
        // finished, this call delivers the combined result with the source the bundle handler
        // saved.
        loadResults[0] = result.success;
        RecceProcessMonitor.ProcessStatus processStatus = result.success ? RecceProcessMonitor.ProcessStatus.SUCCESS : RecceProcessMonitor.ProcessStatus.FAIL;
        businessContext.processMonitor.record(RecceProcessMonitor.Process.RECCE_SO_END, processStatus);

        /**
         * 回调外部监听
         */
        if (loadResults[1] != null && bundleCallback != null) {
            // Example: library true and bundle false delivers false; only the second of the two
            // handlers to run makes this call.
            bundleCallback.onLoadResult(loadResults[0] && loadResults[1], offlineSources[0]);
        }
    }

    void onSoReady(final SoResultCallback callback, Result2 result) {
        // Plugins and the lifecycle are told the library step is done even when it failed. The
        // result is then forwarded, and a failure is also reported as RECCE_SO_UN_AVAILABLE.
        for (ReccePlugin plugin : businessContext.getPlugins()) {
            plugin.onSoReady(businessContext);
        }
        businessContext.lifecycle.dispatchSoReady();
        callback.onResult(result);

        if (!result.success) {
            reportSoUnavailable(result.message);
        }
    }

    private final class PanicAwareBridgeHandler extends RecceBridgeHandler {

        public PanicAwareBridgeHandler(RecceContext recceContext, RecceContext3 recceContext2, final BridgeManager2 bridgeManager, PropertyCache cachedProperties, RecceInnerExceptionDispatcher exceptionDispatcher) {
            super(recceContext, recceContext2, bridgeManager, exceptionDispatcher);
        }

        @Override
        public void unhandledPanic(String panicMessage) {
            // After the base panic handling, the bundle's offline file is rechecked.
            // scheduleHostStart returns null only when businessContext is null, and
            // prepareOfflineFile returns before reading runData in that case.
            super.unhandledPanic(panicMessage);
            prepareOfflineFile(scheduleHostStart());
        }
    }

    void onBundleLoadResult(final Boolean[] loadResults, final BundleLoadCallback bundleCallback, final ResourceReadyCallback.RecceOfflineSource[] offlineSources, boolean success, ResourceReadyCallback.RecceOfflineSource source) {
        // Mirrors onSoLoadResult for slot 1: it records BUNDLE_END with the outcome and delivers
        // the combined result only if slot 0 is already filled.
        loadResults[1] = success;
        RecceProcessMonitor.ProcessStatus processStatus = success ? RecceProcessMonitor.ProcessStatus.SUCCESS : RecceProcessMonitor.ProcessStatus.FAIL;
        businessContext.processMonitor.record(RecceProcessMonitor.Process.RECCE_BUNDLE_END, processStatus);

        // 保存来源，供 so 稍后加载完成时使用
        offlineSources[0] = source;

        /**
         * 回调外部监听
         */
        if (loadResults[0] != null && bundleCallback != null) {
            bundleCallback.onLoadResult(loadResults[0] && loadResults[1], source);
        }
    }

    static void onOfflineResourceResult(final RecceContext recceContext, final HostRunData runData, final LoadCallback callback, Result2 result) {
        // With a loaded resource, its key and version overwrite runData.path and bundleVersion
        // before the callback fires, so readers of this runData see the loaded values. Without
        // data, the source is passed as null, which runBundleOnCurrentThread treats as UNKNOWN.
        if (result.data != null) {
            runData.path = ((LoadedResource) result.data).getKey();
            runData.bundleVersion = ((LoadedResource) result.data).getVersion();
            callback.onLoadResult(result.success, ((LoadedResource) result.data).getSource());
        } else {
            callback.onLoadResult(result.success, null);
        }
        // Failure is reported after the callback, as OFFLINE_RESOURCE_FAILED with the loader's
        // message, unless no dispatcher is set.
        if (!result.success) {
            RecceInnerExceptionDispatcher dispatcher = recceContext.getExceptionDispatcher();

            if (dispatcher == null) {
                return;
            }
            dispatcher.handleException(RecceException.OFFLINE_RESOURCE_FAILED, new Throwable(result.message));
            Log.i(TAG, "loadOffline onResourceError, errorMessage is " + result.message);
        }
    }
}
