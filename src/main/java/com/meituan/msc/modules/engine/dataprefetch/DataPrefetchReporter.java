/*
 * Sends data-prefetch metrics through the inherited EventReporter. create builds an instance from
 * an EngineContext's report config. Each report method builds one named metric with createMetric,
 * sets its value, attaches page, query, config and error tags, then sends it as a rate or a
 * duration. Every method first lets PatchProxy take the call when it reports support.
 */
package com.meituan.msc.modules.engine.dataprefetch;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.PathUtils;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.EventReporter;
import com.meituan.msc.modules.reporter.ReportConfig2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DataPrefetchReporter extends EventReporter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Base for the error codes below; each code adds an offset to it, giving 1010, 1020 and 1030.
     */
    public static final int CODE_PARSE_BASE = 1000;
    /**
     * Equals 1020, the same value as CODE_FETCH_CONFIG_FAILED, so a report carries the same number
     * for either name.
     */
    public static final int CODE_CONFIG_FETCH_FAILED = CODE_PARSE_BASE + 20;
    /**
     * Equals 1030, the same value as CODE_PARSE_FAILED.
     */
    public static final int CODE_CONFIG_PARSE_FAILED = CODE_PARSE_BASE + 30;
    /**
     * 路由到预取动作失败
     */
    public static final int CODE_ROUTE_FAILED = CODE_PARSE_BASE + 10;
    /**
     * 获取缓存配置失败
     */
    public static final int CODE_FETCH_CONFIG_FAILED = CODE_PARSE_BASE + 20;
    /**
     * 预取解析失败
     */
    public static final int CODE_PARSE_FAILED = CODE_PARSE_BASE + 30;

    static {
        Paladin.record(-573794681892467843L);
    }

    private DataPrefetchReporter(ReportConfig2 reportConfig) {
        super(reportConfig);
    }

    /**
     * The constructor is private, so this factory is the way to get a reporter; it reads the
     * report configuration from the given engine context.
     */
    public static DataPrefetchReporter create(EngineContext context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy supports this call, its dispatched result is returned in place of a
        // newly built reporter.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f74ae60af0e4bea3cd85d7e0f91860bf", 4611686018427387904L)) {
            return (DataPrefetchReporter) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f74ae60af0e4bea3cd85d7e0f91860bf");
        }
        return new DataPrefetchReporter(ReportConfig2.from(context));
    }

    /**
     * 上报解析成功率
     */
    public final void reportParseSuccessRate(int errorCode, String pagePath, String query, String configKey, int errorCode2, String errorMsg) {
        Object[] objArr = {new Integer(errorCode), pagePath, query, configKey, new Integer(errorCode2), errorMsg};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6170a08128af0ce992db6b5f97f87f59", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6170a08128af0ce992db6b5f97f87f59");
            return;
        }
        // The metric value is errorCode itself, while errorCode2 goes in the errorCode tag;
        // purePath is pagePath as reduced by PathUtils.getPurePath.
        createMetric("msc.dynamic.parse.prefetch.success.rate")
            .value((double) errorCode)
            .tag("pagePath", pagePath)
            .tag("purePath", PathUtils.getPurePath(pagePath))
            .tag("url", query)
            .tag("configUrl", configKey)
            .tag("errorCode", Integer.valueOf(errorCode2))
            .tag("errorMsg", errorMsg)
            .sendRate();
    }

    /**
     * 预取各组件耗时
     */
    private void reportPrefetchDuration(String pagePath, String query, String configKey, PrefetchEntry prefetchEntry) {
        Object[] objArr = {pagePath, query, configKey, prefetchEntry};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "73b64dfa01e26277eb78d92c4f6a76ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "73b64dfa01e26277eb78d92c4f6a76ba");
            return;
        }
        // Without an entry there are no timestamps, so nothing is sent.
        if (prefetchEntry == null) {
            return;
        }
        // The metric value is the total time from prefetch start to request end, and the other
        // five values split the run into phases. Example: route 100, prefetch start 130, config
        // fetch 140 to 180, config parsed 200, values parsed 215 and request end 300 give a total
        // of 170, route-to-prefetch 30, fetch config 40, parse config 20, parse value 15 and
        // request 85.
        long j = prefetchEntry.requestEndTime - prefetchEntry.prefetchStartTime;
        long j2 = prefetchEntry.prefetchStartTime - prefetchEntry.routeTime;
        long j3 = prefetchEntry.fetchConfigEndTime - prefetchEntry.fetchConfigStartTime;
        long j4 = prefetchEntry.parseConfigEndTime - prefetchEntry.fetchConfigEndTime;
        long j5 = prefetchEntry.parseValueEndTime - prefetchEntry.parseConfigEndTime;
        long j6 = prefetchEntry.requestEndTime - prefetchEntry.parseValueEndTime;
        // Sent with sendDuration, unlike the two success-rate reports, which use sendRate.
        createMetric("msc.dynamic.parse.prefetch.duration")
            .value((double) j)
            .tag("pagePath", pagePath)
            .tag("purePath", PathUtils.getPurePath(pagePath))
            .tag("url", query)
            .tag("configUrl", configKey)
            .tag("routeToPrefetchTime", Long.valueOf(j2))
            .tag("fetchConfigTime", Long.valueOf(j3))
            .tag("parseConfigTime", Long.valueOf(j4))
            .tag("parseValueTime", Long.valueOf(j5))
            .tag("requestTime", Long.valueOf(j6))
            .sendDuration();
    }

    /**
     * 上报注册解析成功率
     */
    public final void reportConfigParseRate(int errorCode, int parseErrorCode, String errorMsg) {
        Object[] objArr = {new Integer(errorCode), new Integer(parseErrorCode), errorMsg};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "65595adb694b0d9a33464252012f70c7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "65595adb694b0d9a33464252012f70c7");
            return;
        }
        // Carries no page or query tags; errorCode is the value and parseErrorCode travels as the
        // errorCode tag.
        createMetric("msc.dynamic.parse.config.success.rate")
            .value((double) errorCode)
            .tag("errorCode", Integer.valueOf(parseErrorCode))
            .tag("errorMsg", errorMsg)
            .sendRate();
    }
}
