/*
 * Defers ContainerController.onTimeTask by capturing a controller and a long. The value is fixed
 * when create is called, so the handler receives that value rather than one read when run is
 * invoked.
 */
package com.meituan.mmp.lib;

import com.meituan.robust.ChangeQuickRedirect;

public final class ControllerTimeTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ContainerController controller;
    public final long time;

    private ControllerTimeTask(ContainerController controller, long j) {
        this.controller = controller;
        this.time = j;
    }

    public static Runnable create(ContainerController controller, long j) {
        return new ControllerTimeTask(controller, j);
    }

    @Override
    public final void run() {
        ContainerController.onTimeTask(this.controller, this.time);
    }
}
