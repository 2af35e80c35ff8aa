/*
 * Handles an optional RecceExceptionHandler2 as a tag byte followed, only when the tag is set, by
 * the value's encoding from FfiConverterTypeRecceExceptionHandler. Sizes add one tag byte to the
 * inner size, so an empty optional takes a single byte. lower writes into a buffer of that size
 * and copies out the bytes used, and lift expects the array to hold exactly one value.
 */
package uniffi.mtb_container_recce_core;

import com.belnonex.lib.SimpleOptional;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterOptionalTypeRecceExceptionHandler {
    INSTANCE;

    public SimpleOptional<RecceExceptionHandler2> lift(byte[] byteArr) {
        ByteBuffer buf = ByteBuffer.wrap(byteArr);
        SimpleOptional<RecceExceptionHandler2> rval = read(buf);
        // Leftover bytes mean the array held more than one encoded value, so lift throws instead
        // of ignoring them.
        if(buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return rval;
    }

    public byte[] lower(SimpleOptional<RecceExceptionHandler2> v) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(v));
        buf.order(ByteOrder.BIG_ENDIAN);
        write(v, buf);
        byte[] byteArr = new byte[buf.position()];
        ((Buffer) buf).flip();
        buf.get(byteArr);
        return byteArr;
    }

    public SimpleOptional<RecceExceptionHandler2> read(ByteBuffer buf) {
        if (buf.get() == 0) {
            return SimpleOptional.empty();
        } else {
            return SimpleOptional.of(FfiConverterTypeRecceExceptionHandler.INSTANCE.read(buf));
        }
    }

    public int allocationSize(SimpleOptional<RecceExceptionHandler2> v) {
        if (v.isEmpty()) {
            return 1;
        } else {
            return 1 + FfiConverterTypeRecceExceptionHandler.INSTANCE.allocationSize(v.get());
        }
    }

    public void write(SimpleOptional<RecceExceptionHandler2> v, ByteBuffer buf) {
        if (v.isEmpty()) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeRecceExceptionHandler.INSTANCE.write(v.get(), buf);
        }
    }
}
