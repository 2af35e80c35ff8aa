/*
 * Holds the shared settings for search requests: the application context, a host chosen by search
 * environment, and a mapping from status codes to search error codes. ApiRequestBase's constructor
 * calls init, and the search classes read getBaseUrl when they build their endpoint strings.
 */
package com.sankuai.meituan.mapsdk.internal;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapfoundation.base.AppContextHolder;
import com.sankuai.meituan.mapfoundation.mapuuid.UuidProvider;
import com.sankuai.meituan.mapsdk.search.core.MapSearch;
import com.sankuai.meituan.mapsdk.search.core.MapSearchEnv;

public final class ApiConfig {
    static {
        Paladin.record(-7684080880242919204L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 通讯成功码
     */
    public static final int HTTP_OK = 200;
    /*lbsapi 域名*/
    public static final String STAGE_HOST = "https://lbsapi-stage.example";
    public static final String PROD_HOST = "https://lbsapi.example";

    /**
     * Static and shared by every request object; it is null until init runs, and each later init
     * replaces it.
     */
    public static Context appContext;

    /**
     * Also initialises AppContextHolder. Every ApiRequestBase built with a non-null context calls
     * this, so it runs again on each construction. The level -1000 leaves DataCollector's setup to
     * the app.
     */
    public static void init(Context context) {
        appContext = context;
        AppContextHolder.init(appContext, -1000, UuidProvider.getUuid());
    }

    private static Context getAppContext() {
        return appContext;
    }

    /**
     * 接口域名，根据环境进行切换
     */
    public static String getBaseUrl() {
        // STAGE_HOST is returned only when the environment is STAGE and the version string
        // contains "-SNAPSHOT"; every other case, including a null environment, gives PROD_HOST.
        if (MapSearch.getMapSearchEnv() == MapSearchEnv.STAGE && "4.1228.0".contains("-SNAPSHOT")) {
            return STAGE_HOST;
        } else {
            return PROD_HOST;
        }
    }

    /**
     * 错误码映射
     */
    public static int mapErrorCode(int errorCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(errorCode)}, null, changeQuickRedirect, true, "ed49a2e9e8844efab8848ffbe8203a56", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(errorCode)}, null, changeQuickRedirect, true, "ed49a2e9e8844efab8848ffbe8203a56");
        } else if (errorCode == HTTP_OK) {
            return 1000;
        } else if (errorCode >= 108 && errorCode <= 999) {
            return errorCode + 1000;
        } else {
            // 其它错误码
            return errorCode;
        }
    }
}
