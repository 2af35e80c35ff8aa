/*
 * Handles marker taps in two tiers. A marker in the map view's batched-marker set yields
 * "onBatchedMarkerPress" keyed by the SDK marker id. Otherwise, a marker with a registered
 * MRNMarkerView is told it was pressed and "onMarkerPress" is emitted with the React view id. In
 * exclusive info-window mode, that marker's info window is shown and every other one is hidden.
 * Every path returns true.
 */
package com.meituan.android.mrn.component.map.view.map;

import com.facebook.react.bridge.WritableMap;
import com.meituan.android.mrn.component.map.utils.MarkerEventUtils;
import com.meituan.android.mrn.component.map.view.childview.MRNMarkerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.model.Marker;

public final class MRNMapView$26
implements MTMap.OnMarkerClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MRNMapView mapView;

    public MRNMapView$26(MRNMapView mRNMapView) {
        this.mapView = mRNMapView;
    }

    public final boolean onMarkerClick(Marker marker) {
        if (marker == null) {
            // A null marker still returns true.
            return true;
        }
        // Batched markers are checked first and return early, so a marker in both collections
        // never reaches the MRNMarkerView path.
        if (!MRNMapView.getBatchedMarkers((MRNMapView)this.mapView).isEmpty() && MRNMapView.getBatchedMarkers(this.mapView).contains((Object)marker)) {
            WritableMap writableMap = MarkerEventUtils.createMarkerEvent(MRNMapView.getMarkerEventContext((MRNMapView)this.mapView), marker.getPosition());
            writableMap.putString("action", "marker-press");
            // Batched markers are identified by the SDK marker id, while regular markers use the
            // React view id below.
            writableMap.putString("id", String.valueOf((Object)marker.getId()));
            MRNMapView.emitEvent((MRNMapView)this.mapView, (String)"onBatchedMarkerPress", (WritableMap)writableMap);
            return true;
        }
        MRNMarkerView mRNMarkerView = (MRNMarkerView)MRNMapView.getMarkerViews((MRNMapView)this.mapView).get((Object)marker);
        if (mRNMarkerView != null) {
            // The view is notified before the event is emitted.
            mRNMarkerView.onMarkerPress();
            final WritableMap writableMap = MarkerEventUtils.createMarkerEvent(MRNMapView.getMarkerEventContext((MRNMapView)this.mapView), marker.getPosition());
            writableMap.putString("action", "marker-press");
            writableMap.putString("id", String.valueOf((int)mRNMarkerView.getId()));
            MRNMapView.emitEvent((MRNMapView)this.mapView, (String)"onMarkerPress", (WritableMap)writableMap);
            if (MRNMapView.isInfoWindowExclusive((MRNMapView)this.mapView)) {
                for (MRNMarkerView mRNMarkerView2 : MRNMapView.getMarkerViews(this.mapView).values()) {
                    if (mRNMarkerView2 == null) continue;
                    // Reference comparison picks the pressed view; with markers A, B and C and B
                    // pressed, B's window is shown and A's and C's are hidden.
                    if (mRNMarkerView == mRNMarkerView2) {
                        mRNMarkerView.showInfoWindow();
                        continue;
                    }
                    mRNMarkerView2.hideInfoWindow();
                }
            }
        }
        // A marker with no registered view also reaches this line and returns true.
        return true;
    }
}
