/*
 * Checks a set of permissions and runs exactly one of two callbacks. The granted action runs when
 * every permission is held; otherwise the denied task runs with the list of permissions that are
 * missing. Below API 23 (Build.VERSION_CODES.M) the checks are skipped and the action runs at
 * once. Both callbacks run synchronously on the caller's thread.
 */
package com.sankuai.xm.ui.util;

import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class PermissionUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PermissionUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2aa747bde1d9d537d9ae1aa9c2064fc8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2aa747bde1d9d537d9ae1aa9c2064fc8", new Class[0], Void.TYPE);
        }
    }

    public static void handlePermission(Context context, String[] permissions, Runnable runnable, PermissionDeniedTask permissionDeniedTask) {
        Exist.b(Exist.a() ? 1 : 0);
        Class[] paramTypes = {Context.class, String[].class, Runnable.class, PermissionDeniedTask.class};
        if (PatchProxy.isSupport(new Object[]{context, permissions, runnable, permissionDeniedTask}, null, changeQuickRedirect, true, "c3b96138d983afd2b70c951b177ec435", 4611686018427387904L, paramTypes, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, permissions, runnable, permissionDeniedTask}, null, changeQuickRedirect, true, "c3b96138d983afd2b70c951b177ec435", paramTypes, Void.TYPE);
        } else if (permissions == null || permissions.length == 0 || runnable == null || permissionDeniedTask == null) {
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                runnable.run();
                return;
            }
            ArrayList<String> arrayList = new ArrayList<>();
            for (String str : permissions) {
                // A result other than 0 (PERMISSION_GRANTED) counts as missing, checked against
                // this process's pid and uid. For example, if one of two permissions is granted,
                // the list holds only the other one, the denied task runs and the action does not.
                if (context.checkPermission(str, Process.myPid(), Process.myUid()) != 0) {
                    arrayList.add(str);
                }
            }
            if (!arrayList.isEmpty()) {
                // The list is set before run is called, so an overriding run method sees the
                // missing permissions.
                permissionDeniedTask.setNeedGrantedPermissions(arrayList);
                permissionDeniedTask.run();
                return;
            }
            runnable.run();
        }
    }
}
