/*
 * Adapts the MSI open-POI-location entry point to a request-and-callback form. msiOpenPOILocation
 * builds an ApiRequest2 from the context and an ApiCallback2 around that request, then hands both,
 * with the parameters, to doOpenPOILocation, which subclasses implement.
 */
package com.meituan.msi.addapter.poilocation;

import com.meituan.msi.api.ApiCallback2;
import com.meituan.msi.api.Callback2;
import com.meituan.msi.bean.ApiRequest2;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.context.MsiContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class IopenPOILocation implements IMsiOpenPOILocation {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void msiOpenPOILocation(OpenPOILocationParam params, MsiContext context) {
        Object[] objArr = {params, context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this method, the call is delegated there and the
        // default path below does not run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5853af56fb870b9e0528113ee66f86aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5853af56fb870b9e0528113ee66f86aa");
            return;
        }
        // The context must also be an MsiCallback, or this cast throws ClassCastException.
        ApiRequest2 request = new ApiRequest2((MsiCallback) context);
        // The callback wraps the same request, so results from the subclass reach the caller
        // through it; the false flag is passed to ApiCallback2 unchanged.
        doOpenPOILocation(request, params, new ApiCallback2<>(request, false));
    }

    public abstract void doOpenPOILocation(ApiRequest2 request, OpenPOILocationParam params,
            Callback2 msiCallback);
}
