/*
 * Decides whether a latitude/longitude point lies inside a fixed boundary polygon, and stamps
 * MtLocation objects with coordinates and a coordinate type based on that answer. The static
 * initializer loads the boundary table, and initBounds then copies it into polygonPoints and
 * widens the four bounding-box fields. isInChinaByService asks AreaChecker when the preference
 * allows it and a Context exists; otherwise it rejects points outside the box and runs a
 * ray-casting test on the rest. transformCoordinate and its two helpers compute an offset from
 * polynomial and sine series around a 105/35 origin. Most methods first ask PatchProxy whether the
 * call is redirected and, if so, return the dispatched result instead of running their body.
 */
package com.meituan.android.common.locate.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.android.common.locate.LocateConstants;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.model.GeoPoint;
import com.meituan.android.common.locate.provider.AppContextHolder;
import com.meituan.android.common.locate.reporter.LocatePreferences;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.outlinecore.area.AreaChecker;
import com.sankuai.meituan.mapsdk.outlinecore.area.AreaRequest;
import com.sankuai.meituan.mapsdk.outlinecore.util.Coordinate;

import java.util.ArrayList;
import java.util.List;

public class CoordinateTransformUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Rows are {latitude, longitude}; consecutive rows are polygon vertices, and the last row
     * joins back to the first during the ray test.
     */
    public static final double[][] chinaBoundaryPoints;
    /**
     * The bounding-box fields start at ±360 sentinels, so the first boundary point replaces all
     * four. They are public and non-final, so any write outside initBounds changes the box check
     * in isInChinaByService.
     */
    public static double maxLatitude;
    public static double maxLongitude;
    public static double minLatitude;
    public static double minLongitude;
    /**
     * Holds the same vertices as chinaBoundaryPoints as GeoPoint objects, filled once by
     * initBounds. isPointInChinaPolygon reads index 0 unconditionally, so this list must not be
     * empty.
     */
    public static final List<GeoPoint> polygonPoints;

    /**
     * Returns true when the area service reports code 0 for the point. Without that service or a
     * Context, points outside the min/max box return false at once, which skips the polygon loop,
     * and points inside the box go to the ray test.
     */
    public static boolean isInChinaByService(double latitude, double longitude, Context context) {
        Object[] patchArgs = {new Double(latitude), new Double(longitude), context};
        ChangeQuickRedirect changeQuickRedirect = CoordinateTransformUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, null, changeQuickRedirect, true, "3c521704e655142f25530bcced8e2552", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(patchArgs, null, changeQuickRedirect, true, "3c521704e655142f25530bcced8e2552")).booleanValue();
        } else if (isAreaServiceEnabled() && context != null) {
            // The request treats the input as WGS-84 and turns off the locate service; any nonzero
            // checkArea result counts as outside.
            AreaRequest areaRequest = new AreaRequest(latitude, longitude, context, "YOUR_AREA_SDK_KEY");
            areaRequest.coordinateType = Coordinate.COORDINATE_TYPE_WGS84;
            areaRequest.useLocateService = false;
            return AreaChecker.checkArea(areaRequest) == 0;
        } else if (latitude < minLatitude || longitude < minLongitude || latitude > maxLatitude || longitude > maxLongitude) {
            return false;
        } else {
            return isPointInChinaPolygon(latitude, longitude);
        }
    }

    /**
     * Walks the boundary table once, expanding the box and appending one GeoPoint per row. Calling
     * it a second time would duplicate every vertex in polygonPoints.
     */
    private static void initBounds() {
        for (double[] point : chinaBoundaryPoints) {
            double latitude = point[0];
            double longitude = point[1];
            if (latitude < minLatitude) {
                minLatitude = latitude;
            }
            if (latitude > maxLatitude) {
                maxLatitude = latitude;
            }
            if (longitude < minLongitude) {
                minLongitude = longitude;
            }
            if (longitude > maxLongitude) {
                maxLongitude = longitude;
            }
            polygonPoints.add(new GeoPoint(latitude, longitude));
        }
    }

    /**
     * Uses the application context from AppContextHolder, so when that context is null the area
     * service is skipped and the polygon path decides.
     */
    public static boolean isInChina(double latitude, double longitude) {
        return isInChinaByService(latitude, longitude, AppContextHolder.getAppContext());
    }

    /**
     * When LocateConstants.enabled is set, the raw values are stored with type 0. Otherwise the
     * type is 1 for points inside the boundary and 0 outside, and the stored values come from
     * LocationUtils.convertLatLng, whose result must hold at least two elements.
     */
    public static void setLocationCoordinate(MtLocation mtLocation, double latitude, double longitude) {
        Object[] patchArgs = {mtLocation, new Double(latitude), new Double(longitude)};
        ChangeQuickRedirect changeQuickRedirect = CoordinateTransformUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, null, changeQuickRedirect, true, "9e263be0dfe3d9e2fdbf5dd45a4a8ff1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, null, changeQuickRedirect, true, "9e263be0dfe3d9e2fdbf5dd45a4a8ff1");
        } else if (LocateConstants.enabled) {
            mtLocation.setCoordinateType(0);
            mtLocation.setLatitude(latitude);
            mtLocation.setLongitude(longitude);
        } else {
            mtLocation.setCoordinateType(isInChina(latitude, longitude) ? 1 : 0);
            double[] converted = LocationUtils.convertLatLng(new double[]{latitude, longitude});
            mtLocation.setLatitude(converted[0]);
            mtLocation.setLongitude(converted[1]);
        }
    }

    // Shifts a {latitude, longitude} pair in place by the GCJ-02 offset.
    public static double[] transformCoordinate(double[] latLng) {
        Object[] patchArgs = {latLng};
        ChangeQuickRedirect changeQuickRedirect = CoordinateTransformUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, null, changeQuickRedirect, true, "b5c8527f14ef5fd59d480d1a4677ea6c", 4611686018427387904L)) {
            return (double[]) PatchProxy.accessDispatch(patchArgs, null, changeQuickRedirect, true, "b5c8527f14ef5fd59d480d1a4677ea6c");
        }
        // Worked example at latitude 35, longitude 105: both helper inputs are 0, so
        // transformLatitude gives -100 and transformLongitude gives 300. That moves latitude by
        // roughly -0.0009 degrees and longitude by roughly +0.0033 degrees.
        double latitude = latLng[0];
        double longitude = latLng[1];
        double transformLatitude = transformLatitude(longitude - 105.0d, latitude - 35.0d);
        double transformLongitude = transformLongitude(longitude - 105.0d, latitude - 35.0d);
        // magic is 1 - k·sin²(latitude). The latitude divisor scales with magic·sqrt(magic), magic
        // to the power 1.5, while the longitude divisor uses sqrt(magic)·cos(latitude), so
        // longitude shifts grow as cos(latitude) shrinks.
        double radLatitude = (latitude / 180.0d) * 3.141592653589793d;
        double sin = Math.sin(radLatitude);
        double magic = 1.0d - ((0.00669342162296594323d * sin) * sin);
        double sqrt = Math.sqrt(magic);
        latLng[0] = latitude + ((180.0d * transformLatitude) / ((6335552.717000426d / (magic * sqrt)) * 3.141592653589793d));
        latLng[1] = longitude + ((transformLongitude * 180.0d) / (((6378245.0d / sqrt) * Math.cos(radLatitude)) * 3.141592653589793d));
        // The caller's array is overwritten and the same reference is returned. A null array, or
        // one shorter than two, throws while being read, before anything is written.
        return latLng;
    }

    // Ray casting test against the boundary polygon.
    private static boolean isPointInChinaPolygon(double latitude, double longitude) {
        Object[] patchArgs = {new Double(latitude), new Double(longitude)};
        ChangeQuickRedirect changeQuickRedirect = CoordinateTransformUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, null, changeQuickRedirect, true, "7fdeaa6e98761796016eced6391640ca", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(patchArgs, null, changeQuickRedirect, true, "7fdeaa6e98761796016eced6391640ca")).booleanValue();
        }
        // Casts a ray from the point toward larger longitudes and counts the edges it crosses; an
        // odd count means inside.
        GeoPoint previous = polygonPoints.get(0);
        int crossings = 0;
        // The index runs up to size inclusive and wraps with modulo, so the closing edge from the
        // last vertex back to the first is also tested.
        for (int index = 1; index <= polygonPoints.size(); index++) {
            GeoPoint current = polygonPoints.get(index % polygonPoints.size());
            // The half-open latitude range (strictly above the lower end, at or below the upper
            // end) counts a vertex shared by two edges only once. Edges with equal latitudes are
            // skipped, which also keeps the division below from hitting zero.
            if (latitude > Math.min(previous.getLatitude(), current.getLatitude()) && latitude <= Math.max(previous.getLatitude(), current.getLatitude()) && longitude <= Math.max(previous.getLongitude(), current.getLongitude()) && previous.getLatitude() != current.getLatitude()) {
                // Longitude where the edge meets the point's latitude. For an edge from (20, 100)
                // to (40, 120) and a point at latitude 30, it is (30-20)·20/20 + 100 = 110, so a
                // point at longitude 105 counts a crossing and one at 115 does not.
                double crossLongitude = (((latitude - previous.getLatitude()) * (current.getLongitude() - previous.getLongitude())) / (current.getLatitude() - previous.getLatitude())) + previous.getLongitude();
                // A vertical edge that passed the max-longitude check lies at or east of the
                // point, so it counts without using the intersection.
                if (previous.getLongitude() == current.getLongitude() || longitude <= crossLongitude) {
                    crossings++;
                }
            }
            previous = current;
        }
        if (crossings % 2 != 0) {
            return true;
        }
        return false;
    }

    /**
     * Both a missing preference store and a missing key yield true, so the area service is tried
     * by default.
     */
    private static boolean isAreaServiceEnabled() {
        SharedPreferences preferences = LocatePreferences.getPreferences();
        if (preferences != null) {
            return preferences.getBoolean("enable_area_use_locate_service", true);
        }
        return true;
    }

    /**
     * Series for the latitude offset in transformCoordinate, where x and y are longitude and
     * latitude minus 105 and 35. At x = y = 0 every sine and square-root term is 0, leaving -100.
     */
    private static double transformLatitude(double x, double y) {
        Object[] patchArgs = {new Double(x), new Double(y)};
        ChangeQuickRedirect changeQuickRedirect = CoordinateTransformUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, null, changeQuickRedirect, true, "35078b5946a8c59445b8ec3e3946c5b4", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(patchArgs, null, changeQuickRedirect, true, "35078b5946a8c59445b8ec3e3946c5b4")).doubleValue();
        }
        // doubleX serves both the linear 2x term and the sin(2πx) term.
        double doubleX = x * 2.0d;
        double result = -100.0d + doubleX + y * 3.0d + y * 0.2d * y + 0.1d * x * y + Math.sqrt(Math.abs(x)) * 0.2d
                + (Math.sin(x * 6.0d * 3.141592653589793d) * 20.0d + Math.sin(doubleX * 3.141592653589793d) * 20.0d) * 2.0d / 3.0d;
        double yPi = y * 3.141592653589793d;
        return result + (Math.sin(yPi) * 20.0d + Math.sin(y / 3.0d * 3.141592653589793d) * 40.0d) * 2.0d / 3.0d
                + (Math.sin(y / 12.0d * 3.141592653589793d) * 160.0d + Math.sin(yPi / 30.0d) * 320.0d) * 2.0d / 3.0d;
    }

    /**
     * Series for the longitude offset; at x = y = 0 every sine and square-root term vanishes and
     * it returns 300.
     */
    private static double transformLongitude(double x, double y) {
        Object[] patchArgs = {new Double(x), new Double(y)};
        ChangeQuickRedirect changeQuickRedirect = CoordinateTransformUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, null, changeQuickRedirect, true, "8aeaeb99b5c7d1383dd4aeb7f2bb005b", 4611686018427387904L)) {
            return ((Double) PatchProxy.accessDispatch(patchArgs, null, changeQuickRedirect, true, "8aeaeb99b5c7d1383dd4aeb7f2bb005b")).doubleValue();
        }
        double tenthX = x * 0.1d;
        return x + 300.0d + y * 2.0d + tenthX * x + tenthX * y + Math.sqrt(Math.abs(x)) * 0.1d
                + (Math.sin(6.0d * x * 3.141592653589793d) * 20.0d + Math.sin(x * 2.0d * 3.141592653589793d) * 20.0d) * 2.0d / 3.0d
                + (Math.sin(x * 3.141592653589793d) * 20.0d + Math.sin(x / 3.0d * 3.141592653589793d) * 40.0d) * 2.0d / 3.0d
                + (Math.sin(x / 12.0d * 3.141592653589793d) * 150.0d + Math.sin(x / 30.0d * 3.141592653589793d) * 300.0d) * 2.0d / 3.0d;
    }

    static {
        Paladin.record(-1677387338818985161L);
        minLongitude = 360.0d;
        minLatitude = 360.0d;
        maxLongitude = -360.0d;
        maxLatitude = -360.0d;
        polygonPoints = new ArrayList<>();
        chinaBoundaryPoints = new double[][]{new double[]{29.93488d, 123.467331d}, new double[]{27.570248d, 123.781555d}, new double[]{25.594699d, 123.979757d}, new double[]{24.550174d, 122.134042d}, new double[]{25.33652d, 121.744156d}, new double[]{24.709206d, 120.579496d}, new double[]{23.04094d, 119.919688d}, new double[]{21.027847d, 121.231806d}, new double[]{19.075447d, 120.305761d}, new double[]{14.897072d, 119.261573d}, new double[]{11.219892d, 118.850666d}, new double[]{8.414537d, 117.037839d}, new double[]{5.843658d, 114.775431d}, new double[]{3.37192d, 112.329323d}, new double[]{2.459448d, 109.665676d}, new double[]{5.848467d, 108.379778d}, new double[]{9.317276d, 108.747177d}, new double[]{11.830927d, 110.516496d}, new double[]{14.672713d, 110.03791d}, new double[]{17.782146d, 108.360441d}, new double[]{20.838396d, 107.398434d}, new double[]{23.012491d, 105.363661d}, new double[]{21.001164d, 101.717312d}, new double[]{21.184401d, 99.966605d}, new double[]{23.910778d, 97.420232d}, new double[]{27.777903d, 97.373829d}, new double[]{26.61714d, 92.159276d}, new double[]{27.031238d, 88.400621d}, new double[]{28.320524d, 84.299743d}, new double[]{31.857816d, 77.698896d}, new double[]{33.643153d, 76.475013d}, new double[]{36.421093d, 73.760429d}, new double[]{40.374236d, 73.696624d}, new double[]{42.195945d, 79.914646d}, new double[]{44.820399d, 79.769636d}, new double[]{47.251925d, 82.988854d}, new double[]{49.301393d, 87.194139d}, new double[]{47.456262d, 90.999197d}, new double[]{45.466799d, 91.086203d}, new double[]{44.278902d, 95.448099d}, new double[]{42.756374d, 96.49797d}, new double[]{42.645543d, 100.105814d}, new double[]{42.55303d, 107.836927d}, new double[]{45.076286d, 112.01321d}, new double[]{46.901676d, 118.387842d}, new double[]{47.774278d, 115.41224d}, new double[]{49.862983d, 116.58972d}, new double[]{52.600476d, 119.936547d}, new double[]{53.295952d, 120.818207d}, new double[]{53.472393d, 122.413315d}, new double[]{53.548279d, 123.405182d}, new double[]{52.986292d, 125.789144d}, new double[]{50.579236d, 127.564064d}, new double[]{49.044788d, 130.528065d}, new double[]{47.739182d, 131.693944d}, new double[]{48.478909d, 134.309921d}, new double[]{48.445652d, 135.110429d}, new double[]{47.891092d, 135.005968d}, new double[]{44.883448d, 133.184645d}, new double[]{42.698138d, 131.18931d}, new double[]{41.182798d, 128.268967d}, new double[]{39.748352d, 124.258669d}, new double[]{36.795655d, 122.901975d}, new double[]{34.974114d, 120.164201d}, new double[]{32.877885d, 121.045777d}};
        // Runs last because it needs the table, the list and the sentinel bounds already in place.
        initBounds();
    }
}
