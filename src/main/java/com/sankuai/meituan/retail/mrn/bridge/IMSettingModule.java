package com.sankuai.meituan.retail.mrn.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * React Native bridge registered by MRNCustomPackage for the IM settings page. Only the members
 * Java callers use are written here; the JS-side methods are not in the sources.
 */
public class IMSettingModule extends ReactContextBaseJavaModule {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * JS finds the module by this name through getName.
     */
    public static final String MODULE_NAME = "IMSettingBridge";

    public IMSettingModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }
}
