/*
 * Answers location queries from LocationCacheProxy's memory cache and falls back to reading the
 * latest cache on a background thread when memory is empty or stale. Results go to Callback2
 * together with an expired flag. Writes skip invalid coordinates and a repeat of the same object,
 * and location reports to LocationReporter are throttled to one every 3 s. The firstQuery flag
 * links writes and queries: before any write, the first query in the main process with an empty
 * memory cache answers null straight away.
 */
package com.meituan.android.privacy.locate.proxy;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.cache.LocationCacheProxy;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.monitor.LocationReporter;
import com.meituan.android.privacy.interfaces.monitor.MonitorRegistry;
import com.meituan.android.privacy.locate.DefaultLocationProxy.Callback2;
import com.meituan.android.privacy.locate.LocationBridgeManager;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.ProcessUtils;

import java.util.Random;

public class LocationProxyImpl implements LocationProxy {

    public static final int MAX_AGE_MS = 15 * 60 * 1000; //数据是否过期的时间阈值
    public static final int JITTER_RANGE_MS = 5 * 60 * 1000; //给定一个抖动区间
    public static final long WRITE_INTERVAL_MS = 3000; //定位3s最多写入一次
    public static volatile LocationProxyImpl instance;

    static {
        Paladin.record(3031958440212303422L);
    }

    /**
     * Compared by reference, so an equal but distinct MtLocation still counts as new.
     */
    public MtLocation lastLocation;
    /**
     * Starts at 0, so the first save always passes the throttle.
     */
    public long lastWriteTime;
    public boolean firstQuery = true;
    /**
     * The value falls in [0, 300000) ms and lengthens the default expiry in isStale.
     */
    public long jitter = new Random().nextInt(JITTER_RANGE_MS);

    @NonNull
    public static LocationProxyImpl getInstance() {
        if (instance == null) {
            synchronized (LocationProxyImpl.class) {
                if (instance == null) {
                    instance = new LocationProxyImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public final MtLocation getLocation() {
        LocationBridgeManager.Bridge bridge = LocationBridgeManager.getBridge();
        MtLocation location = LocationCacheProxy.getInstance().getCache();
        // The bridge, if present, transforms the cache read with no key, which may be null.
        return bridge == null ? location : bridge.transform(location);
    }

    @Override
    public final void writeLocation(Context context, MtLocation location) {
        // Invalid fixes are ignored entirely and leave firstQuery unchanged.
        if (!LocationUtils.isValidLatLon(location)) {
            return;
        }
        // 对象相同就跳过，不相同就更新
        if (lastLocation == location) {
            return;
        }
        lastLocation = location;
        // Any accepted write clears firstQuery, so the main-process fast path only applies before
        // the first write.
        firstQuery = false;
        saveLocation(location);
    }

    private void saveLocation(MtLocation location) {
        //3秒内多次写入算一次
        if (System.currentTimeMillis() - lastWriteTime < WRITE_INTERVAL_MS) {
            return;
        }
        // Example: a report at t=10000 blocks one at 12000 (2000 < 3000), and one at 13000 passes.
        // lastLocation is still updated for writes that are throttled.
        lastWriteTime = System.currentTimeMillis();
        Jarvis.newThread("privacy-location-write-locate", new Runnable() {
            @Override
            public void run() {
                try {
                    // Any failure is caught and printed, so a reporting error does not escape the
                    // worker thread.
                    LocationReporter reporter = MonitorRegistry.locationReporter;
                    if (reporter != null) {
                        reporter.report(location.getLatitude(), location.getLongitude());
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void readLocationAsync(final Context context, final long expiredTime, final Callback2 callback) {
        Jarvis.newThread("privacy-location-read-locate", new Runnable() {
            @Override
            public void run() {
                // The callback runs on this worker thread, not on the caller's thread.
                MtLocation location = LocationCacheProxy.getInstance().getLatestCache(context);
                // A null result is reported as expired.
                boolean isExpired = location == null || isStale(location.getTime(), expiredTime);
                callback.onResult(location, isExpired);
            }
        }).start();
    }

    @Override
    public final void queryLocation(String loadBuzKey, final Context context, boolean useCacheNow, long expiredTime,
                                    @NonNull Callback2 callback) {
        MtLocation location = LocationCacheProxy.getInstance().getMemCache(loadBuzKey);
        if (location != null) {
            // A stale memory hit is discarded in favor of the async read, while a fresh hit is
            // delivered synchronously with expired=false.
            if (isStale(location.getTime(), expiredTime)) {
                readLocationAsync(context, expiredTime, callback);
                return;
            }
            callback.onResult(location, false);
            return;
        }
        // 优化：用户启动主进程时，首次查询不立马进行磁盘读取，直接回调空结果
        if (ProcessUtils.isMainProcess(context) && firstQuery) {
            // The flag is cleared here, so this null answer happens once, while other processes go
            // straight to the disk read.
            firstQuery = false;
            callback.onResult(null, true);
            return;
        }
        readLocationAsync(context, expiredTime, callback);

    }

    private boolean isStale(long time, long expiredTime) {
        boolean ischange = false;
        // Jitter is added only when expiredTime is exactly 900000. With a jitter of 120000, the
        // threshold becomes 1020000, so data that is 1000000 ms old still counts as fresh.
        if (expiredTime == MAX_AGE_MS) {
            expiredTime += jitter;
            ischange = true;
        }
        long timestamp = System.currentTimeMillis() - time;
        // A negative age, meaning the timestamp is later than the current clock, is treated as
        // stale.
        boolean result = timestamp > expiredTime || timestamp < 0;
        if (ischange && result) {
            // Picks a new jitter after a stale result, so the next default-expiry check uses a
            // different threshold.
            jitter = new Random().nextInt(JITTER_RANGE_MS);
        }
        return result;
    }
}
