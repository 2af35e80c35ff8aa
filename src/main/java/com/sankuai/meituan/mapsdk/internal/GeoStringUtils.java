/*
 * Converts between LatLngPoint objects and text in several formats: single "longitude,latitude"
 * strings, point lists joined with ";" and "|", a comma-separated encoding in which later values
 * are stored as offsets, and bracketed strings with space-separated coordinates. Every format puts
 * longitude before latitude, while the LatLngPoint constructor takes latitude first, so each
 * parser swaps the order. The parsers return null or skip entries on malformed input rather than
 * throwing, and printStackTrace is the only trace of a failed number.
 */
package com.sankuai.meituan.mapsdk.internal;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.mapsdk.search.core.LatLngPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class GeoStringUtils {

    static {
        Paladin.record(-1232261353375966837L);
    }

    public static String formatPoint(LatLngPoint point) {
        if (point != null) {
            // Locale.US keeps the decimal separator a dot, so the comma between the two values
            // stays the only comma that parsePoint splits on; %f writes six decimal places, for
            // example "116.400000,39.900000".
            return String.format(Locale.US, "%f,%f", point.getLongitude(), point.getLatitude());
        }
        return null;
    }

    public static LatLngPoint parsePoint(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        // 当前点串格式较简单，直接解析
        String[] location = str.split(",");

        // 数据异常时返回null
        try {
            // Extra comma-separated fields after the second are ignored, and fewer than two fields
            // raise IndexOutOfBoundsException, which is caught below.
            double longitude = Double.parseDouble(location[0]);
            double latitude = Double.parseDouble(location[1]);

            // Longitude must lie in [-180, 180] and latitude in [-90, 90]; anything outside gives
            // null instead of a point.
            if (Math.abs(longitude) <= 180 && Math.abs(latitude) <= 90) {
                return new LatLngPoint(latitude, longitude);
            } else {
                return null;
            }
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static LatLngPoint parseWktPoint(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        // 几何点串格式较简单，直接解析
        int leftBracketIndex = str.indexOf("(");
        int rightBracketIndex = str.indexOf(")");
        // Uses the first "(" and the first ")" and requires at least one character between them,
        // so "POINT()" and ")(" both give null. For "POINT(116.4 39.9)" the content is "116.4
        // 39.9".
        if (leftBracketIndex < 0 || rightBracketIndex < 0 || leftBracketIndex + 1 >= rightBracketIndex) {
            return null;
        }
        String content = str.substring(leftBracketIndex + 1, rightBracketIndex);
        String[] location = content.split(" ");

        // 数据异常时返回null
        try {
            double longitude = Double.parseDouble(location[0]);
            double latitude = Double.parseDouble(location[1]);

            if (Math.abs(longitude) <= 180 && Math.abs(latitude) <= 90) {
                return new LatLngPoint(latitude, longitude);
            } else {
                return null;
            }
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String joinPoints(List<LatLngPoint> locationList) {
        if (locationList == null || locationList.isEmpty()) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < locationList.size(); i++) {
            LatLngPoint location = locationList.get(i);
            if (location != null) {
                if (sb.length() > 0) {
                    sb.append(";");
                }
                // append(double) writes the full Double.toString form, not the six fixed decimals
                // of formatPoint. Null entries are skipped, so a list holding only nulls yields ""
                // rather than null.
                sb.append(location.getLongitude());
                sb.append(",");
                sb.append(location.getLatitude());
            }
        }

        return sb.toString();
    }

    public static String joinPointLists(List<List<LatLngPoint>> locationLists) {
        if (locationLists == null || locationLists.isEmpty()) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < locationLists.size(); i++) {
            // Sublists that join to null or "" add no segment, so [[p1, p2], [], [p3]] becomes
            // "lon1,lat1;lon2,lat2|lon3,lat3" with no empty field between pipes.
            String locationListString = joinPoints(locationLists.get(i));
            if (!TextUtils.isEmpty(locationListString)) {
                if (sb.length() > 0) {
                    sb.append("|");
                }
                sb.append(locationListString);
            }
        }

        return sb.toString();
    }

    public static List<LatLngPoint> parsePointList(String str) {
        // Rejects input that begins or ends with ".", "," or ";", so a trailing separator never
        // produces an empty last field.
        if (TextUtils.isEmpty(str) || str.startsWith(".") || str.startsWith(",") || str.startsWith(";") || str.endsWith(".") || str.endsWith(",") || str.endsWith(";")) {
            return null;
        }

        String[] points = str.split(",");
        double[] values = new double[points.length];
        for (int i = 0; i < points.length; i++) {
            try {
                double value = Double.parseDouble(points[i]);

                if (i < 2) {
                    values[i] = value;
                } else {
                    // Beyond the first pair, each value is an offset in millionths from the value
                    // two positions earlier, which is the same axis of the previous point. For
                    // "116.4,39.9,100,-50" this gives 116.4 + 0.0001 = 116.4001 and 39.9 - 0.00005
                    // = 39.89995. A field that fails to parse stays 0.0.
                    values[i] = (values[i - 2] * Math.pow(10, 6) + value) / Math.pow(10, 6);
                }
            } catch (IndexOutOfBoundsException | NumberFormatException e) {
                e.printStackTrace();
            }
        }

        List<LatLngPoint> locationList = new ArrayList<>();
        // Integer division drops an unpaired last value, so five values yield two points.
        for (int i = 0; i < values.length / 2; i++) {
            locationList.add(new LatLngPoint(values[2 * i + 1], values[2 * i]));
        }
        return locationList;
    }

    private static List<LatLngPoint> parseWktLine(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        int leftBracketIndex = str.indexOf("((");
        int rightBracketIndex = str.indexOf("))");
        // Takes the text between the first "((" and the first "))", which must be non-empty.
        if (leftBracketIndex < 0 || rightBracketIndex < 0 || leftBracketIndex + 2 >= rightBracketIndex) {
            return null;
        }
        String pointString = str.substring(leftBracketIndex + 2, rightBracketIndex);
        if (pointString.startsWith(".") || pointString.startsWith(",") || pointString.startsWith(";") || pointString.endsWith(".") || pointString.endsWith(",") || pointString.endsWith(";")) {
            return null;
        }

        // 几何点串格式较简单，直接解析
        String[] points = pointString.split(", ");
        List<LatLngPoint> locationList = new ArrayList<>();
        for (String point : points) {
            try {
                String[] location =  point.split(" ");
                locationList.add(new LatLngPoint(Double.parseDouble(location[1]), Double.parseDouble(location[0])));
            } catch (IndexOutOfBoundsException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return locationList;
    }
}
