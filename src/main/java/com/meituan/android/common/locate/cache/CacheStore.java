/*
 * Keeps the most recent usable location in memory and persists it as JSON under "last_loc_locate"
 * in two shared-preference stores, a private one and a multi-process one. saveLocation updates the
 * in-memory copies at once, then writes to the stores on a new thread, at most once per 15
 * seconds. Two flags, refreshed from the privacy config store on each save, decide which stores
 * that thread writes. getCachedLocation reads both stores and returns the entry with the later
 * time. In load-once mode it reads storage only while firstLoad is set and otherwise returns
 * memLocation.
 */
package com.meituan.android.common.locate.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.support.annotation.WorkerThread;
import android.util.Log;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.MtLocationInfo;
import com.meituan.android.common.locate.platform.logs.LogUtils2;
import com.meituan.android.common.locate.provider.AppContextHolder;
import com.meituan.android.common.locate.reporter.LocationReportFilter;
import com.meituan.android.common.locate.util.LocateSharedPrefs;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;
import com.sankuai.common.utils.ProcessUtils;
import com.sankuai.meituan.mapfoundation.threadcenter.ThreadCenter;

import java.util.concurrent.atomic.AtomicBoolean;

public class CacheStore {
    /**
     * Created lazily by getCacheSp and getMultiProSp with double-checked locking; volatile makes
     * the published instance visible to other threads.
     */
    public static volatile SharedPreferences cacheSp;
    public static volatile SharedPreferences multiProSp;
    /**
     * Elapsed-realtime timestamp of the last scheduled disk write, so wall-clock changes do not
     * affect the 15-second throttle.
     */
    public static long lastSaveTime = 0;
    /**
     * Default true; overwritten by updatePrivacyConfig on each save that passes the null checks,
     * and read later by the write thread.
     */
    public static volatile boolean multiProEnabled = true;
    public static volatile boolean privateProEnabled = true;
    public static volatile MtLocation memLocation = null;
    /**
     * While true, the next getCachedLocation in load-once mode reloads from storage;
     * setFirstLoad(true) re-arms it.
     */
    public static AtomicBoolean firstLoad = new AtomicBoolean(true);

    @WorkerThread
    public static MtLocation getCachedLocation(Context context) {
        if (LocationCacheImpl.getInstance().isLoadSpOnce()) {
            // After the first load, memLocation is returned directly; saveLocation keeps it
            // current, so storage is not read again.
            if (firstLoad.get()) {
                MtLocation spLocation = loadLocationFromSp(context);
                MtLocation multiProSpLocation = loadLocationFromMultiProSp(context);
                // Ties go to the multi-process entry because isNewerThan needs a strictly later
                // time; if both stores are empty, memLocation becomes null.
                if (isNewerThan(spLocation, multiProSpLocation)) {
                    memLocation = spLocation;
                } else {
                    memLocation = multiProSpLocation;
                }
                firstLoad.set(false);
            }

            return memLocation;
        } else {
            // Without load-once mode, both stores are read on every call and memLocation is
            // ignored.
            MtLocation spLocation = loadLocationFromSp(context);
            MtLocation multiProLocation = loadLocationFromMultiProSp(context);
            if (isNewerThan(spLocation, multiProLocation)) {
                return spLocation;
            } else {
                return multiProLocation;
            }
        }
    }

    public static void saveLocation(MtLocationInfo info, boolean usableLoc) {
        // Unusable results never reach any cache, memory or disk.
        if (!usableLoc) {
            return;
        }
        if (info != null && info.location != null) {
            // Refreshes the store flags before the write thread reads them.
            updatePrivacyConfig();
            final MtLocation location = info.location;
            if (!LocationReportFilter.getInstance().shouldReport(location)) {
                return;
            }
            // Reference comparison: the exact object already held by LocationCacheImpl is not
            // cached again.
            if (LocationCacheImpl.getInstance().getCachedLocation() == location) {
                LogUtils.log("LocationCacheUtils location is the same as memCache");
                return;
            }
            LocationUtils.prepareForCache(location);
            // Each cache receives its own new MtLocation built from location, while the write
            // thread below serializes location itself.
            memLocation = new MtLocation(location);
            LocationCacheImpl.getInstance().setCache(new MtLocation(location));
            // Persist to the shared preferences at most once every 15 seconds
            if (SystemClock.elapsedRealtime() - lastSaveTime > 15 * 1000) {
                ThreadCenter.newThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (isPrivateProEnabled()) {
                            try {
                                LogUtils.log("LocationCacheUtils updateLocation2Sp");
                                // Any exception here is logged and does not stop the multi-process
                                // write that follows.
                                SharedPreferences.Editor cacheEditor = getCacheEditor();
                                String locJson = CacheJsonConverter.locationToJson(location);
                                cacheEditor.putString("last_loc_locate", locJson);
                                cacheEditor.apply();
                            } catch (Exception e) {
                                LogUtils2.log("LocationCacheUtils saveLocation2Sp Exception: " + Log.getStackTraceString(e));
                            }
                        }

                        if (isMultiProEnabled()) {
                            try {
                                LogUtils.log("LocationCacheUtils saveLocation2MultiProSp");
                                SharedPreferences.Editor multiProEditor = getMultiProEditor();
                                // The editor is null when no application context is available, and
                                // the write is then skipped.
                                if (multiProEditor != null) {
                                    String multiProLocJson = CacheJsonConverter.locationToJson(location);
                                    multiProEditor.putString("last_loc_locate", multiProLocJson);
                                    multiProEditor.apply();
                                }
                            } catch (Exception e2) {
                                LogUtils2.log("LocationCacheUtils saveLocation2MultiProSp Exception: " + Log.getStackTraceString(e2));
                            }
                        }
                    }
                }, "last_loc_thread").start();
                // Set on the calling thread right after scheduling, so the window runs from when a
                // write is scheduled. Example: saves at 10 s, 20 s and 26 s schedule writes at 10
                // s and 26 s only, because 20 − 10 is not over 15.
                lastSaveTime = SystemClock.elapsedRealtime();
            }
        }
    }

    public static void setFirstLoad(boolean load) {
        firstLoad.set(load);
    }

    public static boolean isPrivateProEnabled() {
        return privateProEnabled;
    }

    /**
     * 比较时间,返回时间更新的位置
     *
     * @param location1 位置1
     * @param location2 位置2
     * @return true location1 新，反之 false
     */
    public static boolean isNewerThan(MtLocation location1, MtLocation location2) {
        // A null location counts as time -1. Example: null against a location at time 5 gives -1
        // <= 5, so false. Two nulls also give false.
        long loc1Time = location1 == null ? -1 : location1.getTime();
        long loc2Time = location2 == null ? -1 : location2.getTime();
        if (loc1Time <= loc2Time) {
            LogUtils.log("LocationCacheUtils location is older than bTime");
            return false;
        }
        return true;
    }

    public static SharedPreferences.Editor getCacheEditor() {
        return getDefaultCacheEditor();
    }

    private static SharedPreferences getCacheSp(Context context) {
        // The context is only null-checked; the store itself comes from LocateSharedPrefs by name.
        if (context == null) {
            return null;
        }
        if (cacheSp == null) {
            synchronized (CacheStore.class) {
                if (cacheSp == null) {
                    cacheSp = LocateSharedPrefs.getSharedPreferences("locate_cache");
                }
            }
        }
        return cacheSp;
    }

    private static SharedPreferences getMultiProSp(Context context) {
        if (context == null) {
            return null;
        }
        if (multiProSp == null) {
            synchronized (CacheStore.class) {
                if (multiProSp == null) {
                    multiProSp = LocateSharedPrefs.getSharedPreferences("multi_pro_locate_cache");
                }
            }
        }
        return multiProSp;
    }


    public static boolean isMultiProEnabled() {
        return multiProEnabled;
    }

    public static SharedPreferences.Editor getMultiProEditor() {
        return getDefaultMultiProEditor();
    }

    @WorkerThread
    private static MtLocation loadLocationFromSp(Context context) {
        // A null context falls back to the application context, so callers may pass null.
        if (context == null) {
            context = AppContextHolder.getAppContext();
        }
        SharedPreferences sp = getCacheSp(context);
        if (sp == null) {
            return null;
        }
        String json = sp.getString("last_loc_locate", "");
        return CacheJsonConverter.locationFromJson(json);
    }

    private static SharedPreferences getDefaultCacheSp() {
        return getCacheSp(AppContextHolder.getAppContext());
    }

    @WorkerThread
    private static MtLocation loadLocationFromMultiProSp(Context context) {
        if (context == null) {
            context = AppContextHolder.getAppContext();
        }
        SharedPreferences multiProSp = getMultiProSp(context);
        if (multiProSp == null) {
            return null;
        }
        String multiProJson = multiProSp.getString("last_loc_locate", "");
        return CacheJsonConverter.locationFromJson(multiProJson);
    }

    private static SharedPreferences.Editor getDefaultCacheEditor() {
        return getDefaultCacheSp().edit();
    }

    private static SharedPreferences getDefaultMultiProSp() {
        return getMultiProSp(AppContextHolder.getAppContext());
    }

    private static SharedPreferences.Editor getDefaultMultiProEditor() {
        // Returns null when no application context is available. The second call reuses the store
        // cached by the first call.
        if (getDefaultMultiProSp() == null) {
            return null;
        }
        return getDefaultMultiProSp().edit();
    }

    private static void updatePrivacyConfig() {
        // Missing keys default to true, so both writes stay enabled. A null store leaves the flags
        // at their previous values.
        SharedPreferences sp = LocateSharedPrefs.getSharedPreferences("privacy_horn_config");
        if (sp == null) {
            LogUtils.log("LocationCacheUtils updatePrivacyConfig sp is null processName:" + ProcessUtils.getCurrentProcessName());
            return;
        }
        multiProEnabled = sp.getBoolean("enable_multi_pro_sp", true);
        privateProEnabled = sp.getBoolean("enable_private_pro_sp", true);
    }
}
