/*
 * Keeps one APIPermissionsManager per Activity in a process-wide singleton and routes permission
 * work to it. An Activity first registers its manager; later API permission requests and system
 * permission results for that Activity are looked up in the map and forwarded to that manager.
 * Replacing or unregistering a manager calls onDestory on the one removed. The map is a
 * WeakHashMap, so an entry can also disappear once its Activity is garbage-collected, and lookups
 * must cope with a missing manager. The map is not synchronized, and most entry points are marked
 * @UiThread.
 */
package com.meituan.doraemon.api.permission;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.ErrorCodeMsg;
import com.meituan.doraemon.api.knb.MCKNBStrategy;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.WeakHashMap;

public final class MCPermissionManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keys are held weakly, so a lookup can return null for an Activity that was never
     * unregistered; requestAPIPermissons reports that case as denied.
     */
    private WeakHashMap<Activity, APIPermissionsManager> permissionMap;

    static {
        b.a("dd03dd1dd8585ac0281852baffc21dce");
    }

    /**
     * Holder class: the singleton is built the first time SingletonInstance is touched, and JVM
     * class initialisation guarantees it is built once.
     */
    public static class SingletonInstance {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final MCPermissionManager instance = new MCPermissionManager();
    }

    private MCPermissionManager() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a redirect is installed and accepts this call, PatchProxy handles it and the normal
        // body is skipped; every method in this class begins with the same check.
        if (PatchProxy.isSupport(args, this, redirect, false, "205a6407b7f558838eb347e621d45b6c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "205a6407b7f558838eb347e621d45b6c");
            return;
        }
        this.permissionMap = new WeakHashMap<>(2);
    }

    public static MCPermissionManager instance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "8bcfa7d3fccb3bbb5886ac19aa119f87", 4611686018427387904L)) {
            return (MCPermissionManager) PatchProxy.accessDispatch(args, null, redirect, true, "8bcfa7d3fccb3bbb5886ac19aa119f87");
        }
        return SingletonInstance.instance;
    }

    @UiThread
    public final void register(Activity activity, @NonNull APIPermissionsManager manager) {
        Object[] args = {activity, manager};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b48cf6fb5a7ba1b05ba30af405960c10", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b48cf6fb5a7ba1b05ba30af405960c10");
            return;
        }
        if (activity == null) {
            return;
        }
        APIPermissionsManager previous = this.permissionMap.remove(activity);
        if (previous != manager && previous != null) {
            previous.onDestory();
        }
        this.permissionMap.put(activity, manager);
    }

    @UiThread
    public final boolean alreadyResiter(@NonNull Activity activity) {
        Object[] args = {activity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c2cd59380261740db765e100fece33fd", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "c2cd59380261740db765e100fece33fd")).booleanValue();
        }
        return this.permissionMap.containsKey(activity);
    }

    @UiThread
    public final void unregister(Activity activity) {
        Object[] args = {activity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d76636316e105e7c918ca229cb51b9aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d76636316e105e7c918ca229cb51b9aa");
            return;
        }
        if (activity == null) {
            return;
        }
        APIPermissionsManager previous = this.permissionMap.remove(activity);
        if (previous != null) {
            previous.onDestory();
        }
    }

    @UiThread
    public final void requestAPIPermissons(Activity activity, String method, String[] permissions, @NonNull IPermissionCallback callback) {
        Object[] args = {activity, method, permissions, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2f9b260cab6291cfc84eeb57512be7bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2f9b260cab6291cfc84eeb57512be7bb");
        } else if (activity == null || (TextUtils.isEmpty(method) && (permissions == null || permissions.length == 0))) {
            callback.onDenied(5003, ErrorCodeMsg.getMsg(5003));
        } else {
            APIPermissionsManager manager = this.permissionMap.get(activity);
            if (manager != null) {
                manager.requestAPIPermissons(activity, method, permissions, callback);
                return;
            }
            // No manager for this Activity: logs the method and the first permission (or "null"
            // when there are none) and denies with 5005.
            StringBuilder sb = new StringBuilder();
            sb.append("Activity已经被释放了，找不到Manager: methodName: ");
            sb.append(method);
            sb.append(" permissions[0]:");
            sb.append((permissions == null || permissions.length <= 0) ? null : permissions[0]);
            MCLog.codeLog("MCPermissionManager", sb.toString());
            callback.onDenied(5005, ErrorCodeMsg.getMsg(5005));
        }
    }

    /**
     * Not limited to registered Activities: MCKNBStrategy gets the result even when no manager is
     * found.
     */
    public final void onRequestSystemPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Object[] args = {activity, new Integer(requestCode), permissions, grantResults};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "280b7e53c2063c597e7f96b63d3925c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "280b7e53c2063c597e7f96b63d3925c6");
            return;
        }
        APIPermissionsManager manager = this.permissionMap.get(activity);
        if (manager != null) {
            manager.onRequestSystemPermissionsResult(activity, requestCode, permissions, grantResults);
        }
        MCKNBStrategy.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public final void checkOpenMiniAppPackagePermssion(@NonNull String appId, @NonNull IPermissionCallback callback) {
        Object[] args = {appId, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7bba4e048d1e2c96ffa47c56c4286ccd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "7bba4e048d1e2c96ffa47c56c4286ccd");
            return;
        }
        // Grants unconditionally, echoing appId.
        callback.onGranted(appId);
    }

    public final void checkOpenMiniAppPagePermssion(@NonNull String appId, @NonNull String pagePath, @NonNull IPermissionCallback callback) {
        Object[] args = {appId, pagePath, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "64b0ddf68cf6c578dc7901b464757f08", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "64b0ddf68cf6c578dc7901b464757f08");
            return;
        }
        // Grants unconditionally, echoing pagePath; appId is not used.
        callback.onGranted(pagePath);
    }
}
