/*
 * Converts between geographic coordinates, screen points and projected meters, and computes camera
 * positions that fit bounds or point lists, on behalf of an MTMapController. Each call first asks
 * controller.isInvalid with a method tag and checks its arguments. If either check fails it
 * returns null, an empty array or a (0, 0) point instead of reaching the engine. Screen
 * conversions and point-list fitting use the engine instance taken from the controller at
 * construction; projected-meter conversion and bounds fitting use static NativeEngine methods.
 */
package com.sankuai.meituan.mapsdk.mt;

import android.graphics.Point;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.interfaces.ProductSelectionAdapter;
import com.sankuai.meituan.mapsdk.maps.interfaces.projection;
import com.sankuai.meituan.mapsdk.maps.model.CameraPosition;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.LatLngBounds;
import com.sankuai.meituan.mapsdk.maps.model.PointD;
import com.sankuai.meituan.mapsdk.maps.model.VisibleRegion;
import com.sankuai.meituan.mapsdk.mt.engine.INativeEngine;
import com.sankuai.meituan.mapsdk.mt.engine.NativeEngine;

import java.util.Arrays;

public final class MTMapProjection implements projection {
    // Robust hot-fix hook
    public static ChangeQuickRedirect changeQuickRedirect;
    public MTMapController controller;
    /**
     * Copied once from controller.nativeEngine in the constructor, so later changes to the
     * controller's field are not seen here.
     */
    public INativeEngine engine;

    static {
        Paladin.record(-2115049045050952832L);
    }

    public MTMapProjection(MTMapController controller) {
        Object[] args = {controller};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "266d32f90621cfc3c8d738a0db90da7f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "266d32f90621cfc3c8d738a0db90da7f");
            return;
        }
        this.controller = controller;
        this.engine = controller.nativeEngine;
    }

    /**
     * Derives the four corners from the engine's bounding box, so the region is always an
     * axis-aligned rectangle. For southwest (39.9, 116.3) and northeast (40.0, 116.5), nearRight
     * is (39.9, 116.5) and farLeft is (40.0, 116.3).
     */
    @Override
    public final VisibleRegion getVisibleRegion() {
        if (controller.isInvalid("MTProjection.getVisibleRegion")) {
            return null;
        }

        LatLngBounds bounds = engine.getVisibleRegion();

        // A null box from the engine yields a null region rather than a region with missing
        // corners.
        if (bounds == null) {
            return null;
        }

        final LatLng southWest = bounds.southwest, northEast = bounds.northeast;
        final LatLng nearLeft = southWest;
        final LatLng nearRight = new LatLng(southWest.latitude, northEast.longitude);
        final LatLng farLeft = new LatLng(northEast.latitude, southWest.longitude);
        final LatLng farRight = northEast;

        // The adapter returns the same precomputed objects on every call, and bounds is the
        // engine's own LatLngBounds instance.
        return new VisibleRegion(new ProductSelectionAdapter() {
            @Override
            public final LatLngBounds getLatLngBounds() {
                return bounds;
            }

            @Override
            public final LatLng getNearLeft() {
                return nearLeft;
            }

            @Override
            public final LatLng getNearRight() {
                return nearRight;
            }

            @Override
            public final LatLng getFarLeft() {
                return farLeft;
            }

            @Override
            public final LatLng getFarRight() {
                return farRight;
            }
        });
    }

    @Override
    public final Point toScreenLocation(LatLng latLng) {
        Object[] args = {latLng};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d60cf7ed8dbda59d8f3c2119bbd12114", 4611686018427387904L)) {
            return (Point) PatchProxy.accessDispatch(args, this, redirect, false, "d60cf7ed8dbda59d8f3c2119bbd12114");
        }
        if (!controller.isInvalid("MTProjection.toScreenLocation") && latLng != null) {
            return engine.toScreenLocation(latLng);
        }
        return null;
    }

    /**
     * Returns an empty array when the controller is invalid, latLngs is null or empty, or
     * mapStatus or its target is null. pitch is passed on without a check.
     */
    @Override
    public final Point[] toScreenLocations(LatLng[] latLngs, CameraPosition mapStatus, float[] pitch) {
        if (!controller.isInvalid("MTProjection.toScreenLocations") &&
                latLngs != null && latLngs.length != 0 && mapStatus != null && mapStatus.target != null) {
            Point[] points = engine.toScreenLocations(latLngs, mapStatus, pitch);
            // If the engine gives no result, each input gets a placeholder Point(-1, -1) so the
            // output length still matches the input: three coordinates yield three (-1, -1)
            // points.
            if (points == null) {
                points = new Point[latLngs.length];
                for (int i = 0; i < points.length; i++) {
                    points[i] = new Point(-1, -1);
                }
            }

            return points;
        }
        return new Point[0];
    }

    @Override
    public final LatLng fromScreenLocation(Point point) {
        if (!controller.isInvalid("MTProjection.fromScreenLocation")) {
            if (point != null) {
                return engine.fromScreenLocation(point);
            }
        }
        return null;
    }

    /**
     * Makes the same checks as toScreenLocations, but returns the engine's result as it is, with
     * no placeholder array when that result is null.
     */
    @Override
    public final LatLng[] fromScreenLocations(Point[] points, CameraPosition mapStatus, float[] pitch) {
        if (!controller.isInvalid("MTProjection.fromScreenLocations") &&
                points != null && points.length != 0 && mapStatus != null && mapStatus.target != null) {
            return engine.fromScreenLocations(points, mapStatus, pitch);
        }
        return new LatLng[0];
    }

    /**
     * Uses the static NativeEngine conversion, which needs no engine instance. An invalid
     * controller or a null latLng gives (0, 0).
     */
    @Override
    public final PointD toProjectedMetersForLatLng(LatLng latLng) {
        if (!controller.isInvalid("MTProjection.toProjectedMeters") && latLng != null) {
            return NativeEngine.toProjectedMeters(latLng);
        }
        return new PointD(0, 0);
    }

    /**
     * Inverse of toProjectedMetersForLatLng through the static NativeEngine method, but returns
     * null rather than a default point when the checks fail.
     */
    @Override
    public final LatLng fromProjectedMeters(PointD pointD) {
        Object[] args = {pointD};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "99de612c5f3d3b57c2201895289d4733", 4611686018427387904L)) {
            return (LatLng) PatchProxy.accessDispatch(args, this, redirect, false, "99de612c5f3d3b57c2201895289d4733");
        }
        if (!controller.isInvalid("MTProjection.fromProjectedMeters") && pointD != null) {
            return NativeEngine.fromProjectedMeters(pointD);
        }

        return null;
    }

    /**
     * Requires both corners of latlngBounds; rectParam and rotation_ go to the static NativeEngine
     * call without a check.
     */
    @Override
    public final CameraPosition cameraCenterZoomForLatLngBounds(float mapWidth, float mapHeight, LatLngBounds latlngBounds, int[] rectParam, double rotation_) {
        if (!controller.isInvalid("MTProjection.cameraCenterZoomForLatLngBounds") && null != latlngBounds && null != latlngBounds.southwest && null != latlngBounds.northeast) {
            //必须传入mapWidth, mapHeight
            return NativeEngine.cameraForLatLngBounds(mapWidth, mapHeight, latlngBounds, rectParam, rotation_);
        }
        return null;
    }

    /**
     * Fits a camera to a point list at the given size. A null or empty pointsList or rectParam
     * returns null; rotations is not checked here.
     */
    @Override
    public final CameraPosition cameraCenterZoomForLatLngBounds(float mapWidth, float mapHeight, LatLng[] pointsList, double[] rotations, PointD[] rectParam, double paddingTop, double paddingBottom, double zoom, boolean avoidclogging) {
        if (controller.isInvalid("MTProjection.cameraCenterZoomForLatLngBounds")
                || pointsList == null
                || pointsList.length == 0
                || rectParam == null
                || rectParam.length == 0) {
            return null;
        }
        return engine.cameraForLatLngList(mapWidth, mapHeight, pointsList, rotations, rectParam, paddingTop, paddingBottom, zoom, avoidclogging);
    }

    /**
     * Takes the size from the engine's current map width and height, then delegates to the sized
     * overload, which repeats the same argument checks.
     */
    @Override
    public final CameraPosition cameraCenterZoomForLatLngBounds(LatLng[] pointsList, double[] rotations, PointD[] rectParam, double paddingTop, double paddingBottom, double zoom, boolean avoidclogging) {
        if (controller.isInvalid("MTProjection.cameraCenterZoomForLatLngBounds")
                || pointsList == null
                || pointsList.length == 0
                || rectParam == null
                || rectParam.length == 0) {
            return null;
        }
        return cameraCenterZoomForLatLngBounds(engine.getMapWidth(), engine.getMapHeight(), pointsList, rotations, rectParam, paddingTop, paddingBottom, zoom, avoidclogging);
    }
}
