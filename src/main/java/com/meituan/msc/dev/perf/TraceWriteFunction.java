/*
 * Carries the options chosen in PerfTraceManager.generateTrace, namely the target file, the Chrome
 * JSON flag, the context and the Perfetto skip flag, and hands them along with an event list to
 * PerfTraceManager.writeTraceFiles when apply is called.
 */
package com.meituan.msc.dev.perf;

import android.content.Context;

import com.meituan.msc.common.support.java.util.function.Function;
import com.meituan.msc.util.perf.PerfClock;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;
import java.util.List;

public final class TraceWriteFunction implements Function<List<PerfClock>, File> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static Function<List<PerfClock>, File> create(File file, boolean chromeTrace, Context context, boolean disablePerfetto) {
        return new TraceWriteFunction(file, chromeTrace, context, disablePerfetto);
    }

    public final File file;
    public final boolean writeChromeJson;
    public final Context context;
    public final boolean skipPerfetto;

    /**
     * The argument order matches the call in generateTrace: trace file, Chrome JSON flag, context,
     * then Perfetto skip flag.
     */
    public TraceWriteFunction(File file, boolean writeChromeJson, Context context, boolean skipPerfetto) {
        this.file = file;
        this.writeChromeJson = writeChromeJson;
        this.context = context;
        this.skipPerfetto = skipPerfetto;
    }

    @Override
    public final File apply(List<PerfClock> perfEvents) {
        // The returned file may differ from the stored one when writeTraceFiles falls back to a
        // timestamped name after a failed rename.
        return PerfTraceManager.writeTraceFiles(file, writeChromeJson, context, skipPerfetto, perfEvents);
    }
}
