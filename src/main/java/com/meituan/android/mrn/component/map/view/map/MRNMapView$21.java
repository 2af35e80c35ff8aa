/*
 * Runs when the map SDK reports the map loaded. It reports load timing and metrics, marks the map
 * view loaded, applies pending settings, runs pending actions, and only then tells JavaScript
 * through "onMapReady".
 */
package com.meituan.android.mrn.component.map.view.map;

import android.os.SystemClock;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.meituan.android.mrn.component.map.utils.MapMonitor;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.MTMap;

import java.util.HashMap;

public final class MRNMapView$21 implements MTMap.OnMapLoadedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MRNMapView mapView;

    public MRNMapView$21(MRNMapView mapView) {
        this.mapView = mapView;
    }

    public void onMapLoaded() {
        // Map type falls back to -1 when there is no map container, so the load-time report is
        // still sent.
        int mapType = MRNMapView.getMapContainer(mapView) != null ? ((MapContainer) MRNMapView.getMapContainer(mapView)).getMapType() : -1;
        long currentTimeMillis = System.currentTimeMillis();
        // Load time is the elapsedRealtime difference from the stored create time; for example,
        // created at 5000 and loaded at 5800 gives 800 ms.
        MapMonitor.reportMapLoadTime(mapType, MRNMapView.getBizName(mapView), SystemClock.elapsedRealtime() - MRNMapView.getCreateTime(mapView), MRNMapView.getMapKey(mapView), MRNMapView.getMapId(mapView));
        MapMonitor.reportMetrics(new HashMap<String, Float>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            {
                put("MTMapMRNFSNativeReadyTime", Float.valueOf(((float) SystemClock.elapsedRealtime()) - MRNMapView.getCreateTime(MRNMapView$21.this.mapView)));
            }
        }, MRNMapView.getMonitorExtras(mapView));
        // The loaded flag is set before pending settings and actions are applied, and onMapReady
        // is emitted last, so JavaScript hears of readiness only after queued work has run.
        MRNMapView.setMapLoaded(mapView, true);
        mapView.applyPendingSettings();
        MRNMapView.runPendingActions(mapView);
        WritableMap createMap = Arguments.createMap();
        // The timestamp is wall-clock time taken at the start of this method, not after the flush.
        createMap.putDouble("kNativeMapReadyTime", (double) currentTimeMillis);
        MRNMapView.emitEvent(mapView, "onMapReady", createMap);
    }
}
