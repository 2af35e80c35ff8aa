/*
 * Runnable that re-checks a ContainerController for deferred work, calling checkPendingStart
 * before checkPendingFinish so a pending start is handled ahead of a pending finish.
 */
package com.meituan.msc.modules.container;

import com.meituan.robust.ChangeQuickRedirect;

public final class ContainerController$12 implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final ContainerController this$0;

    public ContainerController$12(ContainerController containerController) {
        this.this$0 = containerController;
    }

    @Override
    public final void run() {
        ContainerController.checkPendingStart(this.this$0);
        ContainerController.checkPendingFinish(this.this$0);
    }
}
