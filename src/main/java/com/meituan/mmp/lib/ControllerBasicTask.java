/*
 * Defers ContainerController.onBasicTask for one controller. The controller is captured by create,
 * and the static handler receives it as an argument only when run is invoked.
 */
package com.meituan.mmp.lib;

import com.meituan.robust.ChangeQuickRedirect;

public final class ControllerBasicTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ContainerController controller;

    private ControllerBasicTask(ContainerController controller) {
        this.controller = controller;
    }

    public static Runnable create(ContainerController controller) {
        return new ControllerBasicTask(controller);
    }

    @Override
    public final void run() {
        ContainerController.onBasicTask(this.controller);
    }
}
