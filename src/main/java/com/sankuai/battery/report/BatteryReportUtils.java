/*
 * Builds battery and power monitoring reports and sends them through Babel, with each public
 * method pairing a fixed tag string with fields supplied by the caller. Two methods turn collected
 * stack traces into one text block and pass it to assembleAndReport: reportTraceCounts counts
 * duplicate traces from a queue, and reportGroupedTraces formats traces the caller has already
 * grouped and counted. assembleAndReport adds environment fields such as token, versions, current
 * page and process name, then sends the result under the generalException tag on channel c14. Each
 * remaining method sends a single log with its own tag, and some write an XLog line first. Every
 * method, including the comparators, first offers its arguments to PatchProxy with
 * changeQuickRedirect and, if the call is accepted, dispatches there instead of running its own
 * body.
 */
package com.sankuai.battery.report;

import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.metricx.Internal;
import com.meituan.android.common.metricx.helpers.AppBus;
import com.meituan.android.common.metricx.helpers.UserActionsProvider;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.Metrics;
import com.meituan.metrics.MetricsBuildConfig;
import com.meituan.metrics.MetricsConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ProcessUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;

/**
 * 平台上报工具
 */
public final class BatteryReportUtils {

    /**
     * Log tag for every XLog call in this class.
     */
    public static final String TAG = "BatteryReportUtils";

    /**
     * Each static method copies this into a local and passes it to PatchProxy.isSupport; the
     * anonymous comparators declare their own field of the same name, which shadows this one
     * inside them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3738152675355349334L);
    }

    /**
     * 上报每个trace出现的个数
     *
     * @param traceQueue 待上报的trace队列
     * @param optional   附加的上报字段
     * @param tag        上报的异常类型
     */
    public static void reportTraceCounts(Queue<String> traceQueue, HashMap<String, Object> optional, String tag) {
        Object[] args = {traceQueue, optional, tag};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If PatchProxy accepts the call, accessDispatch handles it and the method returns before
        // the queue is touched, so no counting or reporting happens here.
        if (PatchProxy.isSupport(args, null, redirect, true, "9b912503f8f1856baaceb7fe2b9976ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "9b912503f8f1856baaceb7fe2b9976ab");
            return;
        }
        // Counts each distinct trace string; the loop polls until the queue is empty, so the
        // caller's queue is drained as a side effect.
        HashMap<String, Integer> map = new HashMap<>();
        while (traceQueue.size() != 0) {
            String trace = traceQueue.poll();
            if (map.containsKey(trace)) {
                map.put(trace, map.get(trace) + 1);
            } else {
                map.put(trace, 1);
            }
        }
        List<Map.Entry<String, Integer>> list = new ArrayList<>(map.entrySet());
        // Sorts the counted entries so the most frequent trace leads the text.
        Collections.sort(list, new Comparator<Map.Entry<String, Integer>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
                Object[] args = {o1, o2};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "40db4cc35c15307672f86f04b63f3362", 4611686018427387904L)) {
                    // A dispatched call returns the patched Integer as the comparison result, and
                    // the subtraction below is skipped.
                    return (Integer) PatchProxy.accessDispatch(args, this, redirect, false, "40db4cc35c15307672f86f04b63f3362");
                }
                // Gives descending order: counts 5 and 2 give 2 - 5 = -3, so the entry with 5
                // sorts first.
                return o2.getValue() - o1.getValue();
            }
        });
        StringBuilder traceBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            String trace = list.get(i).getKey();
            int count = list.get(i).getValue();
            // The first, most frequent trace is also written once as a header above the separator
            // and the traceInfo label, and is then listed again like every other entry. For queue
            // [A, B, A] the text is A, separator, traceInfo:, then traceCount: 2 with trace A,
            // then traceCount: 1 with trace B.
            if (i == 0) {
                traceBuilder.append(trace)
                        .append("\n--- --- --- --- --- --- --- --- --- --- --- --- --- --- --- ---\n")
                        .append("traceInfo: ").append('\n');
            }
            traceBuilder.append("traceCount: ").append(count).append('\n');
            traceBuilder.append("trace: ").append('\n').append(trace).append('\n');
        }
        // An empty queue yields an empty string, which assembleAndReport drops without sending.
        assembleAndReport(tag, traceBuilder.toString(), optional);
    }

    /**
     * 根据同一个trace的调用栈的不同，统计出对应的调用次数，并上报
     *
     * @param groupedTraces 待上报的trace map
     * @param optional      附加的上报字段
     * @param tag           上报的异常类型
     * @param previousTrace 当前真实的trace
     */
    public static void reportGroupedTraces(Map<String, Map<String, Pair<Integer, List<String>>>> groupedTraces,
                                           HashMap<String, Object> optional,
                                           String tag, @NonNull String previousTrace) {
        Object[] args = {groupedTraces, optional, tag, previousTrace};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d64ab3cb0c9c2be5dd9a01bf3d6b80ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "d64ab3cb0c9c2be5dd9a01bf3d6b80ec");
            return;
        }
        List<Map.Entry<String, Map<String, Pair<Integer, List<String>>>>> mapList = new ArrayList<>(groupedTraces.entrySet());
        // Groups are ordered by how many distinct inner traces they hold, largest first; the
        // Integer counts inside the Pairs do not affect this order.
        Collections.sort(mapList, new Comparator<Map.Entry<String, Map<String, Pair<Integer, List<String>>>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int compare(final Map.Entry<String, Map<String, Pair<Integer, List<String>>>> o1, final Map.Entry<String, Map<String, Pair<Integer, List<String>>>> o2) {
                Object[] args = {o1, o2};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "3c1cd7cbaf94b9dc8b6f9a6150ed8091", 4611686018427387904L)) {
                    return (Integer) PatchProxy.accessDispatch(args, this, redirect, false, "3c1cd7cbaf94b9dc8b6f9a6150ed8091");
                }
                return o2.getValue().size() - o1.getValue().size();
            }
        });

        StringBuilder traceBuilder = new StringBuilder();
        // previousTrace is split into lines; it must not be null, since split is called on it
        // directly.
        List<String> stringList = new ArrayList<>(Arrays.asList(previousTrace.split("\n")));
        StringBuilder stringBuilder = new StringBuilder();
        // 跳过BatteryAop相关的栈帧，只保留其后的调用栈
        boolean nextValue = false;
        for (String str : stringList) {
            // Output starts only after a BatteryAop frame whose next line is not a BatteryAop
            // frame, and continue skips that frame itself. With lines x, p.aop.BatteryAop.a,
            // p.aop.BatteryAop.b, q.Foo, q.Bar, only q.Foo and q.Bar are kept, because the first
            // BatteryAop line is followed by another one and does not set the flag.
            if (!nextValue && str.contains(".aop.BatteryAop")) {
                // indexOf returns the first line equal to str, so the neighbour checked is the one
                // after the first occurrence of that text.
                int nextIndex = stringList.indexOf(str) + 1;
                if (nextIndex < stringList.size() && !stringList.get(nextIndex).contains(".aop.BatteryAop")) {
                    nextValue = true;
                    continue;
                }
            }
            // Once set, nextValue stays true, so every later line is kept, including any later
            // BatteryAop lines. If no qualifying frame exists, for example when the only
            // BatteryAop line is the last line, nothing is kept and the header part stays empty.
            if (nextValue) {
                stringBuilder.append(str).append("\n");
            }
        }
        // The separator is always appended, so the text passed on is never empty and the isEmpty
        // check in assembleAndReport does not stop this report.
        traceBuilder.append(stringBuilder).append("\n--- --- --- --- --- --- --- --- --- --- --- --- --- --- --- ---\n");

        int i = 0;
        while (i < mapList.size()) {
            String previousTrace1 = mapList.get(i).getKey();
            Map<String, Pair<Integer, List<String>>> parentTraceMap = mapList.get(i).getValue();
            List<Map.Entry<String, Pair<Integer, List<String>>>> sonMapList = new ArrayList<>(parentTraceMap.entrySet());
            // Inside a group, traces are ordered by Pair.first, the occurrence count printed
            // below, highest first.
            Collections.sort(sonMapList, new Comparator<Map.Entry<String, Pair<Integer, List<String>>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public int compare(final Map.Entry<String, Pair<Integer, List<String>>> o1, final Map.Entry<String, Pair<Integer, List<String>>> o2) {
                    Object[] args = {o1, o2};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, false, "1feaaab31738e8f3141f9aff00172ce9", 4611686018427387904L)) {
                        return (Integer) PatchProxy.accessDispatch(args, this, redirect, false, "1feaaab31738e8f3141f9aff00172ce9");
                    }
                    // Same descending subtraction pattern as the outer comparator, applied to the
                    // occurrence counts.
                    return o2.getValue().first - o1.getValue().first;
                }
            });
            // The group header is the outer key followed by its number of distinct inner traces; a
            // key with three inner entries prints key: 共3个.
            traceBuilder.append(previousTrace1).append(": 共").append(parentTraceMap.size()).append("个").append('\n');
            for (int j = 0; j < sonMapList.size(); j++) {
                // Numbering starts at 1 through j + 1 and follows the sorted order, so Trace-1 is
                // the inner trace seen most often.
                traceBuilder.append("Trace-").append(j + 1).append(": 出现").append(sonMapList.get(j).getValue().first).append("次")
                        .append('\n');
                // Pair.second, the list of call times, is written on one line through its string
                // form, and the inner key, the stack text itself, follows on the next line.
                traceBuilder.append("调用时间: ").append(sonMapList.get(j).getValue().second).append('\n');
                traceBuilder.append(sonMapList.get(j).getKey()).append('\n');
            }
            // Each group closes with its own separator, so groups stay visually apart in the sent
            // text.
            traceBuilder.append("\n--- --- --- --- --- --- --- --- --- --- --- --- --- --- --- ---\n");
            i++;
        }
        assembleAndReport(tag, traceBuilder.toString(), optional);
    }

    /**
     * 上报前台耗电统计数据
     *
     * @param optional 附加的上报字段
     */
    public static void reportFgElectricStats(HashMap<String, Object> optional) {
        Object[] args = {optional};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "78ab5c2acbab342b4d40b0c67d9fadd7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "78ab5c2acbab342b4d40b0c67d9fadd7");
            return;
        }
        // Sends the caller's fields unchanged, with no value or details set, through logRT rather
        // than log.
        Babel.logRT(new Log.Builder("")
                .generalChannelStatus(true)
                .tag("mobile.battery.fg.electric.stats")
                .optional(optional)
                .build());
    }

    /**
     * 上报掉电率数据
     *
     * @param powerDownStats 附加的上报字段
     * @param optionalValue  掉一格电所用的时间（秒）
     */
    public static void reportPowerDownStats(HashMap<String, Object> powerDownStats, double optionalValue) {
        // The double is boxed so it fits the Object[] handed to PatchProxy; the long parameters in
        // the methods below are boxed the same way.
        Object[] args = {powerDownStats, new Double(optionalValue)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "9b29402b39a99645ccc13bcd1ef259d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "9b29402b39a99645ccc13bcd1ef259d0");
            return;
        }
        XLog.d(TAG, "reportPowerDownStats 掉电率数据上报，tags:", powerDownStats, "，掉一格电所用的时间为:", optionalValue, "秒");
        // optionalValue becomes the numeric log value and the map travels as optional; this is one
        // of the few direct senders that uses logRT.
        Babel.logRT(new Log.Builder("")
                .generalChannelStatus(true)
                .tag("mobile.battery.power.down.stats")
                .value(optionalValue)
                .optional(powerDownStats)
                .build());
    }

    /**
     * 上报后台长时间活动数据
     *
     * @param timestamp   上报值
     * @param optional    附加的上报字段
     * @param description 详情
     */
    public static void reportBgLongActivity(long timestamp, HashMap<String, Object> optional, String description) {
        Object[] args = {new Long(timestamp), optional, description};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "aa053bdda36fd1c48d62f9ba3085bcaf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "aa053bdda36fd1c48d62f9ba3085bcaf");
            return;
        }
        // timestamp is sent as the numeric value and description as details, and no XLog line is
        // written for this report.
        Babel.log(new Log.Builder("")
                .value(timestamp)
                .tag("mobile.battery.bglong.activity")
                .optional(optional)
                .details(description)
                .generalChannelStatus(true)
                .build());
    }

    /**
     * 上报后台所拉活组件调用
     *
     * @param duration 后台时间
     * @param optional 附加的上报字段
     * @param details  详情
     */
    public static void reportKeepAlive(long duration, HashMap<String, Object> optional, String details) {
        Object[] args = {new Long(duration), optional, details};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "2d28053aeda98bf051afb561e5fcead7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "2d28053aeda98bf051afb561e5fcead7");
            return;
        }
        XLog.i(TAG, "reportKeepAlive 数据上报:", optional, "，details:", details, "，后台时间:", duration);
        // Unlike the generalChannelStatus reports, this one names an explicit reportChannel and
        // sets lv4LocalStatus, the same pair reportCpuException uses.
        Babel.log(new Log.Builder(null)
                .reportChannel("metrics-meituan-android")
                .tag("mobile.process.keepalive.reason")
                .value(duration)
                .details(details)
                .lv4LocalStatus(true)
                .optional(optional)
                .build());
    }

    /**
     * 上报非预期的调档行为
     *
     * @param builder            附加的上报字段
     * @param expectedThermaData 功耗水位数据
     * @param actualThermaState  原始的thermal状态json
     * @param energyInfo         jiffies信息
     */
    public static void reportThermalException(HashMap<String, Object> builder, long expectedThermaData, String actualThermaState, String energyInfo) {
        Object[] args = {builder, new Long(expectedThermaData), actualThermaState, energyInfo};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a42bf90ed057dbafda08d9d42cae7326", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "a42bf90ed057dbafda08d9d42cae7326");
            return;
        }
        XLog.i(TAG, "reportThermalException 数据上报，tags:", builder, "，originalStatusJson:", actualThermaState, "，jiffiesInfo:", energyInfo);
        // energyInfo goes into the Builder constructor, the same slot assembleAndReport fills with
        // trace text; the thermal state JSON goes to details and the expected level to value.
        Babel.log(new Log.Builder(energyInfo)
                .value(expectedThermaData)
                .optional(builder)
                .tag("mobile.battery.thermal.exception")
                .generalChannelStatus(true)
                .details(actualThermaState)
                .build());
    }

    /**
     * 上报功耗水位
     *
     * @param optionalData      功耗水位值
     * @param optionalDetailsId 详情
     */
    public static void reportThermalExpected(long optionalData, String optionalDetailsId) {
        Object[] args = {new Long(optionalData), optionalDetailsId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "4f65fe8eb3c0f06a6e69e045633600f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "4f65fe8eb3c0f06a6e69e045633600f6");
            return;
        }
        XLog.i(TAG, "reportThermalExpected 功耗水位数据上报，value:", optionalData, "，details:", optionalDetailsId);
        // Carries no optional map, only the value and the details string.
        Babel.log(new Log.Builder(null)
                .value(optionalData)
                .details(optionalDetailsId)
                .tag("mobile.battery.thermal.expected")
                .generalChannelStatus(true)
                .build());
    }

    /**
     * 上报cpu异常模式数据
     *
     * @param builder 附加的上报字段
     * @param id      详情
     */
    public static void reportCpuException(HashMap<String, Object> builder, String id) {
        Object[] args = {builder, id};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "79066cd71651a138f46668ae1540267b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "79066cd71651a138f46668ae1540267b");
            return;
        }
        XLog.i(TAG, "reportCpuException 数据上报:", builder, "，details:", id);
        // No value is set; the map travels as optional and id as details.
        Babel.log(new Log.Builder(null)
                .reportChannel("metrics-meituan-android")
                .tag("mobile.battery.cpu.exception")
                .details(id)
                .lv4LocalStatus(true)
                .optional(builder)
                .build());
    }

    /**
     * 组装公共环境字段后以generalException上报
     */
    private static void assembleAndReport(String tag, String traceInfo, HashMap<String, Object> optional) {
        Object[] args = {tag, traceInfo, optional};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "5025fe00343639f089f2477cf0c67c03", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "5025fe00343639f089f2477cf0c67c03");
            return;
        }
        // Null or empty text ends the call, so an empty trace queue produces no report.
        if (TextUtils.isEmpty(traceInfo)) {
            return;
        }

        // Nothing is sent until Metrics returns a config; the config is not read any further.
        MetricsConfig config = Metrics.getConfig();
        if (config == null) {
            return;
        }

        // The token is fetched once and used both as a map field and on the builder.
        String token = Internal.getAppEnvironment().getToken();

        Log.Builder builder = new Log.Builder(traceInfo);
        builder.tag("generalException");

        Map<String, Object> map = new HashMap<>();
        // Caller fields are copied first, so the environment keys written afterwards override any
        // caller entry with the same name. optional must not be null, because HashMap.putAll
        // throws NullPointerException on null.
        map.putAll(optional);
        map.put("token", token);
        map.put("platform", "Android");
        // The caller's tag becomes generalExcType, while the log tag itself is fixed as
        // generalException above.
        map.put("generalExcType", tag);
        map.put("appVersion", Internal.getAppEnvironment().getAppVersion());
        map.put("os", "Android");
        map.put("osVersion", Build.VERSION.RELEASE);
        map.put("sdkVersion", MetricsBuildConfig.versionName);
        map.put("apkHash", Internal.getAppEnvironment().getApkHash());
        map.put("buildVersion", Internal.getAppEnvironment().getBuildVersion());
        // A fresh random UUID on every call gives each report its own guid, unlike uuid below,
        // which comes from the app environment.
        map.put("guid", UUID.randomUUID().toString());
        map.put("lastPage", AppBus.getInstance().getCurrentPageName());
        map.put("appStore", Internal.getAppEnvironment().getChannel());
        map.put("uuid", Internal.getAppEnvironment().getUuid());
        map.put("pageStack", UserActionsProvider.getInstance().getActions(true));
        map.put("processName", ProcessUtils.getCurrentProcessName());
        // This builder sets lv4LocalStatus with channel c14 instead of generalChannelStatus, so
        // trace reports take a different route from the single-tag reports.
        builder.lv4LocalStatus(true);
        builder.reportChannel("c14");
        builder.optional(map);
        builder.token(token);

        // The log is sent through logRT; the XLog line is written only after sending and records
        // just the exception type.
        Babel.logRT(builder.build());
        XLog.i(TAG, "assembleAndReport 数据上报，exceptionType:", tag);

    }
}
