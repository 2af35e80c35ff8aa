/*
 * Exposes the React Native module "MonitorReport" to JavaScript. Its one bridge method passes a
 * monitoring payload string to EventNotifier.send, together with the current SNTP clock time in
 * whole seconds, and then always resolves the promise with null.
 */
package com.meituan.banma.errand.quickpublish.mrn;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meituan.android.time.SntpClock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MonitorModule extends ReactContextBaseJavaModule {

    private static final String NAME = "MonitorReport";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("138d5ae2b0b402c14c7463ec296f44e8");
    }

    public MonitorModule(ReactApplicationContext reactContext) {
        super(reactContext);
        if (PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, false, "d6d1e2959f3f8f61ed1ceab93e9d03c3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, false, "d6d1e2959f3f8f61ed1ceab93e9d03c3");
            return;
        }
    }

    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void reportMonitorData2Dabai(String monitorDataDict, Promise promise){
        // When PatchProxy reports a redirect, the dispatched call runs instead, and the send and
        // the promise handling below are skipped.
        if (PatchProxy.isSupport(new Object[]{monitorDataDict, promise}, this, changeQuickRedirect, false, "5e70029d259f00cb5565f61343519f6b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{monitorDataDict, promise}, this, changeQuickRedirect, false, "5e70029d259f00cb5565f61343519f6b");
            return;
        }
        try{
            // Milliseconds are divided by 1000 before the int cast, which drops the fraction:
            // 1,700,000,000,123 ms becomes 1,700,000,000 s. An int holds up to 2,147,483,647
            // seconds.
            com.meituan.banma.errand.quickpublish.utility.EventNotifier.send(com.meituan.banma.errand.common.utility.AppContext.getContext(), monitorDataDict, (int) (SntpClock.currentTimeMillis() / 1000),null);
            promise.resolve(null);
        }catch(Exception e){
            // Failures are also resolved with null, not rejected, so the JavaScript caller sees
            // the same result either way and the exception is dropped.
            promise.resolve(null);
        }

    }

}
