/*
 * Keeps per-day byte counts of the app's network traffic, split into wifi and mobile buckets, and
 * stores the most recent days as a JSON array under the preference key "traffic_size". A
 * TrafficStatistics object gathers the URL parts and the header and body sizes of one request.
 * Ending it adds those sizes to the singleton's running record for today and, once the context is
 * marked valid, also reports a "net_traffic" event. The singleton loads and trims the stored days
 * when it is first created, then saves at most once every 180000 ms after updates, opening a new
 * record when the date changes. The date map, the date list and the counters are guarded by
 * locking on the TrafficStatisticsContext class object, and nearly every method first asks
 * PatchProxy whether a replacement is registered in changeQuickRedirect and, if so, returns that
 * result instead of running its own body.
 */
package com.sankuai.xm.monitor;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.ElephantSharedPreference;
import com.sankuai.xm.base.util.net.NetMonitor;
import com.sankuai.xm.log.MLog;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One tracker for the whole process, reached through getInstance. setContext must be called before
 * any traffic is counted, because updateTrafficSize counts nothing while the context is null.
 */
public class TrafficStatisticsContext {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 180000 ms is three minutes; the save check compares against the same number written inline.
     */
    private static final int UPDATE_INTERVAL = 180000;
    /**
     * Static application context shared by every caller; it is needed to read the current network
     * type.
     */
    private static Context mContext = null;
    /**
     * Stored records keyed by yyyy-MM-dd date. Insertion order is kept, and it is the order in
     * which records are written to JSON.
     */
    private LinkedHashMap<String, DayTraffic> mCacheDataMap;
    /**
     * Dates known to the cache, sorted oldest first after loading, with new days appended at the
     * end, so the last element is the newest day. The 10 is only an initial capacity.
     */
    private List<String> mDateKey;
    /**
     * The record the counters are added to for the current day; each save puts it into
     * mCacheDataMap under its date.
     */
    private DayTraffic mCurDayTraffic;
    /**
     * Wall-clock time of the last save attempt; starting at 0 makes the first update save at once.
     */
    private long mUpdateTime;
    /**
     * Volatile so that a flag set on one thread is seen by the threads that end requests. While it
     * is false, sizes are still counted but no event is reported.
     */
    private volatile boolean mIsValidate;

    /**
     * Returns the holder's instance, which is built on first access.
     */
    public static TrafficStatisticsContext getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e0b6869d92bf8ecf6509da6efd367429", 6917529027641081856L, new Class[0], TrafficStatisticsContext.class) ? (TrafficStatisticsContext) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e0b6869d92bf8ecf6509da6efd367429", new Class[0], TrafficStatisticsContext.class) : TrafficStatisticsContextHolder.INSTANCE;
    }

    public static class TrafficStatisticsContextHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Built when the holder class is first initialized, which the JVM does once and
         * thread-safely, so the constructor and its preference read run on the first getInstance
         * call.
         */
        public static TrafficStatisticsContext INSTANCE = new TrafficStatisticsContext();
    }

    /**
     * Loads and trims the stored days, then starts the running record. It uses today's stored
     * record if one exists, otherwise an empty record dated today. The load must come first,
     * because getTodayStatics reads the map that it fills.
     */
    public TrafficStatisticsContext() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "249c4dbb2e7f403db7cbaa940286d6a7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "249c4dbb2e7f403db7cbaa940286d6a7", new Class[0], Void.TYPE);
            return;
        }
        this.mCacheDataMap = new LinkedHashMap<>();
        this.mDateKey = new ArrayList<>(10);
        this.mUpdateTime = 0;
        this.mIsValidate = false;
        checkAndInitCacheDays();
        DayTraffic todayStatics = getTodayStatics();
        if (todayStatics != null) {
            // The running record is built through DayTraffic's one-argument constructor from the
            // stored record, not taken straight from the map.
            this.mCurDayTraffic = new DayTraffic(todayStatics);
        } else {
            this.mCurDayTraffic = new DayTraffic();
            this.mCurDayTraffic.setDate(getDate(System.currentTimeMillis()));
        }
        MLog.d("TrafficStatisticsContext", "TrafficStatisticsContext:: init totalTraffic " + this.mCurDayTraffic, new Object[0]);
    }

    public void setContext(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "30570582ab87c57bac8b494061a1126c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "30570582ab87c57bac8b494061a1126c", new Class[]{Context.class}, Void.TYPE);
        } else if (context != null) {
            // Keeping the application context means the static field holds no shorter-lived
            // context.
            mContext = context.getApplicationContext();
        }
    }

    /**
     * Estimates a header map's size as the total character count of all keys and values, with no
     * separators counted. A null map gives 0 and a null key counts as empty. Example: {"Host":
     * ["a.b"], null: ["x"]} gives 4 + 3 + 0 + 1 = 8. Each value list is iterated directly, so
     * every entry needs a non-null list.
     */
    public static long getHeaderMapSize(Map<String, List<String>> map) {
        if (PatchProxy.isSupport(new Object[]{map}, null, changeQuickRedirect, true, "ac61068a45614b576d1cceb8a4edb9ba", 6917529027641081856L, new Class[]{Map.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{map}, null, changeQuickRedirect, true, "ac61068a45614b576d1cceb8a4edb9ba", new Class[]{Map.class}, Long.TYPE)).longValue();
        } else if (map == null) {
            return 0;
        } else {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                String key = entry.getKey();
                if (key == null) {
                    key = "";
                }
                sb.append(key);
                for (String value : entry.getValue()) {
                    sb.append(value);
                }
            }
            // This is a character count, so it equals a byte count only for single-byte text.
            return (long) sb.length();
        }
    }

    public boolean isValidate() {
        return this.mIsValidate;
    }

    /**
     * Every change is also logged at info level.
     */
    public void setValidate(boolean validate) {
        if (PatchProxy.isSupport(new Object[]{new Byte(validate ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "1f4fc8a90333e73212e564f201962416", 6917529027641081856L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(validate ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "1f4fc8a90333e73212e564f201962416", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        MLog.i("TrafficStatisticsContext", "TrafficStatisticsContext::setValidate:: is validate? " + validate, new Object[0]);
        this.mIsValidate = validate;
    }

    /**
     * Public route into logTrafficStaticsEvent; unlike TrafficStatistics.endTraffic, it does not
     * stamp the send time.
     */
    public void endTraffic(TrafficStatistics trafficStatistics) {
        if (PatchProxy.isSupport(new Object[]{trafficStatistics}, this, changeQuickRedirect, false, "4c9bd991924c8e7903ba9a61696ba484", 6917529027641081856L, new Class[]{TrafficStatistics.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trafficStatistics}, this, changeQuickRedirect, false, "4c9bd991924c8e7903ba9a61696ba484", new Class[]{TrafficStatistics.class}, Void.TYPE);
        } else {
            logTrafficStaticsEvent(trafficStatistics);
        }
    }

    /**
     * Adds one request's sizes to today's wifi or mobile counters, chosen by the current network
     * type, then gives the periodic save a chance to run. A net type of 1 goes to the wifi bucket
     * and 2 to 4 to the mobile bucket. Any other value, or a missing context, counts nothing,
     * though the save check still runs.
     */
    public void updateTrafficSize(long uploadSize, long downloadSize) {
        DayTraffic.Traffic traffic;
        if (PatchProxy.isSupport(new Object[]{new Long(uploadSize), new Long(downloadSize)}, this, changeQuickRedirect, false, "4e69f01cddf2287da52a530c6083844a", 6917529027641081856L, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(uploadSize), new Long(downloadSize)}, this, changeQuickRedirect, false, "4e69f01cddf2287da52a530c6083844a", new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        if (mContext != null) {
            traffic = null;
            switch (NetMonitor.getNetType(mContext)) {
                case 1:
                    // Buckets are created lazily, so a day with no wifi traffic keeps a null wifi
                    // bucket and is saved without a "wifi_traffic" field.
                    if (this.mCurDayTraffic.getWifiTraffic() == null) {
                        this.mCurDayTraffic.setWifiTraffic(new DayTraffic.Traffic());
                    }
                    traffic = this.mCurDayTraffic.getWifiTraffic();
                    break;
                case 2:
                case 3:
                case 4:
                    if (this.mCurDayTraffic.getMobileTraffic() == null) {
                        this.mCurDayTraffic.setMobileTraffic(new DayTraffic.Traffic());
                    }
                    traffic = this.mCurDayTraffic.getMobileTraffic();
                    break;
            }
        } else {
            traffic = null;
        }
        if (traffic != null) {
            // The sums run under the class lock, the same one the save holds while filing records.
            // Example: upload 100 and download 200, plus a call with (10, 50), give upload 110,
            // download 250 and total 360. The total is recomputed from the two sums, not added to.
            synchronized (TrafficStatisticsContext.class) {
                traffic.setUploadSize(traffic.getUploadSize() + uploadSize);
                traffic.setDownloadSize(traffic.getDownloadSize() + downloadSize);
                traffic.setTotalSize(traffic.getUploadSize() + traffic.getDownloadSize());
            }
        }
        // Runs even when nothing was counted, so a save can also happen on an unrecognised network
        // type.
        checkIfNeedSaveToSP();
    }

    /**
     * Counts the request in the daily totals first. Only when the context is valid does it then
     * report a "net_traffic" event with host, path, the three sizes, the network type read at this
     * moment and the caller-set from value.
     */
    private void logTrafficStaticsEvent(TrafficStatistics trafficStatistics) {
        if (PatchProxy.isSupport(new Object[]{trafficStatistics}, this, changeQuickRedirect, false, "74e344c9e234ec7352ebc0019a0390c7", 6917529027641081856L, new Class[]{TrafficStatistics.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trafficStatistics}, this, changeQuickRedirect, false, "74e344c9e234ec7352ebc0019a0390c7", new Class[]{TrafficStatistics.class}, Void.TYPE);
            return;
        }
        updateTrafficSize(trafficStatistics.getUploadLoadSize(), trafficStatistics.getDownLoadSize());
        // Checked after counting, so the daily totals grow even while events are turned off.
        if (!isValidate()) {
            MLog.d("TrafficStatisticsContext", "TrafficStatisticsContext::logTrafficStaticsEvent:: statics is invalidate", new Object[0]);
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("host", trafficStatistics.getHost());
        hashMap.put("path", trafficStatistics.getPath());
        hashMap.put("uploadsize", Long.valueOf(trafficStatistics.getUploadLoadSize()));
        hashMap.put("downloadsize", Long.valueOf(trafficStatistics.getDownLoadSize()));
        // Upload and download are each header size plus body size, as TrafficStatistics computes
        // them.
        hashMap.put("totalsize", Long.valueOf(trafficStatistics.getUploadLoadSize() + trafficStatistics.getDownLoadSize()));
        // The network type is read again here, so it can differ from the one used for counting
        // just before if the network changed in between.
        hashMap.put("net", Integer.valueOf(NetMonitor.getNetType(mContext)));
        hashMap.put("type", Integer.valueOf(trafficStatistics.getFrom()));
        MonitorSDKUtils.logTrafficEvent("net_traffic", hashMap);
    }

    /**
     * Persists the cache once at least 180000 ms have passed since the last attempt. It files the
     * running record under today's date, opening a new day when today is not yet in mDateKey, then
     * writes the whole map as JSON.
     */
    private void checkIfNeedSaveToSP() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e1f17be66027dda44e6a5df1164051e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e1f17be66027dda44e6a5df1164051e", new Class[0], Void.TYPE);
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - this.mUpdateTime >= 180000) {
            // The time is recorded before the save is tried, so a failed save waits a full
            // interval before the next attempt.
            this.mUpdateTime = currentTimeMillis;
            String date = getDate(currentTimeMillis);
            try {
                synchronized (TrafficStatisticsContext.class) {
                    // Today is missing from mDateKey on the first save of each new day. This
                    // includes the first save after start-up when no record for today was stored.
                    if (TextUtils.isEmpty(date) || !this.mDateKey.contains(date)) {
                        // A new day has started: keep the previous day and start a fresh record,
                        // unless the running record is already dated today.
                        String lastDate = null;
                        int size = this.mDateKey.size();
                        if (size > 0) {
                            lastDate = this.mDateKey.get(size - 1);
                        }
                        // The previous day's final totals go back under that day's date only while
                        // the running record still carries that date, which happens when the app
                        // crossed midnight with this record open.
                        if (!TextUtils.isEmpty(lastDate) && this.mCurDayTraffic != null && lastDate.equals(this.mCurDayTraffic.getDate())) {
                            this.mCacheDataMap.put(lastDate, this.mCurDayTraffic);
                        }
                        // When the running record already carries today's date, as it does at
                        // start-up, it is kept, so counts gathered before the first save are not
                        // lost.
                        if (this.mCurDayTraffic == null || !TextUtils.equals(date, this.mCurDayTraffic.getDate())) {
                            this.mCurDayTraffic = new DayTraffic();
                            this.mCurDayTraffic.setDate(date);
                        }
                        // Both structures get today's date, so later saves on the same day take
                        // the else branch.
                        this.mCacheDataMap.put(date, this.mCurDayTraffic);
                        this.mDateKey.add(date);
                    } else if (!TextUtils.isEmpty(date)) {
                        // Same day: the map entry is refreshed with the running record.
                        this.mCacheDataMap.put(date, this.mCurDayTraffic);
                    }
                }
                // Every kept day is rewritten on each save, not only today's.
                String json = changeDayTrafficToString();
                MLog.d("TrafficStatisticsContext", "TrafficStatisticsContext::checkIfNeedSaveToSP:: " + json, new Object[0]);
                ElephantSharedPreference.getInstance().edit().putString("traffic_size", json).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Formats a wall-clock time as yyyy-MM-dd in the default time zone. Such strings sort
     * lexically in calendar order, which the cache's sorting relies on. A new formatter is made on
     * each call.
     */
    private String getDate(long time) {
        return PatchProxy.isSupport(new Object[]{new Long(time)}, this, changeQuickRedirect, false, "decd1538fab5c33bdf1cc8f77c01c900", 6917529027641081856L, new Class[]{Long.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{new Long(time)}, this, changeQuickRedirect, false, "decd1538fab5c33bdf1cc8f77c01c900", new Class[]{Long.TYPE}, String.class) : new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    /**
     * Looks up today's stored record; the result is null when none was saved.
     */
    private DayTraffic getTodayStatics() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c203b2577eb87c4f11d992678179f40", 6917529027641081856L, new Class[0], DayTraffic.class) ? (DayTraffic) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c203b2577eb87c4f11d992678179f40", new Class[0], DayTraffic.class) : getTrafficByDate(getDate(System.currentTimeMillis()));
    }

    /**
     * Returns the record kept for the given yyyy-MM-dd date, or null when the date is empty or has
     * no record.
     */
    public DayTraffic getTrafficByDate(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, "b859015852be4e5fe61052832d35af47", 6917529027641081856L, new Class[]{String.class}, DayTraffic.class)) {
            return (DayTraffic) PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, "b859015852be4e5fe61052832d35af47", new Class[]{String.class}, DayTraffic.class);
        }
        DayTraffic dayTraffic = null;
        if (!TextUtils.isEmpty(date)) {
            synchronized (TrafficStatisticsContext.class) {
                if (!TextUtils.isEmpty(date)) {
                    dayTraffic = this.mCacheDataMap.get(date);
                }
            }
        }
        return dayTraffic;
    }

    /**
     * Loads the stored JSON into the map and date list, then trims both. Records dated after today
     * are dropped, and only the newest days are kept: five when today is stored, four otherwise,
     * which leaves room for today's record added at the first save. With no stored string, both
     * structures are simply cleared.
     */
    private void checkAndInitCacheDays() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97570b82894493b4e6f949863f491016", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97570b82894493b4e6f949863f491016", new Class[0], Void.TYPE);
            return;
        }
        String string = ElephantSharedPreference.getInstance().getString("traffic_size", null);
        // Nothing stored, so the cache starts empty and the constructor dates a fresh record
        // today.
        if (string == null) {
            MLog.d("TrafficStatisticsContext", "TrafficStatisticsContext::checkAndInitCacheDays:: not have data", new Object[0]);
            synchronized (TrafficStatisticsContext.class) {
                this.mCacheDataMap.clear();
                this.mDateKey.clear();
            }
            return;
        }
        synchronized (TrafficStatisticsContext.class) {
            initDayTraffic(string);
            String date = getDate(System.currentTimeMillis());
            // Today is added temporarily so it can serve as a sorting anchor.
            boolean addedToday = !this.mDateKey.contains(date);
            // Today's date is needed only so that indexOf below can find where the later dates
            // begin; it is taken out again once they are dropped.
            if (addedToday) {
                this.mDateKey.add(date);
            }
            Collections.sort(this.mDateKey, new Comparator<String>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Plain string comparison, which for yyyy-MM-dd keys is calendar order.
                public int compare(String left, String right) {
                    return PatchProxy.isSupport(new Object[]{left, right}, this, changeQuickRedirect, false, "3f17a22c2e5d8b09d985f587d81dedcd", 6917529027641081856L, new Class[]{String.class, String.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{left, right}, this, changeQuickRedirect, false, "3f17a22c2e5d8b09d985f587d81dedcd", new Class[]{String.class, String.class}, Integer.TYPE)).intValue() : left.compareTo(right) <= 0 ? -1 : 1;
                }
            });
            // Drop entries dated after today.
            int indexOf = this.mDateKey.indexOf(date);
            int size = this.mDateKey.size();
            // Example: sorted keys A, B, today, C, D give index 2 and size 5, so indexes 4 and
            // then 3 are removed, dropping D and C from both the list and the map. Removing from
            // the end keeps the lower indexes valid.
            if (indexOf != -1 && indexOf < size - 1) {
                for (int i = size - 1; i > indexOf; i--) {
                    String removed = this.mDateKey.remove(i);
                    this.mCacheDataMap.remove(removed);
                }
            }
            if (addedToday) {
                this.mDateKey.remove(date);
            }
            // Keep only the most recent days, dropping the oldest ones.
            int excess = this.mDateKey.size() - (this.mDateKey.contains(date) ? 5 : 4);
            // Example: seven keys left after the temporary today is removed give an excess of 7 -
            // 4 = 3, so indexes 2, 1 and 0, the three oldest, are removed. Counting down keeps
            // each index pointing at the intended element.
            if (excess > 0) {
                for (int i = excess - 1; i >= 0; i--) {
                    String removed = this.mDateKey.remove(i);
                    this.mCacheDataMap.remove(removed);
                }
            }
        }
        MLog.d("TrafficStatisticsContext", "TrafficStatisticsContext::checkAndInitCacheDays:: " + this.mCacheDataMap.toString(), new Object[0]);
    }

    /**
     * Parses the stored JSON array, adding one record per item to both the map and the date list
     * in file order. A missing "date" becomes an empty string through optString. A parse error is
     * printed and ends the loop, and items already added stay.
     */
    private void initDayTraffic(String json) {
        if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "190d78199a770b70ab3c47b2ba874b2d", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, "190d78199a770b70ab3c47b2ba874b2d", new Class[]{String.class}, Void.TYPE);
            return;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                DayTraffic dayTraffic = new DayTraffic();
                JSONObject item = array.optJSONObject(i);
                dayTraffic.setDate(item.optString("date"));
                dayTraffic.setWifiTraffic(stringToTraffic(item, "wifi_traffic"));
                dayTraffic.setMobileTraffic(stringToTraffic(item, "mobile_traffic"));
                // The map and the list share the date as key, so every later removal must touch
                // both.
                this.mCacheDataMap.put(dayTraffic.getDate(), dayTraffic);
                this.mDateKey.add(dayTraffic.getDate());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads one bucket object stored under the given key. It returns null when the key is absent
     * or does not hold an object, leaving that day without a bucket for that network. Missing size
     * fields read as 0 through optLong.
     */
    private DayTraffic.Traffic stringToTraffic(JSONObject object, String key) {
        if (PatchProxy.isSupport(new Object[]{object, key}, this, changeQuickRedirect, false, "b34a88924316b4aed53dafc84c0fbb25", 6917529027641081856L, new Class[]{JSONObject.class, String.class}, DayTraffic.Traffic.class)) {
            return (DayTraffic.Traffic) PatchProxy.accessDispatch(new Object[]{object, key}, this, changeQuickRedirect, false, "b34a88924316b4aed53dafc84c0fbb25", new Class[]{JSONObject.class, String.class}, DayTraffic.Traffic.class);
        }
        JSONObject trafficObject = object.optJSONObject(key);
        if (trafficObject == null) {
            return null;
        }
        DayTraffic.Traffic traffic = new DayTraffic.Traffic();
        traffic.setDownloadSize(trafficObject.optLong("download_size"));
        traffic.setUploadSize(trafficObject.optLong("upload_size"));
        traffic.setTotalSize(trafficObject.optLong("total_size"));
        // A zero or missing total is rebuilt from its parts. Example: upload 30, download 70 and
        // no total give a total of 100.
        if (traffic.getTotalSize() == 0) {
            traffic.setTotalSize(traffic.getUploadSize() + traffic.getDownloadSize());
        }
        return traffic;
    }

    /**
     * Builds the JSON array that the save writes: one object per map entry in insertion order,
     * with "date" and, only where present, "mobile_traffic" and "wifi_traffic" in the shape
     * stringToTraffic reads back. It returns null when the map is empty, when any record is null,
     * or on a JSONException.
     */
    private String changeDayTrafficToString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a22832101d0e5b06ece555c67564ccb", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a22832101d0e5b06ece555c67564ccb", new Class[0], String.class);
        } else if (this.mCacheDataMap.size() == 0) {
            return null;
        } else {
            JSONArray array = new JSONArray();
            JSONArray result = null;
            try {
                for (Map.Entry<String, DayTraffic> entry : this.mCacheDataMap.entrySet()) {
                    DayTraffic dayTraffic = entry.getValue();
                    if (dayTraffic == null) {
                        return null;
                    }
                    JSONObject object = new JSONObject();
                    object.put("date", dayTraffic.getDate());
                    DayTraffic.Traffic mobileTraffic = dayTraffic.getMobileTraffic();
                    if (mobileTraffic != null) {
                        object.put("mobile_traffic", changeTrafficToJson(mobileTraffic));
                    }
                    DayTraffic.Traffic wifiTraffic = dayTraffic.getWifiTraffic();
                    if (wifiTraffic != null) {
                        object.put("wifi_traffic", changeTrafficToJson(wifiTraffic));
                    }
                    array.put(object);
                }
                result = array;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (result != null) {
                return result.toString();
            }
            return null;
        }
    }

    /**
     * Writes the three sizes under the field names that stringToTraffic expects; it returns null
     * if a put fails.
     */
    private JSONObject changeTrafficToJson(DayTraffic.Traffic traffic) {
        if (PatchProxy.isSupport(new Object[]{traffic}, this, changeQuickRedirect, false, "8bae1ebc330d7f99ea1a3b2fd83b4554", 6917529027641081856L, new Class[]{DayTraffic.Traffic.class}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{traffic}, this, changeQuickRedirect, false, "8bae1ebc330d7f99ea1a3b2fd83b4554", new Class[]{DayTraffic.Traffic.class}, JSONObject.class);
        }
        JSONObject object = new JSONObject();
        try {
            object.put("upload_size", traffic.getUploadSize());
            object.put("download_size", traffic.getDownloadSize());
            object.put("total_size", traffic.getTotalSize());
            return object;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Holds the sizes and URL parts of one request, filled through chained setters and finished
     * with endTraffic. Upload is request header plus body and download is response header plus
     * body; mTotalSize and mNetType are only stored and read back, never used in those sums.
     */
    public static class TrafficStatistics {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int FROM_DX_APP = 1;
        private long mCreateTime;
        private int mFrom;
        private String mHost;
        private String mNetType;
        private String mPath;
        private long mReqBodySize;
        private long mReqHeadSize;
        private long mResBodySize;
        private long mResHeadSize;
        private long mSendTime;
        private long mTotalSize;
        private String mUrl;
        private long mUrlLen;
        private int mConnectType;

        public TrafficStatistics() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eed9b8d2180c2699ebc3cf06a0695442", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eed9b8d2180c2699ebc3cf06a0695442", new Class[0], Void.TYPE);
            } else {
                // Creation time uses the uptime clock, which stops during deep sleep, while
                // endTraffic stamps the send time from the wall clock.
                this.mCreateTime = SystemClock.uptimeMillis();
            }
        }

        public static TrafficStatistics create() {
            return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "49b0aa9263e9880ad4a01f800fd5d038", 6917529027641081856L, new Class[0], TrafficStatistics.class) ? (TrafficStatistics) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "49b0aa9263e9880ad4a01f800fd5d038", new Class[0], TrafficStatistics.class) : new TrafficStatistics();
        }

        public TrafficStatistics setURL(String host, String path) {
            if (PatchProxy.isSupport(new Object[]{host, path}, this, changeQuickRedirect, false, "f252b2637f3fbc9ecb81a86a0373b656", 6917529027641081856L, new Class[]{String.class, String.class}, TrafficStatistics.class)) {
                return (TrafficStatistics) PatchProxy.accessDispatch(new Object[]{host, path}, this, changeQuickRedirect, false, "f252b2637f3fbc9ecb81a86a0373b656", new Class[]{String.class, String.class}, TrafficStatistics.class);
            }
            this.mHost = TrafficStatisticsContext.splitHostPrefix(host);
            this.mPath = path;
            String url = host + path;
            if (!TextUtils.isEmpty(url)) {
                this.mUrlLen = (long) url.length();
            }
            return this;
        }

        /**
         * Takes the host, path, full text and length from a URL; a null URL clears all four, so
         * values from an earlier call do not linger.
         */
        public TrafficStatistics setURL(URL url) {
            if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "ed15f46e8888754e76c6e5d7353eb071", 6917529027641081856L, new Class[]{URL.class}, TrafficStatistics.class)) {
                return (TrafficStatistics) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "ed15f46e8888754e76c6e5d7353eb071", new Class[]{URL.class}, TrafficStatistics.class);
            }
            if (url != null) {
                this.mUrl = url.toString();
                this.mHost = TrafficStatisticsContext.splitHostPrefix(url.getHost());
                this.mPath = url.getPath();
                this.mUrlLen = (long) url.toString().length();
            } else {
                this.mUrl = null;
                this.mPath = null;
                this.mHost = null;
                this.mUrlLen = 0;
            }
            return this;
        }

        /**
         * Replaces the request header size with the character count from getHeaderMapSize.
         */
        public TrafficStatistics setRequestHeader(Map<String, List<String>> map) {
            if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "5b4fd32ac6af41974f251eb711b8eaf8", 6917529027641081856L, new Class[]{Map.class}, TrafficStatistics.class)) {
                return (TrafficStatistics) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "5b4fd32ac6af41974f251eb711b8eaf8", new Class[]{Map.class}, TrafficStatistics.class);
            }
            this.mReqHeadSize = TrafficStatisticsContext.getHeaderMapSize(map);
            return this;
        }

        public TrafficStatistics setRequestBodyLength(long reqBodySize) {
            if (PatchProxy.isSupport(new Object[]{new Long(reqBodySize)}, this, changeQuickRedirect, false, "4f02e3598aafd76320b971a78908c25a", 6917529027641081856L, new Class[]{Long.TYPE}, TrafficStatistics.class)) {
                return (TrafficStatistics) PatchProxy.accessDispatch(new Object[]{new Long(reqBodySize)}, this, changeQuickRedirect, false, "4f02e3598aafd76320b971a78908c25a", new Class[]{Long.TYPE}, TrafficStatistics.class);
            }
            this.mReqBodySize = reqBodySize;
            return this;
        }

        /**
         * Unlike the request side, this adds to the previous response header size, so repeated
         * calls accumulate. Example: maps of 20 and then 15 characters give 35.
         */
        public TrafficStatistics setResponseHeader(Map<String, List<String>> map) {
            if (PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "37c039651fac4c0a8822f33e5e593a71", 6917529027641081856L, new Class[]{Map.class}, TrafficStatistics.class)) {
                return (TrafficStatistics) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "37c039651fac4c0a8822f33e5e593a71", new Class[]{Map.class}, TrafficStatistics.class);
            }
            this.mResHeadSize = TrafficStatisticsContext.getHeaderMapSize(map) + this.mResHeadSize;
            return this;
        }

        /**
         * The kind of connection the traffic went over (102: a plain http request).
         */
        public TrafficStatistics setConnectType(int connectType) {
            this.mConnectType = connectType;
            return this;
        }

        /**
         * Replaces the response body size; it does not add to it.
         */
        public TrafficStatistics setResponseBodyLength(long resBodySize) {
            if (PatchProxy.isSupport(new Object[]{new Long(resBodySize)}, this, changeQuickRedirect, false, "ea915b00a1c999a6af5fec195f7cc330", 6917529027641081856L, new Class[]{Long.TYPE}, TrafficStatistics.class)) {
                return (TrafficStatistics) PatchProxy.accessDispatch(new Object[]{new Long(resBodySize)}, this, changeQuickRedirect, false, "ea915b00a1c999a6af5fec195f7cc330", new Class[]{Long.TYPE}, TrafficStatistics.class);
            }
            this.mResBodySize = resBodySize;
            return this;
        }

        public String getHost() {
            return this.mHost;
        }

        public String getPath() {
            return this.mPath;
        }

        public String getUrl() {
            return this.mUrl;
        }

        public void setHost(String host) {
            this.mHost = host;
        }

        public void setPath(String path) {
            this.mPath = path;
        }

        public void setUrl(String url) {
            this.mUrl = url;
        }

        public String getNetType() {
            return this.mNetType;
        }

        public void setNetType(String netType) {
            this.mNetType = netType;
        }

        public long getTotalSize() {
            return this.mTotalSize;
        }

        public void setTotalSize(long totalSize) {
            if (PatchProxy.isSupport(new Object[]{new Long(totalSize)}, this, changeQuickRedirect, false, "f3b0e9c724099b902240a5cb9e59b3d8", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(totalSize)}, this, changeQuickRedirect, false, "f3b0e9c724099b902240a5cb9e59b3d8", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                this.mTotalSize = totalSize;
            }
        }

        public long getReqHeadSize() {
            return this.mReqHeadSize;
        }

        public TrafficStatistics setReqHeadSize(long reqHeadSize) {
            if (PatchProxy.isSupport(new Object[]{new Long(reqHeadSize)}, this, changeQuickRedirect, false, "49b3f32c61a30e1efd5605baa1a34369", 6917529027641081856L, new Class[]{Long.TYPE}, TrafficStatistics.class)) {
                return (TrafficStatistics) PatchProxy.accessDispatch(new Object[]{new Long(reqHeadSize)}, this, changeQuickRedirect, false, "49b3f32c61a30e1efd5605baa1a34369", new Class[]{Long.TYPE}, TrafficStatistics.class);
            }
            this.mReqHeadSize = reqHeadSize;
            return this;
        }

        public long getResHeadSize() {
            return this.mResHeadSize;
        }

        public TrafficStatistics setResHeadSize(long resHeadSize) {
            if (PatchProxy.isSupport(new Object[]{new Long(resHeadSize)}, this, changeQuickRedirect, false, "e5c34af588677b00b014a29824714472", 6917529027641081856L, new Class[]{Long.TYPE}, TrafficStatistics.class)) {
                return (TrafficStatistics) PatchProxy.accessDispatch(new Object[]{new Long(resHeadSize)}, this, changeQuickRedirect, false, "e5c34af588677b00b014a29824714472", new Class[]{Long.TYPE}, TrafficStatistics.class);
            }
            this.mResHeadSize = resHeadSize;
            return this;
        }

        public long getReqBodySize() {
            return this.mReqBodySize;
        }

        public TrafficStatistics setReqBodySize(long reqBodySize) {
            if (PatchProxy.isSupport(new Object[]{new Long(reqBodySize)}, this, changeQuickRedirect, false, "4e17c3c4bd46e3a9f812bab06777fbae", 6917529027641081856L, new Class[]{Long.TYPE}, TrafficStatistics.class)) {
                return (TrafficStatistics) PatchProxy.accessDispatch(new Object[]{new Long(reqBodySize)}, this, changeQuickRedirect, false, "4e17c3c4bd46e3a9f812bab06777fbae", new Class[]{Long.TYPE}, TrafficStatistics.class);
            }
            this.mReqBodySize = reqBodySize;
            return this;
        }

        public long getResBodySize() {
            return this.mResBodySize;
        }

        public TrafficStatistics setResBodySize(long resBodySize) {
            if (PatchProxy.isSupport(new Object[]{new Long(resBodySize)}, this, changeQuickRedirect, false, "735a7a961b30e67e034bc421792651bf", 6917529027641081856L, new Class[]{Long.TYPE}, TrafficStatistics.class)) {
                return (TrafficStatistics) PatchProxy.accessDispatch(new Object[]{new Long(resBodySize)}, this, changeQuickRedirect, false, "735a7a961b30e67e034bc421792651bf", new Class[]{Long.TYPE}, TrafficStatistics.class);
            }
            this.mResBodySize = resBodySize;
            return this;
        }

        public long getUrlLen() {
            return this.mUrlLen;
        }

        public void setUrlLen(long urlLen) {
            if (PatchProxy.isSupport(new Object[]{new Long(urlLen)}, this, changeQuickRedirect, false, "dc9bb3e69d373c21e49ccc14e7935255", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(urlLen)}, this, changeQuickRedirect, false, "dc9bb3e69d373c21e49ccc14e7935255", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                this.mUrlLen = urlLen;
            }
        }

        public long getSendTime() {
            return this.mSendTime;
        }

        public void setSendTime(long sendTime) {
            if (PatchProxy.isSupport(new Object[]{new Long(sendTime)}, this, changeQuickRedirect, false, "ec783e611b284ffc71a47fed564815be", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(sendTime)}, this, changeQuickRedirect, false, "ec783e611b284ffc71a47fed564815be", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                this.mSendTime = sendTime;
            }
        }

        public long getCreateTime() {
            return this.mCreateTime;
        }

        public void setCreateTime(long createTime) {
            if (PatchProxy.isSupport(new Object[]{new Long(createTime)}, this, changeQuickRedirect, false, "8d8e033797af468b50d3a46a497b14c6", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(createTime)}, this, changeQuickRedirect, false, "8d8e033797af468b50d3a46a497b14c6", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                this.mCreateTime = createTime;
            }
        }

        public int getFrom() {
            return this.mFrom;
        }

        public void setFrom(int from) {
            this.mFrom = from;
        }

        /**
         * Request header characters plus request body length.
         */
        public long getUploadLoadSize() {
            return this.mReqHeadSize + this.mReqBodySize;
        }

        /**
         * Response side sum, including every header map added through setResponseHeader.
         */
        public long getDownLoadSize() {
            return this.mResHeadSize + this.mResBodySize;
        }

        /**
         * Stamps the send time and hands this object to the singleton, which counts it and may
         * report it.
         */
        public void endTraffic() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe0c7974fb747ec2fe06260715278c5b", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe0c7974fb747ec2fe06260715278c5b", new Class[0], Void.TYPE);
                return;
            }
            this.mSendTime = System.currentTimeMillis();
            TrafficStatisticsContext.getInstance().logTrafficStaticsEvent(this);
        }

        @Override
        public String toString() {
            // Shows only the URL parts and the four size fields.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58d2101ca8b7e9201f9593f0d77f92ee", 6917529027641081856L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58d2101ca8b7e9201f9593f0d77f92ee", new Class[0], String.class) : "TrafficBean{host='" + this.mHost + '\'' + ", path='" + this.mPath + '\'' + ", url='" + this.mUrl + '\'' + ", reqHeadSize=" + this.mReqHeadSize + ", resHeadSize=" + this.mResHeadSize + ", reqBodySize=" + this.mReqBodySize + ", resBodySize=" + this.mResBodySize + '}';
        }
    }

    private static String splitHostPrefix(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "eadf0dab9ae4fb6f9322ea7d1361b840", 6917529027641081856L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "eadf0dab9ae4fb6f9322ea7d1361b840", new Class[]{String.class}, String.class);
        } else if (TextUtils.isEmpty(url)) {
            return "";
        } else {
            if (url.startsWith("https://")) {
                return url.substring("https://".length());
            }
            return url.startsWith("http://") ? url.substring("http://".length()) : url;
        }
    }
}
