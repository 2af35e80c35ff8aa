package com.sankuai.waimai.addrsdk;

import android.content.Context;

import com.sankuai.waimai.addrsdk.base.AddressParams;
import com.sankuai.waimai.addrsdk.utils.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Switch of the address SDK per scene: init keeps a scene's params and mode, start turns the scene
 * on; the SDK is enabled once a scene has been started.
 */
public final class FeatureSwitch {
    private static final Map<String, AddressParams> PARAMS = new HashMap<>();
    private static final Map<String, Integer> MODES = new HashMap<>();
    private static final Map<String, Boolean> STARTED = new HashMap<>();

    private FeatureSwitch() {
    }

    public static synchronized void init(Context context, String sceneCode, AddressParams params, Integer mode) {
        AppContextHolder.setContext(context);
        PARAMS.put(sceneCode, params);
        MODES.put(sceneCode, mode);
    }

    public static synchronized void start(String sceneCode) {
        if (PARAMS.containsKey(sceneCode)) {
            STARTED.put(sceneCode, Boolean.TRUE);
        }
    }

    public static synchronized AddressParams getParams(String sceneCode) {
        return PARAMS.get(sceneCode);
    }

    public static synchronized boolean isEnabled() {
        return STARTED.containsValue(Boolean.TRUE);
    }
}
