package com.meituan.android.common.locate.fusionlocation.bean;

import com.meituan.android.common.locate.MtLocation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A candidate location of the single-point fusion: the location with its kind (where the fusion
 * took it from), its type (the positioning source, from the provider), the label it came with and
 * the scores and model features the rankers give it.
 *
 * The rule score sums four parts: kind, type, accuracy and age; -404 marks a part the tables have
 * no entry for. The model features are a one-hot of the kind (5) and of the type (4), followed by
 * the scalars the ranker appends.
 */
public class FusionCandiPoint {

    /** Where the candidate came from. */
    public enum PointKind {
        NEW_POINT,
        SDK_CACHE,
        SYS_CACHE,
        LAST_POINTS,
        CONS_ROUGH
    }

    /** The positioning source of a candidate's type. */
    public enum PointType {
        GPS,
        NLP,
        GEARS,
        OTHER
    }

    public static final int SCORE_NOT_FOUND = -404;

    public static final Map<PointKind, Integer> kindScores = new HashMap<>();
    public static final Map<String, Integer> typeScores = new HashMap<>();
    /** The same tables under the names the ranker manager uses. */
    public static final Map<PointKind, Integer> pkindScores = kindScores;
    public static final Map<String, Integer> ptypeScores = typeScores;

    static {
        // A fresh fix beats caches; the system's own cache beats older fused points; a rough
        // point is the last resort.
        kindScores.put(PointKind.NEW_POINT, 30);
        kindScores.put(PointKind.SDK_CACHE, 20);
        kindScores.put(PointKind.SYS_CACHE, 15);
        kindScores.put(PointKind.LAST_POINTS, 10);
        kindScores.put(PointKind.CONS_ROUGH, 0);
        typeScores.put("gps", 30);
        typeScores.put("gears", 20);
        typeScores.put("network", 15);
        typeScores.put("nlp", 15);
    }

    public final MtLocation location;
    public final String from;
    public final String source;
    public final int networkType;
    private final PointKind kind;
    private final String type;

    private int score = -1;
    private int[] scoreDetail;

    public int[] primaryFeatures;
    public int[] secondaryFeatures;
    public double primaryScalar;
    public double secondaryScalar;
    public double roughDist;
    public double ugrnDist;
    public double gpsDist;
    public double nlpDist;
    public double spoofScore;
    public double[] features;
    public double modelScore = Double.NEGATIVE_INFINITY;

    public FusionCandiPoint(MtLocation location, PointKind kind, String from, String source) {
        this(location, kind, from, source, 0);
    }

    public FusionCandiPoint(MtLocation location, PointKind kind, String from, String source, int networkType) {
        this.location = location;
        this.kind = kind;
        this.from = from;
        this.source = source;
        this.networkType = networkType;
        this.type = typeOf(location);
        primaryFeatures = new int[PointKind.values().length];
        primaryFeatures[kind.ordinal()] = 1;
        secondaryFeatures = new int[PointType.values().length];
        secondaryFeatures[toPointType(type).ordinal()] = 1;
        if (location != null) {
            primaryScalar = location.getAccuracy();
            secondaryScalar = (System.currentTimeMillis() - location.getTime()) / 1000d;
        }
    }

    /** The provider, lower case; the SDK's corrected gps provider "mars" counts as "gps". */
    private static String typeOf(MtLocation location) {
        String provider = location != null ? location.getProvider() : null;
        if (provider == null) {
            return "";
        }
        provider = provider.toLowerCase(Locale.ROOT);
        return "mars".equals(provider) ? "gps" : provider;
    }

    public static PointType toPointType(String type) {
        if ("gps".equals(type)) {
            return PointType.GPS;
        }
        if ("network".equals(type) || "nlp".equals(type)) {
            return PointType.NLP;
        }
        if ("gears".equals(type)) {
            return PointType.GEARS;
        }
        return PointType.OTHER;
    }

    /** Finer accuracy scores higher; -404 for a type the tables don't know. */
    public static int accuracyScore(String type, float accuracy) {
        if (!typeScores.containsKey(type)) {
            return SCORE_NOT_FOUND;
        }
        if (accuracy <= 30) {
            return 30;
        }
        if (accuracy <= 100) {
            return 20;
        }
        if (accuracy <= 500) {
            return 10;
        }
        if (accuracy <= 2000) {
            return 0;
        }
        return -20;
    }

    /** Newer fixes score higher; the age is in seconds. -404 for a type the tables don't know. */
    public static int ageScore(String type, float ageSeconds) {
        if (!typeScores.containsKey(type)) {
            return SCORE_NOT_FOUND;
        }
        if (ageSeconds <= 5) {
            return 30;
        }
        if (ageSeconds <= 30) {
            return 20;
        }
        if (ageSeconds <= 120) {
            return 10;
        }
        if (ageSeconds <= 600) {
            return 0;
        }
        return -40;
    }

    public static int scoreAccuracy(String type, float accuracy) {
        return accuracyScore(type, accuracy);
    }

    public static int scoreAge(String type, float ageSeconds) {
        return ageScore(type, ageSeconds);
    }

    /** Rounded to two decimals. */
    public static double round(double value) {
        return Math.round(value * 100) / 100.0d;
    }

    public static double formatDistance(double distance) {
        return round(distance);
    }

    public PointKind getKind() {
        return kind;
    }

    public PointKind getPkind() {
        return kind;
    }

    public String getType() {
        return type;
    }

    public String getPtype() {
        return type;
    }

    /** The coordinate type of the location: 0 WGS-84, 1 GCJ-02. */
    public int getCoord() {
        return location != null ? location.getCoordinateType() : 0;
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

    @Override
    public String toString() {
        return "FusionCandiPoint{kind=" + kind + ", type=" + type + ", from=" + from + ", source=" + source
                + ", score=" + score + ", scoreDetail=" + getScoreDetail() + '}';
    }
}
