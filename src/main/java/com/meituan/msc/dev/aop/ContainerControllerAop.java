/*
 * Static hooks that a ContainerController calls around its lifecycle and page routing to attach
 * developer tooling: a floating debug panel, a V8 profiler panel, debugger and devtools sessions,
 * a package-lock dialog and an error report dialog. The lifecycle hooks and refreshDebugViewAsync
 * return InterceptResult.proceed() so the controller carries on. onAppRoute instead returns
 * intercept() when the launch intent asks to wait for a debugger; the blocked route is stored in
 * pendingRunnable and replayed through interceptCall once runPendingRunnable is called. During
 * that replay interceptingCall is true, so a re-entrant onAppRoute lets the route pass.
 * onContainerReady keeps the latest controller in a weak reference for getCurrentController, and
 * the panel is found again through the fixed view id debugViewId. Every method except
 * updateDebugView first asks PatchProxy whether a redirect exists and, if so, dispatches to it and
 * skips its own body.
 */
package com.meituan.msc.dev.aop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.executor.TaskExecutor;
import com.meituan.msc.common.process.MSCProcess;
import com.sankuai.common.utils.ExceptionUtils;
import com.meituan.msc.common.utils.IntentUtils;
import com.meituan.msc.common.utils.PathUtils;
import com.meituan.msc.dev.automator.AutomatorManager;
import com.meituan.msc.dev.devtools.debugger.DebuggerManager;
import com.meituan.msc.dev.devtools.debugger.MSCDebugger;
import com.meituan.msc.dev.devtools.debugger.MSCDevToolsManager;
import com.meituan.msc.dev.devtools.debugger.reporter.CustomDebuggerReporter;
import com.meituan.msc.dev.devtools.debugger.utils.DomainUtils;
import com.meituan.msc.dev.devtools.debugger.utils.MessagePrefixes;
import com.meituan.msc.dev.devtools.lockversion.bean.StoreBizPackageBean;
import com.meituan.msc.dev.devtools.lockversion.util.LockedAppVersionStore;
import com.meituan.msc.dev.devtools.ui.DebugView;
import com.meituan.msc.dev.devtools.ui.ErrorPageDialog;
import com.meituan.msc.dev.devtools.ui.FloatView;
import com.meituan.msc.dev.devtools.ui.MessageDialog;
import com.meituan.msc.dev.devtools.ui.V8ProfilerControllerView;
import com.meituan.msc.dev.performance.PerfDebugSettings;
import com.meituan.msc.devsupport.devtools.devtools.DevToolsHelperLoader;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.api.msi.navigation.Navigator;
import com.meituan.msc.modules.apploader.AppLoadModule;
import com.meituan.msc.modules.apploader.events.AppLoadException;
import com.meituan.msc.modules.container.AppRouteEventInfo;
import com.meituan.msc.modules.container.ContainerController;
import com.meituan.msc.modules.container.MSCActivity;
import com.meituan.msc.modules.devtools.DebugHelper;
import com.meituan.msc.modules.engine.ActiveRuntimeHolder;
import com.meituan.msc.modules.engine.AppServiceModule;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.engine.RuntimeSource;
import com.meituan.msc.modules.manager.KeyValue2;
import com.meituan.msc.modules.manager.MetaInfoListener;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.service.EngineStatus;
import com.meituan.msc.modules.service.ServiceEngine;
import com.meituan.msc.modules.service.ServiceExecutor;
import com.meituan.msc.modules.update.UpdateSettings;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.manipulator.runtime.InterceptResult;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ContainerControllerAop {
    static {
        // Passes a fixed identifier to Paladin.record once, when the class is initialized.
        Paladin.record(-7588290390651008031L);
    }

    public static final String LOG_TAG = "ContainerControllerAop";
    /**
     * Shared redirect target read by the PatchProxy guard at the top of each method in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Weak, so a destroyed container's activity can still be garbage-collected. It is replaced on
     * every onContainerReady, and get() returns null before any container is ready or once the
     * referent is collected.
     */
    public static WeakReference<ContainerController> controllerRef = new WeakReference<>(null);
    /**
     * Waiting-for-debugger dialog created by showDebuggerLaunchDialog and closed by interceptCall
     * or dismissLaunchDialog. It stays null until that dialog has been built once.
     */
    public static MessageDialog debugDialog = null;
    /**
     * True only while interceptCall replays a held route, so onAppRoute lets that route through
     * instead of holding it again. interceptCall resets it in a finally block, even when the
     * dispatch throws.
     */
    public static final AtomicBoolean interceptingCall = new AtomicBoolean(false);
    /**
     * Holds at most one deferred route replay. A later waitForDebuggerLaunch overwrites an earlier
     * replay that has not run, and both runPendingRunnable and interceptCall clear it.
     */
    public static final AtomicReference<Runnable> pendingRunnable = new AtomicReference<>();
    /**
     * Fixed view id derived from a string hash and equal on every run. It tags the floating panel
     * when it is attached, and refresh and removal use it to find that panel again with
     * findViewById.
     */
    public static final int debugViewId = "msc_debug".hashCode();

    /**
     * Unguarded public entry to refreshDebugView. With a null debugView, refreshDebugView looks
     * the panel up by debugViewId in the controller's activity.
     */
    public static void updateDebugView(DebugView debugView, ContainerController controller, MSCProcess mscProcess) {
        refreshDebugView(debugView, controller, mscProcess);
    }

    /**
     * Builds a new floating DebugView for the controller's activity and fills it from the
     * activity's intent and the engine. It then attaches the view under debugViewId.
     * onContainerCreated posts this to the UI thread, and each call constructs a new DebugView.
     */
    public static void showDebugView(final ContainerController controller) {
        Object[] args = {controller};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirectTarget, true, "fe62d419f322ff010a8814dae6759452", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirectTarget, true, "fe62d419f322ff010a8814dae6759452");
            return;
        }
        final Activity activity = controller.activity;
        final DebugView debugView = new DebugView(activity);
        Intent intent = activity.getIntent();
        String checkUpdateUrl = IntentUtils.getString(intent, "checkUpdateUrl");
        String description = IntentUtils.getString(intent, "description");
        final Intent launchIntent = intent;

        // The launch scheme is set only when the intent carries a data URI; a launch without one
        // still gets a panel.
        if (launchIntent.getData() != null) {
            String launchSchemeString = launchIntent.getData().toString();
            debugView.setLaunchScheme(launchSchemeString);
        }
        debugView.setDescription(description);
        debugView.setVersion(checkUpdateUrl);

        // Fills the app id, runtime id and package details before the view is attached, using the
        // current process for the process label.
        refreshDebugView(debugView, controller, MSCProcess.getCurrentProcess());

        FloatView floatView = debugView;
        Activity attachActivity = activity;
        int targetId = debugViewId;
        Object[] applyArgs = new Object[]{attachActivity, Integer.valueOf(targetId)};
        // FloatView has its own redirect for the set-id-and-attach step. Without a redirect, the
        // id is set before attaching so later findViewById(debugViewId) lookups locate this panel.
        ChangeQuickRedirect redirectFloat = FloatView.changeQuickRedirect;
        if (PatchProxy.isSupport(applyArgs, floatView, redirectFloat, false, "ed8e18d4012301ad2235d4b96cee07e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(applyArgs, floatView, redirectFloat, false, "ed8e18d4012301ad2235d4b96cee07e5");
        } else {
            floatView.setId(targetId);
            floatView.attachToActivity(attachActivity);
        }
    }

    /**
     * Creates a V8 profiler control panel bound to the controller's engine context and attaches it
     * to the activity. onContainerCreated posts this to the UI thread when both the perf test and
     * V8 profiler settings are on.
     */
    public static void showV8Profiler(ContainerController controller) {
        Object[] args = {controller};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirectTarget, true, "80fe975e09aff1ce42e99a5631314081", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirectTarget, true, "80fe975e09aff1ce42e99a5631314081");
            return;
        }
        Activity profilerHost = controller.activity;
        V8ProfilerControllerView profilerControllerView = new V8ProfilerControllerView(controller.activity);
        profilerControllerView.setCurrentRuntime(controller.engineContext);
        profilerControllerView.attachToActivity(profilerHost);
    }

    /**
     * Tears down tooling when a container is destroyed. It removes the floating debug panel, stops
     * the V8 profiler, may end the debug session and notifies the devtools helper, then lets the
     * controller continue.
     */
    public static InterceptResult<Void> onContainerDestroy(final ContainerController controller) {
        Object[] args = {controller};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirectTarget, true, "a7f3ff9c608ece0506a6d7e05365856f", 4611686018427387904L)) {
            return (InterceptResult<Void>) PatchProxy.accessDispatch(args, null, redirectTarget, true, "a7f3ff9c608ece0506a6d7e05365856f");
        }
        Object[] methodArgs = {controller};
        ChangeQuickRedirect methodRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(methodArgs, null, methodRedirect, true, "bceb70598f727785ef3f98e5d531dbc1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(methodArgs, null, methodRedirect, true, "bceb70598f727785ef3f98e5d531dbc1");
        } else if (!isDebugViewDisabled(controller) && (DebugHelper.isDebug() || PerfDebugSettings.isPerfTestEnabled() || !MSCEnvHelper.getEnvInfo().isProdEnv())
                && controller.isDebugSupported()) {
            // The panel is removed only under the conditions in which onContainerCreated would
            // have shown it, with controller.isDebugSupported() also required.
            ViewGroup windowRoot = (ViewGroup) controller.activity.getWindow().getDecorView().getRootView();
            if (windowRoot != null) {
                View overlayView = windowRoot.findViewById(debugViewId);
                if (overlayView != null) {
                    // Removal is posted to the view's message queue, so it runs after the current
                    // UI work. ViewRemover does nothing for a view that is already detached.
                    overlayView.post(new ViewRemover(overlayView));
                }
            }
        }

        // v8 工具界面
        if (PerfDebugSettings.isPerfTestEnabled() && PerfDebugSettings.isV8ProfilerEnabled()) {
            // Profiler output goes to the perf cache directory. The engine-status listeners for
            // this event name are removed first, so a late Launched event no longer reaches the
            // listener added in onContainerCreated.
            final String cacheDir = PerfDebugSettings.getCacheDirPath();
            EngineContext engineContext = controller.engineContext;
            if (engineContext != null) {
                engineContext.removeEventListeners("msc_event_engine_status_changed");
                // Without an AppServiceModule there is no service executor, so the stop is
                // skipped.
                if (engineContext.getModule(AppServiceModule.class) != null) {
                    engineContext.getModule(AppServiceModule.class).getServiceExecutor().debugHelper.stopProfiler(cacheDir);
                }
            }
        }

        // Debug sessions are not ended in perf test mode, or for containers whose activity is not
        // an MSCActivity.
        if (!PerfDebugSettings.isPerfTestEnabled() && controller.activity instanceof MSCActivity) {
            exitDebugWhenBackOrDestroy(controller, "DeviceStop-Destroy");
        }

        // The devtools helper is notified on every destroy, whatever the debug settings are.
        DevToolsHelperLoader.getHelper().onContainerDestroyed();
        return InterceptResult.proceed();
    }

    /**
     * Sets up tooling for a new container. It posts the debug panel to the UI thread, starts the
     * V8 profiler and its panel when enabled, then starts the automator and notifies the devtools
     * helper. savedState, launchedApiSeed and navigator are passed only to the redirect.
     */
    public static InterceptResult<Void> onContainerCreated(final ContainerController controller, @NonNull Bundle savedState, long launchedApiSeed,
                                                           @NonNull Navigator navigator) {
        Object[] args = {controller, savedState, Long.valueOf(launchedApiSeed), navigator};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirectTarget, true, "d1ac3e7b778ff45f14e18465d978ce52", 4611686018427387904L)) {
            return (InterceptResult<Void>) PatchProxy.accessDispatch(args, null, redirectTarget, true, "d1ac3e7b778ff45f14e18465d978ce52");
        }
        // The panel appears in debug builds, in perf test mode or in any non-production
        // environment, unless the activity's intent sets disableDebugView.
        if (!isDebugViewDisabled(controller) && (DebugHelper.isDebug() || PerfDebugSettings.isPerfTestEnabled() || !MSCEnvHelper.getEnvInfo().isProdEnv())) {
            TaskExecutor.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showDebugView(controller);
                }
            });
        }

        // v8 工具界面
        if (!isDebugViewDisabled(controller) && PerfDebugSettings.isPerfTestEnabled() && PerfDebugSettings.isV8ProfilerEnabled()) {
            EngineContext engineContext = controller.engineContext;
            final AppServiceModule appService = engineContext.getModule(AppServiceModule.class);
            // If the service engine has already launched, profiling starts immediately. Otherwise
            // a status listener starts it on a later change to Launched, so profiling does not
            // begin before the engine is up.
            if (appService.serviceEngine.getEngineStatus() == EngineStatus.Launched) {
                appService.getServiceExecutor().debugHelper.startProfiler();
            } else {
                engineContext.addEventListener("msc_event_engine_status_changed", new MetaInfoListener<EngineStatus>() {
                    @Override
                    public void onChanged(KeyValue2<EngineStatus> keyValue2) {
                        // Only the new value is checked. Other status changes are ignored, and the
                        // listener stays registered until onContainerDestroy removes the listeners
                        // for this event.
                        if (keyValue2.value == EngineStatus.Launched) {
                            appService.getServiceExecutor().debugHelper.startProfiler();
                        }
                    }
                });
            }
            // The profiler panel is posted to the UI thread whether or not profiling has started
            // yet.
            TaskExecutor.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showV8Profiler(controller);
                }
            });
        }

        // The automator is started for every container, independent of the debug and perf
        // settings.
        AutomatorManager.startAutomator(controller.activity, controller.getLaunchIntent(),
                controller.engineContext);

        DevToolsHelperLoader.getHelper().onContainerCreated();
        return InterceptResult.proceed();
    }

    /**
     * Runs before the controller dispatches a page route. A replay from interceptCall passes
     * straight through. Otherwise debugger state is updated (outside perf test mode), and when the
     * launch intent sets waitForDebugger the route is held and intercept() is returned.
     */
    public static InterceptResult<Void> onAppRoute(final ContainerController controller, final AppRouteEventInfo appRouteEventInfo, final int targetRuntimeId, final int domReadyFlag, final String accumulatedLog) {
        Object[] args = {controller, appRouteEventInfo, Integer.valueOf(targetRuntimeId), Integer.valueOf(domReadyFlag), accumulatedLog};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirectTarget, true, "953d1f8520a976bb5f1d1cdae2a3624b", 4611686018427387904L)) {
            return (InterceptResult<Void>) PatchProxy.accessDispatch(args, null, redirectTarget, true, "953d1f8520a976bb5f1d1cdae2a3624b");
        }
        // True means this call is the replay from interceptCall. Holding it again would store a
        // new replay and block the route once more.
        if (Boolean.TRUE.equals(interceptingCall.get())) {
            return InterceptResult.proceed();
        }
        if (!PerfDebugSettings.isPerfTestEnabled()) {
            handleAppRoute(controller, appRouteEventInfo);
        }
        // Checked after handleAppRoute, so for an appLaunch the debug session has already been
        // started before the route is held.
        if (shouldWaitForDebugger(controller)) {
            return waitForDebuggerLaunch(controller, appRouteEventInfo, targetRuntimeId, domReadyFlag, accumulatedLog);
        }
        return InterceptResult.proceed();
    }

    /**
     * Connects routing with the debugger. Launch routes start a debug session or devtools, back or
     * widget-destroy routes may end the session, and any route is forwarded to a connected
     * debugger's routeListener.
     */
    private static void handleAppRoute(ContainerController controller, AppRouteEventInfo appRouteEventInfo) {
        Object[] args = {controller, appRouteEventInfo};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirectTarget, true, "e6f6f9950cb70d41d5416524dd5b7edc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirectTarget, true, "e6f6f9950cb70d41d5416524dd5b7edc");
            return;
        }
        // Read once, before any session is started for this route; the forwarding check below
        // reuses this value.
        MSCDebugger currentDebugger = DebuggerManager.getCurrentDebugger();
        // For appLaunch or widgetLaunch the priority is as follows. A debugSessionId in the launch
        // intent, or an existing debugger, starts a debug session. Failing that, a devtoolsServer
        // or the console switch initialises devtools. Otherwise the last debug events are
        // reported. Example: no session id, no current debugger and a devtoolsServer set leads to
        // initDevTools.
        if ("appLaunch".equals(appRouteEventInfo.openType) || "widgetLaunch".equals(appRouteEventInfo.openType)) {
            String debugSessionId = IntentUtils.getString(controller.getLaunchIntent(), "debugSessionId");
            String devtoolsServer = IntentUtils.getString(controller.getLaunchIntent(), "devtoolsServer");
            boolean isValidSession = !TextUtils.isEmpty(debugSessionId);
            boolean isValidDevtools = !TextUtils.isEmpty(devtoolsServer);
            // The console switch comes from default shared preferences and counts as off when it
            // was never stored.
            boolean consoleDebugEnabled = PreferenceManager.getDefaultSharedPreferences(MSCEnvHelper.getContext())
                    .getBoolean("msc_ide_sp_v_console_switch", false);
            if (isValidSession || currentDebugger != null) {
                DebuggerManager.startDebug(controller);
            } else if (isValidDevtools || consoleDebugEnabled) {
                controller.engineContext.initDevTools(controller.activity, controller.getLaunchIntent());
            } else {
                CustomDebuggerReporter.reportLastDebugEvents(controller.activity);
            }
        } else if ("navigateBackUtil".equals(appRouteEventInfo.openType) || "widgetDestroy".equals(appRouteEventInfo.openType)) {
            // navigateBackUtil and widgetDestroy may end the session, subject to the last-page
            // checks in exitDebugWhenBackOrDestroy.
            exitDebugWhenBackOrDestroy(controller, "DeviceStop-Exit");
        }

        // Uses the debugger read at the top. When none existed before this route, nothing is
        // forwarded here, even if startDebug has just run.
        if (currentDebugger != null && currentDebugger.isConnected()) {
            final String openType = appRouteEventInfo.openType;
            final String pagePath = appRouteEventInfo.pagePath;
            if (!currentDebugger.isConnected()) {
                ReporterLogger.warn(MessagePrefixes.withPrefix("MSCDebugger"), "onAppRoute->connection closed");
            } else {
                ReporterLogger.info(MessagePrefixes.withKeyPrefix("MSCDebugger"), "onAppRoute->openType:" + openType + ",pagePath:" + pagePath);
                // routeListener is optional; without it the route is only logged.
                if (currentDebugger.routeListener != null) {
                    currentDebugger.routeListener.onAppRoute(openType, pagePath);
                }
            }
        }
    }

    /**
     * Stops the current debug session only when this container holds the last page. The stop is
     * skipped when there is no debugger, no engine context, more than one page in total, an
     * MSCDevToolsManager instance for this engine, or a reload in progress.
     */
    private static void exitDebugWhenBackOrDestroy(ContainerController controller, String reason) {
        Object[] args = {controller, reason};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirectTarget, true, "4cfddc26873f0b2f66bfdaea9be564a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirectTarget, true, "4cfddc26873f0b2f66bfdaea9be564a5");
            return;
        }
        int currentPageCount = 0;
        // Pages are summed over every active runtime, not only this controller's, so a page in
        // another container keeps the session alive. Example: two runtimes with 1 page each give
        // 2, and nothing stops; a single runtime with 1 page allows the stop.
        for (Map.Entry<Integer, EngineContext> entry : ActiveRuntimeHolder.getRuntimes().entrySet()) {
            currentPageCount += entry.getValue().pageCount;
        }
        ReporterLogger.info(MessagePrefixes.withKeyPrefix(LOG_TAG), "exitDebugWhenBackOrDestroy->pageCount:" + currentPageCount);
        MSCDebugger currentDebugger = DebuggerManager.getCurrentDebugger();
        if (currentDebugger == null) {
            return;
        }
        EngineContext engineContext = controller.engineContext;
        boolean isWaitingSession = MSCDevToolsManager.hasInstance(engineContext);
        // A total of 0 pages also passes this check, so the session can still be stopped.
        if (engineContext == null || currentPageCount > 1 || isWaitingSession) {
            return;
        }
        ReporterLogger.info(MessagePrefixes.withKeyPrefix(LOG_TAG), "last page:", controller.appId, ", isReloading:",
                Boolean.valueOf(currentDebugger.isReloading));
        if (!currentDebugger.isReloading) {
            DebuggerManager.stopDebug(engineContext, reason);
        }
    }

    /**
     * Reads waitForDebugger from the launch intent and treats a missing extra as false.
     */
    private static boolean shouldWaitForDebugger(ContainerController controller) {
        Object[] args = {controller};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirectTarget, true, "a8766794f674a18e05514d3225123a39", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirectTarget, true, "a8766794f674a18e05514d3225123a39");
        }
        return IntentUtils.getBoolean(controller.getLaunchIntent(), "waitForDebugger", false);
    }

    /**
     * Shows the waiting dialog and stores a replay of this exact route, with the same runtime id,
     * dom-ready flag and accumulated log. It returns intercept() so the controller drops its own
     * dispatch. The route then goes through only when runPendingRunnable is called.
     */
    private static InterceptResult<Void> waitForDebuggerLaunch(final ContainerController controller, final AppRouteEventInfo appRouteEvent, final int targetRuntimeId, final int domReadyFlag, final String accumulatedLog) {
        Object[] args = {controller, appRouteEvent, Integer.valueOf(targetRuntimeId), Integer.valueOf(domReadyFlag), accumulatedLog};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirectTarget, true, "4f15dce2b946c5c4a395cf87fe3c8878", 4611686018427387904L)) {
            return (InterceptResult<Void>) PatchProxy.accessDispatch(args, null, redirectTarget, true, "4f15dce2b946c5c4a395cf87fe3c8878");
        }
        showDebuggerLaunchDialog(controller);
        // the original route is replayed once the debugger is ready
        pendingRunnable.set(() -> interceptCall(controller, appRouteEvent, targetRuntimeId, domReadyFlag, accumulatedLog));
        return InterceptResult.intercept();
    }

    /**
     * Replays a held route. It dismisses the waiting dialog, then calls
     * controller.dispatchAppRoute with interceptingCall set. Exceptions are logged and not
     * rethrown, and finally clears both the flag and the pending replay on every path.
     */
    public static void interceptCall(final ContainerController controller, final AppRouteEventInfo appRouteEvent, final int targetRuntimeId, final int domReadyFlag, final String accumulatedLog) {
        Object[] args = {controller, appRouteEvent, Integer.valueOf(targetRuntimeId), Integer.valueOf(domReadyFlag), accumulatedLog};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirectTarget, true, "55a7846e14549d783272159a1f724f68", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirectTarget, true, "55a7846e14549d783272159a1f724f68");
            return;
        }
        try {
            // 关闭首次打开界面，清空引用
            debugDialog.dismiss();
            interceptingCall.set(true);
            // The flag is set before this call, so any onAppRoute reached during the dispatch
            // passes straight through instead of being held again.
            controller.dispatchAppRoute(appRouteEvent, targetRuntimeId, domReadyFlag, accumulatedLog);
        } catch (Exception e) {
            ReporterLogger.error(LOG_TAG, "Error during interceptCall", e);
        } finally {
            interceptingCall.set(false);
            pendingRunnable.set(null);
        }
    }

    /**
     * Runs the held route replay at most once. getAndSet(null) takes and clears it atomically, so
     * two concurrent callers cannot both run it, and a call with nothing held does nothing.
     */
    public static void runPendingRunnable() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirectTarget, true, "d7941f199cfc13a24f08deca04a075c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirectTarget, true, "d7941f199cfc13a24f08deca04a075c3");
            return;
        }
        Runnable runnable = pendingRunnable.getAndSet(null);
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * True only when the activity's intent sets disableDebugView. A null controller, activity or
     * intent counts as not disabled, so the panel conditions elsewhere still apply.
     */
    private static boolean isDebugViewDisabled(ContainerController controller) {
        Object[] args = {controller};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirectTarget, true, "65d338cd4c4b941a1d438558153760ea", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirectTarget, true, "65d338cd4c4b941a1d438558153760ea");
        }
        if (controller == null) {
            return false;
        }
        final Activity activity = controller.activity;
        if (activity == null) {
            return false;
        }
        final Intent intent = activity.getIntent();
        return intent != null && IntentUtils.getBoolean(intent, "disableDebugView", false);
    }

    /**
     * Records the controller as current and shows the debugger status view. Outside perf test mode
     * it also initialises devtools, when a devtoolsServer is given or the console switch is on and
     * MSCDevToolsManager already has an instance for this engine.
     */
    public static InterceptResult<Void> onContainerReady(final ContainerController controller) {
        Object[] args = {controller};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirectTarget, true, "cb2e4537c89552c854f0aa5c192c845f", 4611686018427387904L)) {
            return (InterceptResult<Void>) PatchProxy.accessDispatch(args, null, redirectTarget, true, "cb2e4537c89552c854f0aa5c192c845f");
        }
        // Overwrites the previous controller each time, so getCurrentController returns the most
        // recently ready container while it is still reachable.
        controllerRef = new WeakReference<>(controller);
        DebuggerManager.showStatusView(controller);

        if (!PerfDebugSettings.isPerfTestEnabled()) {
            final String devtoolsServer = IntentUtils.getString(controller.getLaunchIntent(), "devtoolsServer");
            boolean consoleDebugEnabled = PreferenceManager.getDefaultSharedPreferences(MSCEnvHelper.getContext())
                    .getBoolean("msc_ide_sp_v_console_switch", false);
            if (!TextUtils.isEmpty(devtoolsServer) || consoleDebugEnabled) {
                if (MSCDevToolsManager.hasInstance(controller.engineContext)) {
                    controller.engineContext.initDevTools(controller.activity, controller.getLaunchIntent());
                }
            }
        }
        return InterceptResult.proceed();
    }

    /**
     * Returns null before any container has become ready, or after that controller has been
     * collected.
     */
    public static ContainerController getCurrentController() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirectTarget, true, "d7eb9517d8855903444504fff1f5b752", 4611686018427387904L)) {
            return (ContainerController) PatchProxy.accessDispatch(args, null, redirectTarget, true, "d7eb9517d8855903444504fff1f5b752");
        }
        return controllerRef.get();
    }

    /**
     * 刷新调试界面中的信息
     */
    public static InterceptResult<Void> refreshDebugViewAsync(final ContainerController controller, final HashMap<String, Object> errInfos) {
        Object[] args = {controller, errInfos};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirectTarget, true, "3e8e3548b354906c474628ffe900046c", 4611686018427387904L)) {
            return (InterceptResult<Void>) PatchProxy.accessDispatch(args, null, redirectTarget, true, "3e8e3548b354906c474628ffe900046c");
        }
        // The refresh is posted with a null view, so refreshDebugView finds the panel by
        // debugViewId and returns if none is attached. The hook returns proceed() without waiting
        // for the refresh.
        TaskExecutor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateDebugView(null, controller, MSCProcess.getCurrentProcess());
            }
        });
        return InterceptResult.proceed();
    }

    /**
     * Follows the same steps as showV8Profiler: it builds a profiler panel for the controller's
     * engine context and attaches it to the activity.
     */
    private static void showProfilerView(ContainerController controller) {
        Object[] args = {controller};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirectTarget, true, "80fe975e09aff1ce42e99a5631314081", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirectTarget, true, "80fe975e09aff1ce42e99a5631314081");
            return;
        }
        final Activity activity = controller.activity;
        final V8ProfilerControllerView v8ProfilerControllerView = new V8ProfilerControllerView(controller.activity);
        v8ProfilerControllerView.setCurrentRuntime(controller.engineContext);
        v8ProfilerControllerView.attachToActivity(activity);
    }

    /**
     * Follows the same steps as showDebugView: it builds a DebugView from the activity's intent,
     * refreshes it, then attaches it under debugViewId.
     */
    private static void showDebugPanel(ContainerController controller) {
        Object[] args = {controller};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirectTarget, true, "fe62d419f322ff010a8814dae6759452", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirectTarget, true, "fe62d419f322ff010a8814dae6759452");
            return;
        }
        final Activity activity = controller.activity;
        final DebugView debugView = new DebugView(activity);
        Intent intent = activity.getIntent();
        String checkUpdateUrl = IntentUtils.getString(intent, "checkUpdateUrl");
        String description = IntentUtils.getString(intent, "description");
        final Intent launchIntent = intent;

        if (launchIntent.getData() != null) {
            String launchSchemeString = launchIntent.getData().toString();
            debugView.setLaunchScheme(launchSchemeString);
        }
        debugView.setDescription(description);
        debugView.setVersion(checkUpdateUrl);

        refreshDebugView(debugView, controller, MSCProcess.getCurrentProcess());

        FloatView floatView = debugView;
        Activity attachActivity = activity;
        int targetId = debugViewId;
        Object[] applyArgs = new Object[]{attachActivity, Integer.valueOf(targetId)};
        ChangeQuickRedirect redirectFloat = FloatView.changeQuickRedirect;
        if (PatchProxy.isSupport(applyArgs, floatView, redirectFloat, false, "ed8e18d4012301ad2235d4b96cee07e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(applyArgs, floatView, redirectFloat, false, "ed8e18d4012301ad2235d4b96cee07e5");
        } else {
            floatView.setId(targetId);
            floatView.attachToActivity(attachActivity);
        }
    }

    /**
     * Posts removal of the attached debug panel under the same conditions onContainerDestroy
     * checks. It returns early when the decor root or the panel is missing.
     */
    private static void scheduleDebugViewRemoval(ContainerController controller) {
        Object[] args = {controller};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirectTarget, true, "bceb70598f727785ef3f98e5d531dbc1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirectTarget, true, "bceb70598f727785ef3f98e5d531dbc1");
            return;
        }
        if (!isDebugViewDisabled(controller) && (DebugHelper.isDebug() || PerfDebugSettings.isPerfTestEnabled() || !MSCEnvHelper.getEnvInfo().isProdEnv())) {
            if (controller.isDebugSupported()) {
                ViewGroup windowRoot = (ViewGroup) controller.activity.getWindow().getDecorView().getRootView();
                if (windowRoot == null) {
                    return;
                }
                View overlayView = windowRoot.findViewById(debugViewId);
                if (overlayView == null) {
                    return;
                }
                overlayView.post(new ViewRemover(overlayView));
            }
        }
    }

    /**
     * Shows a dialog only when the first entry of LockedAppVersionStore belongs to this app. A
     * lock for this app further down the list shows nothing. Cancel closes the dialog, and confirm
     * calls lockBizPackage for this app id.
     */
    private static void showBizPackageLockDialog(ContainerController controller) {
        Object[] args = {controller};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirectTarget, true, "9967d7ad19247ad2278b59e2731c468a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirectTarget, true, "9967d7ad19247ad2278b59e2731c468a");
            return;
        }
        final Context ctx = controller.activity;
        final String appId = controller.appId;
        final LinkedList<StoreBizPackageBean> bizPackages = LockedAppVersionStore.getPackages();

        if (bizPackages.size() <= 0) {
            return;
        }

        final StoreBizPackageBean lockedPackage = bizPackages.get(0);

        if (!TextUtils.equals(appId, lockedPackage.appId)) {
            return;
        }

        final MessageDialog dialog = new MessageDialog(ctx);
        dialog.setTitle(R.string.msc_ide_biz_pkg_locked_title);
        // The format arguments are app id, package name and build id, in that order, matching the
        // placeholders of msc_ide_biz_pkg_locked_info.
        String versionMsg = String.format(ctx.getString(R.string.msc_ide_biz_pkg_locked_info), lockedPackage.appId, lockedPackage.name, lockedPackage.buildId);
        SpannableString spannable = new SpannableString(versionMsg);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.DKGRAY);
        // The dark gray colour spans the whole formatted string. INCLUSIVE_INCLUSIVE also extends
        // it to text inserted at either edge.
        spannable.setSpan(span, 0, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        dialog.setMessage(new SpannableStringBuilder().append(ctx.getString(R.string.msc_ide_biz_pkg_locked_msg)).append("\n").append(spannable));
        dialog.addButton(R.string.msc_cancel, v -> dismissDialog(dialog, v));
        View.OnClickListener listener = v -> lockBizPackage(appId, v);
        dialog.addConfirmButton(dialog.getContext().getString(R.string.msc_confirm), listener);
        dialog.show();
    }

    /**
     * Handler for the cancel button; v is passed only to the redirect.
     */
    public static void dismissDialog(MessageDialog dialog, final View v) {
        Object[] args = {dialog, v};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirectTarget, true, "440e404153b58b8fdda447e1efbfb89d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirectTarget, true, "440e404153b58b8fdda447e1efbfb89d");
            return;
        }
        dialog.dismiss();
    }

    /**
     * Removes appId from LockedAppVersionStore; v is passed only to the redirect.
     */
    public static void lockBizPackage(String appId, View v) {
        Object[] args = {appId, v};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirectTarget, true, "18a430c0245bcfff073d44b260b64d6b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirectTarget, true, "18a430c0245bcfff073d44b260b64d6b");
            return;
        }
        LockedAppVersionStore.removeApp(appId);
    }

    /**
     * Builds the waiting-for-debugger message: the base text, then, if the launch icon drawable
     * loads, the icon inline followed by a caption line. The dialog is stored in debugDialog so
     * interceptCall and dismissLaunchDialog can close it.
     */
    private static void showDebuggerLaunchDialog(ContainerController controller) {
        Object[] args = {controller};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirectTarget, true, "aee2620194502030b20ea2bfd74d1b8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirectTarget, true, "aee2620194502030b20ea2bfd74d1b8b");
            return;
        }
        final Context ctx = controller.activity;
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(ctx.getString(R.string.msc_ide_launch_debugger_msg));

        Drawable drawable = ContextCompat.getDrawable(ctx, Paladin.trace(R.drawable.ic_launch_debugger));
        if (drawable != null) {
            // Bounds must be set before the drawable goes into a span, because DynamicDrawableSpan
            // sizes and draws it from its bounds. Using the intrinsic size keeps the icon
            // unscaled.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // The single space is the character that the image span draws over.
            // EXCLUSIVE_EXCLUSIVE keeps the caption appended next from joining the span.
            sb.append(" ", new DrawableSpan(DynamicDrawableSpan.ALIGN_BASELINE, drawable), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append("执行断点\n");
        }
        // Replaces any earlier reference, so only the most recently built dialog is closed by
        // interceptCall or dismissLaunchDialog.
        debugDialog = new MessageDialog(ctx);
        debugDialog.setTitle(R.string.msc_ide_launch_debugger_title);
        debugDialog.setMessage(sb);
        debugDialog.addButton(R.string.msc_shortcut_dialog_ok, v -> dismissLaunchDialog(v));
        debugDialog.show();
    }

    /**
     * Handler for the dialog's OK button. It closes the dialog held in debugDialog, which
     * showDebuggerLaunchDialog assigned before showing it.
     */
    public static void dismissLaunchDialog(final View v) {
        Object[] args = {v};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirectTarget, true, "eeb103bded4230739d4638b683ffea10", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirectTarget, true, "eeb103bded4230739d4638b683ffea10");
            return;
        }
        debugDialog.dismiss();
    }

    /**
     * Fills the panel's process, runtime source, publish id, version and package fields from the
     * engine context. It does nothing without a view, an engine context or an AppServiceModule.
     */
    private static void updateDebugInfo(DebugView debugView, ContainerController controller,
                                        String checkUpdateUrl, EngineContext engineContext, MSCProcess mscProcess) {
        Object[] args = {debugView, controller, checkUpdateUrl, engineContext, mscProcess};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirectTarget, true, "d8db719259a54a520266ad31f918c0c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirectTarget, true, "d8db719259a54a520266ad31f918c0c5");
            return;
        }
        if (debugView == null) {
            return;
        }

        //显示进程信息
        if (engineContext != null) {
            // Example: a process whose short name is main gives MSC[main], and a null process
            // gives MSC[].
            final String processInfo = "MSC[" + (mscProcess == null ? "" : mscProcess.getShortName()) + "]";
            final AppServiceModule serviceModule = engineContext.getModule(AppServiceModule.class);
            if (serviceModule == null) {
                return;
            }
            ServiceExecutor serviceExecutor = engineContext.getModule(AppServiceModule.class).getServiceExecutor();
            // A missing service executor contributes an empty string instead of failing the
            // refresh.
            String serviceInfo = serviceExecutor != null ? serviceExecutor.getServiceInfo() : "";
            String domainName = "[" + DomainUtils.getRendererTypeName(engineContext) + "]";
            debugView.setProcessInfo(processInfo + serviceInfo + domainName);

            String pkgVersionInfo = "";
            final Context ctx = controller.activity;
            final String appId = controller.appId;
            // As in showBizPackageLockDialog, only the first locked package is compared.
            // pkgVersionInfo stays empty when it belongs to another app or the list is empty.
            final LinkedList<StoreBizPackageBean> bizPackages = LockedAppVersionStore.getPackages();
            if (bizPackages.size() > 0) {
                final StoreBizPackageBean lockedPackage = bizPackages.get(0);
                if (TextUtils.equals(appId, lockedPackage.appId)) {
                    pkgVersionInfo = String.format(ctx.getString(R.string.msc_ide_lock_pkg_info), lockedPackage.name, lockedPackage.buildId);
                }
            }
            // A non-empty checkUpdateUrl from the intent selects the preview label. Otherwise
            // isHostBetaEnable picks between the other two labels. Example: an empty URL with host
            // beta enabled gives the first of those two.
            String buildId = TextUtils.isEmpty(checkUpdateUrl) ? (UpdateSettings.isHostBetaEnable() ? "业务包内测版" : "业务包线上版") : "业务包预览版";
            debugView.setRuntimeSource(RuntimeSource.toReportString(engineContext.runtimeSource));
            String publishId = engineContext.appInfo.getPublishId();
            String mscAppVersion = engineContext.appInfo.getMscAppVersion();
            debugView.setPublishId(publishId);
            debugView.setMSCAppVersion(mscAppVersion);
            String checkUpdateUrlNow = engineContext.appInfo.getCheckUpdateUrl();
            // setCheckUpdateUrl receives the intent's value, while setBuildId receives the URL now
            // held by appInfo, so both reach the panel.
            debugView.setCheckUpdateUrl(checkUpdateUrl);
            debugView.setBuildId(buildId, checkUpdateUrlNow, pkgVersionInfo);
            String basePackageVersion = engineContext.appInfo.getBasePkgVersion();
            debugView.setBasePkgVersion(getBasePackageEnv(basePackageVersion), basePackageVersion);
        }
    }

    /**
     * Returns the locked label when the version equals BaseVersionHolder.mscVersionLocked,
     * otherwise the online label. TextUtils.equals treats two nulls as equal, so a null version
     * matches a null mscVersionLocked.
     */
    private static String getBasePackageEnv(String basePackageVersion) {
        Object[] args = {basePackageVersion};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirectTarget, true, "d642eb8527cb9a26fa5627637712bd76", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirectTarget, true, "d642eb8527cb9a26fa5627637712bd76");
        }
        return TextUtils.equals(BaseVersionHolder.mscVersionLocked, basePackageVersion) ? "锁定基础包" : "基础包线上版";
    }

    /**
     * Central refresh. It uses the given view or looks one up in the activity by debugViewId, and
     * returns silently if none is attached. It then sets the app id, runtime id, perf mode label
     * and package details, and calls refreshInfo last, after every field is set.
     */
    private static void refreshDebugView(DebugView debugView, ContainerController controller,
                                         MSCProcess mscProcess) {
        Object[] args = {debugView, controller, mscProcess};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirectTarget, true, "dceb55967bd007e7e254316c6534afd4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirectTarget, true, "dceb55967bd007e7e254316c6534afd4");
            return;
        }
        if (debugView == null) {
            debugView = (DebugView) controller.activity.findViewById(debugViewId);
            if (debugView == null) {
                return;
            }
        }
        debugView.setCurrentAppId(controller.appId);
        EngineContext engineContext = controller.engineContext;
        debugView.setCurrentRuntimeId(engineContext.id);
        // The mode label is set only in perf test mode; otherwise it is not touched here.
        if (PerfDebugSettings.isPerfTestEnabled()) {
            debugView.setModeInfo("性能测试");
        }
        final Intent intent = controller.getLaunchIntent();
        String checkUpdateUrl = IntentUtils.getString(intent, "checkUpdateUrl");
        // The checkUpdateUrl passed on comes from controller.getLaunchIntent(), not from the
        // activity's intent read in showDebugView.
        updateDebugInfo(debugView, controller, checkUpdateUrl, engineContext, mscProcess);
        debugView.refreshInfo();
    }

    /**
     * Shows an ErrorPageDialog with a text report. An AppLoadException produces a detailed report:
     * app id, target path, base package version and label, checkUpdateUrl or publish id with the
     * package label, the intent's mscVersion, the reload flag, the container version, then the
     * message and full stack trace. Any other error gets a short retry line with its code, message
     * and stack trace.
     */
    public static void showErrorDialog(ContainerController controller, final String errMsg, int errCode, final Throwable error) {
        Object[] args = {controller, errMsg, Integer.valueOf(errCode), error};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirectTarget, true, "6cacb37b3209ff7e56ca5f8be41069d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirectTarget, true, "6cacb37b3209ff7e56ca5f8be41069d3");
            return;
        }
        StringBuilder info = new StringBuilder();
        if (error instanceof AppLoadException) {
            // The stack trace is printed into a StringWriter first and appended at the very end of
            // the report.
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            error.printStackTrace(pw);

            info.append("基本信息：");
            info.append("\n");
            info.append("appId: ");
            info.append(controller.appId);
            info.append("\n");
            // targetPath is included only when the controller's path converts to a non-empty
            // string.
            if (!TextUtils.isEmpty(PathUtils.toPath(controller.getPath()))) {
                info.append("targetPath: ");
                info.append(PathUtils.toPath(controller.getPath()));
                info.append("\n");
            }
            info.append("basePackageVersion: ");
            info.append(controller.engineContext.appInfo.getBasePkgVersion());
            info.append("\n");
            String basePackageEnv = getBasePackageEnv(controller.engineContext.appInfo.getBasePkgVersion());
            info.append("basePackageEnv：");
            info.append(basePackageEnv);
            info.append("\n");
            AppLoadModule appLoadModule = controller.engineContext.getModule(AppLoadModule.class);
            String checkUpdateUrl = appLoadModule.getCheckUpdateUrl();
            // A checkUpdateUrl from AppLoadModule replaces the publish id and package label lines;
            // without one, isHostBetaEnable picks the label.
            if (!TextUtils.isEmpty(checkUpdateUrl)) {
                info.append("checkUpdateUrl: ");
                info.append(checkUpdateUrl);
                info.append("\n");
            } else {
                info.append("publishId: ");
                info.append(controller.engineContext.appInfo.getPublishId());
                info.append("\n");
                String buildId = UpdateSettings.isHostBetaEnable() ? "业务包内测版" : "业务包线上版";
                info.append("bizPackageEnv: ");
                info.append(buildId);
                info.append("\n");
            }
            info.append("mscVersion: ");

            Intent intent = controller.getLaunchIntent();
            info.append(IntentUtils.getString(intent, "mscVersion"));
            info.append("\n");
            info.append("isReload: ");
            info.append(controller.isReload());
            info.append("\n");
            info.append("客户端容器版本: ");
            info.append("1.71.3.2-wmsj");
            info.append("\n");

            info.append("\n");
            info.append("错误原因：");
            info.append("\n");
            info.append(error.getMessage());
            info.append("\n");

            info.append("\n");
            info.append("错误堆栈：");
            info.append(sw.toString());
        } else {
            // Example: errCode 500 and errMsg timeout produce a line ending in (500), then
            // errMsg:timeout on the next line, followed by the stack trace.
            info.append("请检查网络后重试 (").append(errCode).append(") \n errMsg:").append(errMsg).append("\n")
            .append(ExceptionUtils.getStackTraceString(error));
        }

        ErrorPageDialog errorPageDialog = new ErrorPageDialog(controller.activity);
        String errorMessage = info.toString();
        Object[] dialogArgs = {errorMessage};
        ChangeQuickRedirect dialogRedirect = ErrorPageDialog.changeQuickRedirect;
        // ErrorPageDialog has its own redirect for setting the text. Without one, the report goes
        // straight into its logView before the dialog is shown.
        if (PatchProxy.isSupport(dialogArgs, errorPageDialog, dialogRedirect, false, "139300be91b5fe5b963a44f7bd345aff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(dialogArgs, errorPageDialog, dialogRedirect, false, "139300be91b5fe5b963a44f7bd345aff");
        } else {
            errorPageDialog.logView.setText(errorMessage);
        }
        errorPageDialog.show();
    }
}
