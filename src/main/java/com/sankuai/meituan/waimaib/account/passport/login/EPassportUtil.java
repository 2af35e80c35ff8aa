package com.sankuai.meituan.waimaib.account.passport.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.IRequiredParams;
import com.meituan.epassport.manage.EPassportAccountManager;
import com.meituan.epassport.thirdparty.EPassportThirdPartyManager;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.fingerprint.FingerPrintManager;
import com.sankuai.wme.utils.AppLogger;

/**
 * The app's side of the epassport SDK: installs it with the app's parameters (plus its account
 * management and third-party login modules, which the login screen uses for binding a phone and
 * for the national eID login), and opens its screens.
 * <p>
 * The app key and secret that sign every epassport request are not part of the code: they are
 * read from the manifest meta-data entries epassport_app_key and epassport_app_secret (and
 * epassport_bg_source, epassport_part_type, epassport_biz_service_phone). Without them requests
 * go out unsigned and the server refuses them, which the login screen shows as a failed login.
 */
public final class EPassportUtil {

    public static final String TAG = "EPassportUtil";

    public static final String META_APP_KEY = "epassport_app_key";
    public static final String META_APP_SECRET = "epassport_app_secret";
    public static final String META_BG_SOURCE = "epassport_bg_source";
    public static final String META_PART_TYPE = "epassport_part_type";
    public static final String META_BIZ_SERVICE_PHONE = "epassport_biz_service_phone";

    private EPassportUtil() {
    }

    public static void init(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        EPassportSdkManager.install(appContext, new WmeRequiredParams(appContext));
        EPassportAccountManager.init();
        EPassportThirdPartyManager.init();
        AppLogger.logInfo(TAG, "epassport installed");
    }

    /**
     * Starts an epassport screen. From a context that is not an activity the screen opens in a new
     * task, which the platform requires there.
     */
    public static void launchActivity(Context context, Class<? extends Activity> activityClass) {
        Intent intent = new Intent(context, activityClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The app as the epassport SDK needs to know it.
     */
    private static final class WmeRequiredParams implements IRequiredParams {

        private final Context context;
        private final Bundle metaData;

        WmeRequiredParams(Context context) {
            this.context = context;
            Bundle data = null;
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                data = info.metaData;
            } catch (PackageManager.NameNotFoundException e) {
                AppLogger.logInfo(TAG, "no application info: " + e);
            }
            this.metaData = data != null ? data : new Bundle();
        }

        private String metaString(String key) {
            Object value = metaData.get(key);
            return value == null ? null : String.valueOf(value);
        }

        @Override
        public String getAppKey() {
            return metaString(META_APP_KEY);
        }

        @Override
        public String getAppSecret() {
            return metaString(META_APP_SECRET);
        }

        @Override
        public String getAppVersion() {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                return packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }

        @Override
        public String getSubBrandWaimaiAppKey() {
            return null;
        }

        @Override
        public String getSubBrandWaimaiAppSecret() {
            return null;
        }

        @Override
        public int getBgSource() {
            return metaData.getInt(META_BG_SOURCE, 0);
        }

        @Override
        public String getUUID() {
            return WMNetwork.getInstance().getUnionId();
        }

        @Override
        public String getFp() {
            return FingerPrintManager.getInstance().getDeviceFingerprint();
        }

        @Override
        public String getChannel() {
            return AppEnv.channelName;
        }

        @Override
        public int getPartType() {
            return metaData.getInt(META_PART_TYPE, 0);
        }

        @Override
        public String getPartKey() {
            return null;
        }

        @Override
        public boolean getLogDebug() {
            return AppEnv.isDebugMode();
        }

        @Override
        public String getBizServicePhone() {
            return metaString(META_BIZ_SERVICE_PHONE);
        }

        @Override
        public String getLanguageEnv() {
            return null;
        }

        @Override
        public String getInterCodeEnv() {
            return null;
        }

        @Override
        public String getBizLine() {
            return null;
        }

        @Override
        public String getAppid() {
            return null;
        }

        @Override
        public String getOrgId() {
            return null;
        }

        @Override
        public boolean getMultilingualEnabled() {
            return false;
        }

        @Override
        public String getLanguageType() {
            return null;
        }

        @Override
        public String getSsoTitle() {
            return null;
        }

        @Override
        public int getSsoHostAppId() {
            return AppEnv.APP_ID;
        }
    }
}
