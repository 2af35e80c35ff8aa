/*
 * Builds and sends one traffic trace report for a time window. reportTrace calls fillTraceDetails,
 * which queries every trace registered with TrafficTraceManager and fills two shared maps: details
 * (process, page, business and channel breakdowns) and indices (top entries, background-play
 * flag). reportTrace then adds window totals, the foreground time from calcForegroundTime and
 * start type. It sends the result through Babel and finally hands the raw per-trace JSON to every
 * registered JsonReportListener.
 */
package com.meituan.metrics.traffic.report;

import com.google.gson.Gson;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.CatchException;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.metricx.helpers.AppBus;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.Metrics;
import com.meituan.metrics.MetricsRuntime;
import com.meituan.metrics.Toggle;
import com.meituan.metrics.net.report.ReportChannelManager;
import com.meituan.metrics.traffic.TrafficTraceManager;
import com.meituan.metrics.traffic.TrafficTraceUtil;
import com.meituan.metrics.traffic.listener.JsonReportListener;
import com.meituan.metrics.traffic.listener.TrafficListenerRegistry;
import com.meituan.metrics.traffic.trace.BusinessTrafficTrace;
import com.meituan.metrics.traffic.trace.PageTrafficTrace;
import com.meituan.metrics.traffic.trace.TraceSQLHelper;
import com.meituan.metrics.traffic.trace.NoopTrafficTrace;
import com.meituan.metrics.traffic.trace.UriTrafficTrace;
import com.meituan.metrics.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TrafficTraceReporter {
    public static final String TAG = "ReportTrafficTraceUtil";
    /**
     * Shared by reportTrace and fillTraceDetails to report caught exceptions, so one failing trace
     * or upload does not stop the rest.
     */
    public static final CatchException catchException = new CatchException(TAG, 1, 5 * 60 * 1000L);

    /**
     * upStream and downStream come from the caller and set the reported value. The "white box"
     * total is the summed process traffic found by fillTraceDetails, and the ratio compares the
     * two.
     */
    public static void reportTrace(
            TraceSQLHelper.DatabaseType type,
            String traceType,
            long startTime, long endTime,
            long downStream, long upStream) {
        JSONObject trace = new JSONObject();
        Map<String, Object> details = new HashMap<>();
        Map<String, Object> indices = new HashMap<>();
        // Must run first: it fills details["total"], which is read just below, and seeds indices
        // with the top business, channel and process entries.
        fillTraceDetails(type, startTime, endTime, details, indices, trace);
        long whiteBoxTotal = 0;
        // details holds "total" only if an "interceptedSummary" trace was queried without error;
        // otherwise whiteBoxTotal stays 0.
        Long details_total = (Long) details.get("total");
        if (details_total != null) {
            whiteBoxTotal = details_total;
        }
        long total = upStream + downStream;
        try {
            indices.put("traceType", traceType);
            indices.put("trace", trace.toString());
            indices.put("startTime", TimeUtil.formatTimeStamp(startTime));
            indices.put("endTime", TimeUtil.formatTimeStamp(endTime));
            indices.put("upStream", upStream);
            indices.put("downStream", downStream);
            indices.put("total", total);
            indices.put("lastColdStartDate", TrafficTraceManager.getInstance().getColdStartDate());
            indices.put("metricxSdkVersion", "12.40.204-remove-map-of");
            indices.put("whiteBoxTotal", whiteBoxTotal);
            // Formatted with Locale.US so the decimal point is always '.', e.g. 300 / 1200 gives
            // "0.25".
            indices.put("whiteBoxRatio", String.format(Locale.US, "%.2f", whiteBoxTotal * 1.0 / total));

            indices.put("lastPage", AppBus.getInstance().getCurrentPageName());

            // details is passed as the map argument, so any foreground-time error info ends up in
            // details, not indices.
            long foregroundTimeInMillis = calcForegroundTime(startTime, endTime, details);
            // Integer division truncates, e.g. 70500 ms becomes 70 seconds.
            long foregroundTimeInSecond = foregroundTimeInMillis / 1000;
            String startType = MetricsRuntime.getInstance().getStartType(Metrics.getInstance().context);
            indices.put("foregroundTime", foregroundTimeInSecond);
            indices.put("startType", startType);
            if ("background".equals(traceType)) {
                long duration = endTime - startTime;
                // Truncates to whole minutes, e.g. a 5,400,000 ms window gives 90.
                long bgMinutes = TimeUnit.MILLISECONDS.toMinutes(duration);
                indices.put("bgMinutes", bgMinutes);
                indices.put("bgMinutesStatus", TrafficTraceUtil.getBgMinuteStatus(bgMinutes));
            }
            details.put("foregroundTime", foregroundTimeInSecond);
            details.put("startType", startType);

            XLog.i(TAG, "reportTrace 告警类型:", traceType, "，总流量大小:", total, "，details:", details);
            Babel.logRT(new Log.Builder("")
                    .optional(indices)
                    .lv4LocalStatus(true)
                    .reportChannel(ReportChannelManager.getInstance().getChannel())
                    .tag("mobile.traffic.trace." + traceType)
                    .value(total)
                    .details(new Gson().toJson(details))
                    .build());
        } catch (Throwable t) {
            catchException.reportException(t);
            XLog.e(TAG, "reportTrace babel上报出错:", t.getLocalizedMessage());
        }
        // Listeners run after the Babel block whether or not it threw, and receive the date of
        // endTime plus the full per-trace JSON.
        String date = TimeUtil.getSysDate(endTime);
        for (JsonReportListener listener : TrafficListenerRegistry.getInstance().getJsonListeners()) {
            listener.onJsonReport(date, traceType, total, trace);
        }
    }

    /**
     * Each trace's result is stored in trace under its toggle name and then routed by kind. A
     * trace that throws is reported and skipped, so the others still contribute. Top-business and
     * top-channel tracking uses a strict '>' comparison. On a tie the first trace seen wins, and
     * if all totals are 0 the name stays "unknown".
     */
    public static void fillTraceDetails(
            TraceSQLHelper.DatabaseType type,
            long start,
            long end,
            Map<String, Object> details,
            Map<String, Object> indices,
            JSONObject trace) {
        Map<String, Object> business = new HashMap<>();
        Map<String, Object> channel = new HashMap<>();
        String topBusiness = "unknown";
        long topBusinessValue = 0;
        String topChannel = "unknown";
        long topChannelValue = 0;
        // Remembers the UriTrafficTrace result so the background-play check after the loop can
        // read it.
        Object defaultEntrance = null;
        for (NoopTrafficTrace trace1 : TrafficTraceManager.getInstance().getTraces().values()) {
            Toggle toggle = trace1;
            try {
                Object traceData = trace1.queryData(type, start, end);
                trace.put(toggle.name, traceData);
                if ("interceptedSummary".equals(toggle.name)) {
                    putProcessTraffic((JSONArray) traceData, details, indices);
                } else if (toggle instanceof BusinessTrafficTrace) {
                    // A business trace's traffic is the sum of the "total" field across its rows.
                    // The channel flag decides which of the two maps it is counted in.
                    long total = TrafficTraceUtil.sumField((JSONArray) traceData, "total");
                    if (((BusinessTrafficTrace) toggle).channel) {
                        channel.put(toggle.name, total);
                        if (total > topChannelValue) {
                            topChannelValue = total;
                            topChannel = toggle.name;
                        }
                    } else {
                        business.put(toggle.name, total);
                        if (total > topBusinessValue) {
                            topBusinessValue = total;
                            topBusiness = toggle.name;
                        }
                    }
                } else if (toggle instanceof PageTrafficTrace) {
                    putPageTraffic((JSONArray) traceData, details);
                } else if (toggle instanceof UriTrafficTrace) {
                    defaultEntrance = traceData;
                }
            } catch (Throwable t) {
                catchException.reportException(t);
                XLog.e(TAG, "setDetails fetchTraceForReport出错，trace:", toggle.name, "，错误原因:", t.getLocalizedMessage());
            }
        }
        // A tie, including both values being 0, falls to the channel branch. enableBgPlay is
        // written only when the leading entry is "novel" or a live/vod channel.
        if (topBusinessValue > topChannelValue) {
            if ("novel".equals(topBusiness)) {
                putBackgroundPlay(defaultEntrance, "business", indices);
            }
        } else {
            if ("Live".equals(topChannel) || "LiveH5".equals(topChannel) || "vod".equals(topChannel)) {
                putBackgroundPlay(defaultEntrance, "channel", indices);
            }
        }
        details.put("business", business);
        details.put("channel", channel);
        indices.put("topBusiness", topBusiness);
        indices.put("topBusinessValue", topBusinessValue);
        indices.put("topChannel", topChannel);
        indices.put("topChannelValue", topChannelValue);
    }

    /**
     * With no UriTrafficTrace result, indices gets no "enableBgPlay" key at all rather than false.
     */
    private static void putBackgroundPlay(Object data, String subBusiness, Map<String, Object> indices) {
        if (data == null) {
            return;
        }
        boolean isBgPlayEnabled = TrafficTraceUtil.isBgPlayEnabledInArray((JSONArray) data, subBusiness);
        indices.put("enableBgPlay", isBgPlayEnabled);
    }


    /**
     * Sums each traffic split over all process rows and writes the totals into details. It keeps a
     * per-process map and the largest process. A repeated processName overwrites the earlier map
     * entry, but both rows still count in the sums.
     */
    private static void putProcessTraffic(JSONArray trace, Map<String, Object> details, Map<String, Object> indices) {
        Map<String, Object> process = new HashMap<>();
        long total = 0;
        long mobileTotal = 0;
        long wifiTotal = 0;
        long upTotal = 0;
        long downTotal = 0;
        long foregroundTotal = 0;
        long backgroundTotal = 0;
        String topProcess = "unknown";
        long topProcessValue = 0;
        for (int i = 0; i < trace.length(); i++) {
            try {
                // A JSONException on any field ends work on this row only. Amounts already added
                // for it before the failing field stay in the sums.
                JSONObject json = trace.getJSONObject(i);
                long cTotal = json.getLong("total");
                total += cTotal;
                wifiTotal += json.getLong("wifiTotal");
                mobileTotal += json.getLong("mobileTotal");
                foregroundTotal += json.getLong("foregroundTotal");
                backgroundTotal += json.getLong("backgroundTotal");
                upTotal += json.getLong("upTotal");
                downTotal += json.getLong("downTotal");
                String name = json.getString("processName");
                process.put(name, cTotal);
                if (cTotal > topProcessValue) {
                    topProcessValue = cTotal;
                    topProcess = name;
                }
            } catch (JSONException e) {
                XLog.d(TAG, "getTrafficTotalDetails error trace:", trace, "on index", i);
            }
        }
        details.put("total", total);
        details.put("wifiTotal", wifiTotal);
        details.put("mobileTotal", mobileTotal);
        details.put("foregroundTotal", foregroundTotal);
        details.put("backgroundTotal", backgroundTotal);
        details.put("upTotal", upTotal);
        details.put("downTotal", downTotal);
        details.put("process", process);
        indices.put("topProcess", topProcess);
        indices.put("topProcessValue", topProcessValue);
    }

    /**
     * Only the first 10 rows are kept, in array order. Rows with the same page name overwrite each
     * other.
     */
    private static void putPageTraffic(JSONArray trace, Map<String, Object> details) {
        int MAX_PAGE_COUNT = 10;
        Map<String, Object> page = new HashMap<>();
        for (int i = 0, n = Math.min(MAX_PAGE_COUNT, trace.length()); i < n; i++) {
            try {
                JSONObject json = trace.getJSONObject(i);
                page.put(json.getString("page"), json.getLong("total"));
            } catch (JSONException e) {
                XLog.d(TAG, "getPageTrafficTotalDetails error trace:", trace, "on index", i);
            }
        }
        details.put("page", page);
    }

    @SuppressWarnings("unchecked")
    private static long calcForegroundTime(long startTime, long endTime, Map<String, Object> indices) {
        CIPStorageCenter storage = CIPStorageCenter.instance(Metrics.getInstance().context, "new_metrics_trace_config", 2);
        // Empty lists are the default, so with no stored history both loops are skipped and the
        // result is 0.
        List<Long> frontTimeList = storage.getObject("foreground_time_list", TrafficTraceManager.getInstance().getTimeListSerializer(), new ArrayList<Long>());
        List<Long> backTimeList = storage.getObject("background_time_list", TrafficTraceManager.getInstance().getTimeListSerializer(), new ArrayList<Long>());
        long foregroundTime = 0;
        int i = 0;
        int j = 0;
        for (; i < frontTimeList.size() && j < backTimeList.size(); ) {
            long sTime = frontTimeList.get(i);
            long eTime = backTimeList.get(j);
            if (sTime >= endTime) {
                break;
            }
            // A background point before the window cannot close any interval inside it.
            if (eTime <= startTime) {
                j++;
                continue;
            }

            // If the next foreground start also comes before this background point, the earlier
            // start is dropped and the later one is paired instead.
            if (sTime < startTime && i + 1 < frontTimeList.size() && frontTimeList.get(i + 1) < eTime) {
                i++;
                continue;
            }

            long s = Math.max(sTime, startTime);
            long e = Math.min(eTime, endTime);
            if (s < e) {
                foregroundTime = foregroundTime + e - s;
            }
            // A background point past the window end is kept. The clipped interval already reached
            // endTime.
            if (eTime < endTime) {
                j++;
            }
            i++;
        }
        // Foreground starts with no matching background point are treated as running until
        // endTime.
        for (; i < frontTimeList.size(); ) {
            long front = frontTimeList.get(i);
            if (front >= endTime) {
                break;
            }
            if (front < startTime) {
                i++;
                // 前台时间点多于后台时间点且最后一个早于开始时间时，整段按前台计算
                if (i == frontTimeList.size() && frontTimeList.size() > backTimeList.size()) {
                    foregroundTime = endTime - startTime;
                }
                continue;
            }
            foregroundTime = foregroundTime + (endTime - front);
            i++;
        }

        // 记录错误的时间列表
        if (foregroundTime <= 0 || foregroundTime > endTime - startTime) {
            // Flags results that are non-positive or longer than the window, such as a window with
            // no foreground at all. The raw lists are attached so the pairing can be checked
            // later.
            Map<String, Object> errorMap = new HashMap<>();
            errorMap.put("frontTimeList", frontTimeList);
            errorMap.put("backTimeList", backTimeList);
            errorMap.put("startTime", startTime);
            errorMap.put("endTime", endTime);
            indices.put("foregroundTimeErrorInfo", errorMap);
        }
        return foregroundTime;
    }
}
