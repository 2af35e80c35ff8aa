/*
 * Resolves an MsiMapApi method by name, pairs it with the caller's MsiCallback and appends the
 * pair to the shared pendingCalls of the MapViewRegistry instance. An unknown name goes to
 * callback.onError(500, ...) instead, and nothing is queued. Both the constructor and register
 * first let PatchProxy divert the call through changeQuickRedirect.
 */
package com.meituan.msi.lib.map;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.lib.map.api.MapViewRegistry;
import com.meituan.msi.lib.map.api.MsiMapApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Method;

public final class MapApiMethod {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Method method;
    public MsiCallback param;

    static {
        Paladin.record(-3616908771170943548L);
    }

    /**
     * Private, so within this class register is the only caller that builds an instance.
     */
    private MapApiMethod(Method method, MsiCallback msiCallback) {
        Object[] params = {method, msiCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "4d9be5f4fd8bee5ea675be1f64fadc47",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "4d9be5f4fd8bee5ea675be1f64fadc47");
            return;
        }
        this.method = method;
        this.param = msiCallback;
    }

    public static void register(String methodName, MsiCallback callback) {
        Object[] params = {methodName, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "a1655a6034bb80f4eaa3dbfe6255ba56",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(params, null, redirect, true, "a1655a6034bb80f4eaa3dbfe6255ba56");
            return;
        }
        MapApiMethod apiMethod = null;
        try {
            // getMethod finds only public methods whose sole parameter type is MsiCallback, so a
            // non-public method or an overload with other parameters ends in the error path below.
            Method method = MsiMapApi.class.getMethod(methodName, MsiCallback.class);
            apiMethod = new MapApiMethod(method, callback);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            // callback is dereferenced here, so it must be non-null on this failure path.
            callback.onError(500, "no map api method: " + methodName);
            return;
        }
        MapViewRegistry.getInstance().pendingCalls.add(apiMethod);
    }
}
