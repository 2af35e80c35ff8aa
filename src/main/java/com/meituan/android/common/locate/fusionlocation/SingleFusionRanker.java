/*
 * Chooses the location to report when a locate result arrives. It compares the incoming point with
 * cached fixes from the system location manager, the SDK's own last result, the NLP locator cache
 * and three tiers of last-point history. There are two selection paths, fixed per instance by
 * useNewAlgorithm. The rule-based path goes through singleFusionSelect, scorePoint and selectBest.
 * The model path goes through fuseLocation, which builds a feature vector for ScoreModel.predict.
 * Both paths fill the shared candidates list and the cached-location fields kept on the singleton,
 * and the public entry points are synchronized so passes do not interleave. Each pass writes
 * timings, candidates and the choice into a string map handed to SingleFusionWrapper, and
 * computeDelay separately tells callers how long to keep waiting for a better provider.
 */
package com.meituan.android.common.locate.fusionlocation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.common.locate.MasterLocatorFactoryImpl;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.MtLocationInfo;
import com.meituan.android.common.locate.controller.LastLocationController;
import com.meituan.android.common.locate.fusionlocation.bean.FusionCandiPoint;
import com.meituan.android.common.locate.fusionlocation.bean.RoughLocation;
import com.meituan.android.common.locate.fusionlocation.model.ScoreModel;
import com.meituan.android.common.locate.fusionlocation.utils.FusionUtils2;
import com.meituan.android.common.locate.geo.GeoRequester;
import com.meituan.android.common.locate.locator.NLPLocator;
import com.meituan.android.common.locate.model.LocatePoint;
import com.meituan.android.common.locate.platform.logs.LogUtils2;
import com.meituan.android.common.locate.platform.logs.SingleFusionWrapper;
import com.meituan.android.common.locate.provider.AppContextHolder;
import com.meituan.android.common.locate.reporter.SingleFusionConfig2;
import com.meituan.android.common.locate.util.GeoUtils;
import com.meituan.android.common.locate.util.LocatePointUtils;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.privacy.interfaces.LocationManagerProxy;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.meituan.location.core.InnerLocateStatusManager;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Process-wide singleton whose public fields carry state from one fusion pass to the next. Cached
 * fixes, remembered system sources and reference points all survive between calls unless reset or
 * a later pass overwrites them.
 */
public class SingleFusionRanker {

    /**
     * Passed to Privacy.createLocationManager in init to obtain the location manager proxy.
     */
    private static final String PRIVACY_TOKEN = "pt-c140c5921e4d3392";
    /**
     * Label used as the "from" value for candidates built from the system's last known GPS or
     * network fix.
     */
    private static final String LOCATION_FROM_CACHE = "system_cache";
    /**
     * Label used as the "from" value for candidates built from the last-point history tiers.
     */
    private static final String LOCATION_FROM_LAST_POINTS = "last_points";

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile SingleFusionRanker instance;

    /**
     * Stays null until init runs. loadCache then skips the system caches, but singleFusionSelect
     * calls it unguarded after a non-null entry, so init must come first on that path.
     */
    public LocationManagerProxy locationManager;

    public MtLocation sdkCacheLocation;
    public Location cachedGpsLocation;
    public Location cachedNetworkLocation;
    /**
     * System GPS fix remembered after a rule-based selection. loadCache reuses it instead of
     * querying the system again when the next entry is itself a gps or mars fix.
     */
    public Location lastGpsSource;
    /**
     * Network counterpart of lastGpsSource, reused by loadCache when the next entry is a network
     * or nlp fix.
     */
    public Location lastNetworkSource;
    public MtLocation nlpCachedLocation;
    public MtLocation lastPointA;
    public MtLocation lastPointB;
    public MtLocation lastPointC;
    /**
     * The newest gears candidate, kept only when its location source is "ugrn". Used as a distance
     * reference in computeDistances.
     */
    public FusionCandiPoint ugrnPoint;
    /**
     * Coarse point derived from gearsPoint in updateRoughPoint. collectSources also appends it to
     * candidates, so it acts as both a reference and a choice.
     */
    public FusionCandiPoint roughPoint;
    /**
     * Newest GPS-type candidate seen so far. Only replaced by a point with a later time and never
     * cleared by reset, so it can outlive a single pass.
     */
    public FusionCandiPoint gpsPoint;
    public FusionCandiPoint nlpPoint;
    /**
     * Only assigned in fuseLocation. On the rule-based path it stays null and buildCandidates
     * skips it.
     */
    public FusionCandiPoint newPoint;
    public FusionCandiPoint gearsPoint;

    /**
     * Cleared and refilled by buildCandidates on every pass. logSelection reads it afterwards to
     * log what was compared.
     */
    public ArrayList<FusionCandiPoint> candidates = new ArrayList<>();
    /**
     * 1 when InnerLocateStatusManager reports network location spoofing, else 0. It is copied into
     * each candidate's spoofScore feature.
     */
    public double netLocSpoofScore;
    /**
     * Taken from FusionUtils2.getNetworkType at the start of each model pass and passed into every
     * candidate built afterwards, including as the last model feature.
     */
    public int networkType;

    public final boolean useNewAlgorithm;// 新 融合算法开关
    /**
     * Compared with LocationUtils.meterDistanceBetweenPoints in fuseLocation, so it is treated as
     * metres.
     */
    public final int nearbyRadius;// 判断融合后的结果是否使用本次new point的阈值

    /**
     * Reads both settings once, so a config change has no effect on the existing singleton.
     * AppContextHolder must already hold a context before the first getInstance call.
     */
    public SingleFusionRanker() {
        SingleFusionConfig2 singleFusionConfig = SingleFusionConfig2.getInstance(AppContextHolder.getAppContext());
        useNewAlgorithm = singleFusionConfig.isNewFusionAlgorithm();
        nearbyRadius = singleFusionConfig.getSelectDistanceThreshold();
    }

    /**
     * Double-checked locking: the unlocked read avoids synchronizing on every call, and the second
     * check inside the lock stops two threads from each building an instance.
     */
    public static SingleFusionRanker getInstance() {
        if (null == instance) {
            synchronized (SingleFusionRanker.class) {
                if (null == instance) {
                    instance = new SingleFusionRanker();
                }
            }
        }
        return instance;
    }


    /**
     * Must run before fusion on the rule-based path, since it creates the location manager. When
     * isOpenEmptyExecute is set, it runs one pass with a null entry and isContinuous false. On the
     * rule-based path that pass loads caches and remembers system sources without reverse
     * geocoding. On the model path it returns straight away because fuseLocation rejects a null
     * entry.
     */
    public void init(Context context) {
        locationManager = Privacy.createLocationManager(context, PRIVACY_TOKEN);
        candidates = new ArrayList<>();
        SingleFusionConfig2 singleFusionConfig = SingleFusionConfig2.getInstance(context);
        if (singleFusionConfig.isOpenEmptyExecute()) {
            fuseLocationInfoWithFlag(null, 0, "init-fusion", false);
        }
    }

    /**
     * Clears only the system and SDK cache fields. Last points, the NLP cache, the model reference
     * points and newPoint are left as they are.
     */
    public void reset() {
        cachedNetworkLocation = null;
        cachedGpsLocation = null;
        lastGpsSource = null;
        lastNetworkSource = null;
        sdkCacheLocation = null;
    }

    /**
     * 融合策略入口
     * @param entry 第一个定位点
     * @param locationLoaderTimeStamp 获取到第一个定位点的时间
     * @param token 定位token;
     * @return
     */
    public synchronized MtLocationInfo fuseLocationInfo(MtLocationInfo entry, long locationLoaderTimeStamp, String token) {
        // External calls are always treated as continuous, so the rule-based path may
        // reverse-geocode a cached winner.
        return fuseLocationInfoWithFlag(entry, locationLoaderTimeStamp, token, true);
    }

    /**
     * A null entry still runs a selection for logging, then returns an empty MtLocationInfo.
     * Otherwise a selection replaces the entry unless it was already fused recently.
     */
    public synchronized MtLocationInfo fuseLocationInfoWithFlag(MtLocationInfo entry,
                                                                long locationLoaderTimeStamp, String token, boolean isContinuous) {
        long startTime = SystemClock.elapsedRealtime();
        long systemTime = System.currentTimeMillis();
        // 埋点
        ConcurrentHashMap<String, String> fusionData = new ConcurrentHashMap<>();
        fusionData.put("loaderTs", String.valueOf(locationLoaderTimeStamp));
        fusionData.put("elapsed", String.valueOf(startTime));
        fusionData.put("sysTime", String.valueOf(systemTime));
        fusionData.put("token", token);
        if (null == entry) {
            singleFusionSelect(null, fusionData, isContinuous);
            SingleFusionWrapper.getInstance().putFusionData(fusionData, useNewAlgorithm ? "SINGLE-FUSION-V2" : "SINGLE-FUSION");
            return new MtLocationInfo(null, false, 0, 0);
        }
        // Time the locator took to produce this point, logged only.
        fusionData.put("locateUsage", String.valueOf(entry.locationGotTime - entry.locateStartTime));
        // 只在融合的第一个点才行融合,需要考虑过期
        boolean isFusioned = entry.location != null && entry.location.getExtras() != null && entry.location.getExtras().getBoolean("fusioned");
        fusionData.put("isFusioned", String.valueOf(isFusioned));
        // Re-fuses an already fused entry once it is stale on the elapsedRealtime clock. For
        // example, locationGotTime 100000 and startTime 140000 give 40000, which is over 30000, so
        // fusion runs again.
        if (!isFusioned || startTime - entry.locationGotTime > 30000) {
            FusionCandiPoint selected = singleFusionSelect(entry.location, fusionData, isContinuous);
            if (null != selected) {
                // is_cache is written by the rule-based path. On the model path it is only present
                // if the chosen location already carried it, and missing extras read as false.
                boolean isCachePoint = null != selected.location.getExtras() && selected.location.getExtras().getBoolean("is_cache");
                // A cached winner gets a got-time rebuilt from its own fix time instead of the
                // loader's time.
                long gotTime = adjustedElapsedTime(selected, entry.locationGotTime);
                fusionData.put("updateGotTime", entry.locationGotTime + "," + gotTime);
                // Keeps the original locate start time, so the reported latency still covers the
                // whole request.
                entry = new MtLocationInfo(selected.location, isCachePoint, entry.locateStartTime, gotTime);
            }
        }
        long timeUsage = SystemClock.elapsedRealtime() - startTime;
        fusionData.put("timeUsage", String.valueOf(timeUsage));
        // The log tag shows which selection path produced this record.
        SingleFusionWrapper.getInstance().putFusionData(fusionData, useNewAlgorithm ? "SINGLE-FUSION-V2" : "SINGLE-FUSION");
        return entry;
    }

    /**
     * The model path returns early. It therefore skips the fusioned and is_cache flags and the
     * remembered-source updates that the rule-based path applies below.
     */
    private FusionCandiPoint singleFusionSelect(MtLocation entry, ConcurrentHashMap<String, String> fusionData, boolean isContinuous) {
        long scoreStart = SystemClock.elapsedRealtime();
        fusionData.put("fusionOn", null == entry ? "null" : entry.getProvider());
        //如果添加新融合算法的开关，则直接使用新的融合算法
        if (useNewAlgorithm) {
            LogUtils2.log("new fusion algorithm");
            return fuseLocation(entry, fusionData);
        }
        // A failure while loading caches is only logged. Selection then proceeds with whatever
        // fields were already set, which may hold values from an earlier pass.
        try {
            loadCache(entry);
            long scoreAfterCacheTime = SystemClock.elapsedRealtime();
            fusionData.put("getCacheUsage", String.valueOf(scoreAfterCacheTime - scoreStart));
            loadLastPoints();
            fusionData.put("getLspUsage", String.valueOf(SystemClock.elapsedRealtime() - scoreAfterCacheTime));
        } catch (Exception e) {
            LogUtils.log("SingleFusionRankerManager::singleFusionSelect: exception when get cache points" + e.getMessage());
        }
        buildCandidates();
        long systemTime = System.currentTimeMillis();
        // The entry is wrapped as NEW_POINT with the constructor that takes no network type.
        FusionCandiPoint entryPoint = null == entry ? null : new FusionCandiPoint(entry, FusionCandiPoint.PointKind.NEW_POINT, entry.getFrom(), "");
        // Nothing to choose from only when there is no entry and no cached candidate.
        if (null == entryPoint && candidates.isEmpty()) {
            return null;
        }
        // Timing for the ranking step is taken on the wall clock from systemTime, unlike the
        // elapsedRealtime timings above.
        FusionCandiPoint selected = selectBest(entryPoint, candidates, systemTime, fusionData, isContinuous);
        fusionData.put("rankUsage", String.valueOf(System.currentTimeMillis() - systemTime));
        logSelection(entryPoint, selected, fusionData, systemTime);
        // Remembers the system fixes for the next loadCache. After a gps or mars entry it
        // refreshes the GPS source and keeps the cached network fix, and after a network or nlp
        // entry it does the reverse.
        if (null != entry) {
            if ("mars".equals(entry.getProvider()) || "gps".equals(entry.getProvider())) {
                lastGpsSource = locationManager.getLastKnownLocation("gps");
                lastNetworkSource = cachedNetworkLocation;
            }
            if ("network".equals(entry.getProvider()) || "nlp".equals(entry.getProvider())) {
                lastNetworkSource = locationManager.getLastKnownLocation("network");
                lastGpsSource = cachedGpsLocation;
            }
        } else {
            lastGpsSource = cachedGpsLocation;
            lastNetworkSource = cachedNetworkLocation;
        }
        // selected is non-null here. selectBest returns the entry when one exists, and otherwise a
        // non-empty list, whose scores are all at least -1, beats Integer.MIN_VALUE.
        if (null == selected.location.getExtras()) {
            selected.location.setExtras(new Bundle());
        }
        Bundle bundle = selected.location.getExtras();
        bundle.putBoolean("fusioned", true);
        // Staleness is judged on the entry's fix time, not the winner's. For example, a fix taken
        // 45000 ms ago gives 45.0 seconds, which is over 30, so is_cache is true; a null entry
        // also counts as cache.
        boolean isCachePoint = (null == entry) || ((systemTime - entry.getTime()) / 1000.0F > 30.0F);
        bundle.putBoolean("is_cache", isCachePoint);
        fusionData.put("isCachePoint", String.valueOf(isCachePoint));
        return selected;
    }

    /**
     * Decides in order: a gears shortcut, then the best-scoring candidate, then entry versus best,
     * then a distance under 50 m, and finally a reverse geocode check when continuous. Each exit
     * records its reason under rankMethod.
     */
    private FusionCandiPoint selectBest(FusionCandiPoint entry, ArrayList<FusionCandiPoint> candidates,
                                        long systemTime, ConcurrentHashMap<String, String> fusionData, boolean isContinuous) {
        ArrayList<Double> wifiAges = new ArrayList<>();
        ArrayList<Double> wifiRssis = new ArrayList<>();
        // minAge is whatever collectWifiStats returns. It feeds the gears shortcut below and is
        // added to the age of network-type points in scorePoint.
        int minAge = FusionUtils2.collectWifiStats(wifiAges, wifiRssis);
        fusionData.put("wifiCnt", String.valueOf(wifiAges.size()));
        if (!wifiAges.isEmpty()) {
            double rssiMean = mean(wifiRssis);
            double maxAge = Collections.max(wifiAges);
            double minAge2 = Collections.min(wifiAges);
            double ageMean = mean(wifiAges);
            double ageStd = stdDev(wifiAges);
            fusionData.put("minWifiAge", String.valueOf(minAge));
            // The value logged under the meanAge key is the mean of wifiRssis, not of the ages.
            fusionData.put("meanAge", String.valueOf(FusionUtils2.roundValue(rssiMean)));
            fusionData.put("rssiFeat", minAge2 + "," + maxAge + "," + ageMean + "," + ageStd);
        }
        long calTime = System.currentTimeMillis() - systemTime;
        fusionData.put("calFeatUsage", String.valueOf(calTime));
        // entry point of gears and high accuracy and newer wifi time
        if (null != entry && "gears".equals(entry.location.getProvider())
                && entry.location.getAccuracy() <= 60.0F && minAge < 6000L) {
            fusionData.put("rankMethod", "gears high confidence");
            return entry;
        }
        // select point of highest score
        FusionCandiPoint selected = null;
        // The comparison is strict, so ties keep the earlier candidate in buildCandidates order.
        // Since every score is at least -1, any non-empty list yields a selection.
        int maxScore = Integer.MIN_VALUE;
        for (FusionCandiPoint pt : candidates) {
            int score = scorePoint(pt, systemTime, minAge);
            if (score > maxScore) {
                maxScore = score;
                selected = pt;
            }
        }
        if (null != selected && null == selected.location.getExtras()) {
            selected.location.setExtras(new Bundle());
        }
        if (null == entry) {
            fusionData.put("rankMethod", "final selection");
            return selected;
        }
        // Only reached when the candidate list was empty.
        if (null == selected) {
            fusionData.put("rankMethod", "selection null");
            return entry;
        }
        // select the one with higher score
        if (scorePoint(entry, systemTime, minAge) >= maxScore) {
            fusionData.put("rankMethod", "entry higher score");
            return entry;
        }
        double lat = selected.location.getLatitude();
        double lon = selected.location.getLongitude();
        // Distance between the entry and the best cached candidate, used for the tiny-move check.
        double dist = GeoUtils.calculateDistance(entry.location.getLatitude(), entry.location.getLongitude(), lat, lon);
        fusionData.put("dist", String.valueOf(FusionCandiPoint.round(dist)));
        // stay at this place if shifting distance is tiny
        if (dist < 50.0) {
            fusionData.put("rankMethod", "tiny dist");
            return entry;
        }
        // The init pass runs with isContinuous false and so never triggers a reverse geocode
        // request here.
        if (isContinuous) {
            // 接口融合结果
            int reGeoType = GeoRequester.getInstance().checkAndGetReGeoLocation(
                    selected.location,
                    selected.location.getExtras(),
                    AppContextHolder.getAppContext(),
                    false
            );
            fusionData.put("regeoType", String.valueOf(reGeoType));
            // If the reverse geocode result type still calls for another geocode, the cached
            // winner has no usable address and the entry is returned instead.
            if (GeoRequester.getInstance().needReGeo(reGeoType, true)) {
                fusionData.put("rankMethod", "regeo fail");
                return entry; // regeo fail, use entry
            }
            if (null != selected.location.getMtAddress()) {
                fusionData.put("regeoDetail", selected.location.getMtAddress().getFormattedDetail());
            }
        }

        fusionData.put("rankMethod", "final selection");
        return selected;
    }

    /**
     * Log10 of the metre distance. For example, 10 m gives 1 and 1000 m gives 3, while a distance
     * of 0 gives negative infinity.
     */
    private static double logDistance(double lat0, double lon0, double lat1, double lon1) {
        double dist = LocationUtils.meterDistanceBetweenPoints(lat0, lon0, lat1, lon1);
        return Math.log10(dist);
    }

    /**
     * Arithmetic mean rounded with FusionCandiPoint.round. A null or empty list gives 0.
     */
    private double mean(ArrayList<Double> list) {
        if (null == list || list.isEmpty()) {
            return 0;
        }
        double m = 0;
        for (double val : list) {
            m += val;
        }
        return FusionCandiPoint.round(m / list.size());
    }

    /**
     * Population standard deviation: it divides by n, not n - 1, and uses the rounded mean. For
     * example, [2, 4] has mean 3, squared deviations summing to 2, and 2 / 2 = 1, so the result is
     * 1.
     */
    private double stdDev(ArrayList<Double> list) {
        if (null == list || list.isEmpty()) {
            return 0;
        }
        double m = 0;
        double mean = mean(list);
        for (double val : list) {
            m += Math.pow(val - mean, 2);
        }
        m = Math.sqrt(m / list.size());
        return FusionCandiPoint.round(m);
    }

    /**
     * 融合计算单个点的分值, 由于一个点可能满足多个条件, 因此分值可能不同
     * @param pt            候选点
     * @param systemTime    当前系统时间
     * @param wifiAge       最小wifi时长, 网络类候选点计入其时长
     * @return
     */
    private int scorePoint(FusionCandiPoint pt, long systemTime, int wifiAge) {
        // Only gears, network and nlp points add the wifi age to their elapsed value; the rest add
        // 0. For example, a gps point fixed 12000 ms ago gets an elapsed value of 12.0.
        long wifiAge2 = !Arrays.asList("gears", "network", "nlp").contains(pt.getType()) ? 0 : wifiAge;
        float elapsed = (float) (systemTime - pt.location.getTime()) / 1000 + wifiAge2;
        int aScore = FusionCandiPoint.accuracyScore(pt.getType(), pt.location.getAccuracy());
        int bScore = FusionCandiPoint.ageScore(pt.getType(), elapsed);
        Integer cScore = FusionCandiPoint.kindScores.get(pt.getKind());
        Integer dScore = FusionCandiPoint.typeScores.get(pt.getType());
        // A missing kind or type entry becomes -404, the marker the check below treats as an
        // unscorable component.
        cScore = null != cScore ? cScore : -404;
        dScore = null != dScore ? dScore : -404;
        // Stored in the order kind, type, accuracy, age for logSelection.
        int[] scoreDetail = new int[]{cScore, dScore, aScore, bScore};
        pt.setScoreDetail(scoreDetail);
        int score;
        if (aScore != -404 && bScore != -404 &&
                cScore != -404 && dScore != -404) {
            // The sum is clamped at 0 for valid points, while invalid ones get -1, so they rank
            // below every valid point. For example, 10 + 20 - 40 + 5 = -5, which becomes 0.
            score = Math.max(aScore + bScore + cScore + dScore, 0);
        } else {
            LogUtils.log("SingleFusionRankerManager::scorePoint: SCORE NOT FOUND due to invalid ptype, "
                    + "score detail: " + pt.getScoreDetail()
                    + "; point info: " + pt.getKind() + "#" + pt.getType() + "#" + pt.location.getAccuracy() + "#" + elapsed);
            score = -1;
        }
        pt.setScore(score);
        return pt.getScore();
    }

    /**
     * New points keep the loader's got time. A cached point's wall-clock age is subtracted from
     * elapsedRealtime instead, so a fix 20000 ms old when elapsedRealtime is 500000 maps to
     * 480000.
     */
    private long adjustedElapsedTime(FusionCandiPoint pt, long elapsedTime) {
        if (FusionCandiPoint.PointKind.NEW_POINT.equals(pt.getKind())) {
            return elapsedTime;
        }
        long delta = System.currentTimeMillis() - pt.location.getTime();
        return SystemClock.elapsedRealtime() - delta;
    }

    /**
     * 根据定位点计算融合需要继续等待的时长
     * @param entry                 定位点
     * @param firstProvider         第一个定位provider
     * @param locationLoaderTime    loader返回定位点时的elapsedRealtime
     * @param token                 定位token
     * @param loaderTimeStamp       loader时间戳, 仅用于埋点
     * @return
     */
    public synchronized long computeDelay(MtLocation entry, String firstProvider, long locationLoaderTime, String token, long loaderTimeStamp) {
        // Returns how many milliseconds the caller should keep waiting for another provider before
        // fusing.
        ConcurrentHashMap<String, String> fusionData = new ConcurrentHashMap<>();
        long startTime = SystemClock.elapsedRealtime();
        long systemTime = System.currentTimeMillis();
        fusionData.put("loaderTs", String.valueOf(loaderTimeStamp));
        fusionData.put("elapsed", String.valueOf(startTime));
        fusionData.put("sysTime", String.valueOf(systemTime));
        // Returns before the record is sent, so an invalid point produces no SINGLE-DELAY log.
        if (null == entry) { // 点失效，直接给0
            return 0;
        }
        // isBreak is true when the incoming provider belongs to a different family from the one
        // being waited for, so waiting any longer is pointless.
        boolean isBreak = isCompatibleProvider(firstProvider, entry.getProvider());
        // The value logged under firstProvider is whether it is empty, not the provider name,
        // which goes under waiting.
        fusionData.put("firstProvider", String.valueOf(TextUtils.isEmpty(firstProvider)));
        fusionData.put("isBreak", String.valueOf(isBreak));
        fusionData.put("waiting", null == firstProvider ? "null" : firstProvider);
        fusionData.put("coming", entry.getProvider());
        fusionData.put("token", token);
        long delayTs = 0;

        // 获取配置的室内阈值
        double INDOOR_THRESHOLD = SingleFusionConfig2.getInstance(AppContextHolder.getAppContext()).getIndoorThreshold();

        // With nothing loaded yet, the full delay applies. After a break the delay is 0. Otherwise
        // only the remainder is returned, and it can go negative: a 3000 delay with 1200 passed
        // leaves 1800, while 4000 passed gives -1000.
        if (TextUtils.isEmpty(firstProvider)) {
            // not load
            fusionData.put("info", "not loaded, delay");
            delayTs = computeDelayFor(entry.getProvider(), entry.getAccuracy(), entry.getIndoorScore() <= INDOOR_THRESHOLD, token);
        } else if (isBreak) {
            fusionData.put("info", "loaded and break");
        } else {
            long passed = SystemClock.elapsedRealtime() - locationLoaderTime;
            delayTs = computeDelayFor(entry.getProvider(), entry.getAccuracy(), entry.getIndoorScore() <= INDOOR_THRESHOLD, token) - passed;
            fusionData.put("passed", String.valueOf(passed));
            fusionData.put("info", MessageFormat.format("loaded and not break, passed {0}, continue delaying {1}", passed, delayTs));
        }
        fusionData.put("delayTs", String.valueOf(delayTs));
        SingleFusionWrapper.getInstance().putFusionData(fusionData, "SINGLE-DELAY");
        return delayTs;
    }

    /**
     * Network-type fixes are held back only when indoors and their accuracy is at or above the
     * configured threshold. GPS-type fixes are held back only outdoors. provider must be non-null
     * because it is switched on as a String.
     */
    private static long computeDelayFor(String provider, float accuracy, boolean isIndoor, String token) {
        switch(provider) {
            case "gears":
            case "network":
            case "nlp":
                if (isIndoor && accuracy >= SingleFusionConfig2.getInstance(AppContextHolder.getAppContext()).getAccuracyThreshold()) {
                    return SingleFusionConfig2.getInstance(AppContextHolder.getAppContext()).getNetworkDelay(token);
                }
                return 0;
            case "mars":
            case "gps":
                if (!isIndoor) {
                    return SingleFusionConfig2.getInstance(AppContextHolder.getAppContext()).getGpsDelay(token);
                }
                return 0;
            default: return 0;
        }
    }

    /**
     * mars counts as gps and nlp counts as network. For example, waiting for network with gears
     * arriving gives true, while waiting for gears with network arriving gives false. An empty,
     * null or unknown waiting provider always gives false.
     */
    private boolean isCompatibleProvider(String waiting, String coming) {
        if ("nlp".equals(waiting) || "network".equals(waiting)) {
            return Arrays.asList("gears", "gps",
                    "mars").contains(coming);
        }
        if ("gears".equals(waiting)) {
            return "gps".equals(coming) || "mars".equals(coming);
        }
        if ("gps".equals(waiting) || "mars".equals(waiting)) {
            return "gears".equals(coming);
        }
        return false;
    }

    /**
     * Turns one history tier into a single location. It sorts a copy by id and takes the last
     * element, using that element's id as the fix time.
     */
    private MtLocation toMtLocation(LinkedList<LocatePoint> pSet) {
        if (null == pSet || pSet.isEmpty()) {
            return null;
        }
        ArrayList<LocatePoint> list = new ArrayList<>(pSet);
        LocatePointUtils.sortById(list);
        if (list.isEmpty()) {
            return null;
        }
        LocatePoint pt = list.get(list.size() - 1);
        // The provider is inferred from the source text: "gps" maps to mars, "nlp" maps to
        // network, and anything else becomes gears.
        String provider = pt.source.contains("gps") ? "mars" : (pt.source.contains("nlp") ? "network" : "gears");
        MtLocation mtLocation = new MtLocation(provider);
        mtLocation.setLatitude(pt.latitude);
        mtLocation.setLongitude(pt.longitude);
        mtLocation.setTime(pt.id);
        mtLocation.setAccuracy(pt.accuracy);
        mtLocation.setAltitude(pt.altitude);
        mtLocation.setSpeed(pt.speed);
        return mtLocation;
    }

    /**
     * When the entry came from a given provider and a remembered source exists, that source is
     * reused. Otherwise the system's last known fix is read. Without a location manager the system
     * fields keep their earlier values, but the SDK and NLP caches are refreshed every time.
     */
    private void loadCache(@Nullable MtLocation entry) {
        if (null != locationManager) {
            Location gpsLocation = lastGpsSource;
            if (null == entry || // 无定位结果
                    (!"mars".equals(entry.getProvider()) &&
                            !"gps".equals(entry.getProvider()))
                    || null == gpsLocation) { // 非法gps更新
                gpsLocation = locationManager.getLastKnownLocation("gps");
            }
            cachedGpsLocation = gpsLocation;
            Location networkLocation = lastNetworkSource;
            if (null == entry || // 无定位结果
                    (!"network".equals(entry.getProvider()) &&
                            !"nlp".equals(entry.getProvider()))
                    || null == networkLocation) { // 非法lbs更新
                networkLocation = locationManager.getLastKnownLocation("network");
            }
            cachedNetworkLocation = networkLocation;
        }
        sdkCacheLocation = MasterLocatorFactoryImpl.getMasterLocator().getLastMtLocation();
        nlpCachedLocation = NLPLocator.getInstance(AppContextHolder.getAppContext()).getCachedLocation();
    }

    /**
     * Each tier becomes null when its point list is null or empty.
     */
    private void loadLastPoints() {
        // last point
        lastPointA = toMtLocation(LastLocationController.getInstance().getPrimaryPoints());
        lastPointB = toMtLocation(LastLocationController.getInstance().getSecondaryPoints());
        lastPointC = toMtLocation(LastLocationController.getInstance().getTertiaryPoints());
    }

    /**
     * Order matters: both selection paths break ties in favour of earlier entries, so newPoint,
     * when present, comes first, followed by the SDK cache, the system caches, the history tiers
     * and the NLP cache.
     */
    private void buildCandidates() {
        candidates.clear();
        if (null != newPoint) {
            candidates.add(newPoint);
        }
        if (null != sdkCacheLocation) {
            candidates.add(new FusionCandiPoint(sdkCacheLocation, FusionCandiPoint.PointKind.SDK_CACHE, sdkCacheLocation.getFrom(), "singleFusion", networkType));
        }
        if (null != cachedGpsLocation) {
            candidates.add(new FusionCandiPoint(new MtLocation(cachedGpsLocation), FusionCandiPoint.PointKind.SYS_CACHE, LOCATION_FROM_CACHE, "singleFusion", networkType));
        }
        if (null != cachedNetworkLocation) {
            candidates.add(new FusionCandiPoint(new MtLocation(cachedNetworkLocation), FusionCandiPoint.PointKind.SYS_CACHE, LOCATION_FROM_CACHE, "singleFusion", networkType));
        }
        if (null != lastPointA) {
            candidates.add(new FusionCandiPoint(lastPointA, FusionCandiPoint.PointKind.LAST_POINTS, LOCATION_FROM_LAST_POINTS, "", networkType));
        }
        if (null != lastPointB) {
            candidates.add(new FusionCandiPoint(lastPointB, FusionCandiPoint.PointKind.LAST_POINTS, LOCATION_FROM_LAST_POINTS, "", networkType));
        }
        if (null != lastPointC) {
            candidates.add(new FusionCandiPoint(lastPointC, FusionCandiPoint.PointKind.LAST_POINTS, LOCATION_FROM_LAST_POINTS, "", networkType));
        }
        if (null != nlpCachedLocation) {
            // The NLP locator's cached fix is treated as an SDK cache point with "network" as its
            // from value.
            candidates.add(new FusionCandiPoint(nlpCachedLocation, FusionCandiPoint.PointKind.SDK_CACHE, "network", "", networkType));
        }
    }

    /**
     * Keeps the newest point of each type across passes, since the fields persist and newPoint
     * itself is among the candidates. A null result from getRoughLocation leaves the previous
     * roughPoint in place.
     */
    private void updateRoughPoint() {
        for (FusionCandiPoint pt : candidates) {
            switch (FusionCandiPoint.toPointType(pt.getType())) {
                case GPS:
                    if (null == gpsPoint || gpsPoint.location.getTime() < pt.location.getTime()) {
                        gpsPoint = pt;
                    }
                    break;
                case NLP:
                    if (null == nlpPoint || nlpPoint.location.getTime() < pt.location.getTime()) {
                        nlpPoint = pt;
                    }
                    break;
                case GEARS:
                    if (null == gearsPoint || gearsPoint.location.getTime() < pt.location.getTime()) {
                        gearsPoint = pt;
                    }
                    break;
            }
        }
        if (null != gearsPoint) {
            if (TextUtils.equals("ugrn", gearsPoint.location.getSource())) {
                ugrnPoint = gearsPoint;
            }
            RoughLocation rough = LocationUtils.getRoughLocation(gearsPoint.location);
            if (null != rough) {
                MtLocation roughMtLocation = new MtLocation(gearsPoint.location);
                roughMtLocation.setLatitude(rough.getLatitude());
                roughMtLocation.setLongitude(rough.getLongitude());
                roughMtLocation.setAccuracy(rough.getAccuracy());
                roughMtLocation.setCoordinateType(roughMtLocation.getCoordinateType());
                roughMtLocation.setSource("rough");
                roughPoint = new FusionCandiPoint(roughMtLocation, FusionCandiPoint.PointKind.CONS_ROUGH, "post", "singleFusion", networkType);
            }
        }
    }

    private void updateSpoofFlag() {
        InnerLocateStatusManager mgr = InnerLocateStatusManager.getInstance();
        netLocSpoofScore = mgr.isNetLocSpoof() ? 1 : 0;
    }

    private void updateNetworkType() {
        networkType = FusionUtils2.getNetworkType();
    }

    /**
     * Fills only the distances whose reference exists. A candidate that is itself a reference
     * point gets log10(0), which is negative infinity, for that distance.
     */
    private void computeDistances(FusionCandiPoint pt) {
        if (null != roughPoint) {
            pt.roughDist = logDistance(pt.location.getLatitude(),
                    pt.location.getLongitude(), roughPoint.location.getLatitude(), roughPoint.location.getLongitude());
        }
        if (null != ugrnPoint) {
            pt.ugrnDist = logDistance(pt.location.getLatitude(),
                    pt.location.getLongitude(), ugrnPoint.location.getLatitude(), ugrnPoint.location.getLongitude());
        }
        if (null != gpsPoint) {
            pt.gpsDist = logDistance(pt.location.getLatitude(),
                    pt.location.getLongitude(), gpsPoint.location.getLatitude(), gpsPoint.location.getLongitude());
        }
        if (null != nlpPoint) {
            pt.nlpDist = logDistance(pt.location.getLatitude(),
                    pt.location.getLongitude(), nlpPoint.location.getLatitude(), nlpPoint.location.getLongitude());
        }
    }

    private void computeFeatures(FusionCandiPoint pt, ConcurrentHashMap<String, String> fusionData) {
        // Layout: the primary and secondary features, the two scalars, four log distances, the
        // spoof score and the network type.
        double[] features = new double[pt.primaryFeatures.length + pt.secondaryFeatures.length + 8];
        int i = 0;
        for (int val : pt.primaryFeatures) {
            features[i++] = val;
        }
        for (int val : pt.secondaryFeatures) {
            features[i++] = val;
        }
        features[i++] = pt.primaryScalar;
        features[i++] = pt.secondaryScalar;
        features[i++] = pt.roughDist; // rough dist
        features[i++] = pt.ugrnDist; // ugrn dist
        features[i++] = pt.gpsDist; // gps dist
        features[i++] = pt.nlpDist; // nlp dist
        features[i++] = pt.spoofScore;
        features[i++] = networkType;

        // 特征数不符时不参与模型打分
        double score = features.length == 17 ? ScoreModel.predict(features) : Double.NEGATIVE_INFINITY;

        pt.features = features;
        pt.modelScore = score;
    }

    /**
     * newPoint must be set before this runs, because buildCandidates adds it first. The rough
     * point is built after the candidates are gathered and then appended, so it is ranked like any
     * other candidate.
     */
    private void collectSources(MtLocation entry,
                                ConcurrentHashMap<String, String> fusionData) {
        long scoreStart = SystemClock.elapsedRealtime();
        loadCache(entry);
        long scoreAfterCacheTime = SystemClock.elapsedRealtime();
        fusionData.put("getCacheUsage", String.valueOf(scoreAfterCacheTime - scoreStart));
        loadLastPoints();
        fusionData.put("getLspUsage", String.valueOf(SystemClock.elapsedRealtime() - scoreAfterCacheTime));
        buildCandidates();
        updateRoughPoint();
        if (null != roughPoint) {
            candidates.add(roughPoint);
        }
    }

    /**
     * 最新版的融合算法
     *
     * @param entry 新定位点
     * @return
     */
    public FusionCandiPoint fuseLocation(MtLocation entry, ConcurrentHashMap<String, String> fusionData) {

        // A null entry yields no selection and no log on this path.
        if (null == entry) return null;

        long systemTime = System.currentTimeMillis();
        //更新网络情况，构造newPoint
        updateNetworkType();
        newPoint = new FusionCandiPoint(entry, FusionCandiPoint.PointKind.NEW_POINT, entry.getFrom(), "", networkType);

        //是否被劫持
        updateSpoofFlag();
        //读取所有候选缓存点
        collectSources(entry, fusionData);

        //计算各个候选点到rough/ugrn/gps/nlp参考点的对数距离
        for (FusionCandiPoint pt:candidates) {
            computeDistances(pt);
            pt.spoofScore = netLocSpoofScore;
        }

        //计算feature
        for (FusionCandiPoint pt:candidates) {
            computeFeatures(pt, fusionData);
        }

        //多个point的score，选最高得分point。
        FusionCandiPoint selectPoint = newPoint;
        double maxScore = Double.NEGATIVE_INFINITY;

        for (FusionCandiPoint pt:candidates) {
            //取最大的点
            if (pt.modelScore > maxScore) {
                maxScore = pt.modelScore;
                selectPoint = pt;
            }
        }

        // 如果最优的点是缓存类型的点,且和new point距离差小于配置的阈值则使用newPoint。
        if (selectPoint.getKind() != FusionCandiPoint.PointKind.NEW_POINT
                && LocationUtils.meterDistanceBetweenPoints(selectPoint.location.getLatitude(), selectPoint.location.getLongitude(),
                newPoint.location.getLatitude(), newPoint.location.getLongitude()) < nearbyRadius) {
            selectPoint = newPoint;
        }

        //接口地址
        if (selectPoint.location.getMtAddress() == null) {
            int reGeoType = GeoRequester.getInstance().checkAndGetReGeoLocation(
                    selectPoint.location,
                    selectPoint.location.getExtras(),
                    AppContextHolder.getAppContext(),
                    false
            );
            fusionData.put("regeoType", String.valueOf(reGeoType));
            if (GeoRequester.getInstance().needReGeo(reGeoType, true)) {
                // 兜底判断
                fusionData.put("singleFusionRank", "regeo fail");
                return newPoint; // regeo fail, use entry
            }
            if (null != selectPoint.location.getMtAddress()) {
                fusionData.put("regeoDetail", selectPoint.location.getMtAddress().getFormattedDetail());
            }
        }
        logSelection(newPoint, selectPoint, fusionData, systemTime);

        return selectPoint;
    }

    /**
     * Serializes the entry, then every candidate except the entry object itself, which on the
     * model path is newPoint and is already in the list. After an exception inside the try,
     * whatever was built so far is still written.
     */
    private void logSelection(
            FusionCandiPoint entry,
            FusionCandiPoint selected,
            ConcurrentHashMap<String, String> fusionData,
            long systemTime) {
        JSONArray candiPoints = new JSONArray();
        JSONObject selectedPoint = new JSONObject();
        try {
            JSONObject entryPoint = null;
            if (null != entry) {
                entryPoint = LogUtils.toJson(entry.location, systemTime);
            }
            if (null != entryPoint) {
                entryPoint.put("pkind", entry.getKind());
                entryPoint.put("score", entry.getScore());
                entryPoint.put("scoreDetail", entry.getScoreDetail());
                entryPoint.put("coord", entry.getCoord());
                candiPoints.put(entryPoint);
            }

            for (FusionCandiPoint pt : candidates) {
                // The comparison is by reference, so only the very same object is skipped, not an
                // equal location.
                if (pt == entry) {
                    continue;
                }
                JSONObject jpt = LogUtils.toJson(pt.location, systemTime);
                if (null != jpt) {
                    jpt.put("pkind", pt.getKind());
                    jpt.put("score", pt.getScore());
                    jpt.put("scoreDetail", pt.getScoreDetail());
                    jpt.put("coord", pt.getCoord());
                    jpt.put("feats", Arrays.toString(pt.features));
                    jpt.put("dScore", String.valueOf(pt.modelScore));
                    candiPoints.put(jpt);
                }
            }
            selectedPoint = LogUtils.toJson(selected.location, systemTime);
            if (null != selectedPoint) {
                selectedPoint.put("pkind", selected.getKind());
                selectedPoint.put("score",String.valueOf(selected.getScore()));
                selectedPoint.put("scoreDetail", selected.getScoreDetail());
                selectedPoint.put("coord", selected.getCoord());
            }
        } catch (Exception e) {
            LogUtils.log("SingleFusionRankerManager::inflateBabelInfo: " + e.getMessage());
        }
        fusionData.put("candidates", candiPoints.toString());
        // toJson may yield null, in which case no selection record is written.
        if (null != selectedPoint) {
            fusionData.put("selection", selectedPoint.toString());
        }
    }
}
