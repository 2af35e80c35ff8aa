package com.meituan.android.mrn.component.map.view.map;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.interfaces.p;

/**
 * Only the no-argument a() has an effect: it emits "onMapStable" with a wall-clock timestamp. The
 * seven two-float methods all return false and do nothing else.
 */
public final class MRNMapView$23
implements p {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MRNMapView mapView;

    public MRNMapView$23(MRNMapView mRNMapView) {
        this.mapView = mRNMapView;
    }

    @Override
    public void a() {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putDouble("stableTimeStamp", (double)System.currentTimeMillis());
        MRNMapView.emitEvent((MRNMapView)this.mapView, (String)"onMapStable", (WritableMap)writableMap);
    }

    @Override
    public boolean a(float f, float f2) {
        return false;
    }

    @Override
    public boolean b(float f, float f2) {
        return false;
    }

    @Override
    public boolean c(float f, float f2) {
        return false;
    }

    @Override
    public boolean d(float f, float f2) {
        return false;
    }

    @Override
    public boolean e(float f, float f2) {
        return false;
    }

    @Override
    public boolean f(float f, float f2) {
        return false;
    }

    @Override
    public boolean g(float f, float f2) {
        return false;
    }
}
