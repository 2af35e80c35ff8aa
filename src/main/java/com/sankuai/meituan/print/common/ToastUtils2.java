/*
 * Shows short messages as CustomToast popups anchored to the content view of the activity that
 * ActivityTracker last saw resumed. Each method builds and shows the toast directly when it is
 * already on the main thread, and otherwise posts the same work to MainThreadUtils' main handler.
 */
package com.sankuai.meituan.print.common;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.android.ui.widget.CustomToast;

public final class ToastUtils2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7643153722212278126L);
    }

    public static void showToast(final String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (TextUtils.isEmpty(message)) return;

        // Uses getCurrentActivity rather than getForegroundActivity, so excluded activities can
        // still show toasts. When no activity is tracked, the message is dropped without any
        // report.
        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity == null) return;

        // The view is looked up on the calling thread and then captured by the posted Runnable.
        final View view = activity.findViewById(android.R.id.content);

        if (MainThreadUtils.isMainThread()) {

            CustomToast.make(view, message, -1).setGravity(Gravity.CENTER).show();

        } else {
            MainThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    CustomToast.make(view, message, -1).setGravity(Gravity.CENTER).show();
                }
            });
        }
    }

    /**
     * Works like showToast, but with a Gravity value chosen by the caller instead of CENTER.
     */
    private static void showToastWithGravity(final String message, final int gravity) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity == null) return;

        final View view = activity.findViewById(android.R.id.content);

        if (MainThreadUtils.isMainThread()) {

            CustomToast.make(view, message, -1).setGravity(gravity).show();

        } else {

            MainThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    CustomToast.make(view, message, -1).setGravity(gravity).show();
                }
            });
        }
    }

    /**
     * Skips the empty-message and activity checks, because the caller supplies the anchor view
     * directly.
     */
    private static void showToastOnView(final View view, final String message, final int gravity) {

        if (MainThreadUtils.isMainThread()) {

            CustomToast.make(view, message, -1).setGravity(gravity).show();

        } else {

            MainThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    CustomToast.make(view, message, -1).setGravity(gravity).show();
                }
            });
        }
    }
}
