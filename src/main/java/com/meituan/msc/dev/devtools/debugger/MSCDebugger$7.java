/*
 * A Runnable that logs its run and calls the debugger's onEnterBackground hook with the captured
 * instance; the background handling itself is done there.
 */
package com.meituan.msc.dev.devtools.debugger;

import com.meituan.msc.dev.devtools.debugger.utils.MessagePrefixes;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;

public final class MSCDebugger$7 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCDebugger this$0;

    public MSCDebugger$7(MSCDebugger debugger) {
        this.this$0 = debugger;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReporterLogger.debug(MessagePrefixes.withPrefix("MSCDebugger"), "enterBackgroundRunnable");
        MSCDebugger.onEnterBackground(this.this$0);
    }
}
