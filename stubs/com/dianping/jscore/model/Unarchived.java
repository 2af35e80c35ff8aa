// Stand-in for com.dianping.jscore.model.Unarchived of Dianping's JS engine binding (jscore), not the original:
// reads this stand-in's own archive format, not the native engine's.
package com.dianping.jscore.model;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Reads an archived JS value. Each value starts with a tag byte:
 * 'N' null; 'B' one byte, 0 false; 'D' an 8-byte double; 'S' a 4-byte length and UTF-8 bytes;
 * 'A' a 4-byte count and that many values; 'O' members, each a 2-byte hash (above 0) followed by
 * its value, closed by a 2-byte 0. All numbers are big-endian.
 */
public class Unarchived {

    private final ByteBuffer buffer;

    public Unarchived(byte[] data) {
        buffer = ByteBuffer.wrap(data == null ? new byte[0] : data);
    }

    private byte readTag() throws ArchiveException {
        if (!buffer.hasRemaining()) {
            throw new ArchiveException("unexpected end of archive");
        }
        return buffer.get();
    }

    private void need(int bytes) throws ArchiveException {
        if (buffer.remaining() < bytes) {
            throw new ArchiveException("unexpected end of archive");
        }
    }

    /**
     * @return the next member's hash, or 0 at the end of the object (or of the data)
     */
    public int readMemberHash16() throws ArchiveException {
        if (buffer.remaining() < 2) {
            return 0;
        }
        return buffer.getShort() & 0xffff;
    }

    public double readDouble() throws ArchiveException {
        byte tag = readTag();
        switch (tag) {
            case 'N':
                return 0;
            case 'B':
                need(1);
                return buffer.get() != 0 ? 1 : 0;
            case 'D':
                need(8);
                return buffer.getDouble();
            case 'S':
                String s = readStringBody();
                try {
                    return Double.parseDouble(s);
                } catch (NumberFormatException e) {
                    throw new ArchiveException("not a number: " + s);
                }
            default:
                throw new ArchiveException("not a number, tag " + (char) tag);
        }
    }

    /**
     * @return the string; a number or boolean in its text form; null for null
     */
    public String readString() throws ArchiveException {
        byte tag = readTag();
        switch (tag) {
            case 'N':
                return null;
            case 'B':
                need(1);
                return String.valueOf(buffer.get() != 0);
            case 'D':
                need(8);
                double d = buffer.getDouble();
                return d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : String.valueOf(d);
            case 'S':
                return readStringBody();
            default:
                throw new ArchiveException("not a string, tag " + (char) tag);
        }
    }

    private String readStringBody() throws ArchiveException {
        need(4);
        int length = buffer.getInt();
        need(length);
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Reads an object into a new instance from the factory; null for an archived null.
     */
    public <T> T readObject(DecodingFactory<T> factory) throws ArchiveException {
        byte tag = readTag();
        if (tag == 'N') {
            return null;
        }
        if (tag != 'O') {
            throw new ArchiveException("not an object, tag " + (char) tag);
        }
        T instance = factory.createInstance();
        if (instance instanceof Decoding) {
            ((Decoding) instance).decode(this);
        } else {
            skipMembers();
        }
        return instance;
    }

    /**
     * Skips the next value, whatever it is.
     */
    public void skipAny() throws ArchiveException {
        byte tag = readTag();
        switch (tag) {
            case 'N':
                break;
            case 'B':
                need(1);
                buffer.get();
                break;
            case 'D':
                need(8);
                buffer.getDouble();
                break;
            case 'S':
                readStringBody();
                break;
            case 'A':
                need(4);
                int count = buffer.getInt();
                for (int i = 0; i < count; i++) {
                    skipAny();
                }
                break;
            case 'O':
                skipMembers();
                break;
            default:
                throw new ArchiveException("unknown tag " + (char) tag);
        }
    }

    private void skipMembers() throws ArchiveException {
        while (readMemberHash16() > 0) {
            skipAny();
        }
    }
}
