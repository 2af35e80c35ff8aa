package com.meituan.android.msc.renderer.trace;

/**
 * One trace record of the native renderer's recorder, as OnlineTrace parses it from the binary
 * dump: its name, level, timestamp and the start/end indexes of the span.
 */
public class TraceData {
    public final String name;
    public final int level;
    public final long timestamp;
    public final int startIndex;
    public final int endIndex;

    public TraceData(String name, int level, long timestamp, int startIndex, int endIndex) {
        this.name = name;
        this.level = level;
        this.timestamp = timestamp;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    /** Priority of a trace task; the value is what the native recorder receives. */
    public enum TraceLevel {
        P0(0);

        private final int value;

        TraceLevel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
