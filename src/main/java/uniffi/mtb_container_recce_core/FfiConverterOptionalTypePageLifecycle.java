/*
 * Encodes an optional PageLifecycle as a tag byte, 0 for empty and 1 for present. The present case
 * is followed by FfiConverterTypePageLifecycle's encoding of the value. lower sizes a big-endian
 * buffer with allocationSize, writes into it and returns just the written bytes, while lift
 * decodes one value from an array and throws if any bytes are left.
 */
package uniffi.mtb_container_recce_core;

import com.belnonex.lib.SimpleOptional;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterOptionalTypePageLifecycle {
    INSTANCE;

    public SimpleOptional<PageLifecycle> lift(byte[] byteArr) {
        ByteBuffer buf = ByteBuffer.wrap(byteArr);
        SimpleOptional<PageLifecycle> rval = read(buf);
        if(buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return rval;
    }

    public byte[] lower(SimpleOptional<PageLifecycle> v) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(v));
        buf.order(ByteOrder.BIG_ENDIAN);
        write(v, buf);
        byte[] byteArr = new byte[buf.position()];
        ((Buffer) buf).flip();
        buf.get(byteArr);
        return byteArr;
    }

    public SimpleOptional<PageLifecycle> read(ByteBuffer buf) {
        // Any nonzero tag is taken as present, though write only emits 1.
        if (buf.get() == 0) {
            return SimpleOptional.empty();
        } else {
            return SimpleOptional.of(FfiConverterTypePageLifecycle.INSTANCE.read(buf));
        }
    }

    public int allocationSize(SimpleOptional<PageLifecycle> v) {
        if (v.isEmpty()) {
            return 1;
        } else {
            // An empty optional costs one byte, and a present one costs that byte plus the inner
            // size.
            return 1 + FfiConverterTypePageLifecycle.INSTANCE.allocationSize(v.get());
        }
    }

    public void write(SimpleOptional<PageLifecycle> v, ByteBuffer buf) {
        if (v.isEmpty()) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypePageLifecycle.INSTANCE.write(v.get(), buf);
        }
    }
}
