/*
 * Records how far an app's service and page got in loading, plus context fields, and reports this
 * as one metric when a page or widget exits or is hidden. Setters keep the states in volatile
 * fields and the extra fields in a concurrent map. reportExit and reportHide both run reportInner.
 * It drops the report on a config rollback switch, a cleared flag, a foundation version below the
 * minimum, or a launch whose page already rendered. Otherwise it adds stage, operation and
 * duration extras, merges them over the base fields and sends them under
 * mmp.page.exception.record.count.
 */
package com.meituan.mmp.lib.trace;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.api.report.MetricsModule;
import com.meituan.mmp.lib.config.AppConfig;
import com.meituan.mmp.lib.config.ConfigHelper;
import com.meituan.mmp.lib.engine.FileListener;
import com.meituan.mmp.main.MMPEnvHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.VersionUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tracks the service and page loading states and reports the stage a page was in when it was hidden or left.
 */
public final class PageExceptionRecordReporter {
    public static final String TAG = "PageExceptionRecordReporter";
    /**
     * reportInner stops when the foundation version from the app config compares below this value.
     */
    public static final String MIN_FOUNDATION_VERSION = "5.28.18";

    /**
     * Static hook checked at the start of several methods. When PatchProxy.isSupport accepts it,
     * the call goes to PatchProxy.accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9070109427783781971L);
    }

    public FileListener engine;
    /**
     * Volatile so that a write by setServiceState is seen by a report made on another thread. It
     * holds service_default until it is set.
     */
    public volatile String serviceState;
    /**
     * getServiceStage uses this package stage only when the service state is neither launch nor
     * route and the engine is not ready. An empty value means unset.
     */
    public String servicePkgState;
    public volatile String pageState;
    /**
     * reportExit and reportHide both pass this to reportInner, where it picks the widget or page
     * operation name and the widget extra.
     */
    public boolean widget;
    /**
     * When false, reportInner returns before it reads any version or builds any data.
     */
    public boolean needReportException;
    /**
     * When true, reportVisibility treats a hide as an exit.
     */
    public boolean widgetEnabled;
    /**
     * Epoch milliseconds that the reported duration is measured from.
     */
    public long startTime;
    /**
     * Per-report fields from the setters and reportInner. Entries stay between reports, and a
     * later put overwrites an earlier one.
     */
    public Map<String, Object> extraParams;
    /**
     * Fields fixed at construction, plus mmpVersion and foundationVersion once loadVersionInfo
     * finds them.
     */
    public Map<String, Object> baseParams;
    /**
     * Starts empty. loadVersionInfo fills it from the SDK meta info in the app config before the
     * minimum-version check reads it.
     */
    public String foundationVersion;

    public PageExceptionRecordReporter(Context context, @NonNull FileListener engine) {
        Object[] objArr = {context, engine};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "acb454ed13fd8d0568409e050406f116", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "acb454ed13fd8d0568409e050406f116");
            return;
        }
        this.extraParams = new ConcurrentHashMap<>();
        this.baseParams = new ConcurrentHashMap<>();
        this.serviceState = "service_default";
        this.pageState = AppPageState.PAGE_DEFAULT;
        this.widget = false;
        this.foundationVersion = "";
        this.needReportException = true;
        this.widgetEnabled = false;
        this.servicePkgState = "";
        this.engine = engine;
        // String.valueOf turns a null id into the text "null" instead of failing, which matters
        // because the concurrent map rejects null values.
        this.baseParams.put("mmp.id", String.valueOf(engine.appId));
        this.baseParams.put("sdkVersion", "0.4.480");
        baseParams.put("env", MMPEnvHelper.getEnvInfo().isProdEnv() ? "prod" : "test");
    }

    private void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void setPagePath(String pagePath) {
        // The page.path extra stores what AppConfig.getPagePath returns, not the raw argument. A
        // null result is dropped by putExtra.
        putExtra("page.path", AppConfig.getPagePath(pagePath));
    }

    private void setNeedReportException(boolean needReportException) {
        this.needReportException = needReportException;
    }

    private void setWidgetEnabled(boolean widgetEnabled) {
        this.widgetEnabled = widgetEnabled;
    }

    public final void setServiceState(String state) {
        TraceLogger.logArgs(TAG, "#setServiceState, ", state, this);
        this.serviceState = state;
    }

    public final void setServicePkgState(String stage) {
        Object[] objArr = {stage};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1ee5ad9f15fa509ae168bb062305fd14", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1ee5ad9f15fa509ae168bb062305fd14");
            return;
        }
        TraceLogger.logArgs(TAG, "#setServicePkgState, ", stage, this);
        this.servicePkgState = stage;
    }

    public final void setPageState(String state) {
        TraceLogger.logArgs(TAG, "#setPageState, ", state, this);
        this.pageState = state;
    }

    public final void setScene(String scene) {
        putExtra("scene", scene);
    }

    public final void setMode(String mode) {
        putExtra("mode", mode);
    }

    private void setWidget(boolean widget) {
        this.widget = widget;
    }

    public final void setPkgInstalled(String installed) {
        Object[] objArr = {installed};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9575c71a0b173bbb9d0150d878abc3ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9575c71a0b173bbb9d0150d878abc3ac");
            return;
        }
        putExtra("pkgInstalled", installed);
    }

    public final void setPkgName(String pkgName) {
        putExtra("pkgName", pkgName);
    }

    private void reportVisibility(boolean isShow) {
        // Example: isShow false with widgetEnabled false reports a hide, and either flag being
        // true reports an exit.
        if (isShow || widgetEnabled) {
            reportExit();
        } else {
            reportHide();
        }
    }

    public final void reportExit() {
        reportInner(true, widget);
    }

    public final void reportHide() {
        reportInner(false, widget);
    }

    private Map<String, Object> buildReportData() {
        // Copying into a fresh HashMap gives the metrics call a snapshot. Because putAll runs
        // after the copy, an extra overrides a base field with the same key.
        Map<String, Object> totalParams = new HashMap<>(baseParams);
        totalParams.putAll(extraParams);
        return totalParams;
    }

    private PageExceptionRecordReporter putExtra(String key, Object value) {
        Object[] objArr = {key, value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bb296d34f7b0f5f0c3a70c9df089eece", 4611686018427387904L)) {
            return (PageExceptionRecordReporter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bb296d34f7b0f5f0c3a70c9df089eece");
        }
        // Null values are skipped because ConcurrentHashMap throws on them, and any earlier value
        // for the key is kept.
        if (value != null) {
            this.extraParams.put(key, value);
        }
        return this;
    }

    private String getServiceStage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5395460b8db9f91428b68522bc0e641f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5395460b8db9f91428b68522bc0e641f");
        }
        // The order of checks is launch, then route, then engine readiness, then the package
        // stage, then the raw state. Example: serviceState service_default, serviceReady false and
        // an empty servicePkgState yield service_default.
        if ("service_appLaunch".equals(serviceState)) {
            return "service_appLaunch";
        }
        if ("service_appRoute".equals(serviceState)) {
            return "service_appRoute";
        }
        if (engine.serviceReady) {
            return "service_ready";
        }
        if (!TextUtils.isEmpty(servicePkgState)) {
            return servicePkgState;
        }
        return serviceState;
    }

    private void loadVersionInfo() {
        // Once mmpVersion is stored this returns at once. If the publish id is empty it is never
        // stored, so the config is read again on every report.
        if (baseParams.containsKey("mmpVersion")) {
            return;
        }
        // Nothing is read until the config, its meta info and its SDK entry all exist, so
        // foundationVersion stays empty before then.
        if (engine.appConfig != null && engine.appConfig.metaInfo != null && engine.appConfig.metaInfo.mmpSdk != null) {
            String mmpVersion = engine.appConfig.metaInfo.getPublishId();
            foundationVersion = engine.appConfig.metaInfo.mmpSdk.version;
            if (!TextUtils.isEmpty(mmpVersion)) {
                baseParams.put("mmpVersion", mmpVersion);
            }
            if (!TextUtils.isEmpty(foundationVersion)) {
                baseParams.put("foundationVersion", foundationVersion);
            }
        }
    }

    private void reportInner(boolean isExit, boolean isWidget) {
        // The two booleans are boxed as bytes 1 or 0 for the dispatch argument array.
        Object[] objArr = {Byte.valueOf(isExit ? (byte) 1 : (byte) 0), Byte.valueOf(isWidget ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "709e96203b938a10a096fd3c471259ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "709e96203b938a10a096fd3c471259ac");
            return;
        }
        if (ConfigHelper.isExceptionMetricsReportRollback()) {
            TraceLogger.log(TAG, "#reportInner,return by exceptionMetrixsReportRollBack");
            return;
        }
        if (!needReportException) {
            TraceLogger.log(TAG, "#reportInner,return by needReportExceptionDot");
            return;
        }
        // This must run before the comparison below, because it is what fills foundationVersion
        // from the config.
        loadVersionInfo();
        // A negative result, meaning the foundation version is ordered before 5.28.18, ends the
        // report.
        if (VersionUtils.compareVersion(this.foundationVersion, MIN_FOUNDATION_VERSION) < 0) {
            TraceLogger.logArgs(TAG, "#reportInner,return by mFoundationVersion is litter than ", MIN_FOUNDATION_VERSION);
            return;
        }
        // A page that reached first render or snapshot interactive while the service is still in
        // service_appLaunch is not recorded.
        if (isAppLaunch() && isPageRendered()) {
            TraceLogger.log(TAG, "#reportInner,return by service stage success.");
            return;
        }
        // These extras go into the shared map before buildReportData, so they appear in this
        // report and remain for the next one.
        putExtra("appState", engine.foreground ? "foreground" : "background");
        putExtra("operation", getOperation(isExit, isWidget));
        putExtra("widget", String.valueOf(isWidget));
        putExtra("serviceStage", getServiceStage());
        putExtra("pageStage", pageState);
        addOnlyPageFlag();
        // The wall-clock gap from startTime goes out both as the metric value and as a field.
        long duration = System.currentTimeMillis() - startTime;
        putExtra("duration", duration);
        MetricsModule.reportMetrics("mmp.page.exception.record.count", duration, buildReportData());
    }

    private boolean isAppLaunch() {
        return "service_appLaunch".equals(serviceState);
    }

    private boolean isPageRendered() {
        // Only these two states count as rendered. page_ready and page_domContentLoaded do not.
        return AppPageState.PAGE_FIRST_RENDER.equals(pageState) || AppPageState.PAGE_SNAPSHOT_INTERACTIVE.equals(pageState);
    }

    private void addOnlyPageFlag() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "33f710e78923e79965288c8a6b5250a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "33f710e78923e79965288c8a6b5250a4");
        } else if (!isAppLaunch()) {
            putExtra("onlyPageException", false);
        } else {
            putExtra("onlyPageException", true);
        }
    }

    private String getOperation(boolean isExit, boolean isWidget) {
        // Example: isExit true with isWidget false gives pageExit, and isExit false with isWidget
        // true gives widgetHide.
        if (isExit) {
            return isWidget ? "widgetExit" : "pageExit";
        }
        return isWidget ? "widgetHide" : "pageHide";
    }
}
