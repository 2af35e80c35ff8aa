/*
 * Initializes the business pay SDK when MMPaas runs the mtbizpaysdk.init task at the homeLoaded
 * stage. MMPaas injects the application and values other modules registered. init looks up the
 * city, build, device, debug, user and location services once, sets debug mode from the build
 * flag, and hands MTBizPayManager.liteInit a delegate. Getters backed by a service read its
 * property on each call, so user, city and location values stay current, while the app version and
 * custom params are fixed when init runs. A missing service makes its getters return defaults
 * instead of failing.
 */
package com.meituan.android.bizpaysdk.manager.export;

import android.app.Application;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.bizpaysdk.delegate.BaseLiteConfigDelegate;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.mmpaas.MMPaas;
import com.meituan.android.mmpaas.MMPaasService;
import com.meituan.android.mmpaas.annotation.AutoWired;
import com.meituan.android.mmpaas.annotation.Init;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 通过 MMPaas
 * 获取城市定位、业务线配置、用户ID
 * 初始化打包环境配置、支付服务环境，支付请求等渠道信息
 */

@Keep
public class MTBizPaySDKInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6573324641624366177L);
    }

    /**
     * 自动初始化方法
     */
    @Init(
            id = "mtbizpaysdk.init",
            runStage = "homeLoaded"
    )
    public static void init(
            Application application,
            //@AutoWired 是 MMPaas 框架定义的注解，用于从 MMPaas 框架中获取其他业务方已经配置的参数
            @AutoWired(id = KL_PARAMETER_CAT_APP_ID, propArea = "service", propKey = "catAppId")
            int appId,
            @AutoWired(id = KL_PARAMETER_BIZ_APP_NAME, propArea = KL_BIZ_PAY_AREA, propKey = "bizAppName")
            String bizAppName,
            @AutoWired(id = KL_PARAMETER_PAY_ENV, optional = true, propArea = KL_BIZ_PAY_AREA, propKey = "payEnv")
            String payEnv,
            @AutoWired(id = KL_PARAMETER_PAY_HOST, optional = true, propArea = KL_BIZ_PAY_AREA, propKey = "payHost")
            String payHost,
            @AutoWired(id = KL_PARAMETER_PAY_COOKIE, optional = true, propArea = KL_BIZ_PAY_AREA, propKey = "payCookie")
            List<HttpCookie> payCookie,
            @AutoWired(id = SERVICE_PROPERTY_WX_APP_ID, optional = true, propArea = "service", propKey = "wxAppId")
            String wxAppId) {
        // When PatchProxy can dispatch this call, it takes over and the SDK is not initialized
        // here.
        Object[] patchArgs = {application, new Integer(appId), bizAppName, payEnv, payHost, payCookie, wxAppId};
        if (PatchProxy.isSupport(patchArgs, null, changeQuickRedirect, true, "d982e9aefda44da6e97bbb33e2dbcd72", 4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, null, changeQuickRedirect, true, "d982e9aefda44da6e97bbb33e2dbcd72");
            return;
        }
        // Each lookup may yield null when the service is not registered, and every use below
        // checks for null first.
        MMPaasService CITY = MMPaas.INSTANCE.getService("city");
        MMPaasService BUILD = MMPaas.INSTANCE.getService("build");
        MMPaasService DEVICE = MMPaas.INSTANCE.getService("device");
        MMPaasService DEBUG = MMPaas.INSTANCE.getService("debug");
        MMPaasService USER = MMPaas.INSTANCE.getService("user");
        //LOCATION的的ID为 "location"
        MMPaasService LOCATION = MMPaas.INSTANCE.getService("location");
        // The debug flag, version string and params map are captured once here, so
        // enableDebugMode, the version getters and getNBCustomParams do not follow later property
        // changes.
        boolean isDebug = BUILD == null ? false : BUILD.getProperty("debug", false);
        // The version is read with -1L as its default, so a missing build service gives the string
        // "-1".
        String appVersion = BUILD == null ? "-1" : String.valueOf(BUILD.getProperty("versionName", -1L));
        // These three entries become the JSON returned by getNBCustomParams.
        final Map<String, String> params = new HashMap<>();
        params.put("version", appVersion);
        params.put("sdkVersion", String.valueOf(MTBizPayManager.INSTANCE.getSDKVersion()));
        params.put("platform", "android");
        MTBizPayManager.INSTANCE.enableDebugMode(isDebug);
        MTBizPayManager.INSTANCE.liteInit(new BaseLiteConfigDelegate() {
            @Override
            public String getEnvironment() {
                // The environment comes from the debug service's payEnv property, with "prod" when
                // that service is absent or as the default passed for the property.
                return DEBUG == null ? "prod" : DEBUG.getProperty(KL_PARAMETER_PAY_ENV, "prod");
            }

            @Override
            public String getNBCustomParams() {
                try {
                    // Serializes the captured map into a JSON object with version, sdkVersion and
                    // platform keys, where version is "-1" when no build service exists; any
                    // failure yields an empty string.
                    return new JSONObject(params).toString();
                } catch (Exception e) {
                    return "";
                }
            }

            @Override
            public String getUnionId() {
                return DEVICE == null ? "" : DEVICE.getProperty("uuid", "");
            }

            @Override
            public Application getApplication() {
                return application;
            }

            @Override
            public String getNBApp() {
                return bizAppName;
            }

            @Override
            public List<HttpCookie> getHttpCookies() {
                // Null and empty cookie lists are both reported as null, so the SDK sees one form
                // for no cookies.
                if(payCookie == null || payCookie.size() == 0){
                    return null;
                }
                return payCookie;
            }

            @Override
            public String getNBAppVersion() {
                return appVersion;
            }

            @Override
            public String getDebugPayHost() {
                if (!TextUtils.isEmpty(payHost) && (payHost.toLowerCase().startsWith("http://") || payHost.toLowerCase().startsWith("https://"))) {
                    return payHost;
                }
                return null;
            }

            @Override
            public int getAppId() {
                return appId;
            }

            @Override
            public String getCityId() {
                // Uses the selected cityId, falling back to locateCityId when it is -1. With no
                // city service, or both values -1, the result is "-1".
                Long cityId = -1L;
                if (CITY != null) {
                    cityId = CITY.getProperty("cityId", -1L);
                    //cityId 为 -1 时改用 locateCityId
                    if (-1L == cityId) {
                        cityId = CITY.getProperty("locateCityId", -1L);
                    }
                }
                return String.valueOf(cityId);
            }

            @Override
            public String getUserId() {
                return USER == null ? "" : USER.getProperty("userId", "");
            }

            @Override
            public String getAppName() {
                return bizAppName;
            }

            @Override
            public String getAppVersion() {
                return appVersion;
            }

            @Override
            public String getLongitude() {
                // Longitude and latitude read the location property fresh on each call and give
                // "0" when there is no service or no location.
                MtLocation location = LOCATION == null ? null : LOCATION.getProperty("location", null);
                return location == null ? "0" : String.valueOf(location.getLongitude());
            }

            @Override
            public String getLatitude() {
                MtLocation location = LOCATION == null ? null : LOCATION.getProperty("location", null);
                return location == null ? "0" : String.valueOf(location.getLatitude());
            }

            @Override
            public String getUserToken() {
                return USER == null ? "" : USER.getProperty("token", "");
            }

            @Override
            public String getAppFlavor() {
                return BUILD == null ? "" : BUILD.getProperty("flavor", "");
            }

            @Override
            public String getAppChannel() {
                return BUILD == null ? "" : BUILD.getProperty("channel", "");
            }

            @Override
            public String getWechatKey() {
                return wxAppId;
            }

            @Override
            public int getCashierResourceLoadConfig() {
                return 1;
            }

            @Override
            public boolean isDebug() {
                // Rereads the build flag on each call, unlike the value passed to enableDebugMode
                // during init.
                return BUILD == null ? false : BUILD.getProperty("debug", false);
            }

            @Override
            public HashMap<String, String> getCustomParameters() {
                return null;
            }

        });
    }

    public static final String SERVICE_PROPERTY_WX_APP_ID = "wxAppId";
    public static final String KL_BIZ_PAY_AREA = "bizpay";
    public static final String KL_PARAMETER_BIZ_APP_NAME = "bizAppName";
    public static final String KL_PARAMETER_CAT_APP_ID = "catAppId";
    public static final String KL_PARAMETER_PAY_HOST = "payHost";
    public static final String KL_PARAMETER_PAY_COOKIE = "payCookie";
    public static final String KL_PARAMETER_PAY_ENV = "payEnv";
    public static final String MT_BIZ_PAY_SDK_INIT = "mtbizpaysdk.init";

}
