/*
 * Entry point of the Flutter routing layer, held as a lazily created singleton. init stores a
 * RouteConfigProvider, registers Activity lifecycle callbacks and monitors, and may start the
 * engine depending on the configured strategy. Otherwise a single FlutterEngine is built on first
 * demand, gets its plugins, runs its Dart entrypoint and is cached under ROUTE_NAME. Engine
 * creation reads config, so init must come first. The lifecycle callbacks track the resumed
 * Activity, which diagnostics use to find the top container. Lifecycle notices and the final
 * diagnostics query go over the ContainerManager's method channel.
 */
package com.sankuai.mtflutter.mt_flutter_route.container;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.mtflutter.mt_flutter_route.config.RouteConfigProvider;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.ModuleInfo2;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.RouteLog;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.exception_monitor.DartExceptionMonitor;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.MonitorInfo;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.datacollectors.Event;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.datacollectors.EventCollectorHub;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.reporters.MetricReporter;

import io.flutter.FlutterInjector;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * 路由中台入口
 */
public class RouteManager {

    /**
     * PatchProxy hook; any method that checks it returns the dispatched result instead of running
     * its own body when a patch supports it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String LOG_TAG = "RouteManager";

    public static final String ROUTE_NAME = "mt_flutter_route";

    /**
     * Static, and set only after init has set up config and monitors, so a throw before that point
     * leaves it false and a later init tries again.
     */
    public static boolean initialized = false;
    public static RouteManager instance;
    /**
     * Created with the manager and handed to the FlutterEngine constructor, so the engine runs on
     * this JNI instance.
     */
    public final FlutterJNI flutterJni = new FlutterJNI();
    public RouteConfigProvider config;
    public FlutterEngine engine;
    /**
     * Weak so that tracking the foreground Activity does not keep a destroyed one in memory.
     */
    public WeakReference<Activity> activityRef;
    public ContainerManager containerManager;
    /**
     * Registered on the Application in init only when config is non-null, so config is set
     * whenever these callbacks run.
     */
    public final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        // Separate PatchProxy hook belonging to the anonymous callback class.
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
            // 只有配置了启动策略是ANY_ACTIVITY_CREATED才会启动engine
            if (config.getEngineStartStrategy() == RouteConfigProvider.EngineStartStrategy.ANY_ACTIVITY_CREATED) {
                // startEngine returns early once an engine exists, so only the first created
                // Activity under this strategy builds it.
                startEngine();
            }
        }

        @Override
        public final void onActivityStarted(@NonNull Activity activity) {
        }

        // Each resume replaces the reference, so the most recently resumed Activity counts as
        // current.
        @Override
        public final void onActivityResumed(@NonNull Activity activity) {
            /*标记当前显示在前台的Activity*/
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public final void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        }

        @Override
        public final void onActivityDestroyed(@NonNull Activity activity) {
            //如果当前activity销毁了，置空
            if (activityRef != null) {
                // Clears only when the destroyed Activity is the tracked one; destroying some
                // other Activity keeps the current reference.
                if (activityRef.get() == activity) {
                    activityRef = null;
                }
            }
        }
    };

    static {
        Paladin.record(-1262270508270064305L);
    }

    public static RouteManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5e5c74af0fc8d2a45e5ae1e978cc225b", 4611686018427387904L)) {
            return (RouteManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5e5c74af0fc8d2a45e5ae1e978cc225b");
        }
        // Built on first call; every later call returns the same object.
        if (instance == null) {
            instance = new RouteManager();
        }
        return instance;
    }

    private RouteConfigProvider getConfig() {
        return config;
    }

    /**
     * 初始化路由：保存配置，注册Activity生命周期回调和监控，并按启动策略启动Flutter引擎。重复调用无效。
     */
    public final void init(@NonNull RouteConfigProvider config) {

        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false, "bbe108fa3b6e460fc410ae678c5f654c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "bbe108fa3b6e460fc410ae678c5f654c");
            return;
        }
        // A second init is ignored, even when it passes a different config.
        if (initialized) {
            return;
        }
        this.config = config;
        this.containerManager = new ContainerManager();
        // getContext must return the Application, since it is cast to Application to register
        // callbacks.
        if (this.config != null) {
            RouteLog.logMessage("registerActivityLifecycleCallbacks");
            ((Application) this.config.getContext()).registerActivityLifecycleCallbacks(this.activityLifecycleCallbacks);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(new RouteLifecycleObserver());
        }

        assert this.config != null;
        ModuleInfo2 moduleInfo = this.config.getBoostConfig();
        // The reporter is installed before the monitors below are initialised with the same
        // config.
        MetricReporter.getInstance().reporter = this.config.getReporter();
        //静态监控类初始化
        MonitorInfo.init(this.config, moduleInfo);
        DartExceptionMonitor.getInstance().init(this.config, moduleInfo);

        initialized = true;
        /*如果{@link RouteConfigProvider#getEngineStartStrategy()}返回的是IMMEDIATELY，Flutter引擎在初始化的时候就会立即启动*/
        if (this.config.getEngineStartStrategy() == RouteConfigProvider.EngineStartStrategy.IMMEDIATELY) {
            // With neither IMMEDIATELY nor ANY_ACTIVITY_CREATED, the engine is built only when
            // getEngine or getPlugins is first called.
            startEngine();
        }
    }

    private void logInfo(String logMessage) {
        log(logMessage, null);
    }

    public final void log(String message, @Nullable Throwable e) {
        // Messages are dropped before init, and both informational and error messages go to
        // config.logError.
        if (config == null) {
            return;
        }
        config.logError(message, e);
    }

    public final FlutterEngine getEngine() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "16fa4a5df5d1dafaa3822f2e03d53a48", 4611686018427387904L)) {
            return (FlutterEngine) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "16fa4a5df5d1dafaa3822f2e03d53a48");
        }
        // The first call builds the engine, so callers after init get a live engine rather than
        // null.
        startEngine();
        return engine;
    }

    private FlutterJNI getFlutterJni() {
        return flutterJni;
    }

    private void startEngine() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "daff74b3dbea833aa7242efb5cd2edd5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "daff74b3dbea833aa7242efb5cd2edd5");
            return;
        }
        // Makes start idempotent: the begin and end events are dispatched only for the call that
        // actually builds the engine.
        if (engine != null) {
            return;
        }
        // The two ENGINE_INIT_TIME events bracket createEngine; if it throws, only the begin event
        // is sent.
        EventCollectorHub.getInstance().dispatch(new Event(Event.EventType.ENGINE_INIT_TIME, "ENGINE_INIT_BEGIN", ""));
        //创建FlutterEngine
        createEngine();
        EventCollectorHub.getInstance().dispatch(new Event(Event.EventType.ENGINE_INIT_TIME, "ENGINE_INIT_END", ""));
    }

    private void createEngine() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1adee27256fd268ef189dc8825b8e263", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1adee27256fd268ef189dc8825b8e263");
            return;
        }
        log("createEngine", null);
        // The final true is FlutterEngine's automatic plugin registration flag. The field is
        // assigned before attachPlugins, whose getPlugins call goes back through startEngine and
        // must find it non-null.
        engine = new FlutterEngine(this.config.getContext(), FlutterInjector.instance().flutterLoader(), this.flutterJni, this.config.getDartVmArgs(), true);
        attachPlugins();
        File filesDir = this.config.getContext().getFilesDir();
        // For a files dir at <pkgdir>/files, this gives <pkgdir>/app_flutter.
        File app_flutter = new File(filesDir.getParentFile(), "app_flutter");
        // That directory is passed to the entrypoint as the "--app-data-dir" argument pair.
        engine.getDartExecutor().executeDartEntrypoint(this.config.getDartEntrypoint(), Arrays.asList("--app-data-dir", app_flutter.getAbsolutePath()));
        // Makes the engine retrievable from FlutterEngineCache under the key "mt_flutter_route".
        FlutterEngineCache.getInstance().put(ROUTE_NAME, engine);
        log("createEngine end", null);
    }

    private void attachPlugins() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "433859b4ef30bc97c6a0ff45b389885a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "433859b4ef30bc97c6a0ff45b389885a");
            return;
        }
        if (this.config != null) {
            this.config.registerPlugins(this.getPlugins());
        }

    }

    private ContainerManager getContainerManager() {
        return containerManager;
    }

    private Application getApplication() {
        return (Application) config.getContext();
    }

    public final Activity getCurrentActivity() {
        // Null before any Activity has resumed, after the tracked one is destroyed, and after the
        // weak reference has been cleared.
        return activityRef == null ? null : activityRef.get();
    }

    //----------------------------------------API METHOD------------------------------------------------

    public final PluginRegistry getPlugins() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "066e0c618ebc3f651cdb77934ed62bd0", 4611686018427387904L)) {
            return (PluginRegistry) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "066e0c618ebc3f651cdb77934ed62bd0");
        }
        // Starts the engine on first use, as getEngine does (a Flutter screen asks for the plugins in
        // its onCreate, before its fragment asks for the engine); createEngine calls this only after
        // assigning it.
        return getEngine().getPlugins();
    }

    public final FlutterPageContainer getTopContainer() {
        // config must already be set by init; the top page is returned only when the config
        // enables it.
        if (this.config.isTopContainerEnabled()) {
            return ContainerManager.getCurrentPage(this.containerManager);
        } else {
            return null;
        }
    }

    private void destroyEngine() {
        // Clearing engine lets the next getEngine build a new one; activityRef is cleared at the
        // same time.
        if (this.engine != null) {
            this.engine.destroy();
        }

        this.engine = null;
        this.activityRef = null;
    }

    public final void notifyAppLifecycle(@NonNull String noticeCode) {
        if (PatchProxy.isSupport(new Object[]{noticeCode}, this, changeQuickRedirect, false, "37e90478b50cb9fe14fb427bcbffffba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{noticeCode}, this, changeQuickRedirect, false, "37e90478b50cb9fe14fb427bcbffffba");
            return;
        }
        log("updateAppLifecycle:" + noticeCode, null);
        // Notices sent before the container manager's channel exists are dropped without any
        // error.
        if (this.containerManager != null && this.containerManager.channel != null) {
            this.containerManager.channel.invokeMethod("onAppLifecycle", noticeCode);
        }

    }

    @SuppressLint({"VisibleForTests"})
    public void dumpDiagnostics(@NonNull RouteManager.DiagnosticsCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "1508832df726b785bdbdfa947dc19e07", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "1508832df726b785bdbdfa947dc19e07");
            return;
        }
        // Lines are appended in order. Example: before init, the callback gets exactly "route
        // initialized: false\n", without trimming; the same early exit applies when there is no
        // engine.
        StringBuilder logHandler = new StringBuilder();
        logHandler.append("route initialized: ").append(initialized).append("\n");
        if (!initialized) {
            callback.onResult(logHandler.toString());
        } else {
            logHandler.append("engine prepared: ").append(this.engine != null).append("\n");
            if (this.engine == null) {
                callback.onResult(logHandler.toString());
            } else {
                logHandler.append("engine renderer active: ").append(this.engine.getRenderer().isDisplayingFlutterUi()).append("\n");
                logHandler.append("has active page: ").append((ContainerManager.getCurrentPage(this.containerManager) != null)).append("\n");
                // Reads the current page a second time to get its config; a null page gives the
                // "top page info: null" line.
                PageConfig pageConfig = ContainerManager.getCurrentPage(this.containerManager) != null ? ContainerManager.getCurrentPage(this.containerManager).getPageConfig() : null;
                if (pageConfig != null) {
                    logHandler.append("top page info: ").append(pageConfig.toMap()).append("\n");
                } else {
                    logHandler.append("top page info: null\n");
                }

                FlutterPageContainer topContainer = null;
                Activity currentActivity = this.getCurrentActivity();
                // The top container is the current Activity itself. Failing that, it is the first
                // fragment in the support fragment manager's list that is a FlutterPageContainer,
                // is visible, and has its user-visible hint set.
                if (currentActivity instanceof FlutterPageContainer) {
                    topContainer = (FlutterPageContainer) currentActivity;
                } else if (currentActivity instanceof FragmentActivity) {
                    for (Fragment fragment : ((FragmentActivity) currentActivity).getSupportFragmentManager().getFragments()) {
                        // 如果元素没有拥有实现接口，跳过循环
                        if (!(fragment instanceof FlutterPageContainer)) {
                            continue;
                        }
                        // 是否隐藏，隐藏跳过循环
                        if (!fragment.isVisible()) {
                            continue;
                        }
                        // 根据是否可见性判断跳过循环
                        if (!fragment.getUserVisibleHint()) {
                            continue;
                        }
                        topContainer = (FlutterPageContainer) fragment;
                        break;
                    }
                }

                if (topContainer != null) {
                    String containerInfo = topContainer.getPageConfig().toMap().toString();
                    logHandler.append("top container info: ").append(containerInfo).append("\n");
                    logHandler.append("accept pageless route: ").append(topContainer.acceptingPagelessRoutes()).append("\n");
                    FlutterView flutterView = topContainer.getFlutterView();
                    if (flutterView != null) {
                        logHandler.append("reached first frame: ").append(flutterView.hasRenderedFirstFrame()).append("\n");
                        logHandler.append("engine attached: ").append(flutterView.isAttachedToFlutterEngine()).append("\n");
                    } else {
                        logHandler.append("flutter view: null").append("\n");
                    }
                } else {
                    logHandler.append("top container: null\n");
                }
                // containerManager is non-null here because initialized is only true after init
                // created it.
                MethodChannel routeChannel = this.containerManager.channel;
                if (routeChannel == null) {
                    logHandler.append("widget state: unable to retrieve\n");
                    callback.onResult(logHandler.toString().trim());
                } else {
                    // Asynchronous: the callback is called later by the handler, after it appends
                    // the widget state line and trims the report.
                    routeChannel.invokeMethod("fetchDiagnosticsData", null, new DiagnosticsResultHandler(this, logHandler, callback));
                }
            }
        }
    }

    /**
     * Each unpatched branch of dumpDiagnostics ends in one call to this, either directly or
     * through DiagnosticsResultHandler.
     */
    public interface DiagnosticsCallback {
        void onResult(@NonNull String stateDump);
    }
}
