/*
 * Holds map view settings as public mutable fields with no logic: scalars, an int[] padding and
 * raw Gson JsonArray and JsonObject trees for markers, points, shapes and styles. Many settings
 * appear twice, as a plain field and an _mt-prefixed one (mapStyle and _mtMapStyle, logoPosition
 * and _mtLogoPosition, scaleOffsetX and _mtScaleOffsetX), and this class does not pick between
 * them.
 */
package com.meituan.msi.lib.map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class MapParam {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String _mtBiz;
    public String biz;
    public int coordinateType;
    /**
     * Unset doubles stay 0.0, which cannot be told apart from an explicit 0; longitude and
     * centerLongitude are independent fields.
     */
    public double longitude;
    public double centerLongitude;
    public double latitude;
    public double centerLatitude;
    public String mapKey;
    public String subkey;
    public String vendor;
    public int logoPosition;
    public String mapStyle;
    /**
     * JsonArray and JsonObject fields stay null when never set, so check them before iterating.
     */
    public JsonArray markers;
    public JsonArray includePoints;
    public JsonArray controls;
    public JsonArray circles;

    public String zoomMode;

    public JsonArray polygons;

    public JsonArray polyline;

    public JsonObject _mt;
    public JsonObject _mtScaleOffset;
    public JsonObject _mtIndoorQueryBox;
    public String _mtEngineMode;
    /**
     * Booleans default to false, so an unset flag such as enableZoom reads as false.
     */
    public boolean mtEnableSameLayer;
    public boolean mtEnableSameLayerAndroid;
    public boolean _mtEnableScaleByMapCenter;
    public boolean _mtEnableIndoorLevelPick;
    public boolean _mtShowAccuracy;
    public int _mtScaleOffsetX;
    public int _mtScaleOffsetY;

    public boolean showLocation;
    public boolean enableReportLocation;
    public boolean enableRotate;

    /**
     * Unset floats stay 0f, and nothing here keeps minScale at or below maxScale.
     */
    public float maxScale;
    public float minScale;
    public int scaleOffsetX;
    public int scaleOffsetY;
    public boolean showScale;

    public boolean showAccuracy;

    public boolean enable3D;
    public boolean enableTraffic;
    public boolean enableZoom;
    public boolean enableScroll;
    public boolean enableOverlooking;
    public int layerStyle;

    /**
     * Null unless set; its length is not checked here.
     */
    public int[] padding;
    public float rotate;
    public float scale;
    public float skew;

    public boolean enableLocationPress;
    public boolean showCompass;
    public boolean enableScaleByMapCenter;
    public int _mtIndoorFloor;
    public double _mtIndoorZoomLevel;
    public JsonObject trafficStyle;
    public JsonObject _mtTrafficStyle;
    public JsonObject offset;

    public JsonArray _mtHeatOverlay;

    public String _mtMapStyle;
    public String _mtMapKey;
    public String _mtZoomMode;
    public int _mtLogoPosition;
    public boolean _mtEnableIndoor;
    public boolean _mtShowBlockedRoad;

    static {
        Paladin.record(-5587712079819135330L);
    }
}
