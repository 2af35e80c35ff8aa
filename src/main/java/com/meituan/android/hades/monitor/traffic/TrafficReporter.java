/*
 * Builds the daily network traffic reports from three inputs: a bean of local totals, a list of
 * per-record Pike traffic beans, and optional raw trace rows. reportDaily is the only public entry
 * point. It collects one map that is sent once through HadesReporter.logRt. On the way,
 * reportTotal sends a flattened copy of the totals with the standby bucket through
 * ReportHelper.reportMonitor. After that, reportPike emits grouped values through
 * HadesReporter.logValue. The Pike sum returned by addPikeDetails feeds both reportTotal and
 * reportPike. Every member is static, and no state lives beyond a single call.
 */
package com.meituan.android.hades.monitor.traffic;

import android.app.usage.UsageStatsManager;
import android.content.ContentValues;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.meituan.android.hades.impl.report.HadesReporter;
import com.meituan.android.hades.impl.utils.HadesLogger;
import com.meituan.android.hades.impl.utils.ReportHelper;
import com.meituan.android.hades.monitor.MonitorProxy;
import com.meituan.android.hades.monitor.traffic.bean.HadesPikeTrafficBean;
import com.meituan.android.hades.monitor.traffic.bean.HadesTrafficTotalBean;
import com.meituan.android.hades.monitor.traffic.bean.TrafficAddUpCountBean;
import com.meituan.android.paladin.Paladin;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TrafficReporter {

    /**
     * Field names for each per-record JSON object that addPikeDetails puts into the Pike details
     * array.
     */
    public static final String PIKE_BIZ_ID = "pikeBizId";
    public static final String PIKE_TYPE = "pikeType";
    public static final String PIKE_TOTAL_UPSTREAM = "pikeTotalUpstream";
    public static final String PIKE_TOTAL_DOWNSTREAM = "pikeTotalDownstream";
    public static final String PIKE_TOTAL_WIFI = "pikeTotalWifi";
    public static final String PIKE_TOTAL_MOBILE = "pikeTotalMobile";
    public static final String PIKE_TOTAL_WIFI_UPSTREAM = "pikeTotalWifiUpstream";
    public static final String PIKE_TOTAL_WIFI_DOWNSTREAM = "pikeTotalWifiDownstream";
    public static final String PIKE_TOTAL_MOBILE_UPSTREAM = "pikeTotalMobileUpstream";
    public static final String PIKE_TOTAL_MOBILE_DOWNSTREAM = "pikeTotalMobileDownstream";
    public static final String PIKE_TOTAL_DOWN_COUNT = "pikeTotalDownCount";
    public static final String PIKE_TOTAL_UP_COUNT = "pikeTotalUpCount";
    public static final String URL = "url";
    public static final String TOTAL = "total";
    public static final String UPSTREAM = "upstream";
    public static final String DOWNSTREAM = "downstream";
    public static final String WIFI = "wifi";
    public static final String MOBILE = "mobile";
    public static final String COUNT = "count";
    /**
     * Tag for HadesLogger messages written from the catch blocks in reportDaily, addPikeDetails
     * and addTraceData.
     */
    public static final String LOG_TAG = "hades-traffic:HadesTrafficReporter";
    /**
     * Used as the monitor name passed to reportMonitor, and as the prefix of every metric name
     * built in reportPike.
     */
    public static final String MONITOR_NAME = "traffic_monitor";
    /**
     * Prefix for the traffic-per-hour metric that reportPike emits only when the non-running time
     * is positive.
     */
    public static final String HOUR_NAME = "traffic_hour";
    /**
     * rt
     */
    public static final String TOTAL_REPORT_NAME = "mt-hades-traffic-total";
    /**
     * rt+监控平台
     */
    public static final String DAILY_TOTAL_KEY = "hadesTrafficDailyTotal";
    /**
     * rt
     */
    public static final String DAILY_TRACE_KEY = "hadesTrafficDailyTrace";
    /**
     * rt
     */
    public static final String PIKE_DAILY_TOTAL_KEY = "hadesPikeTrafficDailyTotal";
    /**
     * rt
     */
    public static final String DAILY_TOTAL_ERROR_KEY = "hadesTrafficDailyTotalError";
    /**
     * rt
     */
    public static final String DAILY_TRACE_ERROR_KEY = "hadesTrafficDailyTraceError";
    /**
     * rt
     */
    public static final String PIKE_DAILY_TRACE_ERROR_KEY = "hadesPikeTrafficDailyTraceError";

    /**
     * Keys shared by the JSON string built in reportDaily, the flattened map in reportTotal and
     * the param maps in reportPike.
     */
    public static final String DATE_KEY = "date";
    public static final String PROCESS_KEY = "process";
    public static final String TOTAL_KEY = "total";
    public static final String PIKE_KEY = "pike";

    /**
     * Each of these keys names the same totalInfo field in both the JSON string and the flattened
     * map; three of them also form the suffixes of metric names in reportPike.
     */
    public static final String TOTAL_UPSTREAM_KEY = "totalUpstream";
    public static final String TOTAL_DOWNSTREAM_KEY = "totalDownstream";
    public static final String TOTAL_WIFI_KEY = "totalWifi";
    public static final String TOTAL_MOBILE_KEY = "totalMobile";
    public static final String TOTAL_WIFI_UPSTREAM_KEY = "totalWifiUpstream";
    public static final String TOTAL_WIFI_DOWNSTREAM_KEY = "totalWifiDownstream";
    public static final String TOTAL_MOBILE_UPSTREAM_KEY = "totalMobileUpstream";
    public static final String TOTAL_MOBILE_DOWNSTREAM_KEY = "totalMobileDownstream";
    public static final String URL_COUNT_KEY = "totalUrlCount";
    public static final String APP_STANDBY_BUCKET_KEY = "appStandbyBucket";
    public static final String ALL_PIKE_TOTAL_KEY = "allPikeTotal";
    public static final String PIKE_TOTAL_KEY = "pikeTotal";

    static {
        // Runs once, when the class is initialized, before any of its static methods can run.
        Paladin.record(7877979837158406023L);
    }

    /**
     * 上报日志
     *
     * @param date 日期
     * @param isEnablePike 是否启用Pike
     * @param isEnableRawTraffic 是否启用原始记录
     * @param totalInfo 流量总数信息
     * @param rawInfo 流量原始记录数据，含查询错误信息
     * @param pikePikeTrafficInfoList pike流量总数信息
     */
    public static void reportDaily(String date,
                                  boolean isEnablePike,
                                  boolean isEnableRawTraffic,
                                  HadesTrafficTotalBean totalInfo,
                                  Pair<String, LinkedList<ContentValues>> rawInfo,
                                  List<HadesPikeTrafficBean> pikePikeTrafficInfoList,
                                  Map<String, Object> infoMap,
                                  Context context) {
        // 创建Map收集数据
        Map<String, Object> metricsMap = new HashMap<>();
        // Stays 0 when Pike is disabled or when the try block fails before the Pike step;
        // addPikeDetails sets it to -1 when it fails.
        long pikeTrafficInfoTotal = 0;
        metricsMap.put(DATE_KEY, date);
        try {
            // 本地流量总数据
            JSONObject dailyTotalJson = new JSONObject();
            dailyTotalJson.put(DATE_KEY, totalInfo.date);
            dailyTotalJson.put(PROCESS_KEY, totalInfo.process);
            dailyTotalJson.put(TOTAL_KEY, totalInfo.trafficTotal);
            dailyTotalJson.put(TOTAL_UPSTREAM_KEY, totalInfo.trafficTotalUpstream);
            dailyTotalJson.put(TOTAL_DOWNSTREAM_KEY, totalInfo.trafficTotalDownstream);
            dailyTotalJson.put(TOTAL_WIFI_KEY, totalInfo.trafficTotalWifi);
            dailyTotalJson.put(TOTAL_MOBILE_KEY, totalInfo.trafficTotalMobile);
            dailyTotalJson.put(TOTAL_WIFI_UPSTREAM_KEY, totalInfo.trafficTotalWifiUpstream);
            dailyTotalJson.put(TOTAL_WIFI_DOWNSTREAM_KEY, totalInfo.trafficTotalWifiDownstream);
            dailyTotalJson.put(TOTAL_MOBILE_UPSTREAM_KEY, totalInfo.trafficTotalMobileUpstream);
            dailyTotalJson.put(TOTAL_MOBILE_DOWNSTREAM_KEY, totalInfo.trafficTotalMobileDownstream);
            dailyTotalJson.put(URL_COUNT_KEY, totalInfo.trafficUrlCount);
            // Stored as a JSON string rather than as a nested object; reportTotal sends the same
            // values as separate flat entries.
            metricsMap.put(DAILY_TOTAL_KEY, dailyTotalJson.toString());

            // pike 流量总数据
            if (isEnablePike) {
                // addPikeDetails writes the details array (or an error) straight into metricsMap
                // and returns the summed pikeTrafficTotal.
                pikeTrafficInfoTotal = addPikeDetails(pikePikeTrafficInfoList, metricsMap);
            }

            // 监控平台上报数据打平
            reportTotal(totalInfo, infoMap, pikeTrafficInfoTotal, context);

            // 附加信息
            if (infoMap != null)
                metricsMap.putAll(infoMap);

            // 追踪数据
            if (isEnableRawTraffic && rawInfo != null) {
                // The trace is added only when the flag is set and the pair is non-null;
                // addTraceData then records either an error string or the aggregated data.
                addTraceData(metricsMap, rawInfo);
            }
        } catch (Throwable throwable) {
            // getMessage can be null; HashMap accepts a null value, so the key is present but
            // empty.
            metricsMap.put(DAILY_TOTAL_ERROR_KEY, throwable.getMessage());
            HadesLogger.logTagged(LOG_TAG, throwable.toString());
        }
        // Sent exactly once per call, whether the try block completed or failed partway.
        HadesReporter.logRt(TOTAL_REPORT_NAME, metricsMap);

        // Outside the try block above. It runs whether or not Pike is enabled; a null Pike list is
        // reported as empty, and a failure here is logged rather than thrown out of reportDaily.
        try {
            reportPike(date, totalInfo, pikePikeTrafficInfoList != null ? pikePikeTrafficInfoList
                    : new LinkedList<HadesPikeTrafficBean>(), pikeTrafficInfoTotal);
        } catch (Throwable throwable) {
            HadesLogger.logTagged(LOG_TAG, throwable.toString());
        }
    }

    /**
     * 监控平台上报pike数据
     *
     * @param date the date
     * @param totalInfo the total info
     * @param pikePikeTrafficInfoList pike数据
     * @param pikeTD pike流量总数据
     */
    private static void reportPike(String date, HadesTrafficTotalBean totalInfo, List<HadesPikeTrafficBean> pikePikeTrafficInfoList, long pikeTD) {
        // 先按BizId分类
        HashMap<String, HashMap<String, TrafficAddUpCountBean>> pikeBizIdMap = new HashMap<>();
        // 按type分类
        HashMap<String, HashMap<String, Long>> pikeTypeMap = new HashMap<>();
        // Sum of pikeTrafficTotalMobile over all records, not grouped; reported at the end as the
        // Pike mobile total.
        long pikeTDM = 0;
        for (HadesPikeTrafficBean pikePikeTrafficInfo : pikePikeTrafficInfoList) {
            pikeTDM += pikePikeTrafficInfo.pikeTrafficTotalMobile;
            // 先按BizId分类

            if (!pikeBizIdMap.containsKey(pikePikeTrafficInfo.bizId)) {
                HashMap<String, TrafficAddUpCountBean> timeMap = new HashMap<>();
                pikeBizIdMap.put(pikePikeTrafficInfo.bizId, timeMap);
            }
            HashMap<String, TrafficAddUpCountBean> timeMap = pikeBizIdMap.get(pikePikeTrafficInfo.bizId);
            if (timeMap.containsKey(pikePikeTrafficInfo.date)) {
                TrafficAddUpCountBean countBean = timeMap.get(pikePikeTrafficInfo.date);
                countBean.total += pikePikeTrafficInfo.pikeTrafficTotal;
                countBean.mobile += pikePikeTrafficInfo.pikeTrafficTotalMobile;
            } else {
                TrafficAddUpCountBean countBean = new TrafficAddUpCountBean();
                countBean.total = pikePikeTrafficInfo.pikeTrafficTotal;
                countBean.mobile = pikePikeTrafficInfo.pikeTrafficTotalMobile;
                timeMap.put(pikePikeTrafficInfo.date, countBean);
            }


            // 分类
            if (!pikeTypeMap.containsKey(pikePikeTrafficInfo.type)) {
                HashMap<String, Long> typeTimeMap = new HashMap<>();
                pikeTypeMap.put(pikePikeTrafficInfo.type, typeTimeMap);
            }
            HashMap<String, Long> typeTimeMap = pikeTypeMap.get(pikePikeTrafficInfo.type);
            if (typeTimeMap.containsKey(pikePikeTrafficInfo.date)) {
                // The stored Long is unboxed, added to, and put back under the same date.
                typeTimeMap.put(pikePikeTrafficInfo.date, (typeTimeMap.get(pikePikeTrafficInfo.date) + pikePikeTrafficInfo.pikeTrafficTotal));
            } else {
                typeTimeMap.put(pikePikeTrafficInfo.date, pikePikeTrafficInfo.pikeTrafficTotal);
            }
        }

        // 上报，按BizId
        for (Map.Entry<String, HashMap<String, TrafficAddUpCountBean>> pikeBizIdEntry : pikeBizIdMap.entrySet()) {
            String bizId = pikeBizIdEntry.getKey();
            for (Map.Entry<String, TrafficAddUpCountBean> timeEntry : pikeBizIdEntry.getValue().entrySet()) {

                // 监控平台上报数据
                Map<String, Object> infoMap = new HashMap<>();
                infoMap.put(DATE_KEY, timeEntry.getKey());
                Log.w(MONITOR_NAME + '_' + bizId, "" + timeEntry.getValue().toString());
                // The metric name embeds the bizId, for example "traffic_monitor_total_a", so each
                // bizId becomes a separate metric with one value per date.
                HadesReporter.logValue(MONITOR_NAME + "_total_" + bizId, timeEntry.getValue().total, infoMap);
                HadesReporter.logValue(MONITOR_NAME + "_mobile_" + bizId, timeEntry.getValue().mobile, infoMap);

            }
        }
        // 分类上报
        for (Map.Entry<String, HashMap<String, Long>> pikeTypeEntry : pikeTypeMap.entrySet()) {
            String type = pikeTypeEntry.getKey();
            for (Map.Entry<String, Long> timeEntry : pikeTypeEntry.getValue().entrySet()) {

                // 监控平台上报数据
                Map<String, Object> infoMap = new HashMap<>();
                infoMap.put(DATE_KEY, timeEntry.getKey());
                Log.w(MONITOR_NAME + '_' + type, "" + timeEntry.getValue());
                // The metric name is MONITOR_NAME, an underscore and the type, for example
                // "traffic_monitor_x" for type "x".
                HadesReporter.logValue(MONITOR_NAME + "_" + type, timeEntry.getValue(), infoMap);

            }
        }

        // 上报本地流量
        Map<String, Object> param = new HashMap<>();
        // One param map, holding the process and the report date, is reused for every local and
        // Pike total emitted below. If totalInfo is null, this line throws after the grouped
        // values have already been sent.
        param.put(PROCESS_KEY, totalInfo.process);
        param.put(DATE_KEY, date);
        HadesReporter.logValue(MONITOR_NAME + "_" + TOTAL_KEY, totalInfo.trafficTotal, param);
        HadesReporter.logValue(MONITOR_NAME + "_" + URL_COUNT_KEY, totalInfo.trafficUrlCount, param);
        HadesReporter.logValue(MONITOR_NAME + "_" + TOTAL_MOBILE_KEY, totalInfo.trafficTotalMobile, param);
        // 非运行时长换算为小时
        if((MonitorProxy.getInstance().getProcessNonRunningTime() / 3.6E06) > 0.0){
            HadesReporter.logDoubleValue(HOUR_NAME + "_" + "total"
                    , ((totalInfo.trafficTotal / 1024.0) / (MonitorProxy.getInstance().getProcessNonRunningTime() / 3.6E06)), param);
            Log.e(HOUR_NAME + "_" + "total", "" + (((totalInfo.trafficTotal / 1024.0) / (MonitorProxy.getInstance().getProcessNonRunningTime() / 3.6E06))));
        }
        // pike流量
        HadesReporter.logValue(MONITOR_NAME + "_" + "pike_total", pikeTD, param);
        // The number of Pike records in the list, sent under the URL count suffix.
        HadesReporter.logValue(MONITOR_NAME + "_" + "pike_" + URL_COUNT_KEY, pikePikeTrafficInfoList.size(), param);
        HadesReporter.logValue(MONITOR_NAME + "_" + "pike_" + TOTAL_MOBILE_KEY, pikeTDM, param);
    }

    /**
     * 组装pike流量数据，返回本次总数
     *
     * @param pikePikeTrafficInfoList pike流量总数据
     * @param jsonObject              日志平台上报数据
     * @return 本次上报总数
     */
    private static long addPikeDetails(List<HadesPikeTrafficBean> pikePikeTrafficInfoList, Map<String, Object>
            jsonObject) {
        // Accumulates pikeTrafficTotal across all records; reportDaily uses the result as its Pike
        // total.
        long percentage = 0;
        try {
            JSONArray jsonArray = new JSONArray();
            // A null list or a null element throws here; the catch below turns that into the error
            // key and a return value of -1.
            for (HadesPikeTrafficBean pikePikeTrafficInfo : pikePikeTrafficInfoList) {
                percentage += pikePikeTrafficInfo.pikeTrafficTotal;
                JSONObject tmp = new JSONObject();
                tmp.put(PIKE_TOTAL_KEY, pikePikeTrafficInfo.pikeTrafficTotal);
                tmp.put(PIKE_BIZ_ID, pikePikeTrafficInfo.bizId);
                tmp.put(PIKE_TYPE, pikePikeTrafficInfo.type);
                tmp.put(PROCESS_KEY, pikePikeTrafficInfo.process);
                tmp.put(DATE_KEY, pikePikeTrafficInfo.date);
                tmp.put(PIKE_TOTAL_UP_COUNT, pikePikeTrafficInfo.pikeTrafficUpCount);
                tmp.put(PIKE_TOTAL_DOWN_COUNT, pikePikeTrafficInfo.pikeTrafficDownCount);
                tmp.put(PIKE_TOTAL_MOBILE, pikePikeTrafficInfo.pikeTrafficTotalMobile);
                tmp.put(PIKE_TOTAL_WIFI, pikePikeTrafficInfo.pikeTrafficTotalWifi);
                tmp.put(PIKE_TOTAL_UPSTREAM, pikePikeTrafficInfo.pikeTrafficTotalUpstream);
                tmp.put(PIKE_TOTAL_DOWNSTREAM, pikePikeTrafficInfo.pikeTrafficTotalDownstream);
                tmp.put(PIKE_TOTAL_MOBILE_DOWNSTREAM, pikePikeTrafficInfo.pikeTrafficTotalMobileDownstream);
                tmp.put(PIKE_TOTAL_MOBILE_UPSTREAM, pikePikeTrafficInfo.pikeTrafficTotalMobileUpstream);
                tmp.put(PIKE_TOTAL_WIFI_DOWNSTREAM, pikePikeTrafficInfo.pikeTrafficTotalWifiDownstream);
                tmp.put(PIKE_TOTAL_WIFI_UPSTREAM, pikePikeTrafficInfo.pikeTrafficTotalWifiUpstream);
                jsonArray.put(tmp);
            }
            // Written only after every record has been converted, so a failure leaves no partial
            // array in the map.
            jsonObject.put(PIKE_DAILY_TOTAL_KEY, jsonArray.toString());
        } catch (Exception e) {
            // Replaces any partial sum, so callers see -1 rather than a total that is too low.
            percentage = -1;
            jsonObject.put(PIKE_DAILY_TRACE_ERROR_KEY, e.toString());
            HadesLogger.logTagged(LOG_TAG, "addPikeTraceLog " + e.toString());
        }
        return percentage;
    }

    /**
     * 上报总数据
     *
     * @param totalInfo   上报数据
     * @param infoMap     合并上报数据
     * @param pikeTotal   pike总流量数据
     * @param context     the context
     */
    private static void reportTotal(HadesTrafficTotalBean totalInfo, Map<String, Object> infoMap, long pikeTotal, Context context) {
        // The same totals as the JSON string in reportDaily, but as separate entries, together
        // with the Pike sum and the standby bucket.
        Map<String, Object> metricsMap = new HashMap<>();
        metricsMap.put(DATE_KEY, totalInfo.date);
        metricsMap.put(PROCESS_KEY, totalInfo.process);
        metricsMap.put(TOTAL_KEY, totalInfo.trafficTotal);
        metricsMap.put(TOTAL_UPSTREAM_KEY, totalInfo.trafficTotalUpstream);
        metricsMap.put(TOTAL_DOWNSTREAM_KEY, totalInfo.trafficTotalDownstream);
        metricsMap.put(TOTAL_WIFI_KEY, totalInfo.trafficTotalWifi);
        metricsMap.put(TOTAL_MOBILE_KEY, totalInfo.trafficTotalMobile);
        metricsMap.put(TOTAL_WIFI_UPSTREAM_KEY, totalInfo.trafficTotalWifiUpstream);
        metricsMap.put(TOTAL_WIFI_DOWNSTREAM_KEY, totalInfo.trafficTotalWifiDownstream);
        metricsMap.put(TOTAL_MOBILE_UPSTREAM_KEY, totalInfo.trafficTotalMobileUpstream);
        metricsMap.put(TOTAL_MOBILE_DOWNSTREAM_KEY, totalInfo.trafficTotalMobileDownstream);
        metricsMap.put(URL_COUNT_KEY, totalInfo.trafficUrlCount);
        // 0 when Pike is disabled and -1 when the Pike details failed, so the monitor can tell
        // those cases apart from real sums.
        metricsMap.put(ALL_PIKE_TOTAL_KEY, pikeTotal);
        // 附加信息

        if (infoMap != null)
            metricsMap.putAll(infoMap);

        // Added after infoMap, so the bucket value wins over any infoMap entry with the same key.
        addStandbyBucket(context, metricsMap);

        ReportHelper.reportMonitor(TrafficReporter.MONITOR_NAME, DAILY_TOTAL_KEY, metricsMap);
    }

    /**
     * 设置Standby Bucket信息
     *
     * @param context    the context
     * @param metricsMap 上报数据
     */
    private static void addStandbyBucket(Context context, Map<String, Object> metricsMap) {
        // Always puts APP_STANDBY_BUCKET_KEY. The real bucket is used when available; otherwise -1
        // when the service is null, -2 below API level P, and -3 when any exception occurs, such
        // as a null context.
        try {
            // UsageStatsManager.getAppStandbyBucket exists only from API level 28 (P).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context
                        .USAGE_STATS_SERVICE);
                if (usageStatsManager != null)
                    metricsMap.put(APP_STANDBY_BUCKET_KEY, usageStatsManager.getAppStandbyBucket());
                else metricsMap.put(APP_STANDBY_BUCKET_KEY, -1);
            } else {
                metricsMap.put(APP_STANDBY_BUCKET_KEY, -2);
            }
        } catch (Exception e) {
            metricsMap.put(APP_STANDBY_BUCKET_KEY, -3);
            e.printStackTrace();
        }
    }

    /**
     * 上报追踪流量数据
     *
     * @param metricsMap 上报参数
     * @param rawInfo    追踪数据
     */
    private static void addTraceData(Map<String, Object> metricsMap, Pair<String, LinkedList<ContentValues>> rawInfo) {
        try {
            // 收集错误信息
            if (!TextUtils.isEmpty(rawInfo.first)) {
                metricsMap.put(DAILY_TRACE_ERROR_KEY, rawInfo.first);
                return;
            }

            // 数据为空
            if (rawInfo.second == null || rawInfo.second.isEmpty()) {
                metricsMap.put(DAILY_TRACE_ERROR_KEY, "traffic trace data is empty");
                return;
            }

            // TrafficAggregator combines the raw rows, and its result is stored as a string under
            // the trace key.
            metricsMap.put(DAILY_TRACE_KEY, TrafficAggregator.aggregateTraffic(rawInfo.second).toString());
        } catch (Throwable throwable) {
            // Any failure, including one inside the aggregator, replaces the trace with the
            // exception message, which may be null.
            metricsMap.put(DAILY_TRACE_ERROR_KEY, throwable.getMessage());
            HadesLogger.logTagged(LOG_TAG, throwable.toString());
        }
    }
}
