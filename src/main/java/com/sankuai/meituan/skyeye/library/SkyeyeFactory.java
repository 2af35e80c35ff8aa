/*
 * Builds the monitoring hooks that plug into the image loader, the network conversion layer and
 * the router. Each method first offers its call to `PatchProxy`, and returns the patched result if
 * a patch claims it. Otherwise it constructs a new object. `NetworkMonitorInterceptor` is returned
 * both as a `ConvertCallback` and as a `NetworkCallbackInterceptor`, so one class serves both
 * roles. Only `createEventBus` is public here.
 */
package com.sankuai.meituan.skyeye.library;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.ConvertCallback;
import com.sankuai.meituan.router.event.RouteEventListener;
import com.squareup.picasso.Picasso;

public final class SkyeyeFactory {
    /**
     * `PatchProxy` reads this field. While it reports no patch for a method's key, the factory
     * method builds the object itself.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3421331207270852931L);
    }

    private static Picasso.h createImageListener() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // These calls pass a null target and true for static, since the factory methods are
        // static.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "855b93e9524bfe5046eb75d17df0472d", 4611686018427387904L)) {
            return (Picasso.h) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "855b93e9524bfe5046eb75d17df0472d");
        }
        // A new listener is made on each call, so every listener keeps its own `belongs` map.
        return new ImageDownloadListener2();
    }

    private static ConvertCallback createDataConvertCallback() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ee0d6629f5a2d19f508f6e0ef92bc7e3", 4611686018427387904L)) {
            return (ConvertCallback) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ee0d6629f5a2d19f508f6e0ef92bc7e3");
        }
        // The same class is built by `createReporter`, viewed here through its `ConvertCallback`
        // type.
        return new NetworkMonitorInterceptor();
    }

    private static ConvertCallback createDataConvertCallback(boolean z) {
        Object[] objArr = new Object[1];
        // The flag is boxed as a byte, 1 or 0, for the patch argument array and is otherwise
        // passed unchanged to the constructor.
        objArr[0] = Byte.valueOf(z ? (byte) 1 : (byte) 0);
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "460c9e249b55510e3392e6600ae83c0f", 4611686018427387904L)) {
            return (ConvertCallback) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "460c9e249b55510e3392e6600ae83c0f");
        }
        // Forwards the flag to the `NetworkMonitorInterceptor` constructor.
        return new NetworkMonitorInterceptor(z);
    }

    private static NetworkCallbackInterceptor createReporter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "77140b2b6a878fba56249ace85ac4750", 4611686018427387904L)) {
            return (NetworkCallbackInterceptor) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "77140b2b6a878fba56249ace85ac4750");
        }
        // A fresh instance on each call, so no state is shared with objects from other calls.
        return new NetworkMonitorInterceptor();
    }

    private static NetworkCallbackInterceptor createReporter(boolean z) {
        Object[] objArr = new Object[1];
        objArr[0] = Byte.valueOf(z ? (byte) 1 : (byte) 0);
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8154b89a81f48b73fa7f947b892ccd06", 4611686018427387904L)) {
            return (NetworkCallbackInterceptor) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8154b89a81f48b73fa7f947b892ccd06");
        }
        // Forwards the flag unchanged, as in the matching `createDataConvertCallback` overload.
        return new NetworkMonitorInterceptor(z);
    }

    public static RouteEventListener createEventBus() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2bcf7a4810dacaecdf301f46e86d29ef", 4611686018427387904L)) {
            return (RouteEventListener) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2bcf7a4810dacaecdf301f46e86d29ef");
        }
        // Each call returns a new `RouteDowngradeListener` for router events.
        return new RouteDowngradeListener();
    }
}
