/*
 * Decides whether map views on a page count as rendered. The map is treated as stable only after
 * the SDK's map-loaded callback fires. Until then, the two-argument match returns false for each
 * map view and registers one shared load listener on that view's MTMap, at most once per view. The
 * listener sets mapStable and passes the event to the INativeEnd held weakly. After that, the next
 * match on a map view returns true and raises outDetectRender. Non-map views return false, and the
 * single-argument match tags map views with "M".
 */
package com.meituan.android.common.weaver.impl.map;

import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.common.weaver.impl.natives.INativeEnd;
import com.meituan.android.common.weaver.impl.natives.PagePathHelper;
import com.meituan.android.common.weaver.impl.natives.matchers.AbstractViewMatcher;
import com.meituan.android.common.weaver.impl.utils.Logger;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.mapsdk.maps.AbstractMapView;
import com.sankuai.meituan.mapsdk.maps.MTMap;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * 地图的稳定性依赖于 MTMap.OnMapLoadedListener
 *
 */
public class MapViewMatcher extends AbstractViewMatcher {

    /**
     * Weak keys let detached map views be collected; only the presence of a key matters, marking
     * that a listener was already added.
     */
    public final WeakHashMap<AbstractMapView, Boolean> mapList = new WeakHashMap<>();
    public MTMap.OnMapLoadedListener onMapLoadedListener;
    /**
     * A single flag for the whole matcher, so one loaded map makes every later map view count as
     * stable.
     */
    public boolean mapStable = false;
    public boolean outDetectRender;
    public final WeakReference<INativeEnd> nativeEnd;

    static {
        Paladin.record(8807622795677774346L);
    }

    public MapViewMatcher(INativeEnd nativeEnd) {
        this.nativeEnd = new WeakReference<>(nativeEnd);
    }

    @Override
    @Nullable
    public String match(View view) {
        if (view instanceof AbstractMapView) {
            return "M";
        }
        return super.match(view);
    }

    /**
     * Built lazily and reused, so every map shares one listener instance.
     */
    private MTMap.OnMapLoadedListener getMapLoadedListener() {
        if (onMapLoadedListener == null) {
            onMapLoadedListener = new MTMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    Logger.getLogger().d("MTMap.OnMapLoadedListener.onMapLoaded");
                    mapStable = true;
                    INativeEnd nativeEnd = MapViewMatcher.this.nativeEnd.get();
                    if (nativeEnd != null) {
                        nativeEnd.onMapLoaded();
                    }
                }
            };
        }
        return onMapLoadedListener;
    }

    @Override
    public boolean match(View view, @Nullable PagePathHelper pathHelper) {
        if (view instanceof AbstractMapView) {
            Logger.getLogger().d("inspect map ", view);
            // When a path helper is given and either correctFfp() or detectMap() is not 1, the map
            // counts as matched at once, without waiting for load.
            if (pathHelper != null && (pathHelper.correctFfp() != 1 || pathHelper.detectMap() != 1)) {
                return true;
            }
        } else {
            return false;
        }
        Logger.getLogger().d("mapStable:", mapStable);
        // Only reached once the listener has fired. It records that rendering was detected here,
        // which outDetectRender() then reports.
        if (mapStable) {
            outDetectRender = true;
            return true;
        }
        AbstractMapView mapView = (AbstractMapView) view;
        MTMap mtMap = mapView.getMap();
        Logger.getLogger().d("AbstractMapView:", view, ", MTMap:", mtMap);
        // With no MTMap yet, nothing is registered, and a later call may register once the map
        // exists.
        if (mtMap != null) {
            Logger.getLogger().d("mapList:", mapList);
            if (mapList.get(view) == null) {
                mapList.put(mapView, false);
                Logger.getLogger().d("register map listener");
                mtMap.addOnMapLoadedListener(getMapLoadedListener());
            }
        }
        // Stays false until onMapLoaded has set mapStable.
        return false;
    }

    @Override
    public boolean outDetectRender() {
        return outDetectRender;
    }

    @Override
    public String getViewType() {
        return "M";
    }
}
