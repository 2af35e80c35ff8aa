/*
 * Collects quick location fixes from several sources and publishes the best-ranked one to
 * registered listeners. requestLocation starts a round at most once per second. It lazily creates
 * a location-manager proxy and a dedicated looper thread. Then, on that thread, it resets the
 * timing counters and starts workers that read the system GPS fix, the system network last-known
 * fix and the master locator's last fix, and optionally a FastGearsLocator. The workers and
 * submitLocation all post to the handler, where selectAndPublish stores each candidate under its
 * source code, ranks the pool and notifies listeners when the triggering point is fresh and
 * accurate enough. Timings live in atomics so that getLocation can read them from any thread.
 */
package com.meituan.android.common.locate.fusionlocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import com.meituan.android.common.locate.MasterLocator;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.fusionlocation.bean.FusionCandiPoint;
import com.meituan.android.common.locate.locator.FastGearsLocator;
import com.meituan.android.common.locate.platform.logs.SingleFusionWrapper;
import com.meituan.android.common.locate.provider.AppContextHolder;
import com.meituan.android.common.locate.reporter.FastLocationConfig2;
import com.meituan.android.common.locate.util.CoordinateTransformUtils;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.LocationManagerProxy;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.meituan.mapfoundation.threadcenter.LooperThread;
import com.sankuai.meituan.mapfoundation.threadcenter.ThreadCenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public class FastLocationManager {

    /**
     * Created lazily by getInstance with double-checked locking; volatile so other threads see a
     * fully constructed instance.
     */
    public static volatile FastLocationManager sInstance;
    public Context context;
    public LocationManagerProxy locationManager;
    public MasterLocator masterLocator;
    /**
     * Handler on the fast_location_manager looper, created once by ensureInitialized; until
     * requestLocation has run it is null, and addListener, removeListener and submitLocation then
     * do nothing.
     */
    public volatile Handler handler;
    /**
     * Most recently ranked fix, set even when the triggering point fails isPointAllowed;
     * getLocation returns it and addListenerLocked may replay it.
     */
    public volatile MtLocation latestLocation;
    public FastGearsLocator fallbackLocator;
    /**
     * Timestamp passed to addListener; firstTimeConsumingLoader subtracts it from
     * SystemClock.elapsedRealtime(), so it must come from that clock, and 0 marks it as not
     * supplied.
     */
    public long invokeTime;

    /**
     * One map reused for every listener callback and refilled with current timings before each
     * one, so listeners must not rely on its contents after returning.
     */
    public final Map<String, String> extraInfo = new HashMap<>();

    /**
     * Each timing is -1 until its source reports, the negated checkLocationValidity code when its
     * fix is rejected (e.g. -3 for poor accuracy), and otherwise milliseconds since startTime;
     * startLocating resets all of them except initTimeConsuming.
     */
    public volatile AtomicLong fastGearsTimeConsuming = new AtomicLong(-1);
    public volatile AtomicLong masterNlpTimeConsuming = new AtomicLong(-1);
    public volatile AtomicLong masterGearsTimeConsuming = new AtomicLong(-1);
    public volatile AtomicLong masterGpsTimeConsuming = new AtomicLong(-1);
    public volatile AtomicLong fromCacheTimeConsuming = new AtomicLong(-1);
    public volatile AtomicLong fromMtCacheTimeConsuming = new AtomicLong(-1);
    public volatile AtomicLong lastNlpTimeConsuming = new AtomicLong(-1);
    public volatile AtomicLong lastGpsTimeConsuming = new AtomicLong(-1);
    public volatile AtomicLong firstTimeConsuming = new AtomicLong(-1);
    public volatile AtomicLong firstTimeConsumingLoader = new AtomicLong(-1);
    public volatile AtomicLong fusionTimeConsuming = new AtomicLong(-1);
    public volatile AtomicLong initTimeConsuming = new AtomicLong(-1);

    /**
     * Set when ranking yields no point; errorLocationType keeps the source code whose arrival
     * produced that result, and both are reset per round.
     */
    public volatile AtomicBoolean isErrorLocation = new AtomicBoolean();
    public volatile AtomicInteger errorLocationType = new AtomicInteger(-1);

    /**
     * elapsedRealtime of the last listener notification, used by the 100 ms replay in
     * addListenerLocked.
     */
    public volatile AtomicLong lastAllowedTime = new AtomicLong();

    /**
     * elapsedRealtime at which the current round began; requestLocation ignores calls within 1000
     * ms of it, and every timing is measured from it.
     */
    public volatile AtomicLong startTime = new AtomicLong();
    /**
     * Keyed by source code, so each source keeps only its newest point; mtCacheTask and a
     * submitted code 1 share key 1. startLocating does not clear the map, so points from earlier
     * rounds remain rankable until replaced.
     */
    public final ConcurrentHashMap<Integer, FusionCandiPoint> candidatePoints = new ConcurrentHashMap<>();
    public interface LocationListener {
        void onLocationResult(MtLocation location, Map<String, String> extraInfo);
    }

    /**
     * Plain ArrayList that is only touched on the handler thread: add and remove run there, and
     * notifications come from selectAndPublish, which runs only inside handler posts.
     */
    public final List<LocationListener> listeners = new ArrayList<>();

    /**
     * Set when a code-1 submission passes validation; from then until the next round,
     * selectAndPublish only stores candidates and publishes nothing.
     */
    public volatile AtomicBoolean cacheHit = new AtomicBoolean();
    /**
     * Set by the first successful mtCacheTask and never cleared in this class, so later rounds
     * skip reading the master locator.
     */
    public MtLocation mtCacheLocation;

    public static FastLocationManager getInstance() {
        if (sInstance == null) {
            synchronized (FastLocationManager.class) {
                if (sInstance == null) {
                    sInstance = new FastLocationManager();
                }
            }
        }
        return sInstance;
    }

    static {
        Paladin.record(-1728243435883967398L);
    }

    /**
     * Source codes 2–5 become fresh points, 6 and 7 system caches, and 1 the SDK cache; any other
     * code, e.g. 0 or 8, falls through to LAST_POINTS.
     */
    private FusionCandiPoint.PointKind resolvePointKind(int from) {
        if (Arrays.asList(2, 3, 4, 5).contains(from)) {
            return FusionCandiPoint.PointKind.NEW_POINT;
        } else if (Arrays.asList(6, 7).contains(from)) {
            return FusionCandiPoint.PointKind.SYS_CACHE;
        } else if (Arrays.asList(1).contains(from)) {
            return FusionCandiPoint.PointKind.SDK_CACHE;
        }
        return FusionCandiPoint.PointKind.LAST_POINTS;
    }

    /**
     * The point is stored before the cacheHit check, so it stays in the pool even when publishing
     * is suppressed. selectAfterPut is true for submitLocation and false for the cache tasks. It
     * decides whether the new point is handed to the ranker as onlyPoint and which limits
     * isPointAllowed applies.
     */
    private void selectAndPublish(int from, FusionCandiPoint point, boolean selectAfterPut) {
        long invokeTs = System.currentTimeMillis();
        candidatePoints.put(from, point);
        if (cacheHit.get()) {
            return;
        }
        // 汇总候选点
        ConcurrentHashMap<String, String> extraFields = new ConcurrentHashMap<>();
        extraFields.put("invokeTs", String.valueOf(invokeTs));
        extraFields.put("refreshInvoke", String.valueOf(selectAfterPut));
        ArrayList<FusionCandiPoint> candidates = new ArrayList<>(candidatePoints.values());

        FusionCandiPoint onlyPoint = selectAfterPut ? point : null;

        FusionCandiPoint selected = SingleFusionRankerManager.getInstance()
                .rankCandidates(onlyPoint, candidates, invokeTs, extraFields);

        appendSelectionInfo(selected, extraFields, invokeTs);
        // With nothing ranked, the round is flagged with this source code and nothing is
        // published; latestLocation keeps its previous value.
        if (selected == null || selected.location == null) {
            isErrorLocation.set(true);
            errorLocationType.set(from);
        } else {
            MtLocation published = selected.location;
            // For coordinate type 0 a copy is converted, so the point held in candidatePoints is
            // not altered and is not converted again if it is re-ranked later; the unconverted
            // latitude and longitude are kept in extras as gpslat and gpslng.
            if (published.getCoordinateType() == 0) {
                published = new MtLocation(selected.location);
                CoordinateTransformUtils.setLocationCoordinate(published, published.getLatitude(), published.getLongitude());
                Bundle extra = published.getExtras();
                if (extra == null) {
                    published.setExtras(new Bundle());
                    extra = published.getExtras();
                }
                extra.putDouble("gpslat", selected.location.getLatitude());
                extra.putDouble("gpslng", selected.location.getLongitude());
            }
            // Set before the allow check, so getLocation sees the ranked fix even when listeners
            // are not notified.
            latestLocation = published;
            // The gate checks the triggering point, not the selected one: a stale cache arrival
            // that re-selects an earlier fresh fix still blocks notification.
            if (isPointAllowed(point, selectAfterPut, extraFields)) {
                extraFields.put("allow", String.valueOf(true));
                // Overwritten on every allowed publish, whereas firstTimeConsuming below is
                // recorded only once per round, for the first ranked result.
                fusionTimeConsuming.set(SystemClock.elapsedRealtime() - startTime.get());
                notifyListeners(published);
                lastAllowedTime.set(SystemClock.elapsedRealtime());
            } else {
                extraFields.put("allow", String.valueOf(false));
            }
            if (firstTimeConsuming.get() == -1) {
                firstTimeConsuming.set(SystemClock.elapsedRealtime() - startTime.get());
            }
            // 记录从调用到首次定位的耗时
            if (firstTimeConsumingLoader.get() == -1) {
                // -2 marks that no timestamp was supplied; e.g. invokeTime 5000 with the clock now
                // at 5300 records 300.
                firstTimeConsumingLoader.set(invokeTime == 0 ? -2 : (SystemClock.elapsedRealtime() - invokeTime));
            }
        }
        // Logged on every ranking attempt; the allow field is absent when nothing was selected.
        SingleFusionWrapper.getInstance().putFusionData(extraFields, "QUICK-POSITION");
    }

    /**
     * Exceptions from the proxy are swallowed and treated as no fix. A rejected fix stores the
     * negated validity code in lastGpsTimeConsuming; an accepted one is posted to the handler as
     * source 6.
     */
    public final Runnable gpsCacheTask = new Runnable() {
        @Override
        public void run() {
            if (locationManager == null) {
                return;
            }
            Location location = null;
            try {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            } catch (Exception ignored) {
            }
            if (location == null) {
                return;
            }
            MtLocation mtLocation = new MtLocation(location);
            int errorCode = checkLocationValidity(mtLocation);
            if (errorCode != 0) {
                lastGpsTimeConsuming.set(-errorCode);
                return;
            }
            mtLocation.setFrom("system_cache");
            lastGpsTimeConsuming.set(SystemClock.elapsedRealtime() - startTime.get());
            FusionCandiPoint point = new FusionCandiPoint(mtLocation, FusionCandiPoint.PointKind.SYS_CACHE, mtLocation.getFrom(), "fast");
            if (handler == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    selectAndPublish(6, point, false);
                }
            });
        }
    };

    /**
     * Same flow as gpsCacheTask for the network provider, recording into lastNlpTimeConsuming and
     * posting as source 7.
     */
    public final Runnable nlpCacheTask = new Runnable() {
        @Override
        public void run() {
            if (locationManager == null) {
                return;
            }
            Location location = null;
            try {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ignored) {
            }
            if (location == null) {
                return;
            }
            MtLocation mtLocation = new MtLocation(location);
            int errorCode = checkLocationValidity(mtLocation);
            if (errorCode != 0) {
                lastNlpTimeConsuming.set(-errorCode);
                return;
            }
            mtLocation.setFrom("system_cache");
            lastNlpTimeConsuming.set(SystemClock.elapsedRealtime() - startTime.get());
            FusionCandiPoint point = new FusionCandiPoint(mtLocation, FusionCandiPoint.PointKind.SYS_CACHE, mtLocation.getFrom(), "fast");
            if (handler == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    selectAndPublish(7, point, false);
                }
            });
        }
    };

    /**
     * Unlike the system tasks, this runs no validity check. The from tag is set on the object
     * returned by getLastMtLocation, which is then posted as source 1 with kind SDK_CACHE.
     * cacheHit is not set on this path.
     */
    public final Runnable mtCacheTask = new Runnable() {
        @Override
        public void run() {
            if (mtCacheLocation != null || masterLocator == null) {
                return;
            }

            MtLocation mtLocation = masterLocator.getLastMtLocation();
            if (mtLocation == null) {
                return;
            }
            mtLocation.setFrom("mt_cache");
            mtCacheLocation = mtLocation;
            fromMtCacheTimeConsuming.set(SystemClock.elapsedRealtime() - startTime.get());

            FusionCandiPoint point = new FusionCandiPoint(
                    mtLocation,
                    FusionCandiPoint.PointKind.SDK_CACHE,
                    mtLocation.getFrom(),
                    "fast"
            );
            if (handler == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    selectAndPublish(1, point, false);
                }
            });
        }
    };

    /**
     * Iterating a copy lets a callback call addListener or removeListener, which run inline on
     * this thread, without changing the list mid-loop.
     */
    private void notifyListeners(MtLocation location) {
        List<LocationListener> snapshot = new ArrayList<>(listeners);
        for (int i = 0; i < snapshot.size(); i++) {
            notifyListener(snapshot.get(i), location);
        }
    }

    /**
     * Timings are refilled per listener, so each callback sees values current at its own call;
     * fusionTime_out is the time in milliseconds from the round's start to this call.
     */
    private void notifyListener(LocationListener listener, MtLocation location) {
        if (listener != null) {
            fillTimingInfo(extraInfo);
            extraInfo.put("fusionTime_out", String.valueOf(SystemClock.elapsedRealtime() - startTime.get()));
            listener.onLocationResult(location, extraInfo);
        }
    }

    /**
     * If buildSelectionBabel throws, the empty object created first survives and "{}" is recorded.
     * If it returns null, nothing is added. If a later put fails, the partly filled object is
     * still added.
     */
    private void appendSelectionInfo(FusionCandiPoint selectedPoint, ConcurrentHashMap<String, String> extraFields, long invokeTs) {
        if (selectedPoint == null) {
            return;
        }

        JSONObject babelJson = new JSONObject();
        try {
            // 构建基础选择信息
            babelJson = LogUtils.buildSelectionBabel(selectedPoint.location, invokeTs);

            if (babelJson != null) {
                // 添加选中点相关信息
                babelJson.put("pkind", selectedPoint.getKind());
                babelJson.put("score", selectedPoint.getScore());
                babelJson.put("scoreDetail", selectedPoint.getScoreDetail());
                babelJson.put("coord", selectedPoint.getCoord());
            }
        } catch (Exception e) {
            LogUtils.log("FastLocationManager::setSelectionBabel: " + e.getMessage());
        }

        if (babelJson != null) {
            extraFields.put("selection", babelJson.toString());
        }
    }

    /**
     * Age is wall-clock time minus the fix's timestamp, and both bounds are inclusive. For
     * example, with an age limit of 5000 ms, a fix stamped 3000 ms ago passes if its accuracy is
     * within the accuracy limit. Fresh submissions use the fast-gears limits and cache points use
     * the cache limits.
     */
    private boolean isPointAllowed(FusionCandiPoint point, boolean newPoint, ConcurrentHashMap<String, String> extraInfoMap) {
        if (point == null || point.location == null) {
            return false;
        }
        long age = System.currentTimeMillis() - point.location.getTime();
        float accuracy = point.location.getAccuracy();
        if (newPoint) {
            return age <= FastLocationConfig2.getInstance(context).getFastGearsFilterAge() &&
                    accuracy <= FastLocationConfig2.getInstance(context).getFastGearsFilterAcc();
        } else {
            return age <= FastLocationConfig2.getInstance(context).getCacheFilterAge() &&
                    accuracy <= FastLocationConfig2.getInstance(context).getCacheFilterAcc();
        }
    }

    /**
     * Returns 0 for a usable fix, 1 for null, 2 when latitude and longitude are both exactly 0.0,
     * and 3 when accuracy is not below the configured maximum; e.g. a maximum of 1000 rejects an
     * accuracy of exactly 1000.
     */
    private int checkLocationValidity(MtLocation mtLocation) {
        if (mtLocation == null) {
            LogUtils.log("isValid :location null");
            return 1;
        }

        double lat = mtLocation.getLatitude();
        double lng = mtLocation.getLongitude();

        if (lat == 0.0 && lng == 0.0) {
            LogUtils.log("isValid :latitude is 0 or NAN and longitude is 0 or NAN");
            return 2;
        }

        float maxAccuracy = FastLocationConfig2.getInstance(AppContextHolder.getAppContext()).getLocationMaxAccuracy();
        boolean accuracyValid = mtLocation.getAccuracy() < maxAccuracy;
        if (!accuracyValid)
            LogUtils.log("isValid :invalid accuracy");
        return accuracyValid ? 0 : 3;
    }

    /**
     * Used by getLocation on caller maps and by notifyListener on the shared extraInfo.
     */
    private void fillTimingInfo(Map<String, String> map) {
        map.put("fastGearsTimeConsuming", String.valueOf(fastGearsTimeConsuming.get()));
        map.put("masterNlpTimeConsuming", String.valueOf(masterNlpTimeConsuming.get()));
        map.put("masterGearsTimeConsuming", String.valueOf(masterGearsTimeConsuming.get()));
        map.put("masterGpsTimeConsuming", String.valueOf(masterGpsTimeConsuming.get()));
        map.put("fromCacheTimeConsuming", String.valueOf(fromCacheTimeConsuming.get()));
        map.put("fromMtCacheTimeConsuming", String.valueOf(fromMtCacheTimeConsuming.get()));
        map.put("lastNlpTimeConsuming", String.valueOf(lastNlpTimeConsuming.get()));
        map.put("lastGpsTimeConsuming", String.valueOf(lastGpsTimeConsuming.get()));
        map.put("firstTimeConsuming", String.valueOf(firstTimeConsuming.get()));
        map.put("fusionTimeConsuming", String.valueOf(fusionTimeConsuming.get()));
        map.put("initTimeConsuming", String.valueOf(initTimeConsuming.get()));
        map.put("isErrorLocation", String.valueOf(isErrorLocation.get()));
        map.put("errorLocationType", String.valueOf(errorLocationType.get()));
        map.put("firstTimeConsumingLoader", String.valueOf(firstTimeConsumingLoader.get()));
    }

    /**
     * Source 1 is tagged cache and sets cacheHit, source 2 is tagged gps with provider mars, and
     * source 4 is tagged network; sources 3 and 5 keep their tags. Codes outside 1–5 return true
     * without consulting the validity result. A false return drops the submission.
     */
    private boolean recordSourceTime(MtLocation mtLocation, int from) {
        int errorCode = checkLocationValidity(mtLocation);
        switch (from) {
            case 1:
                if (errorCode != 0) {
                    fromCacheTimeConsuming.set(-errorCode);
                    return false;
                }
                mtLocation.setFrom("cache");
                cacheHit.set(true);
                fromCacheTimeConsuming.set(SystemClock.elapsedRealtime() - startTime.get());
                return true;
            case 2:
                if (errorCode != 0) {
                    masterGpsTimeConsuming.set(-errorCode);
                    return false;
                }
                mtLocation.setProvider("mars");
                mtLocation.setFrom("gps");
                masterGpsTimeConsuming.set(SystemClock.elapsedRealtime() - startTime.get());
                return true;
            case 3:
                if (errorCode != 0) {
                    masterGearsTimeConsuming.set(-errorCode);
                    return false;
                }
                masterGearsTimeConsuming.set(SystemClock.elapsedRealtime() - startTime.get());
                return true;
            case 4:
                if (errorCode != 0) {
                    masterNlpTimeConsuming.set(-errorCode);
                    return false;
                }
                mtLocation.setFrom("network");
                masterNlpTimeConsuming.set(SystemClock.elapsedRealtime() - startTime.get());
                return true;
            case 5:
                if (errorCode != 0) {
                    fastGearsTimeConsuming.set(-errorCode);
                    return false;
                }
                fastGearsTimeConsuming.set(SystemClock.elapsedRealtime() - startTime.get());
                return true;
            default:
                return true;
        }
    }

    /**
     * Runs on the caller's thread from requestLocation; the handler must exist before any post can
     * be made.
     */
    private void ensureInitialized() {
        if (locationManager == null) {
            locationManager = Privacy.createLocationManager(context, "pt-c140c5921e4d3392");
        }
        if (handler == null) {
            LooperThread looperThread = new LooperThread("fast_location_manager");
            looperThread.start();
            handler = new Handler(looperThread.getLooper());
        }
    }

    /**
     * Counters return to -1 so that timing reports cover only this round. Each cache read gets a
     * fresh thread, and its result comes back through a handler post. When the config enables fast
     * gears, the fallback locator is created once and reused.
     */
    private void startLocating() {
        isErrorLocation.set(false);
        errorLocationType.set(-1);
        firstTimeConsumingLoader.set(-1);
        fastGearsTimeConsuming.set(-1);
        masterNlpTimeConsuming.set(-1);
        masterGearsTimeConsuming.set(-1);
        masterGpsTimeConsuming.set(-1);
        fromCacheTimeConsuming.set(-1);
        fromMtCacheTimeConsuming.set(-1);
        lastNlpTimeConsuming.set(-1);
        lastGpsTimeConsuming.set(-1);
        firstTimeConsuming.set(-1);
        fusionTimeConsuming.set(-1);
        cacheHit.set(false);
        startTime.set(SystemClock.elapsedRealtime());
        ThreadCenter.newThread(gpsCacheTask, "get_system_last_gps_loc_thread").start();
        ThreadCenter.newThread(nlpCacheTask, "get_system_last_nlp_loc_thread").start();
        ThreadCenter.newThread(mtCacheTask, "get_cached_location_loc_thread").start();
        if (FastLocationConfig2.getInstance(context).isOpenFastGears()) {
            if (fallbackLocator == null) {
                fallbackLocator = new FastGearsLocator(context);
            }
            fallbackLocator.locate();
        }
    }

    /**
     * Null and duplicate listeners are ignored. A newcomer receives latestLocation immediately if
     * a publish was allowed less than 100 ms ago, so a listener arriving just after a publish
     * still gets it.
     */
    private void addListenerLocked(LocationListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners.contains(listener)) {
            return;
        }
        MtLocation toNotify = latestLocation;
        if (SystemClock.elapsedRealtime() - lastAllowedTime.get() < 100 && toNotify != null) {
            notifyListener(listener, toNotify);
        }
        listeners.add(listener);
    }

    private void removeListenerLocked(LocationListener listener) {
        if (!listeners.contains(listener)) {
            return;
        }
        listeners.remove(listener);
    }

    /**
     * Callable from any thread; returns null before any fix has been ranked.
     */
    public MtLocation getLocation(Map<String, String> extraMap) {
        if (extraMap != null) {
            fillTimingInfo(extraMap);
        }
        return latestLocation;
    }

    /**
     * Must run before requestLocation: ensureInitialized and the config lookups use this context,
     * and mtCacheTask needs the master locator.
     */
    public void init(Context context, MasterLocator master) {
        this.context = context;
        this.masterLocator = master;
    }

    /**
     * The copy is made later on the handler thread, so the caller should not change location after
     * submitting. An accepted submission is ranked as a fresh point under its source code.
     */
    public void submitLocation(MtLocation location, int from) {
        if (handler == null || location == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                MtLocation copyLoc = new MtLocation(location);
                if(!recordSourceTime(copyLoc, from)){
                    return;
                }
                FusionCandiPoint point = new FusionCandiPoint(
                        copyLoc,
                        resolvePointKind(from),
                        copyLoc.getFrom(),
                        ""
                );
                selectAndPublish(from, point, true);
            }
        });
    }

    /**
     * Runs inline when already on the handler thread and is posted otherwise, keeping all list
     * changes on that thread.
     */
    public void removeListener(final LocationListener listener) {
        if (handler == null) {
            return;
        }
        if (Thread.currentThread().getId() == handler.getLooper().getThread().getId()) {
            removeListenerLocked(listener);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    removeListenerLocked(listener);
                }
            });
        }
    }

    /**
     * Stored even when the handler is null, so a later round still uses it; each call overwrites
     * the value for all listeners.
     */
    public void addListener(final LocationListener listener, final long invokeTs) {
        this.invokeTime = invokeTs;
        if (handler == null) {
            return;
        }
        // 如果已经在handler线程中，直接立即执行
        if (Thread.currentThread().getId() == handler.getLooper().getThread().getId()) {
            addListenerLocked(listener);
        } else {
            // 否则使用post异步执行
            handler.post(new Runnable() {
                @Override
                public void run() {
                    addListenerLocked(listener);
                }
            });
        }
    }

    /**
     * startTime starts at 0, so the first call passes whenever device uptime exceeds one second.
     */
    public void requestLocation() {
        if (SystemClock.elapsedRealtime() - startTime.get() <= 1000) {
            return;
        }
        long initStart = SystemClock.elapsedRealtime();
        ensureInitialized();
        if (handler != null) {
            // 如果已经在handler线程中，直接执行
            if (Thread.currentThread().getId() == handler.getLooper().getThread().getId()) {
                startLocating();
            } else {
                // 否则在handler线程执行
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        startLocating();
                    }
                });
            }
        }
        // Covers ensureInitialized plus either the post or, when already on the handler thread,
        // all of startLocating.
        initTimeConsuming.set(SystemClock.elapsedRealtime() - initStart);
    }

}
