/*
 * Fills the static fields of DeviceInfo2 during startup from the Build constants, the manifest
 * meta-data entry CHANNEL, the installed package info, the application label and
 * AppUtil.getDeviceId. initialize does all of the work, and readMetaData is its only helper.
 * Failed package lookups leave empty strings or zero in the fields instead of leaving them unset.
 */
package com.sankuai.wme.environment.sdk.other.appinfo;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.meituan.android.common.unionid.oneid.util.AppUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.launcher.config.ProdLaunchConfig;
import com.sankuai.wme.utils.AppLogger;

public class AppInfoInitTask extends ProdLaunchConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6439611141039662503L);
    }

    @Override
    public final int getVersionCode() {
        return -1;
    }

    @Override
    public final int getPriority() {
        return -2;
    }

    @Override
    public final String getChannelName() {
        return "AppInfo";
    }

    @Override
    public final void initialize(Application application) {
        Context context = AppEnv.getAppContext();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // appName is cleared first because its real value is set inside the try below, after
        // getPackageInfo; if that call throws, getDeviceId is never reached and appName stays
        // empty.
        DeviceInfo2.appName = "";
        DeviceInfo2.token = readMetaData(context, "CHANNEL");
        DeviceInfo2.deviceType = Build.MODEL;
        // Three Build strings are joined with no separator, so manufacturer M, model X1 and brand
        // B give MX1B.
        DeviceInfo2.osVersion = Build.MANUFACTURER + Build.MODEL + Build.BRAND;
        // SDK level and release name are joined by an underscore, e.g. 30 and 11 give 30_11.
        DeviceInfo2.deviceVersion = Build.VERSION.SDK_INT + "_" + Build.VERSION.RELEASE;
        PackageInfo pi = null;
        try {
            pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            DeviceInfo2.appName = AppUtil.getDeviceId(context);
        } catch (Exception e) {
            AppLogger.logExceptionWithTag("", e);
        }
        // Without package info the version fields get an empty name and code 0 rather than keeping
        // what they held before.
        if (pi != null) {
            DeviceInfo2.appVersion = pi.versionName;
            DeviceInfo2.appCode = pi.versionCode;
        } else {
            DeviceInfo2.appVersion = "";
            DeviceInfo2.appCode = 0;
        }

        DeviceInfo2.userId = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * Returns "" when the application info lookup throws, when the app has no meta-data block or
     * when the key is absent; a non-string value such as an integer 5 is returned as "5" through
     * toString.
     */
    private static String readMetaData(Context context, String key) {
        // When PatchProxy reports a replacement for this method, the dispatched result is returned
        // and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{context, key}, null, changeQuickRedirect, true, "7d4864f1287bddcd749e3a4328a18c05", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, key}, null, changeQuickRedirect, true, "7d4864f1287bddcd749e3a4328a18c05");
        }
        ApplicationInfo info = null;
        try {
            info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (Exception e) {
            AppLogger.logExceptionWithTag("", e);
        }
        if (info != null) {
            if (null == info.metaData) {
                return "";
            }
            Object c = info.metaData.get(key);
            if (c != null) {
                return c.toString();
            }
        }
        return "";
    }
}
