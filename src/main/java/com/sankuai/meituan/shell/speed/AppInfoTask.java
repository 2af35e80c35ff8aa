/*
 * Startup task that fills the static fields of AppInfo with device and app details. The channel
 * comes from manifest meta-data, model and OS strings from Build, the version from the package
 * info, the device id from TelephonyManager, plus the device state and the app label. Failures
 * while looking up the package or the device id are logged and leave empty defaults rather than
 * stopping startup. AISpeechTask lists this class in its dependsOn.
 */
package com.sankuai.meituan.shell.speed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.speed.launchstarter.LaunchTask;
import com.sankuai.wme.common.AppContextProvider;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.wme.utils.ContextUtils;
import com.sankuai.wme.utils.WMELog;

public class AppInfoTask extends LaunchTask {
    public static ChangeQuickRedirect redirector;
    private static final String TAG = "AppInfoTask";

    static {
        Paladin.record("ace54532290083e73dcc68148c47962f");
    }

    public AppInfoTask(String str, boolean z, int i) {
        super(str, z, i);
        Object[] objArr = {str, new Byte(z ? (byte) 1 : 0), new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6b71588c80bf49af9f5baf319046147b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6b71588c80bf49af9f5baf319046147b");
        }
    }

    @Override
    public final void execute() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "468c370b0f8a49ac9b0b7246f14b2f98", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "468c370b0f8a49ac9b0b7246f14b2f98");
            return;
        }
        super.execute();
        Context context = AppContextProvider.getContext();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        // Cleared to "" first, so it stays empty if either lookup in the try block below throws.
        AppInfo.deviceId = "";
        AppInfo.channel = getMetaData(context, "CHANNEL");
        AppInfo.model = Build.MODEL;
        // Joined with no separator, so manufacturer "Maker", model "X1" and brand "Brand" give
        // "MakerX1Brand".
        AppInfo.deviceName = Build.MANUFACTURER + Build.MODEL + Build.BRAND;
        // For example, SDK level 30 with release "11" yields "30_11".
        AppInfo.osVersion = Build.VERSION.SDK_INT + "_" + Build.VERSION.RELEASE;
        PackageInfo packageInfo = null;
        // Package info is read before the device id. If getDeviceId throws, for instance with a
        // SecurityException, the version fields are still filled; if getPackageInfo throws, the
        // device id is never requested.
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            AppInfo.deviceId = telephonyManager.getDeviceId();
        } catch (Exception e) {
            WMELog.logException("AppInfoTask", e);
        }
        // Without package info, the version falls back to "" and 0.
        if (packageInfo != null) {
            AppInfo.versionName = packageInfo.versionName;
            AppInfo.versionCode = packageInfo.versionCode;
        } else {
            AppInfo.versionName = "";
            AppInfo.versionCode = 0;
        }
        AppInfo.deviceState = String.valueOf(ContextUtils.getDeviceState(context));
        AppInfo.appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * Returns the manifest meta-data value for the key as text. It returns "" when the application
     * info can't be read, when it has no meta-data bundle, or when the key is absent; a stored
     * integer 1001 comes back as "1001". Flag 128 is PackageManager.GET_META_DATA, without which
     * metaData is not populated.
     */
    private static String getMetaData(Context context, String str) {
        Object[] objArr = {context, str};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "3b2154e23ffe27ea3b66c371c59295ad", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "3b2154e23ffe27ea3b66c371c59295ad");
        }
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
        } catch (Exception e) {
            WMELog.logException("AppInfoTask", e);
        }
        if (applicationInfo != null) {
            if (applicationInfo.metaData == null) {
                return "";
            }
            Object obj = applicationInfo.metaData.get(str);
            if (obj != null) {
                return obj.toString();
            }
        }
        return "";
    }

    @Override
    public final int priority() {
        return 2;
    }

    @Override
    public final boolean needWait() {
        return true;
    }

    @Override
    public final String getTaskName() {
        return "AppInfoTask";
    }
}
