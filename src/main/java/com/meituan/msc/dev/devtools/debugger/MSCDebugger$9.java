/*
 * A crash info hook that, when asked, logs the request and has the debugger collect its crash
 * info. It returns null for the map and does not read the key or flag arguments.
 */
package com.meituan.msc.dev.devtools.debugger;

import com.meituan.crashreporter.CrashInfoProvider;
import com.meituan.msc.dev.devtools.debugger.utils.MessagePrefixes;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public final class MSCDebugger$9 implements CrashInfoProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCDebugger this$0;

    public MSCDebugger$9(MSCDebugger debugger) {
        this.this$0 = debugger;
    }

    @Override // com.meituan.crashreporter.CrashInfoProvider
    public final Map<String, Object> getCrashInfo(String key, boolean flag) {
        ReporterLogger.debug(MessagePrefixes.withPrefix("MSCDebugger"), "getCrashInfo");
        MSCDebugger.collectCrashInfo(this.this$0);
        return null;
    }
}
