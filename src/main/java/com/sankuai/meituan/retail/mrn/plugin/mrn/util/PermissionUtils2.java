/*
 * Asks for runtime permissions one at a time through the privacy permission guard. It walks the
 * map in iteration order and removes each entry as it goes, so the caller's map ends up emptied.
 * Granted entries are skipped, a refusal runs that entry's callback and stops the chain, and the
 * finish callback runs once the map is empty. PermissionRequestBuilder collects entries in a
 * LinkedHashMap so they are asked in the order added, and canHandleIntent checks whether an intent
 * has a target activity.
 */
package com.sankuai.meituan.retail.mrn.plugin.mrn.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Pair;

import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.Privacy;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PermissionUtils2 {

    /**
     * Values must be a Pair of reason and refusal callback keyed by permission name, as the
     * builder stores them.
     */
    public static void requestPermissions(Activity activity,
                                          Map permissions,
                                          Runnable finishCallback) {
        requestNext(activity, permissions, finishCallback);
    }

    public static PermissionRequestBuilder builder() {
        return new PermissionRequestBuilder();
    }


    private static void requestNext(final Activity activity,
                                    final Map<String, Pair<String, Runnable>> permissions,
                                    final Runnable finishCallback) {
        final IPermissionGuard permissionGuard = Privacy.createPermissionGuard();
        // Without a guard the chain ends at once, and neither the finish callback nor any refusal
        // callback runs.
        if (permissionGuard == null) {
            return;
        }

        if (permissions == null || permissions.isEmpty()) {
            // 执行回调
            if (finishCallback != null) {
                finishCallback.run();
            }
            return;
        }
        // Takes the first key in iteration order. With a LinkedHashMap, that is the earliest
        // pending entry that was added.
        final String permissionName = permissions.keySet().iterator().next();
        // Removing the entry before asking is what moves the chain forward, because each recursive
        // step reads the smaller map.
        final Pair<String, Runnable> pair = permissions.remove(permissionName);
        if (pair == null) {
            requestNext(activity, permissions, finishCallback);
        } else if (permissionGuard.checkPermission(activity, permissionName, pair.first) > 0) {
            requestNext(activity, permissions, finishCallback);
        } else {
            permissionGuard.requestPermission(activity, permissionName, pair.first, new com.meituan.android.privacy.interfaces.PermissionCallback() {
                @Override
                public void onResult(String s, int i) {
                    // A result of zero or below counts as refused. The entry's callback runs, and
                    // neither the remaining entries nor the finish callback are reached.
                    if (i <= 0) {
                        if (pair.second != null) {
                            pair.second.run();
                        }
                    } else {
                        requestPermissions(activity, permissions, finishCallback);
                    }
                }
            });
        }
    }


    public final static class PermissionRequestBuilder {
        public final Map<String, Pair<String, Runnable>> permissions;
        public Runnable finishCallback;

        public PermissionRequestBuilder() {
            permissions = new LinkedHashMap<>();
        }

        public PermissionRequestBuilder addPermission(String name, String reason, Runnable callback) {
            // Adding a name again replaces its reason and callback but keeps its first position in
            // the order.
            permissions.put(name, Pair.create(reason, callback));
            return this;
        }

        private PermissionRequestBuilder setFinishCallback(Runnable runnable) {
            finishCallback = runnable;
            return this;
        }

        private void request(Activity activity) {
            requestPermissions(activity, permissions, finishCallback);
        }
    }

    /**
     * intent 是否可处理
     *
     * @param context Context
     * @param intent  Intent
     * @return true if intent can be handled
     */
    public static boolean canHandleIntent(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        // API 29 以上直接视为可处理
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            return true;
        }
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
