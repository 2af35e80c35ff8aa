/*
 * Relays marker selection changes from the map SDK to the matching MRNMarkerView, found by Marker
 * in the map view's marker map, by calling its onSelected or onDeselected. Null markers and
 * markers with no registered view are ignored.
 */
package com.meituan.android.mrn.component.map.view.map;

import com.meituan.android.mrn.component.map.view.childview.MRNMarkerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.model.Marker;

public final class MRNMapView$4
implements MTMap.OnMarkerSelectChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MRNMapView mapView;

    public MRNMapView$4(MRNMapView mRNMapView) {
        this.mapView = mRNMapView;
    }

    public final void onDeselected(Marker marker) {
        if (marker == null) {
            return;
        }
        MRNMarkerView mRNMarkerView = MRNMapView.getMarkerViews((MRNMapView)this.mapView).get((Object)marker);
        if (mRNMarkerView == null) {
            return;
        }
        mRNMarkerView.onDeselected();
    }

    public final void onSelected(Marker marker) {
        if (marker == null) {
            return;
        }
        MRNMarkerView mRNMarkerView = MRNMapView.getMarkerViews((MRNMapView)this.mapView).get((Object)marker);
        if (mRNMarkerView == null) {
            return;
        }
        mRNMarkerView.onSelected();
    }
}
