package com.meituan.android.recce.host.binary;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Reads the binary messages that the Host layer sends to Java (view changes, html spans, props).
 * <p>
 * Layout, shared with {@link BinWriter}: fixed-size numbers are little endian (int 4 bytes, float
 * 4, double 8), a bool or a byte is one byte, counts and ids are signed LEB128, and a string or a
 * vector is an unsigned LEB128 element count followed by its elements (UTF-8 bytes for a string).
 * Every read moves the position forward.
 */
public final class BinReader {

    private final ByteBuffer buffer;

    public BinReader(byte[] bytes) {
        this(ByteBuffer.wrap(bytes));
    }

    private BinReader(ByteBuffer buffer) {
        this.buffer = buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * A second reader over the same bytes, starting at the current position and moving on its
     * own, so one section can be read twice. Positions of the slice count from where it starts.
     */
    public BinReader slice() {
        return new BinReader(buffer.slice());
    }

    public int position() {
        return buffer.position();
    }

    public void setPosition(int position) {
        buffer.position(position);
    }

    /**
     * Skips count bytes.
     */
    public void advance(int count) {
        buffer.position(buffer.position() + count);
    }

    public boolean getBool() {
        return buffer.get() != 0;
    }

    public byte getByte() {
        return buffer.get();
    }

    public int getInt() {
        return buffer.getInt();
    }

    public float getFloat() {
        return buffer.getFloat();
    }

    public double getDouble() {
        return buffer.getDouble();
    }

    public int getIntSignedLeb128() {
        int result = 0;
        int shift = 0;
        byte b;
        do {
            b = buffer.get();
            result |= (b & 0x7f) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        // Sign-extend from the last group's sign bit.
        if (shift < 32 && (b & 0x40) != 0) {
            result |= -1 << shift;
        }
        return result;
    }

    public String getString() {
        byte[] bytes = new byte[getLength()];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public int[] getVecInt() {
        int[] values = new int[getLength()];
        for (int i = 0; i < values.length; i++) {
            values[i] = buffer.getInt();
        }
        return values;
    }

    public double[] getVecDouble() {
        double[] values = new double[getLength()];
        for (int i = 0; i < values.length; i++) {
            values[i] = buffer.getDouble();
        }
        return values;
    }

    /**
     * An unsigned LEB128 length, as written before strings and vectors.
     */
    private int getLength() {
        int result = 0;
        int shift = 0;
        byte b;
        do {
            b = buffer.get();
            result |= (b & 0x7f) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return result;
    }
}
