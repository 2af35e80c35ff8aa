package com.meituan.android.diskcache;

/**
 * A block of Buffer2's bytes: data[pos, limit) is readable, data[limit, SIZE) is free. Segments of
 * a buffer form a circular doubly linked list.
 */
public final class Segment {

    public static final int SIZE = 8192;

    public final byte[] data;
    public int pos;
    public int limit;
    public Segment next;
    public Segment prev;

    public Segment() {
        this.data = new byte[SIZE];
    }

    /**
     * Unlinks this segment from its list and returns the segment that followed it, or null if this
     * was the only one.
     */
    public Segment next() {
        Segment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        next = null;
        prev = null;
        return result;
    }

    /**
     * Links segment in after this one and returns it.
     */
    public Segment push(Segment segment) {
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }
}
