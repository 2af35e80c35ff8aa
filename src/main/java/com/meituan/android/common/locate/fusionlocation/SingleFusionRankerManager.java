/*
 * Picks one location fix from a host point and a list of candidates by scoring every point, and
 * records the scores as JSON strings in a caller-supplied map. rankCandidates drives the flow. It
 * scores each candidate and the host with scorePoint, which stores the per-dimension details and
 * the total on the point itself. It then calls inflateBabelInfo to serialize those stored values,
 * and applies a fixed order of rules to choose between the host and the best candidate, writing
 * the deciding rule under "rankMethod".
 */
package com.meituan.android.common.locate.fusionlocation;

import com.meituan.android.common.locate.fusionlocation.bean.FusionCandiPoint;
import com.meituan.android.common.locate.util.GeoUtils;
import com.meituan.android.common.locate.util.LogUtils;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 点位打分类，为候选点和origin point 打分，并返回最合适的点
 *
 */
public class SingleFusionRankerManager {

    /**
     * Lazily created shared instance; volatile so the double-checked locking in getInstance
     * publishes a fully constructed object to other threads.
     */
    public static volatile SingleFusionRankerManager instance = null;

    public static SingleFusionRankerManager getInstance() {
        // The unlocked first check avoids synchronizing once the instance exists; the second check
        // inside the lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (SingleFusionRankerManager.class) {
                if (instance == null) {
                    instance = new SingleFusionRankerManager();
                }
            }
        }
        return instance;
    }


    /**
     * Returns the host point, the highest-scoring candidate, or null only when there is no host
     * and no candidates; the caller's candidate list is modified in place.
     */
    public FusionCandiPoint rankCandidates(FusionCandiPoint hostPoint, ArrayList<FusionCandiPoint> candidatePoints
            , long time, ConcurrentHashMap<String, String> extraInfo) {
        ConcurrentHashMap<String, String> detailExtraInfo = extraInfo;
        // A null map gets a local replacement, so the keys written below are then not visible to
        // the caller.
        if (extraInfo == null){
            detailExtraInfo = new ConcurrentHashMap<>();
        }
        // Removing the host (matched by equals) keeps it from competing against itself and from
        // being listed twice in the recorded candidates.
        if (hostPoint != null) {
            detailExtraInfo.put("refreshInvokeInside", String.valueOf(true));
            // 移除 candidate 中原点
            candidatePoints.remove(hostPoint);
        }else {
            detailExtraInfo.put("refreshInvokeInside", String.valueOf(false));
        }
        // 对 hostPoint为null且candidate为空的特殊处理
        if (hostPoint == null && candidatePoints.isEmpty()){
            detailExtraInfo.put("rankMethod", "entry null candi empty");
            return null;
        }
        // 1. 为候选点打分，选择最大的返回
        int maxScore = Integer.MIN_VALUE;
        FusionCandiPoint selectionPoint = null;
        // Every score is either at least 0 or -1, so starting from Integer.MIN_VALUE the first
        // candidate is always taken; a later one replaces it only with a strictly greater score,
        // so ties keep the earlier point.
        for (FusionCandiPoint point : candidatePoints){
            int score = scorePoint(point, time);
            if (score > maxScore){
                maxScore = score;
                selectionPoint = point;
            }
        }
        // 2. 为原点打分
        int hostScore = -2;
        // The default of -2 is never compared, since every rule that reads hostScore runs only
        // when a host is present.
        if (hostPoint != null){
            hostScore = scorePoint(hostPoint, time);
        }

        /** 记录原点与候选点的打分信息，此时尚未传入 selection */
        inflateBabelInfo(hostPoint, candidatePoints, null, detailExtraInfo, time);

        // All points were scored and logged before these rules run, so the recorded JSON covers
        // the host even when an early rule returns it.
        if(hostPoint != null){
            /** 当 gears 定位精度较高时，直接返回原点 */
            if("gears".equals(hostPoint.location.getProvider()) && hostPoint.location.getAccuracy() <= 60.0F){
                detailExtraInfo.put("rankMethod", "gears high confidence");
                return hostPoint;
            }

            if (selectionPoint == null) {
                detailExtraInfo.put("rankMethod", "selection null");
                return hostPoint;
            }

            /** 如果origin得分较高，强行返回 */
            if(hostScore >= maxScore){
                // The host wins ties: host 40 against best candidate 40 returns the host, and when
                // both are -1 (incomplete scores) the host is kept too.
                detailExtraInfo.put("rankMethod", "entry higher score");
                return hostPoint;
            }

            /** 判断两者距离，距离过小时返回原点 */
            double tmpLatitude = selectionPoint.location.getLatitude();
            double tmpLongitude = selectionPoint.location.getLongitude();
            // A candidate that outscores the host but lies closer than 50 to it is not worth
            // switching to; the distance is also recorded, formatted, under "dist".
            double tmpDist = GeoUtils.calculateDistance(hostPoint.location.getLatitude(), hostPoint.location.getLongitude(), tmpLatitude, tmpLongitude);
            detailExtraInfo.put("dist", String.valueOf(FusionCandiPoint.formatDistance(tmpDist)));

            // 假如distance 小于50
            if(tmpDist < 50.0){
                detailExtraInfo.put("rankMethod", "tiny dist");
                return hostPoint;
            }

        }

        // Reached either with no host, returning the best candidate, or when the host lost on
        // score and the candidate lies at least 50 away.
        detailExtraInfo.put("rankMethod", "final selection");
        return selectionPoint;
    }


    /**
     * 点打分，由以下score子维度组成：
     *      子维度1：pkind 类型得分
     *      子维度2：ptype 类型得分
     *      子维度3：精度得分
     *      子维度4：时间得分
     *
     * @param point 定位点，可以是原点也可以是候选点
     * @param now 当前时间，用于计算定位点的时效
     * @return 返回这个点的得分，任一子维度得分不存在时返回 -1
     */
    private int scorePoint(FusionCandiPoint point, long now) {

        // 全局视野，先统计所有score dimension，再进行组装即可
        int scoreDimensionFuzhu = -404,
                scoreDimensionKind = -404,
                scoreDimensionAccuracy = -404,
                scoreDimensionAge = -404;

        // 精度得分
        float age = (now - point.location.getTime()) / 1000f;
        // Age is in seconds: now 10000 and a fix time of 4000 give (10000 - 4000) / 1000f = 6.0,
        // so both values must come from the same millisecond clock.
        scoreDimensionAccuracy = FusionCandiPoint.scoreAccuracy(point.getPtype(), point.location.getAccuracy());

        // 时间得分
        scoreDimensionAge = FusionCandiPoint.scoreAge(point.getPtype(), age);

        // 类型得分
        Integer dimensionKindInteger = FusionCandiPoint.pkindScores.get(point.getPkind());
        Integer dimensionFuzhuInteger = FusionCandiPoint.ptypeScores.get(point.getPtype());

        // A pkind or ptype missing from the score tables becomes the -404 sentinel, the same
        // marker the accuracy and age results are tested against below.
        scoreDimensionKind =  dimensionKindInteger != null ? dimensionKindInteger : -404;
        scoreDimensionFuzhu =  dimensionFuzhuInteger != null ? dimensionFuzhuInteger : -404;

        // The details are kept in the order kind, ptype, accuracy, age, with any -404 left in
        // place, so the logged JSON shows which dimension was missing.
        point.setScoreDetail(new int[]{scoreDimensionKind, scoreDimensionFuzhu, scoreDimensionAccuracy, scoreDimensionAge});

        int totalScore = -1;
        // 所有子维度得分都存在时才计算 total score
        if (scoreDimensionAccuracy != -404 && scoreDimensionAge != -404
                && scoreDimensionKind != -404 && scoreDimensionFuzhu != -404){
            // The sum is clamped at zero: 10 + 5 - 30 + 2 = -13 scores 0, which keeps every
            // complete score above the -1 used for incomplete ones.
            totalScore = Math.max(scoreDimensionAccuracy + scoreDimensionAge + scoreDimensionKind + scoreDimensionFuzhu, 0);
        }else{
            LogUtils.log("SingleFusionRankerManager::scorePoint: SCORE NOT FOUND due to invalid ptype"
                    + ", score detail: " + point.getScoreDetail()
                    + "; point info: " + point.getPkind() + "#" + point.getPtype() + "#" + point.location.getAccuracy() + "#" + age);
        }

        // Stored on the point as well as returned, because inflateBabelInfo reads the score back
        // from the point.
        point.setScore(totalScore);

        return point.getScore();
    }


    /**
     * paltform 的特化函数，在babel上传数据时，用来添加曝光点和候选点的各类信息，以便于后续分析
     */
    private void inflateBabelInfo(FusionCandiPoint entryPoint, ArrayList<FusionCandiPoint> candidates,
                                  FusionCandiPoint selection, ConcurrentHashMap<String, String> extra, long age) {
        // The host entry is put first, even when null, followed by each candidate whose location
        // converts to JSON; candidates that convert to null are skipped.
        JSONArray candidatesJson = new JSONArray();
        // Starts as an empty object, so with the null selection rankCandidates passes, "selection"
        // is recorded as "{}".
        JSONObject selectionJson = new JSONObject();
        try {
            JSONObject entryJson = null;
            if (entryPoint != null) {
                // The value named age is the ranking time from rankCandidates, passed to
                // locationToJson unchanged.
                entryJson = LogUtils.locationToJson(entryPoint.location, age);
            }
            if (entryJson != null) {
                entryJson.put("pkind", entryPoint.getPkind());
                entryJson.put("score", entryPoint.getScore());
                entryJson.put("scoreDetail", entryPoint.getScoreDetail());
                entryJson.put("coord", entryPoint.getCoord());
            }
            candidatesJson.put(entryJson);

            if (candidates != null) {
                for (FusionCandiPoint point : candidates) {
                    JSONObject candiJson = LogUtils.locationToJson(point.location, age);
                    if (candiJson != null) {
                        candiJson.put("pkind", point.getPkind());
                        candiJson.put("score", point.getScore());
                        candiJson.put("scoreDetail", point.getScoreDetail());
                        candiJson.put("coord", point.getCoord());
                        candidatesJson.put(candiJson);
                    }
                }
            }

            if (selection != null) {
                selectionJson = LogUtils.locationToJson(selection.location, age);
                if (selectionJson != null) {
                    selectionJson.put("pkind", selection.getPkind());
                    selectionJson.put("score", selection.getScore());
                    selectionJson.put("scoreDetail", selection.getScoreDetail());
                    selectionJson.put("coord", selection.getCoord());
                }
            }
        } catch (Exception e){
            // Failures are only logged; whatever entries were added before the exception are still
            // written to extra below.
            LogUtils.log("SingleFusionRankerManager::inflateBabelInfo: " + e.getMessage());
        }
        extra.put("candidates", candidatesJson.toString());
        if (selectionJson != null) {
            extra.put("selection", selectionJson.toString());
        }
    }

}
