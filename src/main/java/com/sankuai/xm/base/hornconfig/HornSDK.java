package com.sankuai.xm.base.hornconfig;

import com.sankuai.xm.extend.ExtendManager;
import com.sankuai.xm.extend.IOnlineConfig;

/**
 * The SDK's online (Horn) configuration, read through the {@link IOnlineConfig} the app supplies
 * to {@link ExtendManager}; without one every key reads as null.
 */
public class HornSDK {

    private static final HornSDK INSTANCE = new HornSDK();

    public static HornSDK getInstance() {
        return INSTANCE;
    }

    public String getConfigStringValue(String key) {
        IOnlineConfig config = ExtendManager.getInstance().getOnlineConfig();
        return config == null ? null : config.getConfigStringValue(key);
    }
}
