/*
 * Lets JavaScript write log entries through AppLog, as the React Native module "ErrandLog". log
 * passes the tag and message to AppLog.logObject, then resolves the promise with null on success
 * or rejects it with the thrown exception.
 */
package com.meituan.banma.paotui.mrn;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meituan.android.paladin.b;
import com.meituan.banma.errand.common.log.AppLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ErrandLogModule extends ReactContextBaseJavaModule {

    private static final String NAME = "ErrandLog";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("d1a90d65468e94e615dc5175d9441f29");
    }

    public ErrandLogModule(ReactApplicationContext reactContext) {
        super(reactContext);
        if (PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, false, "6c695037b2cc324448f52ff21467fef9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, false, "6c695037b2cc324448f52ff21467fef9");
            return;
        }
    }

    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void log(String tag, String msg, Promise promise) {
        // When redirected, the logging and the promise settlement below are skipped here.
        if (PatchProxy.isSupport(new Object[]{tag, msg, promise}, this, changeQuickRedirect, false, "b8f069ba391dbaec01393fe86ccc505f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag, msg, promise}, this, changeQuickRedirect, false, "b8f069ba391dbaec01393fe86ccc505f");
            return;
        }
        try {
            // The cast makes the compiler bind this call to a logObject overload that takes an
            // Object parameter.
            AppLog.logObject(tag, (Object) msg);
            promise.resolve(null);
        } catch (Exception e) {
            // The caught exception goes to JavaScript as the rejection error, so callers can tell
            // a logging failure from success.
            promise.reject(e);
        }
    }

}
