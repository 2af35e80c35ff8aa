/*
 * Exposes Android permission state to Flutter over the "waimai_e_permission" method channel,
 * answering three calls: a JSON list of this app's dangerous permissions grouped with a granted
 * flag per group, a request to open the app's system settings page, and a yes/no check for a list
 * of permission names. The current Activity is stored by the ActivityAware callbacks and is null
 * before attach and after detach; each call checks it first and falls back to an empty string, no
 * action, or false. Every grant check goes through allPermissionsGranted and then
 * isPermissionGranted, which on API 23+ for one manufacturer also consults app-ops.
 */
package com.meituan.plugins.waimai_e_permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.AppOpsManagerCompat;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PermissionPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    /**
     * Static and shared by all instances; every PatchProxy.isSupport check below receives it to
     * decide whether a method body is replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity
    public MethodChannel channel;

    /**
     * Turns the PermissionResult list into the JSON string sent back to Dart.
     */
    public Gson gson = new Gson();
    /**
     * Set on attach and reattach and cleared on detach; every channel method reads it and must
     * handle null.
     */
    public Activity activity;

    static {
        // Runs once when the class is loaded, before any instance exists.
        Paladin.record(-2190819175508572207L);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        // The Dart side must open a channel with exactly this name, or its calls never reach
        // onMethodCall.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "waimai_e_permission");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // Method names are matched exactly, including the spelling "Permisson", so the Dart caller
        // must send these strings unchanged.
        if (call.method.equals("getAllPermissonInfo")) {

            // Without an activity the reply is "" rather than a JSON array, so the caller has to
            // accept both shapes.
            if (activity == null) {
                result.success("");
                return;
            }
            try {
                List<PermissionInfo> dangerousPermissions = getDangerousPermissions(activity);
                List<PermissionResult> permissionResults = new ArrayList<>();
                // Each group maps to the AND of its permissions' states: a group with one granted
                // and one denied permission is stored as true, then as false && true = false.
                Map<String, Boolean> groupGranted = new HashMap<>();

                for (PermissionInfo info : dangerousPermissions) {
                    // The group name may be empty or null; such entries are kept here and dropped
                    // when results are built.
                    String permissionGroup = PermissionConstants.getPermissionGroup(info.name);
                    if (groupGranted.containsKey(permissionGroup)) {
                        groupGranted.put(permissionGroup, allPermissionsGranted(activity, new String[]{info.name}) && groupGranted.get(permissionGroup));
                    } else {
                        groupGranted.put(permissionGroup, allPermissionsGranted(activity, new String[]{info.name}));
                    }
                }

                // HashMap key order is unspecified, so the order of the JSON array is not stable
                // between calls.
                for (String name : groupGranted.keySet()) {
                    if (!TextUtils.isEmpty(name)) {
                        // Label and description are looked up by group name, so one entry stands
                        // for every permission in that group.
                        permissionResults.add(new PermissionResult(PermissionConstants.getPermissionLabel(name), PermissionConstants.getPermissionDescription(name), groupGranted.get(name), ""));
                    }
                }
                // With no dangerous permissions the list is empty and Gson produces "[]".
                result.success(gson.toJson(permissionResults));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // Reading this app's own package info failed; the reply matches the no-activity
                // case.
                result.success("");
            }

        } else if (call.method.equals("openSystemSettingsPage")) {
            if (activity != null) {
                openAppDetailsSettings(activity);
            }
            // Replies null whether or not a settings page actually opened, so Dart gets no success
            // signal.
            result.success(null);
        } else if (call.method.equals("getIsPermissonAuthorized")) {
            boolean isPermissonAuthorized = false;
            // A missing "permisson" argument or a null activity both yield false.
            if (activity != null && call.hasArgument("permisson")) {
                List<String> permissonNames = call.argument("permisson");
                // An empty list yields true, because allPermissionsGranted finds nothing denied.
                isPermissonAuthorized = allPermissionsGranted(activity, permissonNames.toArray(new String[permissonNames.size()]));
            }
            result.success(isPermissonAuthorized);
        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // Detaches the handler so the engine stops delivering calls, and drops the activity so it
        // is not retained.
        channel.setMethodCallHandler(null);
        activity = null;
    }


    /**
     * @description 直接通过包名打开系统应用详情页
     */
    private static void openAppDetailsSettings(Context context) {
        // If PatchProxy reports support, the call is handed to PatchProxy.accessDispatch and the
        // body below is skipped; every later method starts with the same check.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "4ae8661e5854510eaf33dd0fc9f4a3eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "4ae8661e5854510eaf33dd0fc9f4a3eb");
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI with this app's name targets its own details page.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // NEW_TASK lets the page start even when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity guards against an ActivityNotFoundException on devices with no handler
        // for this action.
        if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            try {
                context.startActivity(intent);
                // Returns only after a successful start; any exception falls through to the
                // all-apps list.
                return;
            } catch (Exception ignored) {
            }
        }
        openAllAppsSettings(context);
    }

    private static void openAllAppsSettings(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "1e516b32ca80aec2891d3674d4b3f057", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "1e516b32ca80aec2891d3674d4b3f057");
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            // If neither settings screen resolves, nothing opens and no error is reported.
            context.startActivity(intent);
        }
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    /**
     * The activity field is left as it is here and replaced when
     * onReattachedToActivityForConfigChanges runs.
     */
    @Override
    public void onDetachedFromActivityForConfigChanges() {

    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivity() {
        activity = null;
    }

    /**
     * 判断权限是否授权
     */
    private static boolean isPermissionsAuthorized(Context context, String[] permissionList) {
        if (PatchProxy.isSupport(new Object[]{context, permissionList}, null, changeQuickRedirect, true,
                "ab5bff4dba1d78a5b6ea859930c6d067", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context, permissionList}, null, changeQuickRedirect,
                    true, "ab5bff4dba1d78a5b6ea859930c6d067");
        }
        // Below API 23 permissions are granted at install time, so all are reported as authorized.
        if (isBelowApi23()) {
            return true;
        }
        return allPermissionsGranted(context, permissionList);
    }

    /**
     * API<=22
     */
    private static boolean isBelowApi23() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true,
                "2583e74ee2027643046c0f534103ce2f", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true,
                    "2583e74ee2027643046c0f534103ce2f");
        }
        // Build.VERSION_CODES.M is API 23, the first level with runtime permissions.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    /**
     * 判断所有请求的权限是否已经授权
     */
    private static boolean allPermissionsGranted(Context context, String[] permissionList) {
        if (PatchProxy.isSupport(new Object[]{context, permissionList}, null, changeQuickRedirect, true,
                "19322fd5d232ce21c86e67f08f58a5bc", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context, permissionList}, null,
                    changeQuickRedirect, true, "19322fd5d232ce21c86e67f08f58a5bc");
        }
        // Stops at the first denied permission; an empty array returns true.
        for (String per : permissionList) {
            if (!isPermissionGranted(context, per)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断权限是否已经被授权
     */
    private static boolean isPermissionGranted(@NonNull Context context, String permission) {
        if (PatchProxy.isSupport(new Object[]{context, permission}, null, changeQuickRedirect, true,
                "56f6b9c80e363033d3f4a848629d0306", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context, permission}, null, changeQuickRedirect,
                    true, "56f6b9c80e363033d3f4a848629d0306");
        }
        // On API 23+ for the manufacturer named here, the app-op mode is checked before the normal
        // runtime grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            // 检查权限操作是否被MIUI限制
            if (PatchProxy.isSupport(new Object[]{context, permission}, null, changeQuickRedirect, true,
                    "028bf42c41ebeee43726cab33dc2308b", 4611686018427387904L)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{context, permission}, null, changeQuickRedirect,
                        true, "028bf42c41ebeee43726cab33dc2308b");
            } else {
                String op = AppOpsManagerCompat.permissionToOp(permission);
                // A permission with no matching app-op counts as granted here without calling
                // checkSelfPermission.
                if (op == null) {
                    return true;
                }
                // noteOp records the access as well as returning its current mode.
                int mode = AppOpsManagerCompat.noteOp(context, op, android.os.Process.myUid(),
                        context.getPackageName());
                // Any mode other than MODE_ALLOWED, such as ignored or errored, means denied even
                // when the runtime permission is granted.
                if (mode != AppOpsManagerCompat.MODE_ALLOWED) {
                    return false;
                }
                return PermissionChecker.checkSelfPermission(context, permission)
                        == PermissionChecker.PERMISSION_GRANTED;
            }
        }
        try {
            return PermissionChecker.checkSelfPermission(context, permission)
                    == PermissionChecker.PERMISSION_GRANTED;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * 检查权限操作是否被MIUI限制
     */
    private static boolean isOpAndPermissionGranted(Context context, String permission) {
        if (PatchProxy.isSupport(new Object[]{context, permission}, null, changeQuickRedirect, true,
                "028bf42c41ebeee43726cab33dc2308b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context, permission}, null, changeQuickRedirect,
                    true, "028bf42c41ebeee43726cab33dc2308b");
        } else {
            // Same app-op then runtime check as the manufacturer branch of isPermissionGranted.
            String op = AppOpsManagerCompat.permissionToOp(permission);
            if (op == null) {
                return true;
            }
            int mode =
                    AppOpsManagerCompat.noteOp(context, op, android.os.Process.myUid(), context.getPackageName());
            if (mode != AppOpsManagerCompat.MODE_ALLOWED) {
                return false;
            }
        }
        return PermissionChecker.checkSelfPermission(context, permission)
                == PermissionChecker.PERMISSION_GRANTED;
    }

    // 获取所有危险权限
    private static List<PermissionInfo> getDangerousPermissions(Context mContext) throws PackageManager.NameNotFoundException {
        if (PatchProxy.isSupport(new Object[]{mContext}, null, changeQuickRedirect, true, "9f22f485f1a28831982eeaaac98e527e", 4611686018427387904L)) {
            return (List<PermissionInfo>) PatchProxy.accessDispatch(new Object[]{mContext}, null, changeQuickRedirect, true, "9f22f485f1a28831982eeaaac98e527e");
        }
        String pkgName = mContext.getApplicationContext().getPackageName();
        List<PermissionInfo> dangerousPermissions = new ArrayList<>();
        PackageManager pm = mContext.getPackageManager();
        // GET_PERMISSIONS fills requestedPermissions, which stays null when the manifest requests
        // none.
        PackageInfo packageInfo = pm.getPackageInfo(pkgName, PackageManager.GET_PERMISSIONS);
        if (packageInfo.requestedPermissions != null) {
            for (String permission : packageInfo.requestedPermissions) {
                try {
                    // Permissions that are not defined on this device throw NameNotFoundException
                    // and are skipped, not reported.
                    PermissionInfo permissionInfo = pm.getPermissionInfo(permission, 0);
                    // PROTECTION_MASK_BASE strips the flag bits, so a dangerous permission that
                    // also carries extra flags still equals PROTECTION_DANGEROUS.
                    int protectionLevel = permissionInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE;
                    if (protectionLevel == PermissionInfo.PROTECTION_DANGEROUS) {
                        dangerousPermissions.add(permissionInfo);
                    }
                } catch (PackageManager.NameNotFoundException ex) {
                    // skip!
                }
            }
        }
        return dangerousPermissions;
    }


}
