package com.sankuai.meituan.mtliveqos;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.sankuai.meituan.mtliveqos.common.ConfigCallback;
import com.sankuai.meituan.mtliveqos.common.QosConfig;

/**
 * Fetches the live/QoS config groups through Horn; each callback gets Horn's result for the
 * group it asked for.
 */
public final class QosConfigProvider {

    /** The QoS settings in force; null while none is loaded (callers then treat debug as off). */
    private static volatile QosConfig config;

    private QosConfigProvider() {
    }

    public static QosConfig getConfig() {
        return config;
    }

    /** Asks for the group's config; the callback runs when Horn has it. */
    public static void requestConfig(String group, final ConfigCallback callback) {
        Horn.register(group, new HornCallback() {
            @Override
            public void onChanged(boolean enable, String result) {
                callback.onResult(enable, result);
            }
        });
    }

    /** Registers the callback for the config key; same delivery as requestConfig. */
    public static void registerConfig(String key, ConfigCallback callback) {
        requestConfig(key, callback);
    }
}
