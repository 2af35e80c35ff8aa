/*
 * Runnable that notifies map-loaded listeners for the MapImpl behind a MapLoadedHandler. It first
 * calls onMapLoaded on the object MapImpl.V returns, if that is not null. It then calls each
 * non-null entry of the List from MapImpl.R, in list order.
 */
package com.sankuai.meituan.mapsdk.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.maps.MTMap;

import java.util.List;

public final class MapImpl$MapLoadedHandler$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MapImpl.MapLoadedHandler this$1;

    public MapImpl$MapLoadedHandler$1(MapImpl.MapLoadedHandler mapLoadedHandler) {
        this.this$1 = mapLoadedHandler;
    }

    @Override
    public final void run() {
        if (MapImpl.V(this.this$1.this$0) != null) {
            MapImpl.V(this.this$1.this$0).onMapLoaded();
        }
        // Null listeners in the list are skipped. The list itself is not null-checked, so a null
        // list here would throw NullPointerException.
        for (MTMap.OnMapLoadedListener onMapLoadedListener : (List<MTMap.OnMapLoadedListener>) MapImpl.R(this.this$1.this$0)) {
            if (onMapLoadedListener != null) {
                onMapLoadedListener.onMapLoaded();
            }
        }
    }
}
