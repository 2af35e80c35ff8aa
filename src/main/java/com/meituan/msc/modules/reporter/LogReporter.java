package com.meituan.msc.modules.reporter;

/**
 * Where ReporterLogger sends a finished line: level is one letter (V, D, I, W, E), message is the
 * joined arguments, error is the throwable the caller passed (or null).
 */
public interface LogReporter {

    void log(String level, String tag, String message, Throwable error);
}
