/*
 * Sends the user back to the app's home screen by firing a view intent for the home deep link,
 * clearing activities above that target.
 */
package com.dianping.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PopToHomeUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5373894081071474863L);
    }

    public static void popToHome(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect changeQuickRedirect = PopToHomeUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "cb89a04219342289738031cc7375bbc3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "cb89a04219342289738031cc7375bbc3");
            return;
        }
        Intent homeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("dianping://home"));
        // CLEAR_TOP makes an existing home activity in the task come to the front with the
        // activities above it finished.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            if (!(context instanceof Activity)) {
                // Starting an activity from a context that is not an Activity requires a new task
                // on Android, or startActivity throws.
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(homeIntent);
            // Transition animations can only be overridden on an Activity, so other contexts use
            // the default animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            }
        } catch (Exception e) {
        }
    }
}
