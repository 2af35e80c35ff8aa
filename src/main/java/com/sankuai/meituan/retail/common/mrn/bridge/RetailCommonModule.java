/*
 * Exposes one promise method to JavaScript, under the name RetailCommonBridge, that reports the
 * device's IPv4 address as NetworkUtils2 gives it.
 */
package com.sankuai.meituan.retail.common.mrn.bridge;

import android.support.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NetworkUtils2;

public class RetailCommonModule extends ReactContextBaseJavaModule {
    public static final String MODULE_NAME = "RetailCommonBridge";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8328729792535272616L);
    }

    public RetailCommonModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void getIPAddress(Promise promise) {
        // When a patch redirect is installed for this method, the call is forwarded to it and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[]{promise}, this, changeQuickRedirect, false, "8b393680625980229f18385588bd1b8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{promise}, this, changeQuickRedirect, false, "8b393680625980229f18385588bd1b8b");
            return;
        }
        String ip = NetworkUtils2.getIpv4Address();
        // The value is resolved as is. Unlike the DiTing bridge, no empty check is made and reject
        // is never called here.
        promise.resolve(ip);
    }

}
