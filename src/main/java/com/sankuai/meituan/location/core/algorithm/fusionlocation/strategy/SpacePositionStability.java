package com.sankuai.meituan.location.core.algorithm.fusionlocation.strategy;

import android.util.Pair;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.InnerMTLocation;
import com.sankuai.meituan.location.core.algorithm.fusionlocation.utils.MathUtils;
import com.sankuai.meituan.location.core.algorithm.fusionlocation.utils.SizeLimitedList;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class SpacePositionStability {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static int CACHE_POOL_SIZE = 30;
    public static String SPACE_SPEED_MAX = "spaceSpeedMax";
    public static String SPACE_SPEED_MIN = "spaceSpeedMin";
    public static String SPACE_SPEED_MEAN = "spaceSpeedMean";
    public static String SPACE_SPEED_VARIANCE = "spaceSpeedVariance";

    static {
        Paladin.record(7522085622552962092L);
    }

    /**
     * Computes max, min, mean and variance of the speeds between consecutive cached locations.
     * The result is only marked valid when the cache holds at least {@link #CACHE_POOL_SIZE} entries.
     */
    public static HashMap<String, Object> getSpacePositionStability(SizeLimitedList<Pair<Long, InnerMTLocation>> sizeLimitedList) {
        Object[] args = {sizeLimitedList};
        ChangeQuickRedirect changeQuickRedirect = SpacePositionStability.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "0e3e7ba2d71ade7fc31f7d1086120419", 4611686018427387904L)) {
            return (HashMap) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "0e3e7ba2d71ade7fc31f7d1086120419");
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        double maxSpeed = -1.0d;
        double mean;
        double variance;
        double minSpeed = 100000.0d;
        boolean isValid = false;
        // Fewer than CACHE_POOL_SIZE entries, or a null list, leaves the sentinels in place: max
        // -1, min 100000, mean and variance -1. Callers should read spaceSpeedIsValid before
        // trusting any value. With 30 entries, up to 29 speeds are produced.
        if (sizeLimitedList == null || sizeLimitedList.size() < CACHE_POOL_SIZE) {
            mean = -1.0d;
            variance = -1.0d;
        } else {
            Pair<Long, InnerMTLocation> previous = sizeLimitedList.get(0);
            List<Double> speeds = new LinkedList<>();
            int i = 1;
            while (i < sizeLimitedList.size()) {
                Pair<Long, InnerMTLocation> current = sizeLimitedList.get(i);
                if (current.first.longValue() == previous.first.longValue()) {
                    // a repeated timestamp gives no elapsed time to measure a speed over
                    i++;
                    continue;
                }
                // distance over elapsed time (ms), scaled to per-second
                double speed = (MathUtils.haversine(previous.second.getLongitude(), previous.second.getLatitude(), current.second.getLongitude(), current.second.getLatitude()) / (current.first - previous.first)) * 1000.0d;
                if (speed > maxSpeed) {
                    maxSpeed = speed;
                }
                if (speed < minSpeed) {
                    minSpeed = speed;
                }
                speeds.add(Double.valueOf(speed));
                i++;
                // Advancing previous keeps each speed between adjacent entries only, not measured
                // from the first entry.
                previous = current;
            }
            mean = MathUtils.getMean(speeds);
            // The variance takes the mean just computed, so the mean must be calculated first.
            variance = MathUtils.getVariance(speeds, mean);
            isValid = !speeds.isEmpty();
        }
        hashMap.put(SPACE_SPEED_MAX, Double.valueOf(maxSpeed));
        hashMap.put(SPACE_SPEED_MIN, Double.valueOf(minSpeed));
        hashMap.put(SPACE_SPEED_MEAN, Double.valueOf(mean));
        hashMap.put(SPACE_SPEED_VARIANCE, Double.valueOf(variance));
        // This key is a literal with no matching constant, so callers must spell it exactly.
        hashMap.put("spaceSpeedIsValid", Boolean.valueOf(isValid));
        return hashMap;
    }
}
