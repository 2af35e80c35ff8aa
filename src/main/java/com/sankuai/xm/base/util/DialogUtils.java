package com.sankuai.xm.base.util;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

/**
 * Shows and dismisses dialogs without failing when the dialog is null or its activity is already
 * finishing.
 */
public class DialogUtils {

    public static void showDialog(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        Activity activity = getActivity(dialog.getContext());
        if (activity != null && activity.isFinishing()) {
            return;
        }
        dialog.show();
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        Activity activity = getActivity(dialog.getContext());
        if (activity != null && activity.isFinishing()) {
            return;
        }
        dialog.dismiss();
    }

    /**
     * Ties the dialog to the activity: it is dismissed when the activity is destroyed, so it does
     * not outlive its window.
     */
    public static void bindContext(final Dialog dialog, final Activity activity) {
        if (dialog == null || activity == null) {
            return;
        }
        final Application application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == activity) {
                    application.unregisterActivityLifecycleCallbacks(this);
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }

    private static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
