// Stand-in for Snare's crash filter (outside code, not served by a registry; not the original).
package com.meituan.snare;

/**
 * Decides whether a crash is handed to the reporter's callback. crashType 1 is a Java crash, 2 a
 * native crash.
 */
public interface CrashFilter {
    boolean needReport(int crashType, Thread t, Throwable e, CrashReporter cr);
}
