/*
 * When run, calls WebModalChecker.runDeferred for the checker passed to create. The call can
 * therefore be handed to any executor or message queue and carried out later.
 */
package com.sankuai.eh.component.web.modal;

import com.meituan.robust.ChangeQuickRedirect;

public final class GestureRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final WebModalChecker listener;

    private GestureRunnable(WebModalChecker modalChecker) {
        this.listener = modalChecker;
    }

    public static Runnable create(WebModalChecker modalChecker) {
        return new GestureRunnable(modalChecker);
    }

    @Override // java.lang.Runnable
    public final void run() {
        WebModalChecker.runDeferred(this.listener);
    }
}
