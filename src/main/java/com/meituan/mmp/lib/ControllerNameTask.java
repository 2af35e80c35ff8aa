/*
 * Defers ContainerController.onNameTask by capturing a controller and a string. The string is
 * stored unchanged, so whatever was passed to create, including null, reaches the handler when run
 * is invoked.
 */
package com.meituan.mmp.lib;

import com.meituan.robust.ChangeQuickRedirect;

public final class ControllerNameTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ContainerController controller;
    public final String value;

    private ControllerNameTask(ContainerController controller, String str) {
        this.controller = controller;
        this.value = str;
    }

    public static Runnable create(ContainerController controller, String str) {
        return new ControllerNameTask(controller, str);
    }

    @Override
    public final void run() {
        ContainerController.onNameTask(this.controller, this.value);
    }
}
