package com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.restaurantsetting;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * JS bridge module of the shop settings and shop state (中转层门店设置和状态), registered by
 * WMBReactPackage. No JS method of it is named anywhere in the app, so it exposes none.
 */
public class WMBRestaurantSettingsModule extends ReactContextBaseJavaModule {
    /** JS reaches this module by this name. */
    public static final String MODULE_NAME = "WMBRestaurantSettings";

    public WMBRestaurantSettingsModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }
}
