/*
 * Serves as the handler of a Java dynamic proxy: a call named updateLocation whose first argument
 * is a MapLocation is passed to the stored LocationListener, and every call, forwarded or not,
 * returns null.
 */
package com.meituan.msi.lib.map.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.model.MapLocation;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class LocationProxy implements InvocationHandler {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4657514638776814054L);
    }

    private LocationProxy(final LocationListener listener) {
        Object[] objArr = {listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9b4c99b9bb691adf45b06ea2cccd360c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9b4c99b9bb691adf45b06ea2cccd360c");
            return;
        }
        this.listener = listener;
    }

    /**
     * Public and mutable; while it is null, invoke ignores every call.
     */
    public LocationListener listener;

    @Override
    public final Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
        if (listener == null) {
            return null;
        }
        // The method is matched by name only, so any updateLocation call whose first argument is a
        // MapLocation is forwarded; further arguments are ignored.
        if (method.getName().equals("updateLocation") && args != null && args[0] instanceof MapLocation) {
            listener.onLocation((MapLocation) args[0]);
        }
        return null;
    }

    public interface LocationListener {

        void onLocation(MapLocation location);
    }
}
