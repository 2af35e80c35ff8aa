/*
 * Defers ContainerController.onDestroyTask for one controller, capturing it at creation and
 * passing it to the static handler when run is invoked.
 */
package com.meituan.mmp.lib;

import com.meituan.robust.ChangeQuickRedirect;

public final class ControllerDestroyTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ContainerController controller;

    /**
     * Unlike the sibling tasks, this constructor is public, so instances may be built directly
     * with new as well as through create.
     */
    public ControllerDestroyTask(ContainerController controller) {
        this.controller = controller;
    }

    public static Runnable create(ContainerController controller) {
        return new ControllerDestroyTask(controller);
    }

    @Override
    public final void run() {
        ContainerController.onDestroyTask(this.controller);
    }
}
