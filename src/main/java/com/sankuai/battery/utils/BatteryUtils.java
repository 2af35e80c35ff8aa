/*
 * Static helpers for a battery and thermal monitor: they read device state (charging, thermal
 * status, screen brightness, CPU and GPU load, heap use), parse small values and build per-page
 * summaries. registerTrafficListeners feeds two caller-owned queues with one entry per network
 * record or traffic callback, each stamped with a time in its value field. removeExpiredRecords
 * later prunes those same queues to the last 60 seconds. getTopUsageByUrl and sortTopEntries turn
 * such entries into a ranked map of hosts. fillPageEnd closes a Page with figures that AppInfo2's
 * ThermalDetail holds for the page's time span, then appends a copy of it to a list.
 */
package com.sankuai.battery.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.Metrics;
import com.meituan.metrics.traffic.TrafficRecord;
import com.meituan.metrics.traffic.listener.RecordListener;
import com.meituan.metrics.traffic.listener.TrafficCallback;
import com.meituan.metrics.util.DeviceUtil;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.battery.core.AppInfo2;
import com.sankuai.battery.event.ThermalDetail;
import com.sankuai.battery.event.ThermalStatusEvent;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Predicate;

/**
 * Holds no per-instance state. The only shared state is gson and the redirect field; callers own
 * the queues, lists and pages they pass in.
 */
public final class BatteryUtils {
    /**
     * One Gson instance is shared by toJson and parseThermalStatusMap. A Gson instance can be used
     * from several threads at once.
     */
    public static final Gson gson;
    public static final String TAG = "BatteryUtils";
    /**
     * Most methods first pass their arguments to PatchProxy.isSupport with this field. When it
     * reports support, the method returns PatchProxy.accessDispatch's result and skips its own
     * body. The anonymous listener classes keep their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    static {
        Paladin.record(8531298354989541253L);
        // gson is assigned when the class loads, so it is ready before any static method can run.
        gson = new Gson();
    }

    /**
     * Returns "" for null or empty input, otherwise the host part of the parsed Uri. That host is
     * null when the string has no authority, so a bare word like "abc" gives null. Both listeners
     * in registerTrafficListeners name their entries with it.
     */
    public static String getUrlHost(String str) {
        Object[] objArr = new Object[]{str};
        ChangeQuickRedirect changeQuickRedirect = BatteryUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c43e5bbeb56cf43efa3332c09c019ee0", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c43e5bbeb56cf43efa3332c09c019ee0");
        }
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return Uri.parse(str).getHost();
    }

    /**
     * Writes each frame as class.method(file:line) on its own line, in array order. An array with
     * fewer than five frames gives "", and a null array throws at the length check. A frame
     * without a file name prints "null" there.
     */
    public static String getStackTraceText(StackTraceElement[] stackTraceElementArr) {
        Object[] objArr = {stackTraceElementArr};
        ChangeQuickRedirect changeQuickRedirect = BatteryUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "7a3204bb93c9e1d04502203ef1313590", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "7a3204bb93c9e1d04502203ef1313590");
        }
        StringBuilder sb = new StringBuilder();
        if (stackTraceElementArr.length < 5) {
            return "";
        }
        for (int i = 0; i < stackTraceElementArr.length; i++) {
            sb.append(stackTraceElementArr[i].getClassName());
            sb.append(".");
            sb.append(stackTraceElementArr[i].getMethodName());
            sb.append("(");
            sb.append(stackTraceElementArr[i].getFileName());
            sb.append(":");
            sb.append(stackTraceElementArr[i].getLineNumber());
            sb.append(")");
            sb.append("\n");
        }
        return sb.toString();
    }

    /**
     * Reads only up to the first line break of the file at this path. It returns null for an empty
     * path, an empty file or any failure, such as a missing or unreadable file.
     * RandomAccessFile.readLine maps each byte to one char, so multi-byte text is not decoded.
     */
    public static String readFirstLine(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = BatteryUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "81a5ffcd799bae058c0061b6fca92b47", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "81a5ffcd799bae058c0061b6fca92b47");
        }
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // try-with-resources closes the file on both the return path and the error path.
        try (RandomAccessFile randomAccessFile = new RandomAccessFile(str, "r")) {
            return randomAccessFile.readLine();
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * Long.decode accepts signed decimal, hex written with 0x, 0X or #, and octal with a leading
     * 0, so "0x10" gives 16 and "010" gives 8. Null, empty or malformed text gives defaultValue.
     */
    public static long parseLongOrDefault(String str, long defaultValue) {
        try {
            return str != null && str.length() > 0 ? Long.decode(str).longValue() : defaultValue;
        } catch (NumberFormatException unused) {
            return defaultValue;
        }
    }

    /**
     * Nothing here catches errors thrown by Gson; they reach the caller.
     */
    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    /**
     * Turns a JSON object of name-to-event pairs into a ConcurrentHashMap. It returns null, not an
     * empty map, for empty input or any parse error, so callers must handle null.
     */
    public static ConcurrentHashMap<String, ThermalStatusEvent> parseThermalStatusMap(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = BatteryUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "2ec2a82d478bf1c99009f720e4082f94", 4611686018427387904L)) {
            return (ConcurrentHashMap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "2ec2a82d478bf1c99009f720e4082f94");
        }
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
            // ThermalStatusEvent values rather than generic maps.
            return (ConcurrentHashMap) gson.fromJson(str, new TypeToken<ConcurrentHashMap<String, ThermalStatusEvent>>() {
                public static ChangeQuickRedirect changeQuickRedirect;
            }.getType());
        } catch (Exception unused) {
            return null;
        }
    }

    public static long getTodayStartMillis() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BatteryUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "499b3effe90a9173fbe3b091019a0b97", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "499b3effe90a9173fbe3b091019a0b97")).longValue();
        }
        // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. Zeroing them
        // gives local midnight of the current day in the default time zone, so 15:42:07.123
        // becomes 00:00:00.000 of the same date.
        Calendar instance = Calendar.getInstance();
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance.getTimeInMillis();
    }

    /**
     * Gives the percent of total CPU capacity this process used since a baseline: CPU-time delta
     * over the uptime delta times the core count. Example: baseline uptime 10000 ms and CPU time
     * 2000 ms, now 11000 and 2500, 4 cores gives 500*100/(1000*4) = 12.5. The baseline pair must
     * come from the same two clocks read here.
     */
    public static double getCpuUsage(long startUptime, long startCpuTime) {
        Object[] objArr = {new Long(startUptime), new Long(startCpuTime)};
        ChangeQuickRedirect changeQuickRedirect = BatteryUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "5c9296512fa691710d3ab15a30c4a08a", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "5c9296512fa691710d3ab15a30c4a08a")).doubleValue();
        }
        double d = 0.0d;
        long uptimeMillis = SystemClock.uptimeMillis();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int cpuCount = DeviceUtil.getCpuCoreCount();
        // The result stays 0.0 in three cases: either baseline is not positive, fewer than 2 ms
        // have passed, or the core count is not positive. The last check also keeps the divisor
        // from being zero.
        if (startUptime > 0) {
            long elapsed = uptimeMillis - startUptime;
            if (elapsed > 1 && startCpuTime > 0 && cpuCount > 0) {
                // The arithmetic is done in float, so the result only has float precision although
                // the method returns double.
                d = (((float) (elapsedCpuTime - startCpuTime)) * 100.0f) / ((float) (elapsed * cpuCount));
            }
        }
        return d;
    }

    /**
     * Registers one RecordListener and one TrafficCallback with Metrics. From then on each
     * callback appends to the given queues, which removeExpiredRecords trims.
     * ConcurrentLinkedQueue lets these adds and the pruning run on different threads.
     */
    public static void registerTrafficListeners(final ConcurrentLinkedQueue<ThermalDetail.Metric> metricQueue, final ConcurrentLinkedQueue<ThermalDetail.TrafficSample> trafficQueue) {
        Object[] objArr = {metricQueue, trafficQueue};
        ChangeQuickRedirect changeQuickRedirect = BatteryUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "d56af2b6fcd0514cf0585a9a906376af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "d56af2b6fcd0514cf0585a9a906376af");
        } else {
            Metrics.getInstance().addRecordListener(new RecordListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onRecordAdded(TrafficRecord trafficRecord) {
                    Object[] objArr2 = {trafficRecord};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "184e10a506382d4eeac348badb8800c9", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "184e10a506382d4eeac348badb8800c9");
                    } else if (trafficRecord != null) {
                        ThermalDetail.Metric metric = new ThermalDetail.Metric();
                        metric.name = BatteryUtils.getUrlHost(trafficRecord.getUrl());
                        metric.setValue(trafficRecord.getStartTime());
                        metricQueue.add(metric);
                    }
                }
            });
            Metrics.getInstance().addTrafficCallback(new TrafficCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onTrafficRecorded(String url, long minimum, long maximum, Map<String, List<String>> map, Map<String, List<String>> map2) {
                    Object[] objArr2 = {url, new Long(minimum), new Long(maximum), map, map2};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "ffb6115b6f1ebdd747d400871ef89606", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "ffb6115b6f1ebdd747d400871ef89606");
                    } else if (minimum > 0 || maximum > 0) {
                        ThermalDetail.TrafficSample trafficSample = new ThermalDetail.TrafficSample();
                        trafficSample.name = BatteryUtils.getUrlHost(url);
                        trafficSample.setValue(System.currentTimeMillis());
                        trafficSample.setMinimum(minimum);
                        trafficSample.setMaximum(maximum);
                        trafficSample.setTotal(minimum + maximum);
                        trafficQueue.add(trafficSample);
                    }
                }
            });
        }
    }

    /**
     * Takes the same steps and gives the same results as getUrlHost.
     */
    private static String getHostFromUrl(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = BatteryUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c43e5bbeb56cf43efa3332c09c019ee0", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c43e5bbeb56cf43efa3332c09c019ee0");
        }
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return Uri.parse(str).getHost();
    }

    /**
     * Drops entries older than 60 seconds from all three queues. A Metric or TrafficSample expires
     * when its value is below the cutoff, and a Long when the number itself is. The method is
     * synchronized on the class, so two prune passes never interleave, though listener adds can
     * still run alongside.
     */
    public static synchronized void removeExpiredRecords(
            ConcurrentLinkedQueue<ThermalDetail.Metric> metricQueue,
            ConcurrentLinkedQueue<ThermalDetail.TrafficSample> trafficQueue,
            ConcurrentLinkedQueue<Long> timestampQueue) {
        Object[] objArr = {metricQueue, trafficQueue, timestampQueue};
        ChangeQuickRedirect changeQuickRedirect = BatteryUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "de9bdec9269a58c0765c39144e1077e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "de9bdec9269a58c0765c39144e1077e6");
            return;
        }
        // The cutoff is now minus 60000 ms. At 1,000,000 the cutoff is 940,000, so an entry valued
        // 939,999 is removed while one at 940,000 stays.
        final long currentTimeMillis = System.currentTimeMillis() - 60000;
        // removeIf exists only from API 24. Older releases use the iterator loops below, which
        // apply the same tests.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            metricQueue.removeIf(new Predicate<ThermalDetail.Metric>() {
                @Override
                public boolean test(ThermalDetail.Metric metric) {
                    return BatteryUtils.isExpiredEntry(currentTimeMillis, metric);
                }
            });
            trafficQueue.removeIf(new Predicate<ThermalDetail.TrafficSample>() {
                @Override
                public boolean test(ThermalDetail.TrafficSample event) {
                    return BatteryUtils.isExpiredEvent(currentTimeMillis, event);
                }
            });
            timestampQueue.removeIf(new Predicate<Long>() {
                @Override
                public boolean test(Long l) {
                    return BatteryUtils.isExpiredLong(currentTimeMillis, l);
                }
            });
            return;
        }
        // ConcurrentLinkedQueue iterators are weakly consistent, so removing entries while others
        // are added elsewhere does not throw.
        Iterator<ThermalDetail.Metric> iterator = metricQueue.iterator();
        while (iterator.hasNext()) {
            ThermalDetail.Metric metric = iterator.next();
            if (!(metric == null || metric.value >= currentTimeMillis)) {
                iterator.remove();
            }
        }
        Iterator<ThermalDetail.TrafficSample> it = trafficQueue.iterator();
        while (it.hasNext()) {
            // TrafficSample is a Metric subtype (getEntryValue tests for it), so this cast reaches
            // the same value field the predicate path uses.
            ThermalDetail.Metric metric = (ThermalDetail.Metric) it.next();
            if (metric != null && metric.value < currentTimeMillis) {
                it.remove();
            }
        }
        Iterator<Long> it2 = timestampQueue.iterator();
        while (it2.hasNext()) {
            if (it2.next().longValue() < currentTimeMillis) {
                it2.remove();
            }
        }
    }

    /**
     * Predicate for timestampQueue: true when the stored time is strictly below the threshold.
     */
    private static boolean isExpiredLong(long threshold, Long l) {
        Object[] objArr = {new Long(threshold), l};
        ChangeQuickRedirect changeQuickRedirect = BatteryUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "d2002c629e4d39b6899a45f9e9d7fa03", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "d2002c629e4d39b6899a45f9e9d7fa03")).booleanValue();
        }
        return l.longValue() < threshold;
    }

    /**
     * Reads the sticky battery broadcast by registering a null receiver, which returns the last
     * intent without keeping a registration. Plugged values 1, 2 and 4 are AC, USB and wireless.
     * Any other value, the -1 default, or no sticky intent counts as not charging.
     */
    public static boolean isCharging(Context context) {
        Intent registerReceiver = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        if (registerReceiver == null) {
            return false;
        }
        int intExtra = registerReceiver.getIntExtra("plugged", -1);
        if (intExtra == 2 || intExtra == 1 || intExtra == 4) {
            return true;
        }
        return false;
    }

    /**
     * From Android Q this returns PowerManager's current thermal status. Earlier releases always
     * get -1, which is below the platform's status range that starts at 0.
     */
    public static int getThermalStatus(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = BatteryUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "e2c4e0de3684b243bab4f3398d09dfbd", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "e2c4e0de3684b243bab4f3398d09dfbd")).intValue();
        }
        // "power" is the power service name, looked up through the application context.
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService("power");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return powerManager.getCurrentThermalStatus();
        }
        return -1;
    }

    /**
     * Groups entries by name and keeps the i largest sums. A plain Metric adds 1 and a
     * TrafficSample adds its total. Null entries and null names are skipped, which covers hosts
     * getUrlHost could not parse. Example: names a, a, b with i = 1 give {a=2}. A null or empty
     * list, or i <= 0, gives an empty map.
     */
    public static <T extends ThermalDetail.Metric> LinkedHashMap<String, Long> getTopUsageByUrl(List<T> list, int i) {
        Object[] objArr = {list, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = BatteryUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "baa039b3de68425e46d450b136ef84b2", 4611686018427387904L)) {
            return (LinkedHashMap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "baa039b3de68425e46d450b136ef84b2");
        }
        LinkedHashMap<String, Long> linkedHashMap = new LinkedHashMap<>();
        if (list == null || list.isEmpty() || i <= 0) {
            return linkedHashMap;
        }
        for (T t : list) {
            if (!(t == null || t.name == null)) {
                String name = t.name;
                if (linkedHashMap.containsKey(name)) {
                    Long l = linkedHashMap.get(name);
                    if (l == null) {
                        l = 0L;
                    }
                    linkedHashMap.put(name, Long.valueOf(l.longValue() + getEntryValue(t)));
                } else {
                    linkedHashMap.put(name, getEntryValue(t));
                }
            }
        }
        return sortTopEntries(linkedHashMap, i);
    }

    /**
     * This is the weight of one entry in getTopUsageByUrl: the total for a TrafficSample and 1 for
     * any other Metric.
     */
    private static long getEntryValue(ThermalDetail.Metric metric) {
        Object[] objArr = {metric};
        ChangeQuickRedirect changeQuickRedirect = BatteryUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "eb81c349a1da6019d8b7ad7eebd05181", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "eb81c349a1da6019d8b7ad7eebd05181")).longValue();
        }
        if (metric instanceof ThermalDetail.TrafficSample) {
            return ((ThermalDetail.TrafficSample) metric).total;
        }
        return 1;
    }

    /**
     * Sorts entries from largest to smallest value and keeps the first i in a LinkedHashMap, so
     * iteration follows rank. Collections.sort is stable, so equal values keep the source map's
     * order; from getTopUsageByUrl that is first-seen order. Example: {a=2, b=5, c=2} with i = 2
     * gives {b=5, a=2}. i <= 0, a null map or an empty map gives an empty result.
     */
    public static <T extends Comparable<T>> LinkedHashMap<String, T> sortTopEntries(Map<String, T> map, int i) {
        Object[] objArr = {map, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = BatteryUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "37d963d4f1ee7bfcd9d43fbd9a5fbfb6", 4611686018427387904L)) {
            return (LinkedHashMap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "37d963d4f1ee7bfcd9d43fbd9a5fbfb6");
        }
        LinkedHashMap<String, T> linkedHashMap = new LinkedHashMap<>();
        if (map == null || map.isEmpty()) {
            return linkedHashMap;
        }
        ArrayList<Map.Entry<String, T>> arrayList = new ArrayList<>(map.entrySet());
        Collections.sort(arrayList, (entry, entry2) -> compareEntriesByValue(entry, entry2));
        int i2 = 0;
        for (Map.Entry<String, T> entry3 : arrayList) {
            if (i2 >= i) {
                break;
            }
            linkedHashMap.put(entry3.getKey(), entry3.getValue());
            i2++;
        }
        return linkedHashMap;
    }

    /**
     * Compares the second value against the first, which reverses natural order and gives a
     * descending sort. Values must be mutually Comparable, and a null value throws.
     */
    private static int compareEntriesByValue(Map.Entry entry, Map.Entry entry2) {
        Object[] objArr = {entry, entry2};
        ChangeQuickRedirect changeQuickRedirect = BatteryUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4516e6ec13c4417efa2930c00c19b71d", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4516e6ec13c4417efa2930c00c19b71d")).intValue();
        }
        return ((Comparable) entry2.getValue()).compareTo((Comparable) entry.getValue());
    }

    /**
     * Reads the system brightness setting and divides it by 255, so 128 gives about 0.502. When
     * the setting is missing, the -1 default gives about -0.0039, a negative result callers can
     * test for.
     */
    public static float getScreenBrightness(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = BatteryUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "f6c1f8bd41c12387da202ece8c41a1a8", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "f6c1f8bd41c12387da202ece8c41a1a8")).floatValue();
        }
        int brightness = -1;
        try {
            brightness = Settings.System.getInt(context.getContentResolver(), "screen_brightness");
        } catch (Settings.SettingNotFoundException e) {
            XLog.e(TAG, "getScreenBrightness error:", e.getLocalizedMessage());
        }
        return (brightness * 1.0f) / 255;
    }

    /**
     * Closes the open page at currentTime. It stamps the end time and duration, copies in the
     * figures that AppInfo2's ThermalDetail holds for the page's start-to-end window, then appends
     * a copy to pageList. Nothing happens when either argument is null. currentPage must already
     * carry its start timestamp, because both the window and the duration are measured from it.
     */
    public static void fillPageEnd(ThermalDetail.TimeSlice.Page currentPage, List<ThermalDetail.TimeSlice.Page> pageList, long currentTime) {
        Object[] objArr = {currentPage, pageList, new Long(currentTime)};
        ChangeQuickRedirect changeQuickRedirect = BatteryUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "cb72f684c5e899257f6e741eec32f8e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "cb72f684c5e899257f6e741eec32f8e5");
            return;
        }
        if (currentPage != null && pageList != null) {
            currentPage.setEndTime(TimeUtil.formatTimeStamp(currentTime));
            currentPage.setEndTimestamp(currentTime);
            long startTimestamp = currentPage.getStartTimestamp();
            // Duration is in whole seconds by integer division: start 1000 and end 4500 give 3.
            currentPage.setDuration((currentTime - startTimestamp) / 1000);
            ThermalDetail detail = AppInfo2.getInstance().getDetail(startTimestamp, currentTime);
            currentPage.setCpuUsageMax(detail.getCpuUsageMax());
            currentPage.setCpuUsageAverage(detail.getCpuUsageAverage());
            // GPU figures are filled only before Android Q, to match getGpuUsage, which returns -1
            // from Q on.
            if (!isQOrLater()) {
                currentPage.setGpuUsageMax(detail.getGpuUsageMax());
                currentPage.setGpuUsageAverage(detail.getGpuUsageAverage());
            }
            
            // When the detail's memory average is exactly 0.0, current Java heap use fills both
            // the max and the average.
            if (detail.getMemoryUsageAverage() == 0.0) {
                // Computes used heap as a percent of the max heap, rounded to two decimals. 64 MB
                // used of a 256 MB limit gives 25.0, and one third gives 33.33.
                double maxMemory = Math.round(((Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) * 100.0d) / Runtime.getRuntime().maxMemory() * 100.0d) / 100.0d;
                currentPage.setMemoryUsageMax(maxMemory);
                currentPage.setMemoryUsageAverage(maxMemory);
            } else {
                currentPage.setMemoryUsageMax(detail.getMemoryUsageMax());
                currentPage.setMemoryUsageAverage(detail.getMemoryUsageAverage());
            }
            
            currentPage.setRequestCount(detail.getRequestCount());
            currentPage.setTrafficReceive(detail.getTrafficReceive());
            currentPage.setTrafficSend(detail.getTrafficSend());
            currentPage.setTrafficTotal(detail.getTrafficTotal());
            currentPage.setLocationCount(detail.getLocationCount());
            currentPage.setTopRequestURIs(detail.getTopRequestURIs());
            currentPage.setTopTrafficURIs(detail.getTopTrafficURIs());
            // Appending a new Page object means later setters on currentPage do not change the
            // entry already in the list.
            pageList.add(copyPage(currentPage));
        }
    }

    /**
     * Builds a new Page and sets each listed field from the source; a null page throws. From
     * Android Q the GPU fields are left unset, as in fillPageEnd.
     */
    public static ThermalDetail.TimeSlice.Page copyPage(ThermalDetail.TimeSlice.Page page) {
        Object[] objArr = {page};
        ChangeQuickRedirect changeQuickRedirect = BatteryUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c06a24b65c9da19bbbfff755c5bd2727", 4611686018427387904L)) {
            return (ThermalDetail.TimeSlice.Page) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c06a24b65c9da19bbbfff755c5bd2727");
        }
        ThermalDetail.TimeSlice.Page newPage = new ThermalDetail.TimeSlice.Page();
        newPage.setPageName(page.getPageName());
        newPage.setPageId(page.getPageId());
        newPage.setFragmentName(page.getFragmentName());
        newPage.setStartTime(page.getStartTime());
        newPage.setStartTimestamp(page.getStartTimestamp());
        newPage.setEndTime(page.getEndTime());
        newPage.setEndTimestamp(page.getEndTimestamp());
        newPage.setDuration(page.getDuration());
        newPage.setCpuUsageMax(page.getCpuUsageMax());
        newPage.setCpuUsageAverage(page.getCpuUsageAverage());
        if (!isQOrLater()) {
            newPage.setGpuUsageMax(page.getGpuUsageMax());
            newPage.setGpuUsageAverage(page.getGpuUsageAverage());
        }
        newPage.setMemoryUsageMax(page.getMemoryUsageMax());
        newPage.setMemoryUsageAverage(page.getMemoryUsageAverage());
        newPage.setRequestCount(page.getRequestCount());
        newPage.setTrafficReceive(page.getTrafficReceive());
        newPage.setTrafficSend(page.getTrafficSend());
        newPage.setTrafficTotal(page.getTrafficTotal());
        newPage.setLocationCount(page.getLocationCount());
        newPage.setTopRequestURIs(page.getTopRequestURIs());
        newPage.setTopTrafficURIs(page.getTopTrafficURIs());
        return newPage;
    }



    /**
     * Returns the first line as a percent only when it parses as an integer from 0 to 100, so "37"
     * gives 37.0. Non-numeric text, out-of-range values or a missing file give -1. The finally
     * block closes the reader on every path, including when parsing throws.
     */
    private static double getMtkGpuUsage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BatteryUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "7f17c3c1da4dfbe976453e1628ceacd7", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "7f17c3c1da4dfbe976453e1628ceacd7")).doubleValue();
        }
        BufferedReader reader = null;
        try {
            // MTK: GPU load percentage from /sys/module/ged/parameters/gpu_loading
            reader = new BufferedReader(
                    new FileReader("/sys/module/ged/parameters/gpu_loading")
            );
            String line = reader.readLine();
            if (line != null) {
                int usage = Integer.parseInt(line.trim());
                if (usage >= 0 && usage <= 100) {
                    XLog.d(TAG, "getMtkGpuUsageFromLoading: GPU usage from gpu_loading:", usage, "%");
                    return usage;
                }
            }
        } catch (Exception e) {
            XLog.d(TAG, "getMtkGpuUsageFromLoading: Exception:", e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    XLog.d(TAG, "getMtkGpuUsageFromLoading: Exception closing reader:", e.getMessage());
                }
            }
        }
        return -1;
    }

    /**
     * Returns busy over total as a percent, rounded to two decimals, so "300 1200" gives 25.0. The
     * line must split on single spaces into exactly two numbers with a positive total. Otherwise,
     * or on any read or parse error, the result is -1.
     */
    private static double getQcomGpuUsage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BatteryUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "d84685c7cc3fb041c301ca5c6a1c1ea3", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "d84685c7cc3fb041c301ca5c6a1c1ea3")).doubleValue();
        }
        // gpubusy holds the busy and total counters
        try (BufferedReader reader = new BufferedReader(
                new FileReader("/sys/class/kgsl/kgsl-3d0/gpubusy"))) {
            String line = reader.readLine();
            if (line != null) {
                String[] values = line.trim().split(" ");
                if (values.length == 2) {
                    long busy = Long.parseLong(values[0]);
                    long total = Long.parseLong(values[1]);
                    if (total > 0) {
                        double usage = Math.round(busy * 100.0 / total * 100) / 100.0;
                        XLog.d(TAG, "getQcomGpuUsageFromKgsl: GPU usage from gpubusy:", usage, "%");
                        return usage;
                    }
                }
            }
        } catch (Exception e) {
            XLog.d(TAG, "getQcomGpuUsageFromKgsl: Exception:", e.getMessage());
        }
        return -1;
    }

    /**
     * True from Android Q (API 29) on, since P is 28.
     */
    public static boolean isQOrLater() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BatteryUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "96cbea69f2728106f2b370836e28045c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "96cbea69f2728106f2b370836e28045c")).booleanValue();
        }
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.P;
    }


    /**
     * Probes GPU sources in order and returns the first value of 0 or more: kgsl when
     * Build.HARDWARE contains qcom, the ged module when it contains mt, then the mali0 devfreq
     * files on every device. Matching is by substring on the lowercased hardware name, so a qcom
     * board whose read fails still falls through to the later probes. From Android Q it returns -1
     * without reading anything; -1 also means every probe failed.
     */
    public static double getGpuUsage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BatteryUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "927efc2b2cb346b80953a8af844a59f2", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "927efc2b2cb346b80953a8af844a59f2")).doubleValue();
        }
        // The start time is taken only to log how long each probe took.
        long startTime = System.currentTimeMillis();
        if (isQOrLater()) {
            return -1.0;
        }
        String hardware = Build.HARDWARE;
        if (hardware != null) {
            hardware = hardware.toLowerCase();
        }
        if (hardware != null && hardware.contains("qcom")) {
            double usage = getQcomGpuUsage();
            XLog.d(TAG, "getGpuUsage: QCOM cost:", System.currentTimeMillis() - startTime, "ms");
            if (usage >= 0) return usage;
        }
        if (hardware != null && hardware.contains("mt")) {
            double usage = getMtkGpuUsage();
            XLog.d(TAG, "getGpuUsage: MTK cost:", System.currentTimeMillis() - startTime, "ms");
            if (usage >= 0) return usage;
        }
        double usage = getKirinMaliGpuUsage();
        XLog.d(TAG, "getGpuUsage: Kirin/Mali cost:", System.currentTimeMillis() - startTime, "ms");
        if (usage >= 0) return usage;
        XLog.d(TAG, "getGpuUsage: fallback cost:", System.currentTimeMillis() - startTime, "ms");
        return -1.0;
    }

    /**
     * Accepts the load file's value when it is an integer from 0 to 100. Otherwise it estimates
     * load as current over maximum frequency, unrounded: 400000 over 800000 gives 50.0. A missing
     * line reads as 0, and the estimate is then skipped. It returns -1 when neither source yields
     * a value.
     */
    private static double getKirinMaliGpuUsage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BatteryUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ad8de89389ea77b61d0c0a0cfb49fecc", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "ad8de89389ea77b61d0c0a0cfb49fecc")).doubleValue();
        }
        // Try common Kirin/Mali sysfs paths
        try (BufferedReader reader = new BufferedReader(
                new FileReader("/sys/class/devfreq/mali0/load"))) {
            String line = reader.readLine();
            if (line != null) {
                int usage = Integer.parseInt(line.trim());
                if (usage >= 0 && usage <= 100) return usage;
            }
        } catch (Exception e) {
            XLog.d(TAG, "getKirinMaliGpuUsage: Exception reading load:", e.getMessage());
        }
        // Fallback: try devfreq cur_freq/max_freq
        try {
            long cur;
            // Each file is closed by its own try-with-resources before the next one opens. An
            // exception from either file jumps to the outer catch.
            try (BufferedReader freqReader = new BufferedReader(
                    new FileReader("/sys/class/devfreq/mali0/cur_freq"))) {
                String curLine = freqReader.readLine();
                cur = curLine != null ? Long.parseLong(curLine.trim()) : 0;
            }
            long max;
            try (BufferedReader maxReader = new BufferedReader(
                    new FileReader("/sys/class/devfreq/mali0/max_freq"))) {
                String maxLine = maxReader.readLine();
                max = maxLine != null ? Long.parseLong(maxLine.trim()) : 0;
            }
            if (cur > 0 && max > 0) {
                double usage = (cur * 100.0) / max;
                XLog.d(TAG, "getKirinMaliGpuUsage: Estimated GPU usage from freq:", usage, "%");
                return usage;
            }
        } catch (Exception e) {
            XLog.d(TAG, "getKirinMaliGpuUsage: Exception reading freq:", e.getMessage());
        }
        return -1;
    }

    /**
     * Predicate for trafficQueue: true for a non-null sample whose value is below the cutoff.
     */
    private static boolean isExpiredEvent(long currentTimeMillis, ThermalDetail.TrafficSample event) {
        Object[] objArr = {Long.valueOf(currentTimeMillis), event};
        ChangeQuickRedirect changeQuickRedirect = BatteryUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ef58312937c7f6adec379d6e59323e9a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "ef58312937c7f6adec379d6e59323e9a")).booleanValue();
        }
        return event != null && event.value < currentTimeMillis;
    }

    /**
     * Predicate for metricQueue. It runs the same test as isExpiredEvent, here on the record start
     * times stored as values.
     */
    private static boolean isExpiredEntry(long currentTimeMillis, ThermalDetail.Metric entry) {
        Object[] objArr = {Long.valueOf(currentTimeMillis), entry};
        ChangeQuickRedirect changeQuickRedirect = BatteryUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4e0d159c048ad0ac388eb77e7630146b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4e0d159c048ad0ac388eb77e7630146b")).booleanValue();
        }
        return entry != null && entry.value < currentTimeMillis;
    }
}
