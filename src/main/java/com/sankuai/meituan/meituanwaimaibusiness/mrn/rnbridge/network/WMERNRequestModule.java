/*
 * Provides a React Native native module registered as MRNNetwork that sends JavaScript request
 * calls to an MRNRequestModuleImpV2 and mapi calls to an MRNRequestLoader. Both helpers are built
 * once in the constructor from the same React context. Because canOverrideExistingModule returns
 * true, React Native lets this module take the place of another module with the same name. Each
 * entry point first asks PatchProxy whether a patch applies. If one does, the call is dispatched
 * there and the method returns without running its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.network;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.meituan.android.mrn.module.MRNRequestModule;
import com.meituan.android.mrn.module.utils.ResultCallback;
import com.meituan.android.mrn.network.MRNRequestLoader;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.interceptor.MRNRequestModuleImpV2;

import org.json.JSONObject;

@ReactModule(name = WMERNRequestModule.MODULE_NAME)
public class WMERNRequestModule extends ReactContextBaseJavaModule {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * JavaScript looks the module up by this name. The ReactModule annotation and getName both use
     * this constant.
     */
    public static final String MODULE_NAME = "MRNNetwork";
    /**
     * Assigned only in the constructor. It stays null if the constructor's patch dispatch returned
     * early, which is why request checks it.
     */
    private MRNRequestModule requestModule;
    private MRNRequestLoader mapiRequestModule;

    static {
        b.a("31b2a0fde533c048e746ec0bf340e76a");
    }

    public WMERNRequestModule(ReactApplicationContext reactContext) {
        super(reactContext);
        if (PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, false, "baa9319d55bc76c942673da878496778", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, false, "baa9319d55bc76c942673da878496778");
            return;
        }
        this.requestModule = new MRNRequestModuleImpV2(reactContext);
        this.mapiRequestModule = new MRNRequestLoader(reactContext);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @Override
    public boolean canOverrideExistingModule() {
        return true;
    }

    /**
     * 覆盖request方法，使用自己的MRNRequestModuleImpV2来处理MRN的request请求
     */
    @ReactMethod
    public void request(ReadableMap readableMap, Promise promise) {
        if (PatchProxy.isSupport(new Object[]{readableMap, promise}, this, changeQuickRedirect, false, "e3ac851d65af2ccfced5e8fbc8a2de3c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{readableMap, promise}, this, changeQuickRedirect, false, "e3ac851d65af2ccfced5e8fbc8a2de3c");
            return;
        }
        // Ownership of the promise passes to sendRequest. When requestModule is null the call does
        // nothing.
        if (requestModule != null) {
            requestModule.sendRequest(readableMap, promise);
        }
    }

    /**
     * 覆盖mapi方法，处理MRN的mapi请求
     */
    @ReactMethod
    public void mapi(JSONObject jsonObject, ResultCallback callback) {
        if (PatchProxy.isSupport(new Object[]{jsonObject, callback}, this, changeQuickRedirect, false, "087e7cd43f5dc8c5240f79ddf17f95f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{jsonObject, callback}, this, changeQuickRedirect, false, "087e7cd43f5dc8c5240f79ddf17f95f0");
            return;
        }
        // mapi calls go to the separate MRNRequestLoader, not to requestModule.
        if (mapiRequestModule != null) {
            mapiRequestModule.request(jsonObject, callback);
        }
    }
}
