/*
 * Shows toasts, and on Android 7.x only it wraps each toast's internal handler so that exceptions
 * thrown while dispatching messages are printed instead of propagating. A static block looks up
 * the private fields once by reflection. hookHandler then reads the toast's inner object through
 * them and swaps in a SafeHandler around the original handler, so it must run before show().
 */
package com.sankuai.wme.flutter.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.utils.AppLogger;

import java.lang.reflect.Field;

/**
 * Android 7.x 上通过反射替换 Toast 内部的 Handler，捕获其分发消息时的异常
 */
public final class ToastCompat {
    static {
        Paladin.record(6733754935412724162L);
    }

    public static final String TAG = "ToastCompat";

    public static Field toastTnField;
    public static Field handlerField;

    static {
        // If either lookup fails, the fields stay null and hookHandler fails inside its own try,
        // so the toast still shows unhooked.
        try {
            toastTnField = Toast.class.getDeclaredField("mTN");
            toastTnField.setAccessible(true);
            handlerField = toastTnField.getType().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final class SafeHandler extends Handler {
        public Handler target;

        public SafeHandler(Handler target) {
            this.target = target;
        }

        /**
         * Runs the normal dispatch, which ends in handleMessage below, so an exception from the
         * wrapped handler is caught here.
         */
        @Override
        public final void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public final void handleMessage(Message msg) {
            target.handleMessage(msg);
        }
    }

    public static void hookHandler(Toast toast) {
        try {
            Object tn = toastTnField.get(toast);
            Handler hackHandler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new SafeHandler(hackHandler));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logExceptionTagged(TAG, e);
        }
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            hookHandler(toast);
        }
        toast.show();
    }
}
