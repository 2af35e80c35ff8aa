/*
 * Relays camera events from a MapImpl to its listeners through three callbacks: move, change and
 * finish. Each callback first notifies a single object obtained through MapImpl's static
 * accessors. It then walks a Set of MTMap.OnCameraChangeListener obtained the same way, choosing
 * the overload by testing each listener against the OnCameraChangeExtraListener interfaces. The
 * boolean arguments come from comparing an accessor's int with 1. onCameraChangeFinish ends by
 * passing false and 0 into the MapImpl and making one more call on it, after every listener has
 * been notified.
 */
package com.sankuai.meituan.mapsdk.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.core.interfaces.CameraChangeHandler;
import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.OnCameraChangeExtraListener;
import com.sankuai.meituan.mapsdk.maps.OnCameraChangeExtraListener2;
import com.sankuai.meituan.mapsdk.maps.OnCameraChangeExtraListener3;
import com.sankuai.meituan.mapsdk.maps.model.CameraPosition;

import java.util.Set;

public final class MapImpl$3 implements CameraChangeHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Outer MapImpl, set once in the constructor; every callback reads its state only through
     * MapImpl's static accessors.
     */
    public final MapImpl this$0;

    public MapImpl$3(MapImpl mapImpl){
        this.this$0 = mapImpl;
    }

    @Override
    public final void onCameraMove(CameraPosition cameraPosition) {
        Object[] objArr = {cameraPosition};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the patch dispatcher accepts this call, the patched code handles it and none of the
        // listener notifications below run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "de05ed1339f7f70864c64d32175f2e88", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "de05ed1339f7f70864c64d32175f2e88");
            return;
        }
        // instanceof is false for null, so no separate null check is needed. Only objects
        // implementing OnCameraChangeExtraListener3 hear about moves; plain listeners get nothing
        // from onCameraMove.
        if (MapImpl.b(this.this$0) instanceof OnCameraChangeExtraListener3) {
            ((OnCameraChangeExtraListener3) MapImpl.e(this.this$0)).onCameraChangeBegin(cameraPosition, MapImpl.c(this.this$0) == 1, MapImpl.d(this.this$0));
        }
        if (!(MapImpl.f(this.this$0) == null || MapImpl.g(this.this$0).isEmpty())) {
            for (MTMap.OnCameraChangeListener onCameraChangeListener : (Set<MTMap.OnCameraChangeListener>) MapImpl.h(this.this$0)) {
                // This loop has no explicit null test, unlike the other two callbacks, but the
                // instanceof check already excludes null entries.
                if (onCameraChangeListener instanceof OnCameraChangeExtraListener3) {
                    ((OnCameraChangeExtraListener3) onCameraChangeListener).onCameraChangeBegin(cameraPosition, MapImpl.i(this.this$0) == 1, MapImpl.j(this.this$0));
                }
            }
        }
    }

    @Override
    public final void onCameraChange(CameraPosition cameraPosition) {
        if (MapImpl.k(this.this$0) != null) {
            // The order of tests matters. An object implementing both OnCameraChangeExtraListener
            // and OnCameraChangeExtraListener2 only receives the first interface's two-argument
            // overload.
            if (MapImpl.l(this.this$0) instanceof OnCameraChangeExtraListener) {
                ((OnCameraChangeExtraListener) MapImpl.n(this.this$0)).onCameraChange(cameraPosition, MapImpl.m(this.this$0) == 1);
            } else if (MapImpl.o(this.this$0) instanceof OnCameraChangeExtraListener2) {
                ((OnCameraChangeExtraListener2) MapImpl.r(this.this$0)).onCameraChange(cameraPosition, MapImpl.p(this.this$0) == 1, MapImpl.q(this.this$0));
            } else {
                // Fallback for a plain listener: only the position is passed, with no extra flags.
                MapImpl.s(this.this$0).onCameraChange(cameraPosition);
            }
        }
        if (!(MapImpl.t(this.this$0) == null || MapImpl.u(this.this$0).isEmpty())) {
            for (MTMap.OnCameraChangeListener onCameraChangeListener : (Set<MTMap.OnCameraChangeListener>) MapImpl.v(this.this$0)) {
                // Null entries in the set are skipped, so one null entry does not abort the
                // remaining notifications.
                if (onCameraChangeListener != null) {
                    if (onCameraChangeListener instanceof OnCameraChangeExtraListener) {
                        ((OnCameraChangeExtraListener) onCameraChangeListener).onCameraChange(cameraPosition, MapImpl.w(this.this$0) == 1);
                    } else if (onCameraChangeListener instanceof OnCameraChangeExtraListener2) {
                        ((OnCameraChangeExtraListener2) onCameraChangeListener).onCameraChange(cameraPosition, MapImpl.x(this.this$0) == 1, MapImpl.y(this.this$0));
                    } else {
                        onCameraChangeListener.onCameraChange(cameraPosition);
                    }
                }
            }
        }
        // This receiver gets only the plain onCameraChange, and only after both the single
        // listener and the set have been notified.
        if (MapImpl.z(this.this$0) != null) {
            MapImpl.z(this.this$0).onCameraChange(cameraPosition);
        }
    }

    @Override
    public final void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (MapImpl.A(this.this$0) != null) {
            if (MapImpl.B(this.this$0) instanceof OnCameraChangeExtraListener) {
                ((OnCameraChangeExtraListener) MapImpl.D(this.this$0)).onCameraChangeFinish(cameraPosition, MapImpl.C(this.this$0) == 1);
            } else if (MapImpl.E(this.this$0) instanceof OnCameraChangeExtraListener2) {
                ((OnCameraChangeExtraListener2) MapImpl.H(this.this$0)).onCameraChangeFinish(cameraPosition, MapImpl.F(this.this$0) == 1, MapImpl.G(this.this$0));
            } else {
                MapImpl.I(this.this$0).onCameraChangeFinish(cameraPosition);
            }
        }
        // Same dispatch order as in onCameraChange, using the finish overloads and again skipping
        // null entries.
        if (!(MapImpl.J(this.this$0) == null || MapImpl.K(this.this$0).isEmpty())) {
            for (MTMap.OnCameraChangeListener onCameraChangeListener : (Set<MTMap.OnCameraChangeListener>) MapImpl.L(this.this$0)) {
                if (onCameraChangeListener != null) {
                    if (onCameraChangeListener instanceof OnCameraChangeExtraListener) {
                        ((OnCameraChangeExtraListener) onCameraChangeListener).onCameraChangeFinish(cameraPosition, MapImpl.M(this.this$0) == 1);
                    } else if (onCameraChangeListener instanceof OnCameraChangeExtraListener2) {
                        ((OnCameraChangeExtraListener2) onCameraChangeListener).onCameraChangeFinish(cameraPosition, MapImpl.N(this.this$0) == 1, MapImpl.O(this.this$0));
                    } else {
                        onCameraChangeListener.onCameraChangeFinish(cameraPosition);
                    }
                }
            }
        }
        // These calls run only after all finish notifications, so any state they change is not yet
        // visible to the listeners above when their flags are computed.
        MapImpl.a(this.this$0, false);
        MapImpl.i(this.this$0, 0);
        MapImpl.P(this.this$0);
    }
}
