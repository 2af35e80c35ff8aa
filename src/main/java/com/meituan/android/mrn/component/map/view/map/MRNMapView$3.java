/*
 * Emits "onUserLocationClicked" to JavaScript with an empty payload whenever the user-location
 * icon is tapped; no other detail of the tap is passed along.
 */
package com.meituan.android.mrn.component.map.view.map;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.MTMap;

public final class MRNMapView$3
implements MTMap.OnLocationIconClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MRNMapView mapView;

    public MRNMapView$3(MRNMapView mRNMapView) {
        this.mapView = mRNMapView;
    }

    public final void onLocationIconClick() {
        WritableMap writableMap = Arguments.createMap();
        MRNMapView.emitEvent((MRNMapView)this.mapView, (String)"onUserLocationClicked", (WritableMap)writableMap);
    }
}
