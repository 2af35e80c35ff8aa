/*
 * Handles the bridge's answer to the reload command sent by MSCDebugger$23. A null or failed
 * result is only logged. On success, a set reloading flag is cleared and the pending reload is
 * applied; then onReloadFinished runs whether or not the flag was set.
 */
package com.meituan.msc.dev.devtools.debugger;

import com.meituan.msc.dev.devtools.debugger.utils.MessagePrefixes;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MSCDebugger$23$1 implements DevToolsBridge.ResultCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCDebugger$23 this$1;

    public MSCDebugger$23$1(MSCDebugger$23 outer) {
        this.this$1 = outer;
    }

    @Override // com.meituan.msc.dev.devtools.debugger.DevToolsBridge.ResultCallback
    public final void onResult(DevToolsBridge.ExecutionResult executionResult) {
        // When PatchProxy reports a replacement, it receives the result and the body below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{executionResult}, this, changeQuickRedirect, false, "8aa7d2236983b128294893f59e9d5d72", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{executionResult}, this, changeQuickRedirect, false, "8aa7d2236983b128294893f59e9d5d72");
            return;
        }
        ReporterLogger.debug(MessagePrefixes.withKeyPrefix("MSCDebugger"), "startRemoteDebug->reloading:" + MSCDebugger.isReloading(this.this$1.this$0) + ",result:" + (executionResult == null ? "null" : Boolean.valueOf(executionResult.success)));
        if (executionResult == null || !executionResult.success) {
            return;
        }
        if (MSCDebugger.isReloading(this.this$1.this$0)) {
            // The flag is cleared before the pending reload is applied, so it already reads false
            // while applyPendingReload runs.
            MSCDebugger.setReloading(this.this$1.this$0, false);
            MSCDebugger.applyPendingReload(this.this$1.this$0, MSCDebugger.getPendingReload(this.this$1.this$0));
        }
        MSCDebugger.onReloadFinished(this.this$1.this$0);
    }
}
