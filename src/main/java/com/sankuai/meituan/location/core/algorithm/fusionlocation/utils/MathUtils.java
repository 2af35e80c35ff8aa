/*
 * Converts between latitude/longitude and a local plane in metres whose axes are rotated by a
 * heading, measures great-circle distance and bearing, and summarises lists of doubles or angles.
 * llaToFlat and flatTolla use the same ellipsoid radii and inverse rotations, so for the same
 * origin and heading each undoes the other. Every method first offers its boxed arguments to the
 * patch hook and runs its own body only when no patch takes the call. Apart from that hook, the
 * class holds no mutable state.
 */
package com.sankuai.meituan.location.core.algorithm.fusionlocation.utils;

import android.util.Pair;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class MathUtils {
    /**
     * WGS84 semi-major axis in metres, the same value the plane conversions divide by sqrt(m).
     */
    public static final int R = 6378137;
    /**
     * Each method passes this field, its boxed arguments and a per-method key to
     * PatchProxy.isSupport; when that returns true, the method returns PatchProxy.accessDispatch's
     * result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Equals f*(2-f); the plane conversions multiply this value by the squared sine of the
     * latitude, and 0.9933056200098587 there is 1 minus it.
     */
    public static final double tmpF = 6.6943799901413165E-3;
    public static final double f = 0.0033528106647474805;

    static {
        Paladin.record(-3556139930361300647L);
    }

    //not include altitude
    public static Pair<Double, Double> llaToFlat(double lat0, double lng0, double floorLat, double floorLon, double floorHeading) {
        Object[] objArr = {new Double(lat0), new Double(lng0), new Double(floorLat), new Double(floorLon), new Double(floorHeading)};
        ChangeQuickRedirect changeQuickRedirect = MathUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "1846c09d5e8cb1a717399d162068b092", 4611686018427387904L)) {
            return (Pair) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "1846c09d5e8cb1a717399d162068b092");
        }
        // The radii come from the origin latitude only, so the metre offset grows linearly with
        // the degree difference.
        double latRadian = toRadians(floorLat);
        double sinLatRadian = Math.sin(latRadian);
        double m = 1.0 - ((6.6943799901413165E-3d) * (sinLatRadian * sinLatRadian));
        // nFai is the prime-vertical radius N = R/sqrt(m) at the origin latitude.
        double nFai = 6378137.0d / Math.sqrt(m);
        double latDelta = lat0 - floorLat;
        double lngDelta = lng0 - floorLon;
        // 0.9933056200098587*nFai/m is the meridian radius, so atan(1/radius) in degrees is the
        // latitude change over one metre; dividing the degree offset by it gives metres north.
        double north = latDelta / toDegrees(Math.atan(1.0d / (0.9933056200098587d * nFai / m)));
        // Same idea eastward with the parallel radius nFai*cos(lat), which grows without bound
        // near the poles as cos(lat) nears zero.
        double east = lngDelta / toDegrees(Math.atan(1.0d / nFai / Math.cos(latRadian)));
        // Rotates (north, east) by floorHeading, which Math.cos and Math.sin take in radians:
        // heading 0 gives x=north, y=east; heading π/2 gives x=east, y=-north.
        return new Pair<>(Double.valueOf((Math.cos(floorHeading) * north) + (Math.sin(floorHeading) * east)), Double.valueOf((-Math.sin(floorHeading) * north) + (Math.cos(floorHeading) * east)));
    }

    //not include altitude
    public static Pair<Double, Double> flatTolla(double x, double y, double floorLat, double floorLon, double floorHeading) {
        Object[] objArr = {new Double(x), new Double(y), new Double(floorLat), new Double(floorLon), new Double(floorHeading)};
        ChangeQuickRedirect changeQuickRedirect = MathUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "2b0b43c6f58db70799e7c9b8d9f1458d", 4611686018427387904L)) {
            return (Pair) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "2b0b43c6f58db70799e7c9b8d9f1458d");
        }
        // Inverse of llaToFlat's rotation, so passing its x and y back with the same origin and
        // heading recovers the north and east metres.
        double north = (x * Math.cos(floorHeading)) - (y * Math.sin(floorHeading));
        double east = (Math.sin(floorHeading) * x) + (Math.cos(floorHeading) * y);
        double latRadian = toRadians(floorLat);
        double sinLatRadian = Math.sin(latRadian);
        double m = 1.0d - ((6.6943799901413165E-3d) * (sinLatRadian * sinLatRadian));
        double nFai = 6378137.0d / Math.sqrt(m);
        // Metres times the degrees per metre from the same radii give the degree offsets that are
        // added to the origin.
        return new Pair<>(Double.valueOf(floorLat + (north * toDegrees(Math.atan(1.0d / (0.9933056200098587d * nFai / m))))), Double.valueOf(floorLon + (east * toDegrees(Math.atan(1.0d / nFai / Math.cos(latRadian))))));
    }

    public static double haversine(double lat1, double lng1, double lat2, double lng2) {
        Object[] objArr = {new Double(lat1), new Double(lng1), new Double(lat2), new Double(lng2)};
        ChangeQuickRedirect changeQuickRedirect = MathUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "1a3e9022f53cd5832d395a2029b0ff5b", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "1a3e9022f53cd5832d395a2029b0ff5b")).doubleValue();
        }
        double lat1Rad = Math.toRadians(lat1);
        double lng1Rad = Math.toRadians(lng1);
        double lat2Rad = Math.toRadians(lat2);
        double lng2Rad = Math.toRadians(lng2);
        // Haversine form asin(sqrt(...))*2 on a 6371 km sphere, times 1000 so the result is in
        // metres.
        return Math.asin(Math.sqrt(Math.pow(Math.sin((lng2Rad - lng1Rad) / 2.0d), 2.0d) + (Math.cos(lng1Rad) * Math.cos(lng2Rad) * Math.pow(Math.sin((lat2Rad - lat1Rad) / 2.0d), 2.0d)))) * 2.0d * 6371.0d * 1000.0d;
    }

    /**
     * Arithmetic mean; null or empty input returns 0, and a null element throws when it is
     * unboxed.
     */
    public static double getMean(List<Double> values) {
        Object[] objArr = {values};
        ChangeQuickRedirect changeQuickRedirect = MathUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "38477ff3da01bc105272a5928c7cb2cf", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "38477ff3da01bc105272a5928c7cb2cf")).doubleValue();
        }
        double sum = 0.0d;
        if (values == null || values.size() == 0) {
            return 0.0d;
        }
        int num = 0;
        for (Double x : values) {
            sum += x.doubleValue();
            num++;
        }
        return sum / ((double) num);
    }

    /**
     * Plain max minus min with no wraparound: [10, 350] gives 340. Null or empty input returns
     * 360, the widest span.
     */
    public static double getAngleRange(List<Double> values) {
        Object[] objArr = {values};
        ChangeQuickRedirect changeQuickRedirect = MathUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a667a74aa082fc79412b6655783684b2", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "a667a74aa082fc79412b6655783684b2")).doubleValue();
        }
        if (values == null || values.size() == 0) {
            return 360.0d;
        }
        // Bounds start at 0 and 360, so values are expected within [0, 360]; a list of only
        // negative values keeps maxValue at 0.
        double maxValue = 0.0d;
        double minValue = 360.0d;
        for (Double d : values) {
            if (d.doubleValue() > maxValue) {
                maxValue = d.doubleValue();
            }
            if (d.doubleValue() < minValue) {
                minValue = d.doubleValue();
            }
        }
        return maxValue - minValue;
    }

    /**
     * Largest step between consecutive angles, taking the shorter way round the circle. Fewer than
     * two values returns 180, the largest step this can produce.
     */
    public static double getAngleMax(List<Double> values) {
        Object[] objArr = {values};
        ChangeQuickRedirect changeQuickRedirect = MathUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4d5a143276f855e3f8ccf99cbf688fcd", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4d5a143276f855e3f8ccf99cbf688fcd")).doubleValue();
        }
        if (values == null || values.size() < 2) {
            return 180.0d;
        }
        double maxDelta = 0.0d;
        for (int i = 1; i < values.size(); i++) {
            double delta = Math.abs(values.get(i).doubleValue() - values.get(i - 1).doubleValue());
            // Wraps the step: 350 then 10 gives |10-350| = 340, which becomes 20.
            if (delta > 180.0d) {
                delta = 360.0d - delta;
            }
            if (delta > maxDelta) {
                maxDelta = delta;
            }
        }
        return maxDelta;
    }

    /**
     * Initial great-circle bearing from point 1 to point 2 in degrees within [0, 360). The inputs
     * go straight into sin and cos, so they are read as radians.
     */
    public static double getAngle(double lat1, double lon1, double lat2, double lon2) {
        Object[] objArr = {new Double(lat1), new Double(lon1), new Double(lat2), new Double(lon2)};
        ChangeQuickRedirect changeQuickRedirect = MathUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "b921a8a9dc5223afc15cc8ff6f27c966", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "b921a8a9dc5223afc15cc8ff6f27c966")).doubleValue();
        }
        double dlong = lon2 - lon1;
        double y = Math.sin(dlong) * Math.cos(lat2);
        double x = (Math.cos(lat1) * Math.sin(lat2)) - ((Math.sin(lat1) * Math.cos(lat2)) * Math.cos(dlong));
        // Example: from (0, 0) to (0, 0.01) makes x = 0 and y > 0, so atan2 gives 90, which is due
        // east.
        double brng = Math.toDegrees(Math.atan2(y, x));
        // atan2 returns (-180, 180]; negative bearings are shifted by 360 into [0, 360).
        if (brng < 0.0d) {
            return brng + 360.0d;
        }
        return brng;
    }

    public static double sigmoid(double x) {
        Object[] objArr = {new Double(x)};
        ChangeQuickRedirect changeQuickRedirect = MathUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "dbe1694902c8edef1111ea22b3e13bb5", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "dbe1694902c8edef1111ea22b3e13bb5")).doubleValue();
        }
        // Both branches are the same logistic value; choosing by sign keeps the exp argument
        // non-positive, so exp never overflows.
        if (x < 0.0d) {
            double expX = Math.exp(x);
            return expX / (1.0d + expX);
        }
        return 1.0d / (1.0d + Math.exp(-x));
    }

    /**
     * Reduces to startX*exp(-k*x): the curve passes through (0, startX) and (endX, startY).
     * Example: startX=2, startY=1, endX=10 gives k=ln2/10, and x=10 yields 1.
     */
    public static double exponentialDecay(double x, double startX, double endX, double startY) {
        Object[] objArr = {new Double(x), new Double(startX), new Double(endX), new Double(startY)};
        ChangeQuickRedirect changeQuickRedirect = MathUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "d72d7800f01fc68ce874c9b01d9e7d12", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "d72d7800f01fc68ce874c9b01d9e7d12")).doubleValue();
        }
        // startX/startY must be positive for the log; equal startX and startY make k zero, and the
        // later division makes the result NaN.
        double k = Math.log(startX / startY) / endX;
        double b = -Math.log(startX) / k;
        return Math.exp((-k) * (x + b));
    }

    /**
     * Population variance about the given mean, dividing by n rather than n-1: [1, 2, 6] with mean
     * 3 gives 14/3. Null or empty input returns -1, which no real variance can equal.
     */
    public static double getVariance(List<Double> values, double mean) {
        Object[] objArr = {values, new Double(mean)};
        ChangeQuickRedirect changeQuickRedirect = MathUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "2783b6149a62b815e866d017838e26ac", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "2783b6149a62b815e866d017838e26ac")).doubleValue();
        }
        if (values == null || values.size() == 0) {
            return -1.0d;
        }
        double sum = 0.0d;
        for (int i = 0; i < values.size(); i++) {
            sum += (values.get(i).doubleValue() - mean) * (values.get(i).doubleValue() - mean);
        }
        return sum / ((double) values.size());
    }

    public static double normalizeAngleRad(double angleRad) {
        Object[] objArr = {new Double(angleRad)};
        ChangeQuickRedirect changeQuickRedirect = MathUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "df1cb1280d98652b717ea1c7bfc50603", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "df1cb1280d98652b717ea1c7bfc50603")).doubleValue();
        }
        // Java's % keeps the sign of the dividend, so the value here lies in (-2π, 2π).
        double normalized = angleRad % 6.283185307179586d;
        if (normalized > 6.283185307179586d) {
            normalized -= 6.283185307179586d;
        }
        // Shifts non-positive values up, so the result lies in (0, 2π]: -π/2 becomes 3π/2, and 0
        // becomes 2π.
        if (normalized <= 0.0d) {
            return normalized + 6.283185307179586d;
        }
        return normalized;
    }

    /**
     * Used by the plane conversions to turn atan(1/radius) into degrees per metre.
     */
    public static double toDegrees(double radian) {
        Object[] objArr = {new Double(radian)};
        ChangeQuickRedirect changeQuickRedirect = MathUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "2f22d21cc6815f5680734176b57939b1", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "2f22d21cc6815f5680734176b57939b1")).doubleValue();
        }
        return (radian * 180.0d) / Math.PI;
    }

    public static double toRadians(double degree) {
        Object[] objArr = {new Double(degree)};
        ChangeQuickRedirect changeQuickRedirect = MathUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "e61550b82663cb4bd4f9aa1312b366c2", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "e61550b82663cb4bd4f9aa1312b366c2")).doubleValue();
        }
        return (degree * Math.PI) / 180.0d;
    }
}
