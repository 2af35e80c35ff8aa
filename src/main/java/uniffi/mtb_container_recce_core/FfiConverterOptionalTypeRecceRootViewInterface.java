/*
 * Maps an optional RecceRootViewInterface to bytes as a presence byte and, if present, the
 * encoding from FfiConverterTypeRecceRootViewInterface. allocationSize counts 1 for the presence
 * byte plus the inner size. lower allocates that much, writes, flips and copies out only the
 * position's worth of bytes, while lift runs read over a whole array and throws when anything is
 * left over.
 */
package uniffi.mtb_container_recce_core;

import com.belnonex.lib.SimpleOptional;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterOptionalTypeRecceRootViewInterface {
    INSTANCE;

    public SimpleOptional<RecceRootViewInterface> lift(byte[] byteArr) {
        ByteBuffer buf = ByteBuffer.wrap(byteArr);
        SimpleOptional<RecceRootViewInterface> rval = read(buf);
        if(buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return rval;
    }

    public byte[] lower(SimpleOptional<RecceRootViewInterface> v) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(v));
        buf.order(ByteOrder.BIG_ENDIAN);
        write(v, buf);
        byte[] byteArr = new byte[buf.position()];
        ((Buffer) buf).flip();
        buf.get(byteArr);
        return byteArr;
    }

    public SimpleOptional<RecceRootViewInterface> read(ByteBuffer buf) {
        // Reading the tag advances buf by one byte, so the inner read starts at the value itself.
        if (buf.get() == 0) {
            return SimpleOptional.empty();
        } else {
            return SimpleOptional.of(FfiConverterTypeRecceRootViewInterface.INSTANCE.read(buf));
        }
    }

    public int allocationSize(SimpleOptional<RecceRootViewInterface> v) {
        if (v.isEmpty()) {
            return 1;
        } else {
            // The extra 1 is the tag byte that write puts ahead of the value.
            return 1 + FfiConverterTypeRecceRootViewInterface.INSTANCE.allocationSize(v.get());
        }
    }

    public void write(SimpleOptional<RecceRootViewInterface> v, ByteBuffer buf) {
        if (v.isEmpty()) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeRecceRootViewInterface.INSTANCE.write(v.get(), buf);
        }
    }
}
