/*
 * Picks one location to output from a freshly reported entry location and a set of cached and
 * last-known points, then returns the chosen location's handle. The public singleFusionSelect
 * reads the entry, decides whether fusion should run, and calls the private overload. That
 * overload loads the candidate points into fields, builds mCandiPoints, ranks them with rankPoints
 * and scorePoint, records a JSON report through inflateBabelInfo, and updates the per-provider
 * caches kept between calls. Both selection methods are synchronized on, or called under, the
 * singleton instance because they share those fields. Timing, Wi-Fi features and the ranking path
 * are collected in one parameter map and reported as SINGLE-FUSION.
 */
package com.sankuai.meituan.location.core.algorithm.fusionlocation;

import android.os.SystemClock;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.LocationManagerProxy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.InnerMTLocation;
import com.sankuai.meituan.location.core.InnerMTLocationManager;
import com.sankuai.meituan.location.core.algorithm.FusionBabelWrapper;
import com.sankuai.meituan.location.core.algorithm.fusionlocation.bean.FusionCandiPoint;
import com.sankuai.meituan.location.core.algorithm.fusionlocation.bean.MtSingleFusionBean;
import com.sankuai.meituan.location.core.algorithm.fusionlocation.utils.FusionUtils;
import com.sankuai.meituan.location.core.logs.LocateLog;
import com.sankuai.meituan.location.core.provider.MtWifiInfo;
import com.sankuai.meituan.location.core.provider.WifiInfoProvider;
import com.sankuai.meituan.location.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 混部算法的排序部分，混部为单点输出
 */
public class SingleFusionManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept across calls: stores the system NLP cache point so that a later call whose entry comes
     * from the "network" provider can reuse it in place of the block's own value.
     */
    public InnerMTLocation mRankerNlpCache;
    /**
     * Kept across calls: stores the system GPS cache point so that a later call whose entry comes
     * from "mars" can reuse it in place of the block's own value.
     */
    public InnerMTLocation mRankerGpsCache;
    /**
     * These point fields are reloaded from the input block on each selection; if loading throws,
     * any field not yet reached keeps its value from the previous call.
     */
    public InnerMTLocation mMtCache;
    public InnerMTLocation mSysGpsCache;
    public InnerMTLocation mSysNlpCache;
    public InnerMTLocation mSdkNlpCache;
    public InnerMTLocation mGpsLsp;
    public InnerMTLocation mGearsLsp;
    public InnerMTLocation mNlpLsp;

    /**
     * Nothing in this class reads or writes this field.
     */
    public LocationManagerProxy locationManager;
    /**
     * Volatile so that the double-checked locking in getInstance never publishes a partly built
     * instance.
     */
    public volatile static SingleFusionManager mRankerManager = null;


    /**
     * Set to "TRUE" on the chosen location; the public singleFusionSelect reads it from the next
     * entry to limit fusion to once per offset window.
     */
    public static final String FUSIONED_EXTRA_FIELD = "fusioned";
    public static final String IS_CACHE_EXTRA_FIELD = "is_cache";

    /**
     * SELECTION_MIN_DIST_THR is compared with the distance returned by
     * InnerMTLocationManager.distance. MIN_WIFI_AGE_THR is compared with the raw Wi-Fi age values.
     * MT_ACC_TRUSTABLE_THR is compared with the gears accuracy.
     */
    public static final double SELECTION_MIN_DIST_THR = 50D;
    public static final long MIN_WIFI_AGE_THR = 6000L;
    public static final float MT_ACC_TRUSTABLE_THR = 60F;
    /**
     * Reused buffer: it is cleared and refilled on each selection, and inflateBabelInfo reads it
     * afterwards, so it must stay untouched between those two steps.
     */
    public ArrayList<FusionCandiPoint> mCandiPoints = new ArrayList<>();

    static {
        Paladin.record(-2364033364357752970L);
    }

    public static SingleFusionManager getInstance() {
        // If PatchProxy reports a replacement for this method, its result is returned instead of
        // running the body. The same guard opens every method here except onStart and onStop.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "be6c27925ab5516e19fabea23aa82ca2", 4611686018427387904L)) {
            return (SingleFusionManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "be6c27925ab5516e19fabea23aa82ca2");
        }
        if (mRankerManager == null) {
            synchronized (SingleFusionManager.class) {
                if (mRankerManager == null) {
                    mRankerManager = new SingleFusionManager();
                }
            }
        }
        return mRankerManager;
    }

    /**
     * Returns the handle of the selected location. If no selection is made, it returns the entry's
     * own handle. If the block has no "mtLocation", it returns 0 and reports nothing.
     */
    public synchronized long singleFusionSelect(MtSingleFusionBean mInputBlock, long cacheId, String token, long mFusionOffset) {
        if (PatchProxy.isSupport(new Object[]{mInputBlock, new Long(cacheId), token, new Long(mFusionOffset)}, this, changeQuickRedirect, false, "e0e987571eafebe87222d191d65f513e", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{mInputBlock, new Long(cacheId), token, new Long(mFusionOffset)}, this, changeQuickRedirect, false, "e0e987571eafebe87222d191d65f513e");
        }
        InnerMTLocation entry = mInputBlock.getInnerMTLocation("mtLocation");
        if (entry == null) {
            return 0;
        }
        long st = SystemClock.elapsedRealtime();
        long cst = System.currentTimeMillis();

        ConcurrentHashMap<String, String> fusionParams = new ConcurrentHashMap<>();
        fusionParams.put("loaderTs", String.valueOf(cacheId));
        fusionParams.put("elapsed", String.valueOf(st));
        fusionParams.put("sysTime", String.valueOf(cst));
        fusionParams.put("token", token);
        // locateUsage is the entry's got time minus its start time, recorded as given by the
        // location.
        fusionParams.put("locateUsage", String.valueOf(entry.getLocationGotTime() - entry.getLocateStartTime()));

        //判断是否当次结果已经融合过，若没有融合过则进行融合选择，融合过则直接输出
        boolean isFusioned = "TRUE".equals(entry.getExtras(FUSIONED_EXTRA_FIELD));
        fusionParams.put("isFusioned", String.valueOf(isFusioned));

        //如果进入点已融合过，则只看融合间隔，一个间隔内最多能有1次融合
        if (!isFusioned || (st - entry.getLocationGotTime()) > mFusionOffset) {
            FusionCandiPoint mRankedRes = singleFusionSelect(entry, mInputBlock, fusionParams);
            if (mRankedRes != null) {
                // A successful selection returns here, after timeUsage and the SINGLE-FUSION report
                // have been sent.
                long tempTime = specifyLocationGotTime(mRankedRes, entry.getLocationGotTime());
                fusionParams.put("updateGotTime", entry.getLocationGotTime() + "," + tempTime);
                // The chosen location's got time is overwritten so that it shares the
                // elapsedRealtime base with entry got times that later calls compare against st.
                mRankedRes.location.setLocationGotTime(tempTime);
                fusionParams.put("timeUsage", String.valueOf(SystemClock.elapsedRealtime() - st));
                FusionBabelWrapper.getInstance().report(fusionParams, "SINGLE-FUSION");
                return mRankedRes.location.getLocationHandle();
            }
        }
        // This path is taken when fusion is skipped or selects nothing; it reports timing and
        // hands back the entry unchanged.
        long et = SystemClock.elapsedRealtime();
        fusionParams.put("timeUsage", String.valueOf(et - st));
        FusionBabelWrapper.getInstance().report(fusionParams, "SINGLE-FUSION");
        return entry.getLocationHandle();
    }


    /**
     * 融合计算的入口，收集候选点并排序选出最终点
     */
    private FusionCandiPoint singleFusionSelect(InnerMTLocation mRes, MtSingleFusionBean blockInputs, ConcurrentHashMap<String, String> inflateFusionInfo) {
        if (PatchProxy.isSupport(new Object[]{mRes, blockInputs, inflateFusionInfo}, this, changeQuickRedirect, false, "2bf6d81238fc5b38d916286f29dd0e5d", 4611686018427387904L)) {
            return (FusionCandiPoint) PatchProxy.accessDispatch(new Object[]{mRes, blockInputs, inflateFusionInfo}, this, changeQuickRedirect, false, "2bf6d81238fc5b38d916286f29dd0e5d");
        }
        //step0 解析缓存点
        long st = SystemClock.elapsedRealtime();

        if (mRes != null) {
            inflateFusionInfo.put("fusionOn", mRes.getProvider());
        } else {
            inflateFusionInfo.put("fusionOn", "null");
        }

        try {
            // When the entry comes from "mars" and a stored GPS cache exists, the stored point is
            // used and the block's sysGpsCache is ignored. The next statement does the same for
            // "network" and the NLP cache.
            mSysGpsCache = mRes != null && "mars".equals(mRes.getProvider()) && mRankerGpsCache != null ?
                    mRankerGpsCache : blockInputs.getInnerMTLocation("sysGpsCache");
            mSysNlpCache = mRes != null && "network".equals(mRes.getProvider()) && mRankerNlpCache != null ?
                    mRankerNlpCache : blockInputs.getInnerMTLocation("sysNlpCache");
            mMtCache = blockInputs.getInnerMTLocation("mtCache");
            mSdkNlpCache = blockInputs.getInnerMTLocation("mtNlpCache");
            long mCache = SystemClock.elapsedRealtime();
            inflateFusionInfo.put("getCacheUsage", String.valueOf(mCache - st));
            mGpsLsp = blockInputs.getInnerMTLocation("lastGps");
            mGearsLsp = blockInputs.getInnerMTLocation("lastGears");
            mNlpLsp = blockInputs.getInnerMTLocation("lastNlp");
            long mLsp = SystemClock.elapsedRealtime();
            inflateFusionInfo.put("getLspUsage", String.valueOf(mLsp - mCache));
        } catch (Throwable e) {
            LocateLog.d("SingleFusionRankerManager::singleFusionSelect: exception when get cache points" + e.getMessage());
            LocateLog.reportException(this.getClass().getName(), e);
        }

        //step1 入选，将可以参与排序的点分类
        mCandiPoints.clear();
        if (mMtCache != null) {
            mCandiPoints.add(new FusionCandiPoint(mMtCache, FusionCandiPoint.PointKind.SDK_CACHE));
        }
        if (mSysGpsCache != null) {
            mCandiPoints.add(new FusionCandiPoint(mSysGpsCache, FusionCandiPoint.PointKind.SYS_CACHE));
        }
        if (mSysNlpCache != null) {
            mCandiPoints.add(new FusionCandiPoint(mSysNlpCache, FusionCandiPoint.PointKind.SYS_CACHE));
        }
        if (mGpsLsp != null) {
            mCandiPoints.add(new FusionCandiPoint(mGpsLsp, FusionCandiPoint.PointKind.LAST_POINTS));
        }
        if (mGearsLsp != null) {
            mCandiPoints.add(new FusionCandiPoint(mGearsLsp, FusionCandiPoint.PointKind.LAST_POINTS));
        }
        if (mNlpLsp != null) {
            mCandiPoints.add(new FusionCandiPoint(mNlpLsp, FusionCandiPoint.PointKind.LAST_POINTS));
        }
        if (mSdkNlpCache != null) {
            mCandiPoints.add(new FusionCandiPoint(mSdkNlpCache, FusionCandiPoint.PointKind.SDK_CACHE));
        }

        long ct = System.currentTimeMillis();
        // The entry is scored as NEW_POINT but is kept apart from mCandiPoints, so it is compared
        // against the best candidate only after that candidate is found.
        FusionCandiPoint entryPoint = mRes != null ? new FusionCandiPoint(mRes, FusionCandiPoint.PointKind.NEW_POINT) : null;
        // When there is no entry and no candidate, nothing is ranked or reported here and null is
        // returned.
        if (entryPoint != null || !mCandiPoints.isEmpty()) {
            //step2 排序挑选最终点
            FusionCandiPoint selectedPoint = rankPoints(entryPoint, mCandiPoints, ct, inflateFusionInfo);
            inflateFusionInfo.put("rankUsage", String.valueOf(System.currentTimeMillis() - ct));

            //上报所有参与排序的点
            inflateBabelInfo(entryPoint, selectedPoint, inflateFusionInfo, ct);

            //step3 更新缓存
            if (mRes != null) {
                // For an entry from "mars", the NLP cache used this round is stored. For one from
                // "network", the GPS cache is stored. With no entry, both are stored.
                if ("mars".equals(mRes.getProvider()) || "mars".equals(mRes.getProvider())) {
                    mRankerNlpCache = mSysNlpCache;
                }
                if ("network".equals(mRes.getProvider())) {
                    mRankerGpsCache = mSysGpsCache;
                }
            } else {
                mRankerGpsCache = mSysGpsCache;
                mRankerNlpCache = mSysNlpCache;
            }
            //标记是否为已被混部融合过的
            if (selectedPoint != null) {
                selectedPoint.location.setExtras(FUSIONED_EXTRA_FIELD, "TRUE");
            }
            //标识本次结果是否有缓存参与：无进入点或进入点超过30秒
            boolean mLastRes = mRes == null || (SystemClock.elapsedRealtime() - mRes.getLocationGotTime()) / 1000F > 30;
            if (selectedPoint != null)
                selectedPoint.location.setExtras(IS_CACHE_EXTRA_FIELD, mLastRes ? "TRUE" : "FALSE");
            inflateFusionInfo.put("isCachePoint", String.valueOf(mLastRes));
            return selectedPoint;
        }
        return null;
    }

    /**
     * 对选取的候选点做排序
     *
     * @param res        入口点，可能为空
     * @param candiPoint 所有候选点
     */
    private FusionCandiPoint rankPoints(FusionCandiPoint res, ArrayList<FusionCandiPoint> candiPoint, long ct, ConcurrentHashMap<String, String> inflateFusionInfo) {
        if (PatchProxy.isSupport(new Object[]{res, candiPoint, new Long(ct), inflateFusionInfo}, this, changeQuickRedirect, false, "53cc154ee159760ca0c5e587a64570f7", 4611686018427387904L)) {
            return (FusionCandiPoint) PatchProxy.accessDispatch(new Object[]{res, candiPoint, new Long(ct), inflateFusionInfo}, this, changeQuickRedirect, false, "53cc154ee159760ca0c5e587a64570f7");
        }
        // Stays Integer.MAX_VALUE when there is no entry or no Wi-Fi scan results. The gears
        // shortcut is then skipped, and scorePoint adds this value to the age of gears and network
        // points.
        int minWifiAge = Integer.MAX_VALUE;
        if (res != null) {
            MtWifiInfo mMtWifiInfo = WifiInfoProvider.getInstance().getMtWifiInfo();
            ArrayList<Double> listOAge = new ArrayList<>();
            ArrayList<Double> listORssi = new ArrayList<>();
            int nWifi = mMtWifiInfo.getWifiCount();
            if (nWifi > 0) {
                for (int i = 0; i < nWifi; i++) {
                    int age = mMtWifiInfo.getWifiAge(i);
                    // When connected, the access point whose BSSID matches index -1 is left out of
                    // the minimum, although its age and RSSI are still collected.
                    if ((!mMtWifiInfo.hasConnected() || !mMtWifiInfo.getBssid(i).equals(mMtWifiInfo.getBssid(-1))) && age < minWifiAge) {
                        minWifiAge = age;
                    }
                    listOAge.add((double) age);
                    listORssi.add((double) mMtWifiInfo.getRssi(i));
                }
                // If every access point was skipped as the connected one, the minimum age is set
                // to 0.
                if (minWifiAge == Integer.MAX_VALUE) {
                    minWifiAge = 0;
                }
                inflateFusionInfo.put("wifiCnt", String.valueOf(listORssi.size()));
                if (!listORssi.isEmpty()) {
                    // Holds the mean Wi-Fi age, which is reported as meanAge. The RSSI list feeds
                    // min, max, mean and standard deviation into rssiFeat.
                    double rssiAvg = mean(listOAge);
                    double rssiMax = Collections.max(listORssi);
                    double rssiMin = Collections.min(listORssi);
                    double rssiAlv = mean(listORssi);
                    double rssiStd = std(listORssi);
                    inflateFusionInfo.put("minWifiAge", String.valueOf(minWifiAge));
                    inflateFusionInfo.put("meanAge", String.valueOf(FusionUtils.getFormatStr2(rssiAvg)));
                    inflateFusionInfo.put("rssiFeat", rssiMin + "," + rssiMax + "," + rssiAlv + "," + rssiStd);

                }
                long ce = System.currentTimeMillis();
                inflateFusionInfo.put("calFeatUsage", String.valueOf(ce - ct));
            }
        }
        //入口点为精度可信的gears点且wifi足够新时，直接采用入口点
        if (res != null && "gears".equals(res.location.getProvider()) && res.location.getAccuracy() <= MT_ACC_TRUSTABLE_THR &&
                minWifiAge < MIN_WIFI_AGE_THR) {
            inflateFusionInfo.put("rankMethod", "gears high confidence");
            return res;
        }
        // Every valid score is at least -1, so any non-empty candidate list yields a non-null
        // maxPoint.
        int maxScore = Integer.MIN_VALUE;
        FusionCandiPoint maxPoint = null;
        Iterator<FusionCandiPoint> ite = candiPoint.iterator();
        while (ite.hasNext()) {
            FusionCandiPoint candPoint = ite.next();
            int cpScore = scorePoint(candPoint, ct, minWifiAge);
            if (cpScore > maxScore) {
                maxScore = cpScore;
                maxPoint = candPoint;
            }
        }
        if (res != null) {
            if (maxPoint == null) {
                inflateFusionInfo.put("rankMethod", "selection null");
                return res;
            } else {
                int newPointScore = scorePoint(res, ct, minWifiAge);
                // The entry wins ties. Otherwise it still wins when it lies within 50 of the best
                // candidate. For example, an entry scoring 70 against a best of 80 at distance 30
                // is kept; at distance 120 the candidate is chosen.
                if (newPointScore >= maxScore) {
                    inflateFusionInfo.put("rankMethod", "entry higher score");
                    return res;
                } else {
                    double dis = InnerMTLocationManager.instance().distance(res.location.getLatitude(), res.location.getLongitude(),
                            maxPoint.location.getLatitude(), maxPoint.location.getLongitude());
                    inflateFusionInfo.put("dist", String.valueOf(FusionCandiPoint.round2(dis)));
                    //和选择结果相差50以内,用入口点.
                    if (dis < SELECTION_MIN_DIST_THR) {
                        inflateFusionInfo.put("rankMethod", "tiny dist");
                        return res;
                    }
                }
            }
        }
        // Reached when there is no entry, or when the entry scored lower and is at least the
        // threshold away; maxPoint is null only when both the entry and the list are empty.
        inflateFusionInfo.put("rankMethod", "final selection");
        return maxPoint;
    }

    /**
     * 对所有参与排序的点打分
     * 考虑点的类型、来源、精度与时间，gears/network类型叠加wifi老化时间
     *
     * @param point 参与排序的点
     * @param ct    本次请求的时刻
     * @return 以整型分数表示的点属性分数， 值越大，则综合属性越好
     */
    private int scorePoint(FusionCandiPoint point, long ct, int minWifiAge) {
        if (PatchProxy.isSupport(new Object[]{point, new Long(ct), new Integer(minWifiAge)}, this, changeQuickRedirect, false, "d8900e75ba38e834778ffe8a3f6b4519", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{point, new Long(ct), new Integer(minWifiAge)}, this, changeQuickRedirect, false, "d8900e75ba38e834778ffe8a3f6b4519");
        }
        int perMage = 0;
        final String[] streetPoints = {"gears", "network"};
        final List streetPointsList = Arrays.asList(streetPoints);
        //街道级定位源选点计算wifi老化扰动
        if (streetPointsList.contains(point.getType())) {
            perMage = minWifiAge;
        }
        // ct and the timestamp are both in milliseconds, so the difference is turned into seconds.
        // For example, a gears point 5000 ms old with minWifiAge 2000 gives 2005.
        float ct2lt = perMage + (ct - point.location.getTimestamp()) / 1000F;
        int accScore = FusionCandiPoint.getAccScore(point.getType(), point.location.getAccuracy());
        int ageScore = FusionCandiPoint.getAgeScore(point.getType(), ct2lt);
        Integer kindScore = FusionCandiPoint.pkindScoreMap.get(point.getKind());
        Integer typeScore = FusionCandiPoint.ptypeScoreMap.get(point.getType());
        // A kind or type missing from the score maps gets -404, the same marker the accuracy and
        // age scores use for no match.
        int pkindScore = kindScore == null ? -404 : kindScore;
        int ptypeScore = typeScore == null ? -404 : typeScore;

        point.setScoreDetail(new int[]{pkindScore, ptypeScore, accScore, ageScore});
        // Valid totals are clamped to at least 0, while any -404 part gives -1, so a point with
        // missing data always ranks below every valid point.
        if (accScore != -404 && ageScore != -404 &&
                pkindScore != -404 && ptypeScore != -404) {
            //总分下限截到0分
            point.setScore(Math.max(accScore + ageScore + pkindScore + ptypeScore, 0));
        } else {
            LocateLog.d("SingleFusionRankerManager::scorePoint: SCORE NOT FOUND due to invalid ptype, score detail: "
                    + point.getScoreDetail() + "; point info: " + point.getKind() + "#" + point.getType() + "#"
                    + point.location.getAccuracy() + "#" + ct2lt);
            //用-1表明数据异常
            point.setScore(-1);
        }
        return point.getScore();
    }

    /**
     * 组装每个参与排序的点的信息，写入上报参数
     */
    private void inflateBabelInfo(FusionCandiPoint mRes, FusionCandiPoint mRanked, ConcurrentHashMap<String, String> inflateFusionInfo, long ct) {
        if (PatchProxy.isSupport(new Object[]{mRes, mRanked, inflateFusionInfo, new Long(ct)}, this, changeQuickRedirect, false, "f9140c258ef1ba17df1bfccd7e655931", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mRes, mRanked, inflateFusionInfo, new Long(ct)}, this, changeQuickRedirect, false, "f9140c258ef1ba17df1bfccd7e655931");
            return;
        }

        JSONArray candiJson = new JSONArray();
        // If getPointJs throws before the selection is built, this empty object is still reported
        // as the selection. If getPointJs returns null, the selection key is omitted.
        JSONObject selectionJs = new JSONObject();
        try {
            JSONObject pointJs = null;
            if (mRes != null) {
                pointJs = LogUtils.getPointJs(mRes.location, ct);
            }
            if (pointJs != null) {
                pointJs.put("pkind", mRes.getKind());
                pointJs.put("score", mRes.getScore());
                pointJs.put("scoreDetail", mRes.getScoreDetail());
                pointJs.put("coord", mRes.getCoordType());
                candiJson.put(pointJs);
            }

            for (FusionCandiPoint point : mCandiPoints) {
                JSONObject eachpoint = LogUtils.getPointJs(point.location, ct);
                if (eachpoint != null) {
                    eachpoint.put("pkind", point.getKind());
                    eachpoint.put("score", point.getScore());
                    eachpoint.put("scoreDetail", point.getScoreDetail());
                    eachpoint.put("coord", point.getCoordType());
                    candiJson.put(eachpoint);
                }
            }

            //将排序获得的点的信息存储
            selectionJs = LogUtils.getPointJs(mRanked.location, ct);
            if (selectionJs != null) {
                selectionJs.put("pkind", mRanked.getKind());
                selectionJs.put("score", mRanked.getScore());
                selectionJs.put("scoreDetail", mRanked.getScoreDetail());
                selectionJs.put("coord", mRanked.getCoordType());
            }
        } catch (Throwable e) {
            LocateLog.d("SingleFusionRankerManager::inflateBabelInfo: " + e.getMessage());
            LocateLog.reportException(this.getClass().getName(), e);
        }
        // The candidates written before any exception are still reported.
        inflateFusionInfo.put("candidates", candiJson.toString());
        if (selectionJs != null) {
            inflateFusionInfo.put("selection", selectionJs.toString());
        }
    }

    /**
     * 重新指定点的定位时间
     *
     * @return 换算到elapsedRealtime时基的定位时间
     */
    private long specifyLocationGotTime(FusionCandiPoint mRanked, long entryGotTime) {
        if (PatchProxy.isSupport(new Object[]{mRanked, new Long(entryGotTime)}, this, changeQuickRedirect, false, "34357c123dc9d6c633691af09b96df9b", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{mRanked, new Long(entryGotTime)}, this, changeQuickRedirect, false, "34357c123dc9d6c633691af09b96df9b");
        }
        //命中进入点，则保留进入点的定位时间
        if (FusionCandiPoint.PointKind.NEW_POINT.equals(mRanked.getKind())) {
            return entryGotTime;
        }
        long res;
        // The point's age is measured on the wall clock and subtracted from elapsedRealtime. For
        // example, with a current wall time of 1000000 and a timestamp of 990000, the age is
        // 10000; with elapsedRealtime at 500000 the result is 490000.
        long delt = System.currentTimeMillis() - mRanked.location.getTimestamp();
        //换算成时钟时间通用
        res = SystemClock.elapsedRealtime() - delt;
        return res;
    }

    public void onStart() {
    }

    /**
     * Clears the stored caches and three of the per-call points. The SDK NLP and last-known point
     * fields stay until the next selection overwrites them.
     */
    public void onStop() {
        mRankerNlpCache = null;
        mRankerGpsCache = null;
        mSysGpsCache = null;
        mSysNlpCache = null;
        mMtCache = null;
    }

    /**
     * 计算均值
     */
    private double mean(ArrayList<Double> vec) {
        if (PatchProxy.isSupport(new Object[]{vec}, this, changeQuickRedirect, false, "977872b6bf3dbdf1d4a4d6a03e3bae9a", 4611686018427387904L)) {
            return (Double) PatchProxy.accessDispatch(new Object[]{vec}, this, changeQuickRedirect, false, "977872b6bf3dbdf1d4a4d6a03e3bae9a");
        }
        double sum = 0D;
        if (vec != null && !vec.isEmpty()) {
            for (Double value : vec) {
                sum += value;
            }
            sum = sum / (double) vec.size();
        }
        return FusionCandiPoint.round2(sum);
    }

    /**
     * 计算标准差
     */
    private double std(ArrayList<Double> vec) {
        if (PatchProxy.isSupport(new Object[]{vec}, this, changeQuickRedirect, false, "340b8830995fb8501c9a920eed9a0974", 4611686018427387904L)) {
            return (Double) PatchProxy.accessDispatch(new Object[]{vec}, this, changeQuickRedirect, false, "340b8830995fb8501c9a920eed9a0974");
        }
        double sum = 0D;
        if (vec != null && !vec.isEmpty()) {
            double avg = mean(vec);
            for (Double value : vec) {
                sum += Math.pow(value - avg, 2);
            }
            sum = Math.sqrt(sum / (vec.size()));
        }
        return FusionCandiPoint.round2(sum);
    }
}
