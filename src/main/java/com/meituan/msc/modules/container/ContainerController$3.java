/*
 * Click handler for closing after a load error. It destroys the controller's engine with the close
 * reason and removes the container from FusionContainerManager, following the same steps as the
 * non-widget retry path in ContainerController$2 but without restarting.
 */
package com.meituan.msc.modules.container;

import android.view.View;

import com.meituan.msc.modules.container.fusion.FusionContainerManager;
import com.meituan.msc.modules.engine.RuntimeDestroyReason;
import com.meituan.robust.ChangeQuickRedirect;

public final class ContainerController$3 implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final ContainerController this$0;

    public ContainerController$3(ContainerController containerController) {
        this.this$0 = containerController;
    }

    @Override
    public final void onClick(View view) {
        // The same false argument as the retry path is passed, but with the close reason instead
        // of the retry reason.
        this.this$0.engineContext.destroy(false, RuntimeDestroyReason.toString(RuntimeDestroyReason.CLOSE_WHEN_LOAD_ERROR));
        FusionContainerManager.removeContainer(this.this$0.appId, this.this$0.getContainerId());
    }
}
