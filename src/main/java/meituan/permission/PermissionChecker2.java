/*
 * Wraps IPermissionGuard, obtained from Privacy, to check and request app-defined permission
 * names. Any name containing "android.permission" is rejected with a false result, and debug
 * builds also show a tip dialog. The single-permission methods validate their arguments and get a
 * guard, reporting failure as false or as result code -100 through the callback. Guard results
 * above zero count as granted, and the raw code is passed along with the boolean. The list methods
 * work through a LinkedList one permission at a time, chaining each request from the previous
 * callback and stopping at the first failure. dispatchResult returns the final list result to the
 * main thread when the list call started there.
 */
package meituan.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.thread.ThreadManager;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public final class PermissionChecker2 {
    /**
     * Any string containing "android.permission" counts as a system name, e.g.
     * "android.permission.CAMERA"; null does not, so a null name passes on to the guard.
     */
    private static boolean isSystemPermission(String permission) {
        return permission != null && permission.contains("android.permission");
    }

    public static boolean checkPermission(Context context, String permission, String tag) {
        if (context == null) {
            return false;
        }
        // System names are refused so callers must pass the privacy-defined names; the tip dialog
        // appears only in debug builds, but false is returned in every build.
        if (isSystemPermission(permission)) {
            if (AppEnv.isDebugMode()) {
                PermissionDialogs.showPrivacyApiTipDialog(ActivityStackTracker.getCurrentActivityIfIncluded(), "使用PermissionPrivacyUtils申请权限，需要传隐私合规定义的权限，不能传系统的 ：" + permission);
            }
            return false;
        }
        IPermissionGuard permissionGuard = createGuard();
        if (permissionGuard == null) {
            return false;
        }
        // The guard returns an int and only values above zero count as granted, so 0 and negative
        // codes both give false.
        return permissionGuard.checkPermission(context, permission, tag) > 0;
    }

    /**
     * Asynchronous form of checkPermission. Each early exit reports (false, -100) at once on the
     * calling thread, and a null callback is allowed throughout. The system-name check runs before
     * the null-context check, so a system name with a null context still shows the debug tip.
     */
    public static void checkPermissionAsync(Context context, String permission, String tag, PermissionCallback callback) {
        if (isSystemPermission(permission)) {
            if (AppEnv.isDebugMode()) {
                PermissionDialogs.showPrivacyApiTipDialog(ActivityStackTracker.getCurrentActivityIfIncluded(), "使用PermissionPrivacyUtils申请权限，需要传隐私合规定义的权限，不能传系统的 ：" + permission);
            }
            if (callback != null) {
                callback.onResult(false, -100);
            }
            return;
        }
        if (context == null ) {
            if (callback != null) {
                callback.onResult(false, -100);
            }
            return;
        }
        IPermissionGuard permissionGuard = createGuard();
        if(permissionGuard == null){
            if (callback != null) {
                callback.onResult(false, -100);
            }
            return;
        }
        // The library callback type depends on the caller's thread: PermissionResultCallback from
        // the main thread, PermissionCallback otherwise; both forward result > 0 as success
        // together with the raw code.
        permissionGuard.checkPermissionAsync(context, permission, tag,
                ThreadManager.isMainThread() ? new com.meituan.android.privacy.interfaces.PermissionResultCallback() {
                    @Override
                    public void onResult(String _permission, int result) {
                        if (callback != null) {
                            callback.onResult(result > 0, result);
                        }
                    }
                } : new com.meituan.android.privacy.interfaces.PermissionCallback() {
                    @Override
                    public void onResult(String _permission, int result) {
                        if (callback != null) {
                            callback.onResult(result > 0, result);
                        }
                    }
                });
    }

    /**
     * Same validation and result mapping as checkPermissionAsync, but asks the guard to request
     * the permission from the given Activity, which may prompt the user.
     */
    public static void requestPermission(Activity activity, String permission, String tag, PermissionCallback callback) {
        if (isSystemPermission(permission)) {
            if (AppEnv.isDebugMode()) {
                PermissionDialogs.showPrivacyApiTipDialog(ActivityStackTracker.getCurrentActivityIfIncluded(), "使用PermissionPrivacyUtils申请权限，需要传隐私合规定义的权限，不能传系统的 ：" + permission);
            }
            if (callback != null) {
                callback.onResult(false, -100);
            }
            return;
        }

        if (activity == null) {
            if (callback != null) {
                callback.onResult(false, -100);
            }
            return;
        }

        IPermissionGuard permissionGuard = createGuard();
        if(permissionGuard == null){
            if (callback != null) {
                callback.onResult(false, -100);
            }
            return;
        }
        permissionGuard.requestPermission(activity, permission, tag,
                ThreadManager.isMainThread() ? new com.meituan.android.privacy.interfaces.PermissionResultCallback() {
                    @Override
                    public void onResult(String _permission, int result) {
                        if (callback != null) {
                            callback.onResult(result > 0, result);
                        }
                    }
                } : new com.meituan.android.privacy.interfaces.PermissionCallback() {
                    @Override
                    public void onResult(String _permission, int result) {
                        if (callback != null) {
                            callback.onResult(result > 0, result);
                        }
                    }
                });
    }

    /**
     * Requests each permission in order, with no settings guide on failure.
     */
    public static void requestPermissionList(Activity activity, List<String> permissions, String tag, PermissionCallback callback) {
        requestPermissionListWithRationale(activity, permissions, tag, false, "", false, callback);
    }

    /**
     * Requests permissions one at a time: each success pulls the next name from pending, and the
     * first failure empties pending and ends the chain. With [A, B]: A is granted, B is polled and
     * requested, B is granted, poll returns null, and the callback gets (true, B's code). If A is
     * denied, B is never requested and the callback gets (false, A's code). A null activity or a
     * null or empty list gives (false, -100) at once.
     */
    public static void requestPermissionListWithRationale(Activity activity, List<String> permissions, String tag,
                                                          boolean willShowRationale, String rationale, boolean closeActivityOnCancel, PermissionCallback callback) {
        if (activity == null || permissions == null || permissions.size() == 0) {
            if (callback != null) {
                callback.onResult(false, -100);
            }
            return;
        }
        // Captured here so the final result goes back to the main thread when the call started
        // there, even if later guard callbacks arrive on another thread.
        boolean isDispatchMainThread = ThreadManager.isMainThread();
        // Copied so that poll and clear never change the caller's list.
        LinkedList<String> pending = new LinkedList<>(permissions);
        // Later steps reach the Activity through this reference and stop once it has been
        // collected.
        WeakReference<Activity> contextRef = new WeakReference<>(activity);
        requestPermission(activity, pending.poll(), tag, new PermissionCallback() {
            // isDestroyed, used below, needs API 17.
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onResult(boolean success, int result) {
                if (!success) {
                    pending.clear();
                    // The settings guide appears only when asked for and when the rationale text
                    // is non-empty; it uses the activity passed in, not the weak reference.
                    if (willShowRationale) {
                        if (!TextUtils.isEmpty(rationale)) {
                            PermissionHandler.showSettingGuide(
                                    activity, rationale, closeActivityOnCancel, null);
                        }
                    }
                    if (callback != null) {
                        dispatchResult(isDispatchMainThread, callback, false, result);
                    }
                } else {
                    String permission = pending.poll();
                    if (permission == null) {
                        if (callback != null) {
                            dispatchResult(isDispatchMainThread, callback, true, result);
                        }
                    } else {
                        // Before the next permission is asked for, the Activity must still exist
                        // and be neither destroyed nor finishing; otherwise the chain ends with
                        // (false, -100).
                        Activity context = contextRef.get();
                        if (context == null || context.isDestroyed() || context.isFinishing()) {
                            if (callback != null) {
                                dispatchResult(isDispatchMainThread, callback, false, -100);
                            }
                            return;
                        }
                        // Passing this reuses the same callback, so pending and the captured flags
                        // carry through every step.
                        requestPermission(context, permission, tag, this);
                    }
                }
            }
        });
    }

    /**
     * Check-only counterpart of the Activity overload: it never prompts, only walks the list with
     * checkPermissionAsync and stops at the first permission not granted. Unlike the Activity
     * version, it has no liveness check between steps and no settings guide.
     */
    public static void requestPermissionList(Context context, List<String> permissions, String tag, PermissionCallback callback) {
        if (context == null || permissions == null || permissions.size() == 0) {
            if (callback != null) {
                callback.onResult(false, -100);
            }
            return;
        }
        boolean isDispatchMainThread = ThreadManager.isMainThread();
        // 采用链表方式来执行，如果失败就停止无需后续执行了
        LinkedList<String> pending = new LinkedList<>(permissions);
        checkPermissionAsync(context, pending.poll(), tag, new PermissionCallback() {
            @Override
            public void onResult(boolean success, int result) {
                if (!success) {
                    pending.clear();
                    if (callback != null) {
                        dispatchResult(isDispatchMainThread, callback, false, result);
                    }
                } else {
                    String permission = pending.poll();
                    if (permission == null) {
                        if (callback != null) {
                            dispatchResult(isDispatchMainThread, callback, true, result);
                        }
                    } else {
                        checkPermissionAsync(context, permission, tag, this);
                    }
                }
            }
        });
    }

    /**
     * If the list call did not start on the main thread, the callback runs on whatever thread
     * delivered the result. Otherwise it runs inline when already on the main thread, or is posted
     * to the UI thread as a ResultDispatchTask. showType carries the result code.
     */
    private static void dispatchResult(boolean isDispatchMainThread, PermissionCallback callback, boolean result, int showType) {
        if(isDispatchMainThread == false){
            callback.onResult(result, showType);
        }else {
            if(ThreadManager.isMainThread()){
                callback.onResult(result, showType);
            }else {
                ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new ResultDispatchTask(callback,result,showType));
            }
        }
    }

    /**
     * Called once per request; every caller treats a null guard as failure.
     */
    private static IPermissionGuard createGuard() {
        return Privacy.createPermissionGuard();
    }
}
