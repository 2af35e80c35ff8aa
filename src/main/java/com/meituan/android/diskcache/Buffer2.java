package com.meituan.android.diskcache;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.EOFException;
import java.nio.charset.Charset;

/**
 * In-memory byte queue of the disk cache's file source and sink: bytes are written at the tail and
 * read from the head, held in pooled segments.
 */
public final class Buffer2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public Segment head;
    public long size;

    /**
     * A tail segment with room for at least minimumCapacity bytes, added if needed.
     */
    public Segment writableSegment(int minimumCapacity) {
        if (minimumCapacity < 1 || minimumCapacity > Segment.SIZE) {
            throw new IllegalArgumentException();
        }
        if (head == null) {
            head = SegmentPool.take();
            head.next = head;
            head.prev = head;
            return head;
        }
        Segment tail = head.prev;
        if (tail.limit + minimumCapacity > Segment.SIZE) {
            tail = tail.push(SegmentPool.take());
        }
        return tail;
    }

    /**
     * Bytes in full segments, i.e. everything except a tail segment that still has room.
     */
    public long completeSegmentByteCount() {
        long result = size;
        if (result == 0) {
            return 0;
        }
        Segment tail = head.prev;
        if (tail.limit < Segment.SIZE) {
            result -= tail.limit - tail.pos;
        }
        return result;
    }

    public void write(byte[] source, int offset, int byteCount) {
        if (source == null) {
            throw new IllegalArgumentException("source == null");
        }
        Util2.checkOffsetAndCount(source.length, offset, byteCount);
        int end = offset + byteCount;
        while (offset < end) {
            Segment tail = writableSegment(1);
            int toCopy = Math.min(end - offset, Segment.SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, toCopy);
            offset += toCopy;
            tail.limit += toCopy;
        }
        size += byteCount;
    }

    private void writeByte(int b) {
        Segment tail = writableSegment(1);
        tail.data[tail.limit++] = (byte) b;
        size += 1;
    }

    public void writeUtf8(String string) {
        byte[] bytes = string.getBytes(UTF_8);
        write(bytes, 0, bytes.length);
    }

    /**
     * Writes the value as decimal ASCII text, with a leading '-' when negative.
     */
    public void writeDecimalLong(long value) {
        writeUtf8(Long.toString(value));
    }

    /**
     * Reads up to byteCount bytes into sink; -1 when the buffer is empty.
     */
    public int read(byte[] sink, int offset, int byteCount) {
        Util2.checkOffsetAndCount(sink.length, offset, byteCount);
        Segment s = head;
        if (s == null) {
            return -1;
        }
        int toCopy = Math.min(byteCount, s.limit - s.pos);
        System.arraycopy(s.data, s.pos, sink, offset, toCopy);
        s.pos += toCopy;
        size -= toCopy;
        if (s.pos == s.limit) {
            head = s.next();
            SegmentPool.recycle(s);
        }
        return toCopy;
    }

    public byte getByte(long pos) {
        Util2.checkOffsetAndCount(size, pos, 1);
        for (Segment s = head; true; s = s.next) {
            int segmentByteCount = s.limit - s.pos;
            if (pos < segmentByteCount) {
                return s.data[s.pos + (int) pos];
            }
            pos -= segmentByteCount;
        }
    }

    private byte readByte() {
        if (size == 0) {
            throw new IllegalStateException("size == 0");
        }
        Segment s = head;
        byte b = s.data[s.pos++];
        size -= 1;
        if (s.pos == s.limit) {
            head = s.next();
            SegmentPool.recycle(s);
        }
        return b;
    }

    /**
     * Reads a big-endian int.
     */
    public int readInt() {
        if (size < 4) {
            throw new IllegalStateException("size < 4: " + size);
        }
        return (readByte() & 0xff) << 24
                | (readByte() & 0xff) << 16
                | (readByte() & 0xff) << 8
                | (readByte() & 0xff);
    }

    /**
     * Reads a decimal number with an optional leading '-', stopping at the first other byte,
     * which stays in the buffer.
     */
    public long readDecimalLong() {
        if (size == 0) {
            throw new IllegalStateException("size == 0");
        }
        long value = 0;
        int seen = 0;
        boolean negative = false;
        while (size > 0) {
            byte b = getByte(0);
            if (b >= '0' && b <= '9') {
                value = value * 10 + (b - '0');
            } else if (b == '-' && seen == 0) {
                negative = true;
            } else {
                break;
            }
            readByte();
            seen++;
        }
        if (seen == 0 || (negative && seen == 1)) {
            throw new NumberFormatException("Expected leading [0-9] or '-' character");
        }
        return negative ? -value : value;
    }

    /**
     * Copies byteCount bytes from offset into out without consuming them.
     */
    public void copyTo(Buffer2 out, long offset, long byteCount) {
        Util2.checkOffsetAndCount(size, offset, byteCount);
        for (long i = 0; i < byteCount; i++) {
            out.writeByte(getByte(offset + i));
        }
    }

    private byte[] readByteArray(long byteCount) {
        Util2.checkOffsetAndCount(size, 0, byteCount);
        byte[] result = new byte[(int) byteCount];
        int offset = 0;
        while (offset < result.length) {
            offset += read(result, offset, result.length - offset);
        }
        return result;
    }

    public byte[] readByteArray() {
        return readByteArray(size);
    }

    /**
     * Reads the line that ends at index newline (the position of its '\n'), consuming the line
     * break too; a '\r' before it is dropped as well.
     */
    public String readUtf8(long newline) throws EOFException {
        if (newline > 0 && getByte(newline - 1) == '\r') {
            String result = new String(readByteArray(newline - 1), UTF_8);
            skip(2);
            return result;
        }
        String result = new String(readByteArray(newline), UTF_8);
        skip(1);
        return result;
    }

    public void skip(long byteCount) throws EOFException {
        while (byteCount > 0) {
            if (head == null) {
                throw new EOFException();
            }
            int toSkip = (int) Math.min(byteCount, head.limit - head.pos);
            size -= toSkip;
            byteCount -= toSkip;
            head.pos += toSkip;
            if (head.pos == head.limit) {
                Segment toRecycle = head;
                head = toRecycle.next();
                SegmentPool.recycle(toRecycle);
            }
        }
    }

    /**
     * Index of the first b at or after fromIndex, or -1.
     */
    public long indexOf(byte b, long fromIndex) {
        if (fromIndex < 0) {
            throw new IllegalArgumentException("fromIndex < 0");
        }
        long offset = 0;
        for (Segment s = head; s != null && offset < size; s = s.next) {
            int segmentByteCount = s.limit - s.pos;
            if (fromIndex < offset + segmentByteCount) {
                for (int i = s.pos + (int) Math.max(0, fromIndex - offset); i < s.limit; i++) {
                    if (s.data[i] == b) {
                        return offset + i - s.pos;
                    }
                }
            }
            offset += segmentByteCount;
            if (s.next == head) {
                break;
            }
        }
        return -1;
    }
}
