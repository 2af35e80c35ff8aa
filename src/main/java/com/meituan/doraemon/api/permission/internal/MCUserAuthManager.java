package com.meituan.doraemon.api.permission.internal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.annotation.NonNull;

import com.meituan.doraemon.api.basic.ErrorCodeMsg;
import com.meituan.doraemon.api.permission.IPermissionCallback;
import com.meituan.doraemon.api.permission.IPermissionManager;
import com.meituan.doraemon.api.permission.MCPermissionConstants;
import com.meituan.doraemon.api.storage.cache.MCCacheManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the user, once per mini app, before a third-party mini app reads the account or shop
 * info. The answer is kept in the mini app's permission cache, so later calls are decided
 * without asking; permissions other than the container's own pass through.
 */
public final class MCUserAuthManager implements IPermissionManager {

    private final String miniAppName;
    private final String cacheName;

    public MCUserAuthManager(String miniAppName, String cacheName) {
        this.miniAppName = miniAppName;
        this.cacheName = cacheName;
    }

    @Override
    public void onDestory() {
    }

    @Override
    public void requestAPIPermissons(Activity activity, @NonNull final String method, String[] permissions, @NonNull final IPermissionCallback callback) {
        final MCCacheManager cache = MCCacheManager.instance(cacheName);
        final List<String> pending = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (getPermissionName(permission) == null) {
                    continue;
                }
                Boolean granted = cache.getStorage(permission, Boolean.FALSE);
                if (!Boolean.TRUE.equals(granted)) {
                    // Read again only when not granted: a stored rejection denies at once.
                    if (Boolean.FALSE.equals(cache.getStorage(permission, Boolean.TRUE))) {
                        callback.onDenied(ErrorCodeMsg.PERMISSION_ERROR_CODE_USER_REJECT, ErrorCodeMsg.getMsg(ErrorCodeMsg.PERMISSION_ERROR_CODE_USER_REJECT));
                        return;
                    }
                    pending.add(permission);
                }
            }
        }
        if (pending.isEmpty()) {
            callback.onGranted(method);
            return;
        }
        if (activity == null || activity.isFinishing()) {
            callback.onDenied(ErrorCodeMsg.PERMISSION_ERROR_CODE_INVALIDE_STATE, ErrorCodeMsg.getMsg(ErrorCodeMsg.PERMISSION_ERROR_CODE_INVALIDE_STATE));
            return;
        }
        StringBuilder names = new StringBuilder();
        for (String permission : pending) {
            if (names.length() > 0) {
                names.append("、");
            }
            names.append(getPermissionName(permission));
        }
        new AlertDialog.Builder(activity)
                .setMessage(miniAppName + "申请获取你的" + names)
                .setCancelable(false)
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        for (String permission : pending) {
                            cache.setStorage(permission, Boolean.TRUE);
                        }
                        callback.onGranted(method);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        for (String permission : pending) {
                            cache.setStorage(permission, Boolean.FALSE);
                        }
                        callback.onDenied(ErrorCodeMsg.PERMISSION_ERROR_CODE_USER_REJECT, ErrorCodeMsg.getMsg(ErrorCodeMsg.PERMISSION_ERROR_CODE_USER_REJECT));
                    }
                })
                .show();
    }

    /**
     * What the user is asked for, or null for permissions this manager does not handle.
     */
    private static String getPermissionName(String permission) {
        if (MCPermissionConstants.MC_READ_ACCOUNT_INFO.equals(permission)) {
            return "个人信息";
        }
        if (MCPermissionConstants.MC_READ_SHOPS_INFO.equals(permission)) {
            return "门店信息";
        }
        return null;
    }
}
