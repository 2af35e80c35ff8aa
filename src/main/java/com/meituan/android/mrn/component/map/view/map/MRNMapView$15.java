/*
 * Completion callback for an animated "setBounds" camera move. Whether the animation finishes or
 * is cancelled, it first records the animation time from the captured start to now, then reports
 * the update with status 2 for cancel or 1 for finish.
 */
package com.meituan.android.mrn.component.map.view.map;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.CameraUpdateMessage;
import com.sankuai.meituan.mapsdk.maps.MTMap;

public final class MRNMapView$15
implements MTMap.CancelableCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Wall-clock milliseconds taken when the animation began; a start of 1000 and a finish at 1400
     * records 400 ms.
     */
    public final long startTime;
    public final CameraUpdateMessage update;
    public final MRNMapView mapView;

    public MRNMapView$15(MRNMapView mapView, long l, CameraUpdateMessage cameraUpdateMessage) {
        this.mapView = mapView;
        this.startTime = l;
        this.update = cameraUpdateMessage;
    }

    @Override
    public final void onCancel() {
        MRNMapView.recordCameraAnimationTime(this.mapView, this.startTime, System.currentTimeMillis());
        MRNMapView.reportCameraUpdate((MRNMapView)this.mapView, (String)"setBounds", (int)2, (CameraUpdateMessage)this.update);
    }

    @Override
    public final void onFinish() {
        MRNMapView.recordCameraAnimationTime(this.mapView, this.startTime, System.currentTimeMillis());
        MRNMapView.reportCameraUpdate((MRNMapView)this.mapView, (String)"setBounds", (int)1, (CameraUpdateMessage)this.update);
    }
}
