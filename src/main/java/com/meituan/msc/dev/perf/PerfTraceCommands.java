/*
 * Exposes trace controls as commands in the "com.meituan.msc.perf" group: start and stop forward
 * to PerfTraceManager, and both are tied to one switch status key. generateTraceFile asks
 * PerfTraceManager.generateTrace for a file future and hands TraceFileInfoFunction to its a
 * method; that function calls describeFile, which wraps the file path in a map. enableLogPrint
 * sets the logcat-printing setting that generateTraceFile reads.
 */
package com.meituan.msc.dev.perf;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.support.java.util.concurrent.CompletableFuture;
import com.meituan.msc.dev.command.ArgumentName;
import com.meituan.msc.dev.command.Command;
import com.meituan.msc.dev.command.CommandGroup;
import com.meituan.msc.dev.command.SwitchButtonConfig;
import com.meituan.msc.dev.performance.PerfDebugSettings;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

@CommandGroup(name = "com.meituan.msc.perf")
public final class PerfTraceCommands {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(3948208874045031891L);
    }

    public final String groupName = "PerfTraceCommands";

    /**
     * The same status key is shared by the start and stop switch configurations below.
     */
    public static final String STARTED_KEY = "isStarted";


    @Command
    @SwitchButtonConfig(bindStatusKey = STARTED_KEY)
    public final void start(@ArgumentName("context") Context context) {
        PerfTraceManager.startTracing(context);
    }

    @Command
    @SwitchButtonConfig(bindStatusKey = STARTED_KEY)
    public final void stop(@ArgumentName("context") Context context) {
        PerfTraceManager.stopTracing(context);
    }

    @Command
    public final CompletableFuture<Map<String, String>> generateTraceFile(
        @ArgumentName("context") Context context,
        @ArgumentName("generateChromeJsonFile") Boolean generateChromeJsonFile,
        @ArgumentName("disablePerfetto") Boolean disablePerfetto) {
        if (PatchProxy.isSupport(new Object[]{context, generateChromeJsonFile, disablePerfetto}, this, changeQuickRedirect, false, "a239f0c3053147e1249d315f785762ad", 4611686018427387904L)) {
            return (CompletableFuture) PatchProxy.accessDispatch(new Object[]{context, generateChromeJsonFile, disablePerfetto}, this, changeQuickRedirect, false, "a239f0c3053147e1249d315f785762ad");
        }
        // A null Boolean counts as false. Chrome JSON is requested when the argument is true or
        // when logcat printing is on, so generateChromeJsonFile=false with printing enabled still
        // writes the JSON file. Perfetto is skipped only for an explicit true.
        return PerfTraceManager
                .generateTrace(context, generateChromeJsonFile != null && generateChromeJsonFile || PerfDebugSettings.isPrintTraceToLogcat(), disablePerfetto != null && disablePerfetto)
                .a(TraceFileInfoFunction.getInstance());
    }

    /**
     * Builds a one-entry map, {"file": path string}. A null file throws NullPointerException at
     * file.toString().
     */
    public static Map<String, String> describeFile(File file) {
        if (PatchProxy.isSupport(new Object[]{file}, null, changeQuickRedirect, true, "474231287ef78d0c187b736d07fc800d", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{file}, null, changeQuickRedirect, true, "474231287ef78d0c187b736d07fc800d");
        }
        Map<String, String> res = new HashMap<>();
        res.put("file", file.toString());
        return res;
    }

    @Command
    @SwitchButtonConfig
    public final void enableLogPrint(@ArgumentName("enable") boolean enable) {
        // When PatchProxy.isSupport returns true, the call goes to PatchProxy.accessDispatch and
        // the body below does not run.
        if (PatchProxy.isSupport(new Object[]{enable ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "5f4c90eb2bc41363fe386c22309ad701", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{enable ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "5f4c90eb2bc41363fe386c22309ad701");
            return;
        }
        // This setting makes generateTraceFile always request Chrome JSON, and makes
        // PerfTraceManager.writeChromeJson echo every JSON line to the console.
        PerfDebugSettings.setPrintTraceToLogcat(enable);
    }
}
