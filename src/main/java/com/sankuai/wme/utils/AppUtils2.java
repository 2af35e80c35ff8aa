/*
 * Static helpers that answer questions about the running app and the device: the process name, the
 * version name, whether a package is installed, the mock-location setting, whether an activity is
 * still alive, and whether an APK file or the app itself carries an accepted signing certificate.
 * Both signature checks go through hasTrustedSignature. Many methods first ask PatchProxy whether
 * a replacement is registered in changeQuickRedirect; if one is, they return its dispatched result
 * instead of running their own body. restartApp is the only method here that ends the process.
 */
package com.sankuai.wme.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ProcessUtils;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStack;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.monitor.MonitorManager2;

public class AppUtils2 {

    public static final String TAG = "AppUtils";
    /**
     * Read by every PatchProxy guard in this class; the guards pass a null receiver and a true
     * flag because every guarded method is static.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7676982783694522272L);
    }

    public AppUtils2() {

    }

    public static String getCurrentProcessName(Context context) {
        return ProcessUtils.getCurrentProcessName(context);
    }

    /**
     * 判断当前进程是不是主进程
     *
     * @param context 上下文
     * @return true 为主进程
     */
    private static boolean isMainProcess(@NonNull Context context) {
        // The main process runs under the package name itself, while a process declared separately
        // in the manifest gets a different name and compares unequal; a null process name also
        // gives false.
        String packageName = context.getPackageName();
        String currentProcessName = ProcessUtils.getCurrentProcessName(context);
        return packageName.equals(currentProcessName);
    }

    /**
     * Synchronized on the class. When the package lookup throws, the method returns the empty
     * string, and the exception is both logged and reported to MonitorManager2.
     */
    public static synchronized String getVersionName(Context context) {
        String versionName = "";

        try {
            versionName = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
        }

        return versionName;
    }

    /***
     * 判断apk是不是受信任证书签名的包
     * @param apkFilePath apk文件的路径
     * @return true if 证书签名是合法的，false otherwise
     */
    public static boolean isApkSignatureValid(String apkFilePath) {
        // When PatchProxy reports a registered replacement, its dispatched result is returned and
        // the body below does not run; the other guarded methods follow the same pattern.
        if (PatchProxy.isSupport(new Object[]{apkFilePath}, null, changeQuickRedirect, true, "50f9656d77a5e1866974899b927aad6a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{apkFilePath}, null, changeQuickRedirect, true, "50f9656d77a5e1866974899b927aad6a");
        }
        try {
            // Any exception raised while reading or checking the archive's certificates is caught
            // below, so callers get false instead of an exception; the chain report carries the
            // path and the throwable description.
            Signature[] signatures = ApkUtils.getApkSignatures(apkFilePath);
            return hasTrustedSignature(signatures);
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            ChainCompleteReportInfo info = new ChainCompleteReportInfo("business_basic_function", "check_signature", "default",
                    "apkFilePath = " + apkFilePath + AppLogger.describeThrowable(e));
            ChainMonitorManager2.reportException(info);
        }
        return false;
    }

    /***
     * 判断当前应用的签名是不是合法的
     * @return true if 签名合法
     */
    public static boolean hasValidOwnSignature(Context ctx) {
        if (PatchProxy.isSupport(new Object[]{ctx}, null, changeQuickRedirect, true, "ededce70f63528a6f43659c6dcab4b90", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{ctx}, null, changeQuickRedirect, true, "ededce70f63528a6f43659c6dcab4b90");
        }
        try {
            // GET_SIGNATURES is needed because without it PackageInfo.signatures is not filled,
            // and hasTrustedSignature would reject the resulting null.
            PackageInfo packageInfo = ctx.getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
            return hasTrustedSignature(packageInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.logExceptionTagged(TAG, e);
            return false;
        }
    }

    /**
     * Rejects a null or empty array up front. Otherwise it returns true as soon as any one
     * certificate matches, so a package signed with several certificates passes when just one of
     * them is accepted.
     */
    private static boolean hasTrustedSignature(Signature[] packageSignatures) {
        if (PatchProxy.isSupport(new Object[]{packageSignatures}, null, changeQuickRedirect, true, "c982fde2963f593ab75c03c46ab44038", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{packageSignatures}, null, changeQuickRedirect, true, "c982fde2963f593ab75c03c46ab44038");
        }
        if (packageSignatures == null || packageSignatures.length == 0) {
            return false;
        }
        String myHash = "5b9911f";
        String releaseHash = "b05f7b38";
        for (Signature sig : packageSignatures) {
            // Each certificate's char form is reduced with String.hashCode and written by
            // Integer.toHexString in lowercase with no leading zeros; the two stored values must
            // follow that same format, and the comparison ignores case.
            String hashStr = Integer.toHexString(sig.toCharsString().hashCode());
            AppLogger.logDebug("myHash" + hashStr);
            if (myHash.equalsIgnoreCase(hashStr) || releaseHash.equalsIgnoreCase(hashStr)) {
                return true;
            }
        }
        return false;
    }

    /***
     * 获取apk文件的packageName
     */
    @Nullable
    private static String getApkPackageName(Context ctx, String apkFilePath) {
        if (PatchProxy.isSupport(new Object[]{ctx, apkFilePath}, null, changeQuickRedirect, true, "42b8d78209b25a9bcb813075a4119989", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{ctx, apkFilePath}, null, changeQuickRedirect, true, "42b8d78209b25a9bcb813075a4119989");
        }
        // getPackageArchiveInfo parses the file without installing it and returns null when the
        // file cannot be parsed, which this method passes on as a null result.
        PackageInfo packageArchiveInfo = ctx.getPackageManager().getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
        if (packageArchiveInfo == null) {
            return null;
        } else {
            return packageArchiveInfo.packageName;
        }
    }

    /**
     * Synchronized on the class. It uses the application from AppEnv rather than a caller's
     * context. A package that is not found raises NameNotFoundException, which is logged and turns
     * into false.
     */
    public static synchronized boolean isPackageInstalled(String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = AppEnv.getApplication().getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.logExceptionWithTag(TAG, e);
        }
        return packageInfo != null;
    }

    /**
     * 检测是否开启模拟定位
     *
     * @return boolean
     */
    public static boolean isMockLocationEnabled() {
        // A missing setting falls back to 0 and counts as disabled; any positive value counts as
        // enabled.
        int value = Settings.Secure.getInt(AppEnv.getApplication().getContentResolver(),
                Settings.Secure.ALLOW_MOCK_LOCATION, 0);
        return value > 0;
    }

    public static boolean isActivityAlive(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "8e5ad1dbc917347031babb918b9f1f35", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "8e5ad1dbc917347031babb918b9f1f35");
        }
        // Only null and isFinishing are checked, so an activity that has not begun finishing
        // counts as alive.
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        return true;
    }

    /**
     * 重新启动App
     */
    public static void restartApp(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "44e43b84e1aabe27045968f0cb22de29", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "44e43b84e1aabe27045968f0cb22de29");
            return;
        }
        if (context == null) {
            return;
        }
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int mPendingIntentId = 1000;
        // The launch intent is wrapped in a one-shot PendingIntent with request code 1000 and
        // built on the application context, so it does not depend on the caller's activity.
        final PendingIntent mPendingIntent = PendingIntent.getActivity(AppEnv.getAppContext(), mPendingIntentId, intent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The alarm must be set before the exit below, because the system fires it after the
        // process is gone and starts the launch activity again; RTC uses the current wall-clock
        // time.
        manager.set(AlarmManager.RTC, System.currentTimeMillis(), mPendingIntent);
        // The activities tracked by ActivityStack are finished first, then System.exit(0) ends the
        // process, so nothing after this call runs.
        ActivityStack.getInstance().finishAll();
        System.exit(0);
    }


    // ---- 调用方使用的其他名字 ----

    public static String getProcessName(Context context) {
        return getCurrentProcessName(context);
    }
}
