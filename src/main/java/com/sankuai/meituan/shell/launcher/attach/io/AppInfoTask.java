/*
 * Fills static DeviceInfo2 fields with channel, device, version and label data, then sets up
 * activity-stack tracking, as one blocking async launch task. execute reads the CHANNEL meta-data
 * through readMetaData, device strings from Build, the package's PackageInfo and a device id from
 * AppUtil. When a lookup fails, it falls back to empty strings or zero. It then excludes two
 * activities from ActivityStackTracker and registers the lifecycle hooks of ActivityStackTracker
 * and ActivityStack on the application.
 */
package com.sankuai.meituan.shell.launcher.attach.io;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.meituan.android.aurora.AsyncLaunchTask;
import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.common.unionid.oneid.util.AppUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.keepalive.KeepAliveActivity;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStack;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.utils.AppLogger;

@Deprecated
public final class AppInfoTask extends AsyncLaunchTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7361792388746676339L);
    }
    private AppInfoTask(String name) {
        super(name);
    }

    private AppInfoTask(String name, int capacity) {
        super(name, capacity);
    }

    @Override
    public void execute(Application application) {
        Context context = AppEnv.getAppContext();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // appName is cleared first so it stays an empty string if the lookups below throw before
        // it is assigned.
        DeviceInfo2.appName = "";
        DeviceInfo2.token = readMetaData(context, "CHANNEL");
        DeviceInfo2.deviceType = Build.MODEL;
        // Manufacturer, model and brand are joined with no separator, e.g. "M", "X1" and "B" give
        // "MX1B".
        DeviceInfo2.osVersion = Build.MANUFACTURER + Build.MODEL + Build.BRAND;
        // API level and release are joined by an underscore, e.g. 30 and "11" give "30_11".
        DeviceInfo2.deviceVersion = Build.VERSION.SDK_INT + "_" + Build.VERSION.RELEASE;

        PackageInfo packageInfo = null;
        try {
            PackageManager manager;
            manager = context.getPackageManager();
            // The package lookup and the device-id read share one try, so a failure here skips the
            // device id too.
            packageInfo = manager.getPackageInfo(context.getPackageName(), 0);

            String appUUID = AppUtil.getDeviceId(context);
            DeviceInfo2.appName = appUUID;
            if (!TextUtils.isEmpty(appUUID)) {
                Sniffer.normal("waimai_e_app", "app_init", "default", "id = " + DeviceInfo2.appName);
            }
        } catch (Exception e) {
            AppLogger.logExceptionWithTag("", e);
        }
        // Without PackageInfo, version name and code fall back to "" and 0.
        if (packageInfo != null) {
            DeviceInfo2.appVersion = packageInfo.versionName;
            DeviceInfo2.appCode = packageInfo.versionCode;
        } else {
            DeviceInfo2.appVersion = "";
            DeviceInfo2.appCode = 0;
        }
        // This read of the application label is outside the try block, so an exception from it
        // leaves execute.
        DeviceInfo2.userId = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();

        ActivityStackTracker.addExcludedActivityName(KeepAliveActivity.class.getName());
        ActivityStackTracker.addExcludedActivityName(OrderApi.getPolling().getTransparentActivityName());
        ActivityStackTracker.registerLifecycleDispatcher(AppEnv.getApplication());
        ActivityStack.getInstance().registerLifecycle(AppEnv.getApplication());
    }

    @Override
    public boolean isBlocking() {
        return true;
    }

    /**
     * Returns the meta-data value for metaDataName via toString, e.g. an integer 5 comes back as
     * "5". It returns an empty string when the application info cannot be read, there is no
     * meta-data bundle, or the key is absent.
     */
    private static String readMetaData(Context app, String metaDataName) {
        ApplicationInfo appInfo = null;
        try {
            appInfo = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        } catch (Exception e) {
            AppLogger.logExceptionWithTag("", e);
        }
        String resultData = "";
        if (appInfo != null) {
            if (appInfo.metaData == null) {
                return resultData;
            }
            Object value = appInfo.metaData.get(metaDataName);
            if (value != null) {
                resultData = value.toString();
            }
        }
        return resultData;
    }
}
