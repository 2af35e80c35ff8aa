/*
 * On a polygon tap, looks up the MRNPolygonView by the polygon's string id and sends an "onPress"
 * event with a null payload through RCTEventEmitter to that view's React id. A null polygon, an id
 * with no registered view, or a view without a React context is ignored.
 */
package com.meituan.android.mrn.component.map.view.map;

import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.meituan.android.mrn.component.map.view.childview.MRNPolygonView;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.model.Polygon;

public final class MRNMapView$5
implements MTMap.OnPolygonClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MRNMapView mapView;

    public MRNMapView$5(MRNMapView mRNMapView) {
        this.mapView = mRNMapView;
    }

    public final void onPolygonClick(Polygon polygon) {
        if (polygon == null) {
            return;
        }
        MRNPolygonView mRNPolygonView = MRNMapView.getPolygonViews((MRNMapView)this.mapView).get((String)polygon.getId());
        if (mRNPolygonView != null && mRNPolygonView.reactContext != null) {
            mRNPolygonView.reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(mRNPolygonView.getId(), "onPress", null);
        }
    }
}
