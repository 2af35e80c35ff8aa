package com.sankuai.waimai.ugc.creator.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Checks that a context is usable: not null and, when it belongs to an activity, that activity is
 * neither finishing nor destroyed.
 */
public final class ActivityChecker {

    private ActivityChecker() {
    }

    public static boolean isValid(Context context) {
        if (context == null) {
            return false;
        }
        Activity activity = findActivity(context);
        return activity == null || (!activity.isFinishing() && !activity.isDestroyed());
    }

    public static boolean isAlive(Context context) {
        return isValid(context);
    }

    public static boolean isActivityAlive(Activity activity) {
        return isValid(activity);
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        while (c != null) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            if (!(c instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == c) {
                return null;
            }
            c = base;
        }
        return null;
    }
}
