/*
 * Defers ContainerController.onAppPropTask by pairing a controller with an MMPAppProp. The prop
 * reference is held as given, not copied, so the handler sees the object's state at run time
 * rather than at creation.
 */
package com.meituan.mmp.lib;

import com.meituan.mmp.lib.update.MMPAppProp;
import com.meituan.robust.ChangeQuickRedirect;

public final class ControllerPropTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ContainerController controller;
    public final MMPAppProp prop;

    private ControllerPropTask(ContainerController controller, MMPAppProp mMPAppProp) {
        this.controller = controller;
        this.prop = mMPAppProp;
    }

    public static Runnable create(ContainerController controller, MMPAppProp mMPAppProp) {
        return new ControllerPropTask(controller, mMPAppProp);
    }

    @Override
    public final void run() {
        ContainerController.onAppPropTask(this.controller, this.prop);
    }
}
