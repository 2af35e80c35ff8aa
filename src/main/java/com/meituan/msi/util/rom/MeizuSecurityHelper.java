/*
 * Opens a vendor security screen for the calling app's package through an implicit action intent.
 * If starting that activity throws, it falls back to the generic permission settings helper on API
 * 23 and above. Below that level the failure is swallowed.
 */
package com.meituan.msi.util.rom;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MeizuSecurityHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7862392469314215454L);
    }

    /**
     * 打开魅族安全中心的应用权限界面，打开失败时改用通用的权限设置入口
     */
    public static void openAppSecurity(Context context, String permission) {
        Object[] args = {context, permission};
        ChangeQuickRedirect changeQuickRedirect = MeizuSecurityHelper.changeQuickRedirect;
        // When a patch is registered for this method, PatchProxy runs it instead and the body
        // below is skipped.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c9d0cc8acf465a1dc3f8c76fd8d212f2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "c9d0cc8acf465a1dc3f8c76fd8d212f2");
            return;
        }
        final Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.putExtra("packageName", context.getPackageName());
        // NEW_TASK lets a non-Activity context, such as the application context, start the screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Any exception from startActivity triggers the fallback, for example when no activity
        // handles the action.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                PermissionSettingsHelper.openPermissionSettings(context, permission);
            }
        }
    }
}
