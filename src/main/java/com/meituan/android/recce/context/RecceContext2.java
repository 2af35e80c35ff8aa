/*
 * Wraps an Android Context and owns one Recce runtime instance. The constructor builds these parts
 * in order: packages, the bridge handler, the UI manager module, a started host thread, the UI and
 * native message queues, and the so environment. runBundle then starts the so load and the
 * offline-package request side by side. Each callback records its outcome in a shared two-slot
 * state array. Once both have reported, a weakly held listener checks the offline result; on
 * success it stores the request key and schedules HostImplement creation on the host thread.
 * Lifecycle calls fan out to registered listeners, destroy tears everything down once, and reload
 * rebuilds the UI module and then runs runBundle again.
 */
package com.meituan.android.recce.context;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meituan.android.recce.RecceManager;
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
import com.meituan.android.recce.logger.LogManager2;
import com.meituan.android.recce.offline.RecceRequestRouter;
import com.meituan.android.recce.offline.RecceRequestRouter.RequestArgs;
import com.meituan.android.recce.offline.RecceRequestRouter.RequestKeyProvider;
import com.meituan.android.recce.offline.ResultCallback2;
import com.meituan.android.recce.plugin.ReccePlugin;
import com.meituan.android.recce.result.Result2;
import com.meituan.android.recce.so.SoLoaderRegistry;
import com.meituan.android.recce.so.SoLoaderRegistry.SoInfo;
import com.meituan.android.recce.so.SoResultCallback;
import com.meituan.android.recce.utils.LogUtils2;
import com.meituan.android.recce.utils.RecceSuppressFBWarnings;
import com.meituan.android.recce.utils.ThreadUtils2;
import com.meituan.android.recce.views.annotation.ThreadConfined;
import com.meituan.android.recce.views.base.RecceLifecycleEventListener;
import com.meituan.android.recce.views.base.module.RecceUIManagerModule;
import com.meituan.android.recce.views.base.pkg.RecceCorePackage;
import com.meituan.android.recce.views.base.pkg.ReccePackage;
import com.meituan.android.recce.views.base.queue.RecceMessageQueueThread;
import com.meituan.android.recce.views.base.queue.RecceQueueConfiguration;
import com.meituan.android.recce.views.base.queue.RecceQueueConfigurationImpl;
import com.meituan.android.recce.views.base.queue.RecceQueueConfigurationSpec;
import com.meituan.android.recce.views.base.root.IRecceRootView;
import com.meituan.android.recce.views.base.viewmanager.RecceViewManager;
import com.meituan.android.recce.views.base.viewmanager.ViewManagerOnDemandReccePackage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * RecceContext 基类。
 * 持有 UIManagerModule、BridgeManager、MessageQueue 等组件，
 * 通过 RecceBridgeHandler 转发消息到对端。
 *
 * <p>初始化后进入 BEFORE_CREATE 状态，通过 {@link #runBundle()} 一步完成
 * 加载 so → 解析离线包 → 加载 bundle，业务感受不到中间步骤。
 */
public class RecceContext2 extends ContextWrapper {

    public static final String LOG_TAG = "RecceContext";

    public static Runnable sharedRunnable;

    /**
     * Weak, so this context does not keep the root view alive. attachRootView sets it, and
     * getRootView and reload read it.
     */
    public WeakReference<IRecceRootView> rootViewRef;

    /**
     * The thread on which HostImplement is created and started. The caller may supply it;
     * otherwise the constructor creates it, named after the bundle. The constructor starts it in
     * either case.
     */
    public final HostThread hostThread;
    /**
     * Set exactly once by initMessageQueues. While it is null, the UI thread checks and
     * runOnUiQueue fail through Assertions.assertNotNull.
     */
    @Nullable
    public RecceMessageQueueThread uiQueueThread;
    /**
     * Copy-on-write, so listeners can be added or removed while a dispatch loop iterates without a
     * ConcurrentModificationException. Being a set, adding the same listener twice keeps one
     * entry.
     */
    public final CopyOnWriteArraySet<RecceLifecycleEventListener> lifecycleListeners =
            new CopyOnWriteArraySet<>();
    /**
     * Cloned lazily in getSystemService and reused after that.
     */
    @Nullable
    public LayoutInflater layoutInflater;
    @Nullable
    public RecceMessageQueueThread nativeModulesQueueThread;
    /**
     * Becomes RESUMED in onHostResume, BEFORE_RESUME in onHostPause, and BEFORE_CREATE again in
     * destroy. addLifecycleListener reads it to decide whether to replay a resume.
     */
    public LifecycleState lifecycleState = LifecycleState.BEFORE_CREATE;
    /**
     * Volatile, so a write on one thread is seen by readers on other threads. Once true, runBundle
     * and attachRootView do nothing and handleException drops errors.
     */
    public volatile boolean destroyed = false;
    /**
     * Set true when the host start is scheduled, and cleared by destroy and reload.
     * addLifecycleListener only replays lifecycle events while it is true.
     */
    public volatile boolean running = false;
    @Nullable
    public RecceInnerExceptionDispatcher exceptionDispatcher;
    /**
     * reload replaces it and destroy nulls it, so callers of getUIManagerModule must handle null.
     */
    public RecceUIManagerModule uiManagerModule;
    /**
     * Created on the host thread after both loads report. It is null before that and after destroy
     * or reload, which is why startWithWriter checks it.
     */
    public HostInterface hostInterface;
    public RecceBridgeHandler bridgeHandler;
    /**
     * Empty until a successful offline result arrives; then it holds the request key that is
     * passed to HostImplement.
     */
    public String bundleName = "";
    public RecceContext3 businessContext;
    /**
     * Last width and height reported to the business callback. Both start at zero, so the first
     * positive measurement always differs and is always reported.
     */
    public final int[] lastMeasuredSize = new int[2];
    /**
     * Holds the core package first, then the global packages from RecceManager, then the business
     * package. This order decides which on-demand package wins a view manager lookup.
     */
    public final List<ReccePackage> reccePackages;
    public RecceQueueConfiguration queueConfiguration;

    /**
     * The order of steps matters. The packages feed both the bridge handler and the UI manager.
     * The host thread must exist before the inline queue spec can read its name and handler. A
     * failing SoLoaderRegistry.init does not abort construction; it is logged and reported as
     * INIT_SO_FAILED.
     */
    public RecceContext2(Context context, RecceContext3 businessContext,
                         @Nullable HostThread hostThread) {
        super(context);
        this.businessContext = businessContext;
        this.exceptionDispatcher = new RecceInnerExceptionDispatcher(businessContext);

        // 收集 Package（Core + 全局 Manager + 业务 Package）
        this.reccePackages = createPackages(this.businessContext);

        // 创建 BridgeHandler
        this.bridgeHandler = createBridgeHandler(this.businessContext, exceptionDispatcher);

        // 创建 UIManager（按需加载模式下延迟注册 ViewManager）
        this.uiManagerModule = createUIManagerModule(this.businessContext, this.reccePackages);

        // 启动专用线程
        if (hostThread == null) {
            // A null hostThread means this context gets a private thread named after its bundle.
            String threadName = businessContext.getBundle().bundleName;
            hostThread = new HostThread(threadName);
        }
        this.hostThread = hostThread;
        this.hostThread.start();

        businessContext.hostRunOnUiThread = this.hostThread.isHostRunOnUIThread();

        // 根据配置初始化消息队列
        RecceQueueConfigurationSpec spec;
        // Inline mode builds the queue configuration from the host thread's name and handler;
        // other modes use the default spec.
        if (businessContext.runInline) {
            spec = RecceQueueConfigurationSpec.createHost(
                    this.hostThread.getName(),
                    this.hostThread.getHandler());
        } else {
            spec = RecceQueueConfigurationSpec.createDefault();
        }
        this.queueConfiguration = RecceQueueConfigurationImpl.create(
                spec, exceptionDispatcher);
        // Runs exactly once here; a second call to initMessageQueues throws.
        initMessageQueues(this.queueConfiguration);

        // 初始化 So 环境
        try {
            // Throwable is caught, so Errors as well as exceptions are logged and dispatched
            // instead of escaping the constructor.
            SoLoaderRegistry.init(businessContext.context, false);
        } catch (Throwable throwable) {
            Map<String, Object> params = new HashMap<>();
            params.put("logan_tags", new String[]{"Recce-Android"});
            LogManager2.logan("RecceInstanceManager: initReactEnv SoLoader.init exception "
                    + LogUtils2.stackTraceToString(throwable), params);
            if (exceptionDispatcher != null) {
                exceptionDispatcher.handleException(RecceException.INIT_SO_FAILED, throwable);
            }
        }
    }

    /**
     * 获取系统服务, 拦截 LAYOUT_INFLATER_SERVICE, 替换成私有 LayoutInflater.
     */
    @Override
    public Object getSystemService(String name) {
        // Only the layout inflater is swapped. It is cloned once with this wrapper as its context,
        // so views inflated through it see this RecceContext2, and later requests reuse the same
        // instance.
        if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (layoutInflater == null) {
                layoutInflater =
                        LayoutInflater.from(getBaseContext()).cloneInContext(this);
            }
            return layoutInflater;
        } else {
            // Every other service name is delegated unchanged to the base context.
            return getBaseContext().getSystemService(name);
        }
    }


    /**
     * 初始化 UI 和 Native 模块的消息队列线程。只能调用一次。
     */
    public void initMessageQueues(RecceQueueConfiguration queueConfig) {
        // Throws if either queue is already set, so the pair of queues is write-once.
        if (uiQueueThread != null || nativeModulesQueueThread != null) {
            throw new IllegalStateException("Message queue threads already initialized");
        }
        uiQueueThread = queueConfig.getUIQueueThread();
        nativeModulesQueueThread = queueConfig.getNativeModulesQueueThread();
    }

    /**
     * 重置 Native 队列的性能统计数据.
     */
    public void resetPerfStats() {
        if (nativeModulesQueueThread != null) {
            nativeModulesQueueThread.resetPerfStats();
        }
    }

    /**
     * 将 RootView 关联到当前 RecceContext.
     */
    public void attachRootView(IRecceRootView rootView) {
        // Ignored for a null view or after destroy. The tag the UI manager assigns is written back
        // to the view, and reload reads it later to update the layout specs.
        if (rootView != null && !destroyed) {
            rootViewRef = new WeakReference<>(rootView);
            int rootViewTag = uiManagerModule.addRootView(rootView.getRootViewGroup());
            rootView.setRootViewTag(rootViewTag);
        }
    }

    /**
     * 获取关联的 RootView.
     */
    public IRecceRootView getRootView() {
        // Null when nothing was attached or the referenced view has been garbage-collected.
        return rootViewRef != null ? rootViewRef.get() : null;
    }

    /**
     * 判断 RecceContext 是否正在运行.
     */
    public boolean isRunning() {
        return running;
    }

    /**
     * 判断 RecceContext 是否已销毁.
     */
    public boolean isDestroyed() {
        return destroyed;
    }

    @RecceSuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public final String getBundleId() {
        // Returns the bundle path, which onOfflineResult overwrites with the offline request key.
        // Returns an empty string when there is no business context or bundle.
        return (getBusinessContext() == null || getBusinessContext().getBundle() == null)
                ? "" : getBusinessContext().getBundle().path;
    }

    /**
     * 使用 BinWriter 启动 Host 层.
     */
    public final void startWithWriter(BinWriter binWriter) {
        // Does nothing before createHostInterface has run or after the host is dropped; otherwise
        // the writer's bytes become the start payload.
        if (hostInterface != null) {
            hostInterface.runStart(binWriter.asBytes());
        }
    }

    /**
     * 将 Host 启动逻辑调度到 HostThread.
     */
    private void scheduleHostStart() {
        // running is set on the calling thread before the host thread picks up the task, so
        // isRunning is already true while creation is still pending.
        running = true;
        hostThread.execute(() -> initHostInterface());
    }

    /**
     * 在 HostThread 上初始化 HostInterface.
     */
    private void initHostInterface() {
        createHostInterface();
    }

    /**
     * 创建 HostInterface 实例并触发 start.
     */
    private void createHostInterface() {
        // Runs on the host thread and reads the current uiManagerModule and bundleName. It
        // therefore depends on the offline listener having set bundleName before scheduling it.
        hostInterface = new HostImplement(
                uiManagerModule, bridgeHandler, bundleName, hostThread,
                businessContext.runInline);
        startWithWriter(new BinWriter());
    }

    /**
     * 收集所有 Package（Core + 全局 Manager + 业务 Package）
     */
    private List<ReccePackage> createPackages(RecceContext3 businessContext) {
        List<ReccePackage> reccePackages = new ArrayList<>();
        reccePackages.add(new RecceCorePackage());
        reccePackages.addAll(RecceManager.getPackages());
        ReccePackage business = businessContext.pkg;
        // A null business package is skipped, leaving only the core and global packages.
        if (business != null) {
            reccePackages.add(business);
        }
        return reccePackages;
    }

    /**
     * 创建 RecceBridgeHandler，注册所有 CustomApi（来自 Package 和 Plugin）。
     */
    private RecceBridgeHandler createBridgeHandler(RecceContext3 businessContext,
                                                   RecceInnerExceptionDispatcher exceptionDispatcher) {
        // The same BridgeManager2 is handed to the handler and then filled by the registrations
        // below.
        BridgeManager2 bridgeManager = new BridgeManager2(this);

        RecceBridgeHandler recceBridgeHandler = new BridgeHandler(this, businessContext,
                bridgeManager, exceptionDispatcher);

        // Business package APIs are registered before plugin APIs; what a repeated name does is
        // left to BridgeManager2.registerApi.
        ReccePackage business = businessContext.pkg;
        if (business != null) {
            Map<String, CustomApi> apiMap = business.getCustomApis();
            if (apiMap != null) {
                for (Map.Entry<String, CustomApi> stringJavaMethodWrapperEntry : apiMap.entrySet()) {
                    bridgeManager.registerApi(stringJavaMethodWrapperEntry.getKey(), stringJavaMethodWrapperEntry.getValue());
                    LogUtils2.logInfo(LOG_TAG, "createBridges: " + stringJavaMethodWrapperEntry.getKey());
                }
            }
        }

        // getPlugins is iterated without a null check, so it must return a list, possibly empty.
        List<ReccePlugin> plugins = businessContext.getPlugins();
        for (ReccePlugin plugin : plugins) {
            Map<String, CustomApi> apiMap = plugin.getCustomApis();
            if (apiMap != null) {
                for (Map.Entry<String, CustomApi> stringJavaMethodWrapperEntry : apiMap.entrySet()) {
                    bridgeManager.registerApi(stringJavaMethodWrapperEntry.getKey(), stringJavaMethodWrapperEntry.getValue());
                    LogUtils2.logInfo(LOG_TAG, "createBridges: " + stringJavaMethodWrapperEntry.getKey());
                }
            }
        }
        return recceBridgeHandler;
    }

    /**
     * 获取 HostThread.
     */
    @NonNull
    public HostThread getHostThread() {
        return hostThread;
    }

    /**
     * 启动 Bundle 加载流程. 等待 so 加载 + 离线包解析都完成后，
     * 经由 WeakContextListener 触发 createHostInterface。
     */
    public void runBundle() {
        // Returns early after destroy; the assertion fails when no business context is set.
        if (destroyed) return;

        Assertions.assertNotNull(businessContext, "RecceBusinessContextCompat must be attached");

        Log.i(SoLoaderRegistry.TAG, "RecceRootView runBundle start");

        // The listener holds this context weakly, so a context collected while loads are in flight
        // is never started.
        WeakContextListener offlineContextListener = new WeakContextListener(this);

        // states[0] records the so result and states[1] the offline result, and null means not yet
        // reported. offlineResults carries the offline Result2 to the listener, and isLoad makes
        // the listener fire at most once.
        Boolean[] states = new Boolean[2];
        Result2[] offlineResults = new Result2[1];
        AtomicBoolean isLoad = new AtomicBoolean(false);
        // Each callback runs this after recording its outcome, and whichever arrives second
        // triggers the listener. Example: the so load finishes first, giving states {true, null},
        // and nothing happens. The offline result then arrives with success, giving {true, true};
        // isLoad flips from false to true and the listener runs.
        Runnable soOfflineWait = () ->
                RecceContext2.completeIfReady(states, isLoad,
                        offlineContextListener, offlineResults);

        SoResultCallback loadListener = result ->
                RecceContext2.onSoLoaded(states, soOfflineWait, result);

        // The so load and the offline request are started back to back rather than chained, so
        // they may complete in either order.
        loadSo(loadListener);

        RequestArgs requestArgs = new OfflineCallback(this);

        RecceRequestRouter.dispatch(businessContext.context,
                businessContext.offlineLoader, requestArgs,
                result -> onOfflineResult(states, offlineResults, soOfflineWait,
                        result));


    }

    /**
     * 根据业务配置创建 RecceUIManagerModule。
     */
    private RecceUIManagerModule createUIManagerModule(RecceContext3 businessContext, List<ReccePackage> reccePackages) {
        // 按需加载：通过 Resolver 延迟查找 ViewManager
        if (businessContext.offlineEnabled) {
            // With offlineEnabled, view managers are resolved lazily by class name instead of
            // being created up front.
            RecceUIManagerModule.ViewManagerResolver resolver =
                    new RecceUIManagerModule.ViewManagerResolver() {

                        @Nullable
                        @Override
                        public final RecceViewManager getViewManager(String className) {
                            // Packages are tried in reccePackages order and the first non-null
                            // manager wins. Packages that are not on-demand are skipped, and null
                            // means no package knows the name.
                            for (ReccePackage pkg : reccePackages) {
                                if (pkg instanceof ViewManagerOnDemandReccePackage) {
                                    ViewManagerOnDemandReccePackage onDemandPkg =
                                            (ViewManagerOnDemandReccePackage) pkg;
                                    RecceViewManager vm = onDemandPkg.createViewManager(
                                            RecceContext2.this, className);
                                    if (vm != null) {
                                        return vm;
                                    }
                                }
                            }
                            return null;
                        }

                        @Override
                        public final List<String> getViewManagerNames() {
                            // The set collapses names declared by more than one package; the
                            // returned order is HashSet order, not package order.
                            Set<String> names = new HashSet<>();
                            for (ReccePackage pkg : reccePackages) {
                                if (pkg instanceof ViewManagerOnDemandReccePackage) {
                                    ViewManagerOnDemandReccePackage onDemandPkg =
                                            (ViewManagerOnDemandReccePackage) pkg;
                                    List<String> pkgNames = onDemandPkg.getViewManagerNames(
                                            RecceContext2.this);
                                    if (pkgNames != null) {
                                        names.addAll(pkgNames);
                                    }
                                }
                            }
                            return new ArrayList<>(names);
                        }
                    };
            return new RecceUIManagerModule(this, resolver,
                    businessContext.mode, exceptionDispatcher);
        } else {
            // Otherwise every manager is collected eagerly, and a duplicate name throws during
            // construction.
            return new RecceUIManagerModule(this, collectViewManagers(),
                    businessContext.mode, exceptionDispatcher);
        }
    }

    /**
     * 从所有注册的 Package + Plugin 中收集 ViewManager 列表。
     */
    private List<RecceViewManager> collectViewManagers() {
        // Package managers are collected first, then plugin managers. managerCheckSet holds each
        // name seen so far, and a repeated name throws IllegalStateException naming the package or
        // plugin class that repeated it. Example: if the core package registers a name and a
        // plugin registers the same name, construction fails at the plugin.
        List<RecceViewManager> viewManagers = new ArrayList<>();
        Set<String> managerCheckSet = new HashSet<>();
        for (ReccePackage reccePackage : reccePackages) {
            List<RecceViewManager> list = reccePackage.registerViewManagers(this);
            // Null or empty package lists are skipped.
            if (list != null && list.size() != 0) {
                Iterator<RecceViewManager> iterator = list.iterator();
                while (iterator.hasNext()) {
                    RecceViewManager recceViewManager = iterator.next();
                    if (managerCheckSet.contains(recceViewManager.getName())) {
                        throw new IllegalStateException("ViewManager has already contained for "
                                + recceViewManager.getName() + " of " + reccePackage.getClass().toString());
                    }
                    managerCheckSet.add(recceViewManager.getName());
                }
                viewManagers.addAll(list);
            }
        }
        if (businessContext != null) {
            List<ReccePlugin> plugins = businessContext.getPlugins();
            for (ReccePlugin plugin : plugins) {
                // Unlike package lists, a plugin's list is iterated without a null check, so
                // plugins must return a non-null list.
                List<RecceViewManager> list = plugin.getViewManagers(this);
                Iterator<RecceViewManager> iterator1 = list.iterator();
                while (iterator1.hasNext()) {
                    RecceViewManager recceViewManager = iterator1.next();
                    if (managerCheckSet.contains(recceViewManager.getName())) {
                        throw new IllegalStateException("ViewManager has already contained for "
                                + recceViewManager.getName() + " of " + plugin.getClass().toString());
                    }
                    managerCheckSet.add(recceViewManager.getName());
                    Log.d(LOG_TAG, "viewManager: " + recceViewManager.getName());
                }
                viewManagers.addAll(list);
            }
        }
        return viewManagers;
    }

    /**
     * 同时加载 so 与离线包，两者都完成后回调 contextListener。
     */
    private void loadBundle(WeakContextListener contextListener) {
        // The same two-way join as in runBundle, but reporting to the listener passed in.
        Boolean[] states = new Boolean[2];
        Result2[] offlineResults = new Result2[1];
        AtomicBoolean isLoad = new AtomicBoolean(false);
        Runnable soOfflineWait = () ->
                completeIfReady(states, isLoad, contextListener, offlineResults);

        SoResultCallback loadListener = result ->
                onSoLoaded(states, soOfflineWait, result);


        loadSo(loadListener);

        RequestArgs requestArgs = new OfflineCallback(this);
        RecceRequestRouter.dispatch(businessContext.context,
                businessContext.offlineLoader, requestArgs,
                result -> onOfflineResult(states, offlineResults,
                        soOfflineWait, result));
    }

    /**
     * 两个异步条件都到齐且未处理过时触发 bundle 加载。
     */
    private static void completeIfReady(Boolean[] states, AtomicBoolean isLoad, WeakContextListener contextListener, Result2[] offlineResults) {
        // Returns while either result is missing. getAndSet checks and marks in one atomic step,
        // so if both callbacks get here the listener still runs once. The so outcome only has to
        // be present, not true, because the listener receives only the offline result.
        if (states[0] == null || states[1] == null || isLoad.getAndSet(true)) {
            return;
        }
        contextListener.onResult(offlineResults[0]);
    }

    private static void onSoLoaded(Boolean[] states, Runnable soOfflineWait, Result2 result) {
        // Records this side before running the join, so the join sees the so result as reported.
        states[0] = result.success;
        soOfflineWait.run();
    }

    private void onOfflineResult(Boolean[] states,
                                 Result2[] offlineResults, Runnable soOfflineWait,
                                 Result2 r) {
        // Both the flag and the Result2 are stored before the join runs, because the listener
        // reads offlineResults[0].
        states[1] = r.success;
        offlineResults[0] = r;
        // Non-null data is cast to RequestKeyProvider, and its key replaces the bundle path that
        // getBundleId later returns.
        if (r.data != null) {
            businessContext.getBundle().path = ((RequestKeyProvider) r.data).getKey();
        }
        soOfflineWait.run();
    }

    /**
     * So 加载 & 检查
     */
    private void loadSo(SoResultCallback<SoInfo> soResultCallback) {
        Log.i(SoLoaderRegistry.TAG, "RecceRootView loadSo start");
        SoLoaderRegistry.load(result -> onSoLoadEnd(soResultCallback, result));
    }

    private void onSoLoadEnd(SoResultCallback soResultCallback, Result2 result) {
        Log.i(SoLoaderRegistry.TAG, "RecceRootView loadSo end, success is " + result.success);
        // On success, plugins get onSoReady before the caller's callback runs, and the so-ready
        // lifecycle dispatch comes after that callback. On failure only the callback runs.
        if (result.success) {
            for (ReccePlugin plugin : businessContext.getPlugins()) {
                plugin.onSoReady(businessContext);
            }
            if (soResultCallback != null) {
                soResultCallback.onResult(result);
            }
            businessContext.lifecycle.dispatchSoReady();
        } else {
            if (soResultCallback != null) {
                soResultCallback.onResult(result);
            }
        }
    }

    /**
     * Sends the offline request on its own, without the so join.
     */
    private void downloadOffline(ResultCallback2<RequestKeyProvider> offlineResultCallback) {
        RequestArgs requestArgs = new OfflineCallback(this);
        RecceRequestRouter.dispatch(businessContext.context, businessContext.offlineLoader,
                requestArgs, offlineResultCallback);
    }

    /**
     * 注册生命周期监听.
     */
    public void addLifecycleListener(final RecceLifecycleEventListener listener) {
        lifecycleListeners.add(listener);
        // 已处于 RESUMED 状态时在 UI 队列上补发 onHostResume，回调中的 RuntimeException 交给 handleException.
        if (isRunning()) {
            // BEFORE_CREATE and BEFORE_RESUME need no replay; any other state value throws.
            switch (lifecycleState) {
                case BEFORE_CREATE:
                    break;

                case BEFORE_RESUME:
                    break;
                case RESUMED:
                    runOnUiQueue(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // Checked again when the queued task runs, because the
                                    // listener may have been removed or the host paused in the
                                    // meantime.
                                    if (lifecycleListeners.contains(listener)
                                            && lifecycleState == LifecycleState.RESUMED) {
                                        try {
                                            listener.onHostResume();
                                        } catch (RuntimeException e) {
                                            handleException(e);
                                        }
                                    }
                                }
                            });
                    break;

                default:
                    throw new IllegalStateException("Unhandled lifecycle state.");
            }
        }
    }

    /**
     * 移除注册的监听者.
     */
    public void removeLifecycleListener(RecceLifecycleEventListener listener) {
        lifecycleListeners.remove(listener);
    }


    /**
     * 当 Host 调用 onResume 时，RecceContext 会通知下游.
     */
    public void onHostResume() {
        // The state is set before notifying, so listeners and queued replays see RESUMED. A
        // throwing listener is reported and the remaining listeners are still called.
        lifecycleState = LifecycleState.RESUMED;

        for (RecceLifecycleEventListener listener : lifecycleListeners) {
            try {
                listener.onHostResume();
            } catch (RuntimeException e) {
                handleException(e);
            }
        }
    }

    /**
     * 当 Host 调用 onPause 时，RecceContext 会通知下游.
     */
    public void onHostPause() {
        // The state leaves RESUMED first, so any pending resume replay from addLifecycleListener
        // skips itself. A failing listener does not stop the others.
        lifecycleState = LifecycleState.BEFORE_RESUME;

        for (RecceLifecycleEventListener listener : lifecycleListeners) {
            try {
                listener.onHostPause();
            } catch (RuntimeException e) {
                handleException(e);
            }
        }
    }

    /**
     * 当 Host 调用 onDestroy 时，通知下游.
     */
    @ThreadConfined("UI")
    public void destroy() {
        ThreadUtils2.prepare();

        // Idempotent: only the first call tears anything down.
        if (destroyed) return;
        destroyed = true;
        running = false;

        // The host is dropped before listeners hear onHostDestroy, and before the UI module, host
        // thread and queues are released.
        if (hostInterface != null) {
            hostInterface.drop();
            hostInterface = null;
        }

        lifecycleState = LifecycleState.BEFORE_CREATE;

        for (RecceLifecycleEventListener listener : lifecycleListeners) {
            try {
                listener.onHostDestroy();
            } catch (RuntimeException e) {
                handleException(e);
            }
        }

        if (uiManagerModule != null) {
            uiManagerModule.destroy();
            uiManagerModule = null;
        }

        // 退出 HostThread
        hostThread.quit();

        if (queueConfiguration != null) {
            queueConfiguration.destroy();
            queueConfiguration = null;
        }
        // Nulling the dispatcher and bridge handler ends this context's use of them; with
        // destroyed already true, handleException is a no-op.
        exceptionDispatcher = null;
        bridgeHandler = null;
    }

    /**
     * 监测当前线程处于 UI 线程.
     */
    public void assertOnUiThread() {
        // This helper and the other queue helpers below throw through assertNotNull if the queues
        // were never set.
        Assertions.assertNotNull(uiQueueThread).assertIsOnThread();
    }

    /**
     * 检查当前线程是否处于 UI 线程.
     */
    public boolean isOnUiThread() {
        return Assertions.assertNotNull(uiQueueThread).isOnThread();
    }

    /**
     * 将 Runnable 放到 UI 消息队列线程上执行.
     */
    public void runOnUiQueue(Runnable runnable) {
        Assertions.assertNotNull(uiQueueThread).runOnQueue(runnable);
    }


    /**
     * 检查当前线程处于 Native 线程.
     */
    public void assertOnNativeThread() {
        Assertions.assertNotNull(nativeModulesQueueThread).assertIsOnThread();
    }

    /**
     * 检查当前线程为 Native 线程, 以 message 作标记
     */
    public void assertOnNativeThreadNamed(String message) {
        Assertions.assertNotNull(nativeModulesQueueThread).assertIsOnThread(message);
    }

    /**
     * Checks whether current thread is the same as thread associated with NativeModules message queue
     * in a non crashing way.
     */
    public boolean isOnNativeThread() {
        return Assertions.assertNotNull(nativeModulesQueueThread).isOnThread();
    }

    public void runOnNativeQueue(Runnable runnable) {
        Assertions.assertNotNull(nativeModulesQueueThread).runOnQueue(runnable);
    }

    /**
     * 统一处理pure java 异常.
     */
    public void handleException(Exception e) {
        // Exceptions raised after destroy, or once the dispatcher is gone, are dropped silently.
        if (!destroyed && exceptionDispatcher != null) {
            exceptionDispatcher.handleException(RecceException.RECCE_CONTEXT_ERROR, e);
        }
    }

    /**
     * 获取异常分发器.
     */
    @Nullable
    public RecceInnerExceptionDispatcher getExceptionDispatcher() {
        return exceptionDispatcher;
    }

    /**
     * 获取当前 ContextWrapper 下的 Activity.
     */
    @Nullable
    public Activity getActivity() {
        Context baseContext = getBaseContext();
        // Only a base context that is itself an Activity is returned; a wrapper around an Activity
        // yields null.
        if (baseContext instanceof Activity) {
            return (Activity) baseContext;
        }
        return null;
    }

    /**
     * 获取业务上下文配置.
     */
    @Nullable
    public RecceContext3 getBusinessContext() {
        return businessContext;
    }

    /**
     * 获取 Host 层接口实例.
     */
    @Nullable
    public HostInterface getHostInterface() {
        return hostInterface;
    }

    /**
     * 获取 UI 管理器模块.
     */
    @Nullable
    public RecceUIManagerModule getUIManagerModule() {
        return uiManagerModule;
    }

    /**
     * 重建 HostInterface 及 UIManager，复用原有 RootView，
     * 然后重新执行 runBundle。
     */
    public final void reload() {
        // Drops the host and rebuilds the UI module from the same packages. It then re-adds the
        // remembered root view with its tag and measure specs and clears the view's children on
        // the main thread. Finally it resets running and runs the whole so and offline load again.
        if (hostInterface != null) {
            hostInterface.drop();
            hostInterface = null;
        }

        if (uiManagerModule != null) {
            uiManagerModule.destroy();
            uiManagerModule = null;
            // 重建
            uiManagerModule = createUIManagerModule(businessContext, reccePackages);
            // If the root view has been collected or has no view group, reload returns here
            // without calling runBundle.
            IRecceRootView rootView = rootViewRef.get();
            if (rootView == null) {
                return;
            }
            ViewGroup containView = rootView.getRootViewGroup();
            if (containView == null) {
                return;
            }
            uiManagerModule.addRootView(containView);
            uiManagerModule.updateRootLayoutSpecs(
                    rootView.getRootViewTag(),
                    rootView.getWidthMeasureSpec(), rootView.getHeightMeasureSpec());
            // removeAllViews touches views, so it is posted to the UI thread when reload runs on
            // another thread.
            if (ThreadUtils2.isMainThread()) {
                containView.removeAllViews();
            } else {
                ThreadUtils2.runOnUiThread(containView::removeAllViews);
            }
        }
        // Cleared before runBundle, so running stays false until the new offline result schedules
        // the host start.
        running = false;
        runBundle();
    }

    /**
     * 将 UIManager 测量到的尺寸同步到 businessContext 回调。
     */
    public final void syncMeasuredSize() {
        if (businessContext == null) {
            return;
        }
        // Only inline mode forwards sizes. The module and business context are captured now, so a
        // later reload or destroy does not change what the queued task reads.
        if (businessContext.runInline && uiManagerModule != null) {
            RecceUIManagerModule module = uiManagerModule;
            RecceContext3 bizCtx = businessContext;
            runOnNativeQueue(() -> applyMeasuredSize(module, bizCtx));
        }
    }

    /**
     * 在 Native 线程上读取测量尺寸，尺寸变化时回调给 businessContext。
     */
    private void applyMeasuredSize(RecceUIManagerModule module, RecceContext3 bizCtx) {
        // A size with a non-positive side is ignored, and an unchanged size is not reported again.
        // Example: 1080x0 is skipped; 1080x720 after 0x0 fires the callback and is stored; a
        // second 1080x720 is skipped.
        int[] size = module.getMeasuredSize();
        if (size[0] <= 0 || size[1] <= 0) {
            return;
        }
        if (lastMeasuredSize[0] == size[0] && lastMeasuredSize[1] == size[1]) {
            return;
        }
        lastMeasuredSize[0] = size[0];
        lastMeasuredSize[1] = size[1];
        bizCtx.callback.onSizeChanged(size[0], size[1]);
    }

    /**
     * RecceBridgeHandler 的具名子类。
     */
    private final class BridgeHandler extends RecceBridgeHandler {

        public BridgeHandler(RecceContext2 context,
                             RecceContext3 businessContext,
                             BridgeManager2 bridgeManager,
                             RecceInnerExceptionDispatcher exceptionDispatcher) {
            super(context, businessContext, bridgeManager, exceptionDispatcher);
        }

        @Override
        public final void unhandledPanic(String message) {
            super.unhandledPanic(message);
        }
    }

    /**
     * So 加载与离线包都完成后的回调：弱引用持有 RecceContext，离线包成功时启动 Host。
     */
    private static final class WeakContextListener implements ResultCallback2<RequestKeyProvider> {

        public WeakReference<RecceContext2> contextRef;

        public WeakContextListener(RecceContext2 context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public final void onResult(@NonNull Result2<RequestKeyProvider> r) {
            // Ignores the result when the context has been collected or the offline request
            // failed. Otherwise the key becomes bundleName, which createHostInterface passes to
            // HostImplement on the host thread.
            RecceContext2 context = contextRef.get();
            if (context == null || !r.success) {
                return;
            }
            context.bundleName = r.data.getKey();
            context.scheduleHostStart();
        }
    }

}
