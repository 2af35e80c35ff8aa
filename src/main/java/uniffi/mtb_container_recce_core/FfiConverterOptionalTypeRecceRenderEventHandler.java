/*
 * Encodes an optional RecceRenderEventHandler as one tag byte, 0 when empty and 1 when present. In
 * the present case the tag is followed by the bytes produced by
 * FfiConverterTypeRecceRenderEventHandler. read, write and allocationSize follow the same tag
 * rule, and lower and lift wrap them for whole byte arrays: lower trims the buffer to the bytes
 * written, and lift requires every byte to be consumed.
 */
package uniffi.mtb_container_recce_core;

import com.belnonex.lib.SimpleOptional;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterOptionalTypeRecceRenderEventHandler {
    INSTANCE;

    public SimpleOptional<RecceRenderEventHandler> lift(byte[] byteArr) {
        ByteBuffer buf = ByteBuffer.wrap(byteArr);
        SimpleOptional<RecceRenderEventHandler> rval = read(buf);
        if(buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return rval;
    }

    public byte[] lower(SimpleOptional<RecceRenderEventHandler> v) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(v));
        buf.order(ByteOrder.BIG_ENDIAN);
        write(v, buf);
        byte[] byteArr = new byte[buf.position()];
        ((Buffer) buf).flip();
        buf.get(byteArr);
        return byteArr;
    }

    public SimpleOptional<RecceRenderEventHandler> read(ByteBuffer buf) {
        // A tag of 0 is empty and any other byte is present, so only 0 and 1 ever come from write.
        if (buf.get() == 0) {
            return SimpleOptional.empty();
        } else {
            return SimpleOptional.of(FfiConverterTypeRecceRenderEventHandler.INSTANCE.read(buf));
        }
    }

    public int allocationSize(SimpleOptional<RecceRenderEventHandler> v) {
        if (v.isEmpty()) {
            return 1;
        } else {
            return 1 + FfiConverterTypeRecceRenderEventHandler.INSTANCE.allocationSize(v.get());
        }
    }

    public void write(SimpleOptional<RecceRenderEventHandler> v, ByteBuffer buf) {
        if (v.isEmpty()) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeRecceRenderEventHandler.INSTANCE.write(v.get(), buf);
        }
    }
}
