/*
 * Wraps a PxeAiCheckView in a Runnable whose run calls the view's static centerStatusText on it,
 * so that step can be posted or scheduled as a task.
 */
package com.meituan.android.uitool.plugin;

public final class PxeAiCheckViewInvalidator implements Runnable {
    public final PxeAiCheckView checkView;

    private PxeAiCheckViewInvalidator(PxeAiCheckView checkview) {
        this.checkView = checkview;
    }

    public static Runnable create(PxeAiCheckView checkview) {
        return new PxeAiCheckViewInvalidator(checkview);
    }

    @Override
    public final void run() {
        PxeAiCheckView.centerStatusText(checkView);
    }
}
