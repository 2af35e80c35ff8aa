/*
 * Maps API type names to base URLs and exposes the MRN preload switch. Each lookup appends
 * AppEnv.APP_ID to the type and passes the result through KeyEncoder.encode, so it can only match
 * keys seeded the same way in the static block.
 */
package com.sankuai.meituan.retail.common.mrn.preload;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.control.SwitchConfig;
import com.sankuai.meituan.retail.common.util.KeyEncoder;
import com.sankuai.wme.common.AppEnv;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiHosts {
    static {
        Paladin.record(7040006214532672655L);
    }

    public static final String E_API_TYPE = "E_API";
    public static final String WAI_MAI_E_APP_TYPE = "WAI_MAI_E_APP";
    public static final String WAI_MAI_E_API_TYPE = "WAI_MAI_E_API";

    public static final Map<String, String> hostMap = new ConcurrentHashMap<>();

    static {
        hostMap.put(KeyEncoder.encode("E_API15"), "https://api-one.service.example/");
        hostMap.put(KeyEncoder.encode("WAI_MAI_E_APP15"), "https://app.service.example/");
        hostMap.put(KeyEncoder.encode("WAI_MAI_E_API15"), "https://api-two.service.example/");
    }

    public static String getHost(String h) {
        // Returns null for an unknown type or for an APP_ID other than the suffix in the seeded
        // keys; for example, getHost(E_API_TYPE) finds an entry only when "E_API" + APP_ID equals
        // "E_API15".
        return hostMap.get(KeyEncoder.encode(h + AppEnv.APP_ID));
    }

    public static boolean isPreloadEnabled() {
        return SwitchConfig.isSwitchOn("switch_preload_mrn");
    }
}
