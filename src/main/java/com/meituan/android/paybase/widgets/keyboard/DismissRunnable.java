/*
 * Wraps a KeyboardController's dismiss call in a Runnable, so hiding the keyboard can be scheduled
 * rather than done at once.
 */
package com.meituan.android.paybase.widgets.keyboard;

import com.meituan.robust.ChangeQuickRedirect;

public final class DismissRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final KeyboardController controller;

    private DismissRunnable(KeyboardController controller) {
        this.controller = controller;
    }

    /**
     * Each call makes a new wrapper that holds the controller until run executes.
     */
    public static Runnable create(KeyboardController controller) {
        return new DismissRunnable(controller);
    }

    @Override
    public final void run() {
        this.controller.dismiss();
    }
}
