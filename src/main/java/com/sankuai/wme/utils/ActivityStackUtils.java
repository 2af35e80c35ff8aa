package com.sankuai.wme.utils;

import android.app.Activity;

import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;

import java.lang.ref.WeakReference;

/**
 * Activity-stack steps of the account flow; its one caller is the older passport ELoginActivity.
 */
public final class ActivityStackUtils {

    private ActivityStackUtils() {
    }

    /**
     * The epassport login on loginActivity succeeded: screens still open from before the login are
     * finished, so only the login screen remains while the business login continues.
     */
    public static void onLoginSuccess(Activity loginActivity) {
        for (Object item : ActivityStackTracker.getActivityStack()) {
            Activity activity = ((WeakReference<Activity>) item).get();
            if (activity != null && activity != loginActivity && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
