/*
 * Encodes an optional String as a one-byte tag, 0 for empty and 1 for present. When present, the
 * tag is followed by the length-prefixed UTF-8 string from FfiConverterString. lower writes into a
 * buffer sized by allocationSize and returns only the bytes used, while lift reads one value and
 * fails if bytes remain.
 */
package uniffi.mtb_container_recce_core;

import com.belnonex.lib.SimpleOptional;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterOptionalString {
    INSTANCE;

    public SimpleOptional<String> lift(byte[] byteArr) {
        ByteBuffer buf = ByteBuffer.wrap(byteArr);
        SimpleOptional<String> rval = read(buf);
        if(buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return rval;
    }

    public byte[] lower(SimpleOptional<String> v) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(v));
        buf.order(ByteOrder.BIG_ENDIAN);
        write(v, buf);
        byte[] byteArr = new byte[buf.position()];
        ((Buffer) buf).flip();
        buf.get(byteArr);
        return byteArr;
    }

    public SimpleOptional<String> read(ByteBuffer buf) {
        // Any nonzero tag counts as present, although write only ever emits 1.
        if (buf.get() == 0) {
            return SimpleOptional.empty();
        } else {
            return SimpleOptional.of(FfiConverterString.INSTANCE.read(buf));
        }
    }

    public int allocationSize(SimpleOptional<String> v) {
        if (v.isEmpty()) {
            return 1;
        } else {
            // Example: "ab" reserves 1+4+6=11 bytes, of which write fills 1+4+2=7.
            return 1 + FfiConverterString.INSTANCE.allocationSize(v.get());
        }
    }

    public void write(SimpleOptional<String> v, ByteBuffer buf) {
        if (v.isEmpty()) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterString.INSTANCE.write(v.get(), buf);
        }
    }
}
