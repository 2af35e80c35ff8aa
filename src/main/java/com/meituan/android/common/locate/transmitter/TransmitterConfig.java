/*
 * Holds string key-value pairs that Transmitter.init passes to the settings through applyConfig.
 * set writes into a public HashMap, and getConfig returns that same map rather than a copy, so
 * later changes stay visible to any holder of it.
 */
package com.meituan.android.common.locate.transmitter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：所有service控制的配置项在这里
 **/

public class TransmitterConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5961568782580558967L);
    }

    public Map<String, String> configMap = new HashMap<>();

    public Map<String, String> getConfig() {
        return configMap;
    }

    //key可以自定义使用 或者 直接使用设置好的常量

    public static String USER_ID = "user_id";

    public static String UUID = "uuid";

    public static String AUTH_KEY = "auth_key";

    public static String TOKEN = "token";

    public static String CHECK_INTERVAL = "check_interval";

    public void set(String k, String v) {
        Object[] args = {k, v};
        ChangeQuickRedirect redirect = TransmitterConfig.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "609bd8c3948814c159bd44c88754fc86",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "609bd8c3948814c159bd44c88754fc86");
            return;
        }
        // A repeated key overwrites its earlier value, and HashMap accepts null keys and values.
        configMap.put(k, v);
    }

}
