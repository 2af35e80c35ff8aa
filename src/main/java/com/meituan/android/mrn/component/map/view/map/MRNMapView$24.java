/*
 * Forwards a tap on the map to JavaScript as "onMapPress" with the tapped coordinate. In exclusive
 * info-window mode it then hides the info windows of all registered markers, so a map tap closes
 * any open one.
 */
package com.meituan.android.mrn.component.map.view.map;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.meituan.android.mrn.component.map.utils.MapUtils2;
import com.meituan.android.mrn.component.map.view.childview.MRNMarkerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;

public final class MRNMapView$24
implements MTMap.OnMapClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MRNMapView mapView;

    public MRNMapView$24(MRNMapView mRNMapView) {
        this.mapView = mRNMapView;
    }

    public final void onMapClick(LatLng latLng) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putMap("coordinate", MapUtils2.latLngToMap(latLng));
        MRNMapView.emitEvent((MRNMapView)this.mapView, (String)"onMapPress", (WritableMap)writableMap);
        // The event is emitted before any info window is hidden.
        if (MRNMapView.isInfoWindowExclusive((MRNMapView)this.mapView)) {
            for (MRNMarkerView mRNMarkerView : MRNMapView.getMarkerViews(this.mapView).values()) {
                if (mRNMarkerView == null) continue;
                mRNMarkerView.hideInfoWindow();
            }
        }
    }
}
