/*
 * Reports whether a Context is an Activity that is finishing; any other Context, null included
 * since instanceof fails on null, counts as not finishing.
 */
package com.sankuai.meituan.retail.util;

import android.app.Activity;
import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Activity生命周期相关工具类
 */
public final class ActivityUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8174589434988801237L);
    }

    /**
     * 判断Activity是否处于非运行状态
     */
    private static boolean isActivityFinishing(final Context context) {
        // Contexts that are not an Activity skip straight to false.
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            return activity == null || activity.isFinishing();
        }
        return false;
    }
}
