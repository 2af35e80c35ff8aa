/*
 * Opens the system overlay settings activity by its explicit component name, after first checking
 * through PackageManager that the component resolves. If it does not resolve, a failure toast is
 * shown, but only when the context is an Activity, because the toast is built from one. Otherwise
 * nothing happens.
 */
package com.meituan.msi.util.rom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.android.ui.widget.CustomToast;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;

public final class OverlaySettingsHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2556772303415769396L);
    }

    /**
     * 打开系统悬浮窗设置界面，无法打开时提示进入设置失败
     */
    public static void openOverlaySettings(Context context) {

        Intent intent = new Intent();
        intent.setClassName("com.android.settings", "com.android.settings.Settings$OverlaySettingsActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Checking first matters because the startActivity call below is not wrapped in a try, so
        // a missing component would otherwise throw to the caller.
        boolean canIntent = canResolveIntent(intent, context);

        if (canIntent) {
            context.startActivity(intent);
        } else {
            // With a non-Activity context and no resolvable component, the call returns with no
            // feedback at all.
            if(context instanceof Activity) {
                new CustomToast((Activity) context, context.getString(R.string.live_enter_setting_fail), -1).show();
            }
        }
    }

    /**
     * @param intent  The intent
     * @param context The context
     * @return True if able to resolve the intent, false otherwise
     */
    private static boolean canResolveIntent(Intent intent, Context context) {

        if (intent == null) {
            return false;
        }

        // MATCH_DEFAULT_ONLY counts only activities that accept the default category, which is the
        // kind startActivity would use.
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // An empty list, as on a device without that settings component, yields false.
        return list.size() > 0;
    }
}
