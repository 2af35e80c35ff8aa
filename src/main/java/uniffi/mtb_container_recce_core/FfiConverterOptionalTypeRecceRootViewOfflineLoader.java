/*
 * Reads and writes an optional RecceRootViewOfflineLoaderImpl, using
 * FfiConverterTypeRecceRootViewOfflineLoader for the value after a one-byte presence tag. write
 * and allocationSize branch on isEmpty, so the empty case is always the single byte 0. lower
 * returns just the bytes written into a buffer sized by allocationSize, and lift fails unless read
 * consumes the entire array.
 */
package uniffi.mtb_container_recce_core;

import com.belnonex.lib.SimpleOptional;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public enum FfiConverterOptionalTypeRecceRootViewOfflineLoader {
    INSTANCE;

    public SimpleOptional<RecceRootViewOfflineLoaderImpl> lift(byte[] byteArr) {
        ByteBuffer buf = ByteBuffer.wrap(byteArr);
        SimpleOptional<RecceRootViewOfflineLoaderImpl> rval = read(buf);
        if(buf.hasRemaining()) {
            throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
        }
        return rval;
    }

    public byte[] lower(SimpleOptional<RecceRootViewOfflineLoaderImpl> v) {
        ByteBuffer buf = ByteBuffer.allocate(allocationSize(v));
        buf.order(ByteOrder.BIG_ENDIAN);
        write(v, buf);
        // The position after write is the encoded length, which may be less than the allocated
        // capacity.
        byte[] byteArr = new byte[buf.position()];
        ((Buffer) buf).flip();
        buf.get(byteArr);
        return byteArr;
    }

    public SimpleOptional<RecceRootViewOfflineLoaderImpl> read(ByteBuffer buf) {
        if (buf.get() == 0) {
            return SimpleOptional.empty();
        } else {
            return SimpleOptional.of(FfiConverterTypeRecceRootViewOfflineLoader.INSTANCE.read(buf));
        }
    }

    public int allocationSize(SimpleOptional<RecceRootViewOfflineLoaderImpl> v) {
        if (v.isEmpty()) {
            return 1;
        } else {
            return 1 + FfiConverterTypeRecceRootViewOfflineLoader.INSTANCE.allocationSize(v.get());
        }
    }

    public void write(SimpleOptional<RecceRootViewOfflineLoaderImpl> v, ByteBuffer buf) {
        if (v.isEmpty()) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeRecceRootViewOfflineLoader.INSTANCE.write(v.get(), buf);
        }
    }
}
