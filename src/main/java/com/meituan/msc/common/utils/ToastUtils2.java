package com.meituan.msc.common.utils;

import android.content.Context;
import android.widget.Toast;

import com.meituan.msc.common.executor.TaskExecutor;
import com.meituan.msc.extern.MSCEnvHelper;

/**
 * Toasts of the MSC container, shown on the UI thread with the application context. A message
 * with arguments is formatted with String.format first. Nothing is shown before the MSC
 * environment has a context.
 */
public final class ToastUtils2 {

    private ToastUtils2() {
    }

    public static void show(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void show(String format, Object... args) {
        show(String.format(format, args), Toast.LENGTH_SHORT);
    }

    public static void showLong(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    public static void showLong(String format, Object... args) {
        show(String.format(format, args), Toast.LENGTH_LONG);
    }

    public static void showToast(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void show(final String message, final int duration) {
        final Context context = MSCEnvHelper.getContext();
        if (context == null) {
            return;
        }
        TaskExecutor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, duration).show();
            }
        });
    }
}
