/*
 * Forwards monitoring reports from JavaScript to a BaseMonitorService supplied at construction, as
 * the React Native module "ErrandCat". pv narrows the numeric type to long and passes the module
 * name, value and five int fields unchanged to service.pv. It then resolves the promise with null,
 * or rejects it with any exception thrown.
 */
package com.meituan.banma.paotui.mrn;

import com.dianping.monitor.impl.BaseMonitorService;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MrnCatModule extends ReactContextBaseJavaModule {

    private static final String NAME = "ErrandCat";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("f8a144cdc1eb4dd339f346293bc98d76");
    }

    /**
     * Set only in the constructor. It stays null if a null was passed or the constructor was
     * redirected; pv's call then throws NullPointerException, which is caught and turned into a
     * rejection.
     */
    private BaseMonitorService service;

    public MrnCatModule(ReactApplicationContext reactContext, BaseMonitorService service) {
        super(reactContext);
        if (PatchProxy.isSupport(new Object[]{reactContext, service}, this, changeQuickRedirect, false, "131bb81e51e3acc08b40a069d0cd2a9e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{reactContext, service}, this, changeQuickRedirect, false, "131bb81e51e3acc08b40a069d0cd2a9e");
            return;
        }
        this.service = service;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void pv(double type,
                   String module,
                   int value,
                   int ti1,
                   int ti2,
                   int ti3,
                   int ti4,
                   int ti5,
                   Promise promise) {
        // Primitive arguments are boxed into the Object array. On a redirect the service call and
        // the promise settlement below are skipped.
        if (PatchProxy.isSupport(new Object[]{new Double(type), module, new Integer(value), new Integer(ti1), new Integer(ti2), new Integer(ti3), new Integer(ti4), new Integer(ti5), promise}, this, changeQuickRedirect, false, "2fa5a550ec2c78510ceb7ad68b549d4b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Double(type), module, new Integer(value), new Integer(ti1), new Integer(ti2), new Integer(ti3), new Integer(ti4), new Integer(ti5), promise}, this, changeQuickRedirect, false, "2fa5a550ec2c78510ceb7ad68b549d4b");
            return;
        }
        try {
            service.pv((long) type, module, value, ti1, ti2, ti3, ti4, ti5);
            promise.resolve(null);
        } catch (Exception e) {
            // Any exception from the service, including one from a null service, reaches
            // JavaScript as the rejection error.
            promise.reject(e);
        }
    }

}
