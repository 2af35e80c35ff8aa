/*
 * Maps the SDK's three marker-drag callbacks onto one onDragEvent call on the matching
 * MRNMarkerView, passing DragState START, DRAGGING or END together with the Marker. A marker with
 * no registered view is skipped, and the map lookup runs on every drag update.
 */
package com.meituan.android.mrn.component.map.view.map;

import com.meituan.android.mrn.component.map.view.childview.MRNMarkerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.model.Marker;

public final class MRNMapView$7
implements MTMap.OnMarkerDragListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MRNMapView mapView;

    public MRNMapView$7(MRNMapView mRNMapView) {
        this.mapView = mRNMapView;
    }

    public final void onMarkerDrag(Marker marker) {
        MRNMarkerView mRNMarkerView = MRNMapView.getMarkerViews((MRNMapView)this.mapView).get((Object)marker);
        if (mRNMarkerView == null) {
            return;
        }
        mRNMarkerView.onDragEvent(MRNMarkerView.DragState.DRAGGING, marker);
    }

    public final void onMarkerDragEnd(Marker marker) {
        MRNMarkerView mRNMarkerView = MRNMapView.getMarkerViews((MRNMapView)this.mapView).get((Object)marker);
        if (mRNMarkerView == null) {
            return;
        }
        mRNMarkerView.onDragEvent(MRNMarkerView.DragState.END, marker);
    }

    public final void onMarkerDragStart(Marker marker) {
        MRNMarkerView mRNMarkerView = MRNMapView.getMarkerViews((MRNMapView)this.mapView).get((Object)marker);
        if (mRNMarkerView == null) {
            return;
        }
        mRNMarkerView.onDragEvent(MRNMarkerView.DragState.START, marker);
    }
}
