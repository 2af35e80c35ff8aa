/*
 * Keeps per-day, per-process counters of reported events for report types 1 to 3, mirrored in
 * HadesConfigStorage under the date and the process name. A lazily created singleton loads today's
 * maps. countEvent raises the batch-wide totalCount and the event type's own count, saves the map
 * and returns both numbers. When the date string changes between calls, the maps are reloaded for
 * the new day and the counters for the date seven days back are removed.
 */
package com.meituan.android.hades.report;

import android.content.Context;
import android.util.Pair;

import com.meituan.android.hades.utils.HadesConfigStorage;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ProcessUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ReportCounter {
    /**
     * Six-digit day key with two digits each for year, month and day; counters are keyed by this
     * string, so the day boundary follows the device's default time zone.
     */
    public static final SimpleDateFormat DATE_FORMAT;

    static {
        Paladin.record(-1198318418489352195L);
        DATE_FORMAT = new SimpleDateFormat("yyMMdd", Locale.getDefault());
    }

    public final Context context;
    /**
     * Day string the in-memory maps belong to; countEvent compares it with today to detect a day
     * change.
     */
    public String lastDate;
    public Map<String, Integer> typeOneCounts; // Counts for report type 1
    public Map<String, Integer> typeTwoCounts; // Counts for report type 2
    public Map<String, Integer> typeThreeCounts; // Counts for report type 3
    /**
     * Captured once at construction; it keeps the counters of different processes apart in
     * storage.
     */
    public String processName;
    /**
     * Volatile, so the double-checked creation in getInstance publishes a fully built instance.
     */
    public static volatile ReportCounter INSTANCE;

    public static ChangeQuickRedirect changeQuickRedirect;

    private ReportCounter(Context context) {
        this.context = context;
        this.processName = ProcessUtils.getCurrentProcessName();
        // Load must come before cleanup; both steps rerun in countEvent on a day change, so
        // cleanup happens at creation and at each rollover.
        loadCounts();
        persistLastDate();
    }

    private void persistLastDate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b06d03b5131ba4b6672955e5d51dd895", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b06d03b5131ba4b6672955e5d51dd895");
            return;
        }
        String sevenDaysAgo = sevenDaysAgoDate();
        HadesConfigStorage.removeCounters(context, sevenDaysAgo, processName);
    }


    public static ReportCounter getInstance(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "53684b7fd35a5477cfd4632e7696add4", 4611686018427387904L)) {
            return (ReportCounter) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "53684b7fd35a5477cfd4632e7696add4");
        }
        // Only the first call's context is kept; later calls return the existing instance whatever
        // context they pass.
        if (INSTANCE == null) {
            synchronized (ReportCounter.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ReportCounter(context);
                }
            }
        }
        return INSTANCE;
    }

    private void loadCounts() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a60c6b2613e6a1b339a2a37de5143b89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a60c6b2613e6a1b339a2a37de5143b89");
            return;
        }
        // lastDate is set here rather than in persistLastDate, so reloading is what marks the new
        // day as current.
        lastDate = currentDate();
        typeOneCounts = HadesConfigStorage.getCounterMap(context, 1, currentDate(), processName);
        typeTwoCounts = HadesConfigStorage.getCounterMap(context, 2, currentDate(), processName);
        typeThreeCounts = HadesConfigStorage.getCounterMap(context, 3, currentDate(), processName);

        // Missing stored maps become empty ones, so types 1 to 3 never hand countEvent a null map.
        if (typeOneCounts == null) {
            typeOneCounts = new HashMap<>();
        }
        if (typeTwoCounts == null) {
            typeTwoCounts = new HashMap<>();
        }
        if (typeThreeCounts == null) {
            typeThreeCounts = new HashMap<>();
        }
    }

    /**
     * 获取对应上报类型的事件计数
     */
    private Map<String, Integer> countsByType(int reportType) {
        Object[] objArr = {reportType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "98da91e2d03e5e51a69e4339d5950f47", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "98da91e2d03e5e51a69e4339d5950f47");
        }
        Map<String, Integer> counts;
        switch (reportType) {
            case 1:
                counts = typeOneCounts;
                break;
            case 2:
                counts = typeTwoCounts;
                break;
            case 3:
                counts = typeThreeCounts;
                break;
            // Unknown types get a new empty map on each call, so their counts never accumulate and
            // countEvent returns (1, 1) for them, though it still saves that map under the type.
            default:
                counts = new HashMap<>();
                break;
        }
        return counts;
    }

    /**
     * Synchronized, so the rollover check, both increments and the save happen as one step per
     * call on this instance.
     */
    public final synchronized Pair<Integer, Integer> countEvent(int type, String eventType) {
        Object[] objArr = {Integer.valueOf(type), eventType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "40f5f5e9e1e8e642a5de326d07365472", 4611686018427387904L)) {
            return (Pair) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "40f5f5e9e1e8e642a5de326d07365472");
        }
        // The rollover check runs before counting, so the first event of a new day counts from
        // that day's stored maps.
        if (!lastDate.equals(currentDate())) {
            loadCounts();
            persistLastDate();
        }
        int totalCount = 0;
        int eventCount = 0;
        Map<String, Integer> counts = countsByType(type);
        if (counts != null) {
            // Example: the map {totalCount=4, click=2} with eventType "click" becomes
            // {totalCount=5, click=3} and the result is (5, 3); the first event of a day gives (1,
            // 1).
            totalCount = counts.containsKey("totalCount") ? counts.get("totalCount") + 1 : 1;
            counts.put("totalCount", totalCount);
            eventCount = counts.containsKey(eventType) ? counts.get(eventType) + 1 : 1;
            counts.put(eventType, eventCount);
            // The whole map is written back after every event, keyed by type, today's date and the
            // process name.
            HadesConfigStorage.setCounterMap(context, type, currentDate(), processName, counts);
        }
        return new Pair<Integer, Integer>(totalCount,eventCount);
    }

    private String currentDate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bc3e7c1bc45b5942b7e3005609b87320", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bc3e7c1bc45b5942b7e3005609b87320");
        }
        return DATE_FORMAT.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 计算7天前的日期
     *
     * @return 7天前的日期字符串
     */
    private static String sevenDaysAgoDate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "12d26fc7fb1b922ed850e67ce4304968", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "12d26fc7fb1b922ed850e67ce4304968");
        }
        // Calendar subtraction handles month and year boundaries, and the result uses the same
        // format as the counter keys, so it matches the stored day string.
        long sevenDaysAgoMillis = System.currentTimeMillis(); // 获取当前时间的毫秒数
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(sevenDaysAgoMillis); // 设置当前时间
        calendar.add(Calendar.DAY_OF_YEAR, -7); // 减去7天
        Date sevenDaysAgo = calendar.getTime(); // 获取7天前的Date对象
        return DATE_FORMAT.format(sevenDaysAgo); // 格式化日期
    }
}
