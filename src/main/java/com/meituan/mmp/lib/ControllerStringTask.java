/*
 * Defers ContainerController.onStringTask by capturing a controller and a string. The string is
 * stored unchanged, so whatever was passed to create, including null, reaches the handler when run
 * is invoked.
 */
package com.meituan.mmp.lib;

import com.meituan.robust.ChangeQuickRedirect;

public final class ControllerStringTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ContainerController controller;
    public final String value;

    private ControllerStringTask(ContainerController controller, String str) {
        this.controller = controller;
        this.value = str;
    }

    public static Runnable create(ContainerController controller, String str) {
        return new ControllerStringTask(controller, str);
    }

    @Override
    public final void run() {
        ContainerController.onStringTask(this.controller, this.value);
    }
}
