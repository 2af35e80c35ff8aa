/*
 * Turns a tap on a map POI into an "onMapPOIPress" event carrying id, parent id, name, coordinate
 * and extra data. When the map view's exclusive info-window mode is on, it then hides the info
 * window of every registered marker.
 */
package com.meituan.android.mrn.component.map.view.map;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.meituan.android.mrn.component.map.utils.MapUtils2;
import com.meituan.android.mrn.component.map.view.childview.MRNMarkerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.model.MapPoi;

public final class MRNMapView$2
implements MTMap.OnMapPoiClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MRNMapView mapView;

    public MRNMapView$2(MRNMapView mRNMapView) {
        this.mapView = mRNMapView;
    }

    public final void onMapPoiClick(MapPoi mapPoi) {
        // A null POI emits no event, but the hiding below still runs.
        if (mapPoi != null) {
            WritableMap writableMap = Arguments.createMap();
            writableMap.putString("id", mapPoi.getId());
            writableMap.putString("parentId", mapPoi.getParentID());
            writableMap.putString("name", mapPoi.getName());
            writableMap.putMap("coordinate", MapUtils2.latLngToMap(mapPoi.getPosition()));
            writableMap.putString("extData", mapPoi.getExtraData());
            MRNMapView.emitEvent((MRNMapView)this.mapView, (String)"onMapPOIPress", (WritableMap)writableMap);
        }
        if (MRNMapView.isInfoWindowExclusive((MRNMapView)this.mapView)) {
            // Null entries in the marker map are skipped rather than dereferenced.
            for (MRNMarkerView mRNMarkerView : MRNMapView.getMarkerViews(this.mapView).values()) {
                if (mRNMarkerView == null) continue;
                mRNMarkerView.hideInfoWindow();
            }
        }
    }
}
