/*
 * Grants or denies an API call purely by method name. A method found in the limitAPIs set is
 * denied through the callback with code 5180 and its ErrorCodeMsg message, and any other method is
 * granted at once. It never checks Android runtime permissions. The set is created and filled only
 * during construction, by getLimitAPIfromRemote, and onDestory has nothing to release.
 */
package com.meituan.doraemon.api.permission.internal;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.ErrorCodeMsg;
import com.meituan.doraemon.api.permission.IPermissionCallback;
import com.meituan.doraemon.api.permission.IPermissionManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Set;
import java.util.TreeSet;

public final class MCRemoteServiceAuthManager implements IPermissionManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Method names to refuse; a TreeSet, so lookups compare the method strings by natural
     * ordering.
     */
    private Set<String> limitAPIs;
    private String miniAppId;

    static {
        b.a("1dc8fc810333010028d461641dc53013");
    }

    public MCRemoteServiceAuthManager(String miniAppId) {
        Object[] args = {miniAppId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch redirect is registered, the call is forwarded to it and the normal
        // constructor body, including the remote fetch, is skipped.
        if (PatchProxy.isSupport(args, this, redirect, false, "18bba04dab0f1f339eb5160b4124e8fc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "18bba04dab0f1f339eb5160b4124e8fc");
            return;
        }
        this.miniAppId = miniAppId;
        // The set must exist before getLimitAPIfromRemote runs, since it is the only container the
        // fetch can fill.
        this.limitAPIs = new TreeSet();
        getLimitAPIfromRemote();
    }

    private void getLimitAPIfromRemote() {
    }

    @Override // com.meituan.doraemon.api.permission.IPermissionManager
    public final void onDestory() {
    }

    @Override // com.meituan.doraemon.api.permission.IPermissionManager
    public final void requestAPIPermissons(@NonNull Activity activity, @NonNull String method, @NonNull String[] permissions, @NonNull IPermissionCallback callback) {
        Object[] args = {activity, method, permissions, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "733be4ed49aeb0631416ca1097d10afd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "733be4ed49aeb0631416ca1097d10afd");
        } else if (this.limitAPIs.contains(method)) {
            callback.onDenied(5180, ErrorCodeMsg.getMsg(5180));
        } else {
            callback.onGranted(method);
        }
    }
}
