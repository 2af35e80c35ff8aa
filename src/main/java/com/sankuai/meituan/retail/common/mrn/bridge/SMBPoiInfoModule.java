/*
 * Serves the RetailPoiInfo held by RestaurantManager to JavaScript as a JSON string, behind a
 * one-name allow list. getConstants publishes the allowed names under allowedKeys so the
 * JavaScript side can read them before calling. getPoiInfo accepts only the name listed there,
 * then serializes the info with Gson.
 */
package com.sankuai.meituan.retail.common.mrn.bridge;

import android.support.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class SMBPoiInfoModule extends ReactContextBaseJavaModule {

    public static final String MODULE_NAME = "SMBPoiInfoModule";
    /**
     * This is both the only value in the allowed list and the name of the bridge method that
     * checks for it.
     */
    public static final String GET_POI_INFO_METHOD = "getPoiInfo";
    public static final String METHOD_KEY = "allowedKeys";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5689474106203839978L);
    }

    public SMBPoiInfoModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> constants = new HashMap<>();
        // A one-element array, so getPoiInfo is the only name JavaScript is told it may pass.
        constants.put(METHOD_KEY, new String[]{GET_POI_INFO_METHOD});
        return constants;
    }

    @ReactMethod
    public void getPoiInfo(String method, Promise promise) {
        if (PatchProxy.isSupport(new Object[]{method, promise}, this, changeQuickRedirect, false,
                        "c20e6402f67aa1c954871e6e3d0d6103", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{method, promise}, this, changeQuickRedirect, false,
                            "c20e6402f67aa1c954871e6e3d0d6103");
                    return;
                }
        // Only the exact name GET_POI_INFO_METHOD is served. Any other value, including null or an
        // empty string, rejects the promise and returns early.
        if(TextStyleUtils.isEmptyOrNull(method) || !method.equals(GET_POI_INFO_METHOD)){
            promise.reject("INVALID_METHOD", "Unsupported method: " + method);
            return;
        }
        try {
            RetailPoiInfo retailPoiInfo = RestaurantManager.getRetailPoiInfo();
            // Gson turns a null info into the text "null", so the promise then resolves with that
            // string rather than with null.
            String poiInfoStr = new Gson().toJson(retailPoiInfo);
            promise.resolve(poiInfoStr);
        } catch (Exception e) {
            // Any failure resolves with null instead of rejecting, so callers must treat a null
            // result as failure; the exception is only logged.
            promise.resolve(null);
            AppLogger.logExceptionWithTag("SMBPoiInfoModule getPoiInfo", e);
        }
    }
}
