/*
 * An Rx action that sends the debugger's reload command over the bridge, with MSCDebugger$23$1 as
 * the result callback. The emitted value is ignored, and nothing is sent when there is no bridge.
 */
package com.meituan.msc.dev.devtools.debugger;

import com.meituan.robust.ChangeQuickRedirect;

import rx.functions.Action1;

public final class MSCDebugger$23 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCDebugger this$0;

    public MSCDebugger$23(MSCDebugger debugger) {
        this.this$0 = debugger;
    }

    @Override // rx.functions.Action1
    public final void call(Object o) {
        if (MSCDebugger.getBridge(this.this$0) != null) {
            MSCDebugger.getBridge(this.this$0).sendCommand(MSCDebugger.getReloadCommand(this.this$0), new MSCDebugger$23$1(this));
        }
    }

    /**
     * Same steps as call, taking the emitted Boolean.
     */
    private void reload(Boolean ready) {
        if (MSCDebugger.getBridge(this.this$0) != null) {
            MSCDebugger.getBridge(this.this$0).sendCommand(MSCDebugger.getReloadCommand(this.this$0), new MSCDebugger$23$1(this));
        }
    }
}
