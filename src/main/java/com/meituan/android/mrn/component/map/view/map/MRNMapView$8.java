/*
 * Forwards a tap on an AOI to JavaScript as "onMapAOIPress", with the AOI's id, name, coordinate
 * list as an array and extra data, plus the exact tapped position as clickPosition.
 */
package com.meituan.android.mrn.component.map.view.map;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.meituan.android.mrn.component.map.utils.MapUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.MapAoi;

public final class MRNMapView$8
implements MTMap.OnMapAoiClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MRNMapView mapView;

    public MRNMapView$8(MRNMapView mRNMapView) {
        this.mapView = mRNMapView;
    }

    public final void onMapAoiClick(MapAoi mapAoi, LatLng latLng) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("id", mapAoi.getId());
        writableMap.putString("name", mapAoi.getName());
        // The AOI's coordinate list and the tapped point are sent separately, so JavaScript gets
        // both the area's shape and where inside it the tap landed.
        writableMap.putArray("coordinates", MapUtils2.latLngListToArray(mapAoi.getCoordinates()));
        writableMap.putMap("clickPosition", MapUtils2.latLngToMap(latLng));
        writableMap.putString("extData", mapAoi.getExtraData());
        MRNMapView.emitEvent((MRNMapView)this.mapView, (String)"onMapAOIPress", (WritableMap)writableMap);
    }
}
