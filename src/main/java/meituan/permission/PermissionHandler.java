/*
 * Offers a callback-based permission API on top of PermissionChecker2, alongside older direct
 * checks against the Android runtime permission system. requestPermissions first requests through
 * the privacy guard and, on failure, checks the same list again to choose between the granted,
 * denied and denied-forever callbacks. onPermissionsResult passes system results on to
 * PermissionRequester. For a registered request code, it also takes the ResultCallback out of the
 * shared callbacks map and sorts each permission into granted, denied or forever denied.
 * checkSinglePermission serves both the deprecated checks and that sorting, and adds an app-op
 * check on one manufacturer's devices from API 23 to 29.
 */
package meituan.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.AppOpsManagerCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import com.sankuai.common.utils.permissionner.PermissionRequester;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action0;

public final class PermissionHandler {
    /**
     * Log tag for every message written by this class.
     */
    public static final String TAG = "PermissionHandler";
    /**
     * Maps request codes to pending callbacks. onPermissionsResult reads and removes an entry
     * while holding the map's lock, so each callback fires at most once per code.
     */
    private static SparseArray<ResultCallback> callbacks = new SparseArray<>();

    public interface ResultCallback {
        /**
         * onGranted：已授权
         */
        void onGranted();

        /**
         * onDenied：权限拒绝，且未勾选不再提示
         *
         * @param permissions 用户拒绝权限列表
         */
        void onDenied(List<String> permissions);

        /**
         * onDeniedForever：权限拒绝，且勾选不再提示
         *
         * @param permissions 用户拒绝权限列表
         */
        void onDeniedForever(List<String> permissions);
    }

    public interface SimpleCallback {
        /**
         * 已授权
         */
        void onGranted();
    }

    /**
     * 请求权限
     *
     * @param activity    上下文
     * @param permissions 请求权限组
     * @param tag         请求方tag
     * @param callback    回调
     */
    public static void requestPermissions(Activity activity, String[] permissions,
                                          String tag, @NonNull ResultCallback callback) {
        // Arrays.asList needs a non-null array and returns a fixed-size view of it. The first pass
        // may prompt the user; only if it fails is the same list checked again. The cast to
        // Context below selects the check-only overload instead of requesting again.
        List<String> permissionList = Arrays.asList(permissions);
        PermissionChecker2.requestPermissionList(activity, permissionList, tag,
                (isGranted, resultCode) -> {
                    if (isGranted) {
                        callback.onGranted();
                    } else {
                        PermissionChecker2.requestPermissionList((Context) activity, permissionList, tag,
                                (isGranted1, resultCode1) -> {
                                    // The second pass decides the outcome: granted now gives
                                    // onGranted, result code -4 gives onDeniedForever, and any
                                    // other failure gives onDenied. Both denial callbacks receive
                                    // the whole requested list, not just the denied names.
                                    if (isGranted1) {
                                        callback.onGranted();
                                    } else if (resultCode1 == -4) {
                                        callback.onDeniedForever(permissionList);
                                    } else {
                                        callback.onDenied(permissionList);
                                    }
                                });
                    }
                });
    }

    /**
     * @param activity                退出行为的上下文
     * @param horizontalMessage       弹窗内容
     * @param exitIfUserDenied 所申请的方法所在的类是否是activity ，fragment的话这里传false
     */
    public static void showSettingGuide(Context activity, String horizontalMessage,
            boolean exitIfUserDenied, Action0 cancelBlock) {
        // Forwards directly; the dialog appears only for a live Activity.
        PermissionDialogs.showSettingGuideDialog(activity, horizontalMessage, exitIfUserDenied, cancelBlock);
    }

    /**
     * 检查权限
     *
     * @param context     上下文
     * @param permissions 权限列表
     * @return 是否都已授权
     * @deprecated 请使用PermissionPrivacyUtils的checkSelfPermissionList ，和PermissionPrivacyUtils.checkSelfPermissionAsync
     */
    @Deprecated
    public static boolean checkPermissions(Context context, String[] permissions) {
        // 调试阶段代码检测
        if (AppEnv.isDebugMode()) {
            // In debug builds the tip is shown and false is returned whatever the real grant
            // state, so the checks below run only in non-debug builds.
            PermissionDialogs.showPrivacyApiTipDialog(context, "PermissionHandler.checkPermissions()已经废物，PermissionPrivacyUtils.checkSelfPermissionList() or PermissionPrivacyUtils.checkSelfPermissionAsync() or PermissionPrivacyUtils.checkSelfPermission()方法检查权限");
            return false;
        }

        // Before API 23 permissions are granted at install time, so this returns true without
        // checking.
        if (isBelowMarshmallow()) {
            return true;
        }

        return checkAllPermissions(context, permissions);
    }

    /**
     * 检查当前版本是否低于Android 6.0
     *
     * @return true表示低于6.0，false表示6.0及以上
     */
    private static boolean isBelowMarshmallow() {
        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M;
    }

    /**
     * 检查所有权限是否都已授权
     *
     * @param context     上下文
     * @param permissions 权限列表
     * @return true表示所有权限都已授权
     */
    private static boolean checkAllPermissions(Context context, String[] permissions) {
        // Stops at the first permission not granted; an empty array gives true.
        for (String permission : permissions) {
            if (!checkSinglePermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 权限请求结果
     *
     * @param requestCode  请求code
     * @param permissions  权限列表
     * @param grantResults 授权情况列表
     * @param target       权限授权执行方
     * @deprecated 请使用PermissionPrivacyUtils的checkAndRequestPermissions / PermissionPrivacyUtils.checkSelfPermissionList来申请权限
     */
    @Deprecated
    public static void onPermissionsResult(int requestCode, String[] permissions,
                                            int[] grantResults, Object target) {
        // Null arrays end the call before anything else, including the forwarding below.
        if (grantResults == null || permissions == null) {
            return;
        }

        // 调试阶段代码检测
        if (AppEnv.isDebugMode()) {
            // In debug builds, the tip is shown on the Activity that target resolves to.
            PermissionDialogs.showPrivacyApiTipDialog(toActivity(target), "onRequestPermissionsResult()已经废物，请使用checkAndRequestPermissions() 或 PermissionPrivacyUtils.checkSelfPermissionList方法申请权限");
        }

        if (target instanceof Activity) {
            // Activity targets are passed on to PermissionRequester whether or not a callback is
            // registered here; Fragment targets are not.
            PermissionRequester.onRequestPermissionsResult((Activity) target, requestCode, permissions, grantResults);
        }
        ResultCallback callback;
        // Getting and removing under the lock means a duplicate result for the same code finds
        // nothing and returns early.
        synchronized (callbacks) {
            callback = callbacks.get(requestCode);
            callbacks.remove(requestCode);
        }
        if (callback == null) {
            return;
        }

        List<String> grantPermissions = new ArrayList<>();
        List<String> denyPermissions = new ArrayList<>();
        List<String> foreverDenyPermissions = new ArrayList<>();
        AppLogger.logDebug(TAG, "onRequestPermissionsResult requestCode " + " = " + requestCode);
        // The loop indexes by grantResults, so permissions must be at least as long. Each name
        // lands in exactly one list: granted whenever the live check passes, whatever result the
        // system reported; otherwise denied when the system would show a rationale, else denied
        // forever.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED && checkSinglePermission(toActivity(target), permissions[i])) {
                grantPermissions.add(permissions[i]);
                AppLogger.logDebug(TAG, "android grantPermissions checked " + " = " + permissions[i]);
            } else if (checkSinglePermission(toActivity(target), permissions[i])) {
                //xiaomi 这种情况比较特殊,允许系统返回结果是已拒绝，可能是用户勾选“禁止后不再询问”。但是用户实际上点击了允许
                grantPermissions.add(permissions[i]);
                AppLogger.logDebug(TAG, "grantPermissions added because of xiaomi  " + " = " + permissions[i]);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(toActivity(target),
                    permissions[i])) {
                denyPermissions.add(permissions[i]);
                AppLogger.logDebug(TAG, "denyPermissions  " + " = " + permissions[i]);
            } else {
                foreverDenyPermissions.add(permissions[i]);
                AppLogger.logDebug(TAG, "foreverDenyPermissions  " + " = " + permissions[i]);
            }
        }

        // Forever denial takes priority over plain denial: A denied with a rationale and B denied
        // without one gives onDeniedForever([B]) only. When nothing is denied, no callback method
        // is called and only a log line is written.
        if (isEmptyList(denyPermissions) && isEmptyList(foreverDenyPermissions)) {
            AppLogger.logDebug(TAG, "permissions onAllGranted");
        } else if (!isEmptyList(foreverDenyPermissions)) {
            callback.onDeniedForever(foreverDenyPermissions);
            AppLogger.logDebug(TAG, "permission onDenyAndNeverAsk");
        } else if (!isEmptyList(denyPermissions)) {
            callback.onDenied(denyPermissions);
            AppLogger.logDebug(TAG, "permission onDeny");
        }
    }

    /**
     * Fragment here is the support-library type. A Fragment with no host may yield null, and any
     * other target always yields null.
     */
    private static Activity toActivity(Object target) {
        if (target instanceof Activity) {
            return (Activity) target;
        } else if (target instanceof Fragment) {
            return ((Fragment) target).getActivity();
        }
        return null;
    }

    /**
     * 检查是否授权单个权限
     *
     * @param context    上下文
     * @param permission 权限
     * @return 是否已授权
     * @deprecated 即将废弃，请使用PermissionPrivacyUtils.checkSelfPermission()
     */
    @Deprecated
    private static boolean checkSinglePermission(@NonNull Context context, String permission) {
        // The plain runtime check is used below API 23, above API 29, or for any manufacturer
        // other than the one matched here; only that manufacturer on API 23 to 29 takes the app-op
        // path further down.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M || android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q
                || !"Xiaomi".equalsIgnoreCase(android.os.Build.MANUFACTURER)) {
            // A RuntimeException from the check counts as not granted.
            try {
                logDebug("start CheckPermission" + " =  permission = " + permission);
                int cameraPermission = ContextCompat.checkSelfPermission(context, permission);
                boolean checkresult = (cameraPermission == PackageManager.PERMISSION_GRANTED);
                logDebug("checkresult" + " = " + checkresult);
                return checkresult;
            } catch (RuntimeException e) {
                return false;
            }
        }
        // adding for mi
        logDebug("start CheckPermissionForXiaoMi" + " =  permission = " + permission);
        // With no app-op for the permission the result stays true without any runtime check.
        // Otherwise the app-op mode must be allowed and the runtime permission granted. noteOp
        // records the operation as well as returning its mode.
        String permissionToOp = AppOpsManagerCompat.permissionToOp(permission);
        boolean checkresult = true;
        if (permissionToOp != null) {
            logDebug("checking" + " for XiaoMi");
            int noteOp = AppOpsManagerCompat.noteOp(context, permissionToOp, android.os.Process.myUid(), context.getPackageName());
            logDebug("on xiaomi noteOp" + " = " + noteOp + " and normal check result" + "  = " + ContextCompat.checkSelfPermission(context, permission));
            checkresult = noteOp == AppOpsManagerCompat.MODE_ALLOWED && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        logDebug("checkresult"+" = "+checkresult);
        return checkresult;
    }

    /**
     * 专门给Xiaomi 的特殊检查方法
     *
     * @param context    上下文
     * @param permission 监测哪个权限
     * @return 是否已授权
     * @deprecated 即将废弃，请使用 PermissionPrivacyUtils.checkSelfPermission()
     */
    @Deprecated
    private static boolean checkXiaomiPermission(Context context, String permission) {
        // Same app-op and runtime check as the app-op branch of checkSinglePermission, returning
        // true when the permission has no app-op.
        String permissionToOp = AppOpsManagerCompat.permissionToOp(permission);
        if (permissionToOp == null) {
            return true;
        }
        logDebug("checking for XiaoMi");
        int noteOp = AppOpsManagerCompat.noteOp(context, permissionToOp, android.os.Process.myUid(), context.getPackageName());
        logDebug("on xiaomi noteOp = " + noteOp + " and normal check result  = " + ContextCompat.checkSelfPermission(context, permission));
        return noteOp == AppOpsManagerCompat.MODE_ALLOWED
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * A null list counts as empty.
     */
    private static <T extends Object> boolean isEmptyList(List<T> list) {
        return list == null || list.size() <= 0;
    }

    private static void logDebug(String info) {
        AppLogger.logDebug(TAG, info);
    }
}
