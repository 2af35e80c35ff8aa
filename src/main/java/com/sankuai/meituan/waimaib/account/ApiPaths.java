/*
 * Holds relative paths of account-related server endpoints and two helpers: getBaseUrl returns the
 * host prefix the network layer currently uses, and isPoiUrl tells whether a request URL targets
 * one of the store-info endpoints it lists.
 */
package com.sankuai.meituan.waimaib.account;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.WMNetwork;

/**
 * 账号模块的接口路径。
 */
public final class ApiPaths {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 登录接口路径
    public static final String LOGON_EPASS_PATH = "api/poi/logon/epass/v2";
    // 账号设备 路径
    public static final String ACCOUNT_DEVICE_PATH = "api/poi/logon/acctdevice";
    // 新设备校验接口地址
    public static final String DEVICE_VERIFY_PATH = "api/account/setting/device/verify";
    public static final String DEVICE_VERIFY_OPEN_PATH = "api/account/setting/device/verify/open";

    public static final String IMG_CAPTCHA_REFRESH_PATH = "api/account/setting/imgCaptcha/refresh";
    public static final String SMS_CAPTCHA_PATH = "api/account/setting/mobile/getSmsCaptcha";

    public static final String IMG_CAPTCHA_GET_PATH = "api/account/setting/imgCaptcha/get";
    public static final String IMG_CAPTCHA_VERIFY_PATH = "api/account/setting/imgCaptcha/verify";
    /**
     * poi信息修改
     */
    public final static String POI_UPDATE_PATH = "api/poi/v5/update/v7";

    /**
     * token刷新地址
     */
    public static final String TOKEN_REFRESH_PATH = "/gw/api/acct/token/refresh";

    static {
        Paladin.record(4771047247168239644L);
    }

    public static String getBaseUrl() {
        // Read from WMNetwork on every call rather than stored, so a change of base URL there
        // shows up here immediately.
        return WMNetwork.getInstance().getBaseUrl();
    }

    public static boolean isPoiUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "24a209ecd2bfbbf003acf4ad2041ec28", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "24a209ecd2bfbbf003acf4ad2041ec28");
        }
        return url.contains("api/poi/v5/index/get/v2") || url.contains("/api/poi/poi_aggregation") || url.contains("api/poi/logon/epass/set");
    }
}
