/*
 * Takes the page render parameters produced by an earlier launch or route task in the same task
 * context and uses them to send the app-route event for a page. It first writes the launch start
 * time into the service layer as a global field, then sends the route and notifies reporting, the
 * page's container reporter, the container and the library loader. The result of the launch task
 * is preferred over the route task's. With no parameters, the returned future fails unless a
 * rollback switch is on. Everything runs on the calling thread, and the future is already complete
 * when it is returned.
 */
package com.meituan.msc.modules.apploader.launchtasks;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.aov_task.context.TaskContext;
import com.meituan.msc.common.aov_task.task.AsyncTask2;
import com.meituan.msc.common.aov_task.task.TaskHandle;
import com.meituan.msc.common.support.java.util.concurrent.CompletableFuture;
import com.meituan.msc.modules.MSCLibraryLoader;
import com.meituan.msc.modules.api.legacy.appstate.AppStateModule2;
import com.meituan.msc.modules.api.report.MSCReportApi;
import com.meituan.msc.modules.apploader.events.AppLoadException;
import com.meituan.msc.modules.container.ContainerController;
import com.meituan.msc.modules.container.ContainerManager2;
import com.meituan.msc.modules.container.PageContainer;
import com.meituan.msc.modules.engine.AppServiceModule;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.msc.modules.page.PageDelegate;
import com.meituan.msc.modules.page.PageManager;
import com.meituan.msc.modules.page.render.PageRenderParams;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.util.perf.PerfTracer2;

public final class AppRouteTask extends AsyncTask2<Void> {

    public static final String taskName = "AppRouteTask";

    static {
        Paladin.record(-2965759642312879847L);
    }

    public EngineContext engine;

    public AppRouteTask(EngineContext engine) {
        super(taskName);
        this.engine = engine;
    }

    @Override
    public final CompletableFuture<Void> execute(TaskContext taskContext) {
        // The launch task is checked first, so if both tasks exist in the context, the launch
        // result is used and the route result is ignored.
        TaskHandle<?> launchKey = taskContext.findTask(ContainerController.LaunchKey.class);
        TaskHandle<?> routeKey = taskContext.findTask(PageManager.RouteKey.class);
        // Stays null when neither task is in the context or when the found task's result is null.
        PageRenderParams appRouteParam = null;
        if (launchKey != null) {
            ReporterLogger.d(taskName, "AppRouteTask from launch");
            appRouteParam = taskContext.getTaskResult((ContainerController.LaunchKey) launchKey);
        } else if (routeKey != null) {
            ReporterLogger.d(taskName, "AppRouteTask from route");
            appRouteParam = taskContext.getTaskResult((PageManager.RouteKey) routeKey);
        }
        CompletableFuture<Void> future = new CompletableFuture<>();
        if (appRouteParam != null) {
            // The start-time global field is injected before the route event is sent.
            injectGlobalField(appRouteParam.reloading, appRouteParam.openType, appRouteParam.routeTime);
            sendAppRoute(appRouteParam.appRoute, appRouteParam.pageId, appRouteParam.container);
            future.complete(null);
        } else {
            ReporterLogger.error(taskName, "appRouteParam is null");
            // Rollback switch: finish normally instead of failing the launch
            if (MSCHornRollbackConfig.isRollbackAppRouteParamCheck()) {
                future.complete(null);
            } else {
                // Without the rollback switch, a missing parameter fails the future, and so fails
                // this launch step.
                future.completeExceptionally(new AppLoadException(114000, "appRouteParam is null", null));
            }
        }
        return future;
    }

    /**
     * apiId is the page id from the render parameters. Only the onAppRoute call and the stage
     * update depend on AppStateModule2; the perf point, event record, report, container callback
     * and library loader notice below run either way.
     */
    private void sendAppRoute(String appRoute, int apiId, PageContainer container) {
        AppStateModule2 appStateModule2 = engine.getModule(AppStateModule2.class);
        if (appStateModule2 != null) {
            // A null route, or one of 4000 characters or more, is logged as a placeholder. For
            // example, a 5000-character route logs "too long...", not the route itself.
            ReporterLogger.d(taskName, "Real_Send_OnAppRoute", appRoute == null || appRoute.length() >= 4000 ? "too long..." : appRoute, apiId);
            appStateModule2.onAppRoute(appRoute, apiId);

            ContainerManager2 containerManager = engine.getContainerManager();
            if (containerManager != null) {
                // The page is looked up by the same id that was passed to onAppRoute as apiId.
                PageDelegate pageDelegate = containerManager.getPageById(apiId);
                if (pageDelegate != null) {
                    pageDelegate.getContainerReporter().updateContainerStage("on_app_route");
                }
            }
        } else {
            ReporterLogger.d(taskName, "Cancel_Send_OnAppRoute_When_AppStateModule_Is_Null", appRoute, apiId);
        }
        PerfTracer2.getInstance().point("send_app_route").report();

        engine.eventRecorder.record("App_Router", engine);

        MSCReportApi reportApi = engine.getModule(MSCReportApi.class);
        if (reportApi != null) {
            reportApi.reportAppRoute(apiId);
        }
        if (container != null) {
            container.onAppRouteSent();
        }
        if (MSCLibraryLoader.getInstance() != null) {
            MSCLibraryLoader.getInstance().onAppRoute(engine, appRoute, apiId);
        }
    }

    /**
     * routeName is the open type. For example, reLaunch with routeTime 12345 sets
     * __appReLaunchStartTime to "12345"; any other open type, such as appLaunch, sets
     * __appLaunchStartTime.
     */
    private void injectGlobalField(boolean reloading, String routeName, long routeTime) {
        AppServiceModule appServiceModule = engine.getModule(AppServiceModule.class);
        if (appServiceModule != null) {
            // Nothing is injected while reloading, so a reload does not overwrite the recorded
            // start time.
            if (!reloading) {
                appServiceModule.injectGlobalField("reLaunch".equals(routeName) ? "__appReLaunchStartTime" : "__appLaunchStartTime", String.valueOf(routeTime));
            }
        } else {
            // Only the missing-module case is logged; a skipped injection during a reload logs
            // nothing.
            ReporterLogger.d(taskName, "Cancel_injectGlobalField_When_AppService_Is_Null");
        }
    }
}
