/*
 * Supplies the map SDK with info-window views for markers: each callback looks the marker up in
 * the map view's marker-to-MRNMarkerView map and hands back that view's own info content or
 * window. A null marker, or one with no registered view, yields null.
 */
package com.meituan.android.mrn.component.map.view.map;

import android.view.View;

import com.meituan.android.mrn.component.map.view.childview.MRNMarkerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.model.Marker;

public final class MRNMapView$1
implements MTMap.InfoWindowAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owning map view; its marker map is read again on every callback, so markers added or removed
     * later are seen.
     */
    public final MRNMapView mapView;

    public MRNMapView$1(MRNMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public final View getInfoContents(Marker marker) {
        Object[] objectArray = new Object[]{marker};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a dispatch for this call, the view it returns replaces the whole
        // lookup below.
        if (PatchProxy.isSupport(objectArray, this, changeQuickRedirect2, false, "ea78e9fb367f8ac555ade50cb876d434", 4611686018427387904L)) {
            return (View)PatchProxy.accessDispatch(objectArray, this, changeQuickRedirect2, false, "ea78e9fb367f8ac555ade50cb876d434");
        }
        if (marker == null) {
            return null;
        }
        // The key is the Marker object itself, so only markers registered in the map view's marker
        // map get custom contents.
        MRNMarkerView mRNMarkerView = (MRNMarkerView)MRNMapView.getMarkerViews(this.mapView).get((Object)marker);
        if (mRNMarkerView == null) {
            return null;
        }
        return mRNMarkerView.getInfoContents();
    }

    @Override
    public final View getInfoWindow(Marker marker) {
        if (marker == null) {
            return null;
        }
        MRNMarkerView mRNMarkerView = (MRNMarkerView)MRNMapView.getMarkerViews((MRNMapView)this.mapView).get((Object)marker);
        if (mRNMarkerView == null) {
            return null;
        }
        return mRNMarkerView.getInfoWindow();
    }
}
