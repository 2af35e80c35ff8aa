package com.meituan.ssologin.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts of the login pages. Empty texts and null contexts show nothing.
 */
public final class ToastUtils2 {

    private ToastUtils2() {
    }

    public static void show(Context context, CharSequence text, int duration) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }

    public static void show(Context context, int resId, int duration) {
        if (context == null) {
            return;
        }
        show(context, context.getString(resId), duration);
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        show(context, text, duration);
    }

    public static void showToast(Context context, int resId, int duration) {
        show(context, resId, duration);
    }

    public static void showToastById(Context context, int resId, int duration) {
        show(context, resId, duration);
    }

    public static void showToastRes(Context context, int resId, int duration) {
        show(context, resId, duration);
    }
}
