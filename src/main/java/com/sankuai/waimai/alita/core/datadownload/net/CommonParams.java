/*
 * Builds the shared client-identity parameters for data download as a string map, keyed by the
 * public constants below. The values are app name and version, SDK version, device type, OS name
 * and version, and three device identifiers. They come from the AppInfoProvider singleton and
 * fixed constants, after a hot-patch check that may return a patched result instead.
 */
package com.sankuai.waimai.alita.core.datadownload.net;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.alita.core.common.CommonConstants;
import com.sankuai.waimai.alita.platform.init.AppInfoProvider;

import java.util.HashMap;
import java.util.Map;

public final class CommonParams {

    static {
        Paladin.record(857276180329482660L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String APP_NAME_KEY = "alita_app_name";
    public static final String APP_VERSION_KEY = "alita_app_version";
    public static final String SDK_VERSION_KEY = "alita_sdk_version";
    public static final String DEVICE_TYPE_KEY = "alita_device_type";
    public static final String OS_NAME_KEY = "alita_os_name";
    public static final String OS_VERSION_KEY = "alita_os_version";
    public static final String UUID_KEY = "alita_uuid";
    public static final String DPID_KEY = "alita_dpid";
    public static final String UNION_ID_KEY = "alita_union_id";


    public static Map<String, String> buildCommonParams() {
        Object[] args = new Object[0];
        // Read once into a local so the support check and the dispatch use the same redirect.
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Hot-patch hook: delegate to a patched implementation when one is installed
        if (PatchProxy.isSupport(args, null, redirect, true, "3e4b955eb2eafa8759bedea77c901f14",
                4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(args, null, redirect, true,
                    "3e4b955eb2eafa8759bedea77c901f14");
        }
        // A new HashMap is made on each call, so callers may change it freely; provider values are
        // stored unchecked, and HashMap accepts nulls.
        Map<String, String> map = new HashMap<>();
        map.put(APP_NAME_KEY, AppInfoProvider.getInstance().getAppName());
        map.put(APP_VERSION_KEY, AppInfoProvider.getInstance().getAppVersion());

        map.put(SDK_VERSION_KEY, CommonConstants.SDK_VERSION);
        map.put(DEVICE_TYPE_KEY, AppInfoProvider.DEVICE_TYPE);
        // The OS name is a literal, unlike the provider-supplied values around it.
        map.put(OS_NAME_KEY, "android");
        map.put(OS_VERSION_KEY, AppInfoProvider.getInstance().getOsVersion());
        map.put(UUID_KEY, AppInfoProvider.getInstance().getUuid());
        map.put(DPID_KEY, AppInfoProvider.getInstance().getDpid());
        map.put(UNION_ID_KEY, AppInfoProvider.getInstance().getUnionId());
        return map;
    }

}
