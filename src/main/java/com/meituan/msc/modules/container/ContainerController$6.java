/*
 * Deferred start-page step for a ContainerController, carrying the tag, prepared preference, start
 * time and route type captured when it was posted. It traces its own run under the tag plus
 * "_inner", stops early if the activity or page is already gone, optionally prepares the start
 * page, then takes one of three start paths. Widgets start directly, a non-widget with
 * preferPrepared and a prepared launch state takes the prepared route, and anything else is
 * treated as a cold launch.
 */
package com.meituan.msc.modules.container;

import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.msc.trace.util.TraceLog;
import com.meituan.msc.util.perf.PerfTracer2;
import com.meituan.robust.ChangeQuickRedirect;

public final class ContainerController$6 implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final boolean val$preferPrepared;
    public final long val$startTime;
    public final int val$routeType;
    public final String val$tag;
    public final ContainerController this$0;

    public ContainerController$6(ContainerController containerController, String str, boolean z, long j, int i) {
        this.this$0 = containerController;
        this.val$tag = str;
        this.val$preferPrepared = z;
        this.val$startTime = j;
        this.val$routeType = i;
    }

    @Override
    public final void run() {
        PerfTracer2.getInstance().beginTrace("startPageTaskInnerTime").report();
        String str = this.val$tag + "_inner";
        PerfTracer2.begin(str);
        TraceLog.log("StartPage post=> ", this.this$0, this.this$0.isWidget(), this.val$preferPrepared, this.this$0.launchState.prepared);
        // On this path both the inner trace and the outer tag trace are ended with an error
        // argument, so neither is left open.
        if (this.this$0.activity.isDestroyed() || this.this$0.activity.isFinishing() || this.this$0.isPageDestroyed()) {
            PerfTracer2.end(str).addArg("error", "pageDestroyed");
            PerfTracer2.end(this.val$tag).addArg("error", "pageDestroyed");
            return;
        }
        // Preparation is skipped only when the rollback switch is on.
        if (!MSCHornRollbackConfig.rollbackStartPagePrepare()) {
            ContainerController.prepareStartPage(this.this$0);
        }
        if (this.this$0.isWidget()) {
            ContainerController.startPageDirectly(this.this$0, this.val$startTime, this.val$routeType);
        } else if (this.val$preferPrepared && this.this$0.launchState.prepared) {
            this.this$0.markPreparedStart();
            // pagePath is resolved before startPreparedPage runs.
            ContainerController.resolvePagePath(this.this$0);
            ContainerController.startPreparedPage(this.this$0, this.val$startTime, this.val$routeType);
        } else {
            // coldLaunch is set only on this branch; the widget branch leaves it as it was.
            this.this$0.coldLaunch = true;
            ContainerController.startPageDirectly(this.this$0, this.val$startTime, this.val$routeType);
        }
        PerfTracer2.end(str);
        PerfTracer2.end(this.val$tag);
        // The early-return path above ends only the two tag traces and never reaches this report.
        PerfTracer2.getInstance().endTrace("startPage").report();
    }
}
