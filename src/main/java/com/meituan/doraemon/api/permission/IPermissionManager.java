package com.meituan.doraemon.api.permission;

import android.app.Activity;
import android.support.annotation.NonNull;

/**
 * One stage of the permission check an API call goes through; managers run in sequence and
 * each reports to the callback.
 */
public interface IPermissionManager {
    void requestAPIPermissons(Activity activity, @NonNull String method, String[] permissions, @NonNull IPermissionCallback callback);

    void onDestory();
}
