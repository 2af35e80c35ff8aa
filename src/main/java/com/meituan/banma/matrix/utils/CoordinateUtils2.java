/*
 * Shifts a latitude/longitude pair by a computed offset and measures the flat-plane distance
 * between two points. wgsToGcj02 adds the delta from calculateOffset. That delta is zero outside
 * the box tested by outOfChina. Otherwise calculateOffset scales the raw values of transformLat
 * and transformLng into degrees using SEMI_MAJOR_AXIS and ECCENTRICITY_SQUARED. Each static method
 * of the outer class first asks PatchProxy and, when it reports support, returns the dispatched
 * result instead of running its own body.
 */
package com.meituan.banma.matrix.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CoordinateUtils2 {
    public static final double PI = 3.141592653589793;
    public static final double SEMI_MAJOR_AXIS = 6378245.0;  // 长半轴
    public static final double ECCENTRICITY_SQUARED = 0.006693421622965943;  // 偏心率平方
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6981855023661082871L);
    }

    /**
     * Treats the span as flat. It shrinks the longitude difference by the cosine of the mean
     * latitude, turns both differences to radians, multiplies them by 6367000 and joins the two
     * legs with Pythagoras. Example: (0,0) to (0,1) gives 0.0174533 × 6367000 × cos 0 ≈ 111125
     * east and 0 north, so about 111125. Curvature is ignored, so error grows with distance.
     */
    private static double calculateDistance(double lat1, double lng1, double lat2, double lng2)
    {
        if (PatchProxy.isSupport(new Object[]{lat1, lng1, lat2, lng2}, null, changeQuickRedirect, true, "9c65b86b30de4d9acf7c551870c8c072", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{lat1, lng1, lat2, lng2}, null, changeQuickRedirect, true, "9c65b86b30de4d9acf7c551870c8c072")).doubleValue();
        }
        double d2 = Math.toRadians(lng1 - lng2) * 6367000.0D * Math.cos(Math.toRadians((lat1 + lat2) / 2.0D));
        double d3 = 6367000.0D * Math.toRadians(lat1 - lat2);
        return Math.sqrt(d2 * d2 + d3 * d3);
    }

    /**
     * Returns a new LatLng2 holding input plus delta; where outOfChina is true the delta is zero,
     * so for example (51.5, -0.1) comes back with the same values.
     */
    private static LatLng2 wgsToGcj02(double lat, double lng) {
        if (PatchProxy.isSupport(new Object[]{lat, lng}, null, changeQuickRedirect, true, "05137efb07a1172d30e20b40bdaa2991", 4611686018427387904L)) {
            return (LatLng2) PatchProxy.accessDispatch(new Object[]{lat, lng}, null, changeQuickRedirect, true, "05137efb07a1172d30e20b40bdaa2991");
        }
        LatLng2 delta = calculateOffset(lat, lng);
        return new LatLng2(lat + delta.lat, lng + delta.lng);
    }

    private static LatLng2 calculateOffset(double lat, double lng) {
        if (PatchProxy.isSupport(new Object[]{lat, lng}, null, changeQuickRedirect, true, "42a968ca713674672f71cb17fab6a406", 4611686018427387904L)) {
            return (LatLng2) PatchProxy.accessDispatch(new Object[]{lat, lng}, null, changeQuickRedirect, true, "42a968ca713674672f71cb17fab6a406");
        }
        if(outOfChina(lat, lng)) {
            return new LatLng2(0.0, 0.0);
        }
        // Both transforms take the point relative to longitude 105 and latitude 35, with the
        // longitude offset first as x and the latitude offset second as y.
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        // magic = 1 − e²·sin²(lat); sqrtMagic and magic·sqrtMagic below supply the 1/2 and 3/2
        // powers for the two scale lengths.
        magic = 1 - ECCENTRICITY_SQUARED * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Divides by SEMI_MAJOR_AXIS·(1−e²)/magic^1.5 · π/180, the length of one degree of
        // latitude in the axis's units, which turns the raw value into degrees.
        dLat = (dLat * 180.0) / ((SEMI_MAJOR_AXIS * (1 - ECCENTRICITY_SQUARED)) / (magic * sqrtMagic) * PI);
        // Same conversion for longitude with SEMI_MAJOR_AXIS/sqrtMagic · cos(lat); the cosine
        // cannot reach zero here because outOfChina already rejects latitudes above 55.8271.
        dLng = (dLng * 180.0) / (SEMI_MAJOR_AXIS / sqrtMagic * Math.cos(radLat) * PI);
        return new LatLng2(dLat, dLng);
    }

    private static double transformLat(double x, double y) {
        if (PatchProxy.isSupport(new Object[]{x, y}, null, changeQuickRedirect, true, "bd120ecf589660ff94bcf683ab0748c0", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{x, y}, null, changeQuickRedirect, true, "bd120ecf589660ff94bcf683ab0748c0")).doubleValue();
        }
        // The abs keeps the square root defined for points west of 105, where x is negative.
        double value = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        value += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        value += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        value += (160.0 * Math.sin(y / 12.0 * PI) + 320 *  Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return value;
    }

    private static double transformLng(double x, double y) {
        if (PatchProxy.isSupport(new Object[]{x, y}, null, changeQuickRedirect, true, "0fede098e331cc7259a579ad75906496", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{x, y}, null, changeQuickRedirect, true, "0fede098e331cc7259a579ad75906496")).doubleValue();
        }
        double value = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        value += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        value += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        value += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return value;
    }

    private static boolean outOfChina(double lat, double lng) {
        if (PatchProxy.isSupport(new Object[]{lat, lng}, null, changeQuickRedirect, true, "93087fea8c3ad5838c99bd7863d8dcc8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{lat, lng}, null, changeQuickRedirect, true, "93087fea8c3ad5838c99bd7863d8dcc8")).booleanValue();
        }
        // Comparisons are strict, so a point exactly on an edge such as lng 72.004 counts as
        // inside and gets an offset.
        if (lng < 72.004 || lng > 137.8347) {
            return true;
        }
        return lat < 0.8293 || lat > 55.8271;
    }

    /**
     * Mutable holder with public fields. The constructor takes latitude first, but toString prints
     * longitude first: new LatLng2(39.9, 116.4) prints "116.4,39.9".
     */
    public static final class LatLng2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public double lng;
        public double lat;

        public LatLng2(double lat, double lng){
            this.lng = lng;
            this.lat = lat;
        }
        private double getLng() {
            return lng;
        }

        private void setLng(double lng) {
            if (PatchProxy.isSupport(new Object[]{lng}, this, changeQuickRedirect, false, "fd3cab217fee754664e27e77d0e14f82", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{lng}, this, changeQuickRedirect, false, "fd3cab217fee754664e27e77d0e14f82");
                return;
            }
            this.lng = lng;
        }

        private double getLat() {
            return lat;
        }

        private void setLat(double lat) {
            this.lat = lat;
        }

        @Override
        public final String toString() {
            return String.valueOf(lng) + "," + lat;
        }
    }
}
