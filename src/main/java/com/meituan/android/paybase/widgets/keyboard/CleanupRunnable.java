/*
 * Wraps a KeyboardController in a Runnable whose run calls its cleanup method, so the cleanup can
 * be handed to anything that accepts a Runnable.
 */
package com.meituan.android.paybase.widgets.keyboard;

import com.meituan.robust.ChangeQuickRedirect;

public final class CleanupRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final KeyboardController controller;

    private CleanupRunnable(KeyboardController controller) {
        this.controller = controller;
    }

    /**
     * The controller is captured at creation, and cleanup then runs on whichever thread executes
     * run.
     */
    public static Runnable create(KeyboardController controller) {
        return new CleanupRunnable(controller);
    }

    @Override
    public final void run() {
        this.controller.cleanup();
    }
}
