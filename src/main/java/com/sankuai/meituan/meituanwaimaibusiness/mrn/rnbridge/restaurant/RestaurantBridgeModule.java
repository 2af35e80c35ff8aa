package com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.restaurant;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * JS bridge module of the shop (restaurant) pages, registered by WMBReactPackage. No JS method of
 * it is named anywhere in the app, so it exposes none; the shop setting and agent contract
 * requests of this package are what its pages fetch natively.
 */
public class RestaurantBridgeModule extends ReactContextBaseJavaModule {
    /** JS reaches this module by this name. */
    public static final String MODULE_NAME = "WMBRestaurantBridge";

    public RestaurantBridgeModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }
}
