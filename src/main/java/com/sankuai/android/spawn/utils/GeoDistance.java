/*
 * Computes the great-circle distance between two Location objects with the haversine formula on a
 * sphere of radius EARTH_RADIUS, rounded to four decimal places. The private helpers convert
 * degrees to radians, parse "x,y" strings into points and build GPS-provider locations, and
 * distanceBetween itself uses only toRadians.
 */
package com.sankuai.android.spawn.utils;

import android.graphics.PointF;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class GeoDistance {
    /**
     * Radius in metres, so distanceBetween returns metres.
     */
    public static final double EARTH_RADIUS = 6378137;//地球半径
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-984047427911192502L);
    }

    public static double distanceBetween(Location first, Location second) {
         double lat1 = toRadians(first.getLatitude());
        double lat2 = toRadians(second.getLatitude());
        double lng1 = toRadians(first.getLongitude());
        double lng2 = toRadians(second.getLongitude());
        double a = lat1 - lat2;//两点纬度之差
        double b = lng1 - lng2;//两点经度之差
        // Haversine central angle in radians. Example: two equator points one degree of longitude
        // apart give a = 0 and b ≈ 0.017453, so s ≈ 0.017453, about 111319.49 m after scaling.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(b / 2), 2)));
        // Multiplying by 10000, rounding to a long and dividing by 10000.0 keeps four decimal
        // places of metres.
        s = Math.round(s * EARTH_RADIUS * 10000) / 10000.0;
        return s;
    }

    private static PointF parsePoint(String point) {
        if (point == null) {
            return null;
        }
        String[] xAndY = point.split(",");
        if (xAndY.length < 2) {
            return null;
        }
        if (TextUtils.isEmpty(xAndY[0]) || TextUtils.isEmpty(xAndY[1])) {
            return null;
        }
        float x = 0, y = 0;
        try {
            x = Float.parseFloat(xAndY[0]);
            y = Float.parseFloat(xAndY[1]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // A failed parse leaves x or y at 0, so unparsable input is rejected here together with
        // zero, negative and near-zero coordinates below 0.1.
        if (x < 0.1f || y < 0.1f) {
            return null;
        }
        return new PointF(x, y);
    }

    private static Location createLocation(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        return l;
    }

    private static double toRadians(double angdeg) {
        return angdeg * Math.PI / 180;
    }
}
