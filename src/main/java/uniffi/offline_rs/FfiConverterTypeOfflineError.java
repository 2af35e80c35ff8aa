/*
 * Encodes OfflineException variants as a four-byte tag: 1 for RecceConfigNotInited, 2 for
 * RegionParseException and 3 for UnKnown. An UnKnown tag is followed by its v1 string. read
 * switches on the tag, while allocationSize and write test the value's class in the same order,
 * and any other value or tag throws. lower and lift wrap these for whole byte arrays, with lift
 * rejecting leftover bytes.
 */
package uniffi.offline_rs;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterTypeOfflineError {
    INSTANCE;

    public OfflineException lift(byte[] byteArr) {
        ByteBuffer buf = ByteBuffer.wrap(byteArr);
        OfflineException typer = read(buf);
        if (buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return typer;
    }

    public byte[] lower(OfflineException value) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(value));
        buf.order(ByteOrder.BIG_ENDIAN);
        this.write(value, buf);
        // Only the written bytes are copied, since UnKnown's string size is an upper bound.
        byte[] bytes = new byte[buf.position()];
        ((Buffer) buf).flip();
        buf.get(bytes);
        return bytes;
    }

    public  OfflineException read(ByteBuffer buf) {
        // The tag is read first, so the buffer must sit at the start of an error value.
        switch (buf.getInt()) {
            case 1: return new OfflineException.RecceConfigNotInited();
            case 2: return new OfflineException.RegionParseException();
            case 3: return new OfflineException.UnKnown(
                    FfiConverterString.INSTANCE.read(buf) );
            default: throw new RuntimeException("invalid error enum value, something is very wrong!!");
        }

    }

    public int allocationSize(OfflineException value) {
        if (value instanceof OfflineException.RecceConfigNotInited) {
            return 4;
        }
        if (value instanceof OfflineException.RegionParseException) {
            return 4;
        }
        if (value instanceof OfflineException.UnKnown) {
            // For example, UnKnown with v1 "io" sizes to 4 + 4 + 6 = 14 bytes.
            var variant =  ((OfflineException.UnKnown)value);
            return (
                4
                + FfiConverterString.INSTANCE.allocationSize(variant.v1)
            );
        }
        throw new RuntimeException("invalid error enum value, something is very wrong!!");
    }

    public void write(OfflineException value, ByteBuffer buf) {
        if (value instanceof OfflineException.RecceConfigNotInited) {
            var unused = ((OfflineException.RecceConfigNotInited)value);
            buf.putInt(1);
            return;
        }
        if (value instanceof OfflineException.RegionParseException) {
            var unused = ((OfflineException.RegionParseException)value);
            buf.putInt(2);
            return;
        }
        if (value instanceof OfflineException.UnKnown) {
            var variant =  ((OfflineException.UnKnown)value);
            buf.putInt(3);
            // The string follows the tag, so read can parse it once it sees tag 3.
            FfiConverterString.INSTANCE.write( variant.v1, buf);
            return;
        }
        throw new RuntimeException("invalid enum value, something is very wrong!");
    }
}
