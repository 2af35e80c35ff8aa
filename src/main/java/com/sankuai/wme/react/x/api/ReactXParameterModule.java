package com.sankuai.wme.react.x.api;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.sankuai.wme.react.reactx.MachConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands the ReactX parameters set through ReactXConfigBuilder (the report and business
 * parameters of MachConfig) to JS as the constants of this module.
 */
public class ReactXParameterModule extends ReactContextBaseJavaModule {

    public ReactXParameterModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ReactXParameterModule";
    }

    /** Parameters not set yet are sent as empty maps. */
    @Override
    public Map<String, Object> getConstants() {
        MachConfig config = MachConfig.getInstance();
        Map<String, Object> constants = new HashMap<>();
        constants.put("oceanParams", config.oceanParams != null ? config.oceanParams : new HashMap());
        constants.put("businessParams", config.businessParams != null ? config.businessParams : new HashMap());
        return constants;
    }
}
