/*
 * Shows and hides one app-wide progress dialog on the activity returned by ActivityStackTracker.
 * The dialog and a weak reference to the activity it was shown for are kept in static fields.
 * showLoading keeps a dialog already showing for the same activity and replaces one that belongs
 * to another activity. hideLoading dismisses whatever dialog is held and clears both fields in
 * every case, so the next show starts fresh. Failures are logged, not thrown.
 */
package com.sankuai.wme.im.utils;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.baseui.dialog.SafeProgressDialog;
import com.sankuai.wme.utils.AppLogger;

import java.lang.ref.WeakReference;

/**
 * 全局加载弹层工具类
 */
public final class GlobalLoadingHelper {
    public static final String TAG = "GlobalLoadingHelper";
    public static SafeProgressDialog getLoadingDialog() {
        return loadingDialog;
    }
    
    public static SafeProgressDialog loadingDialog;
    /**
     * Activity the current dialog was shown in, held weakly.
     */
    public static WeakReference<Activity> activityRef;

    static {
        Paladin.record(299953014445911352L);
    }
    
    public static void showLoading(String message) {
        final Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
        // The instanceof test also rejects null, so nothing is shown when no activity is tracked
        // or the tracked one is finishing or destroyed.
        if (!(activity instanceof Activity) || activity.isFinishing() || activity.isDestroyed()) {
            AppLogger.logError(TAG, "showLoading: activity invalid or destroyed");
            return;
        }
        Runnable showRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    if (getLoadingDialog() != null) {
                        // A dialog built for another activity is dismissed and dropped; a
                        // same-activity dialog that is still showing is kept and the method
                        // returns.
                        if (getLoadingDialog().getContext() != activity) {
                            try {
                                getLoadingDialog().dismiss();
                            } catch (Exception e) {
                                AppLogger.logError(TAG, "dismiss old dialog fail: " + e.getMessage());
                            }
                            setLoadingDialog(null);
                        } else if (getLoadingDialog().isShowing()) {
                            return;
                        }
                    }
                    // Reached with no dialog, a dropped one, or a same-activity dialog that is no
                    // longer showing, which gets replaced.
                    setLoadingDialog(new SafeProgressDialog(activity));
                    // A null message falls back to the default loading text.
                    getLoadingDialog().setMessage(message == null ? "加载中..." : message);
                    getLoadingDialog().setCancelable(true);
                    getLoadingDialog().show();
                    setActivityRef(new WeakReference<>(activity));
                } catch (Throwable e) {
                    AppLogger.logError(TAG, "showLoading crash: " + e.getMessage());
                }
            }
        };
        // Dialog work must run on the main thread: it runs at once if already there, or else is
        // posted to the activity.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            showRunnable.run();
        } else {
            activity.runOnUiThread(showRunnable);
        }
    }

    public static void hideLoading() {
        // May differ from the activity the dialog was shown in, or be null.
        final Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
        Runnable hideRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    if (getLoadingDialog() != null) {
                        boolean shouldDismiss = false;
                        if (getActivityRef() != null) {
                            Object trackedActivity = getActivityRef().get();
                            if (trackedActivity == activity) {
                                shouldDismiss = true;
                            }
                        }
                        // Same activity: dismiss only if showing. Any other case, such as a
                        // cleared reference or a different activity, dismisses regardless and
                        // catches failure.
                        if (shouldDismiss) {
                            if (getLoadingDialog().isShowing()) {
                                getLoadingDialog().dismiss();
                            }
                        } else {
                            try {
                                getLoadingDialog().dismiss();
                            } catch (Exception e) {
                                AppLogger.logError(TAG, "force dismiss dialog fail: " + e.getMessage());
                            }
                        }
                    }
                } catch (Throwable e) {
                    AppLogger.logError(TAG, "hideLoading crash: " + e.getMessage());
                } finally {
                    // Cleared in finally so the state resets even when dismissing throws.
                    setLoadingDialog(null);
                    setActivityRef(null);
                }
            }
        };
        if (activity != null && android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            hideRunnable.run();
        } else if (activity != null) {
            activity.runOnUiThread(hideRunnable);
        } else {
            // With no current activity there is nothing to post to, so the work runs on the
            // calling thread.
            hideRunnable.run();
        }
    }
    public static void setLoadingDialog(SafeProgressDialog loadingDialog) {
        GlobalLoadingHelper.loadingDialog = loadingDialog;
    }
    public static void setActivityRef(WeakReference activityRef) {
        GlobalLoadingHelper.activityRef = activityRef;
    }
    public static WeakReference getActivityRef() {
        return activityRef;
    }
}
