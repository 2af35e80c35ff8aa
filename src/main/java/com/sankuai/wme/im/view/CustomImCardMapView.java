/*
 * A static map card that shows a customer point, a store point and a rider point with custom
 * marker icons. Callers give coordinates in micro-degrees through the setters, which only store
 * LatLng fields. They then call updateMarkers or updateRiderMarker, which redraw the markers and
 * move the camera to frame them. All map gestures and controls are turned off at construction. The
 * marker and camera methods do nothing to the map while getMap has returned null.
 */
package com.sankuai.wme.im.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.CameraUpdateFactory;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.TextureMapView;
import com.sankuai.meituan.mapsdk.maps.UiSettings;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptorFactory;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.LatLngBounds;
import com.sankuai.meituan.mapsdk.maps.model.Marker;
import com.sankuai.meituan.mapsdk.maps.model.MarkerOptions;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Each constructor runs initMap after super, so the map is set up however the view is inflated.
 */
public class CustomImCardMapView extends TextureMapView {
    /**
     * Half-width in degrees of the box framed around one point. With 0.001 the camera shows the
     * point plus or minus 0.001 degrees in latitude and in longitude.
     */
    public static final double SPAN_DELTA = 0.001;
    /**
     * Dividing a micro-degree long by this double gives floating-point degrees, e.g. 31230416
     * becomes 31.230416.
     */
    public static final double MICRO_DEGREES_PER_DEGREE = 1e6;
    /**
     * Robust redirect field that every PatchProxy guard below checks before running the method's
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public MTMap map;
    public LatLng userLocation;
    public LatLng poiLocation;
    public Marker userMarker;
    public Marker poiMarker;

    static {
        Paladin.record(-2384338910341967750L);
    }

    public CustomImCardMapView(Context context) {
        super(context);
        initMap();
    }

    public CustomImCardMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMap();
    }

    public CustomImCardMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMap();
    }

    /**
     * Gets the map once and switches off zoom, scroll, tilt and rotate gestures and the scale and
     * zoom controls, so the card cannot be moved by touch. If getMap returns null, map stays null
     * and the later null checks skip all marker and camera work.
     */
    private void initMap() {
        if (map == null) {
            map = getMap();
            if (map == null) {
                return;
            }
            UiSettings uiSettings = map.getUiSettings();
            uiSettings.setScaleControlsEnabled(false);
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setScrollGesturesEnabled(false);
            uiSettings.setTiltGesturesEnabled(false);
            uiSettings.setGestureScaleByMapCenter(false);
            uiSettings.setRotateGesturesEnabled(false);
            uiSettings.setZoomGesturesEnabled(false);
            uiSettings.setGestureScaleByMapCenter(false);
        }
    }

    /**
     * Converts micro-degrees to degrees and only stores the point. Nothing is drawn until
     * updateMarkers is called.
     */
    public final CustomImCardMapView setUserLocation(long latMicro, long lngMicro) {
        if (PatchProxy.isSupport(new Object[]{new Long(latMicro), new Long(lngMicro)}, this, changeQuickRedirect, false, "eb5412b1ad2664ceedb776d34245db4b", 4611686018427387904L)) {
            return (CustomImCardMapView) PatchProxy.accessDispatch(new Object[]{new Long(latMicro), new Long(lngMicro)}, this, changeQuickRedirect, false, "eb5412b1ad2664ceedb776d34245db4b");
        }
        return setUserLocation(latMicro / MICRO_DEGREES_PER_DEGREE, lngMicro / MICRO_DEGREES_PER_DEGREE);
    }

    private CustomImCardMapView setUserLocation(double lat, double lng) {
        if (PatchProxy.isSupport(new Object[]{new Double(lat), new Double(lng)}, this, changeQuickRedirect, false, "4adbc995d2f437a3702fd0175b1407fe", 4611686018427387904L)) {
            return (CustomImCardMapView) PatchProxy.accessDispatch(new Object[]{new Double(lat), new Double(lng)}, this, changeQuickRedirect, false, "4adbc995d2f437a3702fd0175b1407fe");
        }
        userLocation = new LatLng(lat, lng);
        return this;
    }

    public final CustomImCardMapView setPoiLocation(long latMicro, long lngMicro) {
        if (PatchProxy.isSupport(new Object[]{new Long(latMicro), new Long(lngMicro)}, this, changeQuickRedirect, false, "6d59f55b10ae0170314bf0598f626f4c", 4611686018427387904L)) {
            return (CustomImCardMapView) PatchProxy.accessDispatch(new Object[]{new Long(latMicro), new Long(lngMicro)}, this, changeQuickRedirect, false, "6d59f55b10ae0170314bf0598f626f4c");
        }
        return setPoiLocation(latMicro / MICRO_DEGREES_PER_DEGREE, lngMicro / MICRO_DEGREES_PER_DEGREE);
    }

    private CustomImCardMapView setPoiLocation(double lat, double lng) {
        if (PatchProxy.isSupport(new Object[]{new Double(lat), new Double(lng)}, this, changeQuickRedirect, false, "2e7f52653ccba38b48b148300f8474ad", 4611686018427387904L)) {
            return (CustomImCardMapView) PatchProxy.accessDispatch(new Object[]{new Double(lat), new Double(lng)}, this, changeQuickRedirect, false, "2e7f52653ccba38b48b148300f8474ad");
        }
        poiLocation = new LatLng(lat, lng);
        return this;
    }

    /**
     * Rider state is kept apart from the user and store markers and is redrawn only by
     * updateRiderMarker.
     */
    public Marker riderMarker;
    public LatLng riderLocation;

    private CustomImCardMapView setRiderLocationMicro(long latMicro, long lngMicro) {
        if (PatchProxy.isSupport(new Object[]{new Long(latMicro), new Long(lngMicro)}, this, changeQuickRedirect, false, "f643d6a98acd6f6b40fc495655b70d37", 4611686018427387904L)) {
            return (CustomImCardMapView) PatchProxy.accessDispatch(new Object[]{new Long(latMicro), new Long(lngMicro)}, this, changeQuickRedirect, false, "f643d6a98acd6f6b40fc495655b70d37");
        }
        return setRiderLocation(latMicro / MICRO_DEGREES_PER_DEGREE, lngMicro / MICRO_DEGREES_PER_DEGREE);
    }

    public final CustomImCardMapView setRiderLocation(double lat, double lng) {
        if (PatchProxy.isSupport(new Object[]{new Double(lat), new Double(lng)}, this, changeQuickRedirect, false, "124fdc05331253f0d41f85a76a7fad6f", 4611686018427387904L)) {
            return (CustomImCardMapView) PatchProxy.accessDispatch(new Object[]{new Double(lat), new Double(lng)}, this, changeQuickRedirect, false, "124fdc05331253f0d41f85a76a7fad6f");
        }
        riderLocation = new LatLng(lat, lng);
        return this;
    }

    /**
     * Removes the previous user and store markers first, so repeated calls never stack duplicates.
     * A marker is added again only for a location that passes isValidLatLng, so an unset location
     * leaves no marker.
     */
    public final void updateMarkers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b07695fa2042c8687754eba22352b45", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b07695fa2042c8687754eba22352b45");
            return;
        }
        if (poiMarker != null) {
            poiMarker.remove();
        }
        if (userMarker != null) {
            userMarker.remove();
        }

        if (map != null && isValidLatLng(userLocation)) {
            // Anchor 0.5, 0.5 centres the user icon on the coordinate.
            userMarker = map.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(userLocation).draggable(false).title("").icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), Paladin.trace(R.drawable.wm_im_auto_answer_user_location)))).infoWindowEnable(false));
        }

        if (map != null && isValidLatLng(poiLocation)) {
            // Anchor 0.5, 0.0 puts the horizontal centre of the icon's top edge on the store
            // coordinate.
            poiMarker = map.addMarker(new MarkerOptions().anchor(0.5f, 0.0f).position(poiLocation).draggable(false).title("").icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), Paladin.trace(R.drawable.wm_im_auto_answer_poi_location)))).infoWindowEnable(false));
        }

        // Called even when no marker was added. fitCameraToPoi makes its own checks and leaves the
        // camera alone without a valid store point.
        fitCameraToPoi();
    }

    /**
     * Redraws only the rider marker and centres the camera on it with a SPAN_DELTA box. When the
     * rider location is invalid, the old marker is removed and the camera is not moved.
     */
    public final void updateRiderMarker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d3d5640ebbc8b59f5272857160a9f3f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d3d5640ebbc8b59f5272857160a9f3f");
            return;
        }
        if (riderMarker != null) {
            riderMarker.remove();
        }
        if (map != null && isValidLatLng(riderLocation)) {
            riderMarker = map.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(riderLocation).draggable(false).title("").icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), Paladin.trace(R.drawable.wm_im_map_user_rider_location)))).infoWindowEnable(false));
            fitCameraBounds(riderLocation, SPAN_DELTA);
        }
    }

    /**
     * Frames the store point. The camera is sized by the straight-line degree distance to the
     * user, or by SPAN_DELTA when the user point is invalid or equal to the store point, since a
     * distance of zero would give an empty box.
     */
    private void fitCameraToPoi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f79d10e014ef19112824dd284c99ac5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f79d10e014ef19112824dd284c99ac5");
            return;
        }
        if (map == null || !isValidLatLng(poiLocation)) {
            return;
        }

        // keep the user inside the visible area when both points are known
        if (isValidLatLng(userLocation) && !userLocation.equals(poiLocation)) {
            // Each of the two deltas is no larger than the Euclidean distance, so the user point
            // falls inside the box. For example, store (30.000, 120.000) and user (30.003,
            // 120.004) give 0.003 and 0.004, distance 0.005, and a box from 29.995 to 30.005 in
            // latitude and from 119.995 to 120.005 in longitude.
            double deltaLat = userLocation.latitude - poiLocation.latitude;
            double deltaLng = userLocation.longitude - poiLocation.longitude;
            double distance = (Math.sqrt(deltaLat * deltaLat + deltaLng * deltaLng));
            fitCameraBounds(poiLocation, distance);
        } else {
            fitCameraBounds(poiLocation, SPAN_DELTA);
        }
    }

    /**
     * Treats null, or a latitude or longitude exactly equal to 0, as not set. This filters out
     * points built from zero micro-degree input.
     */
    private boolean isValidLatLng(LatLng point) {
        if (PatchProxy.isSupport(new Object[]{point}, this, changeQuickRedirect, false, "5b7ef04bfb003dbd8a5824cd6c31f953", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{point}, this, changeQuickRedirect, false, "5b7ef04bfb003dbd8a5824cd6c31f953");
        }
        return !(point == null || Double.compare(point.latitude, 0) == 0 || Double.compare(point.longitude, 0) == 0);
    }

    /**
     * Returns the centre plus four points offset by distance to the north, south, east and west.
     * Their bounding box is the centre plus or minus distance on both axes. Returns null for a
     * null centre. Every caller passes a point already checked by isValidLatLng.
     */
    private ArrayList<LatLng> buildBoundsPoints(LatLng center, double distance) {
        if (PatchProxy.isSupport(new Object[]{center, new Double(distance)}, this, changeQuickRedirect, false, "8d16a298c983f5f83241508aa8fbd562", 4611686018427387904L)) {
            return (ArrayList<LatLng>) PatchProxy.accessDispatch(new Object[]{center, new Double(distance)}, this, changeQuickRedirect, false, "8d16a298c983f5f83241508aa8fbd562");
        }
        if (center == null) {
            return null;
        }
        ArrayList<LatLng> listPoints = new ArrayList<>();
        LatLng northPoint = new LatLng(center.latitude + distance, center.longitude);
        LatLng southPoint = new LatLng(center.latitude - distance, center.longitude);
        LatLng eastPoint = new LatLng(center.latitude, center.longitude + distance);
        LatLng westPoint = new LatLng(center.latitude, center.longitude - distance);

        listPoints.add(northPoint);
        listPoints.add(southPoint);
        listPoints.add(eastPoint);
        listPoints.add(westPoint);
        listPoints.add(center);
        return listPoints;
    }

    /**
     * Moves the camera at once, not animated, to the smallest bounds holding all five points, with
     * zero padding on every side. It uses map without a null check, so callers must confirm map is
     * non-null first.
     */
    private void fitCameraBounds(LatLng center, double distance) {
        if (PatchProxy.isSupport(new Object[]{center, new Double(distance)}, this, changeQuickRedirect, false, "212be93c3fdef83910711a3c888602ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{center, new Double(distance)}, this, changeQuickRedirect, false, "212be93c3fdef83910711a3c888602ff");
            return;
        }
        List<LatLng> boundsPoints = buildBoundsPoints(center, distance);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : boundsPoints) {
            builder.include(point);
        }
        map.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), 0, 0, 0, 0));
    }

}
