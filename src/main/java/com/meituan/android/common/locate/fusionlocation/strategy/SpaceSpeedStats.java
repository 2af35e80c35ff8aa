/*
 * Computes speed statistics over a timestamped location list. Each neighbouring pair of points
 * yields a speed: the GeoMath distance divided by the gap between the pairs' first values. A
 * single pass tracks the maximum and minimum, then GeoMath gives the mean and variance of the
 * collected speeds. Results come back in a fresh map under the public key strings plus a validity
 * flag. The only shared state is the mutable static configuration.
 */
package com.meituan.android.common.locate.fusionlocation.strategy;

import android.util.Pair;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.fusionlocation.utils.GeoMath;
import com.meituan.android.common.locate.fusionlocation.utils.TimedLocationList;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class SpaceSpeedStats {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and mutable, and read on every call, so changing it alters the threshold for all
     * callers.
     */
    public static int minSampleCount = 30;
    /**
     * Callers look up results by these key strings, so renaming one changes what callers find.
     */
    public static String maxSpeedKey = "spaceSpeedMax";
    public static String minSpeedKey = "spaceSpeedMin";
    public static String meanSpeedKey = "spaceSpeedMean";
    public static String varianceSpeedKey = "spaceSpeedVariance";

    static {
        Paladin.record(7283951274775818922L);
    }

    public static HashMap<String, Object> computeSpaceSpeed(TimedLocationList<Pair<Long, MtLocation>> locList) {
        Object[] args = new Object[]{locList};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Hotfix patch dispatch
        if (PatchProxy.isSupport(args, null, redirect, true, "60767c0fb08ea4696b0bda000231b1ef",
                4611686018427387904L)) {
            // When a patch handles the call, its map is returned and none of the computation below
            // runs.
            return (HashMap) PatchProxy.accessDispatch(args, null, redirect, true,
                    "60767c0fb08ea4696b0bda000231b1ef");
        }

        HashMap<String, Object> result = new HashMap<>();
        double meanSpeed = -1.0;
        double varianceSpeed = -1.0;
        double maxSpeed = -1.0;
        // Starts high so the first computed speed below it replaces it; maxSpeed starts at -1 for
        // the same reason.
        double minSpeed = 100000.0;
        boolean spaceSpeedIsValid = false;
        // Null or fewer than minSampleCount points leave every value at its sentinel and the flag
        // false. N points yield up to N-1 speeds, e.g. 30 points give 29.
        if (locList != null && locList.size() >= minSampleCount) {
            Pair<Long, MtLocation> lastPoint = locList.get(0);
            List<Double> speedlist = new LinkedList<>();
            for (int i = 1; i < locList.size(); i++) {
                Pair<Long, MtLocation> thisPoint = locList.get(i);
                if (thisPoint.first.longValue() == lastPoint.first.longValue()) {
                    // a repeated stamp gives no elapsed time to measure a speed over
                    continue;
                }
                double distance = GeoMath.getDistance(lastPoint.second.getLongitude(), lastPoint.second.getLatitude(),
                        thisPoint.second.getLongitude(), thisPoint.second.getLatitude());
                // Elapsed time is the difference of the pair's first values, scaled by 1000. With
                // millisecond stamps this gives distance per second. Equal stamps are skipped
                // above.
                double thisSpeed = distance / (thisPoint.first - lastPoint.first) * 1000.0;
                if (thisSpeed > maxSpeed) {
                    maxSpeed = thisSpeed;
                }
                if (thisSpeed < minSpeed) {
                    minSpeed = thisSpeed;
                }
                speedlist.add(thisSpeed);
                // Advances only when a speed was computed. For example, stamps 1000, 1000, 2000
                // give one speed, measured from the first point to the third.
                lastPoint = thisPoint;
            }
            // If every stamp matches the first, no speed is collected, the flag stays false, and
            // max and min keep their sentinels.
            spaceSpeedIsValid = !speedlist.isEmpty();
            meanSpeed = GeoMath.computeMean(speedlist);
            varianceSpeed = GeoMath.computeVariance(speedlist, meanSpeed);
        }

        result.put(maxSpeedKey, maxSpeed);
        result.put(minSpeedKey, minSpeed);
        result.put(meanSpeedKey, meanSpeed);
        result.put(varianceSpeedKey, varianceSpeed);
        // This key is a literal, unlike the four static key fields.
        result.put("spaceSpeedIsValid", spaceSpeedIsValid);
        return result;

    }
}
