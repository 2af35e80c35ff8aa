/*
 * Builds and sends launch and page metrics. Most methods create a named event, attach tags such as
 * the page path, a purePath derived from it, the start scene and durations, and then send it. The
 * launch-start and foundation-load methods register the appId as a common tag before they create
 * their event. The constructor adds an SDK version tag. The page-level methods take their tags
 * from a map supplied by the caller.
 */
package com.meituan.msc.modules.page;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.report.ReportEvent;
import com.meituan.msc.common.utils.IntentUtils;
import com.meituan.msc.common.utils.PathUtils;
import com.meituan.msc.modules.container.ContainerController;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.MSCReporter;

import java.util.Map;

/**
 * 页面加载指标
 *
 */
public final class PageLaunchReporter extends MSCReporter {
    public static final String START_SCENE = "startScene";
    public static final String LAUNCH_DURATION = "launchDuration";
    public static final String PAGE_DURATION = "pageDuration";
    public static final String IS_LAUNCH_PAGE = "isLaunchPage";
    public static final String SR = "$sr";
    public static final String FFP_RATE = "ffpRate";
    public static final String OPEN_TYPE = "openType";
    public static final String F_TYPE = "fType";
    public static final String PORTAL = "portal";
    public static final String NAVIGATE_TO_MINI_PROGRAM = "navigateToMiniProgram";
    public static final String MMP_TO_MSC_INTERCEPT = "MMPToMSCIntercept";
    public static final String URI_LENGTH = "uriLength";
    public static final String WIDGET_INITIAL_DATA_LENGTH = "widgetInitialDataLength";
    public static final String TARGET_PATH_LENGTH = "targetPathLength";

    /**
     * Builds a new reporter on every call rather than returning a shared instance.
     */
    public static PageLaunchReporter getInstance() {
        return new PageLaunchReporter();
    }

    static {
        Paladin.record(5496529688213561673L);
    }

    public PageLaunchReporter() {
        addCommonTag("sdkVersion", "1.71.3.2-wmsj");
    }

    /**
     * 启动开始指标
     *
     * @param appId                   应用 ID
     * @param widget                  是否是小部件
     * @param pagePath                页面启动路径
     * @param startScene              启动场景
     * @param mmpToMscIntercept       是否 Mmp 到 Msc 拦截
     * @param uriLength               实际 uri 长度
     * @param widgetInitialDataLength 小部件初始数据长度，小于 0 时不上报
     * @param targetPathLength        目标路径长度
     */
    public final void reportLaunchStart(String appId, boolean widget, String pagePath, String startScene, boolean mmpToMscIntercept,
                                  int uriLength, int widgetInitialDataLength, int targetPathLength) {
        // The appId is registered as a common tag on this reporter before the event is created,
        // rather than added as a tag on the event.
        addCommonTag("mscAppId", appId);
        // A null path becomes empty so that the pagePath tag and the PathUtils lookup both receive
        // a non-null string.
        if (pagePath == null) {
            pagePath = "";
        }
        ReportEvent reportEvent = createEvent("msc.user.launch.start")
                .addTag("widget", String.valueOf(widget))
                .addTag("pagePath", pagePath)
                .addTag("purePath", PathUtils.getPurePath(pagePath))
                .addTag(START_SCENE, startScene)
                .addTag(MMP_TO_MSC_INTERCEPT, mmpToMscIntercept)
                .addTag(URI_LENGTH, uriLength)
                .addTag(TARGET_PATH_LENGTH, targetPathLength);
        // A negative length means the value is not reported: -1 leaves the tag out, while 0 is
        // still sent.
        if (widgetInitialDataLength >= 0) {
            reportEvent.addTag(WIDGET_INITIAL_DATA_LENGTH, widgetInitialDataLength);
        }
        reportEvent.send();
    }

    /**
     * foundation 加载成功指标
     *
     * @param container 页面容器
     */
    private void reportLoadSuccess(ContainerController container) {
        // Falls back to the app config's launch path when the container has no path. This happens
        // only if the engine context and its app config exist, the config is loaded and the
        // runtime is ready.
        String pagePath = container.getPagePath();
        EngineContext engineContext = container.engineContext;
        if (TextUtils.isEmpty(pagePath) && engineContext != null) {
            if (engineContext.appConfig != null) {
                if (engineContext.appConfig.isLoaded() && engineContext.runtimeState.isReady()) {
                    pagePath = engineContext.appConfig.getLaunchPath();
                }
            }
        }
        // A path that is still null after the fallback, for example because the config was not
        // loaded, becomes empty.
        if (pagePath == null) {
            pagePath = "";
        }
        // The scene is navigateToMiniProgram when the intent's startFromMinProgram extra is true.
        // Otherwise it is portal, including when the extra is absent, since the default is false.
        String startScene = IntentUtils.getBooleanExtra(container.getIntent(), "startFromMinProgram", false)
                ? NAVIGATE_TO_MINI_PROGRAM : PORTAL;
        // Elapsed time measured with System.currentTimeMillis. For example, a start of 1000 and a
        // current time of 1500 gives 500. A start time of zero or less yields -1 instead.
        long launchDuration = container.launchStartTime > 0 ? System.currentTimeMillis() - container.launchStartTime : -1;
        reportFoundationLoad(container.appId, container.isWidget(), pagePath, startScene, launchDuration);
    }

    /**
     * foundation 加载成功指标
     *
     * @param appId       应用 ID
     * @param widget      是否是小部件
     * @param pagePath    页面启动路径
     * @param startScene  启动场景
     * @param launchTime  启动耗时
     */
    private void reportFoundationLoad(String appId, boolean widget, String pagePath, String startScene, long launchTime) {
        // Uses the same appId common tag and null-path handling as reportLaunchStart. launchTime
        // is passed through as launchDuration, so a -1 from reportLoadSuccess is sent unchanged.
        addCommonTag("mscAppId", appId);
        if (pagePath == null) {
            pagePath = "";
        }
        createEvent("msc.user.foundation.load.success")
                .addTag("widget", String.valueOf(widget))
                .addTag("pagePath", pagePath)
                .addTag("purePath", PathUtils.getPurePath(pagePath))
                .addTag(START_SCENE, startScene)
                .addTag(LAUNCH_DURATION, launchTime)
                .send();
    }

    /**
     * 页面开始启动指标
     *
     * @param pageParams 页面参数
     */
    public final void reportPageStart(Map<String, Object> pageParams) {
        // The event tags come from the caller's map as given; this method adds no path or scene of
        // its own.
        createEvent("msc.user.page.start")
                .addTags(pageParams)
                .send();
    }

    /**
     * 页面加载指标
     *
     * @param pageParams   页面参数
     * @param startScene   启动场景
     * @param launchTime   启动耗时
     * @param pageDuration 页面加载耗时
     */
    private void reportPageLoad(Map<String, Object> pageParams, String startScene, long launchTime, long pageDuration) {
        // The caller's map is applied first, then the scene and the two durations are added after
        // the map's tags.
        createEvent("msc.user.page.load.success")
                .addTags(pageParams)
                .addTag(START_SCENE, startScene)
                .addTag(LAUNCH_DURATION, launchTime)
                .addTag(PAGE_DURATION, pageDuration)
                .send();
    }

    /**
     * 上报首屏渲染
     */
    public final void reportPageFfp(Map<String, Object> pageParams) {
        // Follows the same pattern as reportPageStart, under the first-screen render event name.
        createEvent("msc.user.page.ffp").addTags(pageParams).send();
    }

}
