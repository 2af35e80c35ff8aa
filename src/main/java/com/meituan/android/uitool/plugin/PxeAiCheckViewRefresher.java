/*
 * Wraps a PxeAiCheckView in a Runnable whose run calls the view's static layoutReactView on it, so
 * that layout step can be posted or scheduled as a task.
 */
package com.meituan.android.uitool.plugin;

public final class PxeAiCheckViewRefresher implements Runnable {
    public final PxeAiCheckView checkView;

    private PxeAiCheckViewRefresher(PxeAiCheckView checkview) {
        this.checkView = checkview;
    }

    public static Runnable create(PxeAiCheckView checkview) {
        return new PxeAiCheckViewRefresher(checkview);
    }

    @Override
    public final void run() {
        PxeAiCheckView.layoutReactView(checkView);
    }
}
