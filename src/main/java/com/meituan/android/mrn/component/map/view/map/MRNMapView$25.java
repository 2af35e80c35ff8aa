/*
 * Forwards a long press on the map to JavaScript as "onMapLongPress", carrying only the pressed
 * coordinate as converted by MapUtils2. No marker or info-window state is touched.
 */
package com.meituan.android.mrn.component.map.view.map;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.meituan.android.mrn.component.map.utils.MapUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;

public final class MRNMapView$25
implements MTMap.OnMapLongClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MRNMapView mapView;

    public MRNMapView$25(MRNMapView mRNMapView) {
        this.mapView = mRNMapView;
    }

    public final void onMapLongClick(LatLng latLng) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putMap("coordinate", MapUtils2.latLngToMap(latLng));
        MRNMapView.emitEvent((MRNMapView)this.mapView, (String)"onMapLongPress", (WritableMap)writableMap);
    }
}
