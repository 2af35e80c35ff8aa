// Stand-in for Snare's crash callback (outside code, not served by a registry; not the original).
package com.meituan.snare;

/**
 * Receives each crash that a reporter's filter lets through.
 */
public interface CrashCallback {
    void report(CrashReport report);
}
