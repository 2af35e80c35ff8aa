package com.meituan.epassport.base.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * Short toasts for the epassport screens. The toast last shown is remembered so that
 * cancelToastIfExist can take it off screen, e.g. before the verification page opens.
 */
public class ToastUtil {

    private static Toast sLastToast;

    /**
     * A null context or an empty message shows nothing.
     */
    public static void show(Context context, String message) {
        showInternal(context, message, false);
    }

    /**
     * The anchor is the view the message is about; the toast is only shown while that view is
     * still attached to a window.
     */
    public static void show(Context context, String message, View anchor) {
        if (anchor != null && anchor.getWindowToken() == null) {
            return;
        }
        showInternal(context, message, false);
    }

    public static void showCenterToast(Context context, String message) {
        showInternal(context, message, true);
    }

    /**
     * Centered; the anchor works as in show(Context, String, View).
     */
    public static void showCenterToast(Context context, String message, View anchor) {
        if (anchor != null && anchor.getWindowToken() == null) {
            return;
        }
        showInternal(context, message, true);
    }

    public static void cancelToastIfExist() {
        Toast toast = sLastToast;
        if (toast != null) {
            toast.cancel();
            sLastToast = null;
        }
    }

    private static void showInternal(Context context, String message, boolean center) {
        if (context == null || message == null || message.length() == 0) {
            return;
        }
        try {
            Toast toast = Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                    message, Toast.LENGTH_SHORT);
            if (center) {
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
            toast.show();
            sLastToast = toast;
        } catch (WindowManager.BadTokenException ignore) {
            // the window went away while the toast was being shown
        }
    }
}
