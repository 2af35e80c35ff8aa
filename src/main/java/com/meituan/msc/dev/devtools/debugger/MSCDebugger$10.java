/*
 * Relays tunnel state changes from the client to the debugger. Each callback logs its event name
 * under the debugger's prefix and then calls the matching static handler on the captured
 * MSCDebugger, so ready and closed handling live in that class.
 */
package com.meituan.msc.dev.devtools.debugger;

import com.dianping.sdk.pike.TunnelStateListener;
import com.meituan.msc.dev.devtools.debugger.utils.MessagePrefixes;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;

public final class MSCDebugger$10 implements TunnelStateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The debugger instance that both callbacks forward to; it is set once in the constructor.
     */
    public final MSCDebugger this$0;

    public MSCDebugger$10(MSCDebugger debugger) {
        this.this$0 = debugger;
    }

    @Override // com.dianping.sdk.pike.TunnelStateListener
    public final void onTunnelReady() {
        ReporterLogger.debug(MessagePrefixes.withPrefix("MSCDebugger"), "onTunnelReady");
        MSCDebugger.handleTunnelReady(this.this$0);
    }

    @Override // com.dianping.sdk.pike.TunnelStateListener
    public final void onTunnelClosed() {
        ReporterLogger.debug(MessagePrefixes.withPrefix("MSCDebugger"), "onTunnelClosed");
        MSCDebugger.handleTunnelClosed(this.this$0);
    }
}
