/*
 * Checks and requests runtime permissions and opens the system screens for overlay and Wi-Fi
 * settings. Permission checks go through reflection: isPermissionGranted relies on
 * checkPermissionResult, which calls Context.checkPermission with this process's pid and uid, and
 * hasLocationPermission calls PackageManager.checkPermission for a named package; both treat only
 * a result of 0 as granted. requestPermission2 takes the top activity from ActivityTracker and
 * normally hands the request to the Privacy permission guard. Only a debug build of the sample
 * package uses requestActivityPermissions, which finds an ActivityCompat method by signature.
 * Every method except openOverlayPermissionSettings first checks PatchProxy and returns its
 * dispatched result when it applies.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

public final class PinPermissionUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4354518507251689342L);
    }

    @Deprecated
    private static void requestActivityPermissions(Activity activity, String[] permissions) {
        // Reached only from requestPermission2's debug path in this class; a null activity or a
        // null or empty permission array does nothing.
        Object[] objArr = {activity, permissions};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0de5358fe5f0924c6533478c09250b72", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0de5358fe5f0924c6533478c09250b72");
            return;
        }
        try {
            if (activity != null) {
                if (permissions != null && permissions.length != 0) {
                    // The method name is resolved by signature on every call; when none is found
                    // the failure is logged and no request is made.
                    String methodName = getRequestPermissionsMethodName();
                    if (TextUtils.isEmpty(methodName)) {
                        LogUtils2.error("PinWifiManager", "methodName is null");
                        return;
                    }
                    // The activity, the permission array and the fixed int 1001 fill the three
                    // parameters; any exception from the call is logged and swallowed.
                    Reflector.on(ActivityCompat.class).method(methodName, Activity.class, String[].class, Integer.TYPE).call(activity, permissions, 1001);
                }
            }
        } catch (Throwable th) {
            LogUtils2.error("PinWifiManager", "requestPermissions error = " + th.getMessage());
        }
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        // A null context returns false before the patch check, so a patch never sees it.
        if (context == null) {
            return false;
        }
        try {
            Object[] objArr = {context, permission};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // Only exactly 0 counts as granted; any other code, or an exception such as the
            // IllegalArgumentException that checkPermissionResult throws for a null permission,
            // gives false.
            int checkResult = PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4aacebadf96d40d02b2470e6b0b33a88", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4aacebadf96d40d02b2470e6b0b33a88")).intValue() : checkPermissionResult(context, permission);
            if (checkResult == 0) {
                return true;
            }
            return false;
        } catch (Throwable th) {
            LogUtils2.error("PinWifiManager", "isPermissionGranted error = " + th.getMessage());
            return false;
        }
    }

    public static boolean hasOverlayPermission(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "979da97ab9c119ed3dcbbfa539a9c23d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "979da97ab9c119ed3dcbbfa539a9c23d")).booleanValue();
        }
        boolean result = false;
        // Below API 23 the result stays false without asking the platform.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = Settings.canDrawOverlays(context);
        }
        LogUtils2.error("PinWifiManager", "hasOverlayPermission result = " + result);
        return result;
    }

    public static void openOverlayPermissionSettings(Context context) {
        Intent intent;
        if (context == null) {
            return;
        }
        // On ROMs that RomUtils.isXiaomi accepts, at API 29 or later, the settings app's
        // SubSettings screen is tried first with the overlay-details fragment for this package; if
        // starting it throws, the generic intents below are tried instead.
        if (RomUtils.isXiaomi() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                intent = new Intent("android.intent.action.MAIN");
                intent.setClassName("com.android.settings", "com.android.settings.SubSettings");
                intent.putExtra("package", context.getPackageName());
                intent.putExtra(":settings:show_fragment", "com.android.settings.applications.appinfo.DrawOverlayDetails");
                intent.putExtra(":settings:show_fragment_title", context.getString(R.string.miui_overlay_details_title));
                intent.addFlags(335544320);
                context.getApplicationContext().startActivity(intent);
                // Returning after a successful start keeps the generic screen from also opening.
                return;
            } catch (Throwable th) {
            }
        }
        // From API 26 the generic overlay screen is opened without a package URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
            intent.addFlags(335544320);
            // A failure to start the activity here is logged and ignored.
            try {
                context.getApplicationContext().startActivity(intent);
            } catch (Throwable th) {
                LogUtils2.error("PinWifiManager", "openOverlayPermissionSettings error = " + th.getMessage());
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // For API 23 to 25 the intent carries a package URI such as package:com.example.app,
            // and unlike the branch above a failure to start propagates to the caller; below API
            // 23 nothing is started.
            intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(335544320);
            context.getApplicationContext().startActivity(intent);
        }
    }

    public static void openWifiSettings() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "636b756665f641196fa29572d9e8a0e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "636b756665f641196fa29572d9e8a0e3");
            return;
        }
        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
        // FLAG_ACTIVITY_NEW_TASK is required because the intent is started from the application
        // context rather than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context appContext = ActivityUtils2.getAppContext();
        // When reflection cannot produce the context, the method returns silently and no screen
        // opens.
        if (appContext == null) {
            return;
        }
        appContext.startActivity(intent);
    }

    private static int checkPermissionResult(@NonNull Context context, @NonNull String permission) {
        Object[] objArr = {context, permission};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4aacebadf96d40d02b2470e6b0b33a88", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4aacebadf96d40d02b2470e6b0b33a88")).intValue();
        } else if (permission != null) {
            // Context.checkPermission is invoked through Reflector with this process's pid and
            // uid, and its raw int code is returned for isPermissionGranted to compare with 0.
            return ((Integer) Reflector.on(Context.class).method("checkPermission", String.class, Integer.TYPE, Integer.TYPE).with(context).call(permission, Integer.valueOf(android.os.Process.myPid()), Integer.valueOf(android.os.Process.myUid()))).intValue();
        } else {
            throw new IllegalArgumentException("permission is null");
        }
    }

    // Finds ActivityCompat's static void (Activity, String[], int) method by signature, whatever its name is.
    private static String getRequestPermissionsMethodName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "758c7a976e96b3ff4a6eeba51d128813", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "758c7a976e96b3ff4a6eeba51d128813");
        }
        try {
            // A method matches only when it is static, returns void and takes exactly Activity,
            // String[] and int in that order; the first match in getDeclaredMethods order is
            // returned, and null when none matches or reflection throws.
            Class<?>[] parameterTypes = {Activity.class, String[].class, Integer.TYPE};
            for (Method method : ActivityCompat.class.getDeclaredMethods()) {
                if (method.getParameterTypes().length == parameterTypes.length && method.getReturnType() == Void.TYPE && Modifier.isStatic(method.getModifiers()) && Arrays.equals(method.getParameterTypes(), parameterTypes)) {
                    LogUtils2.error("PinWifiManager", "methodName = " + method.getName());
                    return method.getName();
                }
            }
        } catch (Throwable th) {
            LogUtils2.error("PinWifiManager", "getRequestPermissionsMethodName error = " + th.getMessage());
        }
        return null;
    }

    public static void requestPermission2(String permissionId, String reason, com.meituan.android.privacy.interfaces.PermissionResultCallback callback) {
        Object[] objArr = {permissionId, reason, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4fb9b184c7302b42fa6fbd85747fe8ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4fb9b184c7302b42fa6fbd85747fe8ed");
            return;
        }
        // Without a top activity the request is dropped and the callback is never called.
        Activity activity = ActivityTracker.getTopActivity();
        if (activity == null) {
            return;
        }
        // The Privacy guard is used unless both a debug build and the sample package hold: a
        // release build, or a debug build of another package, goes to the guard; only a debug
        // build of the sample package takes the reflective path below.
        if (!RomUtils.isDebugBuild() || !activity.getPackageName().equals("com.meituan.android.pin.bosswifi.sample")) {
            LogUtils2.error("PinWifiManager", "Privacy requestPermission permissionId = " + permissionId);
            Privacy.createPermissionGuard().requestPermission(activity, permissionId, reason, callback);
            return;
        }
        LogUtils2.error("PinWifiManager", "System hook requestPermission permissionId = " + permissionId);
        // The permission id is translated through WifiPermissionConfig.PERMISSION_MAP into the
        // single entry of the requested array.
        requestActivityPermissions(activity, new String[]{WifiPermissionConfig.PERMISSION_MAP.get(permissionId)});
    }

    private static boolean checkOverlayOp(Context context, String packageName) {
        Object[] objArr = {context, packageName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "25846271b8f669c52d20b01ec54da081", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "25846271b8f669c52d20b01ec54da081")).booleanValue();
        } else if (context == null || TextUtils.isEmpty(packageName)) {
            // A null context or an empty package name answers false without querying the platform.
            return false;
        } else {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The package's ApplicationInfo supplies the uid the op check needs, and an
                    // unknown package throws into the catch, giving false; below API 23 none of
                    // this runs and the answer is false.
                    ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 128);
                    // Only an op mode of 0 counts as allowed.
                    if (((AppOpsManager) context.getSystemService("appops")).checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, info.uid, info.packageName) == 0) {
                        return true;
                    }
                    return false;
                }
            } catch (Throwable th) {
                LogUtils2.error("PinWifiManager", "hasOverlayPermission error = " + th.getMessage());
            }
            return false;
        }
    }

    public static boolean hasLocationPermission(Context context, String packageName) {
        Object[] objArr = {context, packageName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "59f2bcf837cbfbcee0504a94ce47aaf3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "59f2bcf837cbfbcee0504a94ce47aaf3")).booleanValue();
        }
        try {
            // A null context makes this line throw, and the catch turns that into false.
            PackageManager pm = context.getPackageManager();
            // PackageManager.checkPermission takes the permission and a package name, so this
            // checks ACCESS_FINE_LOCATION for the given package rather than the calling process;
            // only 0 counts as granted.
            return ((Integer) Reflector.on(PackageManager.class).method("checkPermission", String.class, String.class).with(pm).call("android.permission.ACCESS_FINE_LOCATION", packageName)).intValue() == 0;
        } catch (Throwable th) {
            LogUtils2.error("PinWifiManager", "hasLocationPermission error = " + th.getMessage());
            return false;
        }
    }
}
