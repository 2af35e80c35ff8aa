/*
 * A Runnable that logs its run and calls the debugger's onEnterForeground hook with the captured
 * instance; the foreground handling itself is done there.
 */
package com.meituan.msc.dev.devtools.debugger;

import com.meituan.msc.dev.devtools.debugger.utils.MessagePrefixes;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;

public final class MSCDebugger$8 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCDebugger this$0;

    public MSCDebugger$8(MSCDebugger debugger) {
        this.this$0 = debugger;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReporterLogger.debug(MessagePrefixes.withPrefix("MSCDebugger"), "enterForegroundRunnable");
        MSCDebugger.onEnterForeground(this.this$0);
    }
}
