package com.meituan.msc.modules.engine;

import com.meituan.msc.modules.container.ContainerController;
import com.meituan.msc.modules.container.ContainerHolder;
import com.meituan.msc.modules.container.ContainerLaunchParams;
import com.meituan.msc.jse.bridge.JSInstance;
import com.meituan.msc.jse.bridge.JavaScriptModule;
import com.meituan.msc.modules.exception.ExceptionHandler;
import com.meituan.msc.util.perf.PerfEventRecorder2;

import com.meituan.msc.modules.reporter.ReporterLogger;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meituan.msc.modules.container.ContainerManager2;
import com.meituan.msc.modules.devtools.DevTools;
import com.meituan.msc.modules.devtools.IDevToolsProvider;
import com.meituan.msc.modules.manager.KeyValue2;
import com.meituan.msc.modules.manager.ModuleBase;
import com.meituan.msc.modules.page.PageDelegate;
import com.meituan.msc.modules.page.PageManager;
import com.meituan.msc.modules.page.render.ICssPreParseManager;
import com.meituan.msc.modules.page.render.webview.WebViewCacheManager;
import com.meituan.msc.modules.service.InfoCallback;
import com.meituan.msc.modules.service.InfoCallback.RuntimeInfoResult;
import com.meituan.msc.modules.update.AppConfigModule;
import com.meituan.msc.modules.update.AppPackageManager;
import com.meituan.msc.modules.update.UpdateInfo;
import com.meituan.msc.modules.update.pkg.PackageEventTracker;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One MSC runtime: the engine instance that runs a mini program. It has an id of its own, the app
 * it runs, its parts (config, packages, page cache), the modules registered on it, and the state
 * the reporters read (how it was preloaded, launched, reused, destroyed or leaked). The JS engine
 * behind it is not part of this class.
 */
public class EngineContext {

    private static final AtomicInteger ID_GENERATOR = new AtomicInteger(0);

    public final int id;
    public final String runtimeId;
    public String name;
    private volatile String appId;
    private final String sessionId;
    private final long createTime = System.currentTimeMillis();

    public RuntimeSource runtimeSource;
    public AppConfigModule appConfigModule;
    public UpdateInfo updateInfo = new UpdateInfo(this);
    public final RuntimeAppInfo appInfo = new RuntimeAppInfo(this);
    private final ContainerHolder containerHolder = new ContainerHolder();
    /** The parameters of the container launch that uses this runtime last. */
    public volatile ContainerLaunchParams launchParams;
    /** The registry of this runtime's modules: the runtime itself. */
    public final EngineContext moduleManager = this;
    /** The same app info under the names debug tools read it by. */
    public final RuntimeAppInfo metaInfo = appInfo;
    public final RuntimeAppInfo appInfoWrapper = appInfo;
    public final RuntimeAppInfo appConfig = appInfo;
    public final RuntimeAppInfo appRuntime = appInfo;
    /** Performance events of this runtime; recording is off until a tracer turns it on. */
    public final PerfEventRecorder2 perfEventRecorder = new PerfEventRecorder2(false, true);
    public AppPackageManager packageManager;
    public WebViewCacheManager webViewCacheManager;
    public PackageInfoWrapper basePackage;
    public PageDelegate pageDelegate;
    public PageManager pageManager;
    public ContainerManager2 containerManager;
    public ICssPreParseManager cssPreParseManager;
    public AppLaunchReporter reporter;
    /** Handles the exceptions raised while this runtime loads and runs the app. */
    public final ExceptionHandler exceptionHandler = new ExceptionHandler(this);
    /**
     * The JS engine this runtime runs on; null until one is attached.
     */
    public volatile Object nativeEngine;
    public volatile DevTools devTools;

    public volatile boolean destroyed;
    public volatile boolean isDestroyed;
    public volatile boolean leaked;
    /** Set before a destroy that the caller asked for, with the reason reported for it. */
    public volatile boolean destroyMarked;
    public volatile RuntimeDestroyReason destroyReason;
    public volatile boolean isLaunched;
    public volatile boolean isReuseRuntime;
    public volatile boolean pagePreloadSent;
    public volatile boolean ffpReportEnabled = true;
    public int pageCount;
    public long basePreloadStartTime;
    public long libcMemoryAtStart;
    public long javaMemoryAtStart;
    public String afterT3PreloadStrategy;
    public String basePreloadFailReason;
    public String preloadSource;
    /** Where the runtime's JS bundle was loaded from; null while unknown. */
    public volatile String jsbundleSource;
    public String loadStrategy;

    private final Map<Class<?>, Object> modules = new ConcurrentHashMap<>();
    private final Map<String, Object> modulesByName = new ConcurrentHashMap<>();
    private final Map<String, List<EventListener>> eventListeners = new ConcurrentHashMap<>();

    /**
     * Receives the events published on a runtime under one key.
     */
    public interface EventListener {
        void onEvent(KeyValue2<?> event);
    }

    public EngineContext(String appId) {
        this.id = ID_GENERATOR.incrementAndGet();
        this.runtimeId = String.valueOf(id);
        this.name = "MSCRuntime@" + id;
        this.appId = appId;
        this.sessionId = runtimeId + "_" + System.currentTimeMillis();
        ActiveRuntimeHolder.addRuntime(this);
    }

    public String getAppId() {
        return appId;
    }

    public String getId() {
        return runtimeId;
    }

    public String getName() {
        return name;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Id of the runtime's main frame in the devtools page tree: that of its main package, or the
     * app id while the package is not loaded.
     */
    public String getJsbundleSource() {
        return jsbundleSource;
    }

    public String getFrameId() {
        PackageInfoWrapper mainPackage = packageManager == null ? null : packageManager.getMainPackage();
        return mainPackage != null ? mainPackage.getFrameId() : appId;
    }

    /**
     * Attaches the developer tools (from the registered IDevToolsProvider) to this runtime, once.
     */
    public void initDevTools(Context context, Intent inspectIntent) {
        if (devTools != null) {
            return;
        }
        List<IDevToolsProvider> providers = ServiceLoader.getServices(IDevToolsProvider.class, null);
        if (providers != null && !providers.isEmpty()) {
            devTools = providers.get(0).createDevTools(context, this, inspectIntent);
        }
    }

    public boolean isDestroyed() {
        return destroyed || isDestroyed;
    }

    public boolean isFfpReportEnabled() {
        return ffpReportEnabled;
    }

    public ContainerManager2 getContainerManager() {
        return containerManager;
    }

    public PageManager getPageManager() {
        return pageManager;
    }

    public PageDelegate getPageDelegate() {
        return pageDelegate;
    }

    public ICssPreParseManager getCssPreParseManager() {
        return cssPreParseManager;
    }

    /**
     * A runtime is in use while it shows pages.
     */
    public boolean isInUse() {
        return pageCount > 0;
    }

    /**
     * A runtime may be destroyed when it is not destroyed already and no page uses it.
     */
    public boolean canBeDestroyed() {
        return !isDestroyed() && !isInUse();
    }

    /**
     * Registers a module under its class and under the class's simple name; a ModuleBase is
     * attached to this runtime.
     */
    public <T> void registerModule(T module, Class<T> moduleClass) {
        if (module == null || moduleClass == null) {
            return;
        }
        modules.put(moduleClass, module);
        modulesByName.put(moduleClass.getSimpleName(), module);
        if (module instanceof ModuleBase) {
            ((ModuleBase) module).attachRuntime(this);
        }
    }

    /** Drops the module from this runtime's registry (under its class and its name). */
    public void unregister(Object module) {
        modules.values().removeAll(java.util.Collections.singleton(module));
        modulesByName.values().removeAll(java.util.Collections.singleton(module));
    }

    /** Loads the packages of this runtime's app. */
    public PackageEventTracker getPackageLoader() {
        return PackageEventTracker.getInstance();
    }

    /**
     * The JS module of the app service's JS instance, or null while no JS engine has handed one in.
     */
    public <T extends JavaScriptModule> T getJSModule(Class<T> moduleClass) {
        AppServiceModule service = getModule(AppServiceModule.class);
        JSInstance instance = service == null ? null : service.getJSInstance();
        return instance == null ? null : instance.getJSModule(moduleClass);
    }

    /**
     * The module registered under that class, or null.
     */
    public <T> T getModule(Class<T> moduleClass) {
        Object module = modules.get(moduleClass);
        if (module == null) {
            for (Object candidate : modules.values()) {
                if (moduleClass.isInstance(candidate)) {
                    module = candidate;
                    break;
                }
            }
        }
        return moduleClass.cast(module);
    }

    /**
     * The module registered under that name (the simple name of its class, with or without a
     * trailing "Module"), or null.
     */
    @SuppressWarnings("unchecked")
    public <T> T getModuleByName(String moduleName) {
        if (TextUtils.isEmpty(moduleName)) {
            return null;
        }
        Object module = modulesByName.get(moduleName);
        if (module == null) {
            module = modulesByName.get(moduleName + "Module");
        }
        return (T) module;
    }

    public void addEventListener(String key, EventListener listener) {
        List<EventListener> listeners = eventListeners.get(key);
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
            List<EventListener> existing = ((ConcurrentHashMap<String, List<EventListener>>) eventListeners).putIfAbsent(key, listeners);
            if (existing != null) {
                listeners = existing;
            }
        }
        listeners.add(listener);
    }

    public void removeEventListeners(String key) {
        eventListeners.remove(key);
    }

    /**
     * Hands the event to every listener added under its key.
     */
    public void publishEvent(KeyValue2<?> event) {
        if (event == null || event.key == null) {
            return;
        }
        List<EventListener> listeners = eventListeners.get(event.key);
        if (listeners == null) {
            return;
        }
        for (EventListener listener : listeners) {
            listener.onEvent(event);
        }
    }

    /**
     * Hands the callback this runtime's id, creation time and source.
     */
    public void getRuntimeInfo(InfoCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onInfo(new RuntimeInfoResult(id, createTime,
                runtimeSource != null ? String.valueOf(runtimeSource) : "unknown"));
    }

    public void requestRuntimeInfo(InfoCallback callback) {
        getRuntimeInfo(callback);
    }

    /**
     * A short description of this runtime for logs.
     */
    public String getRuntimeInfo() {
        return "runtime{id=" + id + ", appId=" + appId + ", source=" + runtimeSource
                + ", destroyed=" + isDestroyed() + ", pageCount=" + pageCount + "}";
    }

    /**
     * Destroys this runtime: it is marked destroyed, its modules and listeners are dropped. The
     * reason is logged.
     */
    public void destroy(boolean keepAlive, String reason) {
        if (isDestroyed()) {
            return;
        }
        ReporterLogger.d(name, "destroy, keepAlive ", keepAlive, ", reason ", reason);
        destroyed = true;
        isDestroyed = true;
        ActiveRuntimeHolder.getAllRuntimes().remove(runtimeId);
        eventListeners.clear();
        modules.clear();
        modulesByName.clear();
    }

    /** The controller of the container that shows this runtime's pages, or null. */
    public ContainerController getContainerDelegate() {
        return containerHolder.containerController;
    }

    /** The container that shows this runtime's pages. */
    public ContainerHolder getHolder() {
        return containerHolder;
    }
}
