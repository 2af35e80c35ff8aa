/*
 * Runnable that forwards a scroll request for one stored position to the controller's render
 * listener.
 */
package com.meituan.msc.mmpviews.scroll.custom.manager;

import com.meituan.robust.ChangeQuickRedirect;

public final class MSCCustomScrollController$13 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCCustomScrollController controller;
    public final int position;

    public MSCCustomScrollController$13(MSCCustomScrollController mSCCustomScrollController, int i) {
        this.controller = mSCCustomScrollController;
        this.position = i;
    }

    @Override
    public final void run() {
        // The listener is read when the task runs, not when the task is built, so a listener
        // cleared in between turns the task into a no-op.
        if (this.controller.renderListener != null) {
            this.controller.renderListener.onScrollRequest(this.position);
        }
    }
}
