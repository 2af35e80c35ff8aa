/*
 * Click handler for retrying after a load error. A widget that has a widget controller marks its
 * engine for destruction with the retry reason and reloads the fragment in place; other widgets do
 * nothing. A non-widget container destroys its engine, removes itself from FusionContainerManager
 * and restarts with the activity's own intent, after adding flags to it.
 */
package com.meituan.msc.modules.container;

import android.content.Intent;
import android.view.View;

import com.meituan.msc.modules.container.fusion.FusionContainerManager;
import com.meituan.msc.modules.engine.RuntimeDestroyReason;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;

public final class ContainerController$2 implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final ContainerController this$0;

    public ContainerController$2(ContainerController containerController) {
        this.this$0 = containerController;
    }

    @Override
    public final void onClick(View view) {
        if (this.this$0.isWidget()) {
            // A widget whose host is not an MSCWidgetFragment, or has no widgetController, returns
            // without retrying.
            if ((this.this$0.containerHost instanceof MSCWidgetFragment) && ((MSCWidgetFragment) this.this$0.containerHost).widgetController != null) {
                // Here the engine is only marked with a reason, not destroyed, before the fragment
                // reloads.
                this.this$0.engineContext.destroyMarked = true;
                this.this$0.engineContext.destroyReason = RuntimeDestroyReason.RETRY_WHEN_LOAD_ERROR;
                ((MSCWidgetFragment) this.this$0.containerHost).reload();
                ReporterLogger.d(this.this$0.tag, "AppId: ", this.this$0.appId, ", widget fail retry ");
                return;
            }
            return;
        }
        // Relaunch the page without reusing any runtime
        Intent intent = this.this$0.activity.getIntent();
        // The extras go on the same Intent the activity was started with, so the restarted page
        // gets them together with its original extras.
        intent.putExtra("disableReuseAny", true);
        intent.putExtra("relaunchOnError", true);
        // The engine is destroyed and the container removed before the new start is requested.
        this.this$0.engineContext.destroy(false, RuntimeDestroyReason.toString(RuntimeDestroyReason.RETRY_WHEN_LOAD_ERROR));
        FusionContainerManager.removeContainer(this.this$0.appId, this.this$0.getContainerId());
        this.this$0.containerHost.startActivityForResult(intent, -1, null);
    }
}
