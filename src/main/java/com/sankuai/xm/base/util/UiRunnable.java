/*
 * Runs subclass work on the main thread: run() calls runOnUi() directly when it is already on the
 * main looper, and otherwise posts it through the shared main-thread handler, so it executes later
 * rather than before run() returns.
 */
package com.sankuai.xm.base.util;

import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class UiRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void run() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runOnUi();
        } else {
            sMainHandler.post(new java.lang.Runnable() {
                @Override
                public void run() {
                    runOnUi();
                }
            });
        }
    }

    public abstract void runOnUi();
}
