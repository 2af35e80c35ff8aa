package com.meituan.msc.modules.container;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.meituan.msc.common.aov_task.context.TaskContext;
import com.meituan.msc.common.aov_task.task.AsyncTask2;
import com.meituan.msc.common.support.java.util.concurrent.CompletableFuture;
import com.meituan.msc.common.utils.IntentUtils;
import com.meituan.msc.modules.api.input.InputHandler;
import com.meituan.msc.modules.api.legacy.appstate.AppStateModule2;
import com.meituan.msc.modules.container.fusion.FusionContainerManager;
import com.meituan.msc.modules.engine.ActiveRuntimeHolder;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.page.PageManager;
import com.meituan.msc.modules.page.render.PageRenderParams;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Controller of one MSC page container (an activity or a widget fragment): holds its host, the runtime
 * it runs on and the launch state, and starts the container's first page.
 */
public class ContainerController {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final AtomicInteger containerIdSeed = new AtomicInteger();

    /**
     * Launch task of the container: its result is the render params of the first page, read by
     * AppRouteTask to send the app route.
     */
    public static class LaunchKey extends AsyncTask2<PageRenderParams> {
        public final ContainerController controller;

        public LaunchKey(ContainerController controller) {
            super("LaunchTask");
            this.controller = controller;
        }

        @Override
        public CompletableFuture<PageRenderParams> execute(TaskContext ctx) {
            return controller.launchFuture;
        }
    }

    /** Whether the first page was prepared before the container asked to start it. */
    public static class LaunchState {
        public boolean prepared;
        public boolean preparedStart;
    }

    public final int containerId = containerIdSeed.incrementAndGet();
    public final String tag = "ContainerController@" + Integer.toHexString(hashCode());
    public final LaunchState launchState = new LaunchState();
    public final CompletableFuture<PageRenderParams> launchFuture = new CompletableFuture<>();
    public final ContainerContext containerHost;
    public Activity activity;
    public EngineContext engineContext;
    public String appId;
    public String pagePath;
    public boolean coldLaunch;
    public boolean reload;
    public FrameLayout containerLayout;
    private final Intent launchIntent;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<InputHandler> inputHandlers = new CopyOnWriteArrayList<>();
    private final PageManager pageManager = new PageManager();
    private boolean pageDestroyed;
    private boolean started;
    private boolean pendingStart;
    private boolean pendingFinish;

    public ContainerController(ContainerContext containerHost) {
        this.containerHost = containerHost;
        this.activity = containerHost.getActivity();
        this.launchIntent = containerHost.getIntent();
        this.appId = getAppId(launchIntent);
        this.reload = IntentUtils.getBooleanExtra(launchIntent, "relaunchOnError", false);
        // The runtime the launch obtained for the app (every runtime registers itself), else a new one.
        EngineContext runtime = ActiveRuntimeHolder.getRuntime(appId);
        this.engineContext = runtime != null ? runtime : new EngineContext(appId);
        engineContext.launchParams = new ContainerLaunchParams(launchIntent);
        FusionContainerManager.addContainer(appId, containerId);
    }

    /** The appId the container was started for, from the "appId" extra or the data uri's query. */
    public static String getAppId(Intent intent) {
        return IntentUtils.getString(intent, "appId");
    }

    public boolean isWidget() {
        return !containerHost.isActivity();
    }

    public int getContainerId() {
        return containerId;
    }

    public Activity getActivity() {
        return activity;
    }

    public Intent getIntent() {
        return containerHost.getIntent();
    }

    /** The intent the container was created with (the host's intent may be replaced by onNewIntent). */
    public Intent getLaunchIntent() {
        return launchIntent;
    }

    public String getPagePath() {
        return pagePath;
    }

    /**
     * Path of the page the container shows; without a page stack of its own that is the page it
     * was started with.
     */
    public String getCurrentPagePath() {
        return getPagePath();
    }

    /**
     * Sends the route to the page targetRuntimeId to the app's service layer. domReadyFlag and
     * accumulatedLog are the route's state as the caller kept it; they go to the log.
     */
    public void dispatchAppRoute(AppRouteEventInfo appRouteEvent, int targetRuntimeId, int domReadyFlag, String accumulatedLog) {
        ReporterLogger.d(tag, "dispatchAppRoute", appRouteEvent == null ? null : appRouteEvent.pagePath, targetRuntimeId, domReadyFlag, accumulatedLog);
        AppStateModule2 appStateModule = engineContext == null ? null : engineContext.getModule(AppStateModule2.class);
        if (appStateModule == null || appRouteEvent == null) {
            return;
        }
        JSONObject route = new JSONObject();
        try {
            route.put("openType", appRouteEvent.openType);
            route.put("path", appRouteEvent.pagePath);
        } catch (JSONException e) {
            ReporterLogger.e(tag, "dispatchAppRoute", e);
        }
        appStateModule.onAppRoute(route.toString(), targetRuntimeId);
    }

    /** The page path with its query, as the container was asked to open it. */
    public String getPath() {
        String targetPath = IntentUtils.getString(launchIntent, "targetPath");
        return targetPath != null ? targetPath : pagePath;
    }

    public boolean isReload() {
        return reload;
    }

    /** Debugging is offered only on debuggable builds of the host app. */
    public boolean isDebugSupported() {
        return activity != null
                && (activity.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public PageManager getPageManager() {
        return engineContext != null && engineContext.getPageManager() != null ? engineContext.getPageManager() : pageManager;
    }

    public boolean isPageDestroyed() {
        return pageDestroyed;
    }

    public void markPreparedStart() {
        launchState.preparedStart = true;
    }

    public void registerInputHandler(InputHandler inputHandler) {
        if (!inputHandlers.contains(inputHandler)) {
            inputHandlers.add(inputHandler);
        }
    }

    public void unregisterInputHandler(InputHandler inputHandler) {
        inputHandlers.remove(inputHandler);
    }

    /**
     * Starts the first page on the main thread; a start asked for before the host is started waits
     * until onStart (checkPendingStart).
     */
    public void startPage(boolean preferPrepared, int routeType) {
        if (!started) {
            pendingStart = true;
            return;
        }
        String startTag = "startPage";
        handler.post(new ContainerController$6(this, startTag, preferPrepared, SystemClock.elapsedRealtime(), routeType));
    }

    public void onStart() {
        started = true;
        if (engineContext != null) {
            ActiveRuntimeHolder.setActiveRuntime(engineContext);
            engineContext.getHolder().containerController = this;
        }
        handler.post(new ContainerController$12(this));
    }

    public void onStop() {
        started = false;
    }

    /** Finishes the host; a finish asked for while the host is stopped waits until onStart. */
    public void finish() {
        if (!started) {
            pendingFinish = true;
            return;
        }
        if (!isWidget() && activity != null) {
            activity.finish();
        }
    }

    public void onDestroy() {
        pageDestroyed = true;
        FusionContainerManager.removeContainer(appId, containerId);
        inputHandlers.clear();
        // The MMP business resources of an app that moved to MSC are cleaned once its container closes.
        handler.post(new ContainerController$11(this));
    }

    public static void checkPendingStart(ContainerController controller) {
        if (controller.pendingStart && !controller.isPageDestroyed()) {
            controller.pendingStart = false;
            controller.startPage(true, 0);
        }
    }

    public static void checkPendingFinish(ContainerController controller) {
        if (controller.pendingFinish) {
            controller.pendingFinish = false;
            controller.finish();
        }
    }

    /** Resolves the path of the first page: the intent's targetPath, else the app's launch path. */
    public static void resolvePagePath(ContainerController controller) {
        if (controller.pagePath != null) {
            return;
        }
        String targetPath = IntentUtils.getString(controller.launchIntent, "targetPath");
        if (targetPath == null && controller.engineContext != null && controller.engineContext.appConfigModule != null) {
            targetPath = controller.engineContext.appConfigModule.getRootPath();
        }
        controller.pagePath = targetPath;
    }

    /** Resolves the page path before the start, so the page can be prepared (css pre-parse) meanwhile. */
    public static void prepareStartPage(ContainerController controller) {
        resolvePagePath(controller);
        new ContainerController$9(controller).run();
    }

    public static void startPageDirectly(ContainerController controller, long startTime, int routeType) {
        resolvePagePath(controller);
        completeLaunch(controller, startTime, routeType);
    }

    public static void startPreparedPage(ContainerController controller, long startTime, int routeType) {
        completeLaunch(controller, startTime, routeType);
    }

    private static void completeLaunch(ContainerController controller, long startTime, int routeType) {
        ReporterLogger.d(controller.tag, "start page ", controller.pagePath, ", routeType ", routeType);
        controller.launchFuture.complete(new PageRenderParams(controller.pagePath, controller.getContainerId(),
                controller.reload, startTime, controller.getPath(), null));
    }
}
