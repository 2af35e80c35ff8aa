/*
 * Defers ContainerController.onReleaseTask for one controller. The controller is captured by
 * create, and the static handler receives it only when run is invoked.
 */
package com.meituan.mmp.lib;

import com.meituan.robust.ChangeQuickRedirect;

public final class ControllerReleaseTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ContainerController controller;

    private ControllerReleaseTask(ContainerController controller) {
        this.controller = controller;
    }

    public static Runnable create(ContainerController controller) {
        return new ControllerReleaseTask(controller);
    }

    @Override
    public final void run() {
        ContainerController.onReleaseTask(this.controller);
    }
}
