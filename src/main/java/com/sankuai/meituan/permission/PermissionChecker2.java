/*
 * Requests runtime permissions for an Activity through PermissionHandler and routes the result to
 * caller callbacks. check2 and checkWithAction fill in defaults and pass through to
 * checkWithCancel, which does the work. Before requesting, it rewrites android.permission.* names
 * in the caller's array into privacy-compliance names. In debug mode, a missing tokenId shows a
 * tip dialog and stops, while system permission names show a tip but still proceed. On grant the
 * business callback runs; on denial an optional finish and deny action run; on permanent denial
 * the deny action runs and the settings guide is shown.
 */
package com.sankuai.meituan.permission;

import android.app.Activity;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

import meituan.permission.PermissionDialogs;
import meituan.permission.PermissionHandler;

import rx.functions.Action0;

public final class PermissionChecker2 {
    /**
     * Log tag used by every AppLogger call in this class and its callback.
     */
    public static final String TAG = "PermissionCheckUtils";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8686459902539871671L);
    }

    /**
     * 检查权限
     *
     * @param activity                        必须Activity，原因：权限申请需要finish Activity，Service等无法finish
     * @param requiredPermissions             必须运行时权限
     * @param businessPermissionCallback      权限申请成功后的回调，需要去使用权限
     */
    private static void check2(Activity activity, String[] requiredPermissions, String gotoSettingPageTip, String tokenId, PermissionHandler.SimpleCallback businessPermissionCallback) {
        // When a Robust patch matches this method, PatchProxy runs the patched body and the
        // original body below is skipped; the same guard opens each method here.
        if (PatchProxy.isSupport(new Object[]{activity, requiredPermissions, gotoSettingPageTip, tokenId, businessPermissionCallback}, null, changeQuickRedirect, true, "0b2b5cf0bc05695e2d6d2f06dc7a5a0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, requiredPermissions, gotoSettingPageTip, tokenId, businessPermissionCallback}, null, changeQuickRedirect, true, "0b2b5cf0bc05695e2d6d2f06dc7a5a0f");
            return;
        }
        // Fixes finishAfterCancel to false and passes null for the settings-page cancel action, so
        // the caller only supplies the success callback.
        checkWithAction(activity, requiredPermissions, gotoSettingPageTip, tokenId, false, businessPermissionCallback, null);
    }

    /**
     * 检查权限
     *
     * @param activity                        必须Activity，原因：权限申请需要finish Activity，Service等无法finish
     * @param requiredPermissions             必须运行时权限
     * @param businessPermissionCallback      权限申请成功后的回调，需要去使用权限
     * @param actionAfterSettingPageCancelled 权限申请失败后，弹窗引导去了设置页，但是从设置页返回后进行的处理
     */
    public static void checkWithAction(Activity activity, String[] requiredPermissions, String gotoSettingPageTip, String tokenId, boolean finishAfterCancel, PermissionHandler.SimpleCallback businessPermissionCallback, final Action0 actionAfterSettingPageCancelled) {
        if (PatchProxy.isSupport(new Object[]{activity, requiredPermissions, gotoSettingPageTip, tokenId, new Byte(finishAfterCancel ? (byte) 1 : (byte) 0), businessPermissionCallback, actionAfterSettingPageCancelled}, null, changeQuickRedirect, true, "8baaef9d25d704baaf8f4455b48889f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, requiredPermissions, gotoSettingPageTip, tokenId, new Byte(finishAfterCancel ? (byte) 1 : (byte) 0), businessPermissionCallback, actionAfterSettingPageCancelled}, null, changeQuickRedirect, true, "8baaef9d25d704baaf8f4455b48889f8");
            return;
        }
        // Passes null for actionAfterDeny, so a plain denial only finishes the Activity when
        // finishAfterCancel is true.
        checkWithCancel(activity, requiredPermissions, gotoSettingPageTip, tokenId, finishAfterCancel, businessPermissionCallback, actionAfterSettingPageCancelled, null);
    }

    /**
     * 检查权限
     *
     * @param activity                        必须Activity，原因：权限申请需要finish Activity，Service等无法finish
     * @param requiredPermissions             必须运行时权限
     * @param tokenId                         申请权限所需的token
     * @param finishAfterCancel               取消授权时,是否finish页面
     * @param businessPermissionCallback      权限申请成功后的回调，需要去使用权限
     * @param actionAfterSettingPageCancelled 权限申请失败后，弹窗引导去了设置页，但是从设置页返回后进行的处理
     * @param actionAfterDeny                 权限申请失败后的回调
     */
    public static void checkWithCancel(Activity activity, String[] requiredPermissions, String gotoSettingPageTip, String tokenId, boolean finishAfterCancel, PermissionHandler.SimpleCallback businessPermissionCallback, final Action0 actionAfterSettingPageCancelled, final Action0 actionAfterDeny) {
        if (PatchProxy.isSupport(new Object[]{activity, requiredPermissions, gotoSettingPageTip, tokenId, new Byte(finishAfterCancel ? (byte) 1 : (byte) 0), businessPermissionCallback, actionAfterSettingPageCancelled, actionAfterDeny}, null, changeQuickRedirect, true, "95518c318534f91210d8a09c3222e179", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, requiredPermissions, gotoSettingPageTip, tokenId, new Byte(finishAfterCancel ? (byte) 1 : (byte) 0), businessPermissionCallback, actionAfterSettingPageCancelled, actionAfterDeny}, null, changeQuickRedirect, true, "95518c318534f91210d8a09c3222e179");
            return;
        }

        AppLogger.logInfo(TAG, "check() called with: activity = [" + activity + "], requiredPermissions = ["
                + requiredPermissions + "], gotoSetting = [" + gotoSettingPageTip + "], tokenId = [" + tokenId
                + "], finishAfterCancel = ["
                + finishAfterCancel + "], businessPermissionCallback = [" + businessPermissionCallback +
                "], cancelAction = [" + actionAfterSettingPageCancelled + "]");

        // The parameter is already typed Activity, so in practice this only throws for null,
        // before any request is made.
        if (activity == null || !(activity instanceof Activity)) {
            throw new RuntimeException("PermissionCheck  Annotation first parameter should be Activity");
        }
        // An empty or null tokenId blocks the request only in debug mode; in release the request
        // goes ahead with it.
        if (TextUtils.isEmpty(tokenId) && AppEnv.isDebugMode()) {
            PermissionDialogs.showPrivacyApiTipDialog(activity, "使用PermissionCheckUtils.check注解时请传入token（tokenId is null）");
            return;
        }

        // Rewrites the caller's array in place, so it is changed after this returns. For example,
        // ["android.permission.CAMERA", "Camera"] becomes ["Camera", "Camera"]. A system name
        // missing from the switch becomes "", and null entries are left as they are. A null array
        // throws at length.
        boolean usePrivacy = false;
        for (int i = 0; i < requiredPermissions.length; i++) {
            if (isSystemPermission(requiredPermissions[i])) {
                usePrivacy = true;
                requiredPermissions[i] = toPrivacyPermission(requiredPermissions[i]);
            }
        }
        // The debug tip only warns; the request below still runs with the converted names.
        if (usePrivacy && AppEnv.isDebugMode()) {
            PermissionDialogs.showPrivacyApiTipDialog(activity, "使用PermissionPrivacyUtils申请权限，需要传隐私合规定义的权限（PermissionGuard.*），不能传系统的(android.permission.*)");
        }

        // PermissionHandler calls one of the three methods below with the outcome.
        PermissionHandler.requestPermissions(activity, requiredPermissions, tokenId, new PermissionHandler.ResultCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGranted() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b91d300040300ab2494efa5fb9da172", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b91d300040300ab2494efa5fb9da172");
                    return;
                }
                AppLogger.logInfo(TAG, "onCheckPassed() called");
                // Any throwable from the business callback, including a null callback, is logged
                // and swallowed, so it never reaches PermissionHandler.
                try {

                    businessPermissionCallback.onGranted();

                } catch (Throwable th) {
                    AppLogger.logExceptionWithTag(TAG, th);
                    th.printStackTrace();
                }
            }

            @Override
            public void onDenied(List<String> list) {
                if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "4f29d3745a1cd892a3fb0672b966426a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "4f29d3745a1cd892a3fb0672b966426a");
                    return;
                }
                AppLogger.logInfo(TAG, "onDeny() called");
                // activity was already checked to be non-null above, so finishing depends only on
                // finishAfterCancel.
                if (finishAfterCancel && activity != null) {
                    activity.finish();
                }
                // Runs after the optional finish, so the deny action may run against a finishing
                // Activity.
                if (actionAfterDeny != null) {
                    actionAfterDeny.call();
                }
            }

            @Override
            public void onDeniedForever(List<String> list) {
                if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "4db85437c07a69e0078a345e44454f98", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "4db85437c07a69e0078a345e44454f98");
                    return;
                }

                AppLogger.logInfo(TAG, "onDenyAndNeverAsk() called");
                // The deny action runs before the settings guide appears. Here finishAfterCancel
                // and the settings-page cancel action are handed to showSettingGuide instead of
                // being applied directly.
                if (actionAfterDeny != null) {
                    actionAfterDeny.call();
                }
                PermissionHandler.showSettingGuide(activity, gotoSettingPageTip, finishAfterCancel, actionAfterSettingPageCancelled);
            }
        });
    }

    /**
     * 是系统权限返回true, 如果使用PermissionPrivacyUtils申请权限返回false
     */
    private static boolean isSystemPermission(String permission) {
        if (PatchProxy.isSupport(new Object[]{permission}, null, changeQuickRedirect, true, "abb7b0119c9d9d617d177e84dd35a808", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{permission}, null, changeQuickRedirect, true, "abb7b0119c9d9d617d177e84dd35a808");
        }
        // Uses a substring match, so any string containing "android.permission" anywhere counts;
        // null returns false.
        return permission != null && permission.contains("android.permission");
    }

    /**
     * 将系统权限转化为隐私合规权限值
     * 兼容旧权限值
     * @param permission android权限
     */
    private static String toPrivacyPermission(String permission) {
        if (PatchProxy.isSupport(new Object[]{permission}, null, changeQuickRedirect, true, "f56b1fbcecaaa2b2e381e3fd312c3a27", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{permission}, null, changeQuickRedirect, true, "f56b1fbcecaaa2b2e381e3fd312c3a27");
        }
        // Called only for names that passed isSystemPermission, so permission is non-null here.
        // Both fine and coarse location map to the same "Locate.once" value, and BODY_SENSORS maps
        // to "NotImplement".
        switch(permission) {
                case "android.permission.RECORD_AUDIO"://麦克风录音授权
                    return "Microphone";
                case "android.permission.CAMERA"://相机拍摄权限
                    return "Camera";
                case "android.permission.ACCESS_FINE_LOCATION"://只在前台定位权限
                case "android.permission.ACCESS_COARSE_LOCATION":
                    return "Locate.once";
                case "android.permission.READ_PHONE_STATE"://来电权限
                    return "Phone.read";
                case "android.permission.CALL_PHONE"://拨打电话权限
                    return "Phone.call";
                case "android.permission.READ_CALENDAR"://读日历权限
                    return "Calendar.read";
                case "android.permission.WRITE_CALENDAR"://写日历权限
                    return "Calendar.write";
                case "android.permission.WRITE_EXTERNAL_STORAGE"://写内存权限
                    return "Storage.write";
                case "android.permission.READ_EXTERNAL_STORAGE"://读内存权限
                    return "Storage.read";
                case "android.permission.READ_CONTACTS"://读通讯录数据权限
                    return "Contacts.read";
                case "android.permission.WRITE_CONTACTS"://写通讯录数据权限
                    return "Contacts.write";
                case "android.permission.ACCESS_BACKGROUND_LOCATION"://持续定位权限
                    return "Locate.continuous";
                case "android.permission.BODY_SENSORS":// 感应器
                    return "NotImplement";
                case "android.permission.BLUETOOTH":// 蓝牙
                    return "BlueTooth";
                case "android.permission.BLUETOOTH_ADMIN":// 蓝牙管理
                    return "BlueTooth.admin";
            // Any other system permission maps to an empty string, which then replaces the entry
            // in the request array.
            default:
                return "";

        }
    }
}
