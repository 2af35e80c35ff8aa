/*
 * Builds and sends one metric recording that a mini-program page or its service did not reach a
 * successful stage before it was exited or hidden. Callers feed tags through the public setters,
 * which store non-null values in extraParams. The constructor seeds baseParams with app id, SDK
 * version and environment, and package info is added to it on the first report. On reportOnExit
 * the report is dropped by several gates: reporting disabled, base package too old, a native
 * renderer, or both stages successful. Otherwise it merges both maps and sends a count metric
 * whose value is startTime.
 */
package com.meituan.msc.modules.reporter.prexception;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.config.MSCConfig;
import com.meituan.msc.common.utils.PathUtils;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.engine.AppEngine;
import com.meituan.msc.modules.reporter.MSCReporter;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.update.UpdateInfo;
import com.meituan.msc.modules.update.bean.AppPackageInfo;
import com.sankuai.common.utils.VersionUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <br>@Title: PageExceptionRecordReporter
 * <br>@Description: 小程序页面异常采集上报。
 */
public final class PageExceptionRecordReporter {

    /**
     * The identity hash in hex lets log lines from different reporter instances be told apart.
     */
    public final String TAG = "PageExceptionRecordReporter@" + Integer.toHexString(hashCode());

    /**
     * reportInner drops the report whenever VersionUtils.compareVersion ranks basePkgVersion below
     * this value.
     */
    public static final String MIN_BASE_PKG_VERSION = "1.36.1.154";

    /**
     * Tags set per page; on merge they override baseParams entries with the same key.
     */
    public final Map<String, Object> extraParams = new ConcurrentHashMap<>(); // 额外参数
    /**
     * Filled by the constructor and later by fillBaseInfo; shared by every report this instance
     * sends.
     */
    public final Map<String, Object> baseParams = new ConcurrentHashMap<>(); // 基础参数

    /**
     * Sent as the metric value, not as a tag.
     */
    public long startTime;
    public boolean isWidget = false;            // true 表示当前页面是widget
    public boolean isFirstPage = false;         // true 表示当前页面是首页
    public String basePkgVersion = "";          // 基础包版本
    public boolean needReport = true;           // false 表示不需要上报
    public boolean isWhiteForeground = false;   // 当前是否白屏前台
    public boolean isPendingExit = false;       // true 时按 exit 上报
    public boolean isWebRenderer = true;        // 当前的页面是否是web-renderer。
    /**
     * Volatile because the stages may be written and read on different threads; isServiceSuccess
     * and isPageSuccess read these fields, not the map entries.
     */
    public volatile String pageStage = "page_default";
    public volatile String serviceStage = "service_default";

    @NonNull
    public final AppEngine engine;

    static {
        Paladin.record(-2636183323160595342L);
    }

    public PageExceptionRecordReporter(@NonNull AppEngine engine) {
        this.engine = engine;
        // String.valueOf turns a null app id into the text "null", since ConcurrentHashMap rejects
        // null values.
        baseParams.put("mscAppId", String.valueOf(engine.getAppId()));
        baseParams.put("sdkVersion", "1.71.3.2-wmsj");
        // Falls back to "test" when the env helper is not yet initialised, so getEnvInfo is only
        // called after init.
        if (MSCEnvHelper.isInited()) {
            baseParams.put("env", MSCEnvHelper.getEnvInfo().isProdEnv() ? "prod" : "test");
        } else {
            baseParams.put("env", "test");
        }
    }

    private void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    private long getStartTime() {
        return startTime;
    }



    public void setPagePath(String pagePath) {
        putParam("pagePath", pagePath);
        putParam("purePath", PathUtils.getPurePath(pagePath));
    }

    private void setWhiteForeground(boolean whiteForeground) {
        this.isWhiteForeground = whiteForeground;
    }

    private void setWebRenderer(boolean webRenderer) {
        this.isWebRenderer = webRenderer;
    }

    private void setNeedReport(boolean needReport) {
        this.needReport = needReport;
    }

    private void setPendingExit(boolean pendingExit) {
        isPendingExit = pendingExit;
    }

    public void setScene(String scene) {
        putParam("scene", scene);
    }

    public void setRuntimeSource(String runtimeSource) {
        putParam("runtimeSource", runtimeSource);
    }

    public void setPkgMode(String pkgMode) {
        putParam("pkgMode", pkgMode);
    }

    public void setPkgModeDetail(String pkgModeDetail) {
        putParam("pkgModeDetail", pkgModeDetail);
    }

    private void setWidget(boolean widget) {
        isWidget = widget;
    }

    private void setFirstPage(boolean firstPage) {
        isFirstPage = firstPage;
    }

    public void setPkgInstalled(boolean isInstalled) {
        putParam("pkgInstalled", String.valueOf(isInstalled));
    }

    public void setPkgName(String pkgName) {
        putParam("pkgName", pkgName);
    }

    /**
     * Writes both the tag and the field, so the reported tag and the success check stay in step.
     */
    public void setPageStage(String pageStage) {
        putParam("pageStage", pageStage);
        this.pageStage = pageStage;
    }

    public void setServiceStage(String serviceStage) {
        putParam("serviceStage", serviceStage);
        this.serviceStage = serviceStage;
    }

    /**
     * 按 exit 或 hide 的情况上报。
     */
    public void reportOnExit(boolean forceToReportWidget) {
        // Exit is chosen when forced or when isPendingExit was set; every other call is reported
        // as a hide.
        if (forceToReportWidget || isPendingExit) {
            reportExit();
        } else {
            reportHide();
        }
    }

    /**
     * 上报exit的情况
     */
    private void reportExit() {
        reportInner(true);
    }

    /**
     * 上报hide的情况
     */
    private void reportHide() {
        reportInner(false);
    }

    private void putParam(String key, Object value) {
        // Null is skipped because ConcurrentHashMap cannot hold it, so a null keeps any earlier
        // value for the key.
        if (value == null) {
            return;
        }
        extraParams.put(key, value);
    }

    private Map<String, Object> mergeParams() {
        // A fresh HashMap copy, so the sent tags do not change if either map is updated later.
        Map<String, Object> paramsWraper = new HashMap<>(baseParams);
        paramsWraper.putAll(extraParams);
        return paramsWraper;
    }

    /**
     * 填充base包信息
     */
    private void fillBaseInfo() {
        // publishId marks that the fill already ran; if it was empty it is never stored, and the
        // lookup repeats on each report.
        if (baseParams.containsKey("publishId")) {
            return;
        }
        UpdateInfo updateInfo = engine.updateInfo;
        AppPackageInfo appPackageInfo = updateInfo.appPackageInfo;
        if (appPackageInfo != null) {
            String publishId = appPackageInfo.metaInfo.getPublishId();
            String mscAppVersion = appPackageInfo.metaInfo.getVersion();
            if (!TextUtils.isEmpty(publishId)) {
                baseParams.put("publishId", publishId);
            }
            if (!TextUtils.isEmpty(mscAppVersion)) {
                baseParams.put("mscAppVersion", mscAppVersion);
            }
        }
        if (updateInfo.basePkgInfo != null) {
            // Assigned even when empty, because the version gate in reportInner reads this field,
            // not the map.
            basePkgVersion = updateInfo.basePkgInfo.getBasePkgVersion();
            if (!TextUtils.isEmpty(basePkgVersion)) {
                baseParams.put("basePkgVersion", basePkgVersion);
            }
        }
    }

    private void reportInner(boolean isExit) {
        if (!needReport) {
            ReporterLogger.d(TAG, "#reportInner,return by needReportExceptionDot");
            return;
        }
        fillBaseInfo();
        if (VersionUtils.compareVersion(basePkgVersion, MIN_BASE_PKG_VERSION) < 0) {
            ReporterLogger.d(TAG, "#reportInner,return by mBasePkgVersion is lower than ", MIN_BASE_PKG_VERSION);
            return;
        }
        if (!isWebRenderer) {
            ReporterLogger.d(TAG, "#reportInner,return by native renderer");
            return;
        }
        ReporterLogger.d(TAG, "#reportInner, isServiceSuccess:", isServiceSuccess(), ", isPageSuccess:", isPageSuccess());
        // Only reports when at least one side failed to reach its success stage.
        if (isServiceSuccess() && isPageSuccess()) {
            ReporterLogger.d(TAG, "#reportInner,return by service and page state success.");
            return;
        }
        // These tags stay in extraParams, so a later report on the same instance carries them
        // unless overwritten.
        putParam("operation", getOperation(isExit, isWidget));
        putParam("widget", String.valueOf(isWidget));
        putParam("isFirstPage", String.valueOf(isFirstPage));
        // True means the service reached appLaunch, so only the page side failed.
        putParam("onlyPageException", isServiceSuccess());
        boolean isFEFunctionLevelConfigSupport = MSCConfig.isFEFunctionLevelConfigSupport(engine.getAppId());
        // The white-foreground flag is attached only when the config enables it for this app id.
        if (isWebRenderer && isFEFunctionLevelConfigSupport) {
            putParam("isWhiteForegroundShow", isWhiteForeground);
        }
        MSCReporter reporter = new MSCReporter();
        // A new MSCReporter is built for each send.
        reporter.metric("msc.page.exception.record.count").tags(mergeParams()).value(startTime).send();
    }

    private boolean isServiceSuccess() {
        // The service counts as successful only at the stage "service_appLaunch".
        return isWebRenderer && "service_appLaunch".equals(serviceStage);
    }

    private boolean isPageSuccess() {
        // The page counts as successful at either first render or snapshot interactive.
        return isWebRenderer && ("page_firstRender".equals(pageStage) || "page_snapshot_interactive".equals(pageStage));
    }

    /**
     * 根据是否退出及是否widget返回operation：pageExit、widgetExit、pageHide、widgetHide
     */
    private String getOperation(boolean isExit, boolean isWidget) {
        // For example, isExit true with isWidget false gives "pageExit", and false with true gives
        // "widgetHide".
        if (isExit) {
            return isWidget ? "widgetExit" : "pageExit";
        }

        return isWidget ? "widgetHide" : "pageHide";
    }
}
