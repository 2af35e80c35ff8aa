/*
 * Stores the host that supplies the token and Android context to the fingerprint code, and
 * registers the fingerprint JS handlers. init must run first: until then getToken yields an empty
 * string and getContext yields null, so FingerprintControllerFactory builds no controller. The
 * device fingerprint id comes from a shared provider and does not depend on the host.
 */
package com.meituan.android.pay.fingerprint;

import android.content.Context;

import com.dianping.titans.js.JsHandlerFactory;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.pay.jshandler.BiologicalValidationJSHandler;
import com.meituan.android.paycommon.lib.webview.jshandler.GetFingerprintParamJsHandler;
import com.meituan.android.singleton.Singletons;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FingerprintBridge {
    /**
     * Set only by init and read by getToken and getContext; it stays null until init runs.
     */
    public static FingerprintHost host;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7862370492689897438L);
    }

    public static void init(final FingerprintHost host) {
        Object[] objArr = {host};
        ChangeQuickRedirect changeQuickRedirect = FingerprintBridge.changeQuickRedirect;
        // When PatchProxy reports a dispatch for this method, the call is routed there and the
        // body below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "891ce53e3f4b98702f65f3835567aebc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "891ce53e3f4b98702f65f3835567aebc");
            return;
        }
        FingerprintBridge.host = host;
        /*
         * 手机中校验指纹
         */
        JsHandlerFactory.registerJsHandler(
                "pay.verifyBiometricInfo",
                "dMrcIJMPZd07qT+GbEa9jXvXpP5RX1e0H/pLE5Q7fN0APfN498IvxoD8kD/7XCw7E8Q1kGSlU55BRfms/Olfjg==",
                BiologicalValidationJSHandler.class);
        // Both names are registered again on every init call.
        JsHandlerFactory.registerJsHandler(
                "pay.getBiometricsInfo",
                "hrq8bopCxBewme7duBRWq8WAqqK1LwfgBJ2w3dZORy0lVrX2ru0aXM+JC8xD33U6HDtUSHjxgZaIz2AhWtc1Mw==",
                GetFingerprintParamJsHandler.class);
    }

    public static String getToken() {
        // Returns an empty string, not null, when no host is installed.
        return host != null ? host.getToken() : "";
    }

    public static String getFingerprintId() {
        return Singletons.getFingerprintProvider().fingerprint();
    }

    public static Context getContext() {
        return host != null ? host.getContext() : null;
    }
}
