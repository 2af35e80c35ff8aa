/*
 * Runnable posted to the progress view's queue that, when run, calls RecceViewImpl.dismissProgress
 * on the view it was created for.
 */
package com.sankuai.eh.component.recce.module;

public final class DismissProgressTask implements Runnable {
    private final RecceViewImpl owner;

    private DismissProgressTask(RecceViewImpl view) {
        this.owner = view;
    }

    public static Runnable create(RecceViewImpl view) {
        return new DismissProgressTask(view);
    }

    @Override
    public final void run() {
        RecceViewImpl.dismissProgress(owner);
    }
}
