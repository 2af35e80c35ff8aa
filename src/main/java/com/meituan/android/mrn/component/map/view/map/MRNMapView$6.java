package com.meituan.android.mrn.component.map.view.map;

import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.meituan.android.mrn.component.map.view.childview.MRNPolylineViewV2;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.Polyline;

public final class MRNMapView$6
implements MTMap.OnPolylineClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MRNMapView mapView;

    public MRNMapView$6(MRNMapView mRNMapView) {
        this.mapView = mRNMapView;
    }

    /**
     * Same lookup as for polygons, but keyed by polyline id. The tapped LatLng is not used, so
     * JavaScript receives only the press with a null payload.
     */
    public final void onPolylineClick(Polyline polyline, LatLng latLng) {
        if (polyline == null) {
            return;
        }
        MRNPolylineViewV2 mRNPolylineViewV2 = MRNMapView.getPolylineViews((MRNMapView)this.mapView).get((String)polyline.getId());
        // Both the view and its React context must be present before the JS module is fetched.
        if (mRNPolylineViewV2 != null && mRNPolylineViewV2.reactContext != null) {
            mRNPolylineViewV2.reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(mRNPolylineViewV2.getId(), "onPress", null);
        }
    }
}
