/*
 * Carries an activity result, as a request code, result code and Intent, to
 * ContainerController.onActivityResultTask so it can be processed later, when the task is run.
 */
package com.meituan.mmp.lib;

import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;

public final class ControllerActivityResultTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ContainerController controller;
    public final Intent data;
    public final int requestCode;
    public final int resultCode;

    /**
     * The first int becomes requestCode and the second resultCode, and create passes them through
     * in the same order. Swapping them at a call site would hand the controller mismatched values.
     */
    private ControllerActivityResultTask(ContainerController controller, int i, int i2, Intent intent) {
        this.controller = controller;
        this.requestCode = i;
        this.resultCode = i2;
        this.data = intent;
    }

    public static Runnable create(ContainerController controller, int i, int i2, Intent intent) {
        return new ControllerActivityResultTask(controller, i, i2, intent);
    }

    @Override
    public final void run() {
        ContainerController.onActivityResultTask(this.controller, this.requestCode, this.resultCode, this.data);
    }
}
