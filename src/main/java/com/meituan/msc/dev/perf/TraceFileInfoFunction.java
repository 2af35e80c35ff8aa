/*
 * A single shared function that turns a produced trace file into the command result map by
 * delegating to PerfTraceCommands.describeFile.
 */
package com.meituan.msc.dev.perf;

import com.meituan.msc.common.support.java.util.function.Function;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;
import java.util.Map;

public final class TraceFileInfoFunction implements Function<File, Map<String, String>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final TraceFileInfoFunction INSTANCE = new TraceFileInfoFunction();

    public static Function<File, Map<String, String>> getInstance() {
        return INSTANCE;
    }

    @Override
    public final Map<String, String> apply(File f) {
        // Gives {"file": f.toString()}; a null f throws NullPointerException inside describeFile.
        return PerfTraceCommands.describeFile(f);
    }
}
