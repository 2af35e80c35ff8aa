package com.meituan.android.uitool.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.android.uitool.helper.mode.ViewNode2;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Activity helpers of the UI tool: the current/top page, and whether a page is one of the tool's
 * own pages (package com.meituan.android.uitool), which the tool does not measure or forward to.
 */
public final class ActivityUtils2 {
    private static final String TOOL_PACKAGE = "com.meituan.android.uitool.";
    private static WeakReference<Activity> currentActivity;
    private static List<Activity> activityList;
    private static String currentPage;

    public static Context getAppContext() {
        return AppContext.getContext();
    }

    public static Context getContext() {
        return AppContext.getContext();
    }

    public static Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    /** The view nodes of the current page (see LoadingHelper.collectViewNodes); empty without a page. */
    public static List<ViewNode2> collectViewInfos() {
        return LoadingHelper.collectViewNodes(getCurrentActivity());
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public static Activity getForegroundActivity() {
        return getCurrentActivity();
    }

    /** Last recorded page that is still alive, else the current activity. */
    public static Activity getTopActivity() {
        if (activityList != null) {
            for (int i = activityList.size() - 1; i >= 0; i--) {
                Activity activity = activityList.get(i);
                if (!isUnavailable(activity)) {
                    return activity;
                }
            }
        }
        return getCurrentActivity();
    }

    public static Activity topActivity() {
        return getTopActivity();
    }

    public static void setActivityList(List<Activity> list) {
        activityList = list;
    }

    public static void syncActivities(List<Activity> list) {
        activityList = list;
    }

    public static void recordPageInfo(Activity activity) {
        currentPage = activity.getClass().getName();
    }

    /** Brings the first of the tool's own pages in the list back to the front. */
    public static void jumpToActivities(List<Activity> list) {
        for (Activity activity : list) {
            if (!isMeishiActivity(activity)) {
                Intent intent = new Intent(activity, activity.getClass());
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                activity.startActivity(intent);
                return;
            }
        }
    }

    public static int getStatusBarHeight() {
        Resources resources = AppContext.getContext().getResources();
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }

    public static void setFullScreen(Window window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void setStatusBarColor(Window window, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(color);
        }
    }

    public static boolean isActivityDestroyed(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
    }

    public static boolean isActivityFinished(Activity activity) {
        return activity == null || activity.isFinishing() || isActivityDestroyed(activity);
    }

    public static boolean isFinishing(Activity activity) {
        return isActivityFinished(activity);
    }

    public static boolean isUnavailable(Activity activity) {
        return isActivityFinished(activity);
    }

    public static boolean isActivityUnavailable(Activity activity) {
        return isActivityFinished(activity);
    }

    public static boolean isActivityValid(Activity activity) {
        return !isActivityFinished(activity);
    }

    /** True for pages of the app itself, false for the tool's own pages. */
    public static boolean isMeishiActivity(Activity activity) {
        return activity != null && !activity.getClass().getName().startsWith(TOOL_PACKAGE);
    }

    public static boolean isInvalidActivity(Activity activity) {
        return !isMeishiActivity(activity);
    }

    public static boolean isExcluded(Activity activity) {
        return !isMeishiActivity(activity);
    }

    public static boolean isIgnored(Activity activity) {
        return !isMeishiActivity(activity);
    }

    public static boolean shouldIgnore(Activity activity) {
        return !isMeishiActivity(activity);
    }
}
