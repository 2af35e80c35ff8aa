package com.meituan.android.privacy.interfaces.def.permission;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import com.meituan.android.privacy.interfaces.PermissionGuard;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

/**
 * Runs the permission requests of one activity, one at a time in the order they came. A request
 * whose permission is granted already, unknown or not supported is answered at once; the others
 * show the system request and are answered when it ends: 2 granted, -7 denied, -4 denied with
 * "don't ask again".
 */
@UiThread
public final class PermissionUtils2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final PermissionRequestHandler handler;

    public final WeakReference<Activity> activityRef;

    public final ArrayDeque<PermissionRequest2> pending = new ArrayDeque<>();

    /**
     * The request whose system request is showing, or null.
     */
    public PermissionRequest2 current;

    public PermissionUtils2(@NonNull PermissionRequestHandler handler, @NonNull Activity activity) {
        this.handler = handler;
        this.activityRef = new WeakReference<>(activity);
    }

    public void handleRequest(@NonNull PermissionRequest2 request) {
        pending.add(request);
        if (current == null) {
            startNext();
        }
    }

    /**
     * The system request has ended; the permission's state now tells the result.
     */
    public void onActivityResult(int requestCode, int resultCode) {
        PermissionRequest2 request = current;
        if (request == null) {
            return;
        }
        finish(request, resultOf(request), requestCode);
    }

    /**
     * The activity is in front again. A request still open whose permission has been granted
     * meanwhile (for example in the system settings) is answered.
     */
    public void resume() {
        PermissionRequest2 request = current;
        if (request == null) {
            return;
        }
        AbstractPermission permission = PermissionGuard.Holder.instance.getPermission(request.permission);
        if (permission != null && permission.isGranted()) {
            finish(request, 2, -1);
        }
    }

    private void startNext() {
        while (current == null && !pending.isEmpty()) {
            PermissionRequest2 request = pending.poll();
            AbstractPermission permission = PermissionGuard.Holder.instance.getPermission(request.permission);
            Activity activity = activityRef.get();
            if (permission == null) {
                notify(request, -8, -1);
            } else if (permission.getPermissions() == null || permission.isGranted()) {
                notify(request, 2, -1);
            } else if (!permission.isSupported()) {
                notify(request, -4, -1);
            } else if (activity == null || activity.isFinishing()) {
                notify(request, -7, -1);
            } else {
                current = request;
                handler.startPermissionRequest(this, activity, request);
            }
        }
    }

    private int resultOf(PermissionRequest2 request) {
        AbstractPermission permission = PermissionGuard.Holder.instance.getPermission(request.permission);
        if (permission == null) {
            return -8;
        }
        if (permission.isGranted()) {
            return 2;
        }
        Activity activity = activityRef.get();
        String[] names = permission.getPermissions();
        if (activity != null && names != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String name : names) {
                if (activity.shouldShowRequestPermissionRationale(name)) {
                    return -7;
                }
            }
            return -4;
        }
        return -7;
    }

    private void finish(PermissionRequest2 request, int result, int requestCode) {
        current = null;
        if (result > 0) {
            PermissionGuard.Holder.instance.notifyPermissionGranted(request.permission);
        }
        notify(request, result, requestCode);
        startNext();
    }

    private void notify(PermissionRequest2 request, int result, int requestCode) {
        if (request.callback != null) {
            handler.notifyResult(request.callerId, request.permission, request.callback, result, requestCode);
        }
    }
}
