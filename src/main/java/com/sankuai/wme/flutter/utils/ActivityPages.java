/*
 * Produces a label for the page an activity shows. Off the main thread, or when the activity is
 * not the live foreground one, it returns a fixed marker. Activities implementing
 * PageCaptureSource give their page URL, and any other activity gives its simple class name.
 */
package com.sankuai.wme.flutter.utils;

import android.app.Activity;
import android.os.Looper;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.print.common.ActivityTracker;
import com.sankuai.wme.PageCaptureSource;

public final class ActivityPages {
    static {
        Paladin.record(4007098459534308584L);
    }

    public static String getPageName(Activity activity) {
        String pageName = "unknown";
        try {
            if (Looper.getMainLooper() != Looper.myLooper()) {
                return "sub_thread";
            }
            if (!isActivityValid(activity)) {
                return "unknown_activity";
            }

            if (activity instanceof PageCaptureSource) {
                PageCaptureSource source = (PageCaptureSource) activity;
                return source.getPageUrl();
            } else {
                pageName = activity.getClass().getSimpleName();
            }
        } catch (Exception e) {
            // Any exception here falls through to the default "unknown" as the result.
            e.printStackTrace();
        }
        return pageName;
    }

    /**
     * Requires an activity that is not finishing or destroyed, is the tracker's foreground
     * activity, and that the tracker reports as normal.
     */
    private static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed()
                && activity == ActivityTracker.getForegroundActivity() && ActivityTracker.isNormalActivity();
    }
}
