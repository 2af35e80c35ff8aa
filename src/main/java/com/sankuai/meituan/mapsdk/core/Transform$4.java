/*
 * Provides four ordinal-to-case-number tables: CameraUpdateMessage.CameraUpdateType,
 * TransitionMode, FeatureType and Transform.GestureType. Each is an int array sized by its enum's
 * values() and filled in the static initializer, so a constant's ordinal indexes its case number.
 * For example, FeatureType.Line.ordinal() holds 2. Numbers start at 1 in each table in the order
 * written. Any slot not assigned, or whose constant is absent at run time, stays 0.
 */
package com.sankuai.meituan.mapsdk.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.core.render.model.FeatureType;
import com.sankuai.meituan.mapsdk.maps.CameraUpdateMessage;
import com.sankuai.meituan.mapsdk.maps.model.TransitionMode;

public final class Transform$4 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The twelve camera update types, NEW_CAMERA_POSITION through ZOOM_TO, map to 1 through 12.
     */
    public static final int[] $SwitchMap$com$sankuai$meituan$mapsdk$maps$CameraUpdateMessage$CameraUpdateType = new int[CameraUpdateMessage.CameraUpdateType.values().length];
    /**
     * This field and the next two have no initializer, so the static block must assign each
     * exactly once, as Java requires for a static final field.
     */
    public static final int[] $SwitchMap$com$sankuai$meituan$mapsdk$maps$model$TransitionMode;
    public static final int[] $SwitchMap$com$sankuai$meituan$mapsdk$core$render$model$FeatureType;
    public static final int[] $SwitchMap$com$sankuai$meituan$mapsdk$core$Transform$GestureType;

    static {
        // Each entry has its own try, so a NoSuchFieldError for one missing constant leaves only
        // that slot at 0 and does not stop the later tables from being built.
        try {
            $SwitchMap$com$sankuai$meituan$mapsdk$maps$CameraUpdateMessage$CameraUpdateType[CameraUpdateMessage.CameraUpdateType.NEW_CAMERA_POSITION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$meituan$mapsdk$maps$CameraUpdateMessage$CameraUpdateType[CameraUpdateMessage.CameraUpdateType.NEW_CAMERA_POSITION_WITH_PADDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$meituan$mapsdk$maps$CameraUpdateMessage$CameraUpdateType[CameraUpdateMessage.CameraUpdateType.NEW_LATLNG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$meituan$mapsdk$maps$CameraUpdateMessage$CameraUpdateType[CameraUpdateMessage.CameraUpdateType.NEW_LATLNG_ZOOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$meituan$mapsdk$maps$CameraUpdateMessage$CameraUpdateType[CameraUpdateMessage.CameraUpdateType.NEW_LATLNG_BOUNDS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$meituan$mapsdk$maps$CameraUpdateMessage$CameraUpdateType[CameraUpdateMessage.CameraUpdateType.NEW_LATLNG_BOUNDS_RECT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$meituan$mapsdk$maps$CameraUpdateMessage$CameraUpdateType[CameraUpdateMessage.CameraUpdateType.NEW_LATLNG_BOUNDS_WITH_PIXEL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$meituan$mapsdk$maps$CameraUpdateMessage$CameraUpdateType[CameraUpdateMessage.CameraUpdateType.SCROLL_BY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$meituan$mapsdk$maps$CameraUpdateMessage$CameraUpdateType[CameraUpdateMessage.CameraUpdateType.ZOOM_BY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$meituan$mapsdk$maps$CameraUpdateMessage$CameraUpdateType[CameraUpdateMessage.CameraUpdateType.ZOOM_IN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$meituan$mapsdk$maps$CameraUpdateMessage$CameraUpdateType[CameraUpdateMessage.CameraUpdateType.ZOOM_OUT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$meituan$mapsdk$maps$CameraUpdateMessage$CameraUpdateType[CameraUpdateMessage.CameraUpdateType.ZOOM_TO.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        // Built only after the CameraUpdateType entries; DEFAULT maps to 1 and ZOOM_OUT_IN to 2.
        $SwitchMap$com$sankuai$meituan$mapsdk$maps$model$TransitionMode = new int[TransitionMode.values().length];
        try {
            $SwitchMap$com$sankuai$meituan$mapsdk$maps$model$TransitionMode[TransitionMode.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$meituan$mapsdk$maps$model$TransitionMode[TransitionMode.ZOOM_OUT_IN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Point, Line, Polygon and MultiPolygon map to 1 through 4, and any other FeatureType
        // constant keeps 0.
        $SwitchMap$com$sankuai$meituan$mapsdk$core$render$model$FeatureType = new int[FeatureType.values().length];
        try {
            $SwitchMap$com$sankuai$meituan$mapsdk$core$render$model$FeatureType[FeatureType.Point.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$meituan$mapsdk$core$render$model$FeatureType[FeatureType.Line.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$meituan$mapsdk$core$render$model$FeatureType[FeatureType.Polygon.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$meituan$mapsdk$core$render$model$FeatureType[FeatureType.MultiPolygon.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // OnDrag maps to 1 and OnClick to 2, with the same ordinal indexing as the other tables.
        $SwitchMap$com$sankuai$meituan$mapsdk$core$Transform$GestureType = new int[Transform.GestureType.values().length];
        try {
            $SwitchMap$com$sankuai$meituan$mapsdk$core$Transform$GestureType[Transform.GestureType.OnDrag.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sankuai$meituan$mapsdk$core$Transform$GestureType[Transform.GestureType.OnClick.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
