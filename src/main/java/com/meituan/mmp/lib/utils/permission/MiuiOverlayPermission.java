/*
 * Opens the system overlay-permission settings screen, starting it only when some activity
 * resolves the explicit intent, and otherwise showing a failure toast if the Context is an
 * Activity.
 */
package com.meituan.mmp.lib.utils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.trace.TraceLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.android.ui.widget.CustomToast;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class MiuiOverlayPermission {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6117696914957608966L);
    }

    public static void openOverlaySettings(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.android.settings", "com.android.settings.Settings$OverlaySettingsActivity");
        // NEW_TASK lets startActivity succeed from a non-Activity Context such as the application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (canResolveIntent(intent, context)) {
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            new CustomToast((Activity) context, context.getString(R.string.mmp_live_enter_setting_fail), -1).show();
        }
    }

    private static boolean canResolveIntent(Intent intent, Context context) {
        if (intent == null) {
            return false;
        }
        try {
            // 65536 is PackageManager.MATCH_DEFAULT_ONLY; any exception from the query counts as
            // unresolvable, so callers just see false.
            return context.getPackageManager().queryIntentActivities(intent, 65536).size() > 0;
        } catch (Exception unused) {
            TraceLogger.d("MiuiUtils", "intent目标应用不存在");
            return false;
        }
    }
}
