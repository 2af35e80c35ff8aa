/*
 * Reports container and page-load metrics as an EventReporter bound to one container. create()
 * builds the report config from the engine, debug flag and path. Public methods send
 * page-not-found counts and launch-to-app-route durations, tagged with the container's type and
 * transparency where applicable. A page memory monitor can be kept on the instance and handed out
 * once through takeMemoryMonitor. The nested StayDurationReporter is separate and sends how long a
 * page stayed open.
 */
package com.meituan.msc.modules.container;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.msc.common.report.ReportEvent;
import com.meituan.msc.common.utils.PathUtils;
import com.meituan.msc.modules.apploader.events.AppLoadException;
import com.meituan.msc.modules.engine.AppLaunchReporter;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.page.render.PageLoadTracker;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.msc.modules.reporter.EventReporter;
import com.meituan.msc.modules.reporter.MSCReporter;
import com.meituan.msc.modules.reporter.ReportConfig2;
import com.meituan.msc.modules.reporter.memory.PageMemoryReporter;
import com.meituan.msc.modules.reporter.preformance.ProcessTimeUtils;

/**
 * 容器加载埋点
 */
public final class ContainerLoadReporter extends EventReporter {
    /**
     * 用于创建容器加载埋点的实例
     *
     * @param container   容器
     * @param engine      容器引擎
     * @param path        页面路径
     * @param isReload    是否重载
     */
    public static ContainerLoadReporter create(PageContainer container, EngineContext engine, Boolean isDebug, String path, boolean isReload) {
        // The constructor only receives the config, so sessionId is still null until the next line
        // sets it from the engine id.
        ContainerLoadReporter containerLoadReporter = new ContainerLoadReporter(container, ReportConfig2.create(engine, null, path, null, isDebug, null), isReload);
        containerLoadReporter.sessionId = engine.getId();
        return containerLoadReporter;
    }

    private ContainerLoadReporter(PageContainer container, ReportConfig2 config, boolean isReload) {
        super(config);
        this.container = container;
        this.isReload = isReload;
    }

    public PageContainer container;
    public boolean isReload;
    public String sessionId;
    /**
     * Null unless a monitor has been created; takeMemoryMonitor clears it.
     */
    public PageMemoryReporter memoryMonitor;
    /**
     * Stored by reportLaunchTime and read back by getStartTimeMillis.
     */
    public long startTimeMillis;


    /**
     * When the rollback switch is on, no monitor is created and the field keeps its previous
     * value.
     */
    private void startMemoryMonitor() {
        if (!MSCHornRollbackConfig.isRollbackPageMemoryReport()) {
            memoryMonitor = new PageMemoryReporter(sessionId);
            memoryMonitor.scheduleEnterSample();
        }
    }

    /**
     * Hands the monitor over once: the field is cleared, so a second call returns null and this
     * reporter no longer holds a reference.
     */
    public PageMemoryReporter takeMemoryMonitor() {
        PageMemoryReporter tmp = memoryMonitor;
        memoryMonitor = null;
        return tmp;
    }

    /**
     * Example: with basePreloadStartTime 1000, process start 400 and startTimeMillis 1500, the
     * tags are basePreloadFromProcessStart 600 and launchFromBasePreloadStart 500. If
     * basePreloadStartTime is zero, both engine-level tags are skipped.
     */
    private void reportLaunchTime(EngineContext engine, long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
        putCommonTag("launchFromProcessStart", ProcessTimeUtils.getTimeSinceProcessStart());
        if (engine.basePreloadStartTime != 0) {
            // engine粒度的指标
            putCommonTag("basePreloadFromProcessStart", engine.basePreloadStartTime - ProcessTimeUtils.getProcessStartTime());
            putCommonTag("launchFromBasePreloadStart", startTimeMillis - engine.basePreloadStartTime);
        }
    }

    private long getStartTimeMillis() {
        return startTimeMillis;
    }

    /**
     * Returns without reporting when there is no engine or the engine id is empty. If the engine
     * has a PageLoadTracker, the result goes to it. Otherwise this builds the success-rate event
     * itself, adding a reload source tag, cached error codes, container tags and load-status tags,
     * and sends it with value 0.0.
     */
    private void reportLoadResult(Context context, EngineContext engine, int loadStatus, AppLoadException e) {
        if (engine == null) {
            return;
        }
        if (TextUtils.isEmpty(engine.getId())) {
            return;
        }
        PageLoadTracker module = getPageLoadTracker(engine);
        if (module != null) {
            module.reportLoadResult(context, e);
        } else {
            ReportEvent event = createEvent("msc.page.load.success.rate");
            if (isReload) {
                event.addTag("sourceFrom", "reload");
            }
            LoadErrorCodeCache.reportErrorCodes(event, engine);
            addContainerTags(event, container);
            PageLoadTracker.appendLoadTags(engine, loadStatus, event.tags);

            // errorMessage is null when no exception is given; the errorCode tag comes from
            // AppLaunchReporter.
            event
                    .addTag("errorMessage", e != null ? e.getMessage() : null)
                    .addTag("errorCode", AppLaunchReporter.getErrorCode(e))
                    .setValue(0.0)
                    .send();
        }
    }

    /**
     * The container's type and whether it is transparent; nothing for a null container.
     */
    private static void addContainerTags(ReportEvent event, PageContainer container) {
        if (container == null) {
            return;
        }
        event.addTag("containerType", container.getContainerType())
                .addTag("isTransparent", container.isTransparent());
    }

    /**
     * The raw targetPath and its pure form from PathUtils are both tagged, so lookups can group
     * routes with and without their parameters.
     */
    public void reportPageNotFound(String navigateType, String targetPath) {
        ReportEvent event = createEvent("msc.page.notfound.route.count");
        addContainerTags(event, container);

        event.addTag("openType", navigateType)
                .addTag("pagePath", targetPath)
                .addTag("purePath", PathUtils.getPurePath(targetPath))
                .commit();
    }

    /**
     * Measures CPU time used by the current thread in milliseconds, not wall time. It reports
     * through a fresh EventReporter configured from the engine, so this reporter's common tags are
     * not attached.
     */
    private void reportBikeFirstTime(EngineContext engine) {
        long threadCpuTime = SystemClock.currentThreadTimeMillis();

        EventReporter bikeReporter = new EventReporter(ReportConfig2.from(engine));
        bikeReporter.createMetric("msc.bikeFirstTime")
                .setValue((double) threadCpuTime)
                .commit();
    }

    /**
     * duration is wall-clock time since launchTime, so launchTime must come from
     * System.currentTimeMillis; for example, 10000 then 10350 gives 350.
     */
    public void reportLaunchToAppRoute(String method, long launchTime) {
        createEvent("msc.launch.to.app.route.count")
                .addTag("openType", method)
                .addTag("duration", System.currentTimeMillis() - launchTime)
                .commit();
    }


    /**
     * getInstance creates a new reporter on every call rather than sharing one. The constructor
     * adds a fixed sdkVersion common tag to every event.
     */
    public static final class StayDurationReporter extends MSCReporter {
        public static StayDurationReporter getInstance() {
            return new StayDurationReporter();
        }

        public StayDurationReporter() {
            super();
            putCommonTag("sdkVersion", "1.71.3.2-wmsj");
        }

        /**
         * The value is milliseconds since start, on the System.currentTimeMillis clock. The page
         * path is reduced with getPurePath, and isTab is sent under the tag name "widget".
         */
        public void reportStayDuration(String appId, String pagePath, boolean isTab, long start) {
            createEvent("msc.container.stay.duration")
                    .addTag("mscAppId", appId)
                    .addTag("pagePath", PathUtils.getPurePath(pagePath))
                    .addTag("widget", isTab)
                    .setValue((double) (System.currentTimeMillis() - start))
                    .send();
        }
    }
}
