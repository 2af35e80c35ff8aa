package com.meituan.android.mrn.component.map.view.map;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.interfaces.CleanServiceHub;

/**
 * Only clean(), called once the map is stable after a gesture, has an effect: it emits
 * "onMapStable" with a wall-clock timestamp. The seven gesture methods all return false and do
 * nothing else.
 */
public final class MRNMapView$23
implements CleanServiceHub {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MRNMapView mapView;

    public MRNMapView$23(MRNMapView mRNMapView) {
        this.mapView = mRNMapView;
    }

    @Override
    public void clean() {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putDouble("stableTimeStamp", (double)System.currentTimeMillis());
        MRNMapView.emitEvent((MRNMapView)this.mapView, (String)"onMapStable", (WritableMap)writableMap);
    }

    @Override
    public boolean onDown(float f, float f2) {
        return false;
    }

    @Override
    public boolean onDoubleTap(float f, float f2) {
        return false;
    }

    @Override
    public boolean onSingleTap(float f, float f2) {
        return false;
    }

    @Override
    public boolean onSingleTapUp(float f, float f2) {
        return false;
    }

    @Override
    public boolean onLongPress(float f, float f2) {
        return false;
    }

    @Override
    public boolean onScroll(float f, float f2) {
        return false;
    }

    @Override
    public boolean onFling(float f, float f2) {
        return false;
    }
}
