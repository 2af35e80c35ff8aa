/*
 * Builds an AppAuthorizeResponse from the current permission state. Notification access is read
 * through NotificationManagerCompat, while location, camera, microphone and calendar are checked
 * with MsiPermissionGuard under the caller's business type. The class holds no state and is used
 * through its static method.
 */
package com.meituan.msi.api.systeminfo;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.privacy.permission.MsiPermissionGuard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PermissionAuthorizer {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8565120519559743634L);
    }

    public static AppAuthorizeResponse buildAuthorizeResponse(MsiCallback callback, String bizType) {
        Object[] args = {callback, bizType};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b60578503f1747cafc837e2568e8cdef",
                4611686018427387904L)) {
            return (AppAuthorizeResponse) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "b60578503f1747cafc837e2568e8cdef");
        }
        AppAuthorizeResponse response = new AppAuthorizeResponse();
        Context context = MsiEnvironment.getContext();

        // Without an application context no flag is set, so the caller gets a response with
        // default values instead of an error.
        if (context == null) {
            return response;
        }

        // Any exception while querying notification settings is treated as notifications being
        // off.
        try {
            response.notificationAuthorized = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            response.notificationAuthorized = false;
        }

        // Location counts as granted if either the one-time or the continuous locate permission is
        // granted; the continuous check is skipped when the one-time check already passes.
        response.locationAuthorized = MsiPermissionGuard.isGranted(context, "Locate.once", bizType)
                || MsiPermissionGuard.isGranted(context, "Locate.continuous", bizType);

        response.cameraAuthorized = MsiPermissionGuard.isGranted(context, "Camera", bizType);

        response.microphoneAuthorized = MsiPermissionGuard.isGranted(context, "Microphone", bizType);

        response.phoneCalendarAuthorized = MsiPermissionGuard.isGranted(context, "Calendar", bizType);

        return response;
    }

}
