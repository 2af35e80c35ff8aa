// Stand-in for Snare's crash report (outside code, not served by a registry; not the original).
package com.meituan.snare;

/**
 * One crash as handed to a CrashCallback: its type, the reporter's tag and the crash text.
 */
public class CrashReport {
    private final int crashType;
    private final String tag;
    private final String content;

    public CrashReport(int crashType, String tag, String content) {
        this.crashType = crashType;
        this.tag = tag;
        this.content = content;
    }

    /**
     * A report for a crash file found on disk; content holds the file's path.
     */
    public CrashReport(String path) {
        this(0, null, path);
    }

    public int getCrashType() {
        return crashType;
    }

    public String getTag() {
        return tag;
    }

    public String getContent() {
        return content;
    }
}
