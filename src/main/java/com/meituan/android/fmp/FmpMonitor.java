/*
 * Collects one page's first-meaningful-paint timing, page context and an outcome code in a shared
 * singleton, then sends them as monitoring metrics. recordPageInfo fills the page name, network
 * type, page type and URL scheme, and recordFmpTime and recordVerificationTime store the timings.
 * setFsStatusCode records an outcome, and report() then acts unless that code is -1. When the
 * timing is valid, report() sends the page data plus the FMP, rate, verification and cold-start
 * values; whenever a host config exists, it sends an exception metric; it then resets the code to
 * -1. resetState clears the per-page fields, while routeCount and historyRoutes keep growing
 * across routes.
 */
package com.meituan.android.fmp;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.monitor.UtilTools;
import com.dianping.monitor.impl.MetricMonitorService;
import com.meituan.android.fmp.bean.PageInfo;
import com.meituan.android.fmp.horn.FmpHornConfig;
import com.meituan.metrics.net.report.ReportChannelManager;
import com.meituan.metrics.util.TimeUtil;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FmpMonitor {

    public static final String CUSTOM_PREFIX = "Custom_";

    /**
     * FMP 白屏超时时间为 8s
     */
    public static final int MAX_FMP_TIME = 8000;

    /**
     * 冷启动时间不小于20s的不上报
     */
    public static final int MAX_COLD_START_TIME = 20000;

    /**
     * FMP 的体验分界点为1s
     */
    public static final int FAST_RATE_THRESHOLD = 1000;

    /*路由跳转数达到该值后不再上报冷启动*/
    public static final int MAX_ROUTE_COUNT = 5;
    /**
     * FMP 判断错误码
     */
    // 未设置，不上报
    public static final int STATUS_UNSET = -1;
    /**
     * setFsStatusCode treats 0 like -1: any new code replaces it.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_CODE_101 = 101;
    public static final int STATUS_CODE_103 = 103;
    public static final int STATUS_CODE_201 = 201;
    public static final int STATUS_CODE_204 = 204;
    // 页面加载时间超过 8s，过长
    public static final int STATUS_CODE_302 = 302;
    public static final int STATUS_CODE_400 = 400;
    /**
     * Codes at or above 200 count as success in the exception metric, so 201 and 302 give 1 while
     * 101 and 103 give 0.
     */
    public static final int MIN_SUCCESS_CODE = 200;
    /**
     * Created lazily by getInstance, so every caller shares the same page state.
     */
    public static FmpMonitor instance;

    public FmpHost config;
    public int bizType;
    public Context context;
    public PageInfo pageInfo;
    public String appVersion;
    public String phoneModel;
    public String systemVersion;
    public String cityName;

    /**
     * Starts at the int default 0, which report() does not skip; only -1 stops a report.
     */
    public int fsStatusCode;

    public boolean verificationEnabled = false; //白屏回合设置状态
    /**
     * Static and overwritten by initConfig; when it is false, every metric name gains the "_TEST"
     * suffix.
     */
    public static boolean isRelease = true; // 用于区分正式回合和测试

    /**
     * 0 means the process start has not been read yet; addColdStartValues fills it on first use.
     */
    public long processStartTime = 0;
    /**
     * Incremented by instrumentAttachContext and left untouched by resetState; cold-start values
     * stop once it reaches MAX_ROUTE_COUNT.
     */
    public int routeCount; //冷启动指标中路由跳转数目

    {
        processStartTime = 0;
        pageInfo = new PageInfo();
        appVersion = "";
        phoneModel = "";
        systemVersion = "";
        cityName = "";
        verificationEnabled = false; //白屏回合设置状态
    }

    private String getFmpMetricName() {
        return "FMP_Android" + (isRelease ? "" : "_TEST");
    }

    private String getRateMetricName() {
        return "FMP_Rate_Android" + (isRelease ? "" : "_TEST");
    }

    private String getVerificationMetricName() {
        return "FMP_VERIFICATION_Android" + (isRelease ? "" : "_TEST");
    }

    private String getColdStartMetricName() {
        return "ColdStart_Android" + (isRelease ? "" : "_TEST");
    }

    private void enableVerification() {
        this.verificationEnabled = true;
    }

    /**
     * Returns without changing anything if the host or its context is null. Otherwise it keeps the
     * application context rather than the host's own context, and turns spaces in the phone model
     * into underscores, e.g. "Pixel 7" becomes "Pixel_7".
     */
    private void initConfig(FmpHost fmpHost) {
        if (null == fmpHost || null == fmpHost.getContext()) {
            return;
        }
        this.config = fmpHost;
        context = fmpHost.getContext().getApplicationContext();
        bizType = fmpHost.getAppId();
        appVersion = "" + UtilTools.getVersionCode(context);

        if (!TextUtils.isEmpty(UtilTools.getPhoneModel())) {
            phoneModel = UtilTools.getPhoneModel().replace(' ', '_');
        }

        systemVersion = UtilTools.getSystemVersion();
        cityName = fmpHost.getCityName();

        isRelease = com.meituan.android.fmp.utils.FmpUtils.isRelease(fmpHost);
    }

    public static FmpMonitor getInstance() {
        if (instance == null) {
            instance = new FmpMonitor();
        }
        return instance;
    }

    /**
     * Leaves fsStatusCode, routeCount and historyRoutes as they are. customTags gets a fresh map,
     * so tags added for one page do not carry over to the next.
     */
    public final void resetState() {
        if (this.pageInfo != null) {
            this.pageInfo.pageName = "";
            this.pageInfo.networkType = "";
            this.pageInfo.terminateType = "";
            this.pageInfo.fmpTime = 0.0f;
            this.pageInfo.verificationTime = 0.0f;
            this.pageInfo.pageType = "";
            this.pageInfo.urlScheme = "";
            this.pageInfo.customTags = new ConcurrentHashMap<>();
        }
        verificationEnabled = false;
    }

    /**
     * 记录 FMP 指标
     */
    public final void recordFmpTime(Activity activity, String terminateType, float fmpTime) {
        // The debug overlay is updated before the null checks, so it shows the time even when the
        // activity is null.
        if (FmpDetector.getInstance().debugEnabled && FmpDetector.getInstance().floatView != null) {
            FmpDetector.getInstance().floatView.setTimeText(fmpTime + "");
        }
        if (null == activity
                || null == activity.getClass()
                || null == this.pageInfo) {
            return;
        }

        this.pageInfo.terminateType = terminateType;
        this.pageInfo.fmpTime = fmpTime;
        Log.d("fmpTime", this.pageInfo.pageName + ":" + fmpTime);
        // A time above 8000 ms becomes 302 only if the current code is 0 or -1, because
        // setFsStatusCode keeps any other existing code.
        if (fmpTime > MAX_FMP_TIME) {
            getInstance().setFsStatusCode(STATUS_CODE_302);
        }
    }

    /**
     * 获取页面相关信息：名称、网络类型等
     */
    public final void recordPageInfo(Activity activity) {
        this.pageInfo.pageName = activity.getClass().getName();
        this.pageInfo.networkType = com.meituan.android.fmp.utils.FmpUtils.getNetworkType(activity);
        // The page type is derived from the activity's fully qualified class name set just above.
        this.pageInfo.pageType = com.meituan.android.fmp.utils.FmpUtils.getBundleType(this.pageInfo.pageName);
        this.pageInfo.urlScheme = getUrlScheme(activity);
    }

    /**
     * 记录白屏时间回合指标
     */
    public final void recordVerificationTime(float verificationTime) {
        if (this.pageInfo == null) {
            return;
        }

        this.pageInfo.verificationTime = verificationTime;
        Log.d("fmpTimeVerification", this.pageInfo.pageName + ":" + verificationTime);
    }

    /**
     * 上报所有指标：文本信息、FMP数据、冷启动时间等
     */
    public final void report() {
        // -1 means there is nothing pending; it is also the state that report() leaves behind.
        if (fsStatusCode == STATUS_UNSET) {
            return;
        }

        // FMP数据有效，上报 FMP 相关指标
        if (isValidFmp()) {
            reportPageData();
            reportFmpValues();
        }
        // Sent even when the FMP data is invalid, so the status code is reported for every page
        // that set one.
        reportFmpException();

        // Passing -1 always overwrites, so the next page must set a new code before report() sends
        // anything again.
        setFsStatusCode(-1);
    }

    private void reportPageData() {
        FmpReport report = FmpReport.fromBean(pageInfo);
        ReportChannelManager.getInstance().report(report);
    }

    private void reportFmpValues() {
        if (!FmpHornConfig.reportEnabled) {
            return;
        }

        // A single service instance gathers the tags and the FMP, rate, verification and
        // cold-start values, and one send() call delivers them together; the whole step is gated
        // by the remote reportEnabled flag.
        MetricMonitorService monitorService = new MetricMonitorService(bizType, context, config.getUnionId());

        addCommonTags(monitorService);
        addFmpValues(monitorService);
        addColdStartValues(monitorService);
        monitorService.send();
    }

    /**
     * FMP 相关的 Tags 的生成
     * 简要说明：
     *
     * 字段                                   解释
     * appVersion                             app版本
     * model                                  机型
     * osVersion                              系统版本号
     * page                                   页面
     * networkType                            网络类型
     * FMPTestTerminateType                   fmp 监测结束的判断条件
     * pageType                               页面类型
     * locatedCityName                        定位城市
     * URLScheme                              链接的 scheme
     */
    private void addCommonTags(MetricMonitorService monitorService) {
        monitorService.addTags("appVersion", this.appVersion);
        monitorService.addTags("model", this.phoneModel);
        monitorService.addTags("osVersion", this.systemVersion);
        monitorService.addTags("page", this.pageInfo.pageName);
        monitorService.addTags("networkType", this.pageInfo.networkType);
        monitorService.addTags("FMPTestTerminateType", this.pageInfo.terminateType);
        monitorService.addTags("pageType", this.pageInfo.pageType);
        monitorService.addTags("locatedCityName", this.cityName);
        monitorService.addTags("URLScheme", this.pageInfo.urlScheme);
        // 额外的自定义字段
        for (Map.Entry<String, String> entry : this.pageInfo.customTags.entrySet()) {
            monitorService.addTags(entry.getKey(), entry.getValue());
        }
    }

    private void addFmpValues(MetricMonitorService monitorService) {
        monitorService.addValues(getFmpMetricName(), new LinkedList<>(Collections.singleton(pageInfo.fmpTime)));
        // 1 when the page rendered in under 1000 ms and 0 otherwise, e.g. 850 gives 1 and 1200
        // gives 0.
        monitorService.addValues(getRateMetricName(), new LinkedList<>(Collections.singleton(pageInfo.fmpTime < FAST_RATE_THRESHOLD ? 1f : 0f)));
        // 回合情形
        if (verificationEnabled) {
            monitorService.addValues(getVerificationMetricName(), new LinkedList<>(Collections.singleton(pageInfo.verificationTime)));
        }
    }

    private void addColdStartValues(MetricMonitorService monitorService) {
        // No cold-start value is added after five or more routes, or when ColdStartChecker reports
        // that this is not a cold start.
        if (routeCount >= MAX_ROUTE_COUNT || !ColdStartChecker.isColdStart()) {
            return;
        }
        if (processStartTime == 0) {
            processStartTime = TimeUtil.processStartElapsedTimeMillis();
        }

        // The route tag is added even if the computed time later falls outside the accepted range.
        monitorService.addTags("historyRoutes", pageInfo.historyRoutes);
        // Elapsed time from process start to first paint: e.g. process start 1000, detector start
        // 3000 and fmpTime 1500 give 1500 + 3000 - 1000 = 3500 ms. Only values strictly between 0
        // and 20000 are added.
        float coldStartTime = pageInfo.fmpTime + (float) FmpDetector.getInstance().startElapsedMillis - (float) processStartTime;
        if (coldStartTime < MAX_COLD_START_TIME && coldStartTime > 0) {
            Log.d("fmpColdStartTime", pageInfo.historyRoutes + coldStartTime);
            monitorService.addValues(getColdStartMetricName(), new LinkedList<>(Collections.singleton(coldStartTime)));
        }
    }

    private void reportFmpException() {
        FmpHost fmpHost = config;
        if (fmpHost == null) {
            return;
        }
        MetricMonitorService monitorService = new MetricMonitorService(bizType, context, fmpHost.getUnionId());
        addCommonTags(monitorService);
        monitorService.addTags("platform", "android");
        monitorService.addTags("FSStatusCode", fsStatusCode + "");
        // The metric name is used exactly as spelled here; its value is 1 for a success code and 0
        // otherwise.
        monitorService.addValues("FMPExcpetion", new LinkedList<>(Collections.singleton(isSuccessCode(fsStatusCode) ? 1f : 0f)));
        monitorService.send();
    }

    /*增加RouteName*/
    public final void instrumentAttachContext(String routeName) {
        if (pageInfo != null) {
            // appendSimpleName receives the count before it is incremented, so the first route is
            // appended with 0.
            pageInfo.historyRoutes = com.meituan.android.fmp.utils.FmpUtils.appendSimpleName(pageInfo.historyRoutes,routeCount,routeName);
            this.routeCount++;
        }
    }

    /**
     * 设置状态码
     * 已有非 0、-1 的状态码时不覆盖，新码为 0 或 -1 时总会覆盖
     */
    public final void setFsStatusCode(int newFs) {
        // Examples: current 0 and new 101 gives 101; current 101 and new 302 stays 101; current
        // 302 and new -1 gives -1.
        if (fsStatusCode == 0 || //0已经为无效
                fsStatusCode == -1 ||
                newFs == 0 ||
                newFs == -1) {
            this.fsStatusCode = newFs;
        }
    }

    // 获取 URLScheme
    private String getUrlScheme(Activity activity) {
        if (activity == null || activity.getIntent() == null || activity.getIntent().getData() == null) {
            // This fallback text is what ends up in the URLScheme tag for activities whose intent
            // has no data URI.
            return "no urlscheme";
        }
        return activity.getIntent().getData().toString();
    }

    /**
     * 自定义 Tag 数据
     */
    private void addCustomTag(String key, String value) {
        // Empty keys or values are ignored, and key "abc" is stored as "Custom_abc". Putting the
        // same key again replaces its value.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value) || this.pageInfo == null) {
            return;
        }
        this.pageInfo.customTags.put(CUSTOM_PREFIX + key, value);
    }

    /**
     * 数据是否有效
     */
    private boolean isValidFmp() {
        // Valid only when 0 < fmpTime < 8000, and, if verification is enabled, verificationTime is
        // nonzero. For example, exactly 8000 is invalid, and so is 500 with verification enabled
        // but no verification time recorded.
        return config != null
                && pageInfo != null
                && pageInfo.fmpTime != 0
                && (pageInfo.verificationTime != 0 || !verificationEnabled)
                && pageInfo.fmpTime < MAX_FMP_TIME
                && pageInfo.fmpTime > 0;
    }

    private boolean isSuccessCode(int statusCode) {
        return statusCode >= MIN_SUCCESS_CODE;
    }
}
