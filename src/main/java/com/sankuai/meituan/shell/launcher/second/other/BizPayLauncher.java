/*
 * Startup task that initialises the business payment SDK adapter with an environment object. The
 * SDK can query that object for the user token and id, app identity, location, city, channel and
 * environment name. Each getter reads its value from shared sources such as UserCenter2,
 * DeviceInfo2 or AppEnv when it is called. The environment name comes from the current network
 * host through resolveEnvironment and falls back to prod.
 */
package com.sankuai.meituan.shell.launcher.second.other;

import android.app.Application;
import android.text.TextUtils;

import com.meituan.android.bizpaysdk.adapter.IMTBizPaySDKAdapterEnvironmentV2;
import com.meituan.android.bizpaysdk.adapter.MTBizPaySDKAdapterManager;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.locate.proxy.LocationCacheReader;
import com.sankuai.meituan.shell.launcher.WMTask;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.environment.app.AppEnvironmentBase;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.knb.webprocess.ipc.AccountIpcBridge;
import com.sankuai.wme.share.utils.ShareConfig;

/**
 * 初始化业务支付 SDK
 */
public final class BizPayLauncher extends WMTask {

    static {
        Paladin.record(-3175552095078821395L);
    }

    public static final String NB_APP_NAME = "waimaiB";
    /**
     * Returned for recognised production hosts, and also as the fallback when the host is unknown
     * or the app runs in the current environment.
     */
    public static final String ENV_PROD = "prod";
    public static final String ENV_NONE = "None";

    public BizPayLauncher(String key, boolean main, boolean sync) {
        super(key, main, sync);
    }

    @Override
    public void doExecute(Application application) {
        super.doExecute(application);

        initBizPaySdk(application);
    }

    private void initBizPaySdk(Application application) {
        // The anonymous environment is handed to the SDK singleton, and the SDK invokes its
        // getters; this class does not call them.
        MTBizPaySDKAdapterManager.getInstance().init(application, new IMTBizPaySDKAdapterEnvironmentV2() {

            @Override
            public String getUserToken() {
                return UserCenter2.getAccessToken();
            }

            @Override
            public String getUserId() {
                return UserCenter2.getAcctId();
            }

            @Override
            public String getAppVersion() {
                return DeviceInfo2.appVersion;
            }

            @Override
            public String getAppName() {
                return "waimai_e_android";
            }

            @Override
            public String getNBAppName() {
                return "waimaiB";
            }

            @Override
            public String getLongitude() {
                // 东经
                String longitude;
                try {
                    // Reads a cached location through LocationCacheReader under a fixed key
                    // instead of requesting a new fix.
                    MtLocation location = LocationCacheReader.getInstance().readCache("dj-369e17e95965a110");
                    // A missing location or a longitude of exactly 0 yields an empty string. For
                    // example, 116.4 becomes "116.4" while 0.0 becomes "".
                    longitude = (location != null && location.getLongitude() != 0) ? String.valueOf(location.getLongitude()) : "";
                } catch (Exception e) {
                    // An exception from the cache read also degrades to an empty string, so this
                    // getter never returns null.
                    longitude = "";
                }
                return longitude;
            }

            @Override
            public String getLatitude() {
                // 北纬
                String latitude;
                try {
                    MtLocation location = LocationCacheReader.getInstance().readCache("dj-369e17e95965a110");
                    // Same rule as for longitude: a null location or a latitude of 0 gives an
                    // empty string.
                    latitude = (location != null && location.getLatitude() != 0) ? String.valueOf(location.getLatitude()) : "";
                } catch (Exception e) {
                    latitude = "";
                }
                return latitude;

            }

            @Override
            public String getEnvironment() {
                // For example, a staging host gives "staging" in a non-current build, but in the
                // current environment the result is prod whatever the host is.
                String env = resolveEnvironment();
                // 正式环境或无法识别当前 host 时返回 prod
                if (AppEnv.isCurrentEnv() || TextUtils.isEmpty(env)) {
                    return ENV_PROD;
                } else {
                    return env;
                }
            }

            @Override
            public String getCityId() {
                // The city id is fetched through the account IPC bridge and converted to text with
                // String.valueOf.
                return String.valueOf(AccountIpcBridge.getCityId());
            }

            @Override
            public String getVersionName() {
                return DeviceInfo2.appVersion;
            }

            @Override
            public String getAppId() {
                // The app id is the fixed value 15, passed as a string.
                return String.valueOf(15);
            }

            @Override
            public String getWechatKey() {
                return ShareConfig.wxAppIdOnline;
            }

            @Override
            public String getUnionId() {
                return DeviceInfo2.getSessionId();
            }

            @Override
            public String getAppFlavor() {
                // Concatenating with "" converts whatever getFlavor returns into its string form.
                return AppEnv.getFlavor() + "";
            }

            @Override
            public String getAppChannel() {
                return AppEnvironmentBase.getInstance().getChannel();
            }

            @Override
            public boolean isDebug() {
                // isDebug is the inverse of AppEnv.isCurrentEnv(), which matches how
                // getEnvironment treats the current environment as prod.
                return !AppEnv.isCurrentEnv();
            }
        });
    }

    // 根据当前 host 判断环境，无法识别时返回 null
    private String resolveEnvironment() {
        // The host string is matched exactly, including the trailing slash, so any other spelling
        // falls through to default and yields null.
        String env = HostHelper.getCurrentHost();
        if (!TextUtils.isEmpty(env)) {
            // Two production hosts map to prod, one host maps to staging, two map to test and one
            // maps to dev.
            switch (env) {
                case "intranet-gateway.example/":
                case "gateway.example/":
                    return ENV_PROD;
                case "stage-gateway.example/":
                    return "staging";
                case "build-gateway.example/":
                case "qa-gateway.example/":
                    return "test";
                case "sandbox-gateway.example/":
                    return "dev";
                default:
                    return null;
            }
        }
        // An empty or null host also yields null, and getEnvironment turns that into prod.
        return null;
    }
}
