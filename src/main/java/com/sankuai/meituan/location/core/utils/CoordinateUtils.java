/*
 * Converts latitude/longitude pairs between WGS-84 and GCJ-02. coordinateConvert checks the input
 * and chooses a direction from the target type. Both directions get the same raw offsets from
 * transformlat and transformlng, with the point shifted so longitude 105 and latitude 35 is the
 * origin. They scale those offsets to degrees using a, ee and the latitude's sine and cosine, then
 * add them (toward GCJ-02) or subtract them (toward WGS-84). Bad input gives a Coordinate of two
 * NaNs instead of an exception.
 */
package com.sankuai.meituan.location.core.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.api.Coordinate;
import com.sankuai.meituan.location.api.MTLocation;

public class CoordinateUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These are mutable public statics read by every conversion, so reassigning one changes all
     * later results.
     */
    public static double pi;
    /**
     * a scales both degree conversions: the latitude divisor is (1 - ee) * a / (1 -
     * ee·sin²lat)^1.5 and the longitude divisor is a / sqrt(1 - ee·sin²lat) times cos(lat).
     */
    public static double a;
    public static double ee;

    static {
        Paladin.record(-7700594607163590831L);
        pi = 3.141592653589793;
        a = 6.378245E06;
        ee = 0.006693421622965943;
    }

    private static Coordinate WGS84ToGCJ02(double latitude, double longitude) {
        Object[] objArr = {new Double(latitude), new Double(longitude)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch is registered for this method, accessDispatch runs the patched body and the
        // arithmetic below is skipped; the same guard recurs in most methods here.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "43ececacd0497faf0de57d5d341a36eb", 4611686018427387904L)) {
            return (Coordinate) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "43ececacd0497faf0de57d5d341a36eb");
        }
        // The offsets are evaluated at the WGS-84 input itself, shifted so both series are centred
        // on longitude 105, latitude 35.
        double dLat = transformlat(longitude - 105.0, latitude - 35.0);
        double dLon = transformlng(longitude - 105.0, latitude - 35.0);
        double radLat = (latitude / 180.0) * pi;
        double magic = Math.sin(radLat);
        double magic2 = 1.0 - (ee * magic * magic);
        double sqrtMagic = Math.sqrt(magic2);
        double dLat2 = (dLat * 180.0) / ((((1.0 - ee) * a) / (magic2 * sqrtMagic)) * pi);
        // Near the poles cos(radLat) approaches zero, so the longitude offset grows without bound;
        // at latitude 90 the divisor is almost zero.
        double dLon2 = (dLon * 180.0) / ((a / sqrtMagic) * Math.cos(radLat) * pi);
        return new Coordinate(latitude + dLat2, longitude + dLon2);
    }

    private static Coordinate GCJ02ToWGS84(double latitude, double longitude) {
        Object[] objArr = {new Double(latitude), new Double(longitude)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "638f1b7c84e4c3efae322f1f99858415", 4611686018427387904L)) {
            return (Coordinate) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "638f1b7c84e4c3efae322f1f99858415");
        }
        // The offset is evaluated at the given GCJ-02 point rather than at the unknown WGS-84
        // point and then subtracted, so converting there and back generally lands slightly off the
        // start.
        double dLat = transformlat(longitude - 105.0, latitude - 35.0);
        double dLon = transformlng(longitude - 105.0, latitude - 35.0);
        double radLat = (latitude / 180.0) * pi;
        double magic = Math.sin(radLat);
        double magic2 = 1.0 - (ee * magic * magic);
        double sqrtMagic = Math.sqrt(magic2);
        double dLat2 = (dLat * 180.0) / ((((1.0 - ee) * a) / (magic2 * sqrtMagic)) * pi);
        double dLon2 = (dLon * 180.0) / ((a / sqrtMagic) * Math.cos(radLat) * pi);
        return new Coordinate(latitude - dLat2, longitude - dLon2);
    }

    private static double transformlat(double lng, double lat) {
        Object[] objArr = {new Double(lng), new Double(lat)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5c48d2ee95083c8c6bbba146846df1b5", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5c48d2ee95083c8c6bbba146846df1b5")).doubleValue();
        }
        // Here lng and lat are already the longitude minus 105 and the latitude minus 35;
        // sqrt(|lng|) keeps the term defined for points west of 105.
        double doubleLng = lng * 2.0;
        return -100.0 + doubleLng + (lat * 3.0) + (lat * 0.2 * lat) + (0.1 * lng * lat) + (Math.sqrt(Math.abs(lng)) * 0.2)
                + (Math.sin(lng * 6.0 * pi) * 20.0 + Math.sin(doubleLng * pi) * 20.0) * 2.0 / 3.0
                + (Math.sin(pi * lat) * 20.0 + Math.sin(lat / 3.0 * pi) * 40.0) * 2.0 / 3.0
                + (Math.sin(lat / 12.0 * pi) * 160.0 + Math.sin(lat * pi / 30.0) * 320.0) * 2.0 / 3.0;
    }

    private static double transformlng(double lng, double lat) {
        // This has the same shape as transformlat with its own coefficients, but all of its
        // periodic terms depend only on the shifted longitude.
        double tenthLng = lng * 0.1;
        return lng + 300.0 + (lat * 2.0) + (tenthLng * lng) + (tenthLng * lat) + (Math.sqrt(Math.abs(lng)) * 0.1)
                + (Math.sin(6.0 * lng * pi) * 20.0 + Math.sin(lng * 2.0 * pi) * 20.0) * 2.0 / 3.0
                + (Math.sin(pi * lng) * 20.0 + Math.sin(lng / 3.0 * pi) * 40.0) * 2.0 / 3.0
                + (Math.sin(lng / 12.0 * pi) * 150.0 + Math.sin(lng / 30.0 * pi) * 300.0) * 2.0 / 3.0;
    }

    // coordinateType is the system to convert into.
    public static Coordinate coordinateConvert(double latitude, double longitude, MTLocation.CoordinateType coordinateType) {
        Object[] objArr = {new Double(latitude), new Double(longitude), coordinateType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a0e9fa43847a9717354bedeae00bd417", 4611686018427387904L)) {
            return (Coordinate) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a0e9fa43847a9717354bedeae00bd417");
        }
        // NaN on either axis, or a null type, returns a NaN pair; infinities are not checked here
        // and go into the arithmetic.
        if (Double.isNaN(latitude) || Double.isNaN(longitude) || coordinateType == null) {
            return new Coordinate(Double.NaN, Double.NaN);
        }
        // The pair is taken to be in the other system: asking for WGS84 treats it as GCJ-02,
        // asking for GCJ02 treats it as WGS-84, and any other enum value gives a NaN pair.
        switch (coordinateType) {
            case WGS84:
                return GCJ02ToWGS84(latitude, longitude);
            case GCJ02:
                return WGS84ToGCJ02(latitude, longitude);
            default:
                return new Coordinate(Double.NaN, Double.NaN);
        }
    }
}
