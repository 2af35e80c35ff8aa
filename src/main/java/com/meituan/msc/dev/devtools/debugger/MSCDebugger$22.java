/*
 * An Rx action that handles a DevToolsBridge execution result. A failed result's code and message
 * are passed to the debugger's failure handler, and a successful result is ignored.
 */
package com.meituan.msc.dev.devtools.debugger;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class MSCDebugger$22 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCDebugger this$0;

    public MSCDebugger$22(MSCDebugger debugger) {
        this.this$0 = debugger;
    }

    @Override // rx.functions.Action1
    public final void call(Object o) {
        DevToolsBridge.ExecutionResult executionResult = (DevToolsBridge.ExecutionResult) o;
        // When PatchProxy reports a replacement, it runs with the same result instead of the body
        // below.
        if (PatchProxy.isSupport(new Object[]{executionResult}, this, changeQuickRedirect, false, "309cc569eccb4534139503ad516d29f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{executionResult}, this, changeQuickRedirect, false, "309cc569eccb4534139503ad516d29f4");
            return;
        }
        // The result is read without a null check, so callers must pass a non-null result.
        if (!executionResult.success) {
            MSCDebugger.handleExecutionFailure(this.this$0, executionResult.code, executionResult.message);
        }
    }

    /**
     * Same steps as call, taking the result already typed.
     */
    private void handleResult(DevToolsBridge.ExecutionResult executionResult) {
        if (PatchProxy.isSupport(new Object[]{executionResult}, this, changeQuickRedirect, false, "309cc569eccb4534139503ad516d29f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{executionResult}, this, changeQuickRedirect, false, "309cc569eccb4534139503ad516d29f4");
            return;
        }
        if (!executionResult.success) {
            MSCDebugger.handleExecutionFailure(this.this$0, executionResult.code, executionResult.message);
        }
    }
}
