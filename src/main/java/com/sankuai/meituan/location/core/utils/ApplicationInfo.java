/*
 * Gathers facts about the host app and its process: package name, version name, process id and
 * name, and whether both target and device are at API level S or above. getInstance lazily builds
 * one shared instance whose constructor reads the package name and version from the provided
 * context. If no context exists at that moment, both stay null, and only the package name is
 * retried later in getPackageName. The static helpers read the context on each call and fall back
 * to placeholder results when it is missing or a lookup fails, reporting exceptions to LocateLog.
 * getXInfo joins the signing SHA1 and the package name, then encrypts that string with a key
 * derived from a manifest meta-data value.
 */
package com.sankuai.meituan.location.core.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.ContextProvider;
import com.sankuai.meituan.location.core.logs.LocateLog;

import java.util.List;

public final class ApplicationInfo {
    public static ApplicationInfo applicationInfo;
    public static ChangeQuickRedirect changeQuickRedirect;
    public String packageName;
    public String appVersion;

    static {
        Paladin.record(-2611872226459767886L);
    }

    public ApplicationInfo() {
        // With no context the constructor returns early, leaving packageName and appVersion null.
        Context context = ContextProvider.getContext();
        if (context == null) {
            return;
        }
        packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        try {
            // Flags 0 requests basic package info only. A lookup failure is reported, and
            // appVersion stays null for the life of the cached instance.
            appVersion = packageManager.getPackageInfo(packageName, 0).versionName;
        } catch (Throwable e) {
            LocateLog.reportException(getClass().getName(), e);
        }
    }
    /**
     * synchronized so concurrent first calls build only one instance. The instance is cached even
     * when it was built without a context.
     */
    public static synchronized ApplicationInfo getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ApplicationInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "e41034e7f71c1591adaf6e7d43f86840",
                4611686018427387904L)) {
            return (ApplicationInfo) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "e41034e7f71c1591adaf6e7d43f86840");
        }
        if (applicationInfo == null) {
            applicationInfo = new ApplicationInfo();
        }
        return applicationInfo;
    }


    public final String getPackageName() {
        // Retries the context lookup when the constructor could not fill the name. Once set, the
        // name is reused without further lookups.
        if (TextUtils.isEmpty(packageName)){
            Context context = ContextProvider.getContext();
            if (context != null) {
                packageName = context.getPackageName();
            }
        }
        return packageName;
    }

    public final String getAppVersion() {
        return appVersion;
    }

    public static int getProcessId() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ApplicationInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "feba1788502a4005a5b2db23c0296493",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "feba1788502a4005a5b2db23c0296493");
        }
        return android.os.Process.myPid();
    }

    public static String getProcessName() {
        Context context = ContextProvider.getContext();
        if (context == null) {
            return "unknown(no context)";
        }

        try {
            int pid = android.os.Process.myPid();
            // Finds this process's name by matching its own pid against the running app processes;
            // for example, pid 4321 returns the processName of the entry whose pid is 4321.
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                    am.getRunningAppProcesses();

            if (runningAppProcesses != null) {
                for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        } catch (Throwable e) {
            LocateLog.reportException("ApplicationInfo", e);
        }
        // Reached when the list is null, no entry has a matching pid, or the lookup threw.
        return "unknown";
    }
    /**
     * Cache for the manifest meta-data value read by getOverSeaFacadeKey.
     */
    public static String facadeKey;
    private static String getOverSeaFacadeKey() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ApplicationInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "861c411603e99538ce0d01d4922b9dd9",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "861c411603e99538ce0d01d4922b9dd9");
        }
        // A null or empty cache triggers a read. Without a context "" is returned and nothing is
        // cached, so a later call tries again. An empty meta-data value is also re-read on every
        // call.
        if (TextUtils.isEmpty(facadeKey)) {
            Context context =ContextProvider.getContext();
            if (context == null) {
                return "";
            }
            facadeKey = LocationUtils.getMetaData(context,  "OVER_SEA_KEY_META");
        }
        return facadeKey;
    }

    public static String getSDKVersion() {
        return "2.1240.4.1";
    }

    private static String getXInfo() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ApplicationInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "8b3e9151b27c4cef61814afb7bbc7a32",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "8b3e9151b27c4cef61814afb7bbc7a32");
        }
        // The message takes the form SHA1=<sha1>&packageName=<name>. It is encrypted with a secret
        // key built from the facade key.
        String sha1 = SignatureUtils.getSignSha1(ContextProvider.getContext());
        String pkname = getInstance().getPackageName();
        String secretKey= EncryptUtils.getSecretKey(getOverSeaFacadeKey());
        String message = "SHA1=" + sha1 + "&packageName=" + pkname;
        String encryptMessage = EncryptUtils.encrypt(message, secretKey);
        return encryptMessage;
    }

    public static boolean aboveTargetS(){
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = ApplicationInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d43327c799bab0d9fa1e0a76af26e8a7",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "d43327c799bab0d9fa1e0a76af26e8a7");
        }
        Context context = ContextProvider.getContext();
        if (context == null) {
            return false;
        }
        boolean result = false;
        try {
            int targetSdk = context.getApplicationContext().getApplicationInfo().targetSdkVersion;
            // Both the app's targetSdkVersion and the device's SDK_INT must be at least S (API
            // 31). For example, target 33 on an API 30 device gives false, and so does target 30
            // on API 33.
            result = (targetSdk >= Build.VERSION_CODES.S) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S);
        } catch (Exception e) {
            result = false;
        }
        return result;
    }
}
