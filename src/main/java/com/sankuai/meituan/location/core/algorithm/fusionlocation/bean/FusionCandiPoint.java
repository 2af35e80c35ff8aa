package com.sankuai.meituan.location.core.algorithm.fusionlocation.bean;

import com.sankuai.meituan.location.core.InnerMTLocation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A candidate location of the engine's single-point fusion: the location with its kind (where
 * the fusion took it from) and type (its provider, "mars" counting as "gps"), and the score the
 * fusion gives it. The score sums kind, type, accuracy and age parts, as the locate SDK's
 * FusionCandiPoint does, with the same tables; -404 marks a part without an entry.
 */
public class FusionCandiPoint {

    public enum PointKind {
        NEW_POINT,
        SDK_CACHE,
        SYS_CACHE,
        LAST_POINTS
    }

    public static final Map<PointKind, Integer> pkindScoreMap = new HashMap<>();
    public static final Map<String, Integer> ptypeScoreMap = new HashMap<>();

    static {
        pkindScoreMap.put(PointKind.NEW_POINT, 30);
        pkindScoreMap.put(PointKind.SDK_CACHE, 20);
        pkindScoreMap.put(PointKind.SYS_CACHE, 15);
        pkindScoreMap.put(PointKind.LAST_POINTS, 10);
        ptypeScoreMap.put("gps", 30);
        ptypeScoreMap.put("gears", 20);
        ptypeScoreMap.put("network", 15);
        ptypeScoreMap.put("nlp", 15);
    }

    public final InnerMTLocation location;
    private final PointKind kind;
    private final String type;
    private int score = -1;
    private int[] scoreDetail;

    public FusionCandiPoint(InnerMTLocation location, PointKind kind) {
        this.location = location;
        this.kind = kind;
        String provider = location != null ? location.getProvider() : null;
        provider = provider != null ? provider.toLowerCase(Locale.ROOT) : "";
        this.type = "mars".equals(provider) ? "gps" : provider;
    }

    /** Finer accuracy scores higher; -404 for a type the tables don't know. */
    public static int getAccScore(String type, float accuracy) {
        return com.meituan.android.common.locate.fusionlocation.bean.FusionCandiPoint.accuracyScore(type, accuracy);
    }

    /** Newer fixes score higher; age in seconds; -404 for a type the tables don't know. */
    public static int getAgeScore(String type, float ageSeconds) {
        return com.meituan.android.common.locate.fusionlocation.bean.FusionCandiPoint.ageScore(type, ageSeconds);
    }

    /** Rounded to two decimals. */
    public static double round2(double value) {
        return Math.round(value * 100) / 100.0d;
    }

    public PointKind getKind() {
        return kind;
    }

    public String getType() {
        return type;
    }

    /** The coordinate type code of the location. */
    public int getCoordType() {
        return location != null ? location.getCoordinateType().getValue() : 0;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getScoreDetail() {
        return Arrays.toString(scoreDetail);
    }

    public void setScoreDetail(int[] scoreDetail) {
        this.scoreDetail = scoreDetail;
    }
}
