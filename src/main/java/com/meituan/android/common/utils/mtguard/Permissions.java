/*
 * Reports whether the app holds a permission, choosing the check by platform level and target SDK.
 * Below API 23 it uses the support library's PermissionChecker. From API 23 on, it calls
 * Context.checkSelfPermission when the app targets 23 or higher, and PermissionChecker otherwise.
 * A result of 0 counts as granted, and any exception is logged and yields false.
 */
package com.meituan.android.common.utils.mtguard;

import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.PermissionChecker;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Permissions {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * context must be non-null; if it is null, dereferencing it throws inside the try, which is
     * caught, logged and turned into false.
     */
    public static boolean isPermissionGranted(String permit, Context context) {
        Object[] args = new Object[]{permit, context};
        ChangeQuickRedirect redirector = changeQuickRedirect;
        boolean granted = false;
        if (PatchProxy.isSupport(args, (Object)null, redirector, true, "59dab023b0e7c504b9ae195601727b12", 4611686018427387904L)) {
            return (Boolean)PatchProxy.accessDispatch(args, (Object)null, redirector, true, "59dab023b0e7c504b9ae195601727b12");
        } else {
            boolean result;
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    result = PermissionChecker.checkSelfPermission(context, permit) == 0;
                    return result;
                }

                if (context.getApplicationContext().getApplicationInfo().targetSdkVersion >= 23) {
                    if (context.checkSelfPermission(permit) == 0) {
                        granted = true;
                    }

                    result = granted;
                    return result;
                }

                if (PermissionChecker.checkSelfPermission(context, permit) == 0) {
                    granted = true;
                }

                result = granted;
            } catch (Exception e) {
                MTGuardLog.error(e);
                return false;
            }

            return result;
        }
    }

    static {
        PaladinResolver.register("c9ef5624656e5659a78a45908cac8bf8");
    }
}
